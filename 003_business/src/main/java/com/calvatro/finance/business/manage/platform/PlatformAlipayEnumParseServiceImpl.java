/*
 * Classifies Alipay actual-pay flow records into business type and finance type keys, and lists
 * the enum types as value-to-key maps. Each classifier first fills its static lookup table from
 * billing type text on first use, holding a lock on that table. It then falls through rules on
 * billing type, remark, order codes and channel name, and ends at UNKNOWN when nothing matches.
 * The two static tables are shared by every instance and are only written while empty.
 */
package com.calvatro.finance.business.manage.platform;

import com.calvatro.finance.business.manage.pop.ChannelEnumParseAbstractService;
import com.calvatro.finance.model.enums.platform.PlatformBusinessAliPayEnum;
import com.calvatro.finance.model.enums.platform.PlatformFinanceAliPayEnum;
import com.calvatro.finance.model.po.platform.PlatformActualPayFlowPO;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 支付宝枚举匹配服务
 */
@Service
public class PlatformAlipayEnumParseServiceImpl extends ChannelEnumParseAbstractService<PlatformBusinessAliPayEnum, PlatformFinanceAliPayEnum> {
    //首次使用时填充的匹配缓存
    private static final Map<String, Integer> allBusinessTypes = new HashMap<>();
    /**
     * Maps billing type text to a finance key and is filled by getFinanceType.
     */
    private static final Map<String, Integer> allFinanceTypes = new HashMap<>();

    /**
     * 通过计量类型及备注识别业务类型
     */
    @Override
    public Integer getBusinessType(PlatformActualPayFlowPO channelActualPayFlowPO) {
        //拼装匹配map
        synchronized (allBusinessTypes) {
        // Filled only while empty and inside the lock, so concurrent first calls do not fill it
        // twice. Transfer and online-payment texts are absent, so they reach the rules below.
        if (allBusinessTypes.isEmpty()) {
            allBusinessTypes.put("结息", PlatformBusinessAliPayEnum.INTEREST_SETTLEMENT.getKey());
            allBusinessTypes.put("充值", PlatformBusinessAliPayEnum.RECHARGE.getKey());
            allBusinessTypes.put("充值（大额充值）", PlatformBusinessAliPayEnum.RECHARGE.getKey());
            allBusinessTypes.put("提现", PlatformBusinessAliPayEnum.WITHDRAWAL.getKey());
            allBusinessTypes.put("退票", PlatformBusinessAliPayEnum.WITHDRAWAL.getKey());
            allBusinessTypes.put("收费", PlatformBusinessAliPayEnum.BUSINESS_COMMISSION.getKey());
            allBusinessTypes.put("退费", PlatformBusinessAliPayEnum.BUSINESS_COMMISSION.getKey());

        }
        }
        //针对诚信做转换处理
        Map<String, Integer> tradeMap = new HashMap<>();
        // Channel-name overrides, applied only to trade billing types that the earlier rules left
        // unclassified.
        tradeMap.put("未知", PlatformBusinessAliPayEnum.BUSINESS_SINCERE_UNKNOWN.getKey());
        tradeMap.put("测试", PlatformBusinessAliPayEnum.BUSINESS_SINCERE_TEST.getKey());
        //通过 计量类型 映射业务类型
        String billingType = channelActualPayFlowPO.getBillingType();
        Integer businessEnum = allBusinessTypes.get(billingType);
        //通过 备注
        Set<String> tradeRemarkSet = new HashSet<>(Arrays.asList("在线支付", "退款（交易退款）", "交易退款"));
        String remark = channelActualPayFlowPO.getRemark();
        // True only when the billing type is exactly 转账; only then do the transfer remark rules
        // run.
        boolean refund = "转账".equals(billingType);
        if (businessEnum == null && refund) {
            //转账备注
            if (remark.contains("现金赔偿-支付宝现金转账") || remark.contains("转账退款")) {
                return PlatformBusinessAliPayEnum.COMPENSATE.getKey();
            } else if (StringUtils.isEmpty(channelActualPayFlowPO.getOrderCode()) && StringUtils.isEmpty(channelActualPayFlowPO.getOutOrderCode())) {
                return PlatformBusinessAliPayEnum.TRANSFER_ACCOUNTS.getKey();
            }
        }
        // The whole remark must match: ON, optional digits, then a literal plus and 转账. For
        // example, ON123+转账 matches, but X ON123+转账 does not.
        String reg = "\\bON\\d*\\+转账";
        boolean matches = Pattern.compile(reg).matcher(remark).matches();
        // A trade billing type with an order code, or a transfer whose remark matches the pattern,
        // counts as BUSINESS_SINCERE.
        Boolean tradeFlag1 = StringUtils.isNotEmpty(channelActualPayFlowPO.getOrderCode()) && tradeRemarkSet.contains(billingType);
        Boolean tradeFlag2 = "转账".equals(billingType) && matches;
        if (businessEnum == null && (tradeFlag2 || tradeFlag1)) {
            return PlatformBusinessAliPayEnum.BUSINESS_SINCERE.getKey();
        }
        // Trade billing types without an order code are looked up by channel name. An unlisted
        // name leaves null, which ends as UNKNOWN.
        if (businessEnum == null && tradeRemarkSet.contains(billingType)) {
            businessEnum = tradeMap.get(channelActualPayFlowPO.getChannelName());
        }
        return ObjectUtils.defaultIfNull(businessEnum, PlatformBusinessAliPayEnum.UNKNOWN.getKey());
    }


    /**
     * 通过计量类型识别判断流水类型
     */
    @Override
    public Integer getFinanceType(PlatformActualPayFlowPO platformActualPayFlowPO) {

        //通过 计量类型 映射流水类型
        String billingType = platformActualPayFlowPO.getBillingType();

        //拼装匹配map
        synchronized (allFinanceTypes) {
        if (allFinanceTypes.isEmpty()) {
            allFinanceTypes.put("结息", PlatformFinanceAliPayEnum.INTEREST_SETTLEMENT.getKey());
            allFinanceTypes.put("充值", PlatformFinanceAliPayEnum.RECHARGE.getKey());
            allFinanceTypes.put("充值（大额充值）", PlatformFinanceAliPayEnum.RECHARGE.getKey());
            allFinanceTypes.put("提现", PlatformFinanceAliPayEnum.WITHDRAWAL.getKey());
            allFinanceTypes.put("退票", PlatformFinanceAliPayEnum.WITHDRAWAL.getKey());
            allFinanceTypes.put("在线支付", PlatformFinanceAliPayEnum.TRADE.getKey());
            allFinanceTypes.put("退款（交易退款）", PlatformFinanceAliPayEnum.TRADE.getKey());
            allFinanceTypes.put("交易退款", PlatformFinanceAliPayEnum.TRADE.getKey());
            allFinanceTypes.put("收费", PlatformFinanceAliPayEnum.TRADE.getKey());
            allFinanceTypes.put("退费", PlatformFinanceAliPayEnum.TRADE.getKey());
        }
        }
        Integer billingTypeEnum = allFinanceTypes.get(billingType);
        //支付宝交易类型收入支出
        if (billingTypeEnum == null && StringUtils.isNotEmpty(platformActualPayFlowPO.getOrderCode())) {
            return PlatformFinanceAliPayEnum.TRADE.getKey();
        }
        // A transfer with no order code is TRANSFER_ACCOUNTS. Other unlisted types end as UNKNOWN.
        if ("转账".equals(billingType) && StringUtils.isEmpty(platformActualPayFlowPO.getOrderCode())) {
            return PlatformFinanceAliPayEnum.TRANSFER_ACCOUNTS.getKey();
        }

        return ObjectUtils.defaultIfNull(billingTypeEnum, PlatformFinanceAliPayEnum.UNKNOWN.getKey());
    }

    public Map<String, Integer> getAllBusinessTypes() {
        List<PlatformBusinessAliPayEnum> list = Arrays.asList(PlatformBusinessAliPayEnum.values());
        // Arrays.asList wraps the new array from values(), so sorting it in place is allowed. The
        // LinkedHashMap then keeps this sort order.
        list.sort(Comparator.comparingInt(PlatformBusinessAliPayEnum::getSort));

        // Keys are display values. If two constants share a value, the later constant's key wins.
        return list.stream().collect(LinkedHashMap::new,
                (map, item) -> map.put(item.getValue(), item.getKey()),
                Map::putAll);
    }

    public Map<String, Integer> getAllFinanceTypes() {
        List<PlatformFinanceAliPayEnum> list = Arrays.asList(PlatformFinanceAliPayEnum.values());
        // Unlike business types, finance types keep enum declaration order.
        return list.stream().collect(LinkedHashMap::new,
                (map, item) -> map.put(item.getValue(), item.getKey()),
                Map::putAll);
    }
}
