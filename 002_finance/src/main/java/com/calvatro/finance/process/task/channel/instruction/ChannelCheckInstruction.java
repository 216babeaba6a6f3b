/*
 * Runs daily bill reconciliation for a batch of channel/store entries. process hands the batch to
 * check. check walks every entry and, for each one with a rule detail and non-empty business and
 * account type lists, builds one ChannelCheckParamDTO per bill date and pushes it through the
 * "channelChainTypeCheck" handler chain. Failures are contained per entry: they are logged,
 * written to the job log and sent through the robot, and the loop carries on with the next entry.
 */
package com.calvatro.finance.process.task.channel.instruction;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.WxRobotManager;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.common.HandleChainManager;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.channel.ChannelRuleDetailDTO;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.process.task.BaseInstruction;
import com.calvatro.finance.process.task.channel.ChannelBeanFactory;
import com.calvatro.finance.process.task.channel.ChannelCheck;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

/**
 * @Description 账单对账
 */
@Component
public class ChannelCheckInstruction extends BaseInstruction<ChannelBaseParamDTO> {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Resource
    private ChannelBeanFactory channelBeanFactory;

    @Resource
    private HandleChainManager handleChainManager;

    @Resource
    private WxRobotManager wxRobotManager;

    @MethodLog
    public void check(ChannelBaseParamDTO dto) throws RuntimeException {

        List<Date> dateList = dto.getDates();
        List<ChannelParamDTO> channelParamDTOS = dto.getChannelParamList();
        boolean doHistoryFlag = dto.getDoHistoryFlag();

        // A null or empty entry list means there is nothing to reconcile, so the method returns
        // before any handler runs.
        if (CollectionUtils.isEmpty(channelParamDTOS)) {
            logger.warn("no channel to check");
            return;
        }
        for (ChannelParamDTO channelParamDTO : channelParamDTOS) {
            ChannelRuleDetailDTO channelRuleDetailDTO = channelParamDTO.getChannelRuleDetailDTO();
            if (ObjectUtils.isEmpty(channelRuleDetailDTO)) {
                logger.warn("no channelRuleDetailDTO");
                continue;
            }
            List<Integer> businessTypeList = channelRuleDetailDTO.getBusinessTypeList();
            List<Integer> accountTypeList = channelRuleDetailDTO.getAccountTypeList();
            // Both type lists must be non-empty; an entry lacking either is skipped rather than
            // failing the whole batch.
            if (CollectionUtils.isEmpty(businessTypeList) || CollectionUtils.isEmpty(accountTypeList)) {
                logger.warn("no alipay businessTypeList or accountTypeList");
                continue;
            }
            // The try encloses the whole date loop, so a failure on one date ends that entry's
            // remaining dates. With dates d1, d2, d3 and a failure on d2, d3 is not checked for
            // this entry, but the next entry still runs.
            try {
                for (Date billDate : dateList) {
                    billDate = FinDateUtils.formatDate(billDate);
                    ChannelCheckParamDTO channelCheckParamDTO = new ChannelCheckParamDTO();
                    channelCheckParamDTO.setBillDate(billDate);
                    channelCheckParamDTO.setChannelParamDTO(channelParamDTO);
                    channelCheckParamDTO.setDoHistoryFlag(doHistoryFlag);
                    String channelCode = channelParamDTO.getChannelCode();
                    // A ChannelCheck is resolved from each entry's own channel code, so entries in
                    // one batch may use different check implementations.
                    ChannelCheck channelCheck = channelBeanFactory.createChannelCheck(channelCode);

                    channelCheckParamDTO.setChannelCheck(channelCheck);
                    try {
                        handleChainManager.executeHandle("channelChainTypeCheck", channelCheckParamDTO);
                    } catch (Exception e) {
                        throw e;
                    }
                }
            } catch (Exception e) {
                // The message names both channel and store so the alert shows which entry failed.
                // Wrapping it in a new Exception with the cause keeps the original stack in the
                // robot message.
                String errMessage = "渠道：" + channelParamDTO.getChannelName() + "(" + channelParamDTO.getChannelCode() + ") "
                        + "店铺：" + channelParamDTO.getStoreName() + "(" + channelParamDTO.getStoreId() + ")" + e.getMessage();
                logger.error(errMessage, e);
                XxlJobLogger.log(errMessage);
                wxRobotManager.sendRobotMessage(wxRobotManager.getStackMessage(new Exception(errMessage, e)));
            }
        }
    }

    /**
     * Task entry point; all the work is done in check.
     */
    @Override
    public void process(ChannelBaseParamDTO dto) throws RuntimeException {
        check(dto);
    }
}
