/*
 * Classifies Tmall bill rows into integer business-type, finance-type and commission-type codes by
 * matching the rows' text fields against static lookup maps built from the enums. Each lookup
 * method fills its map on the first call that finds it empty, and later calls reuse it.
 * getBusinessType tries exact matches first, then keyword scans of the remark, and finally a small
 * fallback table. The other lookups match on one field. Unmatched input gets the enum's unknown
 * value. The public builder methods turn an enum into a name-to-value LinkedHashMap ordered by
 * each constant's sort field.
 */
package com.calvatro.finance.business.manage.pop;

import com.google.common.collect.ImmutableMap;
import com.calvatro.finance.model.enums.channel.TmallCustomCommissionTypeEnum;
import com.calvatro.finance.model.enums.channel.TmallFlowBusinessTypeEnum;
import com.calvatro.finance.model.enums.channel.TmallFlowFinanceTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 天猫枚举相关解析
 */
@Service
public class TmallEnumParseServiceImpl extends ChannelEnumParseAbstractService<TmallFlowBusinessTypeEnum,
        TmallCustomCommissionTypeEnum> {

    /**
     * 特殊处理阿里的账务类型(直接枚举映射就可以解决)
     */
    private static Map<String, Integer> replaceMap = new HashMap<>();

    /**
     * 囊括所有的业务类型
     */
    private static Map<String, Integer> tmallBusinessType = new HashMap<>();

    /**
     * 还需要根据关键字筛选businessType
     **/
    private static Map<String, Integer> keyWordMap = new HashMap<>();

    /**
     * 囊括所有的收支类型
     */
    private static Map<String, Integer> financeMap = new HashMap<>();

    /**
     * Commission name to value, built on the first getOnlineFinanceType call and read by exact
     * name.
     */
    private static Map<String, Integer> onlineMap = new HashMap<>();

    /**
     * Commission name to enum constant, plus two extra keys. It is scanned by substring, not
     * looked up by exact key.
     */
    private static Map<String, TmallCustomCommissionTypeEnum> onlineEnumMap = new HashMap<>();


    /**
     * 出现一次key对应两个值的特殊情况
     */
    private static Map<String, Integer> secondNotEqualMap = new HashMap<>();

    /**
     * Lookup order is billing type in replaceMap, then business type among non-deleted enum names,
     * then secondNotEqualMap, then the first keyword contained in the remark, then the fallback
     * table, then UNKNOWN. For example, billingType "提现" yields WITHDRAWAL whatever the business
     * type or remark say.
     */
    @Override
    public synchronized Integer getBusinessType(ChannelActualPayFlowPO channelActualPayFlowPO) {
        if (replaceMap.isEmpty()) {
            // The copy into a HashMap makes the map mutable so the later put succeeds. Both "退票"
            // and "提现" map to WITHDRAWAL.
            replaceMap = new HashMap<>(ImmutableMap.of(
                    "结息", TmallFlowBusinessTypeEnum.INTEREST_SETTLEMENT.getValue(),
                    "退票", TmallFlowBusinessTypeEnum.WITHDRAWAL.getValue(),
                    "在线支付", TmallFlowBusinessTypeEnum.ONLINE_PAYMENT.getValue(),
                    "充值（大额充值）", TmallFlowBusinessTypeEnum.RECHARGE.getValue(),
                    "充值", TmallFlowBusinessTypeEnum.RECHARGE.getValue()
            ));
            replaceMap.put("提现", TmallFlowBusinessTypeEnum.WITHDRAWAL.getValue());
        }
        if (tmallBusinessType.isEmpty()) {
            // Only enum constants not marked deleted are matched, keyed by enum name.
            tmallBusinessType = getAllBusinessTypesFilter(Boolean.TRUE);
        }
        if (keyWordMap.isEmpty()) {
            // 根据备注关键字匹配业务类型
            keyWordMap = getKeyMaps();
            // These two keys are appended after the enum keywords, which come in sort order, so
            // the remark scan tries them last.
            keyWordMap.put("淘宝客佣金退款", TmallFlowBusinessTypeEnum.TB_POPULARIZE.getValue());
            keyWordMap.put("淘宝联盟佣金代扣", TmallFlowBusinessTypeEnum.TB_POPULARIZE.getValue());
        }
        if (secondNotEqualMap.isEmpty()) {
            // Consulted only when the business type is not one of the non-deleted enum names.
            secondNotEqualMap.put("记账本转账", TmallFlowBusinessTypeEnum.ALIPAY_TRANSFER_SMALL_PAYMENT.getValue());
        }
        String billingType = channelActualPayFlowPO.getBillingType();
        String remark = channelActualPayFlowPO.getRemark();
        Integer type = null;

        if (StringUtils.isNotEmpty(billingType)) {
            type = replaceMap.get(billingType);
        }
        String businessType = channelActualPayFlowPO.getBusinessType();

        if (type == null && StringUtils.isNotEmpty(businessType)) {
            type = tmallBusinessType.get(businessType);
            if (type == null) {
                type = secondNotEqualMap.get(businessType);
            }
        }

        if (type == null && StringUtils.isNotEmpty(remark)) {
            // keyWordMap is a LinkedHashMap, so keys are tried in insertion order and the first
            // one contained in the remark wins. An earlier, shorter keyword therefore takes
            // precedence over a later, longer one that also matches.
            for (String key : keyWordMap.keySet()) {
                if (remark.contains(key)) {
                    type = keyWordMap.get(key);
                    break;
                }
            }
        }

        if (type == null) {
            // Last resort, keyed on billing type, not business type.
            ImmutableMap<String, Integer> map = ImmutableMap.of(
                    "交易付款", TmallFlowBusinessTypeEnum.TRANSACTION_COLLECTION.getValue(),
                    "交易退款", TmallFlowBusinessTypeEnum.SURPLUS_REFUND.getValue()

                    );
            type = ObjectUtils.defaultIfNull(map.get(billingType), TmallFlowBusinessTypeEnum.UNKNOWN.getValue());
        }
        return type;
    }

    /**
     * The result depends only on an exact billing-type match, with UNKNOWN when none is found.
     */
    @Override
    public synchronized Integer getFinanceType(ChannelActualPayFlowPO channelActualPayFlowPO) {
        if (financeMap.isEmpty()) {
            financeMap = TmallFlowFinanceTypeEnum.getAllTypes(1);
            // Adds the bracketed large-recharge wording as an alias of RECHARGE.
            financeMap.put("充值（大额充值）", TmallFlowFinanceTypeEnum.RECHARGE.getValue());
        }
        String billingType = channelActualPayFlowPO.getBillingType();
        return ObjectUtils.defaultIfNull(financeMap.get(billingType), TmallFlowFinanceTypeEnum.UNKNOWN.getValue());
    }

    @Override
    public Integer getOnlineFinanceType(String typeName) {
        if (onlineMap.isEmpty()) {
            List<TmallCustomCommissionTypeEnum> list = Arrays.asList(TmallCustomCommissionTypeEnum.values());
            onlineMap = list.stream().collect(Collectors.toMap(TmallCustomCommissionTypeEnum::getName,
                    TmallCustomCommissionTypeEnum::getValue));
        }
        return ObjectUtils.defaultIfNull(onlineMap.get(typeName), TmallCustomCommissionTypeEnum.ONLINE_UNKNOWN.getValue());
    }

    @Override
    public synchronized TmallCustomCommissionTypeEnum getOnlineFinanceTypeEnum(String typeName) {
        if (onlineEnumMap.isEmpty()) {
            List<TmallCustomCommissionTypeEnum> list = Arrays.asList(TmallCustomCommissionTypeEnum.values());
            onlineEnumMap = list.stream().collect(Collectors.toMap(TmallCustomCommissionTypeEnum::getName, Function.identity()));
            // 映射类型
            onlineEnumMap.put("taobaoss215", TmallCustomCommissionTypeEnum.YITAO_MARKETING);
            onlineEnumMap.put("taobaoss137", TmallCustomCommissionTypeEnum.YITAO_MARKETING);
        }
        TmallCustomCommissionTypeEnum tmallCustomCommissionTypeEnum = TmallCustomCommissionTypeEnum.ONLINE_UNKNOWN;
        for (String key : onlineEnumMap.keySet()) {
            if(typeName.contains(key)){
                tmallCustomCommissionTypeEnum = onlineEnumMap.get(key);
                break;
            }
        }
        return tmallCustomCommissionTypeEnum;
    }

    public Map<String, Integer> getAllBusinessTypes() {
        return getAllBusinessTypesFilter(Boolean.FALSE);
    }

    /**
     * Sorts by the enum's sort field and collects into a LinkedHashMap, so iteration follows sort
     * order. When a name repeats, the later value replaces the earlier one but keeps the first
     * position. A null filterDeleted fails on unboxing.
     */
    public Map<String, Integer> getAllBusinessTypesFilter(Boolean filterDeleted) {
        List<TmallFlowBusinessTypeEnum> list = Arrays.asList(TmallFlowBusinessTypeEnum.values());
        if (filterDeleted) {
            list = list.stream().filter(p -> !p.getDeleted()).collect(Collectors.toList());
        }
        list.sort(Comparator.comparingInt(TmallFlowBusinessTypeEnum::getSort));
        return list.stream().collect(LinkedHashMap::new, (map, item) -> {
            Integer integer = map.put(item.getName(), item.getValue());
        }, Map::putAll);
    }

    /**
     * Maps keyword to value for non-deleted constants with a non-empty keyword, in sort order.
     * This order is the order getBusinessType scans remarks in.
     */
    public Map<String, Integer> getKeyMaps() {
        List<TmallFlowBusinessTypeEnum> list = Arrays.asList(TmallFlowBusinessTypeEnum.values());
        list.sort(Comparator.comparingInt(TmallFlowBusinessTypeEnum::getSort));
        return list.stream().filter(p -> !p.getDeleted()).filter(p -> StringUtils.isNotEmpty(p.getKeyword()))
                .collect(LinkedHashMap::new, (map, item) -> {
                    Integer integer = map.put(item.getKeyword(), item.getValue());
                }, Map::putAll);
    }

    /**
     * Same sort-ordered name-to-value build as above, for the finance enum, without filtering.
     */
    public Map<String, Integer> getAllFianceTypes() {
        List<TmallFlowFinanceTypeEnum> list = Arrays.asList(TmallFlowFinanceTypeEnum.values());
        list.sort(Comparator.comparingInt(TmallFlowFinanceTypeEnum::getSort));
        return list.stream().collect(LinkedHashMap::new, (map, item) -> {
            Integer integer = map.put(item.getName(), item.getValue());
        }, Map::putAll);
    }

    /**
     * Same build for the commission enum. Unlike onlineMap, this map is ordered and tolerates
     * duplicate names.
     */
    public Map<String, Integer> getAllCustomCommissionType() {
        List<TmallCustomCommissionTypeEnum> list = Arrays.asList(TmallCustomCommissionTypeEnum.values());
        list.sort(Comparator.comparingInt(TmallCustomCommissionTypeEnum::getSort));
        return list.stream().collect(LinkedHashMap::new, (map, item) -> {
            Integer integer = map.put(item.getName(), item.getValue());
        }, Map::putAll);
    }
}
