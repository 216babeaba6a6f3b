/*
 * Carries one order's expected money for reconciliation: the receivable and payable totals, their
 * component amounts, the order identity, the check and reconciliation flags, a report scope and a
 * time window. It shares most non-amount fields with OrderNetReceiptsVO but lacks that class's
 * zfbFileName and WeChat fee fields. Every field is a nullable wrapper or reference reached only
 * through a plain getter and setter, with no validation or derived values.
 */
package com.calvatro.finance.model.vo.fin;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * ReconciliationResultVO in this package has fields for both the receivable/payable totals and the
 * received/paid totals. This class supplies only the receivable and payable side and holds no
 * reference to the other.
 */
@ApiModel("order_receivableVO")
public class OrderReceivableVO extends BaseVO {

	  	@ApiModelProperty("商家id")
	private Long merchantId;
	  	@ApiModelProperty("渠道code")
	private String channelCode;
	  	@ApiModelProperty("任务id")
	private Long taskId;
	  	@ApiModelProperty("对账日期")
	private java.util.Date reconciliationDate;
	  	@ApiModelProperty("订单code")
	private String orderCode;
		/**
		 * The totals are stored separately from the component amounts below. The class never sums
		 * userPayAmount, claimsAmount and the others into receivableSumAmount, so the caller must
		 * set both.
		 */
		@ApiModelProperty("应收总金额")
	private BigDecimal receivableSumAmount;
	  	@ApiModelProperty("应付总金额")
	private BigDecimal payableSumAmount;
	  	@ApiModelProperty("最后一次审核原因")
	private String remark;
	  	@ApiModelProperty("中药产地")
	private String chineseMedicinalPlaceOfOrigin;
	  	@ApiModelProperty("主要原料")
	private String mainRawMaterials;
	  	@ApiModelProperty("包装单位")
	private String medicalPackage;
	  	@ApiModelProperty("保质期")
	private String shelfLifeDays;
	  	@ApiModelProperty("来源id")
	private Long sourceId;
	  	/**
	  	 * The documented values are the strings "1" to "3", not numbers, so comparisons must use
	  	 * the string form.
	  	 */
	  	@ApiModelProperty("1.门店通2.智药云3.好药师")
		private String source;
		/**
		 * Per the annotation, 0 marks payment order data and 1 after-sale data; null means unset
		 * and is distinct from 0.
		 */
		@ApiModelProperty("订单类型:0-付款订单数据，1-售后数据")
		private Integer type;
		@ApiModelProperty("售后单号")
		private String returnCode;
		/**
		 * 0 means inconsistent and 1 consistent. Setting the flag does not fill checkTime, so
		 * callers set the two together.
		 */
		@ApiModelProperty("0不一致1一致")
		private Integer checkFlag;
		@ApiModelProperty("检查一致时间")
		private Date checkTime;
		/**
		 * The component names differ from the receipts VO: userPayAmount against userPayPrice,
		 * claimsAmount against platformClaimsAmount, platformFreightDiscountAmount against
		 * platformFreight, and platformCommission against platformCommissionAmount. Mapping
		 * between the two therefore cannot copy these by property name.
		 */
		@ApiModelProperty("用户付款应收")
		private BigDecimal userPayAmount;
		@ApiModelProperty("保险理赔金额应收")
		private BigDecimal claimsAmount;
		@ApiModelProperty("平台运费优惠金额应收")
		private BigDecimal platformFreightDiscountAmount;
		@ApiModelProperty("平台佣金应付")
		private BigDecimal platformCommission;
		/**
		 * Only 0 and 1 are documented here, while the receipts VO also documents 10 for check
		 * complete. updateStatus has no documented codes at all.
		 */
		@ApiModelProperty("0未对账 1已对账")
		private Integer reconciliationStatus;
		/**
		 * 更新状态
		 */
		@ApiModelProperty("更新状态")
		private Integer updateStatus;
		/**
		 * 1 selects the operations platform report and 2 the merchant platform report.
		 */
		@ApiModelProperty("1 运营平台报表 2 商家平台报表")
		private Integer statementsType;
		/**
		 * The start and end are kept as unparsed Strings, so their format and order are not
		 * checked here.
		 */
		@ApiModelProperty("开始时间")
		private String orderStartTime;
		@ApiModelProperty("结束时间")
	private String orderEndTime;

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public Long getMerchantId() {
		return this.merchantId;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelCode() {
		return this.channelCode;
	}

	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}

	public Long getTaskId() {
		return this.taskId;
	}

	public void setReconciliationDate(java.util.Date reconciliationDate) {
		this.reconciliationDate = reconciliationDate;
	}

	public java.util.Date getReconciliationDate() {
		return this.reconciliationDate;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getOrderCode() {
		return this.orderCode;
	}

	public void setReceivableSumAmount(BigDecimal receivableSumAmount) {
		this.receivableSumAmount = receivableSumAmount;
	}

	public BigDecimal getReceivableSumAmount() {
		return this.receivableSumAmount;
	}

	public void setPayableSumAmount(BigDecimal payableSumAmount) {
		this.payableSumAmount = payableSumAmount;
	}

	public BigDecimal getPayableSumAmount() {
		return this.payableSumAmount;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return this.remark;
	}

	public void setChineseMedicinalPlaceOfOrigin(String chineseMedicinalPlaceOfOrigin) {
		this.chineseMedicinalPlaceOfOrigin = chineseMedicinalPlaceOfOrigin;
	}

	public String getChineseMedicinalPlaceOfOrigin() {
		return this.chineseMedicinalPlaceOfOrigin;
	}

	public void setMainRawMaterials(String mainRawMaterials) {
		this.mainRawMaterials = mainRawMaterials;
	}

	public String getMainRawMaterials() {
		return this.mainRawMaterials;
	}

	public void setMedicalPackage(String medicalPackage) {
		this.medicalPackage = medicalPackage;
	}

	public String getMedicalPackage() {
		return this.medicalPackage;
	}

	public void setShelfLifeDays(String shelfLifeDays) {
		this.shelfLifeDays = shelfLifeDays;
	}

	public String getShelfLifeDays() {
		return this.shelfLifeDays;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	public Long getSourceId() {
		return this.sourceId;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getSource() {
		return this.source;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getType() {
		return this.type;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public String getReturnCode() {
		return this.returnCode;
	}

	public void setCheckFlag(Integer checkFlag) {
		this.checkFlag = checkFlag;
	}

	public Integer getCheckFlag() {
		return this.checkFlag;
	}

	/**
	 * The Date is kept by reference, and the getter hands back the same object, so outside
	 * mutation changes this value.
	 */
	public void setCheckTime(Date checkTime) {
		this.checkTime = checkTime;
	}

	public Date getCheckTime() {
		return this.checkTime;
	}

	public void setUserPayAmount(BigDecimal userPayAmount) {
		this.userPayAmount = userPayAmount;
	}

	public BigDecimal getUserPayAmount() {
		return this.userPayAmount;
	}

	public void setClaimsAmount(BigDecimal claimsAmount) {
		this.claimsAmount = claimsAmount;
	}

	public BigDecimal getClaimsAmount() {
		return this.claimsAmount;
	}

	public void setPlatformFreightDiscountAmount(BigDecimal platformFreightDiscountAmount) {
		this.platformFreightDiscountAmount = platformFreightDiscountAmount;
	}

	public BigDecimal getPlatformFreightDiscountAmount() {
		return this.platformFreightDiscountAmount;
	}

	public void setPlatformCommission(BigDecimal platformCommission) {
		this.platformCommission = platformCommission;
	}

	public BigDecimal getPlatformCommission() {
		return this.platformCommission;
	}

	public void setReconciliationStatus(Integer reconciliationStatus) {
		this.reconciliationStatus = reconciliationStatus;
	}

	public Integer getReconciliationStatus() {
		return this.reconciliationStatus;
	}

	public Integer getUpdateStatus() {
		return updateStatus;
	}

	public void setUpdateStatus(Integer updateStatus) {
		this.updateStatus = updateStatus;
	}

	public Integer getStatementsType() {
		return this.statementsType;
	}

	public void setStatementsType(Integer statementsType) {
		this.statementsType = statementsType;
	}

	public String getOrderStartTime() {
		return orderStartTime;
	}

	public void setOrderStartTime(String orderStartTime) {
		this.orderStartTime = orderStartTime;
	}

	public String getOrderEndTime() {
		return orderEndTime;
	}

	public void setOrderEndTime(String orderEndTime) {
		this.orderEndTime = orderEndTime;
	}

}
