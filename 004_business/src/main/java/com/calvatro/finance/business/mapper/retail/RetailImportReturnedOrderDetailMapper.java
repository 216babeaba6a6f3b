/*
 * Mapper on BaseJdbcMapper typed on RetailImportReturnedOrderDetailPO, adding a bulk settlement
 * update.
 */
package com.calvatro.finance.business.mapper.retail;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.retail.RetailImportReturnedOrderDetailPO;
import org.apache.ibatis.annotations.Param;

import java.util.Date;
import java.util.Set;

/**
 * 零售退货明细 Mapper
 */
public interface RetailImportReturnedOrderDetailMapper extends BaseJdbcMapper<RetailImportReturnedOrderDetailPO, Long> {
    /**
     * Sets one status and time on all given ids; being a Set, the ids are distinct. Returns the
     * changed-row count.
     */
    int batchUpdateSettlementStatus(@Param("ids") Set<Long> ids, @Param("settlementStatus") Integer settlementStatus, @Param("settlementTime") Date settlementTime);
}
