/*
 * Builds the list of ChannelBookkeeping objects that the later settlement handlers iterate over.
 * It creates one entry per payment type in the channel's settlement rule map through
 * ChannelBeanFactory, then appends a total-sum entry and a business-statistics entry. The finished
 * list is stored on ChannelSettlementParamDTO, and the merge, tax split and bookkeeping handlers
 * read it from there.
 */
package com.calvatro.finance.process.task.channel.chain.settlement;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.process.task.channel.ChannelBeanFactory;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.finance.process.task.channel.bookkeeping.ChannelBookkeeping;
import com.calvatro.finance.process.task.channel.bookkeeping.SettlementConfig;
import com.calvatro.finance.process.task.channel.bookkeeping.amountcompute.BusinessStaticsCompute;
import com.calvatro.finance.process.task.channel.bookkeeping.amountcompute.TotalSumAmtCompute;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
@Chain(type = "channelChainTypeSettlement", sort = 1)
public class ChannelBookkeepingBuildChainHandler extends SettlementChainHandler {

    @Resource
    private ChannelBeanFactory channelBeanFactory;

    @Override
    @MethodLog
    public String handle(ChannelSettlementParamDTO settlementParamDTO) throws Exception {
        try {
            SettlementConfig settlementConfig = settlementParamDTO.getSettlementConfig();

            // 按当前渠道配置的支付类型逐一创建记账对象
            List<ChannelBookkeeping> channelBookkeepings = settlementConfig
                    .getChannelPaymentTypeSettlementRuleMap()
                    .keySet()
                    .stream()
                    .map(paymentType -> channelBeanFactory.createChannelBookkeeping(settlementParamDTO, paymentType))
                    .collect(Collectors.toList());

            // 叠加总和计算
            ChannelBookkeeping totalChannelBookkeeping = new ChannelBookkeeping();
            totalChannelBookkeeping.setAmountCompute(new TotalSumAmtCompute(settlementParamDTO));
            // These add calls need the list returned by Collectors.toList to be mutable;
            // Stream.toList would make them throw UnsupportedOperationException.
            channelBookkeepings.add(totalChannelBookkeeping);

            // 生成业务分类统计记账单
            ChannelBookkeeping businessStaticsBookkeeping = new ChannelBookkeeping();
            businessStaticsBookkeeping.setAmountCompute(new BusinessStaticsCompute(settlementParamDTO));
            // The statistics entry is appended last, so handlers that iterate the list reach it
            // after the payment-type entries and the total entry.
            channelBookkeepings.add(businessStaticsBookkeeping);

            settlementParamDTO.setChannelBookkeepings(channelBookkeepings);
        } catch (Exception e) {
            String localeErrMessage = "渠道构建记账对象出现异常:" + e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
        return null;
    }
}
