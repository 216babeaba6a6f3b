/*
 * Pairs a commission percent with a single amount; the class fixes no scale for the percent, so
 * whether 5 means five percent is left to the code that reads it.
 */
package com.calvatro.finance.model.dto.common.rule;

import java.math.BigDecimal;

public class SaleCommissionFixedPercent {

	private BigDecimal commissionPercent;
	private BigDecimal singleAmount;

	public BigDecimal getCommissionPercent() {
		return commissionPercent;
	}

	public void setCommissionPercent(BigDecimal commissionPercent) {
		this.commissionPercent = commissionPercent;
	}

	public BigDecimal getSingleAmount() {
		return singleAmount;
	}

	public void setSingleAmount(BigDecimal singleAmount) {
		this.singleAmount = singleAmount;
	}
}
