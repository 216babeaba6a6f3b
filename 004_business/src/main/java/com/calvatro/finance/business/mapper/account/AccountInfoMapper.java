/*
 * Declares database operations on account info records: insert, updates by primary key for one
 * record or a list, reads by id or condition (some of them row-locking), a count that matches the
 * list query, and filtered account lists. Every method declares SQLException, and condition
 * queries take an AccountInfoPO as their filter.
 */
package com.calvatro.finance.business.mapper.account;

import com.calvatro.finance.model.po.account.AccountInfoPO;

import java.sql.SQLException;
import java.util.List;

public interface AccountInfoMapper{

	Long insert(AccountInfoPO accountInfo) throws SQLException;
	
	void updateByPrimaryKey(AccountInfoPO accountInfo) throws SQLException;

	/**
	 * Overload of the single-record update, chosen at compile time when a list is passed.
	 */
	void updateByPrimaryKey(List<AccountInfoPO> list) throws SQLException;
	
	/**
	 * 以行锁的方式查询
	 * @param id
	 * @return
	 * @throws SQLException
	 */
	AccountInfoPO selectByPrimaryKeyWithLock(Long id) throws SQLException;
	
	List<AccountInfoPO> selectAccountList(AccountInfoPO record) throws SQLException;

    /**
     * 查出来后其他事务不可更改此数据,直至本次事务完成
     * @param record
     * @return
     * @throws SQLException
     */
    List<AccountInfoPO> selectAccountListForUpdate(AccountInfoPO record) throws SQLException;

	Integer countAccountList(AccountInfoPO record) throws SQLException;

	/**
	 * 查询实体商家为空的账户数据
	 * @return
	 * @throws SQLException
	 */
	List<AccountInfoPO> selectWhereEntityNameisNull(AccountInfoPO record) throws SQLException;
	
	List<AccountInfoPO> selectSupplierAccount(AccountInfoPO record) throws SQLException;

	List<AccountInfoPO> selectCommissionAccount(AccountInfoPO  record) throws SQLException;
	
	void updateAccountDentityInfo() throws SQLException;
}
