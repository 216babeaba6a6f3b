// Stand-in for the vendor's ouser request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with Object from the ouser stand-in.
package ody.soa.ouser.request;

import java.math.BigDecimal;
import ody.soa.SoaSdkRequest;

public class GiftCardAccountConfirmGiftCardAccountCashOutRequest extends SoaSdkRequest<Object> {

    private Long cardId;
    private Long id;
    private BigDecimal poundage;
    private Integer status;
    private String uniqueIdentification;
    private Long userId;

    public Long getCardId() {
        return cardId;
    }

    public GiftCardAccountConfirmGiftCardAccountCashOutRequest setCardId(Long cardId) {
        this.cardId = cardId;
        return this;
    }

    public Long getId() {
        return id;
    }

    public GiftCardAccountConfirmGiftCardAccountCashOutRequest setId(Long id) {
        this.id = id;
        return this;
    }

    public BigDecimal getPoundage() {
        return poundage;
    }

    public GiftCardAccountConfirmGiftCardAccountCashOutRequest setPoundage(BigDecimal poundage) {
        this.poundage = poundage;
        return this;
    }

    public Integer getStatus() {
        return status;
    }

    public GiftCardAccountConfirmGiftCardAccountCashOutRequest setStatus(Integer status) {
        this.status = status;
        return this;
    }

    public String getUniqueIdentification() {
        return uniqueIdentification;
    }

    public GiftCardAccountConfirmGiftCardAccountCashOutRequest setUniqueIdentification(String uniqueIdentification) {
        this.uniqueIdentification = uniqueIdentification;
        return this;
    }

    public Long getUserId() {
        return userId;
    }

    public GiftCardAccountConfirmGiftCardAccountCashOutRequest setUserId(Long userId) {
        this.userId = userId;
        return this;
    }
}
