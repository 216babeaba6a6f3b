/*
 * Maps raw Alipay bill text to the integer codes of AlipayFlowBusinessTypeEnum and
 * AlipayFlowFinanceTypeEnum. getBusinessType and getFinanceType look names up in two name-to-value
 * maps. getAllBusinessTypes and getAllFinanceTypes build those maps on first use into static
 * fields that every instance shares. Before its lookup, getFinanceType rewrites the billing type
 * from the business type, the remark and a caller-supplied set of stream numbers.
 */
package com.calvatro.finance.business.manage.pop;

import com.calvatro.finance.model.enums.channel.AlipayFlowBusinessTypeEnum;
import com.calvatro.finance.model.enums.channel.AlipayFlowFinanceTypeEnum;
import com.calvatro.finance.model.enums.channel.PddFlowBusinessTypeEnum;
import com.calvatro.finance.model.enums.channel.PddFlowFinanceTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.stereotype.Service;

@Service
public class AlipayEnumParseServiceImpl extends ChannelEnumParseAbstractService<PddFlowBusinessTypeEnum, PddFlowFinanceTypeEnum> {

    /**
     * Name-to-value caches filled on first use. An empty map means "not built yet", so an enum
     * with no constants would be rebuilt on every call. The field is replaced by a new
     * LinkedHashMap rather than filled in place.
     */
    private static Map<String, Integer> businessMap = new HashMap<>();
    private static Map<String, Integer> financeMap = new HashMap<>();
    @Override
    public Integer getBusinessType(ChannelActualPayFlowPO channelActualPayFlowPO) {
        Map<String, Integer> allBusinessTypes = getAllBusinessTypes();
        String businessType = channelActualPayFlowPO.getBusinessType();
        // An unknown or null business type gives the OTHER value instead of null.
        return ObjectUtils.defaultIfNull(allBusinessTypes.get(businessType), AlipayFlowBusinessTypeEnum.OTHER.getValue());
    }

    @Override
    public Integer getFinanceType(ChannelActualPayFlowPO channelActualPayFlowPO, Set<String> streamSet) {
        Map<String,Integer> allFinanceTypes = getAllFinanceTypes();
        String businessType = channelActualPayFlowPO.getBusinessType();
        String remark = channelActualPayFlowPO.getRemark();
        String billingType = channelActualPayFlowPO.getBillingType();
        // Precedence runs as follows: a stream number in streamSet wins, then a transfer with a
        // claim remark, then a trade payment, then a withdrawal. Any other row keeps its own
        // billing type text. The remark is read only for transfers, so it must be non-null there.
        if (streamSet.contains(channelActualPayFlowPO.getStreamNo())) {
            billingType = AlipayFlowFinanceTypeEnum.PAY_ONLINE.getName();
        } else if (AlipayFlowBusinessTypeEnum.TRANSFER.getName().equals(businessType) && remark.contains("支付宝理赔")) { // 转账
            billingType = AlipayFlowFinanceTypeEnum.TRANSFER.getName();
        } else if (AlipayFlowBusinessTypeEnum.TRADE_PAYMENT.getName().equals(businessType)){ // 消费
            billingType = AlipayFlowFinanceTypeEnum.PAY_ONLINE.getName();
        } else if (AlipayFlowBusinessTypeEnum.WITHDRAW.getName().equals(businessType)){ // 提现
            billingType = AlipayFlowFinanceTypeEnum.PAY_ONLINE.getName();
        }

        // Example: a withdrawal row maps to PAY_ONLINE's value. A name missing from the finance
        // map falls back to the business enum's OTHER value.
        return ObjectUtils.defaultIfNull(allFinanceTypes.get(billingType), AlipayFlowBusinessTypeEnum.OTHER.getValue());
    }

    public Map<String, Integer> getAllBusinessTypes() {
        if (businessMap.isEmpty()) {
            List<AlipayFlowBusinessTypeEnum> list = Arrays.asList(AlipayFlowBusinessTypeEnum.values());
            // values() returns a fresh array, so sorting the list view reorders only this copy.
            // The LinkedHashMap then keeps ascending sort order, and a repeated name keeps the
            // value of its last constant.
            Collections.sort(list, Comparator.comparingInt(AlipayFlowBusinessTypeEnum::getSort));
            businessMap = list.stream()
                    .collect(LinkedHashMap::new, (map, item) -> map.put(item.getName(), item.getValue()), Map::putAll);
        }
        return businessMap;
    }

    /**
     * 业务类型
     */
    public Map<Integer, String> getAllBusinessTypesValueName() {
        // Value-to-name inverse of getAllBusinessTypes, rebuilt on every call. If two constants
        // share a value, the later one in sort order wins.
        List<AlipayFlowBusinessTypeEnum> list = Arrays.asList(AlipayFlowBusinessTypeEnum.values());
        Collections.sort(list, Comparator.comparingInt(AlipayFlowBusinessTypeEnum::getSort));
        return list.stream().collect(LinkedHashMap::new, (map, item) -> map.put(item.getValue(), item.getName()), Map::putAll);
    }

    public Map<String,Integer> getAllFinanceTypes() {
        if (financeMap.isEmpty()) {
            List<AlipayFlowFinanceTypeEnum> list = Arrays.asList(AlipayFlowFinanceTypeEnum.values());
            Collections.sort(list, Comparator.comparingInt(AlipayFlowFinanceTypeEnum::getSort));
            financeMap = list.stream()
                    .collect(LinkedHashMap::new, (map, item) -> map.put(item.getName(), item.getValue()), Map::putAll);
        }
        return financeMap;
    }


}
