/*
 * MyBatis mapper for PlatformBookkeepingBusinessStaticsPO rows that adds a delete driven by a map
 * of conditions.
 */
package com.calvatro.finance.business.mapper.platform;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.po.platform.PlatformBookkeepingBusinessStaticsPO;

import java.util.Map;

public interface PlatformBookkeepingBusinessStaticsMapper extends BaseJdbcMapper<PlatformBookkeepingBusinessStaticsPO, Long>, BaseMapper<PlatformBookkeepingBusinessStaticsPO, Long> {
    /**
     * Returns the affected row count; the map is a bare parameter, so the SQL reads its keys
     * unprefixed.
     */
    @MethodLog
    int delByParams(Map<String, Object> delParams);
}
