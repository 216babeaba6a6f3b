/*
 * Adds detail and summary cost queries, driven by a parameter map, to the generic
 * FinInventoryMwaCostPO base mapper.
 */
package com.calvatro.finance.business.mapper;

import com.github.pagehelper.Page;
import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.FinInventoryMwaCostPO;
import com.calvatro.finance.model.vo.FinInventoryMwaCostVO;

import java.util.Map;

public interface FinInventoryMwaCostMapper extends BaseJdbcMapper<FinInventoryMwaCostPO, Long> {

    /**
     * Returns a PageHelper Page, which holds the rows and can also carry the total count.
     */
    Page<FinInventoryMwaCostVO> listPage(Map<String, Object> params);

    /**
     * Returns a single VO, not a list.
     */
    FinInventoryMwaCostVO querySummaryFinInventoryMwaCostInfo(Map<String, Object> params);

    Page<FinInventoryMwaCostVO> listSummaryPage(Map<String, Object> params);
}
