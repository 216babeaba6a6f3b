/*
 * Holds an amount band, a start amount and an end amount, together with the commission amount
 * attached to that band.
 */
package com.calvatro.finance.model.dto.common.rule;

import java.math.BigDecimal;

public class SaleCommissionChangeAmount {

	/**
	 * No check ties the bounds together, so start may be null or may exceed end.
	 */
	private BigDecimal startAmount;
	private BigDecimal endAmount;
	private BigDecimal commissionAmount;

	public BigDecimal getStartAmount() {
		return startAmount;
	}


	public BigDecimal getEndAmount() {
		return endAmount;
	}

	public void setEndAmount(BigDecimal endAmount) {
		this.endAmount = endAmount;
	}

	public BigDecimal getCommissionAmount() {
		return commissionAmount;
	}

	public void setCommissionAmount(BigDecimal commissionAmount) {
		this.commissionAmount = commissionAmount;
	}

	public void setStartAmount(BigDecimal startAmount) {
		this.startAmount = startAmount;
	}
}
