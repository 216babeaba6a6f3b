/*
 * Closes a settlement flow by writing its outcome onto the month's settlement bill row. LiteFlow
 * calls isAccess first, and this node runs only for a ROLLBACK_AGAIN_CHECK chain or when
 * DateUtils.isMonthEnd accepts the bill date. process finds the bill by store and month start and
 * throws if it is absent. handleException then checks the slot's executed steps for failures: any
 * failure marks the bill FAIL with the first failure's exception text, otherwise SUCCESS. Store,
 * date and chain type come from the loop item inside a date loop, or from the request data outside
 * one.
 */
package com.calvatro.finance.process.task.novo;

import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.novo.NovoSettlementBillMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.novo.NovoSettlementChainDTO;
import com.calvatro.finance.model.dto.novo.NovoSettlementDateIteratorDTO;
import com.calvatro.finance.model.enums.novo.NovoSettlementChainEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.novo.NovoSettlementBillPO;
import com.calvatro.finance.utils.DateUtils;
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
 * 公共结束node（公海2.0流程最后一个节点）
 */
@LiteflowComponent("novoSettlementFinishNode")
public class NovoSettlementFinishNode extends NodeComponent {

    Logger logger = LoggerFactory.getLogger(NodeComponent.class);

    /**
     * Looks up and updates the settlement bill row keyed by storeId and billMonth.
     */
    @Resource
    private NovoSettlementBillMapper novoSettlementBillMapper;

    /**
     * When this returns false LiteFlow skips process, so the bill status stays as it was for dates
     * that are neither month end nor part of a re-check chain.
     */
    @Override
    public boolean isAccess() {
        Date billDate = extractBillDate();
        return NovoSettlementChainEnum.ROLLBACK_AGAIN_CHECK.equals(extractChainEnum()) || DateUtils.isMonthEnd(billDate);
    }

    @Override
    public void process() throws Exception {
        Long storeId = extractStoreId();
        Date billDate = extractBillDate();
        // billMonth is stored as the date getFirstDayOfMonth returns, so every bill date in the
        // same month resolves to one bill row.
        Date firstDayOfMonth = DateUtils.getFirstDayOfMonth(billDate);
        logger.info("novoSettlementFinishNode get param 店铺:{} 账期:{}", storeId, FinDateUtils.transferDateStr(firstDayOfMonth));

        NovoSettlementBillPO novoSettlementBillPO = novoSettlementBillMapper.get(new Q()
                .eq("storeId", storeId)
                .eq("billMonth", firstDayOfMonth));
        // Without a bill there is no row to record the status on, so the node stops the flow with
        // a visible error instead.
        if (novoSettlementBillPO == null) {
            String messageFormat = "店铺:%d 账期:%s, 结算账单尚未生成";
            String errorMessage = String.format(messageFormat, storeId, FinDateUtils.transferDateStr(firstDayOfMonth));
            throw new VisibleException(errorMessage);
        }

        // 处理流程中抛异常的场景
        handleException(storeId, firstDayOfMonth, novoSettlementBillPO);


        logger.info("店铺:{} 账期:{}, 结算账单生成结束", storeId, FinDateUtils.transferDateStr(firstDayOfMonth));
    }


    /**
     * Inside a date loop the current loop object is a NovoSettlementDateIteratorDTO; outside one
     * the request data is read as a NovoSettlementChainDTO.
     */
    private NovoSettlementChainEnum extractChainEnum() {
        if (getCurrLoopObj() instanceof NovoSettlementDateIteratorDTO) {
            NovoSettlementDateIteratorDTO dto = getCurrLoopObj();
            return dto.getNovoSettlementChainEnum();
        } else {
            NovoSettlementChainDTO dto = getRequestData();
            return dto.getNovoSettlementChainEnum();
        }
    }

    /**
     * Outside a loop only the first store in the list is used, and an empty list throws
     * IndexOutOfBoundsException.
     */
    private Long extractStoreId() {
        if (getCurrLoopObj() instanceof NovoSettlementDateIteratorDTO) {
            NovoSettlementDateIteratorDTO dto = getCurrLoopObj();
            return dto.getBaseStoreInfoDTO().getStoreId();
        } else {
            NovoSettlementChainDTO dto = getRequestData();
            return dto.getBaseStoreInfoDTOList().get(0).getStoreId();
        }

    }

    /**
     * Outside a loop the chain's start date is used as the bill date.
     */
    private Date extractBillDate() {
        if (getCurrLoopObj() instanceof NovoSettlementDateIteratorDTO) {
            NovoSettlementDateIteratorDTO dto = getCurrLoopObj();
            return dto.getBillDate();
        } else {
            NovoSettlementChainDTO dto = getRequestData();
            return dto.getStartDate();
        }

    }


    /**
     * Failed steps are any whose isSuccess is false, with this node's own step excluded so that
     * only other steps decide the outcome.
     */
    private void handleException(Long storeId, Date firstDayOfMonth, NovoSettlementBillPO novoSettlementBillPO) {
        // 找出流程抛错的节点
        List<CmpStep> errorList = getSlot().getExecuteSteps().stream().filter(o -> !o.isSuccess() && !getNodeId().equals(o.getNodeId())).collect(Collectors.toList());
        // updateTime is set before branching, so both the failure and success updates carry it.
        novoSettlementBillPO.setUpdateTime(new Date());
        if (CollectionUtils.isNotEmpty(errorList)) {
            // 错误分2种:1.节点抛错 2.节点结果为false
            // 直接取第一个节点的异常
            Exception exception = errorList.get(0).getException();
            // The exception is the last argument with no matching placeholder, so SLF4J logs its
            // stack trace.
            logger.warn("店铺:{} 账期:{}, 结算账单尚未生成", storeId, FinDateUtils.transferDateStr(firstDayOfMonth), exception);

            novoSettlementBillPO.setGenerateStatus(TaskStatusEnum.FAIL.getKey());

            // The remark keeps at most the first 250 characters; for example, a 300-character
            // exception text is cut to characters 0 to 249.
            String errorMessage = exception.toString();
            if (exception.toString().length() > 250) {
                errorMessage = errorMessage.substring(CommonConst.ZERO, 250);
            }
            novoSettlementBillPO.setRemark(errorMessage);

        } else {
            // 正常生成结束
            // 再次对账成功则设置再次对账时间
            NovoSettlementChainDTO dto = (NovoSettlementChainDTO) getRequestData();
            // The chain type is read straight from the request data here, not through
            // extractChainEnum, so inside a loop the chain DTO's value decides whether
            // againCreateTime is set.
            if (NovoSettlementChainEnum.ROLLBACK_AGAIN_CHECK.equals(dto.getNovoSettlementChainEnum())) {
                novoSettlementBillPO.setAgainCreateTime(new Date());
            }
            novoSettlementBillPO.setGenerateStatus(TaskStatusEnum.SUCCESS.getKey());
        }
        // The whole PO is written back, matched on its id field, carrying status, remark and
        // timestamps.
        novoSettlementBillMapper.update(new UpdateParam(novoSettlementBillPO).eqField("id"));
    }
}
