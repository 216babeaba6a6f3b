/*
 * Manages user capital accounts and virtual recharge offers on top of the account, account-log and
 * offer mappers. For money movements, accountOprWithTx validates a request and finds the account
 * by id or by user, type, merchant and currency, creating it on first use if allowed. It then
 * writes a fresh versionNo to the row, re-reads it and dispatches by AccountOprEnum to a private
 * helper that writes one log row and the new balance or frozen amount. accountBacthOprBatchWithTx
 * feeds each list item through that same path and stops at the first non-success code. Offer
 * edits, deletes, sale toggles and audits all pass through checkDeleteUpdateCondition, which
 * requires exactly one row with the id and refuses offers whose audit status is 1. The account
 * read paths round amounts with FinNumUtils.to2Sacle, and for account type 6 they report the
 * stored balance as available credit instead.
 */
package com.calvatro.finance.business.manage.account.user;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.common.utils.IDGenerator;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.common.utils.LogHelper;
import com.calvatro.finance.business.manage.common.currency.CurrencyTypeManage;
import com.calvatro.finance.business.manage.invoice.ValidationUtils;
import com.calvatro.finance.business.mapper.account.CapUserAccountLogMapper;
import com.calvatro.finance.business.mapper.account.CapUserAccountMapper;
import com.calvatro.finance.business.mapper.account.virtual.CapAccountRechargeOfferMapper;
import com.calvatro.finance.model.constant.account.AccountConst;
import com.calvatro.finance.model.dto.account.offer.CapAccountRechargeOfferDTO;
import com.calvatro.finance.model.dto.account.user.CapUserAccountDTO;
import com.calvatro.finance.model.dto.account.user.CapUserAccountOprDTO;
import com.calvatro.finance.model.enums.AccountOprEnum;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.account.user.CapUserAccountLogPO;
import com.calvatro.finance.model.po.account.user.CapUserAccountPO;
import com.calvatro.finance.model.po.account.virtual.CapAccountRechargeOfferPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.page.PageResult;
import com.calvatro.page.Pagination;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.ouser.request.UserAccountQueryUserAccountRequest;
import ody.soa.ouser.response.UserAccountQueryUserAccountResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("capUserAccountManage")
public class CapUserAccountManageImpl implements CapUserAccountManage {
	
	private Logger logger = LoggerFactory.getLogger(CapUserAccountManageImpl.class);
	
	
	@Autowired
	private CapUserAccountMapper capUserAccountMapper;
	
	@Autowired
	private CapUserAccountLogMapper capUserAccountLogMapper;

	@Autowired
	private CapAccountRechargeOfferMapper capAccountRechargeOfferMapper;
	
	@Resource(name="capUserAccountLogManage")
	private CapUserAccountLogManage capUserAccountLogManage;
	
	@Resource(name="currencyTypeManage")
	private CurrencyTypeManage currencyTypeManage;

	/**
	 * Holds the same mapper type as capAccountRechargeOfferMapper; the offer write paths and
	 * checkDeleteUpdateCondition use this field, while the offer list and max-sort queries use the
	 * other one.
	 */
	@Autowired
	private CapAccountRechargeOfferMapper accountRechargeOfferMapper;
	
	/**
	 * Requires a non-null account with userId and accountType, else logs and throws. It fills
	 * defaults and inserts the row, then returns the same object it was given, now mutated, so the
	 * caller sees the generated id.
	 */
	@Override
	public CapUserAccountPO createAccountWithTx(CapUserAccountPO capUserAccount) throws Exception {
		if (capUserAccount == null||capUserAccount.getUserId() == null||capUserAccount.getAccountType()==null ) {
			logger.error("添加用户账户参数不完整");
			throw OdyExceptionFactory.businessException("060083");
		}

		// Any id, balance or frozen amount the caller set is overwritten, so every new account
		// starts with zero balance and zero frozen amount.
		capUserAccount.setId(DBAspect.getUUID());
		capUserAccount.setBalanceAmount(BigDecimal.ZERO);
		capUserAccount.setFrozenAmount(BigDecimal.ZERO);
		// Credit lines, merchant id and currency code are only defaulted when missing: zero, 0L
		// and "CNY" respectively.
		if (capUserAccount.getCreditLinesAmount() == null) {	//信用额度参数没有传
			capUserAccount.setCreditLinesAmount(BigDecimal.ZERO);
		}
		if (capUserAccount.getMerchantId() == null) {
			capUserAccount.setMerchantId(0L);
		}
		if (capUserAccount.getId() == null) {
			capUserAccount.setId(DBAspect.getUUID());
		}
		if (StringUtils.isBlank(capUserAccount.getCurrencyCode())) {
			capUserAccount.setCurrencyCode("CNY");
		}
		// Every account created here gets status 1.
		capUserAccount.setStatus(1);
		// If a unique key already exists, the insert fails; createAccount catches that failure and
		// looks the existing row up again.
		capUserAccountMapper.insert(capUserAccount);
		
		return capUserAccount;
	}
	
	/**
	 * Convenience lookup by primary key that delegates to the DTO overload, so it also needs a
	 * company id in SystemContext and returns null when no row matches.
	 */
	@Override
	public CapUserAccountDTO queryUserAccount(Long id) throws Exception {
		CapUserAccountDTO queryDTO = new CapUserAccountDTO();
		queryDTO.setId(id);
		return this.queryUserAccount(queryDTO);
	}

	/**
	 * Accepts either an account id or the pair userId plus accountType; merchantId and
	 * currencyCode are passed on as extra query fields. Returns null when nothing matches.
	 */
	@Override
	public CapUserAccountDTO queryUserAccount(CapUserAccountDTO queryDTO) throws Exception {
		CapUserAccountDTO resultAccountDTO = null;
		
		Long acctId = queryDTO.getId();
		Long userId = queryDTO.getUserId();
		Integer accountType = queryDTO.getAccountType();
		Long merchantId = queryDTO.getMerchantId();
		queryDTO.getCurrencyCode();
		// Throws when neither identifier form is complete or when no company id is bound in
		// SystemContext, e.g. userId set but accountType null and id null.
		if ((acctId == null && (userId == null || accountType == null)) || SystemContext.getCompanyId() == null ) {
			throw OdyExceptionFactory.businessException("060045");
		}
		CapUserAccountPO query = new CapUserAccountPO();
		query.setId(acctId);
		query.setUserId(userId);
		query.setAccountType(accountType);
		query.setMerchantId(merchantId);
		query.setCurrencyCode(queryDTO.getCurrencyCode());
		List<CapUserAccountPO> resultAccountList = capUserAccountMapper.queryCapUserAccountList(query);
		// When several rows match, only the first one returned by the mapper is converted and
		// returned.
		if (CollectionUtils.isNotEmpty(resultAccountList)) {
			resultAccountDTO = FinBeanUtils.transferObject(resultAccountList.get(0), CapUserAccountDTO.class);
			// Every amount is passed through FinNumUtils.to2Sacle, the same normalisation applied
			// on all account read paths in this class.
			resultAccountDTO.setBalanceAmount(FinNumUtils.to2Sacle(resultAccountDTO.getBalanceAmount()));
			resultAccountDTO.setCreditLinesAmount(FinNumUtils.to2Sacle(resultAccountDTO.getCreditLinesAmount()));
			resultAccountDTO.setFrozenAmount(FinNumUtils.to2Sacle(resultAccountDTO.getFrozenAmount()));
			resultAccountDTO.setAccountId(resultAccountDTO.getId());
			//账户类型为6时,余额转为可用信用额度
			if (resultAccountDTO.getAccountType().intValue() == 6) {
				resultAccountDTO.setAvailableCreditAmount(FinNumUtils.to2Sacle(resultAccountDTO.getBalanceAmount()));
				resultAccountDTO.setBalanceAmount(FinNumUtils.to2Sacle(BigDecimal.ZERO));
			}
		}
		
		return resultAccountDTO;
	}
	
	/**
	 * Returns null unless both currentPage and itemsPerPage are set. Otherwise it returns a
	 * response whose list and total stay unset when the page is empty.
	 */
	@Override
	public PagerResponseVO<CapUserAccountDTO> queryUserAccountList(PagerRequestVO<CapUserAccountDTO> requestVO) throws Exception {
		if (requestVO.getCurrentPage() != null && requestVO.getItemsPerPage() != null ) {
			// PageHelper.startPage applies to the next query run on this thread, so the mapper
			// call below must stay the first query after it; the cast to Page depends on that.
			PageHelper.startPage(requestVO.getCurrentPage(), requestVO.getItemsPerPage());
			CapUserAccountPO query = FinBeanUtils.transferObject(requestVO.getObj(), CapUserAccountPO.class);
			Page<CapUserAccountPO> pageResult = (Page<CapUserAccountPO>) capUserAccountMapper.queryCapUserAccountList(query);
			
			PagerResponseVO<CapUserAccountDTO> pagerResponseVO = new PagerResponseVO<CapUserAccountDTO>();
			if (pageResult != null && CollectionUtils.isNotEmpty(pageResult.getResult())) {
				List<CapUserAccountDTO> resultList = new ArrayList<CapUserAccountDTO>();
				for (CapUserAccountPO result : pageResult.getResult()) {
					CapUserAccountDTO resultDTO = FinBeanUtils.transferObject(result, CapUserAccountDTO.class);
					resultDTO.setBalanceAmount(FinNumUtils.to2Sacle(resultDTO.getBalanceAmount()));
					resultDTO.setCreditLinesAmount(FinNumUtils.to2Sacle(resultDTO.getCreditLinesAmount()));
					resultDTO.setFrozenAmount(FinNumUtils.to2Sacle(resultDTO.getFrozenAmount()));
					resultDTO.setAccountId(resultDTO.getId());
					//账户类型为6时,余额转为可用信用额度
					if (resultDTO.getAccountType().intValue() == 6) {
						resultDTO.setAvailableCreditAmount(FinNumUtils.to2Sacle(resultDTO.getBalanceAmount()));
						resultDTO.setBalanceAmount(FinNumUtils.to2Sacle(BigDecimal.ZERO));
					}
					resultList.add(resultDTO);
				}
				pagerResponseVO.setListObj(resultList);
				// The total comes from PageHelper's count over the whole filter, not from the size
				// of this page.
				pagerResponseVO.setTotal((int)pageResult.getTotal());
			}
			
			return pagerResponseVO;
		}
		
		return null;
	}

	/**
	 * Pages by hand instead of through PageHelper. It writes the limit offset and count onto the
	 * request's own DTO, runs a separate count query, then runs the list query with the same DTO.
	 * Returns null when either paging value is missing.
	 */
	@Override
	public PageResult<CapUserAccountDTO> queryUserBalanceAndWithdrawAcctList(
			PagerRequestVO<CapUserAccountDTO> requestVO) throws Exception {
		if (requestVO.getCurrentPage() != null && requestVO.getItemsPerPage() != null) {
			CapUserAccountDTO queryDTO = requestVO.getObj();

			int itemsPerPage = requestVO.getItemsPerPage();
			// The row offset for the requested page comes from Pagination.getStartItem;
			// itemsPerPage is both the page size and the limit count.
			int start = Pagination.getStartItem(requestVO.getCurrentPage(), itemsPerPage);

			queryDTO.setLimitClauseStart(start);
			queryDTO.setLimitClauseCount(itemsPerPage);

			// 总数
			Integer count = this.capUserAccountMapper.countUserBalanceAndWithdrawAcct(queryDTO);
			// 列表
			List<CapUserAccountDTO> resultAccountList = new ArrayList<CapUserAccountDTO>();
			// The count is a separate query from the list query, so the total reported can differ
			// from the rows read if data changes between the two calls.
			if (count >= 0) {
				resultAccountList = capUserAccountMapper.queryUserBalanceAndWithdrawAcct(queryDTO);
			}

			PageResult<CapUserAccountDTO> pageResult = new PageResult<CapUserAccountDTO>();
			// The list and total are only set when the list is non-empty; an empty page returns a
			// PageResult with neither field set.
			if (CollectionUtils.isNotEmpty(resultAccountList)) {
				for (CapUserAccountDTO resultDTO : resultAccountList) {
					//结果对象属性处理
					resultDTO.setBalanceAmount(FinNumUtils.to2Sacle(resultDTO.getBalanceAmount()));
					resultDTO.setCreditLinesAmount(FinNumUtils.to2Sacle(resultDTO.getCreditLinesAmount()));
					resultDTO.setFrozenAmount(FinNumUtils.to2Sacle(resultDTO.getFrozenAmount()));
					resultDTO.setAccountId(resultDTO.getId());
					// This path also normalises withdrawingAmount, which only the
					// balance-and-withdraw queries return.
					resultDTO.setWithdrawingAmount(FinNumUtils.to2Sacle(resultDTO.getWithdrawingAmount()));
					//账户类型为6时,余额转为可用信用额度
					if (resultDTO.getAccountType().intValue() == 6) {
						resultDTO.setAvailableCreditAmount(FinNumUtils.to2Sacle(resultDTO.getBalanceAmount()));
						resultDTO.setBalanceAmount(FinNumUtils.to2Sacle(BigDecimal.ZERO));
					}
				}
				pageResult.setListObj(resultAccountList);
				pageResult.setTotal(count);
			}

			return pageResult;
		}
		return null;
	}


	
	/**
	 * Unlike the account list queries, missing paging values raise an exception here instead of
	 * returning null. Rows are converted to DTOs and labelled with dictionary texts before being
	 * returned.
	 */
	@Override
	public PageResult<CapAccountRechargeOfferDTO> queryVirtualRechargeOffers(PagerRequestVO<CapAccountRechargeOfferDTO> pagerRequestVO) throws Exception {
		if (pagerRequestVO == null) {
			throw OdyExceptionFactory.businessException("060045");
		}
		if (pagerRequestVO.getItemsPerPage() == null ||pagerRequestVO.getCurrentPage() == null) {
			throw OdyExceptionFactory.businessException("060084");
		}
		CapAccountRechargeOfferDTO queryVirtualRecharge = pagerRequestVO.getObj();
		// startPage must come directly before the select at the next mapper call; transferObject
		// in between is a bean copy, not a query.
		PageHelper.startPage(pagerRequestVO.getCurrentPage(), pagerRequestVO.getItemsPerPage());
		CapAccountRechargeOfferPO queryRechargeOffer = FinBeanUtils.transferObject(queryVirtualRecharge, CapAccountRechargeOfferPO.class);
		Page<CapAccountRechargeOfferPO> page1 = (Page<CapAccountRechargeOfferPO>) capAccountRechargeOfferMapper.select(queryRechargeOffer);
		List<CapAccountRechargeOfferDTO> resultList = FinBeanUtils.transferObjectList(page1.getResult(), CapAccountRechargeOfferDTO.class);
		// handlerOutputDTO fills the text fields in place and hands back the same list.
		List<CapAccountRechargeOfferDTO> invoiceOutputList = handlerOutputDTO(resultList);
		PageResult<CapAccountRechargeOfferDTO> pageResult = new PageResult<CapAccountRechargeOfferDTO>();
		pageResult.setTotal((int) page1.getTotal());
		pageResult.setListObj(invoiceOutputList);
		return pageResult;
	}

	/**
	 * Overwrites offerSort on the caller's DTO with whatever selectMaxSort returns for the current
	 * company, and returns that same DTO.
	 */
	@Override
	public CapAccountRechargeOfferDTO queryVirtualRechargeOffersMaxSort(CapAccountRechargeOfferDTO dto) throws Exception {

		Integer maxSort = capAccountRechargeOfferMapper.selectMaxSort(SystemContext.getCompanyId());
		dto.setOfferSort(maxSort);
		return dto;
	}

	/**
	 * Validates the four required fields, refuses a request that matches an existing offer, then
	 * inserts a new offer with a new id, audit status 0, effect status 1 and a generated offer
	 * code. Returns the new id.
	 */
	@Override
	public Long addVirtualRechargeOfferWithTx(CapAccountRechargeOfferDTO addDTO) throws Exception {
		checkInputParam(addDTO);
		CapAccountRechargeOfferPO query = FinBeanUtils.transferObject(addDTO, CapAccountRechargeOfferPO.class);
		// The duplicate check uses only the caller's fields, because the id, statuses and offer
		// code are assigned further down.
		List<CapAccountRechargeOfferPO> resultList = accountRechargeOfferMapper.select(query);
		if (CollectionUtils.isNotEmpty(resultList)) {
			throw OdyExceptionFactory.businessException("060085");	
		}

		addDTO.setId(DBAspect.getUUID());
		// 0 待审核, 1 审核通过, 2 审核不通过；
		addDTO.setAuditStatus(0);
		// 生效状态：0=失效；1=生效；
		addDTO.setEffectStatus(1);
		// The offer code comes from IDGenerator.genUUID and is separate from the row id, which
		// comes from DBAspect.getUUID.
		addDTO.setOfferCode(IDGenerator.genUUID());
		
		// The conversion comes after the assignments so the inserted row carries the id, statuses
		// and code set above.
		CapAccountRechargeOfferPO insertOffer = FinBeanUtils.transferObject(addDTO, CapAccountRechargeOfferPO.class);
		accountRechargeOfferMapper.insert(insertOffer);

		return addDTO.getId();
	}

	/**
	 * Applies the same required-field check as add and then the existence and not-approved check.
	 * It writes a selective update by primary key and returns the mapper's affected-row count.
	 */
	@Override
	public Integer editVirtualRechargeOfferWithTx(CapAccountRechargeOfferDTO editDTO) throws Exception {
		checkInputParam(editDTO);
		checkDeleteUpdateCondition(editDTO);
		// 修改后,重新设置状态为待审核
		CapAccountRechargeOfferPO update = FinBeanUtils.transferObject(editDTO, CapAccountRechargeOfferPO.class);
		// 0 待审核, 1 审核通过, 2 审核不通过；
		update.setAuditStatus(0);
		// With the selective update, fields left null in editDTO keep their stored values, but the
		// audit status is always reset to 0.
		Integer item = accountRechargeOfferMapper.updateByPrimaryKeySelective(update);
		return item;
	}
	
	/**
	 * Physically deletes an offer only after checkDeleteUpdateCondition confirms that exactly one
	 * row has the id and that it is not in audit status 1.
	 */
	@Override
	public void deleteVirtualRechargeOfferWithTx(CapAccountRechargeOfferDTO editDTO) throws Exception {
		checkDeleteUpdateCondition(editDTO);
		//物理删除
		accountRechargeOfferMapper.delete(editDTO.getId());
	}
	/**
	 * Unlike deleteVirtualRechargeOfferWithTx, runs no existence or audit-status check before
	 * deleting the row by id.
	 */
	@Override
	public void deleteVirtualChangeOfferWithTx(CapAccountRechargeOfferDTO editDTO) throws Exception {
		//物理删除
		accountRechargeOfferMapper.delete(editDTO.getId());
	}

	/**
	 * Writes whatever non-null fields the caller sent, typically the effect status. Unlike the
	 * edit path, the audit status is not reset to pending.
	 */
	@Override
	public void putSaleVirtualRechargeOfferWithTx(CapAccountRechargeOfferDTO requestDTO) throws Exception {
		checkDeleteUpdateCondition(requestDTO);
		// 生效或失效
		CapAccountRechargeOfferPO update = FinBeanUtils.transferObject(requestDTO, CapAccountRechargeOfferPO.class);
		accountRechargeOfferMapper.updateByPrimaryKeySelective(update);
	}

	/**
	 * Requires an audit status, and a non-null remark when the status is 2; an empty remark string
	 * still passes. It then runs the shared existence and status check and writes only the id and
	 * audit fields.
	 */
	@Override
	public void auditVirtualRechargeOfferWithTx(CapAccountRechargeOfferDTO requestDTO) throws Exception {
		if (requestDTO.getAuditStatus() == null) {
			throw OdyExceptionFactory.businessException("060086");
		}
		if(requestDTO.getAuditStatus().intValue() == 2 && requestDTO.getAuditRemark() == null){
			throw OdyExceptionFactory.businessException("060087");
		}
		// Runs after the input checks, so an offer already in audit status 1 cannot be audited
		// again.
		checkDeleteUpdateCondition(requestDTO);
		// 审核
		CapAccountRechargeOfferPO audit = new CapAccountRechargeOfferPO();
		audit.setId(requestDTO.getId());
		audit.setAuditTime(requestDTO.getAuditTime());
		audit.setAuditUserid(requestDTO.getAuditUserid());
		audit.setAuditUsername(requestDTO.getAuditUsername());
		// 0 待审核, 1 审核通过, 2 审核不通过；
		audit.setAuditStatus(requestDTO.getAuditStatus());
		accountRechargeOfferMapper.updateByPrimaryKeySelective(audit);
		//业务日志
		Map<String,Object> context = Maps.newHashMap();
		context.put("operatorType","审核");
		// Records a business operation log entry for entity CapAccountRechargeOffer, keyed by the
		// offer id, with the operator type in the context map.
		LogHelper.logOperation("审核通过","CapAccountRechargeOffer",audit.getId().toString(), context);
	}

	/**
	 * Throws when the DTO is null; otherwise hands the four listed property names to
	 * ValidationUtils.checkNotNullByNecessary.
	 */
	private void checkInputParam(CapAccountRechargeOfferDTO addDTO) throws Exception {
		if (addDTO == null) {
			throw OdyExceptionFactory.businessException("060088");
		}
		String[] necessaryFieldName = { "offerSort", "payAmt", "rechargeVirtualAmt", "offerName" };
		ValidationUtils.checkNotNullByNecessary(addDTO, necessaryFieldName);
	}

	/**
	 * Shared guard for edit, delete, sale toggle and audit. It needs a non-null DTO and id, and
	 * exactly one stored row with that id whose audit status is not 1; a null stored audit status
	 * passes.
	 */
	private void checkDeleteUpdateCondition(CapAccountRechargeOfferDTO updateDTO) throws Exception {
		if (updateDTO == null) {
			throw OdyExceptionFactory.businessException("060088");
		}
		Long id = updateDTO.getId();
		if (id == null) {
			throw OdyExceptionFactory.businessException("060089");
		}
		CapAccountRechargeOfferPO query = new CapAccountRechargeOfferPO();
		query.setId(id);
		List<CapAccountRechargeOfferPO> resultList = accountRechargeOfferMapper.select(query);
		// A size other than one covers both a missing id (zero rows) and an unexpected duplicate.
		if (resultList.size() != 1) {
			throw OdyExceptionFactory.businessException("060090");
		}
		CapAccountRechargeOfferPO checkDTO = resultList.get(0);
		if (checkDTO.getAuditStatus() != null && checkDTO.getAuditStatus().intValue() == 1) {
			throw OdyExceptionFactory.businessException("060091");
		}
	}
	/**
	 * Looks up display texts for audit and effect status in the two named dictionaries and sets
	 * them on each DTO in place; an empty list is returned unchanged.
	 */
	private List<CapAccountRechargeOfferDTO> handlerOutputDTO(List<CapAccountRechargeOfferDTO> result) {
		for (CapAccountRechargeOfferDTO resultDTO : result) {
			resultDTO.setAuditStatusText(DictionaryUtil.getDicValue("cap.account.recharge.offer.auditStatus", resultDTO.getAuditStatus()));
			resultDTO.setEffectStatusText(DictionaryUtil.getDicValue("cap.account.recharge.offer.effectStatus", resultDTO.getEffectStatus()));
		}
		return result;
	}
	
	/**
	 * Converts the DTO to a PO, stamps updateTime with the current time and updates by id.
	 */
	@Override
	public void updateAccountWithTx(CapUserAccountDTO capUserAccountDTO) throws Exception {
		// 按主键修改账户,未传ID时不做任何写入
		if (capUserAccountDTO == null || capUserAccountDTO.getId() == null) {
			throw OdyExceptionFactory.businessException("060040");
		}
		CapUserAccountPO update = FinBeanUtils.transferObject(capUserAccountDTO, CapUserAccountPO.class);
		update.setUpdateTime(new Date());
		// A zero update count is treated as failure and raises the same error code as a missing
		// id.
		if (capUserAccountMapper.update(update) == 0) {
			throw OdyExceptionFactory.businessException("060040");
		}
	}



	/**
	 * Needs userId and accountType but, unlike queryUserAccount, no company id check. It returns
	 * the mapper's first DTO directly after normalising amounts and applying the type 6
	 * balance-to-credit swap, or null when nothing matches.
	 */
	@Override
	public CapUserAccountDTO queryUserBalanceAndWithdrawAcct(CapUserAccountDTO queryDTO) throws Exception{
		CapUserAccountDTO resultAccountDTO = null;
		if (queryDTO.getUserId() == null || queryDTO.getAccountType() == null) {
			throw OdyExceptionFactory.businessException("060045");
		}
		List<CapUserAccountDTO> resultAccountList = capUserAccountMapper.queryUserBalanceAndWithdrawAcct(queryDTO);
		if (CollectionUtils.isNotEmpty(resultAccountList)) {
			resultAccountDTO = resultAccountList.get(0);
			resultAccountDTO.setBalanceAmount(FinNumUtils.to2Sacle(resultAccountDTO.getBalanceAmount()));
			resultAccountDTO.setCreditLinesAmount(FinNumUtils.to2Sacle(resultAccountDTO.getCreditLinesAmount()));
			resultAccountDTO.setFrozenAmount(FinNumUtils.to2Sacle(resultAccountDTO.getFrozenAmount()));
			resultAccountDTO.setAccountId(resultAccountDTO.getId());
			resultAccountDTO.setWithdrawingAmount(FinNumUtils.to2Sacle(resultAccountDTO.getWithdrawingAmount()));
			//账户类型为6时,余额转为可用信用额度
			if (resultAccountDTO.getAccountType().intValue() == 6) {
				resultAccountDTO.setAvailableCreditAmount(FinNumUtils.to2Sacle(resultAccountDTO.getBalanceAmount()));
				resultAccountDTO.setBalanceAmount(FinNumUtils.to2Sacle(BigDecimal.ZERO));
			}
		}

		return resultAccountDTO;
	}

	/**
	 * Invalid input (empty list, null operation or no company id) is reported through a failure
	 * output with flag false rather than an exception. Exceptions thrown by accountOprWithTx
	 * itself pass straight through the loop.
	 */
	@Override
	public OutputDTO<CapUserAccountOprDTO> accountBacthOprBatchWithTx(AccountOprEnum oprCode,List<CapUserAccountOprDTO> capUserAccountOprList) throws Exception {
		OutputDTO outputDTO = new OutputDTO();
		outputDTO.setCode(FinExceptionEnum.COMMON_SUCCESS.getCode());
		outputDTO.setSuccessMsg(FinExceptionEnum.COMMON_SUCCESS.getName());
		if (CollectionUtils.isEmpty(capUserAccountOprList) || oprCode == null || SystemContext.getCompanyId() == null) {
			logger.error(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
			outputDTO.setCode(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getCode());
			outputDTO.setErrorMessage(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
			outputDTO.setFlag(false);
			return outputDTO;
		}

		for (CapUserAccountOprDTO accountOprLogDTO : capUserAccountOprList) {
			OutputDTO<CapUserAccountOprDTO> result = accountOprWithTx(oprCode,accountOprLogDTO);
			// Failure is detected by comparing result codes, because accountOprWithTx reports
			// account-not-found and FinanceException cases through the output instead of throwing.
			if (!FinExceptionEnum.COMMON_SUCCESS.getCode().equals(result.getCode())) {
				logger.error(FinExceptionEnum.ACCOUNT_BALANCE_BATCH_OPR_EXCEPTION.getName() + "[accountBalanceBatchOprWithTx] error: resultCode=" + result.getCode() + " resultMsg=" + result.getErrorMessage()
					+ " error acctId=" + accountOprLogDTO.getAccountId() + " orderCode=" + accountOprLogDTO.getOrderCode() + " businessType=" + accountOprLogDTO.getBusinessType() + " refNo=" + accountOprLogDTO.getSourceOrderCode());
				//任一操作失败,抛出异常回滚事务
				throw OdyExceptionFactory.businessException("060041");
			}
		}
		// Reached only when every item returned the success code; the output built at the start is
		// returned unchanged.
		return outputDTO;
	}
	
	/**
	 * Returns a success output unless a lookup fails or a FinanceException is caught, in which
	 * case the code and message carry the error. Input validation failures and other exceptions
	 * are thrown.
	 */
	@Override
	public OutputDTO<CapUserAccountOprDTO> accountOprWithTx(AccountOprEnum oprCode, CapUserAccountOprDTO oprInDTO) throws Exception {
		
		OutputDTO<CapUserAccountOprDTO> resultOutputDTO = SoaUtil.resultSucess(null);
		if (oprInDTO == null || oprCode == null || SystemContext.getCompanyId() == null) {
			throw OdyExceptionFactory.businessException("060046");
		}
		Long accountId = oprInDTO.getAccountId();
		// Without an account id, the user id and account type must identify the account; this also
		// guarantees they are non-null when they are unboxed into createAccount's long and int
		// parameters.
		if (accountId == null) {		//如果账户是空,则用户ID和用户账户类型必传,可用于创建账户
			if (oprInDTO.getUserId() == null || oprInDTO.getAccountType() == null) {		
				throw OdyExceptionFactory.businessException("060047");
			}
		}
		if (oprInDTO.getBusinessType() == null || oprInDTO.getTransAmount() == null) {
			throw OdyExceptionFactory.businessException("060048");
		}
		
		// Only code inside this try has its exceptions handled below; the validation throws above
		// reach the caller directly.
		try {
			CapUserAccountPO query = new CapUserAccountPO();
			CapUserAccountPO result = null;
			if (accountId != null) {
				query.setId(accountId);
				result = capUserAccountMapper.queryCapUserAccount(query);
				// A missing account by id is reported as ACCOUNT_NOT_EXIST in the output, with no
				// exception, so the caller must check the code.
				if (result == null) {
					logger.error(FinExceptionEnum.ACCOUNT_NOT_EXIST.getName() + JSonUtils.toJsonString(oprInDTO));
					resultOutputDTO.setCode(FinExceptionEnum.ACCOUNT_NOT_EXIST.getCode());
					resultOutputDTO.setErrorMessage(FinExceptionEnum.ACCOUNT_NOT_EXIST.getName());
					return resultOutputDTO;
				}
			} else {
				query.setUserId(oprInDTO.getUserId());
				query.setAccountType(oprInDTO.getAccountType());
				query.setMerchantId(oprInDTO.getMerchantId());
				query.setCurrencyCode(oprInDTO.getCurrencyCode()); 
				result = capUserAccountMapper.queryCapUserAccount(query);
				if (result == null) {
					// isAutoCreateAcct decides between reporting ACCOUNT_NOT_EXIST and creating
					// the account on this first transaction.
					if (!oprInDTO.isAutoCreateAcct()) {
						logger.error(FinExceptionEnum.ACCOUNT_NOT_EXIST.getName() +  JSonUtils.toJsonString(oprInDTO));
						resultOutputDTO.setCode(FinExceptionEnum.ACCOUNT_NOT_EXIST.getCode());
						resultOutputDTO.setErrorMessage(FinExceptionEnum.ACCOUNT_NOT_EXIST.getName());
						return resultOutputDTO;
					} else {
						result = createAccount(oprInDTO.getUserId(), oprInDTO.getAccountType(), null, null, oprInDTO.getCurrencyCode(), oprInDTO.getMerchantId());
					}
				} 
				// From here on, accountId holds the found or newly created account's id, used for
				// the version write and the re-read.
				accountId = result.getId();
			}
			//为帐户加锁
			CapUserAccountPO update = new CapUserAccountPO();
			update.setId(accountId);
			update.setUpdateTime(new Date());
			// A new versionNo and updateTime are written before the row is read again, so the
			// amounts handed to the helpers are read only after this row has been written in the
			// same call.
			update.setVersionNo(DBAspect.getUUID());
			capUserAccountMapper.update(update);
			// 因为上面操作可能会修改值,所以再查询一遍,并传入下个方法中去处理
			query.setId(accountId);
			// Reuses the query object with the id now set, so the re-read also carries any user,
			// type, merchant and currency fields set earlier.
			CapUserAccountPO resultAccount = capUserAccountMapper.queryCapUserAccount(query);
			resultAccount.getUserName();
			resultAccount.getUserCode();
			// The sign of transAmount is dropped and the direction comes only from oprCode, e.g.
			// -30 with BALANCE_REDUCE subtracts 30; the caller's DTO is changed as well.
			oprInDTO.setTransAmount(oprInDTO.getTransAmount().abs());
			switch (oprCode) {
				case BALANCE_INCREASE:
					accountBalanceIncrease(resultAccount, oprInDTO);
					break;
				case BALANCE_REDUCE:
					accountBalanceReduce(resultAccount, oprInDTO);
					break;
				case FROZEN_INCREASE:
					accountFrozenIncrease(resultAccount, oprInDTO);
					break;
				case FROZEN_REDUCE:
					accountFrozenReduce(resultAccount, oprInDTO);
					break;
				case BALANCE_ADD_FROZEN_REDUCE:
					accountBalanceAddFrozenReduce(resultAccount, oprInDTO);
					break;
				
			}
			
		} catch (FinanceException e) {
			OdyExceptionFactory.log(e);
			logger.error(e.getCode() + " [accountBalanceOprWithTx error] error acctId=" + accountId + " orderNo=" + oprInDTO.getSourceOrderCode() 
					+ " outTransType=" + oprInDTO.getBusinessType() + e.getMessage(),e);
			
			resultOutputDTO.setCode(e.getCode());
			resultOutputDTO.setErrorMessage(e.getMessage());
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			logger.error(" [accountBalanceOprWithTx error] error acctId=" + accountId + " orderNo=" + oprInDTO.getSourceOrderCode() 
					+ " outTransType=" + oprInDTO.getBusinessType()  + e.getMessage(),e);
			throw OdyExceptionFactory.businessException(e, "060527");
		}
		
		return resultOutputDTO;
	}
	
	/**
	 * Adds the amount to the balance, e.g. balance 100 plus 30 gives afterAmount 130. That value
	 * goes into both the log row and the account update.
	 */
	private void accountBalanceIncrease(CapUserAccountPO capUserAccount, CapUserAccountOprDTO oprInDTO) throws Exception {
		
		BigDecimal afterBlanceAmount = capUserAccount.getBalanceAmount().add(oprInDTO.getTransAmount());	
		
		//1.创建流水
		CapUserAccountLogPO capUserAccountLog = FinBeanUtils.transferObject(capUserAccount, CapUserAccountLogPO.class);
		
		//为新增日志记录的主键ID赋值
		capUserAccountLog.setId(DBAspect.getUUID());
		capUserAccountLog.setAccountId(capUserAccount.getId());
		capUserAccountLog.setBusinessType(oprInDTO.getBusinessType());
		// Across the helpers, operationType 2 marks an increase and 1 a reduction, while
		// balanceType 1 marks the balance and 2 the frozen amount.
		capUserAccountLog.setOperationType(2);
		
		
		capUserAccountLog.setBalanceType(1);
		capUserAccountLog.setTransAmount(oprInDTO.getTransAmount());
		capUserAccountLog.setAfterAmount(afterBlanceAmount);
		capUserAccountLog.setTransTime(new Date());
		capUserAccountLog.setSourceOrderCode(oprInDTO.getSourceOrderCode());
		capUserAccountLog.setSourceOrderType(oprInDTO.getSourceOrderType());
		capUserAccountLog.setOrderCode(oprInDTO.getOrderCode());
		capUserAccountLog.setTradeBatchNo(oprInDTO.getTradeBatchNo());
		capUserAccountLog.setRemark(oprInDTO.getRemark());
		capUserAccountLog.setMerchantId(capUserAccount.getMerchantId());
		capUserAccountLog.setMerchantCode(capUserAccount.getMerchantCode());
		capUserAccountLog.setMerchantName(capUserAccount.getMerchantName());
		if (StringUtils.isBlank(oprInDTO.getUniqueFlag())) {		//调用方未传唯一标识时,默认使用流水ID
			capUserAccountLog.setUniqueFlag(String.valueOf(capUserAccountLog.getId()));
		} else {
			capUserAccountLog.setUniqueFlag(oprInDTO.getUniqueFlag());
		}
		// Here the log is inserted before the balance update, so an exception from the insert
		// stops before this helper changes the balance; the other three helpers update the account
		// first.
		capUserAccountLogMapper.insert(capUserAccountLog);
		
		//2.更新账户信息
		CapUserAccountPO update = new CapUserAccountPO();
		update.setId(capUserAccount.getId());
		update.setBalanceAmount(afterBlanceAmount);
		update.setUpdateTime(new Date());
		capUserAccountMapper.update(update);
		
	}
	
	/**
	 * Subtracts the amount from the balance; a zero result is allowed. A negative result is
	 * refused unless isAllowBlanceOut is set, e.g. balance 50 minus 80 gives -30 and throws, but
	 * with the flag the balance and log both become -30.
	 */
	private void accountBalanceReduce(CapUserAccountPO capUserAccount, CapUserAccountOprDTO oprInDTO) throws Exception {
		BigDecimal afterBlanceAmount = capUserAccount.getBalanceAmount().subtract(oprInDTO.getTransAmount());
		if (afterBlanceAmount.compareTo(BigDecimal.ZERO) < 0 && !oprInDTO.isAllowBlanceOut()) {
			throw OdyExceptionFactory.businessException("060042");
		}
		
		CapUserAccountPO update = new CapUserAccountPO();
		update.setId(capUserAccount.getId());
		update.setBalanceAmount(afterBlanceAmount);
		update.setUpdateTime(new Date());
		capUserAccountMapper.update(update);
		
		//1.创建流水
		CapUserAccountLogPO capUserAccountLog = FinBeanUtils.transferObject(capUserAccount, CapUserAccountLogPO.class);
		
		//为新增日志记录的主键ID赋值
		capUserAccountLog.setId(DBAspect.getUUID());
		capUserAccountLog.setAccountId(capUserAccount.getId());
		capUserAccountLog.setBusinessType(oprInDTO.getBusinessType());
		capUserAccountLog.setOperationType(1);
		
		
		capUserAccountLog.setBalanceType(1);
		capUserAccountLog.setTransAmount(oprInDTO.getTransAmount());
		capUserAccountLog.setAfterAmount(afterBlanceAmount);
		capUserAccountLog.setTransTime(new Date());
		capUserAccountLog.setSourceOrderCode(oprInDTO.getSourceOrderCode());
		capUserAccountLog.setSourceOrderType(oprInDTO.getSourceOrderType());
		capUserAccountLog.setOrderCode(oprInDTO.getOrderCode());
		capUserAccountLog.setTradeBatchNo(oprInDTO.getTradeBatchNo());
		capUserAccountLog.setRemark(oprInDTO.getRemark());
		capUserAccountLog.setMerchantId(capUserAccount.getMerchantId());
		capUserAccountLog.setMerchantCode(capUserAccount.getMerchantCode());
		capUserAccountLog.setMerchantName(capUserAccount.getMerchantName());
		if (StringUtils.isBlank(oprInDTO.getUniqueFlag())) {		//调用方未传唯一标识时,默认使用流水ID
			capUserAccountLog.setUniqueFlag(String.valueOf(capUserAccountLog.getId()));
		} else {
			capUserAccountLog.setUniqueFlag(oprInDTO.getUniqueFlag());
		}
		capUserAccountLogMapper.insert(capUserAccountLog);
		
	}

	/**
	 * Adds the amount to the frozen amount, e.g. frozen 10 plus 15 gives 25. It runs no limit
	 * check before updating the account and writing the log.
	 */
	private void accountFrozenIncrease(CapUserAccountPO capUserAccount, CapUserAccountOprDTO oprInDTO) throws Exception {
		BigDecimal afterBlanceAmount = capUserAccount.getFrozenAmount().add(oprInDTO.getTransAmount());	
		
		//2.更新账户信息
		CapUserAccountPO update = new CapUserAccountPO();
		update.setId(capUserAccount.getId());
		update.setFrozenAmount(afterBlanceAmount);
		update.setUpdateTime(new Date());
		capUserAccountMapper.update(update);
		
		//1.创建流水
		CapUserAccountLogPO capUserAccountLog = FinBeanUtils.transferObject(capUserAccount, CapUserAccountLogPO.class);
		
		//为新增日志记录的主键ID赋值
		capUserAccountLog.setId(DBAspect.getUUID());
		capUserAccountLog.setAccountId(capUserAccount.getId());
		capUserAccountLog.setBusinessType(oprInDTO.getBusinessType());
		capUserAccountLog.setOperationType(2);
		
		
		capUserAccountLog.setBalanceType(2);
		capUserAccountLog.setTransAmount(oprInDTO.getTransAmount());
		capUserAccountLog.setAfterAmount(afterBlanceAmount);
		capUserAccountLog.setTransTime(new Date());
		capUserAccountLog.setSourceOrderCode(oprInDTO.getSourceOrderCode());
		capUserAccountLog.setSourceOrderType(oprInDTO.getSourceOrderType());
		capUserAccountLog.setOrderCode(oprInDTO.getOrderCode());
		capUserAccountLog.setTradeBatchNo(oprInDTO.getTradeBatchNo());
		capUserAccountLog.setRemark(oprInDTO.getRemark());
		capUserAccountLog.setMerchantId(capUserAccount.getMerchantId());
		capUserAccountLog.setMerchantCode(capUserAccount.getMerchantCode());
		capUserAccountLog.setMerchantName(capUserAccount.getMerchantName());
		if (StringUtils.isBlank(oprInDTO.getUniqueFlag())) {		//调用方未传唯一标识时,默认使用流水ID
			capUserAccountLog.setUniqueFlag(String.valueOf(capUserAccountLog.getId()));
		} else {
			capUserAccountLog.setUniqueFlag(oprInDTO.getUniqueFlag());
		}
		capUserAccountLogMapper.insert(capUserAccountLog);

	}

	/**
	 * Subtracts from the frozen amount and always refuses a negative result, whatever
	 * isAllowBlanceOut says, e.g. frozen 20 minus 25 throws the same code as a balance shortfall.
	 */
	private void accountFrozenReduce(CapUserAccountPO capUserAccount, CapUserAccountOprDTO oprInDTO) throws FinanceException, Exception {
		BigDecimal afterBlanceAmount = capUserAccount.getFrozenAmount().subtract(oprInDTO.getTransAmount());
		if (afterBlanceAmount.compareTo(BigDecimal.ZERO) < 0) {
			throw OdyExceptionFactory.businessException("060042");
		}
		
		//2.更新账户信息
		CapUserAccountPO update = new CapUserAccountPO();
		update.setId(capUserAccount.getId());
		update.setFrozenAmount(afterBlanceAmount);
		update.setUpdateTime(new Date());
		capUserAccountMapper.update(update);
		
		//1.创建流水
		CapUserAccountLogPO capUserAccountLog = FinBeanUtils.transferObject(capUserAccount, CapUserAccountLogPO.class);
		
		//为新增日志记录的主键ID赋值
		capUserAccountLog.setId(DBAspect.getUUID());
		capUserAccountLog.setAccountId(capUserAccount.getId());
		capUserAccountLog.setBusinessType(oprInDTO.getBusinessType());
		capUserAccountLog.setOperationType(1);
		
		
		capUserAccountLog.setBalanceType(2);
		capUserAccountLog.setTransAmount(oprInDTO.getTransAmount());
		capUserAccountLog.setAfterAmount(afterBlanceAmount);
		capUserAccountLog.setTransTime(new Date());
		capUserAccountLog.setSourceOrderCode(oprInDTO.getSourceOrderCode());
		capUserAccountLog.setSourceOrderType(oprInDTO.getSourceOrderType());
		capUserAccountLog.setOrderCode(oprInDTO.getOrderCode());
		capUserAccountLog.setTradeBatchNo(oprInDTO.getTradeBatchNo());
		capUserAccountLog.setRemark(oprInDTO.getRemark());
		capUserAccountLog.setMerchantId(capUserAccount.getMerchantId());
		capUserAccountLog.setMerchantCode(capUserAccount.getMerchantCode());
		capUserAccountLog.setMerchantName(capUserAccount.getMerchantName());
		if (StringUtils.isBlank(oprInDTO.getUniqueFlag())) {		//调用方未传唯一标识时,默认使用流水ID
			capUserAccountLog.setUniqueFlag(String.valueOf(capUserAccountLog.getId()));
		} else {
			capUserAccountLog.setUniqueFlag(oprInDTO.getUniqueFlag());
		}
		capUserAccountLogMapper.insert(capUserAccountLog);
	}
	
	private void accountBalanceAddFrozenReduce(CapUserAccountPO capUserAccount, CapUserAccountOprDTO oprInDTO) throws Exception {
		
	}
	
	/**
	 * 第一次交易的时候,才创建账户
	 */
	private CapUserAccountPO createAccount(long userId, int accountType, String userName, String userCode, String currencyCode, Long merchantId) throws Exception {
		// Builds a minimal account, leaving name and code null when called from accountOprWithTx,
		// and defaults merchantId to 0. It then delegates to createAccountWithTx, which fills the
		// remaining defaults.
		CapUserAccountPO create = new CapUserAccountPO();
		create.setUserId(userId);
		create.setUserCode(userCode);
		create.setUserName(userName);
		create.setAccountType(accountType);
		create.setCurrencyCode(currencyCode);
		create.setMerchantId(merchantId);	//商家的商家ID,外面调用的时候要传进来
		if (create.getMerchantId() == null) {
			create.setMerchantId(0L);
		}
		
		CapUserAccountPO capUserAccount = null;
		// Any insert failure is logged first; it is recovered only if the cause's message contains
		// "Duplicate entry", meaning the key already exists, and the row is then read again
		// through queryCapUserAccountWithTx.
		try {
			capUserAccount = this.createAccountWithTx(create);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			logger.error(e.getMessage(), e);
			if (e.getCause() != null) {
				String errorMsg = e.getCause().getMessage();
				if (errorMsg.indexOf("Duplicate entry") != -1) {		//插入时唯一键冲突,说明账户已存在,重新查询帐户记录
					CapUserAccountPO query = new CapUserAccountPO();
					query.setUserId(userId);
					query.setAccountType(accountType);
					query.setCurrencyCode(currencyCode);
					query.setMerchantId(merchantId);
					capUserAccount = capUserAccountMapper.queryCapUserAccountWithTx(query);	
				}
			}
			// When there is no cause, no duplicate-key message or no row found again, the original
			// exception is rethrown wrapped.
			if (capUserAccount == null) {
				throw OdyExceptionFactory.businessException(e, "060526");
			}
		}
		return capUserAccount;
	}

    /**
     * Reads the logged-in user from UserContainer and throws the same error code whether the user
     * info or its user id is missing.
     */
    private Long getUserIdThrowException() {
		UserInfo userInfo = UserContainer.getUserInfo();
		if (userInfo == null) {
			throw OdyExceptionFactory.businessException("060092");
		}
		Long userId = userInfo.getUserId();
		if (userId == null) {
			throw OdyExceptionFactory.businessException("060092");
		}
		return userId;
	}

	/**
	 * Asks the remote user-account service for the current user's balance, using type 3 and the
	 * subtype and entity type constants from AccountConst.
	 */
	@Override
	public BigDecimal queryUserAccountBalance(){
		Long userId = getUserIdThrowException();

		UserAccountQueryUserAccountRequest uav = new UserAccountQueryUserAccountRequest();
		uav.setEntityId(userId);
		uav.setType(3);
		uav.setSubType(AccountConst.USER_ACCOUNT_SUB_TYPE_0);
		uav.setEntityType(AccountConst.USER_ACCOUNT_ENTITY_TYPE_1);
		// SoaSdk.invoke makes a remote call; the whole response is logged as JSON, a null response
		// raises an exception, and a null balance is returned as zero.
		UserAccountQueryUserAccountResponse response = SoaSdk.invoke(uav);
		logger.info("查询账户佣金余额：{} ", JSON.toJSONString(response));
		if (response == null) {
			throw OdyExceptionFactory.businessException("060049");
		}
		return response.getBalanceAmount() == null ? BigDecimal.ZERO : response.getBalanceAmount();
	}
	      
}
