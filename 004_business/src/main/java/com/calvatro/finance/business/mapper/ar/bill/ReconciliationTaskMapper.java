package com.calvatro.finance.business.mapper.ar.bill;


/**
 * 对账任务 Mapper
 */
public interface ReconciliationTaskMapper {
    // A new task id.
    Long selectTaskId();
}
