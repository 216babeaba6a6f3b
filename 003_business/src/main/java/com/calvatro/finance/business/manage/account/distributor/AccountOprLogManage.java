/*
 * Contract for changing account balances and reading the operation log they leave. A balance
 * change comes as a single call or a batch call, tagged by AccountOprEnum, and reports its result
 * through the OutputDTO flag. The reads cover a lookup by condition, plain and paged log lists,
 * and a paged query for order commission reconciliation. The lookup by condition and the
 * reconciliation query are deprecated.
 */
package com.calvatro.finance.business.manage.account.distributor;

import com.calvatro.finance.model.dto.account.AccountOprLogDTO;
import com.calvatro.finance.model.enums.AccountOprEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.account.AccountOprLogManagePO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.account.AccountOprLogManageVO;
import com.calvatro.page.PageResult;
import com.calvatro.soa.OutputDTO;

import java.sql.SQLException;
import java.util.List;

/**
 * 账户余额变更接口
 */
public interface AccountOprLogManage {

	/**
	 * 账户余额变更操作，日志入库
	 * @param accountOprEnum  区分不同账户变更的类型
	 * @param accountOprLogDTO  账户日志对象
	 * @return 对flag结果进行判断，如果成功，肯定可以查到相应记录，如果flag false，如果是账户余额不足，需要报警提示
	 * @throws Exception  程序异常只能人工干预了
	 */
	public OutputDTO accountBalanceOprWithTx(AccountOprEnum accountOprEnum, AccountOprLogDTO accountOprLogDTO) throws Exception;


	/**
	 * 账户余额变更数据操作，批量操作
	 * @param accountOprEnum 账户变更的类型
	 * @param accountOprLogDTOList 账户变更对象集合
	 * @return 对flag结果进行判断，如果成功，肯定可以查到相应记录，如果flag false，如果是账户余额不足，需要报警提示
	 * @throws Exception 程序异常只能人工干预了
	 */
	public OutputDTO accountBalanceBatchOprWithTx(AccountOprEnum accountOprEnum,
			List<AccountOprLogDTO> accountOprLogDTOList) throws Exception;

	/**
	 * 查询账户变更信息表记录
	 * @param accountOprLogDTO  用于查询的入参对象
	 */
	@Deprecated
	public AccountOprLogDTO selectOprLogByCondition(AccountOprLogDTO accountOprLogDTO) throws Exception;

	/**
	 * Unpaged overload that returns the matching log rows as a plain list and may throw
	 * FinanceException or SQLException.
	 */
	public List<AccountOprLogManagePO> queryAccountOprLogList(AccountOprLogManagePO params) throws FinanceException, SQLException;

	/**
	 * Paged overload that takes the filter and page settings in a PagerRequestVO and answers with
	 * a PagerResponseVO.
	 */
	public PagerResponseVO<AccountOprLogManageVO> queryAccountOprLogList(PagerRequestVO<AccountOprLogManageVO> params) throws Exception;

	/**
	 * 查询对账使用
	 * @deprecated
	 */
	@Deprecated
	public PageResult<AccountOprLogManageVO> getAccountOprLogForOrderCommission(PagerRequestVO<AccountOprLogManagePO> pagerRequestVO) throws Exception;
}
