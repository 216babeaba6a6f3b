package com.calvatro.finance.business.mapper.retail;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.retail.RetailTaskPO;

import java.util.Date;

/**
 * 零售任务 Mapper
 */
public interface RetailTaskMapper extends BaseJdbcMapper<RetailTaskPO, Long> {
    // Marks the tasks started before the date as finished.
    int finishTask(Date startDate);
}
