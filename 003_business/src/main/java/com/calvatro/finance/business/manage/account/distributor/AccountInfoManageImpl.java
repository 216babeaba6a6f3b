/*
 * Manages system accounts through AccountInfoMapper. The write methods stamp their own times, and
 * creation starts balance and frozen balance at 0 and status at 1. The single lookup returns an
 * OutputDTO whose code separates bad input, duplicate rows, a missing account and system errors.
 * The list methods run a row query and then a count query on the same PO with its limit fields
 * cleared, so the total covers every match.
 */
package com.calvatro.finance.business.manage.account.distributor;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.mapper.account.AccountInfoMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.account.AccountInfoDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.po.account.AccountInfoPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.account.AccountInfoVO;
import com.calvatro.page.PageResult;
import com.calvatro.page.Pagination;
import com.calvatro.soa.OutputDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 系统账户信息 业务层接口实现
 */
@Service("accountInfoManage")
public class AccountInfoManageImpl implements AccountInfoManage {

	@Autowired
	private AccountInfoMapper accountInfoMapper;
    
	@Override
	public void updateAccountInfoWithTx(AccountInfoDTO dtoModel) throws Exception {	
		// An update needs a primary key; without one, a business exception with code 060040 is
		// thrown before anything is written.
		if(dtoModel.getId() == null){
			throw OdyExceptionFactory.businessException("060040");
		}
		//DTO转PO
		AccountInfoPO poModel = FinBeanUtils.transferObject(dtoModel,AccountInfoPO.class);
		// The update time is set here, overriding whatever value the DTO carried.
		poModel.setUpdateTime(new Date());
		//修改
		accountInfoMapper.updateByPrimaryKey(poModel);
	}

	@Override
	public void updateAccountInfoWithTx(List<AccountInfoPO> accountInfoPos) throws Exception {
		// The list goes to the mapper as it is, with no id check and no update time set, unlike
		// the single-record overload.
		accountInfoMapper.updateByPrimaryKey(accountInfoPos);

	}

	@Override
	public AccountInfoDTO createAccountInfoWithTx(AccountInfoDTO dtoModel)
			throws Exception {
		// DTO转PO
		AccountInfoPO poModel = new AccountInfoPO();
		// A null DTO is allowed: the account is then created with only the defaults below, and a
		// new DTO carries the id back.
		if(null != dtoModel) {
			BeanUtils.copyProperties(dtoModel, poModel);
		}
		poModel.setCreateTime(new Date());
		poModel.setUpdateTime(new Date());
		//默认可用金额为0
		poModel.setBalance(0L);
		//默认冻结金额为0
		poModel.setFrozenBalance(0L);
		//默认账户状态为1
		poModel.setAcctStatus(1);

		// A missing root merchant id is stored as 0 instead of null.
		if(poModel.getRootMerchantId() == null) {
			poModel.setRootMerchantId(0L);
		}

		// The new account id is the one the insert gave the PO (insert itself returns the row count).
		accountInfoMapper.insert(poModel);
		if(null == dtoModel) {
			dtoModel = new AccountInfoDTO();
		}
		// The caller's own DTO is returned with the new id filled in.
		dtoModel.setId(poModel.getId());
		
		return dtoModel;
	}

	@Override
	public OutputDTO<AccountInfoDTO> selectAccountInfo(AccountInfoDTO dtoModel) {
		OutputDTO<AccountInfoDTO> outputDTO=new OutputDTO<>();
		// Each field is read null-safely, so a null DTO reaches the parameter check below instead
		// of failing here.
		Long entityId = dtoModel == null ? null : dtoModel.getEntityId();
		Integer entityType = dtoModel == null ? null : dtoModel.getEntityType();
		Integer accountType = dtoModel == null ? null : dtoModel.getAccountType();
		Long acctId = dtoModel == null ? null : dtoModel.getId();
		
		//acctId为空且查询项中有空的，报错
		if(acctId==null && (dtoModel==null || entityId==null || entityType==null || accountType==null)) {
			outputDTO.setCode(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getCode());
			outputDTO.setErrorMessage(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
			outputDTO.setData(null);
			outputDTO.setFlag(false);
			return outputDTO;
		}
		
		try {
			AccountInfoPO accountInfoPo = new AccountInfoPO();
			//用于排他锁  统一加
			accountInfoPo.setId(acctId);
			//用户信息
			accountInfoPo.setEntityId(entityId);
			//entity_type
			accountInfoPo.setEntityType(entityType);
			//账户类型
			accountInfoPo.setAccountType(accountType);
			accountInfoPo.setIsDeleted(CommonConst.ZERO);
			// dtoModel cannot be null here, because either acctId, which is read from it, or all
			// three query fields passed the check above.
			accountInfoPo.setRootMerchantId(dtoModel.getRootMerchantId());
			accountInfoPo.setMerchantId(dtoModel.getMerchantId());

			List<AccountInfoPO> list = null;
			// Locking reads go through selectAccountListForUpdate, and all other callers use the
			// plain select.
			if(dtoModel.isLockAcct()) {
				list=accountInfoMapper.selectAccountListForUpdate(accountInfoPo);
			}else {
				list=accountInfoMapper.selectAccountList(accountInfoPo);
			}
			AccountInfoPO result =null;
			
			if(!CollectionUtils.isEmpty(list)){
				//查出来不止一条数据
				if(list.size()>CommonConst.ONE){
					outputDTO.setCode(FinExceptionEnum.COMMON_BUSINESS_DATA_EXCEPTION.getCode());
					outputDTO.setErrorMessage(FinExceptionEnum.COMMON_BUSINESS_DATA_EXCEPTION.getName());
					outputDTO.setData(null);
					outputDTO.setFlag(false);
					return outputDTO;
				}
				result = list.get(CommonConst.ZERO);
			}
			
			// No match sets the not-exist code, but unlike the error paths the flag still ends as
			// true, so callers must check the code to tell a found account from a missing one.
			if(result != null && result.getId() != null) {
				outputDTO.setCode(FinExceptionEnum.COMMON_SUCCESS.getCode());
				outputDTO.setSuccessMsg(FinExceptionEnum.COMMON_SUCCESS.getName());
			}else {
				outputDTO.setCode(FinExceptionEnum.ACCOUNT_NOT_EXIST.getCode());
				outputDTO.setErrorMessage(FinExceptionEnum.ACCOUNT_NOT_EXIST.getName());
			}	
			
			AccountInfoDTO data = FinBeanUtils.transferObject(result,AccountInfoDTO.class);
			
			outputDTO.setData(data);
			outputDTO.setFlag(true);
			
		}  catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(AccountInfoManageImpl.class).error(e.getMessage(),e);	
			outputDTO.setCode(FinExceptionEnum.COMMON_SYSTEM_ERROR.getCode());
			outputDTO.setErrorMessage(FinExceptionEnum.COMMON_SYSTEM_ERROR.getName());
			outputDTO.setFlag(false);
		}
		return outputDTO;
	}

	/**
	 * Builds one page of accounts for display, with amounts converted to two decimal places and
	 * status converted to dictionary text.
	 */
	public PagerResponseVO<AccountInfoVO> queryAcctList(PagerRequestVO<AccountInfoVO> requestVO) throws Exception {
		PagerResponseVO<AccountInfoVO> pagerResponseVO = new PagerResponseVO<>();
		AccountInfoVO accountInfoInVO = requestVO.getObj();
		AccountInfoPO accountInfoQueryPo = FinBeanUtils.transferObject(accountInfoInVO, AccountInfoPO.class);
		int itemsPerPage = requestVO.getItemsPerPage();
		int start = Pagination.getStartItem(requestVO.getCurrentPage(), itemsPerPage);
		// The limit fields page selectCommissionAccount; they are cleared before countAccountList
		// so that the total counts all matches, not just this page.
		accountInfoQueryPo.setLimitClauseStart((long) start);
		accountInfoQueryPo.setLimitClauseCount((long) itemsPerPage);
		PageResult<AccountInfoPO> pageResult = new PageResult<>();
		// Company and the not-deleted flag are set from the system context, overriding any values
		// in the request.
		accountInfoQueryPo.setCompanyId(SystemContext.getCompanyId());
		accountInfoQueryPo.setIsDeleted(CommonConst.IS_DELETED_NO);
		List<AccountInfoPO> accountInfoPos = accountInfoMapper.selectCommissionAccount(accountInfoQueryPo);
		accountInfoQueryPo.setLimitClauseStart(null);
		accountInfoQueryPo.setLimitClauseCount(null);
		int count = accountInfoMapper.countAccountList(accountInfoQueryPo);
		pageResult.setListObj(accountInfoPos);
		pageResult.setTotal(count);

		// For an empty page, the response is returned with neither a list nor a total set.
		if (pageResult != null && pageResult.getListObj() != null && pageResult.getListObj().size() > 0) {
			List<AccountInfoVO> accountInfoVos = new ArrayList<>();
			for (AccountInfoPO accountInfoPo : pageResult.getListObj()) {

				AccountInfoVO accountInfoVO = FinBeanUtils.transferObject(accountInfoPo, AccountInfoVO.class);
				// 主体ID
				accountInfoVO.setEntityIdText(String.valueOf(accountInfoPo.getEntityId()));
				// 余额，保留两位小数
				accountInfoVO.setBalanceAmount(FinNumUtils.to2ScaleBigDecimal(accountInfoPo.getBalance()));
				// 冻结金额，保留两位小数
				accountInfoVO.setFrozenBalanceAmount(FinNumUtils.to2ScaleBigDecimal(accountInfoPo.getFrozenBalance()));
				// 账户状态
				accountInfoVO.setAcctStatusText(DictionaryUtil.getDicValue("acctStatus", accountInfoVO.getAcctStatus()));
				//放到可提现金额里
				accountInfoVO.setWithdrawAvailableAmount(accountInfoVO.getBalanceAmount());
				//提现申请中金额
				accountInfoVO.setWithdrawIngAmount(FinNumUtils.to2ScaleBigDecimal(accountInfoPo.getWithdrawIngAmount()));

				accountInfoVos.add(accountInfoVO);

			}

			pagerResponseVO.setListObj(accountInfoVos);

			pagerResponseVO.setTotal(pageResult.getTotal());

		}
		return pagerResponseVO;
	}

	@Override
	public PageResult<AccountInfoPO> querySuppilerAcctList(AccountInfoPO accountInfoQueryPo) throws Exception {
		// Company, the not-deleted flag and an entity type of 5 are written into the caller's PO,
		// overriding its values, before the supplier query runs.
		accountInfoQueryPo.setCompanyId(SystemContext.getCompanyId());
		accountInfoQueryPo.setIsDeleted(CommonConst.IS_DELETED_NO);
		accountInfoQueryPo.setEntityType(5);
		PageResult<AccountInfoPO> resultList = new PageResult();
		List<AccountInfoPO> accountInfoPos = accountInfoMapper.selectSupplierAccount(accountInfoQueryPo);
		// Any paging fields the caller set apply only to the list query; they are cleared in the
		// caller's PO before counting.
		accountInfoQueryPo.setLimitClauseStart(null);
		accountInfoQueryPo.setLimitClauseCount(null);
		int count = accountInfoMapper.countAccountList(accountInfoQueryPo);
		resultList.setListObj(accountInfoPos);
		resultList.setTotal(count);
		return resultList;
	}

	 /**
	  * Delegates straight to the mapper's updateAccountDentityInfo, with no arguments and no
	  * checks.
	  */
	 public  void updateAccountDentityInfoWithTx() throws Exception {
		 accountInfoMapper.updateAccountDentityInfo();
	 }
	
	 
}
