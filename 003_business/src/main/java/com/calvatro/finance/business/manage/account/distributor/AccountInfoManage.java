/*
 * Contract for system account records: creating and updating accounts, looking up one account by
 * id or by entity, entity type and account type, and listing accounts a page at a time.
 */
package com.calvatro.finance.business.manage.account.distributor;

import com.calvatro.finance.model.dto.account.AccountInfoDTO;
import com.calvatro.finance.model.po.account.AccountInfoPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.account.AccountInfoVO;
import com.calvatro.page.PageResult;
import com.calvatro.soa.OutputDTO;

import java.util.List;

public interface AccountInfoManage {

	/**
	 * Creates an account and returns a DTO that carries its new id.
	 */
	public AccountInfoDTO createAccountInfoWithTx(AccountInfoDTO accountInfoDTO) throws Exception;

	/**
	 * 系统账户信息修改事务
	 *
	 * @param accountInfoDTO 系统账户信息对象
	 */
	public void updateAccountInfoWithTx(AccountInfoDTO accountInfoDTO) throws Exception;
	
	/**
	 * 系统账户信息修改事务
	 *
	 * @param accountInfoDTOs 系统账户信息对象
	 */
	public void updateAccountInfoWithTx(List<AccountInfoPO> accountInfoDTOs) throws Exception;

	/**
	 * 运营商企业查询账户列表
	 * @param accountInfoPO 系统账户信息对象
	 */
	public PageResult<AccountInfoPO> querySuppilerAcctList(AccountInfoPO accountInfoPO) throws Exception;

	/**
	 * Reports bad input, duplicate matches and a missing account through the OutputDTO code
	 * instead of by throwing.
	 */
	public OutputDTO<AccountInfoDTO> selectAccountInfo(AccountInfoDTO accountInfoDTO);

	public PagerResponseVO<AccountInfoVO> queryAcctList(PagerRequestVO<AccountInfoVO> accountInfoVOPagerRequestVO) throws Exception;

	public  void updateAccountDentityInfoWithTx()throws Exception ;


}
