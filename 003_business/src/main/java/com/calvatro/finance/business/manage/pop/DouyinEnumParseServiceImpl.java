/*
 * Classifies Douyin payout flow records into internal business and finance type codes for the
 * shared channel parsing base class. getBusinessType reads the bizType held at index 10 of the
 * record's JSON array. A non-zero bizType is looked up by the record's extend value. Otherwise a
 * billingType of "0" triggers a keyword scan of the remark, and any other billingType is looked up
 * directly. Lookup tables are static and are built on first use, then reused by every later call.
 * Unmatched records fall back to the UNKNOWN value of the matching enum.
 */
package com.calvatro.finance.business.manage.pop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calvatro.finance.model.enums.channel.DouyinBusinessMappingEnum;
import com.calvatro.finance.model.enums.channel.DouyinFlowBusinessTypeEnum;
import com.calvatro.finance.model.enums.channel.DouyinFlowFinanceTypeEnum;
import com.calvatro.finance.model.enums.channel.TmallCustomCommissionTypeEnum;
import com.calvatro.finance.model.enums.channel.TmallFlowBusinessTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring service, so the single bean shares the static lookup tables with any
 * other code that reads the public maps.
 */
@Service
public class DouyinEnumParseServiceImpl extends ChannelEnumParseAbstractService<TmallFlowBusinessTypeEnum, TmallCustomCommissionTypeEnum> {

    /**
     * Compared against the record's billingType, not a field named billDesc; only an exact "0"
     * sends the record into the remark keyword scan.
     */
    String billDescZero = "0";// 抖音 新老账单 billDesc=0，就是老账单
    /**
     * Compared against the string at index 10 of the origin data array; any other value, including
     * null, takes the extend-based amount lookup.
     */
    String bizTypeZero = "0";// 抖音 老账单 0 统一走我们自己的 新老账单 bizType=11,12,13...走抖音账单对应的金额

    /**
     * Holds the table from DouyinBusinessMappingEnum.getAllEnum(), keyed by the record's extend
     * value; it is filled on the first lookup while it is empty.
     */
    public static Map<String,Integer> amountBusinessMap = new HashMap<>();

    /**
     * Maps remark keywords to business codes and keeps insertion order, because the scan in
     * getBusinessType returns the first key that matches.
     */
    private static final LinkedHashMap<String, Integer> remarkKeyWordMap = new LinkedHashMap<>();

    /**
     * Maps each business enum's name to its value, in ascending sort order.
     */
    public static Map<String, Integer> allBusinessTypesMap = new HashMap<>();
    /**
     * Maps business enum keywords to values, plus a fixed "12" entry, and is keyed by billingType.
     */
    public static Map<String, Integer> businessKeyMap = new HashMap<>();

    /**
     * Maps finance enum keywords and fixed billingType codes to finance values.
     */
    public static Map<String, Integer> financeKeyMap = new HashMap<>();

    /**
     * Chooses one of three lookups from bizType and billingType and returns the UNKNOWN value when
     * nothing matches. For example, bizType "0" with billingType "12" returns CASH_WITHDRAWAL
     * through the key map.
     */
    @Override
    public Integer getBusinessType(ChannelActualPayFlowPO channelActualPayFlowPO) {
        Integer businessTypeEnum = null;
        Map<String, Integer> allBusinessTypes = getRemarkMap();
        Map<String, Integer> keyMaps = getKeyMaps();
        String originData = channelActualPayFlowPO.getOriginData();
        JSONArray jsonArray = (JSONArray) JSON.parse(originData);
        // Index 10 must exist and hold a JSON string; a numeric value there fails the String cast
        // with a ClassCastException.
        String bizType = (String) jsonArray.get(10);
        if (!bizTypeZero.equals(bizType)) {
            Map<String, Integer> amountBusinessMap = getAmountBusinessMap();
            businessTypeEnum = amountBusinessMap.get(channelActualPayFlowPO.getExtend());
        } else {
            String billingType = channelActualPayFlowPO.getBillingType();
            // On this path the remark must be non-null, because it is searched with contains.
            if (billDescZero.equals(billingType)) {
                // 抖音 没有同意可以根据描述去获取枚举的关键字
                for (String businessType : allBusinessTypes.keySet()) {
                    // A key containing "&" matches only when every part appears in the remark. For
                    // example, "发货超时&赔付" needs both "发货超时" and "赔付".
                    if (businessType.contains("&")) {
                        // 需要匹配所有
                        if (containAll(businessType, channelActualPayFlowPO.getRemark())) {
                            businessTypeEnum = allBusinessTypes.get(businessType);
                            return ObjectUtils.defaultIfNull(businessTypeEnum, DouyinFlowBusinessTypeEnum.UNKNOWN.getValue());
                        }
                    } else {
                        // 任意命中
                        if (channelActualPayFlowPO.getRemark().contains(businessType)) {
                            businessTypeEnum = allBusinessTypes.get(businessType);
                            return ObjectUtils.defaultIfNull(businessTypeEnum, DouyinFlowBusinessTypeEnum.UNKNOWN.getValue());
                        }
                    }
                }
                // No keyword matched, so the method returns UNKNOWN here and skips the billingType
                // lookup.
                return ObjectUtils.defaultIfNull(businessTypeEnum, DouyinFlowBusinessTypeEnum.UNKNOWN.getValue());
            } else {
                // Any billingType other than "0" is looked up as an enum keyword or as the fixed
                // "12" key.
                businessTypeEnum = keyMaps.get(billingType);
            }
        }
        return ObjectUtils.defaultIfNull(businessTypeEnum, DouyinFlowBusinessTypeEnum.UNKNOWN.getValue());
    }

    /**
     * Splits the key on "&" and returns false at the first part that is missing from the remark.
     * The parts may appear in any order in the remark.
     */
    public boolean containAll(String businessType,String remark) {
        for(String businessTypeKey : businessType.split("&")){
            if(!remark.contains(businessTypeKey)){
                return false;
            }
        }
        return true;
    }

    /**
     * Synchronized so that the first caller fills the shared map before any other caller can read
     * it.
     */
    public synchronized Map<String, Integer> getRemarkMap() {
        return remarkKeyWordMap.isEmpty() ? buildRemarkMap() : remarkKeyWordMap;
    }

    /**
     * Entries are searched in the order they are put here, so a new keyword must go before any
     * broader key that would also match its remarks. The three quality-related freight remarks all
     * map to the same code.
     */
    public Map<String, Integer> buildRemarkMap(){
        // 不能乱序
        remarkKeyWordMap.put("抖音月付联合贴息费用划扣", DouyinFlowBusinessTypeEnum.DEDUCTION_MONTHLY_JOINT_DISCOUNT_INTEREST_EXPENSE_TIKTOK.getValue());
        remarkKeyWordMap.put("抖音月付联合补贴费用划扣", DouyinFlowBusinessTypeEnum.DEDUCTION_MONTHLY_JOINT_SUBSIDY_PAID_TIKTOK.getValue());
        remarkKeyWordMap.put("评价有礼保证金", DouyinFlowBusinessTypeEnum.EVALUATION_GIFT_DEPOSIT.getValue());
        remarkKeyWordMap.put("抖音支付联合补贴费用划扣", DouyinFlowBusinessTypeEnum.DEDUCTION_JOINT_SUBSIDIES_PAID_TIKTOK.getValue());
        remarkKeyWordMap.put("发货超时&赔付", DouyinFlowBusinessTypeEnum.COMPENSATION_OVERDUE_SHIPMENT.getValue());
        remarkKeyWordMap.put("揽收超时&赔付", DouyinFlowBusinessTypeEnum.COMPENSATION_OVERDUE_COLLECTION.getValue());
        remarkKeyWordMap.put("营销费用划扣", DouyinFlowBusinessTypeEnum.MARKETING_EXPENSE_DEDUCTION.getValue());
        remarkKeyWordMap.put("发票补偿金扣款", DouyinFlowBusinessTypeEnum.DEDUCTION_INVOICE_COMPENSATION.getValue());
        remarkKeyWordMap.put("抖音月付营销费用共担划扣", DouyinFlowBusinessTypeEnum.TIKTOK_MONTHLY_PAYMENT_MARKETING_EXPENSES.getValue());
        remarkKeyWordMap.put("发票补偿金扣除货款", DouyinFlowBusinessTypeEnum.INVOICE_COMPENSATION_DEDUCTED_PAYMENT_GOODS.getValue());
        remarkKeyWordMap.put("虚假发货中转超时&赔付", DouyinFlowBusinessTypeEnum.COMPENSATION_FALSE_SHIPMENT_TRANSIT_OVERTIME.getValue());
        remarkKeyWordMap.put("对消费者进行赔付", DouyinFlowBusinessTypeEnum.COMPENSATION_CONSUMERS.getValue());
        remarkKeyWordMap.put("未及时向商家开具发票&佣金返还给商家", DouyinFlowBusinessTypeEnum.FROZEN_RETURNED_ISSUED_TIME_INVOICE.getValue());
        remarkKeyWordMap.put("评价有礼活动资金回退", DouyinFlowBusinessTypeEnum.RETURNED_EVALUATE_ACTIVITIES_CONSUMERS.getValue());
        remarkKeyWordMap.put("订单过期自动退款", DouyinFlowBusinessTypeEnum.RETURNED_FREIGHT.getValue());
        remarkKeyWordMap.put("退款转赔付服务打款", DouyinFlowBusinessTypeEnum.PAYMENT_INDEMNIFICATION_SERVICE.getValue());
        remarkKeyWordMap.put("拦截费_", DouyinFlowBusinessTypeEnum.EXPRESS_INTERCEPTION_FEE.getValue());
        remarkKeyWordMap.put("货款充值保证金", DouyinFlowBusinessTypeEnum.REFUND_DEPOSIT_GOODS.getValue());
        remarkKeyWordMap.put("抖音月付联合补贴费用返还", DouyinFlowBusinessTypeEnum.MONTHLY_PAYMENT_OF_JOINT_SUBSIDY_FEE_REFUND.getValue());
        remarkKeyWordMap.put("商家一般违规积分12分节点判罚", DouyinFlowBusinessTypeEnum.MERCHANTS_GENERALLY_PENALIZED_REGULATIONS.getValue());
        remarkKeyWordMap.put("买贵赔服务", DouyinFlowBusinessTypeEnum.BUYING_EXPENSIVE_COMPENSATION_SERVICES.getValue());
        remarkKeyWordMap.put("因商品存在品质问题，扣除商家相应金额进行运费赔付",DouyinFlowBusinessTypeEnum.FREIGHT_COMPENSATION_DUE_TO_ABNORMAL_GOODS.getValue());
        remarkKeyWordMap.put("因商品品退率严重异常，扣除商家相应金额进行运费赔付",DouyinFlowBusinessTypeEnum.FREIGHT_COMPENSATION_DUE_TO_ABNORMAL_GOODS.getValue());
        remarkKeyWordMap.put("因商品差评率严重异常，扣除商家相应金额进行运费赔付",DouyinFlowBusinessTypeEnum.FREIGHT_COMPENSATION_DUE_TO_ABNORMAL_GOODS.getValue());
        return remarkKeyWordMap;
    }

    // 金额 {10: "0"} 或者  {10: "11"}
    private Map<String, Integer> getAmountBusinessMap() {
        // Returns the cached table once filled; a non-empty result from getAllEnum stops any
        // rebuild.
        if(!this.amountBusinessMap.isEmpty()){
            return this.amountBusinessMap;
        }
        amountBusinessMap = DouyinBusinessMappingEnum.getAllEnum();
        return amountBusinessMap;
    }

    /**
     * Looks up the finance code from billingType alone. For example, "15" to "18" all give
     * SMALL_PAYMENT, "23" gives ORDER_REFUND, and an unmatched or null billingType gives UNKNOWN,
     * since no null key is ever stored.
     */
    @Override
    public Integer getFinanceType(ChannelActualPayFlowPO channelActualPayFlowPO) {
        Map<String, Integer> fianceKeyMaps = getFianceKeyMaps();
        String billingType = channelActualPayFlowPO.getBillingType();
        Integer financeTypeEnum = fianceKeyMaps.get(billingType);
        return ObjectUtils.defaultIfNull(financeTypeEnum, DouyinFlowFinanceTypeEnum.UNKNOWN.getValue());
    }


    /**
     * Builds a name-to-value map in ascending sort order and caches it once it is non-empty.
     */
    public Map<String, Integer> getAllBusinessTypes() {
        if (!this.allBusinessTypesMap.isEmpty()) {
            return this.allBusinessTypesMap;
        }
        // Sorting the list sorts the array that values() returns, so the enum itself keeps its
        // declared order.
        List<DouyinFlowBusinessTypeEnum> list = Arrays.asList(DouyinFlowBusinessTypeEnum.values());
        list.sort(Comparator.comparingInt(DouyinFlowBusinessTypeEnum::getSort));
        allBusinessTypesMap = list.stream().collect(LinkedHashMap::new, (map, item) -> {

            Integer integer = map.put(item.getName(), item.getValue());
        }, Map::putAll);
        return allBusinessTypesMap;
    }


    /**
     * Built once under the lock; the fixed "12" entry makes the map non-empty after the first
     * call.
     */
    public synchronized Map<String, Integer> getKeyMaps() {
        if (!businessKeyMap.isEmpty()) {
            return businessKeyMap;
        }
        List<DouyinFlowBusinessTypeEnum> list = Arrays.asList(DouyinFlowBusinessTypeEnum.values());
        list.sort(Comparator.comparingInt(DouyinFlowBusinessTypeEnum::getSort));
        // Constants with an empty keyword are skipped. If two constants share a keyword, the later
        // one by sort order sets the value, and the key keeps its first position.
        businessKeyMap = list.stream().filter(p -> StringUtils.isNotEmpty(p.getKeyword())).collect(LinkedHashMap::new, (map, item) -> {

            Integer integer = map.put(item.getKeyword(), item.getValue());
        }, Map::putAll);
        // Put after the enum keywords, so "12" maps to CASH_WITHDRAWAL even if a constant declares
        // "12" as its keyword.
        businessKeyMap.put("12", DouyinFlowBusinessTypeEnum.CASH_WITHDRAWAL.getValue());
        return businessKeyMap;
    }

    /**
     * Uses the same build-once locking as getKeyMaps, with finance enum keywords as keys.
     */
    public synchronized Map<String, Integer> getFianceKeyMaps() {
        if (!financeKeyMap.isEmpty()) {
            return financeKeyMap;
        }
        List<DouyinFlowFinanceTypeEnum> list = Arrays.asList(DouyinFlowFinanceTypeEnum.values());
        list.sort(Comparator.comparingInt(DouyinFlowFinanceTypeEnum::getSort));
        // Constants with an empty keyword are left out, so only non-empty keywords and the fixed
        // codes below can match.
        financeKeyMap = list.stream().filter(p -> StringUtils.isNotEmpty(p.getKeyWord())).collect(LinkedHashMap::new, (map, item) -> {

            Integer integer = map.put(item.getKeyWord(), item.getValue());
        }, Map::putAll);
        // These fixed billingType codes are put after the enum keywords and override any constant
        // that uses the same keyword.
        financeKeyMap.put("2", DouyinFlowFinanceTypeEnum.COMMISSION_BRINGING_GOODS.getValue());
        financeKeyMap.put("4", DouyinFlowFinanceTypeEnum.ORDER_SETTLEMENT.getValue());
        financeKeyMap.put("12", DouyinFlowFinanceTypeEnum.CASH_WITHDRAWAL.getValue());
        financeKeyMap.put("15", DouyinFlowFinanceTypeEnum.SMALL_PAYMENT.getValue());
        financeKeyMap.put("16", DouyinFlowFinanceTypeEnum.SMALL_PAYMENT.getValue());
        financeKeyMap.put("17", DouyinFlowFinanceTypeEnum.SMALL_PAYMENT.getValue());
        financeKeyMap.put("18", DouyinFlowFinanceTypeEnum.SMALL_PAYMENT.getValue());
        financeKeyMap.put("22", DouyinFlowFinanceTypeEnum.BIC_SERVICE_FEE.getValue());
        financeKeyMap.put("23", DouyinFlowFinanceTypeEnum.ORDER_REFUND.getValue());
        return financeKeyMap;
    }

    /**
     * Rebuilds a fresh name-to-value map in sort order on every call, with no caching.
     */
    public Map<String, Integer> getAllFianceTypes() {
        List<DouyinFlowFinanceTypeEnum> list = Arrays.asList(DouyinFlowFinanceTypeEnum.values());
        list.sort(Comparator.comparingInt(DouyinFlowFinanceTypeEnum::getSort));
        return list.stream().collect(LinkedHashMap::new, (map, item) -> {

            Integer integer = map.put(item.getName(), item.getValue());
        }, Map::putAll);
    }

}
