/*
 * Manual reconciliation tasks on BaseJdbcMapper. It lists tasks by a map of filters and reads a
 * task map. Its writes create a task, update its counts and status, and stamp data from an import.
 */
package com.calvatro.finance.business.mapper.fin;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.fin.ManualCheckTaskCreateDTO;
import com.calvatro.finance.model.dto.fin.ManualCheckTaskDTO;
import com.calvatro.finance.model.dto.fin.TaskMapDTO;
import com.calvatro.finance.model.po.fin.ManualCheckTaskPO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskVO;
import com.calvatro.project.support.data.task.DataTask;
import org.apache.ibatis.annotations.Param;

import java.util.List;
import java.util.Map;

/**
 * 手工对账任务 Mapper
 */
public interface ManualCheckTaskMapper extends BaseJdbcMapper<ManualCheckTaskPO, Long> {
    List<ManualCheckTaskVO> queryTaskList(Map<String, Object> filters);

    List<TaskMapDTO> queryTaskMapWithTx(ManualCheckTaskDTO query);

    Long insertTaskWithTx(ManualCheckTaskCreateDTO record);

    int updateCountWithTx(ManualCheckTaskCreateDTO record);

    int updateTaskStatusWithTx(ManualCheckTaskDTO record);

    int updateTaskByImportWithTx(@Param("dataTask") DataTask dataTask, @Param("taskId") Long taskId);
}
