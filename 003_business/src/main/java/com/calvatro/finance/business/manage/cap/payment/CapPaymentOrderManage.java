package com.calvatro.finance.business.manage.cap.payment;

import com.calvatro.finance.model.dto.cap.payment.CapPaymentOrderDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.cap.payment.CapPaymentOrderPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.cap.payment.CapPaymentOrderVO;
import com.calvatro.page.PageResult;

import java.sql.SQLException;
import java.util.List;

/**
 * Payment-order operations. The three updateFinPaymentOrderWithTx overloads differ: the entity
 * form updates one row by primary key, the list form updates a batch, and the view form applies an
 * edit type (approve, paid offline, cancel) to one or many ids and keeps the detail rows in step.
 * The two queryFinPaymentOrderList overloads split the same way: an unpaged filter query returning
 * entities, and a paged listing returning display objects.
 */
public interface CapPaymentOrderManage {

    /**
     * 新增付款单
     * @param capPaymentOrder
     * @return
     * @throws Exception
     */
    public Long insertFinPaymentOrderWithTx(CapPaymentOrderPO capPaymentOrder) throws Exception;

    /**
     * 根据主键更新付款单
     * @param capPaymentOrder
     * @return
     * @throws Exception
     */
    public int updateFinPaymentOrderWithTx(CapPaymentOrderPO capPaymentOrder) throws Exception;

    /**
     * 真实批量更新
     * @param capPaymentOrder
     * @throws Exception
     */
    void updateFinPaymentOrderWithTx(List<CapPaymentOrderPO> capPaymentOrder) throws Exception;

    /**
     * 根据主键查询付款单
     * @param id
     * @return
     * @throws FinanceException
     * @throws SQLException
     */
    public CapPaymentOrderPO queryFinPaymentOrderById(Long id) throws FinanceException, SQLException;

    /**
     * @Description 根据条件查询付款单
     * @param capPaymentOrder
     * @return
     * @throws FinanceException
     * @throws SQLException
     */
    public List<CapPaymentOrderPO> queryFinPaymentOrderList(CapPaymentOrderPO capPaymentOrder) throws FinanceException, SQLException;


    public CapPaymentOrderDTO applyPaymentForSupplierWithTx(CapPaymentOrderDTO capPaymentOrderDTO) throws Exception;


    /**
     * 结算单申请 付款单申请
     * @param capPaymentOrderDTO
     * @return
     * @throws Exception
     */
    public CapPaymentOrderDTO applyPaymentBySettlmentWithTx(CapPaymentOrderDTO capPaymentOrderDTO) throws Exception;

    /**
     * 查询付款单分页
     * @param capPaymentOrder
     * @return
     * @throws FinanceException
     * @throws SQLException
     */
    public PageResult<CapPaymentOrderPO> queryFinPaymentOrderPageResult(CapPaymentOrderPO capPaymentOrder) throws FinanceException, SQLException;

    /**
     * 付款列表分页
     * @param requestVO
     * @return
     * @throws Exception
     */
    public PagerResponseVO<CapPaymentOrderVO> queryFinPaymentOrderList(PagerRequestVO<CapPaymentOrderVO> requestVO) throws Exception ;

    /**
     * 编辑付款单
     * @param vo
     */
    void updateFinPaymentOrderWithTx(CapPaymentOrderVO vo) throws Exception ;

    /**
     * @param finPaymentOrderList
     */
    void bankChangeFinPaymentStatusWithTx(List<CapPaymentOrderVO> finPaymentOrderList)throws Exception;

    /**
     * 供应商发起线上付款
     * @param orderVO
     */
    void paymentOnlineByGfbWithTx(CapPaymentOrderVO orderVO) throws Exception;

}
