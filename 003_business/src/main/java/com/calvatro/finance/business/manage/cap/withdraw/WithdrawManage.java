/*
 * Declares the commission withdrawal operations, from creating, auditing and removing withdrawal
 * records to computing fees and counting a day's withdrawals. Queries come in two forms: one takes
 * a WithdrawDTO and returns POs, and a pager form takes and returns WithdrawVO wrappers.
 * withdrawManageDayCount is what WithdrawDataValidate uses to enforce a config's maximum number of
 * withdrawals per day.
 */
package com.calvatro.finance.business.manage.cap.withdraw;

import com.calvatro.finance.model.dto.commission.WithdrawDTO;
import com.calvatro.finance.model.dto.commission.WithdrawOutDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.commission.WithdrawManagePO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.cap.WithdrawVO;
import com.calvatro.page.PageResult;
import com.calvatro.soa.CommonInputDTO;

import java.sql.SQLException;
import java.util.Calendar;

/**
 * 佣金提现管理
 */
public interface WithdrawManage {
	/******************************** 佣金提现相关start ********************************/

	public long insertWithdrawManageWithTx(WithdrawManagePO inputWithdrawManagePO) throws Exception;

	public void deleteWithdrawManageWithTx(WithdrawManagePO inputWithdrawManagePO) throws FinanceException, SQLException;

	/**
	 * Fee calculation takes the pay type separately from the wrapped request and returns its
	 * result as a WithdrawOutDTO.
	 */
	public WithdrawOutDTO calWithdrawFee(CommonInputDTO<WithdrawDTO> inputPO, Integer payType) throws Exception;

	public void sendMessageForWithdrawSuccess(WithdrawDTO inputWithdrawDTO);

	/**
	 * Overloaded by a pager version that takes a PagerRequestVO; this form takes the filter as a
	 * WithdrawDTO and returns POs in a PageResult.
	 */
	public PageResult<WithdrawManagePO> queryWithdrawManageList(WithdrawDTO inputWithdrawManagePO)
			throws FinanceException, SQLException;

	/**
	 * Detail lookup in the DTO-to-PO form; the pager overload works on WithdrawVO in both
	 * directions.
	 */
	public WithdrawManagePO queryWithdrawManageDetail(WithdrawDTO inputWithdrawManagePO)
			throws FinanceException, SQLException;

	/**
	 * Update takes the DTO wrapped in a CommonInputDTO, as calWithdrawFee does, and returns
	 * nothing.
	 */
	public void updateWithdrawManageWithTx(CommonInputDTO<WithdrawDTO> inputPO) throws FinanceException, SQLException;

	/**
	 * 获取当日操作次数
	 * 
	 * @param inputWithdrawManagePO
	 * @param clock
	 * @return
	 * @throws FinanceException
	 * @throws SQLException
	 */
	public int withdrawManageDayCount(WithdrawDTO inputWithdrawManagePO, Calendar clock)
			throws FinanceException, SQLException;
	/******************************** 佣金提现相关end ********************************/

	/******************************** 佣金提现相关（pager 版本） ********************************/
	/**
	 *
	 * 佣金提现列表查询（pager 版本）
	 * @param inputPO
	 * @return
	 * @throws Exception
	 */
	public PagerResponseVO<WithdrawVO> queryWithdrawManageList(PagerRequestVO<WithdrawVO> inputPO) throws Exception;

	/**
	 *
	 * 佣金提现详情查询（pager 版本）
	 * @param withdrawVO
	 * @return
	 * @throws Exception
	 */
	public WithdrawVO queryWithdrawManageDetail(WithdrawVO withdrawVO) throws Exception;

	/**
	 *
	 * 佣金提现详情审核（pager 版本）
	 * @param withdrawVO
	 * @return
	 * @throws Exception
	 */
	public boolean updateWithDrawDetailWithTx(WithdrawVO withdrawVO) throws Exception;

	/******************************** 佣金提现相关（pager 版本） ********************************/
}
