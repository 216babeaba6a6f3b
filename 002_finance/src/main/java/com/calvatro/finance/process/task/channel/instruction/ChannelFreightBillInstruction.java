/*
 * Generates daily freight bills for a batch of channel/store entries. generate reads the channel
 * code from the first entry and loads that channel's payment-type configuration once. Then, for
 * every non-empty entry and every bill date, it builds a ChannelCheckParamDTO carrying the date,
 * the entry, the history flag, a ChannelCheck and the shared configuration, and runs it through
 * the "channelChainTypeCheckFreight" handler chain. A failure stops only the remaining dates of
 * that entry and is reported through the robot.
 */
package com.calvatro.finance.process.task.channel.instruction;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.WxRobotManager;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.common.HandleChainManager;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleBusinessChannelPO;
import com.calvatro.finance.process.task.BaseInstruction;
import com.calvatro.finance.process.task.channel.ChannelBeanFactory;
import com.calvatro.finance.process.task.channel.ChannelCheck;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleBusinessChannelService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

/**
 * @description 生成每天的运费账单
 */
@Component
public class ChannelFreightBillInstruction extends BaseInstruction<ChannelBaseParamDTO> {

    @Resource
    private WxRobotManager wxRobotManager;

    @Resource
    private ChannelBeanFactory channelBeanFactory;

    @Resource
    private HandleChainManager handleChainManager;

    @Resource
    private ChannelBookkeepingRuleBusinessChannelService channelBookkeepingRuleBusinessChannelService;

    @MethodLog
    public void generate(ChannelBaseParamDTO dto) throws RuntimeException {
        List<Date> dateList = dto.getDates();
        List<ChannelParamDTO> channelParamDTOS = dto.getChannelParamList();
        boolean doHistoryFlag = dto.getDoHistoryFlag();
        if (CollectionUtils.isEmpty(channelParamDTOS)) {
            logger.warn("no channel to settlement");
            return;
        }
        // Only the first entry's code is read, and it drives both the configuration lookup and the
        // ChannelCheck for every entry. The batch is therefore expected to hold entries of a
        // single channel.
        String channelCode = channelParamDTOS.get(0).getChannelCode();
        // Fetched once before the loop; the same map instance is set on every param DTO.
        Map<Integer, List<ChannelBookkeepingRuleBusinessChannelPO>> businessChannelGroup = channelBookkeepingRuleBusinessChannelService.getChannelPaymentTypeCfgs(channelCode);
        for (ChannelParamDTO channelParamDTO : channelParamDTOS) {
            // Null or empty entries are skipped. Unlike reconciliation, this step requires no rule
            // detail or type lists.
            if (ObjectUtils.isEmpty(channelParamDTO)) {
                logger.warn("no channelParamDTO");
                continue;
            }
            // As in reconciliation, one failing date ends the rest of the dates for this entry,
            // while later entries still run.
            try {
                for (Date billDate : dateList) {
                    billDate = FinDateUtils.formatDate(billDate);
                    ChannelCheckParamDTO channelCheckParamDTO = new ChannelCheckParamDTO();
                    channelCheckParamDTO.setBillDate(billDate);
                    channelCheckParamDTO.setChannelParamDTO(channelParamDTO);
                    channelCheckParamDTO.setDoHistoryFlag(doHistoryFlag);
                    ChannelCheck channelCheck = channelBeanFactory.createChannelCheck(channelCode);
                    channelCheckParamDTO.setChannelCheck(channelCheck);
                    channelCheckParamDTO.setBusinessChannelGroup(businessChannelGroup);
                    try {
                        handleChainManager.executeHandle("channelChainTypeCheckFreight", channelCheckParamDTO);
                    } catch (Exception e) {
                        throw e;
                    }
                }
            } catch (Exception e) {
                // The failure goes only to the robot, with channel and store identifying the entry
                // and the stack text appended. Nothing is written to the job log here.
                String stackMessage = "生成运费账单失败,渠道:【" + channelParamDTO.getChannelName() + "(" + channelParamDTO.getChannelCode() + ")】,店铺:【" +
                        channelParamDTO.getStoreName() + "(" + channelParamDTO.getStoreId() + ")】";
                stackMessage += wxRobotManager.getStackMessage(e);
                wxRobotManager.sendRobotMessage(stackMessage);
            }
        }
    }

    /**
     * Task entry point; delegates to generate.
     */
    @Override
    public void process(ChannelBaseParamDTO channelBaseParamDTO) throws RuntimeException {
        generate(channelBaseParamDTO);
    }
}
