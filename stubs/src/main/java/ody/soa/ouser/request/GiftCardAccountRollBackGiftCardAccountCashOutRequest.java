// Stand-in for the vendor's ouser request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with Object from the ouser stand-in.
package ody.soa.ouser.request;

import ody.soa.SoaSdkRequest;

public class GiftCardAccountRollBackGiftCardAccountCashOutRequest extends SoaSdkRequest<Object> {

    private Long cardId;
    private String uniqueIdentification;
    private Long userId;

    public Long getCardId() {
        return cardId;
    }

    public GiftCardAccountRollBackGiftCardAccountCashOutRequest setCardId(Long cardId) {
        this.cardId = cardId;
        return this;
    }

    public String getUniqueIdentification() {
        return uniqueIdentification;
    }

    public GiftCardAccountRollBackGiftCardAccountCashOutRequest setUniqueIdentification(String uniqueIdentification) {
        this.uniqueIdentification = uniqueIdentification;
        return this;
    }

    public Long getUserId() {
        return userId;
    }

    public GiftCardAccountRollBackGiftCardAccountCashOutRequest setUserId(Long userId) {
        this.userId = userId;
        return this;
    }
}
