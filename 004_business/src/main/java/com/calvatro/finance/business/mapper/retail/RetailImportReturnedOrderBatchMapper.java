/*
 * Declares MyBatis data-access operations for one persistent record type keyed by a Long id,
 * layered over the generic BaseJdbcMapper.
 */
package com.calvatro.finance.business.mapper.retail;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.retail.RetailImportReturnedOrderBatchPO;

public interface RetailImportReturnedOrderBatchMapper extends BaseJdbcMapper<RetailImportReturnedOrderBatchPO, Long> {
    /**
     * Each int result is the affected row count that MyBatis reports for the mapped statement.
     */
    int deleteByPrimaryKey(Long id);

    int insert(RetailImportReturnedOrderBatchPO record);

    int insertSelective(RetailImportReturnedOrderBatchPO record);

    /**
     * MyBatis yields null when no row matches the id.
     */
    RetailImportReturnedOrderBatchPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(RetailImportReturnedOrderBatchPO record);

    int updateByPrimaryKey(RetailImportReturnedOrderBatchPO record);
}
