/*
 * LiteFlow end node that writes an earlier node's failure onto the month's settlement record.
 * process loads the BaoxianDhagClaimSettlementMonthlyPO for the request's bill month and throws a
 * VisibleException if none exists. handleException then searches the slot's executed steps for an
 * unsuccessful step from another node. If it finds one, it marks the record FAIL, stores the
 * exception text as the remark, and saves the record by id. If it finds none, nothing is written.
 */
package com.calvatro.finance.process.task.dhag;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.dhag.BaoxianDhagClaimSettlementMonthlyMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.dhag.DhagSettlementChainDTO;
import com.calvatro.finance.model.dto.dhag.GenerateRecordBaseParamDTO;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.dhag.BaoxianDhagClaimSettlementMonthlyPO;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.support.base.db.Q;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;
import com.yomahub.liteflow.flow.entity.CmpStep;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 结算流程结束节点，记录前序节点的失败信息
 */

@LiteflowComponent("dhagSettlementFinishNode")
public class DhagSettlementFinishNode extends NodeComponent {
    /**
     * Uses the NodeComponent class name, so this node's log lines appear under that logger and not
     * under this class.
     */
    Logger logger = LoggerFactory.getLogger(NodeComponent.class);
    @Resource
    private BaoxianDhagClaimSettlementMonthlyMapper baoxianDhagClaimSettlementMonthlyMapper;

    @Override
    public void process() throws Exception {
        DhagSettlementChainDTO dhData = this.getRequestData();
        GenerateRecordBaseParamDTO generateRecordBaseParamDTO = dhData.getGenerateRecordBaseParamDTO();
        logger.info("DhagSettlementFinishNode get param :{}",JSONObject.toJSON(generateRecordBaseParamDTO));
        // The lookup uses the request's bill month. A null result means no settlement bill exists
        // for that month yet.
        BaoxianDhagClaimSettlementMonthlyPO baoxianDhagClaimSettlementMonthlyPO = baoxianDhagClaimSettlementMonthlyMapper.get(new Q().eq("billMonth", generateRecordBaseParamDTO.getBillMonth()));
        if (baoxianDhagClaimSettlementMonthlyPO == null) {
            // The bill month is formatted with FinDateUtils so the message shows a readable
            // period.
            throw new VisibleException(String.format(" 账期:%s, 结算账单尚未生成", FinDateUtils.transferDateStr(generateRecordBaseParamDTO.getBillMonth())));
        }

        this.handleException(baoxianDhagClaimSettlementMonthlyPO);
    }

    private void handleException(BaoxianDhagClaimSettlementMonthlyPO po) {
        // Steps come from the slot's execution record. Excluding this node's own id stops the
        // finish node from matching itself. Only the first failed step in list order is reported.
        List<CmpStep> cmpSteps = this.getSlot().getExecuteSteps().stream()
                .filter(o -> !o.isSuccess() && !this.getNodeId().equals(o.getNodeId()))
                .collect(Collectors.toList());

        // The update time is set on the object every time, but it reaches the database only when a
        // failure is found, because update runs only inside the if.
        po.setUpdateTime(new Date());
        if (CollectionUtils.isNotEmpty(cmpSteps)) {
            Exception e = cmpSteps.get(0).getException();
            // The exception is the last argument, so SLF4J logs its stack trace after the
            // formatted message.
            logger.warn("账期:{}, 结算账单尚未生成", po.getBillMonth(), e);
            po.setGenerateStatus(TaskStatusEnum.FAIL.getKey());
            // toString gives the exception class name plus its message. Any text longer than 250
            // characters is cut to the first 250; for example, 300 characters become 250.
            String exceptionMessage = e.toString();
            if (e.toString().length() > 250) {
                exceptionMessage = exceptionMessage.substring(CommonConst.ZERO, 250);
            }
            po.setRemark(exceptionMessage);
            // Writes the changed record back, matched on its id field, carrying the FAIL status,
            // remark and update time.
            baoxianDhagClaimSettlementMonthlyMapper.update(new UpdateParam(po).eqField("id"));
        }
    }
}
