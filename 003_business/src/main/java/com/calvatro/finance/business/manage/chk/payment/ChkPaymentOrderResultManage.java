/*
 * Declares the reconciliation-result operations: a paged query, separate re-check runs for
 * payments and refunds, and a manual finish of chosen results, with failures reported as
 * FinanceException.
 */
package com.calvatro.finance.business.manage.chk.payment;

import com.calvatro.finance.model.dto.chk.payment.ChkPaymentOrderResultDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.vo.chk.ChkPaymentOrderResultVO;
import com.calvatro.page.PageResult;

/**
 *
 * function:订单收款对账结果manage接口
 */
public interface ChkPaymentOrderResultManage {
    /**
     * 分页查询订单收款对账结果
     * @param queryDTO
     * @return
     */
    PageResult<ChkPaymentOrderResultVO> queryPage(ChkPaymentOrderResultDTO queryDTO) throws FinanceException;

    /**
     * 退款重新对账，操作数据库添加事务
     * @param paymentCheckResultDTO
     */
    void refundPaymentCheckWithTx(ChkPaymentOrderResultDTO paymentCheckResultDTO) throws FinanceException;

    /**
     * Returns an int count of result rows marked finished, so callers can tell how many of the
     * given ids matched.
     */
    int finishCheckByIdsWithTx(ChkPaymentOrderResultDTO inputDto) throws FinanceException;

    /**
     * 对账操作
     * @param paymentCheckResultDTO
     */
    void paymentCheckWithTx(ChkPaymentOrderResultDTO paymentCheckResultDTO) throws FinanceException;
}
