/*
 * Keeps per-person capital accounts: it creates one account for each person, account type and
 * merchant, changes an account's balance or frozen amount, and reads accounts back with derived
 * figures. The four public money operations are thin wrappers. Each passes an operation code to
 * dealBalanceAmount or dealFreezeAmount, which read the row through
 * getPersonAccountByAccountNoForUpdate, write the new amount, then insert a log row with the
 * before, after and transferred amounts. The query methods turn stored rows into DTOs and compute
 * available as balance minus frozen. The statistics methods add lifetime and yesterday income from
 * mapper aggregates, and the list form adds merchant names from MerchantServiceFacade.
 */
package com.calvatro.finance.business.manage.cap.account;

import com.alibaba.fastjson.JSON;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.invoice.ValidationUtils;
import com.calvatro.finance.business.mapper.cap.account.CapPersonAccountLogMapper;
import com.calvatro.finance.business.mapper.cap.account.CapPersonAccountMapper;
import com.calvatro.finance.model.ajax.PersonAccountReq;
import com.calvatro.finance.model.dto.cap.account.CapPersonAccountDTO;
import com.calvatro.finance.model.dto.cap.account.CapPersonAccountInDTO;
import com.calvatro.finance.model.dto.cap.account.CapPersonAccountOutDTO;
import com.calvatro.finance.model.dto.cap.account.PersonAccountRes;
import com.calvatro.finance.model.po.cap.account.AccountStatisticsAmtPO;
import com.calvatro.finance.model.po.cap.account.CapPersonAccountLogPO;
import com.calvatro.finance.model.po.cap.account.CapPersonAccountPO;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import ody.soa.merchant.response.MerchantGetMerchantPageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CapPersonAccountManageImpl implements CapPersonAccountManage{
	/**
	 * Logs three things: a missing account in the single statistics query, an unparsable frozen
	 * end time, and a frozen amount that exceeds the balance.
	 */
	private Logger logger = LoggerFactory.getLogger(CapPersonAccountManageImpl.class);
	/**
	 * Reads and writes account rows; besides plain selects it offers the locking select and the
	 * aggregate queries the statistics methods rely on.
	 */
	@Autowired
	private CapPersonAccountMapper personAccountMapper;
	/**
	 * Receives one row for each non-zero balance or frozen change, inserted after the account
	 * update in the same call.
	 */
	@Autowired
	private CapPersonAccountLogMapper personAccountLogMapper;
	/**
	 * Used only by queryAccountStatisticAmtList, to turn merchant ids into names in a single batch
	 * call.
	 */
	@Autowired
	private MerchantServiceFacade merchantServiceFacade;
	/**
	 * 描述：创建个人账户
	 *
	 * @param createAccountDTO
	 * @return
	 */
	@Override
	public String createAccountWithTx(CapPersonAccountInDTO createAccountDTO)throws Exception {
		// A null input is rejected first, because the field checker below reads fields from the
		// object.
		if (createAccountDTO == null) {
			throw OdyExceptionFactory.businessException("060192");
		}
		// companyId must be present here, even though it takes no part in the duplicate lookup
		// below.
		String[] necessaryFieldName = new String[] { "personId", "personType", "accountType", "companyId" };
		ValidationUtils.checkNotNullByNecessary(createAccountDTO, necessaryFieldName);

		// The duplicate check keys on account type, person id and merchant id, so a second create
		// for the same three values throws a business exception instead of inserting.
		CapPersonAccountPO queryObj = new CapPersonAccountPO();
		queryObj.setAccountType(createAccountDTO.getAccountType());
		queryObj.setPersonId(createAccountDTO.getPersonId());
		queryObj.setMerchantId(createAccountDTO.getMerchantId());

		CapPersonAccountPO capInDb = personAccountMapper.selectOne(queryObj);
		if (capInDb != null) {
			// 同一主体，相同账户类型的账户只允许存在一个
			throw OdyExceptionFactory.businessException("060193");
		}

		// Matching fields are copied from the DTO, then id, account number, amounts, currency and
		// status are overwritten, so values the caller set for them are ignored.
		CapPersonAccountPO createAccount = FinBeanUtils.transferObject(createAccountDTO, CapPersonAccountPO.class);
		createAccount.setId(DBAspect.getUUID());
		// The account number is a second fresh UUID value turned into a string, separate from the
		// row id; it is the accountNo that every money method takes.
		createAccount.setAccountNo(DBAspect.getUUID() + "");
		// A new account starts at zero balance and zero frozen, in CNY, with status 1.
		createAccount.setBalanceAmount(BigDecimal.ZERO);
		createAccount.setFrozenAmount(BigDecimal.ZERO);
		createAccount.setCurrencyCode("CNY");
		createAccount.setStatus(1);
		personAccountMapper.insert(createAccount);
		// The caller gets the account number, not the row id.
		return createAccount.getAccountNo();
	}

	/**
	 * 描述：账户充值
	 *
	 * @param accountNo
	 * @param amount
	 * @param sourceOrderCode
	 * @param sourceOrderType
	 */
	@Override
	public void accountRechargeWithTx(String accountNo, BigDecimal amount, String sourceOrderCode, Integer sourceOrderType) throws Exception {
		// Code 2 selects the add branch in dealBalanceAmount and is stored as the log's operation
		// type; e.g. balance 100 plus 25 gives 125.
		dealBalanceAmount(accountNo, amount, 2, sourceOrderCode, sourceOrderType);

	}

	/**
	 * 描述：账户扣款
	 *
	 * @param accountNo
	 * @param amount
	 * @param sourceOrderCode
	 * @param sourceOrderType
	 */
	@Override
	public void accountDeductWithTx(String accountNo, BigDecimal amount, String sourceOrderCode, Integer sourceOrderType) throws Exception {
		// Code 1 selects the subtract branch; e.g. balance 100 minus 30 is written as 70, logged
		// with before 100 and after 70.
		dealBalanceAmount(accountNo, amount, 1, sourceOrderCode, sourceOrderType);

	}

	/**
	 * 描述：账户冻结
	 *
	 * @param accountNo
	 * @param amount
	 * @param sourceOrderCode
	 * @param sourceOrderType
	 */
	@Override
	public void accountFreezeWithTx(String accountNo, BigDecimal amount, String sourceOrderCode, Integer sourceOrderType) throws Exception {
		// Code 3 adds the amount to the frozen amount; the balance itself is not changed.
		dealFreezeAmount(accountNo, amount, 3, sourceOrderCode, sourceOrderType);
	}

	/**
	 * 描述：账户解冻
	 *
	 * @param accountNo
	 * @param amount
	 * @param sourceOrderCode
	 * @param sourceOrderType
	 */
	@Override
	public void accountUnFreezeWithTx(String accountNo, BigDecimal amount, String sourceOrderCode, Integer sourceOrderType) throws Exception {
		// Code 4 subtracts the amount from the frozen amount; the balance itself is not changed.
		dealFreezeAmount(accountNo, amount, 4, sourceOrderCode, sourceOrderType);
	}

	/**
	 * 描述：查询个人账户情况
	 *
	 * @param queryAccountInDTO
	 * @return
	 */
	@Override
	public CapPersonAccountOutDTO queryPersonAccountInfo(CapPersonAccountInDTO queryAccountInDTO) throws Exception {
		if (queryAccountInDTO == null) {
			throw OdyExceptionFactory.businessException("060192");
		}
		// Unlike creation, companyId is not required for a lookup.
		String[] necessaryFieldName = new String[] { "personId", "personType", "accountType"};
		ValidationUtils.checkNotNullByNecessary(queryAccountInDTO, necessaryFieldName);
		// Every copied non-key field becomes a query criterion, so a merchantId or other value the
		// caller set narrows the match.
		CapPersonAccountPO queryAccount = FinBeanUtils.transferObject(queryAccountInDTO, CapPersonAccountPO.class);
		CapPersonAccountPO personAccount = personAccountMapper.selectOne(queryAccount);
		// A missing account returns null rather than throwing, so callers must check the result.
		if (personAccount == null) {
			return null;
		}
		CapPersonAccountOutDTO resultAccountDTO = FinBeanUtils.transferObject(personAccount, CapPersonAccountOutDTO.class);

		// Available is computed from the stored values before balance and frozen are replaced by
		// their to2Sacle forms; e.g. balance 100, frozen 30 gives available 70.
		resultAccountDTO.setAvaliableAmount(FinNumUtils.to2Sacle(resultAccountDTO.getBalanceAmount().subtract(resultAccountDTO.getFrozenAmount())));
		resultAccountDTO.setBalanceAmount(FinNumUtils.to2Sacle(resultAccountDTO.getBalanceAmount()));
		resultAccountDTO.setFrozenAmount(FinNumUtils.to2Sacle(resultAccountDTO.getFrozenAmount()));
		return resultAccountDTO;
	}

	/**
	 * 描述：根据账户编码查询个人账户情况
	 *
	 * @param accountNo
	 * @return
	 */
	@Override
	public CapPersonAccountOutDTO queryPersonAccountInfoByNo(String accountNo) throws Exception {
		// A null or empty account number is rejected; unlike queryPersonAccountInfo, the match is
		// by account number alone.
		if (StringUtils.isEmpty(accountNo)) {
			throw OdyExceptionFactory.businessException("060192");
		}
		CapPersonAccountPO queryDTO = new CapPersonAccountPO();
		queryDTO.setAccountNo(accountNo);
		CapPersonAccountPO personAccount = personAccountMapper.selectOne(queryDTO);
		if (personAccount == null) {
			return null;
		}
		CapPersonAccountOutDTO resultAccountDTO = FinBeanUtils.transferObject(personAccount, CapPersonAccountOutDTO.class);

		resultAccountDTO.setAvaliableAmount(FinNumUtils.to2Sacle(resultAccountDTO.getBalanceAmount().subtract(resultAccountDTO.getFrozenAmount())));
		resultAccountDTO.setBalanceAmount(FinNumUtils.to2Sacle(resultAccountDTO.getBalanceAmount()));
		resultAccountDTO.setFrozenAmount(FinNumUtils.to2Sacle(resultAccountDTO.getFrozenAmount()));
		return resultAccountDTO;
	}

	/**
	 * Builds the figures for one account: lifetime income, an estimate of yesterday's income,
	 * balance, frozen and available. Each is passed through to2Sacle and returned as a string.
	 */
	@Override
	public PersonAccountRes queryAccountStatisticAmt(PersonAccountReq queryInputDTO) throws ParseException {
		if (queryInputDTO == null) {
			throw OdyExceptionFactory.businessException("060028");
		}
		if (queryInputDTO.getAccountType()==null) {
			throw OdyExceptionFactory.businessException("060194");
		}
		// Today's bounds come from FinDateUtils applied to the current time; they limit the s2 and
		// todayCompleteAmt queries below.
		Date todayStartTime = FinDateUtils.getStartTimeOfDay(new Date());
		Date todayEndTime = FinDateUtils.getEndTimeOfDay(new Date());
		Integer accountType = queryInputDTO.getAccountType();
		String frozenAmountEndTimeStr = queryInputDTO.getFrozenAmountEndTime();
		Date frozenAmountEndTime = null;
		// An optional frozen end time must match yyyy-MM-dd HH:mm:ss. A parse failure is logged
		// and rethrown as a business exception, and an absent value falls back to the start of
		// today. The formatter is a local because SimpleDateFormat is not thread-safe.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (StringUtils.isNotEmpty(frozenAmountEndTimeStr)){

			try {
				frozenAmountEndTime = sdf.parse(frozenAmountEndTimeStr);
			} catch (Exception e) {
				OdyExceptionFactory.log(e);
				logger.error("时间格式错误", e);
				throw OdyExceptionFactory.businessException(e, "060195");
			}
		}else {
			frozenAmountEndTime =  todayStartTime;
		}

		PersonAccountRes personAccountRes = new PersonAccountRes();
		// The account is looked up by type, the request's user id as person id, and merchant id.
		CapPersonAccountPO queryObj = new CapPersonAccountPO();
		queryObj.setAccountType(accountType);
		queryObj.setPersonId(queryInputDTO.getUserId());
		queryObj.setMerchantId(queryInputDTO.getMerchantId());
		CapPersonAccountPO dbAccountInfo = personAccountMapper.selectOne(queryObj);
		// A missing account yields a response with every amount zero and no account number, rather
		// than an error.
		if(dbAccountInfo == null){
			logger.info("account not exists!{}",JSON.toJSONString(queryObj));
			PersonAccountRes res = new PersonAccountRes();
			res.setTotalIncomeAmt(FinNumUtils.to2Sacle(BigDecimal.ZERO).toString());
			res.setFrozenAmount(FinNumUtils.to2Sacle(BigDecimal.ZERO).toString());
			res.setBalanceAmount(FinNumUtils.to2Sacle(BigDecimal.ZERO).toString());
			res.setAvailableBalance(FinNumUtils.to2Sacle(BigDecimal.ZERO).toString());
			res.setYesTodayTotalIncomeAmt(FinNumUtils.to2Sacle(BigDecimal.ZERO).toString());
			return res;
		}
		BigDecimal balanceAmount = dbAccountInfo.getBalanceAmount();//账面余额
		BigDecimal frozenAmount = dbAccountInfo.getFrozenAmount();//当前冻结金额

		// A null start time makes s1 cover everything up to the end of today (the lifetime
		// totals), while s2 covers only today. Both are keyed by this account.
		AccountStatisticsAmtPO s1 = personAccountMapper.selectStatisticsAmt(null,todayEndTime,accountType,queryInputDTO.getUserId(),dbAccountInfo.getAccountNo());
		AccountStatisticsAmtPO s2 = personAccountMapper.selectStatisticsAmt(todayStartTime,todayEndTime,accountType,queryInputDTO.getUserId(),dbAccountInfo.getAccountNo());
		BigDecimal todayCompleteAmt = personAccountMapper.selectTodayCompleteAmt(todayStartTime,todayEndTime,accountType,queryInputDTO.getUserId(),dbAccountInfo.getAccountNo());
		BigDecimal totalUseIncomeAmt = s1.getTotalIncomeAmt();//累计历史总收益
		personAccountRes.setTotalIncomeAmt(FinNumUtils.to2Sacle(totalUseIncomeAmt).toString());
		// Worked example of the formula below: current frozen 50, frozen created today 20 and
		// completed today 5 give a yesterday income of 50 - 20 + 5 = 35.
		BigDecimal todayFrozenAmount = s2.getFrozenAmount();//今日产生冻结金额
		//昨日总收益 = 当前冻结 - 今日产生冻结 + 今日完结收益
		BigDecimal yesTodayTotalIncomeAmt = frozenAmount.subtract(todayFrozenAmount).add(todayCompleteAmt);
		// Zero is set first as a default, then replaced when the computed value is non-null.
		personAccountRes.setYesTodayTotalIncomeAmt(FinNumUtils.to2Sacle(BigDecimal.ZERO).toString());
		if (yesTodayTotalIncomeAmt != null) { //昨日总收益
			personAccountRes.setYesTodayTotalIncomeAmt(FinNumUtils.to2Sacle(yesTodayTotalIncomeAmt).toString());
		}
		// Available uses the raw balance and frozen amounts; e.g. 100 and 30 give 70.
		personAccountRes.setAvailableBalance(FinNumUtils.to2Sacle(balanceAmount.subtract(frozenAmount)).toString());
		personAccountRes.setBalanceAmount(FinNumUtils.to2Sacle(balanceAmount).toString());
		personAccountRes.setFrozenAmount(FinNumUtils.to2Sacle(frozenAmount).toString());
		personAccountRes.setAccountNo(dbAccountInfo.getAccountNo());
		return personAccountRes;
	}

	/**
	 * Gives the same figures as queryAccountStatisticAmt, but for every account of the person and
	 * type, and adds each account's merchant id and name.
	 */
	@Override
	public List<PersonAccountRes> queryAccountStatisticAmtList(PersonAccountReq queryInputDTO) throws Exception {
		if (queryInputDTO == null) {
			throw OdyExceptionFactory.businessException("060028");
		}
		if (queryInputDTO.getAccountType()==null) {
			throw OdyExceptionFactory.businessException("060194");
		}
		Date todayStartTime = FinDateUtils.getStartTimeOfDay(new Date());
		Date todayEndTime = FinDateUtils.getEndTimeOfDay(new Date());
		Integer accountType = queryInputDTO.getAccountType();
		String frozenAmountEndTimeStr = queryInputDTO.getFrozenAmountEndTime();
		Date frozenAmountEndTime = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (StringUtils.isNotEmpty(frozenAmountEndTimeStr)){

			try {
				frozenAmountEndTime = sdf.parse(frozenAmountEndTimeStr);
			} catch (Exception e) {
				OdyExceptionFactory.log(e);
				logger.error("时间格式错误", e);
				throw OdyExceptionFactory.businessException(e, "060195");
			}
		}else {
			frozenAmountEndTime =  todayStartTime;
		}
		List<PersonAccountRes> result = new ArrayList<>();
		CapPersonAccountPO queryObj = new CapPersonAccountPO();
		queryObj.setAccountType(accountType);
		// No merchant id is set, so accounts under all merchants match.
		queryObj.setPersonId(queryInputDTO.getUserId());

		List<CapPersonAccountPO> list = personAccountMapper.selectAccounts(queryObj);
		// With no accounts, the list holds a single zero-filled entry rather than being empty.
		if (CollectionUtils.isEmpty(list)) {
			PersonAccountRes res = new PersonAccountRes();
			res.setTotalIncomeAmt(FinNumUtils.to2Sacle(BigDecimal.ZERO).toString());
			res.setFrozenAmount(FinNumUtils.to2Sacle(BigDecimal.ZERO).toString());
			res.setBalanceAmount(FinNumUtils.to2Sacle(BigDecimal.ZERO).toString());
			res.setAvailableBalance(FinNumUtils.to2Sacle(BigDecimal.ZERO).toString());
			res.setYesTodayTotalIncomeAmt(FinNumUtils.to2Sacle(BigDecimal.ZERO).toString());
			result.add(res);
			return result;
		}
		// Merchant ids are gathered so that names come from one facade call instead of one per
		// account.
		List<Long> merchantIds = list.stream().map(CapPersonAccountPO::getMerchantId).collect(Collectors.toList());
		Map<Long, MerchantGetMerchantPageResponse> merchantMap = merchantServiceFacade.queryMerchantByIds(merchantIds);
		for (CapPersonAccountPO dbAccountInfo : list) {
			PersonAccountRes personAccountRes = new PersonAccountRes();
			// If a merchant is absent from the map, its name is left unset but the entry is still
			// returned.
			MerchantGetMerchantPageResponse merchant = merchantMap.get(dbAccountInfo.getMerchantId());
			personAccountRes.setMerchantId(dbAccountInfo.getMerchantId());
			if (merchant != null) {
				personAccountRes.setMerchantName(merchant.getMerchantName());
			}

			BigDecimal balanceAmount = dbAccountInfo.getBalanceAmount();//账面余额
			BigDecimal frozenAmount = dbAccountInfo.getFrozenAmount();//当前冻结金额

			// Each account costs three aggregate queries, so the time grows with the number of
			// accounts.
			AccountStatisticsAmtPO s1 = personAccountMapper.selectStatisticsAmt(null, todayEndTime, accountType, queryInputDTO.getUserId(), dbAccountInfo.getAccountNo());
			AccountStatisticsAmtPO s2 = personAccountMapper.selectStatisticsAmt(todayStartTime, todayEndTime, accountType, queryInputDTO.getUserId(), dbAccountInfo.getAccountNo());
			BigDecimal todayCompleteAmt = personAccountMapper.selectTodayCompleteAmt(todayStartTime, todayEndTime, accountType, queryInputDTO.getUserId(), dbAccountInfo.getAccountNo());
			BigDecimal totalUseIncomeAmt = s1.getTotalIncomeAmt();//累计历史总收益
			personAccountRes.setTotalIncomeAmt(FinNumUtils.to2Sacle(totalUseIncomeAmt).toString());
			BigDecimal todayFrozenAmount = s2.getFrozenAmount();//今日产生冻结金额
			//昨日总收益 = 当前冻结 - 今日产生冻结 + 今日完结收益
			BigDecimal yesTodayTotalIncomeAmt = frozenAmount.subtract(todayFrozenAmount).add(todayCompleteAmt);
			personAccountRes.setYesTodayTotalIncomeAmt(FinNumUtils.to2Sacle(BigDecimal.ZERO).toString());
			if (yesTodayTotalIncomeAmt != null) { //昨日总收益
				personAccountRes.setYesTodayTotalIncomeAmt(FinNumUtils.to2Sacle(yesTodayTotalIncomeAmt).toString());
			}

			personAccountRes.setAvailableBalance(FinNumUtils.to2Sacle(balanceAmount.subtract(frozenAmount)).toString());
			personAccountRes.setBalanceAmount(FinNumUtils.to2Sacle(balanceAmount).toString());
			personAccountRes.setFrozenAmount(FinNumUtils.to2Sacle(frozenAmount).toString());
			personAccountRes.setAccountNo(dbAccountInfo.getAccountNo());
			result.add(personAccountRes);
		}
		return result;
	}

	/**
	 * 描述：充值扣款
	 *
	 * @param accountNo
	 * @param amount
	 * @param operateType
	 * @param sourceOrderCode
	 * @param sourceOrderType
	 */
	private void dealBalanceAmount(String accountNo, BigDecimal amount, int operateType, String sourceOrderCode, Integer sourceOrderType) throws Exception {
		// Input is checked before the row is read; a zero amount returns at once, without touching
		// the account or writing a log row.
		if (StringUtils.isEmpty(accountNo) || amount == null) {
			throw OdyExceptionFactory.businessException("060028");
		}
		if (amount.compareTo(BigDecimal.ZERO) == 0) {
			return;
		}
		// The before amount and the new amount both come from this read through
		// selectOneForUpdate, so the read must stay ahead of the update in the same call.
		CapPersonAccountDTO oldAccountInfo = getPersonAccountByAccountNoForUpdate(accountNo);
		BigDecimal beforeAmount = oldAccountInfo.getBalanceAmount();
		BigDecimal afterAmount = BigDecimal.ZERO;
		Integer operationType = null;
		// The public wrappers pass only 1 (deduct) or 2 (recharge) here.
		if (2 == operateType) {
			// 充值
			afterAmount = oldAccountInfo.getBalanceAmount().add(amount);
			operationType = 2;
		} else if (1 == operateType) {
			// 扣款
			afterAmount = oldAccountInfo.getBalanceAmount().subtract(amount);
			operationType = 1;
		}
		// The update object carries only the account number and the new balance.
		CapPersonAccountPO updateAccount = new CapPersonAccountPO();
		updateAccount.setAccountNo(accountNo);
		updateAccount.setBalanceAmount(afterAmount);
		personAccountMapper.updateAccountByNo(updateAccount);

		CapPersonAccountLogPO createAccountLog = new CapPersonAccountLogPO();
		createAccountLog.setId(DBAspect.getUUID());
		createAccountLog.setAccountNo(accountNo);
		createAccountLog.setBeforeAmount(beforeAmount);
		createAccountLog.setAfterAmount(afterAmount);
		// balanceType 1 marks a balance change; dealFreezeAmount writes 2 for frozen changes.
		createAccountLog.setBalanceType(1);
		createAccountLog.setMerchantId(oldAccountInfo.getMerchantId());
		// The transferred amount is stored as an absolute value, and before and after show the
		// direction; e.g. a recharge of 25 on 100 logs 100, 125 and 25.
		createAccountLog.setTransAmount(amount.abs());
		createAccountLog.setOperationType(operationType);
		createAccountLog.setPersonId(oldAccountInfo.getPersonId());
		createAccountLog.setPersonType(oldAccountInfo.getPersonType());
		createAccountLog.setSourceOrderCode(sourceOrderCode);
		createAccountLog.setSourceOrderType(sourceOrderType);
		personAccountLogMapper.insert(createAccountLog);
	}

	/**
	 * 描述：冻结解冻
	 *
	 * @param accountNo
	 * @param amount
	 * @param operateType
	 * @param sourceOrderCode
	 * @param sourceOrderType
	 */
	private void dealFreezeAmount(String accountNo, BigDecimal amount, int operateType, String sourceOrderCode, Integer sourceOrderType) throws Exception {
		// Same input checks and zero-amount early return as dealBalanceAmount.
		if (StringUtils.isEmpty(accountNo) || amount == null) {
			throw OdyExceptionFactory.businessException("060028");
		}
		if (amount.compareTo(BigDecimal.ZERO) == 0) {
			return;
		}
		// The frozen amount before and after both come from this read of the row.
		CapPersonAccountDTO oldAccountInfo = getPersonAccountByAccountNoForUpdate(accountNo);
		BigDecimal beforeFrozenAmount = oldAccountInfo.getFrozenAmount();
		BigDecimal afterFrozenAmount = BigDecimal.ZERO;
		Integer operationType = null;
		// The public wrappers pass only 3 (freeze) or 4 (unfreeze) here.
		if (3 == operateType) {
			// 冻结
			afterFrozenAmount = oldAccountInfo.getFrozenAmount().add(amount);
			operationType = 3;

		} else if (4 == operateType) {
			// 解冻
			afterFrozenAmount = oldAccountInfo.getFrozenAmount().subtract(amount);
			operationType = 4;
		}

		// The new frozen amount is compared with the current balance; e.g. balance 100, frozen 80
		// and a freeze of 30 give 110, which logs a warning and the update still goes ahead.
		if (oldAccountInfo.getBalanceAmount().compareTo(afterFrozenAmount) < 0) {
			//冻结金额大于账户金额，异常
			logger.warn("account" + accountNo + "frozen.balance.greater.than.account.balance");
		}
		// Only the frozen amount is set here; the balance is not touched.
		CapPersonAccountPO updateAccount = new CapPersonAccountPO();
		updateAccount.setAccountNo(accountNo);
		updateAccount.setFrozenAmount(afterFrozenAmount);
		personAccountMapper.updateAccountByNo(updateAccount);

		CapPersonAccountLogPO createAccountLog = new CapPersonAccountLogPO();
		createAccountLog.setId(DBAspect.getUUID());
		createAccountLog.setAccountNo(accountNo);
		createAccountLog.setBeforeAmount(beforeFrozenAmount);
		createAccountLog.setOperationType(operationType);
		createAccountLog.setAfterAmount(afterFrozenAmount);
		// balanceType 2 marks a frozen change, so before and after hold frozen amounts rather than
		// balances.
		createAccountLog.setBalanceType(2);
		createAccountLog.setMerchantId(oldAccountInfo.getMerchantId());
		createAccountLog.setTransAmount(amount.abs());
		createAccountLog.setPersonId(oldAccountInfo.getPersonId());
		createAccountLog.setPersonType(oldAccountInfo.getPersonType());
		createAccountLog.setSourceOrderCode(sourceOrderCode);
		createAccountLog.setSourceOrderType(sourceOrderType);
		personAccountLogMapper.insert(createAccountLog);
	}

	/**
	 * 描述：根据账户编码获取账户信息 加行锁
	 *
	 * @param accountNo
	 * @return
	 */
	private CapPersonAccountDTO getPersonAccountByAccountNoForUpdate(String accountNo) {
		CapPersonAccountPO queryObj = new CapPersonAccountPO();
		queryObj.setAccountNo(accountNo);
		// A missing account throws a business exception, so both money methods stop before any
		// update or log insert.
		CapPersonAccountPO capPersonAccount = personAccountMapper.selectOneForUpdate(queryObj);
		if (capPersonAccount == null) {
			throw OdyExceptionFactory.businessException("060200");
		}
		// The row is returned as a CapPersonAccountDTO; callers read its balance, frozen amount,
		// merchant id, person id and person type.
		CapPersonAccountDTO  capPersonAccountDTO  = FinBeanUtils.transferObject(capPersonAccount, CapPersonAccountDTO.class);
		return capPersonAccountDTO;
	}

}
