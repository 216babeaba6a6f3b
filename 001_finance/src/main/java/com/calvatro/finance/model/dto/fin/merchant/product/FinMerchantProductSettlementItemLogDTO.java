/*
 * Holds an order code and the primary key of a manual settlement item detail as two strings behind
 * plain getters and setters, with no validation, so either may be null.
 */
package com.calvatro.finance.model.dto.fin.merchant.product;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModelProperty;

public class FinMerchantProductSettlementItemLogDTO  implements IEntity {

	@ApiModelProperty("订单编号")
	private String soOrderCode;

	@ApiModelProperty("手动结算单明细主键")
	private String itemId;

	public String getSoOrderCode() {
		return soOrderCode;
	}

	public void setSoOrderCode(String soOrderCode) {
		this.soOrderCode = soOrderCode;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
}
