/*
 * Describes one detail condition of a channel check rule, linked to its parent rule by ruleId: an
 * enable flag, merchant number, account and business type, an ERP flag, an operator with its
 * value, and a receipt-flow type. Swagger annotations document the fields for the API, and the
 * class extends BasePO and is Serializable. The operator and value are plain strings here, and
 * nothing in this class evaluates them.
 */
package com.calvatro.finance.model.dto.channel;

import com.calvatro.project.support.base.model.BasePO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * The description attribute is an empty string, so the generated API docs show only the value text
 * for this model.
 */
@ApiModel(value = "ChannelCheckRuleDetail对象", description = "")
public class ChannelCheckRuleDetailDTO extends BasePO implements Serializable{

	/**
	 * The parent rule's key; it is not validated here.
	 */
	@ApiModelProperty(value = "配置主表关联主键")
	private Long ruleId;

	/**
	 * Only the codes named in the annotation are described, and any other Integer, or null, is
	 * still accepted by the setter.
	 */
	@ApiModelProperty(value = "支付宝，微信启用标识(0.禁用，1启用)")
	private Integer status;

	@ApiModelProperty(value = "商户号")
	private String merchantNo;

	@ApiModelProperty(value = "账户类型")
	private String financeType;

	@ApiModelProperty(value = "业务类型")
	private String businessType;

	@ApiModelProperty(value = "电商erp标识")
	private String erpFlag;

	/**
	 * Kept as a raw string; this class never interprets the symbol or applies it to configValue.
	 */
	@ApiModelProperty(value = "操作符号")
	private String operator;

	@ApiModelProperty(value = "变量值")
	private String configValue;


	/**
	 * Integer code for the flow type; the setter does not restrict it to the values listed in the
	 * annotation.
	 */
	@ApiModelProperty(value = "回款流水类型(1,支付宝;2,微信;3,京东)")
	private Integer collectionOfPaymentType;

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getMerchantNo() {
		return merchantNo;
	}

	public void setMerchantNo(String merchantNo) {
		this.merchantNo = merchantNo;
	}

	public String getFinanceType() {
		return financeType;
	}

	public void setFinanceType(String financeType) {
		this.financeType = financeType;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getErpFlag() {
		return erpFlag;
	}

	public void setErpFlag(String erpFlag) {
		this.erpFlag = erpFlag;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getConfigValue() {
		return configValue;
	}

	public void setConfigValue(String configValue) {
		this.configValue = configValue;
	}

	public Long getRuleId() {
		return ruleId;
	}

	public void setRuleId(Long ruleId) {
		this.ruleId = ruleId;
	}

	public Integer getCollectionOfPaymentType() {
		return collectionOfPaymentType;
	}

	public void setCollectionOfPaymentType(Integer collectionOfPaymentType) {
		this.collectionOfPaymentType = collectionOfPaymentType;
	}
}
