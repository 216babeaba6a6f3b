/*
 * Carries one order's actual money movement for reconciliation: the received and paid totals,
 * their component amounts, the order identity, the check and reconciliation flags, a report scope
 * and a time window. Every field is a private wrapper or reference type that stays null until set.
 * Each field is read and written only through a plain getter and setter pair, with no validation,
 * defaults or arithmetic between fields. The Swagger annotations document what the codes mean, but
 * nothing in the class enforces them.
 */
package com.calvatro.finance.model.vo.fin;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

@ApiModel("order_net_receiptsVO")
public class OrderNetReceiptsVO extends BaseVO {

	  	@ApiModelProperty("渠道code")
	private String channelCode;
	  	@ApiModelProperty("商家id")
	private Long merchantId;
	  	@ApiModelProperty("支付宝文件名")
	private String zfbFileName;
	  	@ApiModelProperty("任务id")
	private Long taskId;
	  	@ApiModelProperty("对账日期")
	private java.util.Date reconciliationDate;
	  	@ApiModelProperty("订单code")
	private String orderCode;
	  	/**
	  	 * The two totals are stored independently of the component amounts further down. Setting a
	  	 * component never updates either total, so a caller that fills both must keep them
	  	 * consistent itself.
	  	 */
	  	@ApiModelProperty("实收总金额")
	private java.math.BigDecimal netReceiptsSumAmount;
	  	@ApiModelProperty("实付总金额")
	private java.math.BigDecimal paidInSumAmount;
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
	  	 * The source is a String even though its documented values are the digits 1 to 3, so
	  	 * comparisons must use the string form, for example "2" rather than 2.
	  	 */
	  	@ApiModelProperty("1.门店通2.智药云3.好药师")
		private String source;
		/**
		 * A boxed Integer: per the annotation 0 marks payment order data and 1 after-sale data,
		 * and null means never set, which is distinct from 0.
		 */
		@ApiModelProperty("订单类型:0-付款订单数据，1-售后数据")
		private Integer type;
		@ApiModelProperty("售后单号")
		private String returnCode;
		/**
		 * Pairs with checkTime below, where 0 means inconsistent and 1 consistent. The setter does
		 * not stamp checkTime when the flag changes, so callers set both.
		 */
		@ApiModelProperty("0不一致1一致")
		private Integer checkFlag;
		@ApiModelProperty("检查一致时间")
		private Date checkTime;
		/**
		 * The components mix received values (user payment, insurance claim, platform freight)
		 * with a paid value (platform commission) and a fee labelled for WeChat. As BigDecimal
		 * they keep the scale given, so 1.5 and 1.50 differ under equals but match under
		 * compareTo.
		 */
		@ApiModelProperty("用户付款实收")
		private BigDecimal userPayPrice;
		@ApiModelProperty("保险理赔实收")
		private BigDecimal platformClaimsAmount;
		@ApiModelProperty("平台运费实收")
		private BigDecimal platformFreight;
		@ApiModelProperty("平台佣金实付")
		private BigDecimal platformCommissionAmount;
		@ApiModelProperty("手续费(微信)")
		private BigDecimal serviceChargeWx;
		/**
		 * reconciliationStatus and updateStatus document the same codes 0, 1 and 10. They are
		 * separate fields, and neither setter touches the other.
		 */
		@ApiModelProperty("0未对账 1已对账 10核对完成")
		private Integer reconciliationStatus;
		/**
		 * 0未对账 1已对账 10核对完成
		 */
		@ApiModelProperty("0未对账 1已对账 10核对完成")
		private Integer updateStatus;
		/**
		 * Selects the report scope: 1 for the operations platform report, 2 for the merchant
		 * platform report.
		 */
		@ApiModelProperty("1 运营平台报表 2 商家平台报表")
		private Integer statementsType;
		/**
		 * The order window is held as raw Strings rather than Dates. No format is checked here,
		 * and nothing checks that the start comes before the end.
		 */
		@ApiModelProperty("开始时间")
		private String orderStartTime;
	@ApiModelProperty("结束时间")
	private String orderEndTime;

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelCode() {
		return this.channelCode;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public Long getMerchantId() {
		return this.merchantId;
	}

	public void setZfbFileName(String zfbFileName) {
		this.zfbFileName = zfbFileName;
	}

	public String getZfbFileName() {
		return this.zfbFileName;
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

	public void setNetReceiptsSumAmount(java.math.BigDecimal netReceiptsSumAmount) {
		this.netReceiptsSumAmount = netReceiptsSumAmount;
	}

	public java.math.BigDecimal getNetReceiptsSumAmount() {
		return this.netReceiptsSumAmount;
	}

	public void setPaidInSumAmount(java.math.BigDecimal paidInSumAmount) {
		this.paidInSumAmount = paidInSumAmount;
	}

	public java.math.BigDecimal getPaidInSumAmount() {
		return this.paidInSumAmount;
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
	 * The Date passed in is stored by reference, and getCheckTime returns that same object, so
	 * mutating it afterwards changes this object's check time.
	 */
	public void setCheckTime(Date checkTime) {
		this.checkTime = checkTime;
	}

	public Date getCheckTime() {
		return this.checkTime;
	}

	public void setUserPayPrice(BigDecimal userPayPrice) {
		this.userPayPrice = userPayPrice;
	}

	public BigDecimal getUserPayPrice() {
		return this.userPayPrice;
	}

	public void setPlatformClaimsAmount(BigDecimal platformClaimsAmount) {
		this.platformClaimsAmount = platformClaimsAmount;
	}

	public BigDecimal getPlatformClaimsAmount() {
		return this.platformClaimsAmount;
	}

	public void setPlatformFreight(BigDecimal platformFreight) {
		this.platformFreight = platformFreight;
	}

	public BigDecimal getPlatformFreight() {
		return this.platformFreight;
	}

	public void setPlatformCommissionAmount(BigDecimal platformCommissionAmount) {
		this.platformCommissionAmount = platformCommissionAmount;
	}

	public BigDecimal getPlatformCommissionAmount() {
		return this.platformCommissionAmount;
	}

	public void setServiceChargeWx(BigDecimal serviceChargeWx) {
		this.serviceChargeWx = serviceChargeWx;
	}

	public BigDecimal getServiceChargeWx() {
		return this.serviceChargeWx;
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

	/**
	 * Returns the text exactly as it was set, with no parsing or trimming.
	 */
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
