/*
 * Records task runs as TaskLogPO rows. Each row carries a task key made from the task type plus
 * either channel and store, or payment type and merchant account. lock and initTaskLog validate
 * the key fields and insert a DOING row with a fresh sequence code. lock first refuses when a
 * DOING row with a conflicting key already started today. A run is closed with finishTask, which
 * writes the final status and end time by code. The exists overloads answer whether a conflicting
 * run is in progress, either for one key or for each store of a channel.
 */
package com.calvatro.finance.service.impl;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.ObjectUtil;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.exception.BusinessException;
import com.calvatro.finance.business.mapper.TaskLogMapper;
import com.calvatro.finance.model.common.DateUtil;
import com.calvatro.finance.model.dto.channel.TaskLogDTO;
import com.calvatro.finance.model.dto.channel.TaskLogKeyDTO;
import com.calvatro.finance.model.enums.TaskLogTypeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.TaskLogPO;
import com.calvatro.finance.model.vo.TaskLogVO;
import com.calvatro.finance.service.TaskLogService;
import com.calvatro.finance.utils.SequenceUtil;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.U;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.project.support.session.SessionHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class TaskLogServiceImpl extends OdyEntityService<TaskLogPO, TaskLogVO, PageQueryArgs, QueryArgs, TaskLogMapper>
        implements TaskLogService {
    @Resource
    private TaskLogMapper taskLogMapper;

    @Override
    protected TaskLogMapper getMapper() {
        return taskLogMapper;
    }

    @Override
    public String buildKey(TaskLogKeyDTO taskLogKeyDTO) {
        if (TaskLogTypeEnum.CHANNEL_B2C_CHECK.getKey().equals(taskLogKeyDTO.getType())) {
            return StringUtils.join(new Object[]{taskLogKeyDTO.getType(), taskLogKeyDTO.getChannelCode(), taskLogKeyDTO.getStoreId()}, '_');
        }
        return StringUtils.join(new Object[]{taskLogKeyDTO.getType(), taskLogKeyDTO.getPaymentType(), taskLogKeyDTO.getMerchantAccountNo()}, '_');
    }

    /**
     * 初始化并插入TaskLogPO
     */
    @Override
    @Deprecated
    public Long initTaskLog(String code, String parentCode, Integer Type, Integer status, String taskKey, String name, String content, Date startTime, String thirdOperator, String remark) {
        // A blank code is replaced by a new sequence number. A blank parentCode defaults to the
        // row's own code, making the row a root. Returns the id from addWithTx.
        TaskLogPO taskLogPO = new TaskLogPO();
        if (StringUtil.isBlank(code)) {
            code = SequenceUtil.getSeqNo("TASK_LOG_CODE", "");
        }
        taskLogPO.setCode(code);
        if (StringUtil.isBlank(parentCode)) {
            parentCode = code;
        }
        taskLogPO.setParentCode(parentCode);
        taskLogPO.setType(Type);
        taskLogPO.setStatus(status);
        taskLogPO.setTaskKey(taskKey);
        taskLogPO.setName(name);
        taskLogPO.setContent(content);
        taskLogPO.setThirdOperator(thirdOperator);
        taskLogPO.setStatus(status);
        taskLogPO.setStartTime(startTime);
        taskLogPO.setRemark(remark);
        taskLogPO.setCompanyId(SystemContext.getCompanyId());
        return this.addWithTx(taskLogPO);
    }

    /**
     * 初始化并插入TaskLogPO
     */
    @Override
    public TaskLogPO initTaskLog(TaskLogDTO taskLogDTO) {
        TaskLogKeyDTO taskLogKeyDTO = validateTaskLogKeyDTO(taskLogDTO);
        if (taskLogKeyDTO == null) {
            return null;
        }
        // Unlike lock, this inserts without checking for a running task with the same key.
        return addTaskLog(taskLogDTO);
    }

    /**
     * Every row gets a new sequence code, status DOING and a start time of now. The operator falls
     * back to the session username and then to "", and a null remark becomes "". The id from
     * addWithTx is set back on the PO so the caller can later pass it to finishTask.
     */
    private TaskLogPO addTaskLog(TaskLogDTO taskLogDTO) {
        TaskLogKeyDTO taskLogKeyDTO = taskLogDTO.getTaskLogKeyDTO();
        String buildKey = this.buildKey(taskLogKeyDTO);
        TaskLogPO initTaskLogPO = new TaskLogPO();
        String code = SequenceUtil.getSeqNo("TASK_LOG_CODE", "");
        initTaskLogPO.setCode(code);
        String parentCode = taskLogDTO.getParentCode();
        if (ObjectUtil.isEmpty(parentCode)) {
            parentCode = code;
        }
        initTaskLogPO.setParentCode(parentCode);
        initTaskLogPO.setType(taskLogKeyDTO.getType());
        initTaskLogPO.setTaskKey(buildKey);
        initTaskLogPO.setName(taskLogDTO.getName());
        initTaskLogPO.setContent(taskLogDTO.getContent());
        initTaskLogPO.setThirdOperator(taskLogDTO.getThirdOperator());
        initTaskLogPO.setRemark(taskLogDTO.getRemark());
        if (ObjectUtil.isEmpty(taskLogDTO.getThirdOperator())) {
            initTaskLogPO.setThirdOperator(SessionHelper.getUsername());
        }
        if (ObjectUtil.isEmpty(initTaskLogPO.getThirdOperator())) {
            initTaskLogPO.setThirdOperator("");
        }
        initTaskLogPO.setStatus(TaskStatusEnum.DOING.getKey());
        initTaskLogPO.setStartTime(new Date());
        if (ObjectUtil.isEmpty(taskLogDTO.getRemark())) {
            initTaskLogPO.setRemark("");
        }
        initTaskLogPO.setCompanyId(SystemContext.getCompanyId());
        Long id = this.addWithTx(initTaskLogPO);
        initTaskLogPO.setId(id);
        return initTaskLogPO;
    }

    /**
     * Hutool Assert throws IllegalArgumentException when a check fails. CHANNEL_B2C_CHECK needs a
     * non-blank channel code and PLATFORM_PAYMENT_CHECK a non-null payment type. Other types only
     * need the type.
     */
    private TaskLogKeyDTO validateTaskLogKeyDTO(TaskLogDTO taskLogDTO) {
        TaskLogKeyDTO taskLogKeyDTO = taskLogDTO.getTaskLogKeyDTO();
        Assert.notNull(taskLogKeyDTO, "请传入参数");
        Assert.notNull(taskLogKeyDTO.getType(), "请传入任务类型");
        if (TaskLogTypeEnum.CHANNEL_B2C_CHECK.getKey().equals(taskLogKeyDTO.getType())) {
            Assert.notBlank(taskLogKeyDTO.getChannelCode(),"请传入任务类型");
        } else if (TaskLogTypeEnum.PLATFORM_PAYMENT_CHECK.getKey().equals(taskLogKeyDTO.getType())) {
            Assert.notNull(taskLogKeyDTO.getPaymentType(), "请传入任务类型");
        }
        return taskLogKeyDTO;
    }

    /**
     * 加锁
     */
    @Override
    public synchronized TaskLogPO lock(TaskLogDTO taskLogDTO) throws BusinessException {
        TaskLogKeyDTO taskLogKeyDTO = validateTaskLogKeyDTO(taskLogDTO);
        if (taskLogKeyDTO == null) {
            return null;
        }
        String buildKey = this.buildKey(taskLogKeyDTO);
        // Looks for a DOING row of this type that started on or after the start of today and whose
        // key conflicts, using the key rules in exists. A match throws VisibleException instead of
        // inserting.
        boolean existsFlag = this.exists(new Date(), null, taskLogKeyDTO.getType(),TaskStatusEnum.DOING.getKey(), buildKey);
        if (existsFlag) {
            logger.warn("存在执行中的任务");
            throw new VisibleException("存在执行中的任务");
        }
        return addTaskLog(taskLogDTO);
    }

    /**
     * 更新 状态、结束时间、耗时
     */
    @Override
    @Deprecated
    public void updateTaskLogStatus(String code, Integer status, Long takeUpTime) {
        // Updates every row with this code. The remark is overwritten with "耗时：" followed by
        // takeUpTime.
        TaskLogPO taskLogPO = new TaskLogPO();
        taskLogPO.setStatus(status);
        taskLogPO.setEndTime(new Date());
        taskLogPO.setUpdateTime(new Date());
        taskLogPO.setRemark("耗时：" + takeUpTime);
        UpdateParam updateParam = new U(taskLogPO, true);
        updateParam.eq("code", code);
        taskLogMapper.update(updateParam);
    }

    /**
     * 结束任务状态
     */
    @Override
    @Deprecated
    public int finishTask(Date startDate, Integer type, String taskKey) {
        // Marks every DOING row with this type and key that started at or after startDate as
        // SUCCESS, and returns the number of rows updated.
        TaskLogPO taskLogPO = new TaskLogPO();
        taskLogPO.setStatus(TaskStatusEnum.SUCCESS.getKey());
        taskLogPO.setEndTime(new Date());
        taskLogPO.setUpdateTime(new Date());
        UpdateParam updateParam = new U(taskLogPO, true);
        updateParam.gte("startTime", startDate);
        updateParam.eq("type", type);
        updateParam.eq("taskKey", taskKey);
        updateParam.eq("status", TaskStatusEnum.DOING.getKey());
        return taskLogMapper.update(updateParam);
    }

    /**
     * 结束任务状态
     */
    @Override
    public int finishTask(TaskLogPO taskLogPO) {
        // Returns 0 without writing when code or status is missing. withUpdateFields limits the
        // written columns to status, end time, update-user fields and update time, so other values
        // on the passed PO are not saved.
        if (ObjectUtil.isEmpty(taskLogPO.getCode())) {
            logger.warn("请传入任务code");
            return 0;
        }
        if (ObjectUtil.isEmpty(taskLogPO.getStatus())) {
            logger.warn("请传入任务状态");
            return 0;
        }
        taskLogPO.setEndTime(new Date());
        taskLogPO.setUpdateTime(new Date());
        UpdateParam updateParam = new U(taskLogPO, true).withUpdateFields("status", "endTime", "updateUserid", "updateUsername", "updateTime");
        updateParam.eq("code", taskLogPO.getCode());
        return taskLogMapper.update(updateParam);
    }


    /**
     * 查询条件：start≤ x ≤ end
     */
    @Override
    @Deprecated
    public Boolean exists(Date startTime, Date endTime, Integer type, Integer status, String taskKey) {
        // Both dates are cut to the start of their day, so a startTime of any moment today matches
        // rows started since midnight.
        QueryParam q = new Q();
        if (!ObjectUtils.isEmpty(startTime)) {
            q.gte("startTime", DateUtil.dayStart(startTime));
        }
        if (!ObjectUtils.isEmpty(endTime)) {
            q.lte("endTime", DateUtil.dayStart(endTime));
        }
        if (!ObjectUtils.isEmpty(type)) {
            q.eq("type", type);
        }
        if (!ObjectUtils.isEmpty(status)) {
            q.eq("status", status);
        }
        if (!ObjectUtils.isEmpty(taskKey)) {
            String[] taskKeyArr = taskKey.split("_");
            // Worked example: a store key "<type>_C1_5" has three parts, so it matches itself or
            // the channel-wide "<type>_C1_". A channel-wide key "<type>_C1_" splits into two
            // parts, because trailing empty strings are dropped, so it prefix-matches every store
            // of C1.
            if (TaskLogTypeEnum.CHANNEL_B2C_CHECK.getKey().equals(type) ||
                    TaskLogTypeEnum.PLATFORM_PAYMENT_CHECK.getKey().equals(type)) {
                if (taskKey.split("_").length == 3) {
                    q.and().leftBracket()
                            .eq("taskKey", taskKey)
                            .or()
                            .eq("taskKey", taskKeyArr[0] + "_" + taskKeyArr[1] + "_")
                            .rightBracket();
                } else {
                    //起始于
                    q.likePrefix("taskKey", taskKeyArr[0] + "_" + taskKeyArr[1] + "_");
                }
            } else {
                q.eq("taskKey",taskKey);
            }
        }
        return this.exists(q);
    }

    @Override
    public Boolean exists(TaskLogKeyDTO taskLogKeyDTO) {
        String key = this.buildKey(taskLogKeyDTO);
        return this.exists(new Date(), null, taskLogKeyDTO.getType(), TaskStatusEnum.DOING.getKey(), key);
    }

    @Override
    public Map<Long, Boolean> exists(String channelCode, List<Long> storeIds, TaskLogTypeEnum taskLogTypeEnum) {
        Map<Long, Boolean> result = new HashMap<>();
        storeIds.forEach(storeId -> {
            result.put(storeId, true);
        });
        QueryParam q = new Q();
        q.gte("startTime", DateUtil.dayStart(new Date()));
        q.eq("type", taskLogTypeEnum.getKey());
        q.eq("status", TaskStatusEnum.DOING.getKey());
        q.eq("taskKey", taskLogTypeEnum.getKey() + "_" + channelCode + "_");
        boolean flag = this.exists(q);
        if (flag) {
            storeIds.forEach(storeId -> {
                result.put(storeId, false);
            });
            return result;
        }

        QueryParam storeIdsQ = new Q();
        storeIdsQ.gte("startTime", DateUtil.dayStart(new Date()));
        storeIdsQ.eq("type", taskLogTypeEnum.getKey());
        storeIdsQ.eq("status", TaskStatusEnum.DOING.getKey());
        storeIdsQ.in("taskKey", storeIds.stream().map(storeId -> taskLogTypeEnum.getKey() + "_" + channelCode + "_" + storeId).collect(Collectors.toList()));
        List<TaskLogPO> taskLogPOS = this.taskLogMapper.list(storeIdsQ);
        taskLogPOS.forEach(taskLogPO -> {
            // The store id is read from the third part of the key, the part buildKey fills with
            // the store id.
            result.put(Long.valueOf(taskLogPO.getTaskKey().split("_")[2]),false);
        });
        return result;
    }


}
