/*
 * Groups flow sums per business type like the parent does, but books each group through the base
 * class's taxAmountSplit instead of as one total. Each group first gets the payment type and a tax
 * rate. The rate comes from the constructor or from the TAX_RATE rule.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.amountcompute;

import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.CheckProjectTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingPO;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public class FlowSumTaxAmtGroupByBusinessTypeCompute extends FlowSumAmtGroupByBusinessTypeCompute {

    /**
     * Stays null when the two-argument constructor is used, which makes innerCompute read the rate
     * from the rule.
     */
    private BigDecimal fixTaxRate;

    public FlowSumTaxAmtGroupByBusinessTypeCompute(ChannelSettlementParamDTO settlementParamDTO, ChannelPaymentTypeEnum channelPaymentTypeEnum,
                                          BigDecimal fixTaxRate) {
        super(settlementParamDTO, channelPaymentTypeEnum);
        this.fixTaxRate = fixTaxRate;
    }

    public FlowSumTaxAmtGroupByBusinessTypeCompute(ChannelSettlementParamDTO settlementParamDTO, ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(settlementParamDTO, channelPaymentTypeEnum);
    }

    @Override
    protected List<ChannelBookkeepingPO> innerCompute() {
        List<ChannelBookkeepingProcessDTO> processDTOList = flowSumAmountGroupByBusinessType();
        // A given fixTaxRate wins; otherwise the TAX_RATE rule name is used, so "6%" becomes 6.
        // The rule is read only when fixTaxRate is not set, so it must then exist and be
        // numeric.
        BigDecimal taxRate = fixTaxRate != null ? fixTaxRate
                : new BigDecimal(ruleCheckStorePOMap.get(CheckProjectTypeEnum.TAX_RATE.getKey())
                        .getCheckName().replace("%", ""));
        // Unlike the parent, zero-total groups are not filtered out here, so every group reaches
        // taxAmountSplit.
        processDTOList.forEach(o -> {
            o.setChannelPaymentType(channelPaymentTypeEnum.getKey());
            o.setTaxRate(taxRate);
        });
        List<ChannelBookkeepingPO> bookkeepingPOS = new ArrayList<>();
        // taxAmountSplit can return several records for one group, and all of them are appended.
        processDTOList.forEach(channelBookkeepingProcessDTO -> {
            bookkeepingPOS.addAll(taxAmountSplit(channelBookkeepingProcessDTO));
        });
        return bookkeepingPOS;
    }
}
