/*
 * MyBatis mapper over retail OMS business bills. It adds a query for the largest id and a batch
 * settlement update.
 */
package com.calvatro.finance.business.mapper.retail;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.retail.RetailOmsBusinessBillPO;
import org.apache.ibatis.annotations.Param;

import java.util.Date;
import java.util.Set;

/**
 * 零售 OMS 业务账单 Mapper
 */
public interface RetailOmsBusinessBillMapper extends BaseJdbcMapper<RetailOmsBusinessBillPO, Long> {
    /**
     * The boxed Long lets a null result through, and callers have to handle it.
     */
    Long selectMaxId();

    int batchUpdateSettlementStatus(@Param("ids") Set<Long> ids, @Param("settlementStatus") Integer settlementStatus, @Param("settlementTime") Date settlementTime);
}
