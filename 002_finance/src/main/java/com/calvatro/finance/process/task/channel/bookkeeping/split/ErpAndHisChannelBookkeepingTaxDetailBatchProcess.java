/*
 * Books the express (freight) price from the ERP order, not the merged total, as a tax-detail
 * entry for each merged bookkeeping order. buildTaxDetailList first loads this channel and payment
 * type's tax details for the same out order codes over the six months before the bill month,
 * grouped by out order code. buildTaxDetailListByTaxDetail then uses that history and the order's
 * sign to decide whether to add a positive freight entry, a negative reversal, or nothing. The
 * chosen amount goes to the inherited buildInnerTaxDetailList.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.split;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.model.dto.channel.ChannelErpOrderInfoDTO;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingOrderMergePO;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingOrderTaxDetailPO;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.finance.process.task.channel.bookkeeping.BaseChannelBookkeepingTaxDetailBatchProcess;
import com.calvatro.finance.utils.DateUtils;
import com.xxl.job.core.util.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ErpAndHisChannelBookkeepingTaxDetailBatchProcess extends BaseChannelBookkeepingTaxDetailBatchProcess {


    public ErpAndHisChannelBookkeepingTaxDetailBatchProcess(ChannelSettlementParamDTO dto, ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(dto, channelPaymentTypeEnum);
    }

    @Override
    public List<ChannelBookkeepingOrderTaxDetailPO> buildTaxDetailList(List<ChannelBookkeepingOrderMergePO> mergePOS, Map<String, List<ChannelErpOrderInfoDTO>> erpOrderInfoGroup) {
        Map<String, List<ChannelBookkeepingOrderTaxDetailPO>> histTaxDetailGroup = getHistTaxDetailGroup(mergePOS);
        return buildTaxDetailListByTaxDetail(mergePOS, erpOrderInfoGroup, histTaxDetailGroup);
    }

    private Map<String, List<ChannelBookkeepingOrderTaxDetailPO>> getHistTaxDetailGroup(List<ChannelBookkeepingOrderMergePO> freightMergePOs) {
        List<String> outOrders = freightMergePOs.stream().map(ChannelBookkeepingOrderMergePO::getOutOrderCode).collect(Collectors.toList());
        // The window ends at the first day of the bill month and starts six months earlier. A bill
        // date in any day of a month gives the same window.
        Date endBillMonth = DateUtils.getFirstDayOfMonth(settlementParamDTO.getBillDate());
        Date beginBillMonth = DateUtil.addMonths(endBillMonth, -6);
        List<ChannelBookkeepingOrderTaxDetailPO> hisTaxDetails = channelBookkeepingOrderTaxDetailMapper.listByOutOrderCodes(outOrders, beginBillMonth, endBillMonth, settlementParamDTO.getChannelParamDTO().getChannelCode(), channelPaymentTypeEnum.getKey());
        // Grouping by out order code lets the loop below test "has any history" with containsKey
        // and scan one order's earlier entries.
        Map<String, List<ChannelBookkeepingOrderTaxDetailPO>> histTaxDetailGroup = hisTaxDetails.stream().collect(Collectors.groupingBy(ChannelBookkeepingOrderTaxDetailPO::getOutOrderCode));
        return histTaxDetailGroup;
    }

    public List<ChannelBookkeepingOrderTaxDetailPO> buildTaxDetailListByTaxDetail(List<ChannelBookkeepingOrderMergePO> mergePOS, Map<String, List<ChannelErpOrderInfoDTO>> erpOrderInfoGroup,
                                                                                   Map<String, List<ChannelBookkeepingOrderTaxDetailPO>> histTaxDetailGroup) {
        List<ChannelBookkeepingOrderTaxDetailPO> saveList = new ArrayList<>();
        for (ChannelBookkeepingOrderMergePO mergePO : mergePOS) {
            String outOrderCode = mergePO.getOutOrderCode();
            // A null total becomes zero. Zero takes the negative branch, where its absolute value
            // is below any positive express price, so the order is skipped.
            BigDecimal totalAmount = ObjectUtil.defaultIfNull(mergePO.getTotalAmount(), BigDecimal.ZERO);
            if (!erpOrderInfoGroup.containsKey(outOrderCode)) {
                continue;
            }
            List<ChannelErpOrderInfoDTO> erpOrderInfos = erpOrderInfoGroup.get(outOrderCode);
            // Only the first ERP record of the order is read for the express price. Orders whose
            // price is missing, zero or negative add nothing.
            BigDecimal expressPrice = ObjectUtil.defaultIfNull(erpOrderInfos.get(0).getExpressPrice(), BigDecimal.ZERO);
            // 后台运费大于0 & 插入的账单大于运费
            if (expressPrice.compareTo(BigDecimal.ZERO) <= 0) {
                continue;
            }
            // 正向：无历史记录时插入运费；负向：有历史且历史中无负数记录时插入运费的负数
            if (totalAmount.compareTo(BigDecimal.ZERO) > 0) {
                // Positive totals get a freight entry only once. If the total is 30 and the
                // express price is 10 with no earlier entry, a 10 entry is built. A total of 8 or
                // any existing history skips the order.
                if (totalAmount.compareTo(expressPrice) < 0 || histTaxDetailGroup.containsKey(outOrderCode)) {
                    continue;
                }
            } else {
                // Negative totals need earlier entries to reverse. With a total of -30 and an
                // express price of 10, the order passes only if history exists.
                if (totalAmount.abs().compareTo(expressPrice) < 0 || !histTaxDetailGroup.containsKey(outOrderCode)) {
                    continue;
                }
                // Any earlier negative amount means a reversal is already booked, so no second
                // negative entry is added within the window.
                if (histTaxDetailGroup.get(outOrderCode).stream().anyMatch(o -> o.getIncludeTaxAmount().compareTo(BigDecimal.ZERO) < 0)) {
                    continue;
                }
                // The freight amount turns negative, so the entry above becomes -10.
                expressPrice = expressPrice.negate();
            }
            saveList.addAll(buildInnerTaxDetailList(expressPrice, mergePO, erpOrderInfoGroup));
        }
        return saveList;
    }

}
