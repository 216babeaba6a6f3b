/*
 * Wraps VmTaskPOMapper for task records. Start and reset require a task code and build a fresh PO
 * holding that code, a target status and the current time. They pass that PO to a dedicated mapper
 * statement and return the same PO rather than a row read back. The other updates and the list
 * query hand the caller's DTO straight to the mapper without checks.
 */
package com.calvatro.finance.business.manage.common.task;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.mapper.common.task.VmTaskPOMapper;
import com.calvatro.finance.model.constant.BusinessConst;
import com.calvatro.finance.model.dto.common.task.VmTaskDTO;
import com.calvatro.finance.model.po.common.task.VmTaskPO;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VmTaskManageImpl implements VmTaskManage {

    @Autowired
    private VmTaskPOMapper vmTaskMapper;

    @Override
    public List<VmTaskDTO> queryTaskList(VmTaskDTO query) throws Exception {
        List<VmTaskDTO> resultList = vmTaskMapper.selectVmTaskList(query);
        return resultList;
    }

    @Override
    public VmTaskPO startTaskByCodeWithTx(VmTaskDTO update)throws Exception {
        if(update == null || update.getTaskCode() == null ){
            throw OdyExceptionFactory.businessException("060045");
        }
        VmTaskPO updatePo = new VmTaskPO();
        updatePo.setTaskCode(update.getTaskCode());
        // Start moves the task to WAIT_RUNNING; reset, below, moves it to FINISH instead.
        updatePo.setTaskStatus(BusinessConst.TaskStatus.WAIT_RUNNING);
        updatePo.setUpdateTime(new Date());
        vmTaskMapper.startTaskByCode(updatePo);
        return updatePo;
    }

    @Override
    public VmTaskPO resetTaskByCodeWithTx(VmTaskDTO update)throws Exception {
        if(update == null || update.getTaskCode() == null ){
            throw OdyExceptionFactory.businessException("060028");
        }
        VmTaskPO updatePo = new VmTaskPO();
        updatePo.setTaskCode(update.getTaskCode());
        updatePo.setTaskStatus(BusinessConst.TaskStatus.FINISH);
        updatePo.setUpdateTime(new Date());
        vmTaskMapper.resetTaskByCode(updatePo);
        return updatePo;
    }

    @Override
    public void updateTaskByCodeWithTx(VmTaskDTO update) throws Exception {
        // No validation happens here; which columns change is decided by the mapper statement.
        vmTaskMapper.updateVmTaskByCode(update);
    }

    @Override
    public void updateVmTaskStatusByParamWithTx(VmTaskDTO update) throws Exception {
        vmTaskMapper.updateVmTaskStatusByParam(update);
    }

    @Override
    public void createTask(VmTaskPO vmTask)throws Exception {
        // Both the root merchant id and the task code must be present before the insert; a missing
        // one raises the business exception.
        if(vmTask==null ||vmTask.getRootMerchantId()==null || vmTask.getTaskCode() ==null){
            throw OdyExceptionFactory.businessException("060028");
        }
        vmTaskMapper.insert(vmTask);
    }
}
