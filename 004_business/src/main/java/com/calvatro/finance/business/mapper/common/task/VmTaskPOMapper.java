/*
 * Declares VM task storage operations: a PO insert, DTO-driven updates and a filtered list query,
 * and PO-driven start and reset calls.
 */
package com.calvatro.finance.business.mapper.common.task;

import com.calvatro.finance.model.dto.common.task.VmTaskDTO;
import com.calvatro.finance.model.po.common.task.VmTaskPO;

import java.util.List;

public interface VmTaskPOMapper {
    /**
     * Only insert returns a value; every other method here returns void or a list.
     */
    int insert(VmTaskPO record);

    /*
     * 更新任务
     * */
    void updateVmTaskByCode(VmTaskDTO record);

    /*
     * 修改任务状态
     * */
    void updateVmTaskStatusByParam(VmTaskDTO record);

    /*
     * 查询任务知否需要执行
     * */
    List<VmTaskDTO> selectVmTaskList(VmTaskDTO vmTaskDTO);

    /*
     * 开始任务
     * */
    void startTaskByCode(VmTaskPO vmTaskPO);

    /*
     * 重置
     * */
    void resetTaskByCode(VmTaskPO vmTaskPO);
}
