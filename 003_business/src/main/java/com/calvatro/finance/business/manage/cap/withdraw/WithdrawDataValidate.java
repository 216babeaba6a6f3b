/*
 * Checks a withdrawal application against its withdraw config and returns a result code string
 * rather than throwing. validate runs the checks in a fixed order and stops at the first failure,
 * returning that failure's FinExceptionEnum code. The daily-limit check asks WithdrawManage how
 * many withdrawals the applicant has made today.
 */
package com.calvatro.finance.business.manage.cap.withdraw;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.commission.WithdrawDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.exception.FinanceException;

import java.math.BigDecimal;
import java.sql.SQLException;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Service;

@Service("withDrawDataValidate")
public class WithdrawDataValidate {

	private static final transient Logger log = LogUtils.getLogger(WithdrawDataValidate.class);

	@Resource(name = "withdrawManage")
	private WithdrawManage withdrawManage;

	/**
	 * Returns "0" when every check passes, the matching enum code for the first check that fails,
	 * or "1" after logging when any check throws. selfCheck runs first, so the later checks only
	 * read data it has accepted.
	 */
	public String validate(WithdrawApplyCheckData checkData) {

		String resultCode = "0";
		WithdrawApplyCheckData withdrawApplyCheckData = checkData;
		try
		{
			if ( !checkData.selfCheck() )
			{
				resultCode = FinExceptionEnum.WITHDRAW_RESTRICT_NOT_DATA.getCode();
				return resultCode;
			}
			
			if (!checkAvaiableWithDrawMononey(withdrawApplyCheckData))
			{
				return resultCode;
			}

			if (!checkMinMoneyRestrict(withdrawApplyCheckData))
			{
				resultCode = FinExceptionEnum.WITHDRAW_RESTRICT_LESSMINMONEY.getCode();
				return resultCode;
			}

			if (!checkPayTypeRestrict(withdrawApplyCheckData))
			{
				resultCode = FinExceptionEnum.WITHDRAW_RESTRICT_NOMATCHPAYTYPE.getCode();
				return resultCode;
			}

			if (!checkPayTimesRestrict(withdrawApplyCheckData))
			{
				resultCode = FinExceptionEnum.WITHDRAW_RESTRICT_NOMOREPAYTIMES.getCode();
				return resultCode;
			}
		}
		catch (Exception e)
		{
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			resultCode = "1";
			return resultCode;
		}
		
		return resultCode;
	}

	/**
	 * 可提现金额
	 * 
	 */
	public BigDecimal getAvaiableWithDrawMononey() {
		return null;
	}


	public BigDecimal getMinMoneyRestrict(WithdrawApplyCheckData checkData) {
		if (checkData.getWithdrawConfigDTO() != null && checkData.getWithdrawConfigDTO().getMinAmount() != null) {
			// A set minAmount is taken through longValue. With no config or no minAmount, the
			// limit is zero.
			return new BigDecimal(checkData.getWithdrawConfigDTO().getMinAmount().longValue());
		}
		return new BigDecimal(CommonConst.ZERO.intValue());
	}

	public String[] getPayTypeRestrict() {
		return null;
	}

	public int getWithDrawTimes(WithdrawApplyCheckData checkData) throws FinanceException, SQLException {
		WithdrawDTO withdrawDTO = new WithdrawDTO();
		withdrawDTO.setWithdrawType(checkData.getWithDrawType());
		withdrawDTO.setApplicantId(checkData.getApplicantId());
		// Counts by withdraw type and applicant id only, and passes null as the clock argument.
		return withdrawManage.withdrawManageDayCount(withdrawDTO, null);
	}

	/**
	 * 可提现金额校验
	 * 
	 * @return
	 */
	public boolean checkAvaiableWithDrawMononey(WithdrawApplyCheckData checkData) {
		boolean result = true;
		// TODO 暂时未做此项校验
		return result;
	}

	public boolean checkMinMoneyRestrict(WithdrawApplyCheckData checkData) {
		boolean result = true;
		BigDecimal limitBigDecimal = getMinMoneyRestrict(checkData);
		// An amount equal to the limit passes: with minAmount 100, an amount of 100 passes and
		// 99.5 fails.
		if ((checkData.getWithdrawMoney().compareTo(limitBigDecimal) < 0))
		{
			result = false;
		}
		return result;
	}

	public boolean checkPayTypeRestrict(WithdrawApplyCheckData checkData) {
		boolean result = true;
		Integer payType = checkData.getPayType();
		// Only the presence of a pay type is checked, not its value against the configured list.
		if (payType == null)
		{
			result = false;
		}

		return result;
	}

	public boolean checkPayTimesRestrict(WithdrawApplyCheckData checkData) throws Exception {

		boolean result = true;

		// Without a config, or with a null maxCount, there is no limit and the check passes; the
		// count query runs only when maxCount is set.
		if (checkData.getWithdrawConfigDTO() == null)
		{
			return result;
		}
		// 有次数限制且当日提现次数已达上限
		if ((checkData.getWithdrawConfigDTO().getMaxCount() != null)
				&& (checkData.getWithdrawConfigDTO().getMaxCount().intValue() <= getWithDrawTimes(checkData)))
		{
			// Fails once today's count reaches the maximum: with maxCount 3 and 3 withdrawals
			// already made, the next one is refused.
			result = false;
		}
		return result;
	}

}
