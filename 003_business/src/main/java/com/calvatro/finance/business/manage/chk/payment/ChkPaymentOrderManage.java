/*
 * Declares operations on order-payment records and the bills they are checked against. These cover
 * batch inserts of ChkPaymentOrderPO and ChkPaymentOrderBillPO lists, a paged query and unpaged
 * queries. A family of methods takes a PopBillVO, sometimes with bill dates, a merchant id and a
 * gateway, to load channel statements.
 */
package com.calvatro.finance.business.manage.chk.payment;

import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.WxBillingDetailsPO;
import com.calvatro.finance.model.po.chk.payment.ChkPaymentOrderBillPO;
import com.calvatro.finance.model.po.chk.payment.ChkPaymentOrderPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.PopBillVO;
import com.calvatro.finance.model.vo.chk.ChkPaymentOrderVO;

import java.sql.SQLException;
import java.util.List;

public interface ChkPaymentOrderManage {
    /**
     * 批量保存订单收款明细表
     *
     * @param paymentOrderList
     */
    void insertPaymentOrderWithTx(List<ChkPaymentOrderPO> paymentOrderList) throws FinanceException, SQLException;

    /**
     * 批量保存收款账单
     *
     * @param paymentBillList
     */
    void insertPaymentBillWithTx(List<ChkPaymentOrderBillPO> paymentBillList) throws FinanceException, SQLException;

    /**
     * 分页查询订单收款信息
     *
     * @param orderVOPagerRequestVO
     * @return
     */
    PagerResponseVO<ChkPaymentOrderVO> queryPaymentOrderList(PagerRequestVO<ChkPaymentOrderVO> orderVOPagerRequestVO) throws Exception;

    /**
     * Overload without paging: the PO is the filter and the answer is a plain list with no total
     * count.
     */
    List<ChkPaymentOrderPO> queryPaymentOrderList(ChkPaymentOrderPO orderPO) throws FinanceException, SQLException;

    /**
     * Returns only a flag for a payment code and merchant name pair; callers that need the rows
     * use the list queries.
     */
    boolean isOrderReceipt(String paymentCode, String merchantName) throws FinanceException, SQLException;

    List<ChkPaymentOrderBillPO> queryBillList(ChkPaymentOrderBillPO billPO) throws FinanceException, SQLException;

    void aliPaySatementInfo(PopBillVO popBillVO)  throws Exception;

    /**
     * Unlike the void statement methods, this one hands the loaded WxBillingDetailsPO rows back to
     * the caller.
     */
    List<WxBillingDetailsPO> wxPaySatement(PopBillVO popBillVO) throws Exception;

    /**
     * The total amount comes in as a String, next to a numeric merchant id and gateway code.
     */
    void wxPayStatement(PopBillVO popBillVO,String totalAmt,Long merchantId,Integer gateway)throws  Exception;

    void queryPaySatementInfo(PopBillVO popBillVO, String startBillDate, String endDate) throws Exception;


    void queryAllZfbPaySatementInfo(PopBillVO popBillVO) throws Exception;

    void queryAllWxPaySatementInfo(PopBillVO popBillVO) throws Exception;

    /**
     * This overload and the next narrow the PopBillVO-only form above, first by a bill date and
     * then also by merchant id and gateway.
     */
    void queryAllZfbPaySatementInfo(PopBillVO popBillVO, String billDate) throws Exception;

    void queryAllZfbPayStatementInfo(PopBillVO popBillVO, String billDate, Long merchantId, Integer gateWay) throws Exception;

    void queryAllWxPaySatementInfo(PopBillVO popBillVO, String billDate) throws Exception;
}
