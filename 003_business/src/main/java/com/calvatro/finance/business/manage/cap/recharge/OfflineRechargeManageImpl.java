/*
 * Keeps offline recharge orders through one mapper: it lists them page by page for the caller's
 * company, creates new ones and settles their review. createMdistributerRechargeOrderWithTx
 * converts the paid amount into the settlement currency with an exchange rate looked up for the
 * pay time, and stores the order as WAIT_AUDIT. Only a WAIT_AUDIT order can then be passed or
 * refused. Passing first credits the applicant's balance through AccountOprLogManage and only then
 * records AUDIT_PASS. Refusing just records AUDIT_REFUSE with the remark and the time.
 */
package com.calvatro.finance.business.manage.cap.recharge;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.manage.account.distributor.AccountOprLogManage;
import com.calvatro.finance.business.manage.common.currency.CurrencyExchangeRateManage;
import com.calvatro.finance.business.mapper.cap.recharge.CapOfflineRechargeOrderMapper;
import com.calvatro.finance.model.constant.cap.recharge.RechargeEnum;
import com.calvatro.finance.model.dto.account.AccountOprLogDTO;
import com.calvatro.finance.model.dto.cap.recharge.CapOfflineRechargeOrderDTO;
import com.calvatro.finance.model.dto.com.currency.CurrencyExchangeRateInfoDTO;
import com.calvatro.finance.model.enums.AccountOprEnum;
import com.calvatro.finance.model.po.cap.recharge.CapOfflineRechargeOrderPO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.soa.OutputDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 线下充值单Manage
 */
@Service("offlineRechargeManage")
public class OfflineRechargeManageImpl implements OfflineRechargeManage {

	@Autowired
    private CapOfflineRechargeOrderMapper capOfflineRechargeOrderMapper;

	@Resource
    private CurrencyExchangeRateManage currencyExchangeRateManage;

	@Resource(name = "accountOprLogManage")
	private AccountOprLogManage accountOprLogManage;
	
	private Logger logger = LoggerFactory.getLogger(OfflineRechargeManageImpl.class);
	
    /**
     * The caller's DTO is changed in place: its company id is replaced with the one from
     * SystemContext, so the filter uses the logged-in company whatever the caller sent, and each
     * date bound is widened to the start or end of its day. Each row is copied into a DTO and
     * given a readable audit status label.
     */
    @Override
    public PagerResponseVO<CapOfflineRechargeOrderDTO> queryOfflineRechargeOrderList(CapOfflineRechargeOrderDTO capOfflineRechargeOrder) {
        // 1.1 获取登陆用户信息
        capOfflineRechargeOrder.setCompanyId(SystemContext.getCompanyId());

        // 1.2 设置时间查询条件
        capOfflineRechargeOrder.setPayTimeBegin(FinDateUtils.getStartTimeOfDay(capOfflineRechargeOrder.getPayTimeBegin()));
        capOfflineRechargeOrder.setPayTimeEnd(FinDateUtils.getEndTimeOfDay(capOfflineRechargeOrder.getPayTimeEnd()));
        capOfflineRechargeOrder.setAuditTimeBegin(FinDateUtils.getStartTimeOfDay(capOfflineRechargeOrder.getAuditTimeBegin()));
        capOfflineRechargeOrder.setAuditTimeEnd(FinDateUtils.getEndTimeOfDay(capOfflineRechargeOrder.getAuditTimeEnd()));
        // 2.调用查询方法后PageHelper会将查询结果封装至Page对象
        PageHelper.startPage(capOfflineRechargeOrder.getCurrentPage(), capOfflineRechargeOrder.getItemsPerPage());

        // PageHelper.startPage applies to the next query run on this thread, so nothing may be
        // queried between it and this mapper call. The cast holds because the paged query returns
        // a Page, which carries both the page's rows and the full match count used as the total.
        Page<CapOfflineRechargeOrderPO> page = (Page<CapOfflineRechargeOrderPO>)capOfflineRechargeOrderMapper.queryOfflineRechargeOrderList(capOfflineRechargeOrder);
        List<CapOfflineRechargeOrderPO> pageResultList = page.getResult();
        ArrayList<CapOfflineRechargeOrderDTO> pageResultDtoList = new ArrayList<>();
        for (CapOfflineRechargeOrderPO offlineRechargeOrderPO : pageResultList) {
            CapOfflineRechargeOrderDTO offlineRechargeOrder = FinBeanUtils.transferObject(offlineRechargeOrderPO, CapOfflineRechargeOrderDTO.class);
            //设置状态文本
            offlineRechargeOrder.
            		setAuditStatusText(RechargeEnum.OfflineRechargeOrderStatus.
            				getLableByValue(offlineRechargeOrderPO.getAuditStatus()));
            pageResultDtoList.add(offlineRechargeOrder);
        }
        PagerResponseVO<CapOfflineRechargeOrderDTO> pageResponse = new PagerResponseVO();
        pageResponse.setListObj(pageResultDtoList);
        // Page.getTotal is a long, narrowed here to int for the response.
        pageResponse.setTotal((int)page.getTotal());
        return pageResponse;
    }


	/**
	 * Loads the order by id and rejects it when it is missing (060238) or not WAIT_AUDIT (060234).
	 * The status check is what stops a second pass on the same order from crediting twice. The
	 * credit runs before the status write, so when the balance call returns a non-"0" code the
	 * exception leaves the order still waiting for audit.
	 */
	@Override
	public void auditOfflineRechargeOrderWithTx(CapOfflineRechargeOrderDTO capOfflineRechargeOrderDTO) throws Exception {
		CapOfflineRechargeOrderPO capOfflineRechargeOrder = capOfflineRechargeOrderMapper.queryOfflineOrderById(capOfflineRechargeOrderDTO.getId());
		if(capOfflineRechargeOrder==null){
			throw OdyExceptionFactory.businessException("060238");
		}
		if(!capOfflineRechargeOrder.getAuditStatus().equals(RechargeEnum.OfflineRechargeOrderStatus.WAIT_AUDIT.getValue())){
			throw OdyExceptionFactory.businessException("060234");
		}
		// 审核通过后给分销商余额账户充值（结算币种金额，单位分）
		AccountOprLogDTO accountOprLogDTO = new AccountOprLogDTO();
		accountOprLogDTO.setEntityId(capOfflineRechargeOrder.getApplicantId());
		accountOprLogDTO.setEntityType(2);
		accountOprLogDTO.setAccountType(1);
		accountOprLogDTO.setEntityName(capOfflineRechargeOrder.getApplicantName());
		accountOprLogDTO.setEntityCode(capOfflineRechargeOrder.getApplicantCode());
		accountOprLogDTO.setCompanyId(capOfflineRechargeOrder.getCompanyId());
		// The settlement amount computed when the order was created is credited, not the paid
		// amount.
		accountOprLogDTO.setAmount(FinNumUtils.toDBLong(capOfflineRechargeOrder.getSettleRechargeAmount()));
		accountOprLogDTO.setOuterTransType(1101);
		accountOprLogDTO.setOrderNo(capOfflineRechargeOrder.getRechargeCode());
		// The recharge code and the order id both go with the operation, so the account log entry
		// can be traced back to this order.
		accountOprLogDTO.setRefNo(String.valueOf(capOfflineRechargeOrder.getId()));
		accountOprLogDTO.setAutoCreateAcct(true);
		OutputDTO result = accountOprLogManage.accountBalanceOprWithTx(AccountOprEnum.BALANCE_INCREASE, accountOprLogDTO);
		// Any result code other than "0" becomes business exception 060251, carrying the code and
		// the error message.
		if (!"0".equals(result.getCode())) {
			throw OdyExceptionFactory.businessException("060251", new Object[]{result.getCode(), result.getErrorMessage()});
		}
		capOfflineRechargeOrder.setAuditStatus(RechargeEnum.OfflineRechargeOrderStatus.AUDIT_PASS.getValue());
		capOfflineRechargeOrder.setAuditRemark(capOfflineRechargeOrderDTO.getAuditRemark());
		capOfflineRechargeOrder.setAuditTime(new Date());
		capOfflineRechargeOrderMapper.updateOfflineByCondition(capOfflineRechargeOrder);
	}


	/**
	 * Does the same lookup and WAIT_AUDIT checks as the audit pass, but no balance changes. Only
	 * status, remark and time are written, and afterwards the order can no longer be passed or
	 * refused.
	 */
	@Override
	public void refuseOfflineRechargeOrderWithTx(CapOfflineRechargeOrderDTO capOfflineRechargeOrderDto) throws Exception {
		CapOfflineRechargeOrderPO capOfflineRechargeOrder = capOfflineRechargeOrderMapper.queryOfflineOrderById(capOfflineRechargeOrderDto.getId());
		if(capOfflineRechargeOrder==null){
			throw OdyExceptionFactory.businessException("060238");
		}
		if(!capOfflineRechargeOrder.getAuditStatus().equals(RechargeEnum.OfflineRechargeOrderStatus.WAIT_AUDIT.getValue())){
			throw OdyExceptionFactory.businessException("060234");
		}
		capOfflineRechargeOrder.setAuditStatus(RechargeEnum.OfflineRechargeOrderStatus.AUDIT_REFUSE.getValue());
		capOfflineRechargeOrder.setAuditRemark(capOfflineRechargeOrderDto.getAuditRemark());
		capOfflineRechargeOrder.setAuditTime(new Date());
		capOfflineRechargeOrderMapper.updateOfflineByCondition(capOfflineRechargeOrder);
	}

	

	/**
	 * Plain lookup by id; unlike audit and refuse, an unknown id gives null rather than an
	 * exception.
	 */
	@Override
	public CapOfflineRechargeOrderPO queryOfflineRechargeOrderById(CapOfflineRechargeOrderDTO capOfflineRechargeOrder) throws Exception {
		CapOfflineRechargeOrderPO rechargeOrder = capOfflineRechargeOrderMapper.queryOfflineOrderById(capOfflineRechargeOrder.getId());
		return rechargeOrder;
	}


	@Override
	public void createMdistributerRechargeOrderWithTx(CapOfflineRechargeOrderDTO capOfflineRechargeOrder) throws Exception {
		// These six fields are required; company id is not checked even though it goes into the
		// rate query below. A missing field is logged with the whole DTO and raised as 060028.
		if (capOfflineRechargeOrder.getApplicantId() == null || capOfflineRechargeOrder.getApplicantName() == null || capOfflineRechargeOrder.getPayTime() == null
				|| capOfflineRechargeOrder.getPayRechargeAmount() == null || capOfflineRechargeOrder.getPayCurrencyCode() == null
				|| capOfflineRechargeOrder.getSettleCurrencyCode() == null) {
			logger.error("lack.of.parameters.in.offline.recharge.application.form>>>>>>" + capOfflineRechargeOrder.toString());
			throw OdyExceptionFactory.businessException("060028");
		}
		// 汇款金额按汇款币种到结算币种的汇率换算成结算金额
		CurrencyExchangeRateInfoDTO rateQuery = new CurrencyExchangeRateInfoDTO();
		rateQuery.setSourceCurrencyCode(capOfflineRechargeOrder.getPayCurrencyCode());
		rateQuery.setTargetCurrencyCode(capOfflineRechargeOrder.getSettleCurrencyCode());
		rateQuery.setCompanyId(capOfflineRechargeOrder.getCompanyId());
		rateQuery.setValideDate(capOfflineRechargeOrder.getPayTime());
		// The rate is looked up for the pay time, so the rate in force when the money was paid
		// decides the settlement amount.
		CurrencyExchangeRateInfoDTO rate = currencyExchangeRateManage.getCurrencyExchangeRateAndAmount(rateQuery);
		CapOfflineRechargeOrderPO insert = FinBeanUtils.transferObject(capOfflineRechargeOrder, CapOfflineRechargeOrderPO.class);
		// A fresh id from DBAspect.getUUID also serves as the recharge code, and the applicant id
		// as text becomes the applicant code.
		insert.setId(DBAspect.getUUID());
		insert.setRechargeCode(String.valueOf(insert.getId()));
		insert.setApplicantCode(capOfflineRechargeOrder.getApplicantId().toString());
		// The settlement amount is the paid amount times the rate, passed through to2Sacle; for
		// example, 100 paid at a rate of 6.5 gives a product of 650 before that step.
		insert.setSettleRechargeAmount(FinNumUtils.to2Sacle(capOfflineRechargeOrder.getPayRechargeAmount().multiply(rate.getExchangeRate())));
		// Status and audit fields are set here regardless of what the DTO held, so every new order
		// starts as WAIT_AUDIT with no remark or audit time.
		insert.setAuditStatus(RechargeEnum.OfflineRechargeOrderStatus.WAIT_AUDIT.getValue());
		insert.setAuditRemark(null);
		insert.setAuditTime(null);
		capOfflineRechargeOrderMapper.insert(insert);
	}

}
