/*
 * Declares the operations on merchant prepayment recharge vouchers and offline orders: paged and
 * single lookups, merchant account lookup, voucher detail, and the create, update, revoke,
 * audit-pass and audit-reject steps. The paged voucher list takes an export flag, and the voucher
 * export handler calls it with true to fetch each export page, so changing that method's paging or
 * filtering also changes export output. The methods ending in WithTx take the voucher DTO; of
 * these, only creation returns a value, the stored persistent object. Every method declares
 * Exception, so callers must handle or wrap failures.
 */
package com.calvatro.finance.business.manage.ar.so.voucher;

import com.calvatro.finance.model.ajax.OffinePayOrderReq;
import com.calvatro.finance.model.ajax.OfflinePayOrderRes;
import com.calvatro.finance.model.dto.ar.so.voucher.ArOfflineSoDTO;
import com.calvatro.finance.model.dto.ar.so.voucher.ArPaymentVoucherDTO;
import com.calvatro.finance.model.po.ar.so.voucher.ArPaymentVoucherPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

/**
 * Each query takes its filter as a DTO, and the two paged lists take that DTO wrapped in a
 * PagerRequestVO.
 */
public interface ArOffineSoPaymentVoucherManage {

    /**
     * 查询线下充值列表
     *
     * @param request
     */
    PageResult<ArOfflineSoDTO> queryArOffineOrderList(PagerRequestVO<ArOfflineSoDTO> request) throws Exception;

    /**
     * 查询线下订单
     *
     * @param voucherDTO
     */
    ArPaymentVoucherDTO queryArOffineOrder(ArPaymentVoucherDTO voucherDTO) throws Exception;

    /**
     * 查询商家预付款充值单列表
     *
     * @param request
     * @param isExport
     */
    PageResult<ArPaymentVoucherDTO> queryArPaymentVoucherList(PagerRequestVO<ArPaymentVoucherDTO> request, boolean isExport) throws Exception;


    /**
     * 查询商家账户信息
     *
     * @param paymentVoucherDTO
     */
    ArPaymentVoucherDTO queryMerchantAccountInfo(ArPaymentVoucherDTO paymentVoucherDTO) throws Exception;

    /**
     * 查询充值单明细
     *
     * @param offineReq
     */
    OfflinePayOrderRes queryArPaymentVoucherDetail(OffinePayOrderReq offineReq) throws Exception;

    /**
     * 新增商家预付款充值单
     *
     * @param paymentVoucherDTO
     */
    ArPaymentVoucherPO insertArPaymentVoucherWithTx(ArPaymentVoucherDTO paymentVoucherDTO) throws Exception;

    /**
     * 修改充值单
     *
     * @param paymentVoucherDTO
     */
    void updateArPaymentVoucherWithTx(ArPaymentVoucherDTO paymentVoucherDTO) throws Exception;

    /**
     * 撤销充值单
     *
     * @param paymentVoucherDTO
     * @throws Exception
     */
    void revokeArPaymentVoucherWithTx(ArPaymentVoucherDTO paymentVoucherDTO) throws Exception;

    /**
     * 审核充值单
     *
     * @param paymentVoucherDTO
     * @throws Exception
     */
    void auditArPaymentVoucherWithTx(ArPaymentVoucherDTO paymentVoucherDTO) throws Exception;

    /**
     * 审核不通过充值单
     *
     * @param paymentVoucherDTO
     * @throws Exception
     */
    void auditNotPassArPaymentVoucherWithTx(ArPaymentVoucherDTO paymentVoucherDTO) throws Exception;
}
