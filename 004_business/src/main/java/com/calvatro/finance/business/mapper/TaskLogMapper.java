/*
 * Combines two generic base mappers, both typed on TaskLogPO with Long keys, with no additions.
 */
package com.calvatro.finance.business.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.po.TaskLogPO;

public interface TaskLogMapper extends BaseJdbcMapper<TaskLogPO, Long>, BaseMapper<TaskLogPO, Long> {

}
