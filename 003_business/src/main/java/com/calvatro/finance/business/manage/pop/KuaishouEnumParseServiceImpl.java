/*
 * Maps raw flow fields to the channel's business and finance type enums, and lists the enum values
 * for selection. init builds the lookup tables from the mapping enums, plus a remark-keyword
 * table, once after injection. getBusinessType resolves a row by its extend field.
 * getOffLineBusinessEnum and getOnlineFinanceEnum parse bizType (and remark) from the import row's
 * originData JSON. They try the mapping tables first, then remark rules for fund deduction and
 * transfer, and otherwise fall back to WALLET_UNKNOWN. The list methods sort the enum constants by
 * their sort field and keep that order in what they return.
 */
package com.calvatro.finance.business.manage.pop;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.model.enums.channel.KuaishouBusinessMappingEnum;
import com.calvatro.finance.model.enums.channel.KuaishouFlowBusinessTypeEnum;
import com.calvatro.finance.model.enums.channel.KuaishouFlowFinanceTypeEnum;
import com.calvatro.finance.model.enums.channel.KuaishouWalletBusinessMappingEnum;
import com.calvatro.finance.model.enums.channel.KuaishouWalletFinanceMappingEnum;
import com.calvatro.finance.model.po.channel.ChannelActualFlowImportPO;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.model.po.platform.PlatformActualPayFlowPO;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class KuaishouEnumParseServiceImpl extends ChannelEnumParseAbstractService<KuaishouFlowBusinessTypeEnum, KuaishouFlowFinanceTypeEnum> {

    private final Logger logger = LogUtils.getLogger(this.getClass());

    /**
     * 快手线上金额业务 map
     */
    private Map<String, Integer> amountBusinessMap;
    /**
     * 快手线下钱包业务 map
     */
    private Map<String, KuaishouWalletBusinessMappingEnum> walletBusinessMap;

    /**
     * 快手线下钱包备注关键字与业务类型 map
     */
    private Map<String, KuaishouFlowBusinessTypeEnum> walletKeywordBusinessMap;

    /**
     * 快手线下钱包账务类型
     */
    private Map<String, KuaishouWalletFinanceMappingEnum> walletFinanceMap;

    /**
     * Runs once after injection. All four maps must be filled before any lookup runs, since each
     * lookup reads its map without a null check.
     */
    @PostConstruct
    private void init() {
        this.amountBusinessMap = KuaishouBusinessMappingEnum.getAllEnum();
        this.walletBusinessMap = KuaishouWalletBusinessMappingEnum.getAllEnum();
        initWalletKeywordBusinessMap();
        this.walletFinanceMap = KuaishouWalletFinanceMappingEnum.getAllEnum();
    }

    private void initWalletKeywordBusinessMap() {
        // A HashMap has no fixed iteration order. So when a remark contains more than one keyword,
        // which entry getOffLineBusinessEnum picks depends on hash order, not on the order of the
        // puts below.
        walletKeywordBusinessMap = new HashMap<>(4);
        walletKeywordBusinessMap.put("商责退运费", KuaishouFlowBusinessTypeEnum.REFUNDABLE_FREIGHT);
        walletKeywordBusinessMap.put("快手商品赔付", KuaishouFlowBusinessTypeEnum.KUAISHOU_GOODS_COMPENSATION);
        walletKeywordBusinessMap.put("小额打款", KuaishouFlowBusinessTypeEnum.SMALL_PAYMENT);
        walletKeywordBusinessMap.put("快手小店退款", KuaishouFlowBusinessTypeEnum.SHOP_REFUND);
        walletKeywordBusinessMap.put("超售后期-平台补贴追回", KuaishouFlowBusinessTypeEnum.OVER_SALE_PLATFORM_SUBSIDY_RECOVERY);
        walletKeywordBusinessMap.put("违约金罚单扣款", KuaishouFlowBusinessTypeEnum.PENALTY_NOTE_DEDUCTION_CONTRACT);
        walletKeywordBusinessMap.put("晚发立赔-售后商责/延迟发货等违约金扣款", KuaishouFlowBusinessTypeEnum.LATE_COMPENSATION);
        walletKeywordBusinessMap.put("晚揽立赔平台追回", KuaishouFlowBusinessTypeEnum.RECOVERY_OF_WANLAN_LIPAI_PLATFORM);


    }

    @Override
    public Integer getBusinessType(ChannelActualPayFlowPO channelActualPayFlowPO) {
        logger.info("getBusinessType channelActualPayFlowPO:{}", JSONObject.toJSONString(channelActualPayFlowPO));
        String extend = channelActualPayFlowPO.getExtend();
        // A null extend throws IllegalArgumentException from Spring's Assert. An extend that is
        // absent from amountBusinessMap yields UNKNOWN's value instead.
        Assert.notNull(extend, "extend不能为空");
        Integer businessTypeEnumValue = amountBusinessMap.get(extend);

        return ObjectUtils.defaultIfNull(businessTypeEnumValue, KuaishouFlowBusinessTypeEnum.UNKNOWN.getValue());
    }

    @Override
    public Integer getFinanceType(PlatformActualPayFlowPO channelActualPayFlowPO) {
        // Every row gets PAYMENT_SETTLEMENT, whatever it contains.
        return KuaishouFlowFinanceTypeEnum.PAYMENT_SETTLEMENT.getValue();
    }


    @Override
    public KuaishouFlowBusinessTypeEnum getOffLineBusinessEnum(ChannelActualFlowImportPO channelActualFlowImportPO) {
        logger.info("getOffLineBusinessEnum channelActualFlowImportPO:{}", JSONObject.toJSONString(channelActualFlowImportPO));
        String originData = channelActualFlowImportPO.getOriginData();
        // originData must hold a JSON object; the cast fails for a JSON array or a scalar.
        JSONObject jsonObject = (JSONObject) JSON.parse(originData);
        String bizType = jsonObject.getString("bizType");
        String remark = jsonObject.getString("remark");
        // 钱包业务
        Assert.notNull(bizType, "bizType不能为空");
        // A bizType found here with a business type set decides the result directly. Remark rules
        // are consulted only when this lookup gives nothing.
        KuaishouWalletBusinessMappingEnum walletBusinessMappingEnum = walletBusinessMap.get(bizType);
        if (null != walletBusinessMappingEnum && null != walletBusinessMappingEnum.getKuaishouFlowBusinessTypeEnum()) {
            return ObjectUtils.defaultIfNull(walletBusinessMappingEnum.getKuaishouFlowBusinessTypeEnum(), KuaishouFlowBusinessTypeEnum.WALLET_UNKNOWN);
        }
        // 扣款类业务从备注摘要关键字判断对应的钱包业务类型
        if (ObjectUtil.isNotEmpty(remark)) {
            // Keyword matching applies only to fund deduction and its failed form, and it matches
            // by substring. For example, a remark with 小额打款 anywhere in it maps to SMALL_PAYMENT.
            if ((KuaishouWalletBusinessMappingEnum.FUND_DEDUCT.getName().equals(bizType) || KuaishouWalletBusinessMappingEnum.FUND_DEDUCT_FAIL.getName().equals(bizType))) {
                Map.Entry<String, KuaishouFlowBusinessTypeEnum> entry = walletKeywordBusinessMap.entrySet().stream().filter(p -> remark.contains(p.getKey())).findFirst().orElse(null);
                if (ObjectUtil.isNotEmpty(entry)) {
                    return ObjectUtils.defaultIfNull(entry.getValue(), KuaishouFlowBusinessTypeEnum.WALLET_UNKNOWN);
                }
            }
            // 资金划拨类业务根据备注摘要判断业务类型
            if ((KuaishouWalletBusinessMappingEnum.FUND_TRANSFER.getName().equals(bizType) || KuaishouWalletBusinessMappingEnum.FUND_TRANSFER_FAIL.getName().equals(bizType))
                    &&  remark.contains("安心钱包转到退货补运费（自动充值）")) {
                // A fund transfer or failed transfer whose remark contains that automatic top-up
                // phrase counts as the return shipping service fee.
                return KuaishouFlowBusinessTypeEnum.RETURN_SHIPPING_SERVICE_FEE;
            }
        }

        // Reached when bizType is unmapped and no remark rule applies, which includes an empty
        // remark.
        return KuaishouFlowBusinessTypeEnum.WALLET_UNKNOWN;
    }

    @Override
    public KuaishouFlowFinanceTypeEnum getOnlineFinanceEnum(ChannelActualFlowImportPO channelActualFlowImportPO) {
        logger.info("getOnlineFinanceEnum channelActualFlowImportPO:{}", JSONObject.toJSONString(channelActualFlowImportPO));

        String originData = channelActualFlowImportPO.getOriginData();
        JSONObject jsonObject = (JSONObject) JSON.parse(originData);
        String bizType = jsonObject.getString("bizType");
        Assert.notNull(bizType, "bizType不能为空");
        // Only bizType decides the finance type here; the remark is not read. An unmapped bizType,
        // or a mapping with no finance type, gives WALLET_UNKNOWN.
        KuaishouWalletFinanceMappingEnum walletFinanceMappingEnum = walletFinanceMap.get(bizType);
        if (null != walletFinanceMappingEnum) {
            return ObjectUtils.defaultIfNull(walletFinanceMappingEnum.getKuaishouFlowFinanceTypeEnum(), KuaishouFlowFinanceTypeEnum.WALLET_UNKNOWN);
        }
        return KuaishouFlowFinanceTypeEnum.WALLET_UNKNOWN;
    }


    /**
     * @param billType 账单类型，为空时返回全部
     */
    public Map<String, Integer> getAllBusinessTypes(Integer billType) {
        // values() returns a new array on each call, so sorting this list view reorders only that
        // copy.
        List<KuaishouFlowBusinessTypeEnum> list = Arrays.asList(KuaishouFlowBusinessTypeEnum.values());
        list.sort(Comparator.comparingInt(KuaishouFlowBusinessTypeEnum::getSort));
        // If two constants share a name, the later value overwrites the earlier one, but the key
        // keeps its first position in the LinkedHashMap.
        if (null != billType) {
            return list.stream().filter(p -> p.getBillType().equals(billType))
                    .collect(LinkedHashMap::new, (map, item) -> map.put(item.getName(), item.getValue()), Map::putAll);
        }
        return list.stream().collect(LinkedHashMap::new, (map, item) -> map.put(item.getName(), item.getValue()), Map::putAll);
    }



    /**
     * @param billType   账单类型
     * @param filterList 需排除的业务类型值
     */
    public List<Integer> getFilterWalletBusinessTypes(Integer billType, List<Integer> filterList) {
        List<KuaishouFlowBusinessTypeEnum> list = Arrays.asList(KuaishouFlowBusinessTypeEnum.values());
        list.sort(Comparator.comparingInt(KuaishouFlowBusinessTypeEnum::getSort));
        // Keeps the values of the given bill type that are not in filterList, in sort order;
        // filterList must not be null. Example: for bill type b with filterList [v2], constants of
        // b with values v1, v2 and v3 give [v1, v3].
        return list.stream().filter(p -> p.getBillType().equals(billType) && !filterList.contains(p.getValue()))
                .map(KuaishouFlowBusinessTypeEnum::getValue).collect(Collectors.toList());
    }

    /**
     * Same shape as getAllBusinessTypes but over the finance type enum: name to value for one bill
     * type, or for every constant when billType is null, in sort order.
     */
    public Map<String, Integer> getAllFianceTypes(Integer billType) {
        List<KuaishouFlowFinanceTypeEnum> list = Arrays.asList(KuaishouFlowFinanceTypeEnum.values());
        list.sort(Comparator.comparingInt(KuaishouFlowFinanceTypeEnum::getSort));
        if (null != billType) {
            return list.stream().filter(p -> p.getBillType().equals(billType))
                    .collect(LinkedHashMap::new, (map, item) -> {
                        Integer integer = map.put(item.getName(), item.getValue());
                    }, Map::putAll);
        }
        return list.stream().collect(LinkedHashMap::new, (map, item) -> {
            Integer integer = map.put(item.getName(), item.getValue());
        }, Map::putAll);
    }
}
