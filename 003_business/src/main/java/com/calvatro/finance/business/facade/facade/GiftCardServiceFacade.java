/*
 * Contract for gift-card operations in the finance layer. It covers applying, confirming and
 * rolling back a cash-out on a gift card account, reading a card by its code, fetching the
 * cash-out service charge as a BigDecimal, and updating a card's status. Only the three cash-out
 * methods declare a checked Exception. The lookup, charge and status methods declare none, so
 * their failures can only surface unchecked.
 */
package com.calvatro.finance.business.facade.facade;

import java.math.BigDecimal;

import ody.soa.crm.request.GiftCardUpdateGiftCardStatusWithTxRequest;
import ody.soa.crm.response.GiftCardGetByCardCodeResponse;
import ody.soa.ouser.request.GiftCardAccountApplyGiftCardAccountCashOutRequest;
import ody.soa.ouser.request.GiftCardAccountConfirmGiftCardAccountCashOutRequest;
import ody.soa.ouser.request.GiftCardAccountRollBackGiftCardAccountCashOutRequest;

/**
 * Each cash-out method takes its own request type, so apply, confirm and roll back cannot be
 * called with one shared object.
 */
public interface GiftCardServiceFacade {

    /**
     * 申请提现接口
     *
     * @param requestDTO 申请接口参数信息
     */
    void applyGiftCardAccountCashOut(GiftCardAccountApplyGiftCardAccountCashOutRequest requestDTO) throws Exception;

    /**
     * 提现审批通过接口
     *
     * @param requestDTO 审批通过接口参数信息
     */
    void confirmGiftCardAccountCashOut(GiftCardAccountConfirmGiftCardAccountCashOutRequest requestDTO) throws Exception;

    /**
     * 提现回滚接口
     *
     * @param requestDTO 触发回滚的接口参数信息
     */
    void rollBackGiftCardAccountCashOut(GiftCardAccountRollBackGiftCardAccountCashOutRequest requestDTO) throws Exception;


    /**
     * 查询礼卡信息
     * @param cardCode
     * @return
     */
    GiftCardGetByCardCodeResponse getByCardCode(String cardCode);

    /**
     * 获取提现手续费
     * @return
     */
    BigDecimal getGiftCardServiceCharge();

    /**
     * 更新礼卡状态
     * @param request
     */
    void updateGiftCardStatus(GiftCardUpdateGiftCardStatusWithTxRequest request);
}
