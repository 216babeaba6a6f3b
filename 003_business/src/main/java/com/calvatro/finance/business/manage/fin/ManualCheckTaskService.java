/*
 * Defines the operations on manual check tasks beyond the generic base service. It covers creating
 * a task and filling its details, either from an uploaded spreadsheet or from a prepared list,
 * plus paged task listing, status updates and task-map lookups.
 */
package com.calvatro.finance.business.manage.fin;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.fin.ManualCheckTaskCreateDTO;
import com.calvatro.finance.model.dto.fin.ManualCheckTaskDTO;
import com.calvatro.finance.model.dto.fin.TaskMapDTO;
import com.calvatro.finance.model.po.fin.ManualCheckTaskPO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskDetailVO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.data.task.DataTask;

import java.util.List;

public interface ManualCheckTaskService extends IBaseService<Long, ManualCheckTaskPO, IEntity, ManualCheckTaskVO, PageQueryArgs, QueryArgs> {

    /**
     * Creates the task, then adds one detail per order code found in the DTO's uploaded file.
     */
    void insertTaskDetailByImport(ManualCheckTaskCreateDTO manualCheckTaskCreateDTO) throws Exception;

    /**
     * Inserts the given details as they are; each must already carry its task id.
     */
    void insertTaskDetailByQuery(List<ManualCheckTaskDetailVO> manualCheckTaskDetailVOS);

    /**
     * 更新任务状态
     */
    void update(ManualCheckTaskDTO manualCheckTaskDTO);

    /**
     * Task-map lookup; see queryTaskMapWithTx for the variant documented as reading from the
     * primary store.
     */
    List<TaskMapDTO> queryTaskMap(ManualCheckTaskDTO manualCheckTaskDTO);

    /**
     * 用于分页查询手工对账任务列表
     */
    PageVO<ManualCheckTaskVO> queryTaskList(PageQueryArgs taskQueryDTO);

    /**
     * Returns the mapper's result for the insert; callers that need the new id read it from the
     * DTO.
     */
    Long insertTask(ManualCheckTaskCreateDTO manualCheckTaskCreateDTO);

    /**
     * Records the outcome of a DataTask import on the task with the given id.
     */
    void updateTaskByImport(DataTask dataTask, Long taskId);

    /**
     * 更新任务状态
     */
    void updateTaskStatus(ManualCheckTaskDTO manualCheckTaskDTO);

    /**
     * 查询时，强制从主库中查询
     */
    public List<TaskMapDTO> queryTaskMapWithTx(ManualCheckTaskDTO manualCheckTaskDTO);


}
