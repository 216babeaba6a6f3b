/*
 * Extends BaseJdbcMapper on B2bStoreCheckProjectConfigPO with an id lookup, a paged list and a
 * per-project listing of store configs.
 */
package com.calvatro.finance.business.mapper.b2b;

import com.github.pagehelper.Page;
import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.b2b.B2bCheckCommonQueryDTO;
import com.calvatro.finance.model.po.b2b.B2bStoreCheckProjectConfigPO;
import com.calvatro.finance.model.vo.b2b.B2bStoreCheckProjectConfigVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface B2bStoreCheckProjectConfigMapper extends BaseJdbcMapper<B2bStoreCheckProjectConfigPO, Long> {

    /**
     * Returns a boxed Long that is null when nothing matches the given project id, project type
     * and store id.
     */
    Long getByCheckProjectIdAndStoreId(@Param("checkProjectId") Long checkProjectId,@Param("checkProjectType") Integer checkProjectType,
                                    @Param("storeId") String storeId);

    /**
     * The Page return type lets PageHelper attach paging totals when a page was started before
     * this call.
     */
    Page<B2bStoreCheckProjectConfigPO> queryList(@Param("obj") B2bCheckCommonQueryDTO b2bCheckCommonQueryDTO);

    List<B2bStoreCheckProjectConfigVO> queryAllStoreConfigByProject(@Param("checkProjectId") Long checkProjectId, @Param("channelCode") String channelCode);
}
