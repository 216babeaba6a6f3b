/*
 * Pairs a commission amount with a single amount, both BigDecimal, as a plain mutable bean with no
 * validation or defaults, so either value can be null.
 */
package com.calvatro.finance.model.dto.common.rule;

import java.math.BigDecimal;

public class SaleCommissionFixedAmount {

	private BigDecimal commissionAmount;
	private BigDecimal singleAmount;

	public BigDecimal getCommissionAmount() {
		return commissionAmount;
	}

	public void setCommissionAmount(BigDecimal commissionAmount) {
		this.commissionAmount = commissionAmount;
	}

	public BigDecimal getSingleAmount() {
		return singleAmount;
	}

	public void setSingleAmount(BigDecimal singleAmount) {
		this.singleAmount = singleAmount;
	}
}
