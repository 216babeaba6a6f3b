/*
 * MyBatis mapper for PlatformBookkeepingPO rows that adds one map-driven delete to the inherited
 * operations.
 */
package com.calvatro.finance.business.mapper.platform;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.po.platform.PlatformBookkeepingPO;

import java.util.Map;

public interface PlatformBookkeepingMapper extends BaseJdbcMapper<PlatformBookkeepingPO, Long>, BaseMapper<PlatformBookkeepingPO, Long> {
    /**
     * Returns the affected row count; the SQL reads the map keys without a prefix.
     */
    @MethodLog
    int delByParams(Map<String, Object> delParams);
}
