/*
 * Serializable request that pairs a gift card ID with the BigDecimal amount to use from its
 * balance. The setters store values with no null, sign or scale checks.
 */
package com.calvatro.finance.model.client.social;

import java.io.Serializable;
import java.math.BigDecimal;

public class GiftCardUpdateBalanceInputDTO implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable as long as the fields are unchanged.
	 */
	private static final long serialVersionUID = -3531279656858280745L;
	
	/*
    礼品卡ID
     */
    private Long giftCardId;
    /**
     *使用金额
     */
    private BigDecimal useGiftCardAmount;

    public Long getGiftCardId() {
        return giftCardId;
    }

    public void setGiftCardId(Long giftCardId) {
        this.giftCardId = giftCardId;
    }
    public BigDecimal getUseGiftCardAmount() {
        return useGiftCardAmount;
    }

    public void setUseGiftCardAmount(BigDecimal useGiftCardAmount) {
        this.useGiftCardAmount = useGiftCardAmount;
    }
}
