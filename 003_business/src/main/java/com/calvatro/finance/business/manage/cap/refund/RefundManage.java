/*
 * Declares the refund operations of the finance module: querying, inserting and updating refund
 * headers and refund detail rows, applying for refunds through a third-party payment platform or
 * another route, applying platform callback results, notifying the order, after-sales and Ddjk
 * services, and returning gift cards and commission. Several methods pass refund detail records in
 * the same CapRefundDetailPO and CapRefundDetailVO types, so one detail object can move between
 * apply, callback and notify calls. The interface sets no order of calls.
 */
package com.calvatro.finance.business.manage.cap.refund;

import com.calvatro.finance.model.dto.cap.refund.CapRefundConfigDTO;
import com.calvatro.finance.model.dto.cap.refund.CapRefundDetailDTO;
import com.calvatro.finance.model.dto.cap.refund.RefundManageInDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.cap.refund.CapRefundDetailPO;
import com.calvatro.finance.model.po.cap.refund.CapRefundPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.cap.refund.CapRefundDetailVO;
import com.calvatro.soa.CommonInputDTO;
import com.calvatro.soa.OutputDTO;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public interface RefundManage{

	/**
	 * Takes a CapRefundDetailPO as the filter, while the overload below takes the same query
	 * wrapped in a CommonInputDTO; both return persistence objects.
	 */
	List<CapRefundDetailPO> queryRefundManageDetailList(CapRefundDetailPO poDto) throws FinanceException, SQLException;

	/**
	 * The first five methods declare FinanceException and SQLException, while most later ones
	 * declare plain Exception, so callers must catch more broadly for those.
	 */
	void insertRefundManageDetailWithTx(List<CapRefundDetailPO> refundDetailPOList) throws FinanceException, SQLException;

	void updateRefundManageWithTx(CapRefundPO poDto) throws FinanceException, SQLException;

	void updateRefundManageListWithTx(List<CapRefundPO> poList) throws FinanceException, SQLException;

	void updateRefundManageDetailListWithTx(List<CapRefundDetailPO> poList) throws FinanceException, SQLException;

	List<CapRefundDetailPO> queryRefundManageDetailList(
			CommonInputDTO<CapRefundDetailDTO> input) throws FinanceException,
			SQLException;

	/**
	 * Takes the same pager as queryRefundManageListCount, so a page of rows and its total can be
	 * fetched with one request object.
	 */
	List<CapRefundDetailVO> queryRefundManageList(PagerRequestVO<CapRefundDetailVO> pager)  throws Exception;
	Integer queryRefundManageListCount(PagerRequestVO<CapRefundDetailVO> pager)  throws Exception;

	CapRefundDetailVO queryRefundManageDetail(CapRefundDetailVO dto) throws Exception;

	/**
	 * The total amount for the pager's filter is returned as a String, not a number, so callers
	 * must parse it before doing arithmetic.
	 */
	String queryRefundManageMoney(PagerRequestVO<CapRefundDetailVO> pager) throws Exception;

	/**
	 * Returns the processed detail as a VO, so the caller gets the updated state back without a
	 * second query.
	 */
	CapRefundDetailVO dealRefundDetailWithTx(CapRefundDetailVO dto) throws Exception;

	/**
	 * 申请退款
	 * @param inDTO
	 */
	OutputDTO<CapRefundDetailDTO> refundApplyWithTx(RefundManageInDTO inDTO) throws Exception;

	/**
	 * 第三方平台退款回调更新退款单
	 */
	void callBackRefundWithTx(CapRefundDetailPO po) throws Exception;

	/**
	 * 提交第三方支付平台退款申请
	 * @param po
	 */
	CapRefundDetailVO applyThirdPayRefundWithTx(CapRefundDetailPO po) throws Exception;

	/**
	 * 非第三方支付退款申请
	 * @param po
	 */
	CapRefundDetailVO applyOtherPayRefundWithTx(CapRefundDetailPO po)  throws Exception;

	/**
	 * 订单 退款通知
	 * @param po
	 */
	void notifyOrder(CapRefundDetailPO po) throws Exception;

	/**
	 * 售后 退款通知
	 * @param po
	 */
	void notifyCustomerService(CapRefundDetailPO po) throws Exception;

	/**
	 * Ddjk 退款通知
	 * @param po
	 */
	void notifyDdjkService(CapRefundDetailPO po) throws Exception;

	/**
	 * 更新退款单备注
	 * @param id
	 * @param remark
	 */
	void updateRefundDetailRemarkWithTx(Long id, String remark) throws SQLException;

	/**
	 * 退回礼金卡
	 */
	void refundLiJinCard(CapRefundDetailPO refundDetailPO) throws Exception;

	/**
	 * 退返佣
	 * @param refundDetailPO
	 */
	void refundCommission(CapRefundDetailPO refundDetailPO) throws Exception;

	/**
	 * 自动退款配置
	 * @param orderTypeStr
	 */
	List<CapRefundConfigDTO> getAutoRefundConfig(String orderTypeStr);

	/**
	 * 申请退款
	 * @param refundDetailPO
	 */
	void applyRefundWithTx(CapRefundDetailPO refundDetailPO);

	/**
	 * 返回前端需要的字典列表
	 */
	Map<String, List<Integer>> returnDictList();



}
