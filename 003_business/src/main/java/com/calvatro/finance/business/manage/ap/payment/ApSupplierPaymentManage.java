/*
 * Declares the service contract for supplier payment orders and their detail lines. Orders can be
 * saved, updated, have their remark updated, and be deleted. They can be read as a list, singly,
 * by code or a page at a time. Detail lines can be read as a list, a page at a time, or joined
 * with fee bills or statements. The remaining methods move an order through confirm-to-pay,
 * confirm-to-submit, and audit pass or fail.
 */
package com.calvatro.finance.business.manage.ap.payment;

import com.calvatro.finance.model.dto.ap.payment.ApSupplierPaymentDTO;
import com.calvatro.finance.model.dto.ap.payment.ApSupplierPaymentDetailDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.List;

/**
 * Paged queries take a PagerRequestVO wrapping the criteria DTO, and the plain queries take the
 * DTO directly.
 */
public interface ApSupplierPaymentManage {

    //保存付款单
    void saveApSupplierPaymentWithTx(ApSupplierPaymentDTO apSupplierPaymentDTO) throws Exception;

    //删除付款单
    void deleteApSupplierPaymentWithTx(ApSupplierPaymentDTO apSupplierPaymentCriteria) throws Exception;

    //查询付款单
    List<ApSupplierPaymentDTO> queryApSupplierPayments(ApSupplierPaymentDTO apSupplierPaymentDTO) throws Exception;

    //单个付款单查询
    ApSupplierPaymentDTO queryApSupplierPayment(ApSupplierPaymentDTO apSupplierPaymentCriteria) throws Exception;

    //根据付款单编码查询
    ApSupplierPaymentDTO queryApSupplierPaymentByCode(String paymentCode);

    //查询付款单 - 带分页
    PageResult<ApSupplierPaymentDTO> queryApSupplierPaymentList(PagerRequestVO<ApSupplierPaymentDTO> pagerCriteria) throws Exception;

    //查询付款单项
    List<ApSupplierPaymentDetailDTO> queryApSupplierPaymentDetails(ApSupplierPaymentDetailDTO apSupplierPaymentDetailCriteria) throws Exception;

    //查询付款单项 - 带分页
    PageResult<ApSupplierPaymentDetailDTO> queryApSupplierPaymentDetailList(PagerRequestVO<ApSupplierPaymentDetailDTO> pagerCriteria) throws Exception;

    /**
     * Unlike the statement variant below, this fee-bill variant declares no checked exception.
     */
    List<ApSupplierPaymentDetailDTO> queryApSupplierPaymentDetailWithFeeBill(ApSupplierPaymentDetailDTO apSupplierPaymentDetailCriteria);

    List<ApSupplierPaymentDetailDTO> queryApSupplierPaymentDetailWithStm(ApSupplierPaymentDetailDTO apSupplierPaymentDetailCriteria) throws Exception;

    //更新付款单
    void updateApSupplierPaymentWithTx(ApSupplierPaymentDTO paymentCriteria) throws Exception;

    /**
     * Separate from updateApSupplierPaymentWithTx, this method takes the same payment DTO.
     */
    void updatePaymentRemarkWithTx(ApSupplierPaymentDTO paymentCriteria) throws Exception;

    /**
     * The two confirm methods take the whole payment DTO as criteria and may throw any checked
     * Exception.
     */
    void confirmToPayWithTx(ApSupplierPaymentDTO paymentCriteria) throws Exception;

    void confirmToSubmitWithTx(ApSupplierPaymentDTO paymentCriteria) throws Exception;

    /**
     * The two audit methods declare only FinanceException and, unlike the other write methods,
     * have no WithTx suffix.
     */
    void auditApSupplierPayment(ApSupplierPaymentDTO paymentCriteria) throws FinanceException;

    void auditNoPassApSupplierPayment(ApSupplierPaymentDTO paymentCriteria) throws FinanceException;

}
