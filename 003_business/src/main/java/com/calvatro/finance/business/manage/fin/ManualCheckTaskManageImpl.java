/*
 * Runs the lifecycle of manual check tasks on top of the task and task-detail services. Starting a
 * task sets its status, saves it and publishes a ManualCheckTaskBeginEvent for listeners to act
 * on. The summation query builds counts and amounts from several detail-service calls that share
 * one filter object. Rolling out marks the chosen details as moved, inserts copies of them under
 * the receiving task, then calls changeTaskStatus on the source task. That check closes a task
 * only when none of its details still have operator type 1 or 3.
 */
package com.calvatro.finance.business.manage.fin;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.event.ManualCheckTaskBeginEvent;
import com.calvatro.finance.business.mapper.fin.ManualCheckTaskDetailMapper;
import com.calvatro.finance.business.mapper.fin.ManualCheckTaskMapper;
import com.calvatro.finance.model.constant.common.ManualTaskEnum;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.vo.bill.ReconciliationVueVO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskDetailVO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskSummationVO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskVO;
import com.calvatro.finance.model.vo.fin.RollOutTaskDetailVO;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.U;
import com.calvatro.project.support.session.SessionHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.stereotype.Service;

@Service
public class ManualCheckTaskManageImpl implements ManualCheckTaskManage {
    private static final Logger logger = LoggerFactory.getLogger(ManualCheckTaskManageImpl.class);
    @Resource
    private ManualCheckTaskService manualCheckTaskService;
    @Resource
    private ManualCheckTaskDetailService manualCheckTaskDetailService;
    @Resource
    private ManualCheckTaskDetailMapper manualCheckTaskDetailMapper;
    @Resource
    private ManualCheckTaskDetailService detailService;
    @Resource
    private ApplicationEventPublisher applicationEventPublisher;

    @Resource
    private ManualCheckTaskMapper manualCheckTaskMapper;

    /**
     * Returns 0L whatever happens; the status is written before the event is published, so the
     * event is raised only if updateWithTx returns without throwing.
     */
    @Override
    public Long manualCheckTaskBegin(ManualCheckTaskVO manualCheckTaskVO) {
        // The enum code is a string, so a non-numeric code would throw NumberFormatException here,
        // before anything is saved.
        manualCheckTaskVO.setTaskStatus(Integer.parseInt(ManualTaskEnum.Status.TASK_BEGINING.getCode()));
        manualCheckTaskService.updateWithTx(manualCheckTaskVO);
        applicationEventPublisher.publishEvent(new ManualCheckTaskBeginEvent(manualCheckTaskVO));
        return 0L;
    }



    /**
     * Builds the result from the detail service's base summation, then fills four list fields,
     * each holding at most one entry. Lists whose query returns null stay empty rather than null.
     */
    @Override
    public ManualCheckTaskSummationVO queryManualCheckTaskSummation(Long taskId) {
        ManualCheckTaskSummationVO resVo = detailService.queryManualCheckTaskSummation(taskId);
        ManualCheckTaskSummationVO abnormalAmountVo = detailService.getBillAmount(taskId);
        ManualCheckTaskSummationVO.BillSummation billSummation = new ManualCheckTaskSummationVO.BillSummation();
        // With no base summation, a new VO with four counts at zero is returned and the amount and
        // order queries are skipped, even when getBillAmount found data.
        if (resVo == null) {
            ManualCheckTaskSummationVO manualCheckTaskSummationVO = new ManualCheckTaskSummationVO();
            manualCheckTaskSummationVO.setAbnormalBillCount(0l);
            manualCheckTaskSummationVO.setNormalOrderCount(0l);
            manualCheckTaskSummationVO.setAbnormalOrderCount(0l);
            manualCheckTaskSummationVO.setRollInAbnormalOrderCount(0L);//转入异常数
            return manualCheckTaskSummationVO;
        }
        resVo.setBillSummation(new ArrayList<>());
        // Each amount is copied only when non-null. The BillSummation entry is still added when
        // both amounts are null, provided the amount VO itself exists.
        if (abnormalAmountVo != null) {
            if (abnormalAmountVo.getAbnormalBillPaidAmount()!=null) {
                billSummation.setAbnormalBillPaidAmount(abnormalAmountVo.getAbnormalBillPaidAmount());
            }
            if (abnormalAmountVo.getAbnormalBillIncomeAmount()!=null){
                billSummation.setAbnormalBillIncomeAmount(abnormalAmountVo.getAbnormalBillIncomeAmount());
            }
            resVo.getBillSummation().add(billSummation);
        }
        // One detail VO serves as the filter for all three order queries. Each setter below
        // overwrites the value used by the previous call, so the calls must run in this order.
        ManualCheckTaskDetailVO manualCheckTaskDetailVO = new ManualCheckTaskDetailVO();
        manualCheckTaskDetailVO.setTaskId(taskId);
        manualCheckTaskDetailVO.setOrderCheckStatus(ManualTaskEnum.TaskType.TASK_DETAIL_NORMOL.getCode());
        ReconciliationVueVO normalOrderSummaction = detailService.queryOrderSummation(manualCheckTaskDetailVO);
        resVo.setNormalOrderSummaction(new ArrayList<>());
        if (normalOrderSummaction != null) {
            resVo.getNormalOrderSummaction().add(normalOrderSummaction);
        }

        manualCheckTaskDetailVO.setOrderCheckStatus(ManualTaskEnum.TaskType.TASK_DETAIL_ABNORMOL.getCode());
        ReconciliationVueVO abNormalOrderSummaction = detailService.queryOrderSummation(manualCheckTaskDetailVO);
        resVo.setAbnormalOrderSummaction(new ArrayList<>());
        if (abNormalOrderSummaction != null) {
            resVo.getAbnormalOrderSummaction().add(abNormalOrderSummaction);
        }

        manualCheckTaskDetailVO.setOrderCheckStatus(ManualTaskEnum.TaskType.TASK_DETAIL_ABNORMOL.getCode());
        manualCheckTaskDetailVO.setOrderCheckStatus(ManualTaskEnum.TaskType.TASK_DETAIL_ABNORMOL.getCode());
        // The roll-in query keeps the abnormal status and also filters on a roll-in task id set to
        // the roll-type code.
        manualCheckTaskDetailVO.setRollInTaskId(ManualTaskEnum.RollType.TASK_DETAIL_ROLL.getCode());
        ReconciliationVueVO abNormalSummaction = detailService.queryRollInOrderSummation(manualCheckTaskDetailVO);
        resVo.setAbnormalRollInOrderSummaction(new ArrayList<>());
        if (abNormalSummaction != null) {
            resVo.getAbnormalRollInOrderSummaction().add(abNormalSummaction);
        }

        return resVo;
    }

    /**
     * Two writes happen here. First the selected details are updated in place as rolled out to the
     * receiving task. Then the same objects are reused as new rows under that task. Returns how
     * many details were moved.
     */
    @Override
    public Integer rollOutTaskDetail(RollOutTaskDetailVO rollOutTaskDetailVO) {
        List<ManualCheckTaskDetailVO> voList = new ArrayList<>();
        // A null rollOutAll counts as false, and then an explicit id list is required.
        if (rollOutTaskDetailVO.getRollOutAll() != null && rollOutTaskDetailVO.getRollOutAll()) {
            voList = manualCheckTaskDetailService.queryRollOutTaskDetailList(rollOutTaskDetailVO);
        } else {
            checkRollOutTaskDetailData(rollOutTaskDetailVO);
            voList = manualCheckTaskDetailService.list(new Q().in("id", rollOutTaskDetailVO.getWaitForRollOutIds()));
        }
        if (CollectionUtil.isEmpty(voList)) {
            throw OdyExceptionFactory.businessException("869605");
        }
        // Only the first detail's task is re-checked at the end. If details come from several
        // tasks, only that one task is re-evaluated.
        Long oldTaskID = voList.get(0).getTaskId();

        voList.forEach(item -> {
            item.setRollOutTaskId(rollOutTaskDetailVO.getRollInTaskId());
            item.setRollOutTaskUser(SessionHelper.getUsername());
            item.setOperatorDesc(rollOutTaskDetailVO.getOperatorDesc());
            item.setRollOutTaskTime(new Date());
            // Operator type 4 does not belong to the unfinished set in changeTaskStatus, so
            // rolled-out originals no longer keep their source task open.
            item.setOperatorType(ManualTaskEnum.TaskType.OPERATOR_TYPE_4.getCode());
        });

        // The batch update writes rollOutTaskId plus the four named fields by id. It must run
        // before the next loop, which clears the ids and roll-out fields on these same objects.
        manualCheckTaskDetailService.batchUpdateFieldsByIdWithTx(voList, "rollOutTaskId", new String[]{
                "rollOutTaskUser",
                "operatorDesc",
                "rollOutTaskTime",
                "operatorType"
        });
        voList.forEach(item -> {
            item.setRollInTaskId(item.getTaskId());//记录从哪个任务转出
            item.setRollOutTaskId(null);//清空转出的任务id
            item.setRollOutTaskTime(null);//清空转出时间
            item.setRollInTaskTime(new Date());
            item.setTaskId(rollOutTaskDetailVO.getRollInTaskId());//将转移到新的任务
            // With the id cleared, batchAddWithTx creates fresh rows instead of touching the
            // originals just updated.
            item.setId(null);//新生成 taskDetail 主键id
            item.setRollInTaskUser(SessionHelper.getUsername());
            item.setOperatorType(ManualTaskEnum.TaskType.OPERATOR_TYPE_1.getCode());
            item.setOperatorDesc(rollOutTaskDetailVO.getOperatorDesc());

        });
        manualCheckTaskDetailService.batchAddWithTx(voList);
        // Passing null makes changeTaskStatus load the source task by id.
        changeTaskStatus(null, oldTaskID);
        return voList.size();
    }

    /**
     * Counts the task's details whose operatorType is 1 or 3. Example: for details with types 4, 4
     * and 1 the count is 1, so it returns false and changes nothing. With a count of 0 it sets
     * status MANUAL_TASK_STATUS_3 and the finish time, updating only those two columns, and
     * returns true.
     */
    @Override
    public Boolean changeTaskStatus(ManualCheckTaskVO manualCheckTaskVO, Long taskId) {
        if (null == manualCheckTaskVO) {
            manualCheckTaskVO = manualCheckTaskService.get(new Q().eq("id", taskId));
        }
        List<Integer> unFinishStatus = new ArrayList<>();
        unFinishStatus.add(ManualTaskEnum.TaskType.OPERATOR_TYPE_1.getCode());
        unFinishStatus.add(ManualTaskEnum.TaskType.OPERATOR_TYPE_3.getCode());

        Integer count = manualCheckTaskDetailMapper.count(new Q().eq("taskId", manualCheckTaskVO.getId())
                .in("operatorType", unFinishStatus));
        logger.info("count: {}", count);
        if (count > 0) {
            return false;
        }
        manualCheckTaskVO.setTaskStatus(ReconciliationEnum.MANUAL_TASK_STATUS_3.getType());
        manualCheckTaskVO.setTaskFinishTime(new Date());
        manualCheckTaskMapper.update(new U(manualCheckTaskVO)
                .withUpdateFields("taskFinishTime", "taskStatus")
                .eq("id", manualCheckTaskVO.getId()));
        return true;
    }


    /**
     * Used only on the explicit-id path; a request with no ids fails with a business exception
     * before any query runs.
     */
    void checkRollOutTaskDetailData(RollOutTaskDetailVO rollOutTaskDetailVO) {
        if (CollectionUtil.isEmpty(rollOutTaskDetailVO.getWaitForRollOutIds())) {
            throw OdyExceptionFactory.businessException("869603");
        }
    }
}
