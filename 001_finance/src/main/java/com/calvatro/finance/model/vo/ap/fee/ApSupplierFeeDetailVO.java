/*
 * Holds one supplier fee bill detail line as a serializable bean. It carries bill and line keys,
 * brand, fee type, two category levels, the amount, supplier, payment and settlement data, and
 * also paging fields, a brand id list and a pay time range. Status codes are Integer fields with
 * separate *Text fields beside them, and nothing here maps one to the other, so each pair must be
 * filled on its own. The only logic is in setFeeBillNumber, which normalises the bill number with
 * commons-lang trimToNull; every other accessor reads or writes its field directly.
 */
package com.calvatro.finance.model.vo.ap.fee;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * All fields have serializable types (boxed numbers, String, BigDecimal, Date, List of Long), so
 * Java serialization can write an instance provided the brandIds list implementation is
 * serializable.
 */
public class ApSupplierFeeDetailVO implements Serializable{
	/**
	 * An explicit value stops Java serialization from computing one from the class shape. Adding
	 * fields therefore keeps older streams readable, and fields absent from a stream are left
	 * null.
	 */
	private static final long serialVersionUID = 1L;
	private Long id;
	/**
	 * idStr is independent of id: setting one never updates the other, so a caller that needs both
	 * must set both.
	 */
	private String idStr;
	/**
	 * 费用单号
	 */
	private String feeBillNumber;
	
	private Long feeBillId;
	
	private Long brandId;
	
	private String brandCode;
	
	private String brandName;
	
	private Long feeTypeId;
	
	private String feeTypeCode;
	
	private String feeTypeName;
	
	/**
	 * The amount is stored as given, with no scale, sign or null check.
	 */
	private BigDecimal feeBillDetailAmount;
	
	private Long categoryId;
	
	private String categoryCode;
	
	private String categoryName;
	
	private Long categoryLvl2Id;
	
	private String categoryLvl2Code;
	
	private String categoryLvl2Name;
	
	private Long paymentId;
	
	private Integer paymentStatus;
	
	/**
	 * 供应商code
	 */
	private String supplierCode;
	
	private Long supplierId;
	
	/**
	 * 供应商名称
	 */
	private String supplierName;
	
	/**
	 * 费用供应商审核状态
	 */
	private Integer feeBillAuditStatus;
	
	private String remark;
	
	private Date createTime;
	
	/**
	 * 单据发起人
	 */
	private String feeBillOriginator;
	
	/**
	 * Paging values are plain Integers with no default or range check here, so a null or zero page
	 * size passes through unchanged to whatever reads it.
	 */
	private Integer currentPage;
	
	private Integer itemPerPage;
	
	/**
	 * 品牌ID列表
	 */
	private List<Long> brandIds;
	
	/**
	 *供应商类型代码
	 */
	private String supplierTypeValue;
	
	/**
	 * 供应商类型名称
	 */
	private String supplierTypeText;
	
	/**
	 * 账期类型
	 */
	private Integer chargeType;
	
	/**
	 * 账期类型名称
	 */
	private String chargeTypeText;
	
	/**
	 * Unlike feeBillNumber, this value is stored untrimmed. Passing the same input such as " F001
	 * " to both setters leaves feeBillNumber as "F001" but this field as " F001 ".
	 */
	private String feeBillNumberStr;	
	
	/**
	 * 来源类型
	 */
	private String sourceTypeText;
	
	/**
	 * 付款时间
	 */
	private Date payTime;
	/**
	 * 来源类型
	 */
	private Integer sourceType;
	/**
	 * 付款开始时间
	 */
	private Date payTimeStartDate;
	/**
	 * 付款结束时间
	 */
	private Date payTimeEndDate;

	/**
	 * 采购合同编码
	 */
	private String purchaseContractCode;

	/**
	 * The start and end of the pay time range are stored separately and never compared, so an end
	 * earlier than the start is accepted. Both Date instances are kept by reference.
	 */
	public Date getPayTimeStartDate() {
		return payTimeStartDate;
	}

	public void setPayTimeStartDate(Date payTimeStartDate) {
		this.payTimeStartDate = payTimeStartDate;
	}

	public Date getPayTimeEndDate() {
		return payTimeEndDate;
	}

	public void setPayTimeEndDate(Date payTimeEndDate) {
		this.payTimeEndDate = payTimeEndDate;
	}

	public String getIdStr() {
		return idStr;
	}

	public void setIdStr(String idStr) {
		this.idStr = idStr;
	}

	public String getSourceTypeText() {
		return sourceTypeText;
	}

	public void setSourceTypeText(String sourceTypeText) {
		this.sourceTypeText = sourceTypeText;
	}

	public Date getPayTime() {
		return payTime;
	}

	public void setPayTime(Date payTime) {
		this.payTime = payTime;
	}

	public Integer getSourceType() {
		return sourceType;
	}

	public void setSourceType(Integer sourceType) {
		this.sourceType = sourceType;
	}

	public String getFeeBillNumberStr() {
		return feeBillNumberStr;
	}

	public void setFeeBillNumberStr(String feeBillNumberStr) {
		this.feeBillNumberStr = feeBillNumberStr;
	}

	/**
	 * Returns the list instance itself, not a copy, so adding to the result changes this object's
	 * brandIds. It is null until setBrandIds is called.
	 */
	public List<Long> getBrandIds() {
		return brandIds;
	}

	public void setBrandIds(List<Long> brandIds) {
		this.brandIds = brandIds;
	}

	public String getFeeBillOriginator() {
		return feeBillOriginator;
	}

	public void setFeeBillOriginator(String feeBillOriginator) {
		this.feeBillOriginator = feeBillOriginator;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getSupplierCode() {
		return supplierCode;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	public Integer getFeeBillAuditStatus() {
		return feeBillAuditStatus;
	}

	public void setFeeBillAuditStatus(Integer feeBillAuditStatus) {
		this.feeBillAuditStatus = feeBillAuditStatus;
	}

	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	/**
	 * settlementStatus and the other fields read in this stretch are declared further down the
	 * class. Java resolves field access regardless of declaration order, so their position has no
	 * effect.
	 */
	public Integer getSettlementStatus() {
		return settlementStatus;
	}

	public void setSettlementStatus(Integer settlementStatus) {
		this.settlementStatus = settlementStatus;
	}

	public String getSettlementCode() {
		return settlementCode;
	}

	public void setSettlementCode(String settlementCode) {
		this.settlementCode = settlementCode;
	}

	public Long getPaymentId() {
		return paymentId;
	}

	public void setPaymentId(Long paymentId) {
		this.paymentId = paymentId;
	}

	public Integer getPaymentStatus() {
		return paymentStatus;
	}

	public void setPaymentStatus(Integer paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public Date getPaymentCreateTime() {
		return paymentCreateTime;
	}

	public void setPaymentCreateTime(Date paymentCreateTime) {
		this.paymentCreateTime = paymentCreateTime;
	}

	public Integer getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(Integer transactionType) {
		this.transactionType = transactionType;
	}

	/**
	 * Paired with settlementStatusText further down; the Integer code and its text are set
	 * independently and nothing keeps them in agreement.
	 */
	private Integer settlementStatus;
	
	private String settlementCode;
	
	private Date paymentCreateTime;
	
	private Integer transactionType;
	
	public Integer getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(Integer currentPage) {
		this.currentPage = currentPage;
	}

	public Integer getItemPerPage() {
		return itemPerPage;
	}

	public void setItemPerPage(Integer itemPerPage) {
		this.itemPerPage = itemPerPage;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getFeeBillId() {
		return feeBillId;
	}

	public void setFeeBillId(Long feeBillId) {
		this.feeBillId = feeBillId;
	}

	public Long getBrandId() {
		return brandId;
	}

	public void setBrandId(Long brandId) {
		this.brandId = brandId;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public Long getFeeTypeId() {
		return feeTypeId;
	}

	public void setFeeTypeId(Long feeTypeId) {
		this.feeTypeId = feeTypeId;
	}

	public String getFeeTypeName() {
		return feeTypeName;
	}

	public void setFeeTypeName(String feeTypeName) {
		this.feeTypeName = feeTypeName;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getFeeTypeCode() {
		return feeTypeCode;
	}

	public void setFeeTypeCode(String feeTypeCode) {
		this.feeTypeCode = feeTypeCode;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public BigDecimal getFeeBillDetailAmount() {
		return feeBillDetailAmount;
	}

	public void setFeeBillDetailAmount(BigDecimal feeBillDetailAmount) {
		this.feeBillDetailAmount = feeBillDetailAmount;
	}

	public String getFeeBillNumber() {
		return feeBillNumber;
	}

	public void setFeeBillNumber(String feeBillNumber) {
		// trimToNull strips leading and trailing whitespace and control characters, then turns an
		// empty result into null. So " F001 " is stored as "F001", both "   " and "" become null,
		// and null stays null. Through this setter, getFeeBillNumber therefore returns either
		// trimmed text or null, never a blank string.
		this.feeBillNumber = StringUtils.trimToNull(feeBillNumber);
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Long getCategoryLvl2Id() {
		return categoryLvl2Id;
	}

	public void setCategoryLvl2Id(Long categoryLvl2Id) {
		this.categoryLvl2Id = categoryLvl2Id;
	}

	public String getCategoryLvl2Code() {
		return categoryLvl2Code;
	}

	public void setCategoryLvl2Code(String categoryLvl2Code) {
		this.categoryLvl2Code = categoryLvl2Code;
	}

	public String getCategoryLvl2Name() {
		return categoryLvl2Name;
	}

	public void setCategoryLvl2Name(String categoryLvl2Name) {
		this.categoryLvl2Name = categoryLvl2Name;
	}

	/**
	 * The *Text getters derive nothing from their Integer counterparts: getTransactionTypeText
	 * returns only what setTransactionTypeText stored, even if transactionType is set.
	 */
	public String getTransactionTypeText() {
		return transactionTypeText;
	}

	public void setTransactionTypeText(String transactionTypeText) {
		this.transactionTypeText = transactionTypeText;
	}

	public String getFeeBillAuditStatusText() {
		return feeBillAuditStatusText;
	}

	public void setFeeBillAuditStatusText(String feeBillAuditStatusText) {
		this.feeBillAuditStatusText = feeBillAuditStatusText;
	}

	public String getPaymentStatusText() {
		return paymentStatusText;
	}

	public void setPaymentStatusText(String paymentStatusText) {
		this.paymentStatusText = paymentStatusText;
	}

	public String getSettlementStatusText() {
		return settlementStatusText;
	}

	public void setSettlementStatusText(String settlementStatusText) {
		this.settlementStatusText = settlementStatusText;
	}

	/**
	 * These four text fields are declared after their accessors, which Java allows. Each defaults
	 * to null until its setter runs.
	 */
	private String transactionTypeText;
	
	private String feeBillAuditStatusText;
	
	private String paymentStatusText;
	
	private String settlementStatusText;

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

	/**
	 * chargeType and chargeTypeText are separate fields, so changing the code through
	 * setChargeType leaves the previously set text untouched.
	 */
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
