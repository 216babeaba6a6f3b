/*
 * Purchase settlement bills on BaseJdbcMapper: paged reads, the latest bill for a business,
 * company and refund price type, and a count by status. It also returns the top voucher number
 * within a month, and has an update named for the max month.
 */
package com.calvatro.finance.business.mapper.erp.purchase;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseCommonQueryDTO;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseSettlementBillPO;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * 采购结算账单 Mapper
 */
public interface ErpPurchaseSettlementBillMapper extends BaseJdbcMapper<ErpPurchaseSettlementBillPO, Long> {
    List<ErpPurchaseSettlementBillPO> selectPage(ErpPurchaseCommonQueryDTO query);

    // The bill with the latest period for the business, company and refund price type.
    ErpPurchaseSettlementBillPO selectLastOne(@Param("bookkeepingBusiness") Integer bookkeepingBusiness, @Param("bookkeepingCompanyId") Long bookkeepingCompanyId, @Param("refundPriceType") Integer refundPriceType);

    Integer countStatus(@Param("status") Integer status);

    /**
     * Takes the month's first and last day as strings and returns the largest voucher number
     * between them as text.
     */
    String getMaxVoucherNo(@Param("firstDayOfMonth") String firstDayOfMonth, @Param("lastDayOfMonth") String lastDayOfMonth);

    int updateMaxMonth(ErpPurchaseSettlementBillPO record);
}
