/*
 * Declares manual check task operations: starting a task, summing a task's details, rolling out
 * task details, and changing a task's status given a success count.
 */
package com.calvatro.finance.business.manage.fin;

import com.calvatro.finance.model.vo.fin.ManualCheckTaskSummationVO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskVO;
import com.calvatro.finance.model.vo.fin.RollOutTaskDetailVO;

import org.springframework.stereotype.Service;

@Service
public interface ManualCheckTaskManage {

    Long manualCheckTaskBegin(ManualCheckTaskVO manualCheckTaskVO);

    ManualCheckTaskSummationVO queryManualCheckTaskSummation(Long taskId);

    Integer rollOutTaskDetail(RollOutTaskDetailVO rollOutTaskDetailVO);

    Boolean changeTaskStatus(ManualCheckTaskVO manualCheckTaskVO, Long successCount);
}
