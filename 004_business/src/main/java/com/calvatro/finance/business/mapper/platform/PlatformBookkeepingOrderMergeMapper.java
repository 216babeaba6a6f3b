/*
 * MyBatis mapper for PlatformBookkeepingOrderMergePO rows. It looks up rows by merge key within a
 * bill month, reads a minimum id and lists rows from a condition map, and deletes rows by a
 * condition map.
 */
package com.calvatro.finance.business.mapper.platform;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.po.platform.PlatformBookkeepingOrderMergePO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface PlatformBookkeepingOrderMergeMapper extends BaseJdbcMapper<PlatformBookkeepingOrderMergePO, Long>, BaseMapper<PlatformBookkeepingOrderMergePO, Long> {
    /**
     * 获取第一笔单据信息
     *
     * @param mergeKeys
     * @param billMonth 账单时间
     * @return
     */
    @MethodLog
    List<PlatformBookkeepingOrderMergePO> getByMergeKeys(@Param("mergeKeys") List<String> mergeKeys, @Param("billMonth") Date billMonth);

    /**
     * The condition maps of this and the next two methods are bare parameters, so the SQL reads
     * their keys without a prefix.
     */
    @MethodLog
    Long selectMinIdByParams(Map<String, Object> params);

    @MethodLog
    List<PlatformBookkeepingOrderMergePO> listByParams(Map<String, Object> params);

    /**
     * Returns the affected row count.
     */
    @MethodLog
    int delByParams(Map<String, Object> delParams);
}
