/*
 * Books each order's Tmall platform fees, meaning commission plus service fee, instead of the
 * merged total. buildTaxDetailList fetches Tmall order details for the given out order codes from
 * the bill month's first day to the first day of the next month. It groups them by out order code.
 * buildTaxDetailListTbPopular then sums each order's fees under the settlement config's
 * commission-type rule. It passes each non-zero sum to the inherited buildInnerTaxDetailList.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.split;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.model.dto.channel.ChannelErpOrderInfoDTO;
import com.calvatro.finance.model.dto.channel.TmallOrderDetailDTO;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingOrderMergePO;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingOrderTaxDetailPO;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.finance.process.task.channel.bookkeeping.BaseChannelBookkeepingTaxDetailBatchProcess;
import com.calvatro.finance.process.task.channel.bookkeeping.SettlementConfig;
import com.calvatro.finance.utils.DateUtils;
import com.xxl.job.core.util.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ErpAndNotOpenChannelBookkeepingTaxDetailBatchProcess extends BaseChannelBookkeepingTaxDetailBatchProcess {


    public ErpAndNotOpenChannelBookkeepingTaxDetailBatchProcess(ChannelSettlementParamDTO dto, ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(dto, channelPaymentTypeEnum);
    }

    @Override
    public List<ChannelBookkeepingOrderTaxDetailPO> buildTaxDetailList(List<ChannelBookkeepingOrderMergePO> mergePOS, Map<String, List<ChannelErpOrderInfoDTO>> erpOrderInfoGroup) {
        List<String> outOrders = mergePOS.stream().map(ChannelBookkeepingOrderMergePO::getOutOrderCode).collect(Collectors.toList());
        Date beginDate = DateUtils.getFirstDayOfMonth(settlementParamDTO.getBillDate());
        Date endDate = DateUtil.addMonths(beginDate, 1);
        List<TmallOrderDetailDTO> tmallOrderDetailDTOS = channelBookkeepingOrderTaxDetailMapper.listTmallDetailByOutOrderCodes(outOrders, beginDate, endDate);
        Map<String, List<TmallOrderDetailDTO>> tmallOrderDetailDTOSGroup = tmallOrderDetailDTOS.stream().collect(Collectors.groupingBy(TmallOrderDetailDTO::getOutOrderCode));
        return buildTaxDetailListTbPopular(mergePOS, erpOrderInfoGroup, tmallOrderDetailDTOSGroup);
    }

    private List<ChannelBookkeepingOrderTaxDetailPO> buildTaxDetailListTbPopular(List<ChannelBookkeepingOrderMergePO> mergePOS, Map<String, List<ChannelErpOrderInfoDTO>> erpOrderInfoGroup,
                                                                                 Map<String, List<TmallOrderDetailDTO>> tmallOrderDetailDTOSGroup) {
        SettlementConfig settlementConfig = settlementParamDTO.getSettlementConfig();
        List<ChannelBookkeepingOrderTaxDetailPO> saveList = new ArrayList<>();
        for (ChannelBookkeepingOrderMergePO mergePO : mergePOS) {
            String outOrderCode = mergePO.getOutOrderCode();
            // An order with no Tmall detail row in the month adds nothing.
            if (!tmallOrderDetailDTOSGroup.containsKey(outOrderCode)) {
                continue;
            }
            List<TmallOrderDetailDTO> detailDTOS = tmallOrderDetailDTOSGroup.get(outOrderCode);
            // The fees of every detail row of the order are added into one amount.
            BigDecimal totalAmount = BigDecimal.ZERO;
            for (TmallOrderDetailDTO tmallOrderDetailDTO : detailDTOS) {
                BigDecimal commission = ObjectUtil.defaultIfNull(tmallOrderDetailDTO.getCommission(), BigDecimal.ZERO);
                BigDecimal serviceFee = ObjectUtil.defaultIfNull(tmallOrderDetailDTO.getServiceFee(), BigDecimal.ZERO);
                Integer commissionTypeEnum = tmallOrderDetailDTO.getCommissionTypeEnum();
                // 配置中的佣金类型只计服务费
                if (settlementConfig.getInCommissionTypeEnums().contains(commissionTypeEnum)) {
                    totalAmount = totalAmount.add(serviceFee);
                } else {
                    totalAmount = totalAmount.add(commission).add(serviceFee);
                }
            }
            // Only an exact zero sum is skipped, including orders whose fees are all null.
            // Negative sums are still booked.
            if (totalAmount.compareTo(BigDecimal.ZERO) == 0) {
                continue;
            }
            saveList.addAll(buildInnerTaxDetailList(totalAmount, mergePO, erpOrderInfoGroup));
        }

        return saveList;
    }

}
