/*
 * Splits each platform pay-flow row by the store's configured tax rate. Every row grouped by the
 * base class gets the rate parsed from the TAX_RATE config. The entries from taxAmountSplit on
 * each row are returned as one list.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.amountcompute;

import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.CheckProjectTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingPO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 渠道支付平台流水按店铺配置税率拆分分账
 */
public class FlowSplitBookkeepingAmountCompute extends FlowBaseBookkeepingAmountCompute {


    public FlowSplitBookkeepingAmountCompute(ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(channelPaymentTypeEnum);
    }


    @Override
    public List<ChannelBookkeepingPO> getBookkeepingPOs(List<ChannelBookkeepingProcessDTO> processDTOList) {
        // The percent sign is stripped before parsing, so a configured "6%" becomes BigDecimal 6.
        processDTOList.stream().forEach(o -> o.setTaxRate(new BigDecimal(ruleCheckStorePOMap.get(CheckProjectTypeEnum.TAX_RATE.getKey()).getCheckName().replace("%", ""))));
        List<ChannelBookkeepingPO> bookkeepingPOS = new ArrayList<>();
        processDTOList.stream().forEach(channelBookkeepingProcessDTO -> bookkeepingPOS.addAll(taxAmountSplit(channelBookkeepingProcessDTO)));
        return bookkeepingPOS;
    }

}
