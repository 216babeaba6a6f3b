/*
 * Turns the business-type and billing-type text of a WeChat Pay flow row into integer enum keys,
 * and lists every enum value with its key. The lookup tables are static and are filled on the
 * first call that finds them empty, inside a lock on the map. Any text that no rule matches falls
 * back to the UNKNOWN key of the matching enum.
 */
package com.calvatro.finance.business.manage.platform;

import com.calvatro.finance.business.manage.pop.ChannelEnumParseAbstractService;
import com.calvatro.finance.model.enums.platform.PlatformBusinessWxEnum;
import com.calvatro.finance.model.enums.platform.PlatformChannelDefaultEnum;
import com.calvatro.finance.model.enums.platform.PlatformFinanceWxEnum;
import com.calvatro.finance.model.po.platform.PlatformActualPayFlowPO;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class PlatformWxEnumParseServiceImpl extends ChannelEnumParseAbstractService<PlatformBusinessWxEnum, PlatformFinanceWxEnum> {

    /**
     * Maps business-type text to a PlatformBusinessWxEnum key. It is shared by all instances and
     * filled once by getBusinessType.
     */
    private static final Map<String, Integer> allBusinessTypes = new HashMap<>();

    /**
     * Maps business-type text to a finance key. getFinanceType checks it first.
     */
    private static final Map<String, Integer> financeMap = new HashMap<>();

    /**
     * Maps billing-type text to a finance key. It is only consulted when financeMap has no entry.
     */
    private static final Map<String, Integer> financeDescMap = new HashMap<>();

    @Override
    public Integer getBusinessType(PlatformActualPayFlowPO platformActualPayFlowPO) {
        String businessType = platformActualPayFlowPO.getBusinessType();
        // The lock plus the emptiness check mean only the first caller fills the map. Later
        // callers skip the puts.
        synchronized (allBusinessTypes) {
        if (allBusinessTypes.isEmpty()) {
            allBusinessTypes.put("转账", PlatformBusinessWxEnum.TRANSFER_ACCOUNTS.getKey());
            allBusinessTypes.put("充值", PlatformBusinessWxEnum.RECHARGE.getKey());
            allBusinessTypes.put("提现", PlatformBusinessWxEnum.WITHDRAWAL.getKey());
            allBusinessTypes.put("扣除交易手续费", PlatformBusinessWxEnum.BUSINESS_COMMISSION.getKey());
            // Both fee labels resolve to the same commission key. "交易手续费" is also the business
            // type that readFile gives to the fee rows it splits out of refunds.
            allBusinessTypes.put("交易手续费", PlatformBusinessWxEnum.BUSINESS_COMMISSION.getKey());
        }
        }
        Integer businessEnum = allBusinessTypes.get(businessType);

        // Built on each call and keyed by the string form of the default channel keys. A row whose
        // channel code dealOrder set to the TEST or UNKNOWN default can therefore be told apart
        // here.
        Map<String, Integer> channelMap = new HashMap<>();
        channelMap.put(PlatformChannelDefaultEnum.UNKNOWN.getKey().toString(), PlatformBusinessWxEnum.BUSINESS_SINCERE_UNKNOWN.getKey());
        channelMap.put(PlatformChannelDefaultEnum.TEST.getKey().toString(), PlatformBusinessWxEnum.BUSINESS_SINCERE_TEST.getKey());
        if (businessEnum == null) {
            // Trade rows are not in the static map. With an order code they count as
            // BUSINESS_SINCERE. Without one, the channel code picks the test or unknown variant,
            // and any other channel code leaves null.
            if ("交易".equals(businessType) || "交易款".equals(businessType)) {
                if (StringUtils.isNotEmpty(platformActualPayFlowPO.getOrderCode())) {
                    businessEnum = PlatformBusinessWxEnum.BUSINESS_SINCERE.getKey();
                } else {
                    businessEnum = channelMap.get(platformActualPayFlowPO.getChannelCode());
                }
            }
        }
        // An unmatched type, or a trade row with a non-default channel and no order code, ends up
        // as UNKNOWN.
        return ObjectUtils.defaultIfNull(businessEnum, PlatformBusinessWxEnum.UNKNOWN.getKey());
    }

    @Override
    public Integer getFinanceType(PlatformActualPayFlowPO platformActualPayFlowPO) {
        String businessType = platformActualPayFlowPO.getBusinessType();
        String billingType = platformActualPayFlowPO.getBillingType();

        synchronized (financeMap) {
        if (financeMap.isEmpty()) {
            financeMap.put("充值", PlatformFinanceWxEnum.RECHARGE.getKey());
            financeMap.put("提现", PlatformFinanceWxEnum.WITHDRAWAL.getKey());
        }
        if (financeDescMap.isEmpty()) {
            financeDescMap.put("交易", PlatformFinanceWxEnum.TRADE.getKey());
            financeDescMap.put("退款", PlatformFinanceWxEnum.TRADE.getKey());
        }
        }
        // The business-type lookup wins and billing type is only the fallback. For example,
        // businessType "充值" with billingType "交易" gives RECHARGE, not TRADE.
        Integer billingTypeEnum = ObjectUtils.defaultIfNull(financeMap.get(businessType), financeDescMap.get(billingType));

        // A "转账" bill with no order code is forced to TRANSFER_ACCOUNTS, overriding whatever the
        // two lookups returned.
        if ("转账".equals(billingType)) {
            // 转账账单判断
            if (StringUtils.isEmpty(platformActualPayFlowPO.getOrderCode())) {
                billingTypeEnum = PlatformFinanceWxEnum.TRANSFER_ACCOUNTS.getKey();
            }
        }

        return ObjectUtils.defaultIfNull(billingTypeEnum, PlatformFinanceWxEnum.UNKNOWN.getKey());
    }

    public Map<String, Integer> getAllBusinessTypes() {
        List<PlatformBusinessWxEnum> list = Arrays.asList(PlatformBusinessWxEnum.values());
        // Sorting the fixed-size list from Arrays.asList is allowed. The LinkedHashMap then keeps
        // this sort order, and if two constants share a display value the later one replaces the
        // earlier.
        list.sort(Comparator.comparingInt(PlatformBusinessWxEnum::getSort));
        return list.stream().collect(LinkedHashMap::new, (map, item) -> map.put(item.getValue(), item.getKey()), Map::putAll);
    }

    public Map<String, Integer> getAllFinanceTypes() {
        List<PlatformFinanceWxEnum> list = Arrays.asList(PlatformFinanceWxEnum.values());
        // Unsorted, so entries follow the enum's declaration order.
        return list.stream().collect(LinkedHashMap::new, (map, item) -> map.put(item.getValue(), item.getKey()), Map::putAll);
    }
}
