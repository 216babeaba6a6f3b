/*
 * Wraps gift-card calls to two SOA services: cash-out apply, confirm and rollback go to the
 * user-account service, while card lookup and status update go to the CRM service. Each of the
 * three cash-out steps stamps the caller's request with a newly generated unique identification
 * before sending it, so the request object is changed in place. The service charge is fixed at
 * zero.
 */
package com.calvatro.finance.business.facade.facadeImpl;

import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.facade.facade.GiftCardServiceFacade;

import java.math.BigDecimal;

import ody.soa.SoaSdk;
import ody.soa.crm.request.GiftCardGetByCardCodeRequest;
import ody.soa.crm.request.GiftCardUpdateGiftCardStatusWithTxRequest;
import ody.soa.crm.response.GiftCardGetByCardCodeResponse;
import ody.soa.ouser.request.GiftCardAccountApplyGiftCardAccountCashOutRequest;
import ody.soa.ouser.request.GiftCardAccountConfirmGiftCardAccountCashOutRequest;
import ody.soa.ouser.request.GiftCardAccountRollBackGiftCardAccountCashOutRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 礼品卡接口实现类
 *
 */
@Service
public class GiftCardServiceFacadeImpl implements GiftCardServiceFacade {

    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public void applyGiftCardAccountCashOut(GiftCardAccountApplyGiftCardAccountCashOutRequest param) throws Exception {
        // A new id is drawn on every call, so calling the method twice with the same request
        // object sends two different identifications.
        long uuid = SEQUtil.getUUID();
        param.setUniqueIdentification(String.valueOf(uuid));
        SoaSdk.invoke(param);
    }

    @Override
    public void confirmGiftCardAccountCashOut(GiftCardAccountConfirmGiftCardAccountCashOutRequest param) throws Exception {
        long uuid = SEQUtil.getUUID();
        param.setUniqueIdentification(String.valueOf(uuid));
        SoaSdk.invoke(param);
    }


    @Override
    public void rollBackGiftCardAccountCashOut(GiftCardAccountRollBackGiftCardAccountCashOutRequest param) throws Exception {
        long uuid = SEQUtil.getUUID();
        param.setUniqueIdentification(String.valueOf(uuid));
        SoaSdk.invoke(param);
    }


    @Override
    public GiftCardGetByCardCodeResponse getByCardCode(String cardCode) {
        // A null, empty or whitespace-only card code fails fast with business error 060017, and no
        // remote call is made.
        if (StringUtils.isBlank(cardCode)) {
            throw OdyExceptionFactory.businessException("060017");
        }
        return SoaSdk.invoke(new GiftCardGetByCardCodeRequest().setValue(cardCode));
    }

    /**
     * 后续开发
     *
     * @return
     */
    @Override
    public BigDecimal getGiftCardServiceCharge() {
        // Always zero, so any fee computed from this value adds nothing.
        return BigDecimal.ZERO;
    }

    @Override
    public void updateGiftCardStatus(GiftCardUpdateGiftCardStatusWithTxRequest card) {
        SoaSdk.invoke(card);
    }
}
