// Stand-in for the gift card systems (crm cards, promotion balances, ouser card cash-out): the gift cards
// from soa/giftcard.json; answers the card requests of SoaSdk and keeps card state for the run.
package ody.soa.remote;

import java.math.BigDecimal;

import com.alibaba.fastjson.JSONObject;

import ody.soa.SoaSdk;
import ody.soa.crm.request.GiftCardGetByCardCodeRequest;
import ody.soa.crm.request.GiftCardUpdateGiftCardStatusWithTxRequest;
import ody.soa.crm.response.GiftCardGetByCardCodeResponse;
import ody.soa.ouser.request.GiftCardAccountApplyGiftCardAccountCashOutRequest;
import ody.soa.ouser.request.GiftCardAccountConfirmGiftCardAccountCashOutRequest;
import ody.soa.ouser.request.GiftCardAccountRollBackGiftCardAccountCashOutRequest;
import ody.soa.promotion.request.MyGiftCardBatchUpdateGiftCardBalanceRequest;

public final class GiftCardRemote {

    /** Balance update type that spends card balance; the other type (2) gives it back. */
    private static final int BALANCE_USE = 1;

    private static final RemoteData DATA = RemoteData.load("giftcard");

    private GiftCardRemote() {
    }

    static void register() {
        SoaSdk.register(GiftCardGetByCardCodeRequest.class, GiftCardRemote::byCardCode);
        SoaSdk.register(GiftCardUpdateGiftCardStatusWithTxRequest.class, GiftCardRemote::updateStatus);
        SoaSdk.register(GiftCardAccountApplyGiftCardAccountCashOutRequest.class, GiftCardRemote::applyCashOut);
        SoaSdk.register(GiftCardAccountConfirmGiftCardAccountCashOutRequest.class, GiftCardRemote::confirmCashOut);
        SoaSdk.register(GiftCardAccountRollBackGiftCardAccountCashOutRequest.class, GiftCardRemote::rollBackCashOut);
        SoaSdk.register(MyGiftCardBatchUpdateGiftCardBalanceRequest.class, GiftCardRemote::updateBalances);
    }

    static GiftCardGetByCardCodeResponse byCardCode(GiftCardGetByCardCodeRequest request) {
        return DATA.first("cards", c -> request.getValue() != null && RemoteData.eq(c, "cardCode", request.getValue()),
                GiftCardGetByCardCodeResponse.class);
    }

    private static JSONObject card(Long id) {
        JSONObject card = DATA.first("cards", c -> id != null && RemoteData.eq(c, "id", id));
        if (card == null) {
            throw DATA.fail("no gift card " + id);
        }
        return card;
    }

    private static JSONObject userCard(Long cardId, Long userId) {
        JSONObject card = card(cardId);
        if (userId != null && !RemoteData.eq(card, "bindUserId", userId)) {
            throw DATA.fail("gift card " + cardId + " is not bound to user " + userId);
        }
        return card;
    }

    static Object updateStatus(GiftCardUpdateGiftCardStatusWithTxRequest request) {
        synchronized (DATA) {
            card(request.getId()).put("status", request.getStatus());
        }
        return Boolean.TRUE;
    }

    static Object applyCashOut(GiftCardAccountApplyGiftCardAccountCashOutRequest request) {
        synchronized (DATA) {
            JSONObject card = userCard(request.getCardId(), request.getUserId());
            if (card.getString("cashOutState") != null) {
                throw DATA.fail("gift card " + request.getCardId() + " already has a cash-out");
            }
            card.put("cashOutState", "APPLIED");
            card.put("cashOutId", request.getUniqueIdentification());
        }
        return Boolean.TRUE;
    }

    static Object confirmCashOut(GiftCardAccountConfirmGiftCardAccountCashOutRequest request) {
        synchronized (DATA) {
            JSONObject card = userCard(request.getCardId(), request.getUserId());
            if (!"APPLIED".equals(card.getString("cashOutState"))) {
                throw DATA.fail("gift card " + request.getCardId() + " has no cash-out applied");
            }
            card.put("cashOutState", "CONFIRMED");
            card.put("cashOutPoundage", request.getPoundage());
            card.put("balanceAmount", BigDecimal.ZERO);
        }
        return Boolean.TRUE;
    }

    static Object rollBackCashOut(GiftCardAccountRollBackGiftCardAccountCashOutRequest request) {
        synchronized (DATA) {
            JSONObject card = userCard(request.getCardId(), request.getUserId());
            card.remove("cashOutState");
            card.remove("cashOutId");
        }
        return Boolean.TRUE;
    }

    static Boolean updateBalances(MyGiftCardBatchUpdateGiftCardBalanceRequest request) {
        if (request.getGiftCardUpdateBalanceList() == null || request.getGiftCardUpdateBalanceList().isEmpty()) {
            return Boolean.FALSE;
        }
        synchronized (DATA) {
            for (MyGiftCardBatchUpdateGiftCardBalanceRequest.GiftCardUpdateBalanceInputDTO item : request.getGiftCardUpdateBalanceList()) {
                if (DATA.first("cards", c -> item.getGiftCardId() != null && RemoteData.eq(c, "id", item.getGiftCardId())) == null) {
                    return Boolean.FALSE;
                }
            }
            for (MyGiftCardBatchUpdateGiftCardBalanceRequest.GiftCardUpdateBalanceInputDTO item : request.getGiftCardUpdateBalanceList()) {
                JSONObject card = card(item.getGiftCardId());
                BigDecimal amount = item.getUseGiftCardAmount() == null ? BigDecimal.ZERO : item.getUseGiftCardAmount();
                BigDecimal balance = RemoteData.amount(card, "balanceAmount");
                card.put("balanceAmount", request.getType() != null && request.getType() == BALANCE_USE
                        ? balance.subtract(amount) : balance.add(amount));
            }
        }
        return Boolean.TRUE;
    }
}
