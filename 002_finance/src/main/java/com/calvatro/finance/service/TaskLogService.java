/*
 * Declares task-log bookkeeping over TaskLogPO records with Long ids, on top of the shared base
 * service contract. Creating, finishing and existence checks each come in two forms. The older
 * forms are marked deprecated and take loose arguments. The newer forms take TaskLogDTO,
 * TaskLogKeyDTO or TaskLogPO objects, so new callers should use those.
 */
package com.calvatro.finance.service;

import com.calvatro.exception.BusinessException;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.TaskLogDTO;
import com.calvatro.finance.model.dto.channel.TaskLogKeyDTO;
import com.calvatro.finance.model.enums.TaskLogTypeEnum;
import com.calvatro.finance.model.po.TaskLogPO;
import com.calvatro.finance.model.vo.TaskLogVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface TaskLogService extends IBaseService<Long, TaskLogPO, IEntity, TaskLogVO, PageQueryArgs, QueryArgs> {

    String buildKey(TaskLogKeyDTO logKey);

    @Deprecated
    @MethodLog
    Long initTaskLog(String type, String bizId, Integer successStatus, Integer runStatus, String failedStatus, String operId, String operName, Date operDate, String operCode, String remark);

    TaskLogPO initTaskLog(TaskLogDTO initDTO);

    /**
     * Declares the checked BusinessException, so every caller must handle a failed lock as a
     * business error.
     */
    @MethodLog
    TaskLogPO lock(TaskLogDTO initDTO) throws BusinessException;

    @Deprecated
    @MethodLog
    void updateTaskLogStatus(String bizCode, Integer taskStatus, Long tempId);

    @Deprecated
    @MethodLog
    int finishTask(Date currentDate, Integer taskStatus, String message);

    @MethodLog
    int finishTask(TaskLogPO logPO);

    @Deprecated
    @MethodLog
    Boolean exists(Date queryDate, Date nowDate, Integer officialSaleBillSettle, Integer integer, String bizCode);

    Boolean exists(TaskLogKeyDTO key);

    /**
     * Checks many ids in one call and returns a map keyed by the given ids, with a Boolean for
     * each entry.
     */
    Map<Long, Boolean> exists(String bizCode, List<Long> ids, TaskLogTypeEnum taskLogTypeEnum);
}
