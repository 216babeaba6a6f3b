/*
 * Declares creation, listing and code-keyed updates of task records, with the start and reset
 * operations returning the PO they write.
 */
package com.calvatro.finance.business.manage.common.task;

import com.calvatro.finance.model.dto.common.task.VmTaskDTO;
import com.calvatro.finance.model.po.common.task.VmTaskPO;

import java.util.List;

public interface VmTaskManage {

    void createTask(VmTaskPO vmTask)throws Exception;

    List<VmTaskDTO> queryTaskList(VmTaskDTO query) throws Exception;

    void updateTaskByCodeWithTx(VmTaskDTO update) throws Exception;

    VmTaskPO startTaskByCodeWithTx(VmTaskDTO update)throws Exception;

    VmTaskPO resetTaskByCodeWithTx(VmTaskDTO update)throws Exception;

    void updateVmTaskStatusByParamWithTx(VmTaskDTO update) throws Exception;
}
