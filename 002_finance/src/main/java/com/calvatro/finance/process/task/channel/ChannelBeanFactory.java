/*
 * Resolves channel-specific Spring beans by building bean names from a channel code, and assembles
 * a ChannelBookkeeping from the settlement rules configured for one payment type. The application
 * context is stored once by Spring through setApplicationContext, and every lookup reads that
 * field, so no factory method works before Spring has injected it. ChannelCheck and ChannelReport
 * names come from ChannelEnum.getCheckBeanNamePreByCode. The other bean names go through
 * getBeanName, which falls back to a "base" prefix. createChannelBookkeeping does not look up
 * beans. It creates new merge, tax-detail and amount-compute objects and hands them to a
 * ChannelBookkeepingBuilder.
 */
package com.calvatro.finance.process.task.channel;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.model.enums.channel.ChannelEnum;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.ComputeAmountTypeEnum;
import com.calvatro.finance.model.enums.channel.SettlementFlowTypeEnum;
import com.calvatro.finance.model.enums.channel.SplitDetailTypeEnum;
import com.calvatro.finance.process.task.MergeProcess;
import com.calvatro.finance.process.task.channel.bookkeeping.ChannelBookkeeping;
import com.calvatro.finance.process.task.channel.bookkeeping.ChannelBookkeepingBuilder;
import com.calvatro.finance.process.task.channel.bookkeeping.ChannelPaymentTypeSettlementRule;
import com.calvatro.finance.process.task.channel.bookkeeping.SettlementConfig;
import com.calvatro.finance.process.task.channel.bookkeeping.amountcompute.FlowSumAmtCompute;
import com.calvatro.finance.process.task.channel.bookkeeping.amountcompute.FlowSumAmtGroupByBusinessTypeCompute;
import com.calvatro.finance.process.task.channel.bookkeeping.amountcompute.FlowSumTaxAmtGroupByBusinessTypeCompute;
import com.calvatro.finance.process.task.channel.bookkeeping.amountcompute.SplitFlowSumAmtGroupCompute;
import com.calvatro.finance.process.task.channel.bookkeeping.amountcompute.SplitNotOpenFlowSumAmtGroupByBusinessTypeCompute;
import com.calvatro.finance.process.task.channel.bookkeeping.amountcompute.SplitSumAmtGroupByBusinessTypeCompute;
import com.calvatro.finance.process.task.channel.bookkeeping.merge.OfflineFlowChannelBookkeepingMergeProcess;
import com.calvatro.finance.process.task.channel.bookkeeping.merge.OnlineFlowChannelBookkeepingMergeProcess;
import com.calvatro.finance.process.task.channel.bookkeeping.split.ErpAndHisChannelBookkeepingTaxDetailBatchProcess;
import com.calvatro.finance.process.task.channel.bookkeeping.split.ErpAndNotOpenChannelBookkeepingTaxDetailBatchProcess;
import com.calvatro.finance.process.task.channel.bookkeeping.split.ErpChannelBookkeepingTaxDetailBatchProcess;
import com.calvatro.finance.process.task.channel.pull.pre.ChannelPrePullActualFlowService;
import com.calvatro.finance.process.task.channel.pull.wallet.ChannelPullWalletFlowService;
import com.calvatro.finance.service.channel.impl.analysisFlowDetail.ChannelFlowDataAbstractHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class ChannelBeanFactory implements ApplicationContextAware {

    /**
     * Shared by all instances and subclasses; used only by the wallet-flow lookup, which logs
     * failures instead of rethrowing them.
     */
    protected final static Logger logger = LogUtils.getLogger(ChannelBeanFactory.class);

    /**
     * Set by Spring through setApplicationContext after construction; null until then.
     */
    private ApplicationContext applicationContext;

    /**
     * The bean name is the prefix ChannelEnum returns for the code followed by "ChannelCheck". A
     * missing bean makes getBean throw, and a bean of another type fails on the cast.
     */
    public ChannelCheck createChannelCheck(String channelCode) {
        return (ChannelCheck) applicationContext.getBean(ChannelEnum.getCheckBeanNamePreByCode(channelCode) + "ChannelCheck");
    }

    /**
     * Uses the same prefix rule as createChannelCheck, with the "ChannelReport" suffix instead.
     */
    public ChannelReport createChannelReport(String channelCode) {
        return (ChannelReport) applicationContext.getBean(ChannelEnum.getCheckBeanNamePreByCode(channelCode) + "ChannelReport");
    }

    /**
     * The name comes from getBeanName, so a channel with no suffix in ChannelEnum resolves to
     * "baseChannelSettlement".
     */
    public ChannelSettlement createChannelSettlement(String channelCode) {
        return (ChannelSettlement) applicationContext.getBean(getBeanName(channelCode, "ChannelSettlement"));
    }

    public ChannelFlowDataAbstractHandler createChannelFlowDataHandler(String channelCode) {
        return (ChannelFlowDataAbstractHandler) applicationContext.getBean(getBeanName(channelCode, "ChannelFlowDataHandler"));
    }

    public ChannelPrePullActualFlowService createChannelPrePullActualFlowService(String channelCode) {
        return (ChannelPrePullActualFlowService) applicationContext.getBean(getBeanName(channelCode, "ChannelPrePullActualFlow"));
    }

    /**
     * The only lookup that swallows failures. Any exception, including a missing bean or a failed
     * cast, is logged and null is returned, so callers must check for null.
     */
    public ChannelPullWalletFlowService createChannelPullWalletFlowService(String channelCode) {
        try {
            return (ChannelPullWalletFlowService) applicationContext.getBean(getBeanName(channelCode, "ChannelPullWalletFlowService"));
        } catch (Exception e) {
            logger.error("createChannelPullWalletFlowService error", e);
            return null;
        }
    }

    /**
     * Builds a bookkeeping pipeline for one payment type from up to three stages: order merging,
     * splitting of tax detail, and amount computation. Each stage is chosen from the
     * ChannelPaymentTypeSettlementRule stored under channelPaymentTypeEnum in the settlement
     * config.
     */
    public ChannelBookkeeping createChannelBookkeeping(ChannelSettlementParamDTO settlementParamDTO, ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        SettlementConfig settlementConfig = settlementParamDTO.getSettlementConfig();
        Map<ChannelPaymentTypeEnum, ChannelPaymentTypeSettlementRule> channelPaymentTypeSettlementRuleMap = settlementConfig.getChannelPaymentTypeSettlementRuleMap();
        // The map must hold a rule for this payment type. Otherwise get returns null and the first
        // flag read below fails.
        ChannelPaymentTypeSettlementRule channelPaymentTypeSettlementRule = channelPaymentTypeSettlementRuleMap.get(channelPaymentTypeEnum);
        ChannelBookkeepingBuilder builder = new ChannelBookkeepingBuilder();
        // Merging is optional. When the flag is off, the builder gets no merge processes at all.
        if (channelPaymentTypeSettlementRule.getMergeOrderFlag()) {
            // One merge process is created per configured flow type, in the order of this list.
            // Flow types other than ONLINE_FLOW and OFFLINE_FLOW add nothing. For example,
            // [OFFLINE_FLOW, ONLINE_FLOW] produces the offline process first and then the online
            // one.
            List<SettlementFlowTypeEnum> settlementFlowTypeEnums = settlementConfig.getSettlementFlowTypeEnums();
            List<MergeProcess> mergeProcessList = new ArrayList<>();
            settlementFlowTypeEnums.forEach(settlementFlowTypeEnum -> {
                switch (settlementFlowTypeEnum) {
                    case ONLINE_FLOW:
                        mergeProcessList.add(new OnlineFlowChannelBookkeepingMergeProcess(settlementParamDTO, channelPaymentTypeEnum));
                        break;
                    case OFFLINE_FLOW:
                        mergeProcessList.add(new OfflineFlowChannelBookkeepingMergeProcess(settlementParamDTO, channelPaymentTypeEnum));
                        break;
                    default:
                        break;
                }
            });
            builder.buildMergeProcess(mergeProcessList);
        }

        // At most one tax-detail batch process is set, picked by the split type. A split type
        // without a case here leaves the builder without one even when the flag is on.
        if (channelPaymentTypeSettlementRule.getSplitDetailFlag()) {
            SplitDetailTypeEnum splitDetailTypeEnum = channelPaymentTypeSettlementRule.getSplitDetailTypeEnum();
            switch (splitDetailTypeEnum) {
                case ERP:
                    builder.buildTaxDetailBatchProcess(new ErpChannelBookkeepingTaxDetailBatchProcess(settlementParamDTO, channelPaymentTypeEnum));
                    break;
                case ERP_HIS:
                    builder.buildTaxDetailBatchProcess(new ErpAndHisChannelBookkeepingTaxDetailBatchProcess(settlementParamDTO, channelPaymentTypeEnum));
                    break;
                case ERP_NOT_OPEN:
                    builder.buildTaxDetailBatchProcess(new ErpAndNotOpenChannelBookkeepingTaxDetailBatchProcess(settlementParamDTO, channelPaymentTypeEnum));
                    break;
                default:
                    break;
            }
        }

        // Amount computation is not gated by a flag, so a rule must always carry a non-null type:
        // switching on a null enum throws NullPointerException. An unlisted type leaves the
        // builder without an amount compute.
        ComputeAmountTypeEnum computeAmountTypeEnum = channelPaymentTypeSettlementRule.getComputeAmountTypeEnum();
        switch (computeAmountTypeEnum) {
            case FLOW_SUM_AMOUNT:
                builder.buildAmountCompute(new FlowSumAmtCompute(settlementParamDTO, channelPaymentTypeEnum));
                break;
            case FLOW_SUM_AMOUNT_GROUP_BY_BUSINESS_TYPE:
                builder.buildAmountCompute(new FlowSumAmtGroupByBusinessTypeCompute(settlementParamDTO, channelPaymentTypeEnum));
                break;
            case SPLIT_DETAIL_SUM_TAX_AMOUNT_GROUP_BY_BUSINESS_TYPE:
                builder.buildAmountCompute(new SplitSumAmtGroupByBusinessTypeCompute(settlementParamDTO, channelPaymentTypeEnum));
                break;
            case FLOW_SUM_TAX_AMOUNT_GROUP_BY_BUSINESS_TYPE:
                builder.buildAmountCompute(new FlowSumTaxAmtGroupByBusinessTypeCompute(settlementParamDTO, channelPaymentTypeEnum));
                break;
            case SPLIT_DETAIL_AND_FLOW_SUM_AMOUNT:
                builder.buildAmountCompute(new SplitFlowSumAmtGroupCompute(settlementParamDTO, channelPaymentTypeEnum));
                break;
            case SPLITE_DETAIL_AND_NOT_OPEN_DETAIL_AND_FLOW_SUM_AMOUNT_GROUP_BY_BUSINESS:
                builder.buildAmountCompute(new SplitNotOpenFlowSumAmtGroupByBusinessTypeCompute(settlementParamDTO, channelPaymentTypeEnum));
                break;
            // Uses the same class as FLOW_SUM_TAX_AMOUNT_GROUP_BY_BUSINESS_TYPE. This is the only
            // case that passes an extra fixed value, 6, to the constructor.
            case FLOW_SUM_FIX_TAX_AMOUNT_GROUP_BY_BUSINESS_TYPE:
                builder.buildAmountCompute(new FlowSumTaxAmtGroupByBusinessTypeCompute(settlementParamDTO, channelPaymentTypeEnum, new BigDecimal(6)));
                break;
            default:
                break;
        }
        return builder.build();
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    /**
     * Derives a bean name from the ChannelEnum suffix for the code, dropping its first character.
     * A null or empty suffix gives "base". For example, a suffix "Xab" with businessType
     * "ChannelSettlement" yields "abChannelSettlement".
     */
    private String getBeanName(String channelCode, String businessType) {
        String classPre = ChannelEnum.getSuffixByCode(channelCode);
        String channelSimpleName = "base";
        if (ObjectUtil.isNotEmpty(classPre)) {
            channelSimpleName = classPre.substring(1);
        }
        return channelSimpleName + businessType;
    }
}
