/*
 * Records online recharge orders and settles them when payment results arrive. Orders are inserted
 * as WAIT_PAY. rechargeNotifyWithTx then finds the order and ignores it if it is already
 * HAVE_RECHARGED. Otherwise it copies the payment details and the new status onto the order, saves
 * it, and credits the applicant only for a successful payment. Distributor and merchant orders
 * credit the order's account through AccountOprLogManage, while user orders credit the user's
 * account through CapUserAccountManage. getPayGateway separately lists the payment channels
 * offered for an order's currency and source platform.
 */
package com.calvatro.finance.business.manage.cap.recharge;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.facade.facade.OpayServiceFacade;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.manage.account.distributor.AccountOprLogManage;
import com.calvatro.finance.business.manage.account.user.CapUserAccountManage;
import com.calvatro.finance.business.mapper.cap.recharge.CapOnlineRechargeOrderMapper;
import com.calvatro.finance.model.constant.cap.recharge.RechargeEnum;
import com.calvatro.finance.model.dto.account.AccountOprLogDTO;
import com.calvatro.finance.model.dto.account.user.CapUserAccountOprDTO;
import com.calvatro.finance.model.enums.AccountOprEnum;
import com.calvatro.finance.model.po.cap.recharge.CapOnlineRechargeOrderPO;
import com.calvatro.soa.OutputDTO;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import ody.soa.opay.request.PayConfigGetPayConfigRequest;
import ody.soa.opay.response.PayConfigGetPayConfigResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 在线充值单Manage
 */
@Service("onlineRechargeOrderManage")
public class OnlineRechargeOrderManageImpl implements OnlineRechargeOrderManage {

    private Logger logger = LoggerFactory.getLogger(OnlineRechargeOrderManageImpl.class);
	
	@Autowired
    private CapOnlineRechargeOrderMapper capOnlineRechargeOrderMapper;
	
	@Resource
    private CapUserAccountManage capUserAccountManage;
	
	@Autowired
	private OpayServiceFacade opayServiceFacade;

	@Resource(name = "accountOprLogManage")
	private AccountOprLogManage accountOprLogManage;

    /**
     * Checks three required fields (060028), forces the status to WAIT_PAY whatever the caller
     * set, inserts, and returns the same object it was given.
     */
    @Override
	public CapOnlineRechargeOrderPO insertRechargeOrderWithTx(CapOnlineRechargeOrderPO capOnlineRechargeOrder) throws Exception {
    	if (capOnlineRechargeOrder.getApplicantType() == null || capOnlineRechargeOrder.getRechargeAmount() == null || capOnlineRechargeOrder.getRechargeAccountId() == null) {
    		throw OdyExceptionFactory.businessException("060028");
    	}
        capOnlineRechargeOrder.setRechargeStatus(RechargeEnum.OnlineRechargeOrderStatus.WAIT_PAY.getValue());
        capOnlineRechargeOrderMapper.insert(capOnlineRechargeOrder);
        return capOnlineRechargeOrder;
    }
    
    @Override
    public void rechargeNotifyWithTx(CapOnlineRechargeOrderPO record) throws Exception {
    	CapOnlineRechargeOrderPO rechargeOrder = capOnlineRechargeOrderMapper.queryOnlineRechargeOrderByRechargeCode(record);
    	if (rechargeOrder == null) {
    		throw OdyExceptionFactory.businessException("060240");
    	}
    	// 已充值的订单直接返回
    	if (rechargeOrder.getRechargeStatus().equals(RechargeEnum.OnlineRechargeOrderStatus.HAVE_RECHARGED.getValue())) {
    		return; 
    	}
    	rechargeOrder.setRechargeSourcePlatform(record.getRechargeSourcePlatform());
    	rechargeOrder.setPayTime(record.getPayTime());
    	rechargeOrder.setPayType(record.getPayType());
    	rechargeOrder.setPaySerial(record.getPaySerial());
    	// An incoming WAIT_RECHARGE marks a successful payment and becomes HAVE_RECHARGED, and
    	// RECHARGE_ERROR is stored as is. Any other incoming status leaves the stored status
    	// unchanged, while the payment details are still saved.
    	if (record.getRechargeStatus().equals(RechargeEnum.OnlineRechargeOrderStatus.WAIT_RECHARGE.getValue())) {
    		rechargeOrder.setRechargeStatus(RechargeEnum.OnlineRechargeOrderStatus.HAVE_RECHARGED.getValue());
    	} else if (record.getRechargeStatus().equals(RechargeEnum.OnlineRechargeOrderStatus.RECHARGE_ERROR.getValue())) {
    		rechargeOrder.setRechargeStatus(RechargeEnum.OnlineRechargeOrderStatus.RECHARGE_ERROR.getValue());
    	}
    	// The order is saved before any credit; for a success, this write of HAVE_RECHARGED is
    	// what the check above sees on a later notice.
    	capOnlineRechargeOrderMapper.updateRechargeOrderInfo(rechargeOrder);
    	// 只处理支付成功的情况
    	if (record.getRechargeStatus().equals(RechargeEnum.OnlineRechargeOrderStatus.WAIT_RECHARGE.getValue())) {
	    	// Dispatch goes by the stored order's applicant type, not the notice's; an unknown
	    	// type raises 060241 after the order has already been updated.
	    	if (rechargeOrder.getApplicantType().equals(RechargeEnum.RechargeApplicantType.MDISTRIBUTOR.getValue())) {
	    		//分销商在线充值
	    		rechargeMdistributerAccountWithTx(rechargeOrder);
	    	} else if (rechargeOrder.getApplicantType().equals(RechargeEnum.RechargeApplicantType.MERCHANT.getValue())) {
	    		//商家充值
	    		rechargeMerchantCashAccountWithTx(rechargeOrder);
	    	} else if (rechargeOrder.getApplicantType().equals(RechargeEnum.RechargeApplicantType.USER.getValue())){
	    		//用户预充值
	    		rechargeVirtualAccountWithTx(rechargeOrder);
	    	} else {
	    		throw OdyExceptionFactory.businessException("060241");
	    	}
    	}
    } 
    
    /**
     * Distributor and merchant orders take the same path: both credit the account id stored on the
     * order.
     */
    private void rechargeMdistributerAccountWithTx(CapOnlineRechargeOrderPO rechargeOrder) throws Exception {
    	//分销商在线充值：充入充值单所指的分销商账户
    	rechargeAccountInfoWithTx(rechargeOrder);
    }
    
    private void rechargeMerchantCashAccountWithTx(CapOnlineRechargeOrderPO rechargeOrder) throws Exception {
    	//商家充值：充入充值单所指的商家现金账户
    	rechargeAccountInfoWithTx(rechargeOrder);
    }

    /**
     * Credits the order's account by the absolute order amount, so -50.00 and 50.00 both add 50.00
     * before toDBLong. Exceptions from the call are logged and rethrown. The finally block acts
     * only when the call returned, because outputDTO stays null otherwise, and it turns a non-"0"
     * code into a RuntimeException.
     */
    private void rechargeAccountInfoWithTx(CapOnlineRechargeOrderPO rechargeOrder) throws Exception {
		OutputDTO outputDTO = null;
		try {
			AccountOprLogDTO accountOprLogDTO = new AccountOprLogDTO();
			accountOprLogDTO.setAccountId(rechargeOrder.getRechargeAccountId());
			accountOprLogDTO.setCompanyId(rechargeOrder.getCompanyId());
			accountOprLogDTO.setAmount(FinNumUtils.toDBLong(rechargeOrder.getRechargeAmount().abs()));
			accountOprLogDTO.setOuterTransType(1101);
			accountOprLogDTO.setOrderNo(rechargeOrder.getRechargeCode());
			// The recharge code and the order id go with the operation, so the account log entry
			// points back to this order.
			accountOprLogDTO.setRefNo(String.valueOf(rechargeOrder.getId()));
			outputDTO = accountOprLogManage.accountBalanceOprWithTx(AccountOprEnum.BALANCE_INCREASE, accountOprLogDTO);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			logger.error("filling.single.filling.failure.odd.numbers.reasons.for.failure", rechargeOrder.getRechargeCode(), e.getMessage());
			throw e;
		} finally {
			if (outputDTO != null && !"0".equals(outputDTO.getCode())) {
				logger.error("filling.single.filling.failure.odd.numbers.reasons.for.failure",
						rechargeOrder.getRechargeCode(), outputDTO.getErrorMessage());
				throw new RuntimeException(outputDTO.getErrorMessage());
			}
		}
    }
    
    private void rechargeVirtualAccountWithTx(CapOnlineRechargeOrderPO rechargeOrder) throws Exception {
    	//用户预充值
		OutputDTO<CapUserAccountOprDTO> outputDTO = null;
		// Failures are logged and rethrown, so the notification fails and the status written above
		// is not kept.
		try {
			CapUserAccountOprDTO rechargeOprDTO = new CapUserAccountOprDTO();
			rechargeOprDTO.setUserId(rechargeOrder.getApplicantId());
			rechargeOprDTO.setAccountType(1);
			//充值
			rechargeOprDTO.setBusinessType(21701);
			// As with the other accounts, the user is credited the magnitude of the order amount.
			rechargeOprDTO.setTransAmount(rechargeOrder.getRechargeAmount().abs());
			rechargeOprDTO.setSourceOrderCode(rechargeOrder.getRechargeCode());
			rechargeOprDTO.setSourceOrderType(1001);
			rechargeOprDTO.setUniqueFlag(rechargeOrder.getRechargeCode());
			rechargeOprDTO.setAllowBlanceOut(false);
			rechargeOprDTO.setAutoCreateAcct(true);
			// The value sent is 11, the account type OnlineRechargeOrderBusinessImpl looks up or
			// creates for the user.
			rechargeOprDTO.setAccountType(11);
			outputDTO = capUserAccountManage.accountOprWithTx(AccountOprEnum.BALANCE_INCREASE,rechargeOprDTO);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			logger.error("filling.single.filling.failure.odd.numbers.reasons.for.failure", rechargeOrder.getRechargeCode(), e.getMessage());
			throw e;
		} finally {
			// outputDTO is set only when the call returned. Any code other than "0" is logged and
			// raised.
			if (outputDTO != null && !"0".equals(outputDTO.getCode())) {
				logger.error("filling.single.filling.failure.odd.numbers.reasons.for.failure", 
						rechargeOrder.getRechargeCode(), outputDTO.getErrorMessage());
				throw new RuntimeException(outputDTO.getErrorMessage());
			}
		}
    	
    }
    

    /**
     * Requires currency and source platform (060028). Gateways are fetched by platform only, and
     * the currency then decides the filter. For the two excluded codes an empty list comes back,
     * not null; otherwise, the channel check below keeps the matching entries in the order the
     * facade returned them.
     */
    @Override
    public List<PayConfigGetPayConfigResponse> getPayGateway(CapOnlineRechargeOrderPO rechargeOrder) throws Exception {
    	if (rechargeOrder.getRechargeCurrencyCode() == null || rechargeOrder.getRechargeSourcePlatform() == null) {
            throw OdyExceptionFactory.businessException("060028");
    	}
        PayConfigGetPayConfigRequest queryDTO = new PayConfigGetPayConfigRequest();
        queryDTO.setSourcePlatform(rechargeOrder.getRechargeSourcePlatform());
        List<PayConfigGetPayConfigResponse> payGatewayList = opayServiceFacade.getPayGateway(queryDTO);
        // 根据币种过滤网关支付方式
        String currencyCode = rechargeOrder.getRechargeCurrencyCode();
        List<PayConfigGetPayConfigResponse> resultPayGatewayList = new ArrayList<PayConfigGetPayConfigResponse>();
        // ERU和USD币种不返回支付网关
        if (!currencyCode.equals(RechargeEnum.CurrecyCode.ERU.getCode()) && !currencyCode.equals(RechargeEnum.CurrecyCode.USD.getCode())) {
	        for (PayConfigGetPayConfigResponse payConfig : payGatewayList) {
	        	// 只保留支付宝和微信支付方式
	        	if (payConfig.getChannelCode().equals(RechargeEnum.PaymentChannelCode.ALIPAY.getCode()) || 
	        			payConfig.getChannelCode().equals(RechargeEnum.PaymentChannelCode.WXPAY.getCode())) {
	        		resultPayGatewayList.add(payConfig);
	        	}
	        }
        }
        
    	return resultPayGatewayList;
    }

}
