package com.calvatro.finance.business.mapper.account;

import com.calvatro.finance.model.po.account.AccountOprLogManagePO;
import com.calvatro.finance.model.po.account.AccountOprLogPO;

import java.sql.SQLException;
import java.util.List;

public interface AccountOprLogMapper{
	
	/**
	 * Declares Exception rather than SQLException, so callers must catch more broadly here than
	 * for the other methods.
	 */
	Long insert(AccountOprLogPO accountOprLogPO) throws Exception;

	/**
	 * Deprecated. The other list queries take AccountOprLogManagePO, and each has a matching count
	 * method.
	 */
	@Deprecated
	List<AccountOprLogPO> selectByCondition(AccountOprLogPO accountOprLog) throws SQLException;

	/**
	 * 获取账户操作记录列表
	 * @param record
	 * @return
	 * @throws SQLException
	 */
	List<AccountOprLogManagePO> selectAccountOprLogList(AccountOprLogManagePO record) throws SQLException;
	
	/**
	 * 获取账户操作记录总条数
	 * @param record
	 * @return
	 * @throws SQLException
	 */
	Integer countAccountOprLogList(AccountOprLogManagePO record)throws SQLException;


	/**
	 * 根据订单号二次结算获取账户明细列表
	 * @param record
	 * @return
	 * @throws SQLException
	 */
	List<AccountOprLogManagePO> getAccountOprLogForOrderCommission(AccountOprLogManagePO record) throws SQLException;


	/**
	 * 根据订单号二次结算获取账户明细总数
	 * @param record
	 * @return
	 * @throws SQLException
	 */
	Integer countAccountOprLogForOrderCommission(AccountOprLogManagePO record)throws SQLException;
}
