/*
 * Config-log records (SysConfigLogPO, Long key) take their operations from BaseJdbcMapper, and add
 * one update.
 */
package com.calvatro.finance.business.mapper.common;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.common.SysConfigLogPO;

import org.apache.ibatis.annotations.Param;

public interface SysConfigLogMapper extends BaseJdbcMapper<SysConfigLogPO, Long> {
    void updateSysConfigLimit(@Param("po") SysConfigLogPO po);

}
