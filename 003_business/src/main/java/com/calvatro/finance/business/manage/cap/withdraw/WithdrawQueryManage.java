package com.calvatro.finance.business.manage.cap.withdraw;

import com.calvatro.finance.model.dto.commission.WithdrawDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.commission.WithdrawManagePO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.cap.WithdrawVO;
import com.calvatro.page.PageResult;

import java.sql.SQLException;

/**
 * 分销商提现 + 分销商个税查询
 *
 */
public interface WithdrawQueryManage {

	/**
	 *
	 * 分销商提现查询
	 * @param inputPO
	 * @return
	 * @throws FinanceException
	 * @throws SQLException
	 */
	public PageResult<WithdrawManagePO> distributorWithdrawQuery(WithdrawDTO inputPO) throws FinanceException, SQLException;

	/**
	 *
	 * 分销商个税查询
	 * @param inputPO
	 * @return
	 * @throws FinanceException
	 * @throws SQLException
	 */
	public PageResult<WithdrawManagePO> distributorWithdrawTaxQuery(WithdrawDTO inputPO) throws FinanceException, SQLException;

    /******************************** 分销商提现/分销商个税查询（pager 版本） ********************************/
    /**
     *
     * 分销商提现列表查询（pager 版本）
     * @param inputPO
     * @return
     * @throws Exception
     */
    public PagerResponseVO<WithdrawVO> distributorWithdrawQueryList(PagerRequestVO<WithdrawVO> inputPO) throws Exception;


    /**
     *
     * 分销商个税查询（pager 版本）
     * @param inputPO
     * @return
     * @throws Exception
     */
    public PagerResponseVO<WithdrawVO> distributorWithdrawTaxQueryList(PagerRequestVO<WithdrawVO> inputPO) throws Exception;

    /******************************** 分销商提现/分销商个税查询（pager 版本） ********************************/
}
