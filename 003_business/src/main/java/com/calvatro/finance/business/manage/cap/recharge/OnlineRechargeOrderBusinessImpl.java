/*
 * Opens an online recharge order for a user buying a recharge offer. It finds the user's account
 * of type 11, creating one from the same query values when none exists. It then reads the virtual
 * amount from the offer that matches the code with effect status 0, and inserts a WAIT_PAY order
 * whose code is returned to the caller.
 */
package com.calvatro.finance.business.manage.cap.recharge;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.manage.account.user.CapUserAccountManage;
import com.calvatro.finance.business.mapper.account.virtual.CapAccountRechargeOfferMapper;
import com.calvatro.finance.business.mapper.cap.recharge.CapOnlineRechargeOrderMapper;
import com.calvatro.finance.model.constant.cap.recharge.RechargeEnum;
import com.calvatro.finance.model.dto.account.user.CapUserAccountDTO;
import com.calvatro.finance.model.po.account.user.CapUserAccountPO;
import com.calvatro.finance.model.po.account.virtual.CapAccountRechargeOfferPO;
import com.calvatro.finance.model.po.cap.recharge.CapOnlineRechargeOrderPO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 在线充值Business
  */
@Service
public class OnlineRechargeOrderBusinessImpl implements OnlineRechargeOrderBusiness {
	
	@Autowired
    private CapOnlineRechargeOrderMapper capOnlineRechargeOrderMapper;
	
	@Autowired
	private CapUserAccountManage capUserAccountManage;
	
	@Autowired
	private CapAccountRechargeOfferMapper capAccountRechargeOfferMapper;
	

    @Override
    public String insertRechargeOrderWithTx(String offerCode, Long userId) throws Exception {
    	// Both arguments are required; if either is null, 060028 is raised before anything is read
    	// or created.
    	if (offerCode == null || userId == null) {
    		throw OdyExceptionFactory.businessException("060028");
    	}
    	
    	CapUserAccountDTO queryDTO = new CapUserAccountDTO();
    	queryDTO.setAccountType(11);
    	queryDTO.setUserId(userId);
    	CapUserAccountDTO userAccount = capUserAccountManage.queryUserAccount(queryDTO);
    	// When no account exists, one is created from the query object, so the new account starts
    	// from just type 11 and the user id.
    	if(userAccount==null){
    		CapUserAccountPO create = FinBeanUtils.transferObject(queryDTO, CapUserAccountPO.class);
    		CapUserAccountPO result = capUserAccountManage.createAccountWithTx(create);
    		userAccount = FinBeanUtils.transferObject(result, CapUserAccountDTO.class);
    	}
    	
    	CapOnlineRechargeOrderPO request = new CapOnlineRechargeOrderPO();
        request.setId(DBAspect.getUUID());
    	request.setRechargeAccountId(userAccount.getId()); //用户虚拟账户
    	request.setRechargeCurrencyCode(userAccount.getCurrencyCode());
    	request.setRechargeAccountType(1);
    	request.setApplicantId(userId);
    	request.setApplicantName(userAccount.getUserName());
    	request.setApplicantType(RechargeEnum.RechargeApplicantType.USER.getValue());
    	request.setRechargeCurrencyCode(userAccount.getCurrencyCode());
    	
    	//充值额度信息
    	CapAccountRechargeOfferPO capAccountRechargeOffer = new CapAccountRechargeOfferPO();
    	capAccountRechargeOffer.setOfferCode(offerCode);
    	capAccountRechargeOffer.setEffectStatus(0);
    	// Several offers may match the code; the first one in the returned list is used, and no
    	// match raises 060239 with the code.
    	List<CapAccountRechargeOfferPO> capAccountList = capAccountRechargeOfferMapper.select(capAccountRechargeOffer);
    	if(capAccountList==null||capAccountList.size()==0){
    		throw OdyExceptionFactory.businessException("060239",offerCode);
    	}
    	CapAccountRechargeOfferPO caro = capAccountList.get(0);
    	request.setRechargeAmount(caro.getRechargeVirtualAmt());
    	
    	request.setRechargeAccountType(11);
    	request.setRechargeStatus(RechargeEnum.OnlineRechargeOrderStatus.WAIT_PAY.getValue());
        // The recharge code is "CZ" followed by a second UUID, separate from the row id set above.
        // OnlineRechargeOrderManageImpl.rechargeNotifyWithTx later finds orders through
        // queryOnlineRechargeOrderByRechargeCode.
        request.setRechargeCode("CZ" + DBAspect.getUUID());
        request.setRechargeStatus(RechargeEnum.OnlineRechargeOrderStatus.WAIT_PAY.getValue());
        capOnlineRechargeOrderMapper.insert(request);
        
        return request.getRechargeCode();
    }

    
}
