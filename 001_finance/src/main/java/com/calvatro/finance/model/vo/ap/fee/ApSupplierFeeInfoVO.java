/*
 * Groups supplier fee data at header level. It holds supplier identity and type, charge type,
 * contract code, audit, pay and settlement statuses, the originator and creation time, and a list
 * of ApSupplierFeeDetailVO lines. Every field has only a plain getter and setter, and nothing is
 * computed or validated. Header values such as supplierId are not copied into or checked against
 * the detail lines.
 */
package com.calvatro.finance.model.vo.ap.fee;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * ApSupplierFeeDetailVO is also Serializable, so a header together with its lines can be
 * serialized whenever the list implementation supports it.
 */
public class ApSupplierFeeInfoVO implements Serializable{

	/**
	 * An explicit value, so serialization compatibility depends on this number rather than on the
	 * class's current set of fields.
	 */
	private static final long serialVersionUID = -436895733101321433L;
	
	private Long id;
	
	private Long supplierId;
	
	private String supplierCode;
	
	private String supplierName;
	
	/**
	 * feeBillNumber is a Long here, while ApSupplierFeeDetailVO keeps its feeBillNumber as a
	 * trimmed String. Copying between the two needs an explicit conversion, and a value such as
	 * "F001" has no Long form.
	 */
	private Long feeBillNumber;
	
	private Integer feeBillAuditStatus;
	
	private Integer feeBillPayStatus;
	
	private List<ApSupplierFeeDetailVO> feeBillDetailVOs;
	
	private Integer settlementStatus;
	
	private String supplierTypeValue;
	
	private String supplierTypeText;
	
	private Integer chargeType;
	
	private String chargeTypeText;
	
	private String purchaseContractCode;
	
	private Date createTime;
	
	private String feeBillOriginator;
	
	public String getFeeBillOriginator() {
		return feeBillOriginator;
	}

	public void setFeeBillOriginator(String feeBillOriginator) {
		this.feeBillOriginator = feeBillOriginator;
	}

	/**
	 * Returns the stored Date instance itself, so changing it through setTime also changes this
	 * header's createTime.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Integer getSettlementStatus() {
		return settlementStatus;
	}

	public void setSettlementStatus(Integer settlementStatus) {
		this.settlementStatus = settlementStatus;
	}

	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public Long getFeeBillNumber() {
		return feeBillNumber;
	}

	public void setFeeBillNumber(Long feeBillNumber) {
		this.feeBillNumber = feeBillNumber;
	}

	public Integer getFeeBillAuditStatus() {
		return feeBillAuditStatus;
	}

	public void setFeeBillAuditStatus(Integer feeBillAuditStatus) {
		this.feeBillAuditStatus = feeBillAuditStatus;
	}

	public Integer getFeeBillPayStatus() {
		return feeBillPayStatus;
	}

	public void setFeeBillPayStatus(Integer feeBillPayStatus) {
		this.feeBillPayStatus = feeBillPayStatus;
	}

	/**
	 * Returns the list held by this object, not a copy. It is null until setFeeBillDetailVOs runs,
	 * so code that iterates it must handle null.
	 */
	public List<ApSupplierFeeDetailVO> getFeeBillDetailVOs() {
		return feeBillDetailVOs;
	}

	public void setFeeBillDetailVOs(List<ApSupplierFeeDetailVO> feeBillDetailVOs) {
		this.feeBillDetailVOs = feeBillDetailVOs;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSupplierCode() {
		return supplierCode;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	public String getSupplierTypeValue() {
		return supplierTypeValue;
	}

	public void setSupplierTypeValue(String supplierTypeValue) {
		this.supplierTypeValue = supplierTypeValue;
	}

	public String getSupplierTypeText() {
		return supplierTypeText;
	}

	public void setSupplierTypeText(String supplierTypeText) {
		this.supplierTypeText = supplierTypeText;
	}

	public Integer getChargeType() {
		return chargeType;
	}

	public void setChargeType(Integer chargeType) {
		this.chargeType = chargeType;
	}

	public String getChargeTypeText() {
		return chargeTypeText;
	}

	public void setChargeTypeText(String chargeTypeText) {
		this.chargeTypeText = chargeTypeText;
	}

	public String getPurchaseContractCode() {
		return purchaseContractCode;
	}

	public void setPurchaseContractCode(String purchaseContractCode) {
		this.purchaseContractCode = purchaseContractCode;
	}
}
