/*
 * Declares the store payment report operations: a paged query that returns payment detail rows for
 * a PagerRequestVO filter, and a summary query that returns the paid-amount total wrapped in the
 * same DTO type.
 */
package com.calvatro.finance.business.manage.stm.store.paymentDailyReport;

import com.calvatro.finance.model.dto.stm.store.StmStorePaymentDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

public interface StmStorePaymentReportManage {
    /**
     * 查询结算单-交款单明细导出列表
     * @param pagerRequest
     * @return
     */
    PageResult queryStorePaymentList(PagerRequestVO<StmStorePaymentDTO> pagerRequest);

    /**
     * 统计实收金额总和
     * @param stmStorePayment
     * @return
     */
    StmStorePaymentDTO sumPaymentAmt(StmStorePaymentDTO stmStorePayment);
}
