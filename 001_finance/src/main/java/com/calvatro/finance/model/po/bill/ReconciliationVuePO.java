/*
 * A mutable record for one order line in a reconciliation: order identifiers, merchant data, goods
 * and freight amounts, commission and claim figures, and the result flags of a check. It holds
 * data only and calculates nothing. Every field has a getter that returns the stored value
 * unchanged and a setter that assigns it without checks. Money fields are BigDecimal, dates are
 * java.util.Date, and the flag and status codes are Integer, except diffFlag, which is a primitive
 * int. The annotations supply descriptions for generated API documentation.
 */
package com.calvatro.finance.model.po.bill;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

public class ReconciliationVuePO extends BasePO implements IEntity {

	@ApiModelProperty(value="订单号")
	private String orderCode;

	@ApiModelProperty(value="任务id")
	private Long taskId;

	@ApiModelProperty(value="订单类型")
	private String orderType;

	@ApiModelProperty(value="商家id")
	private Long merchantId;

	@ApiModelProperty(value="渠道code")
	private String channelCode;

	@ApiModelProperty(value="订单创建日期")
	private Date orderCreateDate;

	@ApiModelProperty(value="订单完成日期")
	private Date orderCompleteDate;

	@ApiModelProperty(value="商品总金额")
	private BigDecimal goodsSumAmount;

	@ApiModelProperty(value="商品优惠金额")
	private BigDecimal goodsDiscountAmount;

	@ApiModelProperty(value="jzt商家优惠金额")
	private BigDecimal jztMerchantDiscountAmount;

	@ApiModelProperty(value="jzt商品改价优惠金额")
	private BigDecimal jztGoodsChangeDiscountAmount;
	
	/**
	 * Nothing in this class derives this field from goodsSumAmount and goodsDiscountAmount. For
	 * example, with goodsSumAmount 100.00 and goodsDiscountAmount 20.00, this field stays null
	 * until a caller sets it, for instance to 80.00.
	 */
	@ApiModelProperty(value="商品优惠后总金额")
	private BigDecimal goodsDiscountSumAmount;

	/**
	 * This field is an Integer, so it holds whole numbers only and is null until set. A fractional
	 * proportion cannot be stored here as given.
	 */
	@ApiModelProperty(value="平台佣金比例")
	private Integer platformCommissionProportion;

	@ApiModelProperty(value="订单运费金额")
	private BigDecimal orderFreightAmount;

	@ApiModelProperty(value="平台商品优惠金额")
	private BigDecimal platformGoodsDiscountAmount;

	@ApiModelProperty(value="jzt商品优惠金额")
	private BigDecimal jztGoodsDiscountAmount;

	/**
	 * This field is independent of claimsAmount and platformClaimsAmount. No code here keeps the
	 * three related, so each must be filled on its own.
	 */
	@ApiModelProperty(value="理赔赔付金额应收")
	private BigDecimal claims;

	@ApiModelProperty(value="平台保险理赔实收")
	private BigDecimal platformClaimsAmount;

	@ApiModelProperty(value="用户付款应收")
	private BigDecimal userPayAmount;

	@ApiModelProperty(value="保险理赔金额应收")
	private BigDecimal claimsAmount;

	@ApiModelProperty(value="平台佣金应付")
	private BigDecimal platformCommission;

	@ApiModelProperty(value="平台佣金实付")
	private BigDecimal platformCommissionAmount;

	@ApiModelProperty(value="用户实付金额")
	private BigDecimal userPayPrice;

	@ApiModelProperty(value="商家运费优惠金额")
	private BigDecimal merchantFreightDiscountAmount;

	@ApiModelProperty(value="运费应收总金额")
	private BigDecimal freightSumAmount;

	@ApiModelProperty(value="平台运费优惠金额应收")
	private BigDecimal platformFreightDiscountAmount;

	@ApiModelProperty(value="用户运费应收")
	private BigDecimal userFreight;

	@ApiModelProperty(value="平台运费补贴实收")
	private BigDecimal platformFreight;

	/**
	 * This is a plain value. Nothing in this class reads, compares or increments it, so any
	 * versioning rule depends on whoever sets it.
	 */
	@ApiModelProperty(value="版本号")
	private Integer versionNo;

	@ApiModelProperty(value="最后一次审核原因")
	private String remark;

	@ApiModelProperty(value="中药产地")
	private String chineseMedicinalPlaceOfOrigin;

	@ApiModelProperty(value="主要原料")
	private String mainRawMaterials;

	@ApiModelProperty(value="包装单位")
	private String medicalPackage;

	/**
	 * The value is stored as text despite its name. No numeric parsing or range check happens
	 * here, so a value such as "abc" is kept as is.
	 */
	@ApiModelProperty(value="保质期")
	private String shelfLifeDays;

	@ApiModelProperty(value="来源id")
	private Integer sourceId;

	/**
	 * The codes are kept as a String, so comparisons must use text. For example, source.equals(1)
	 * is false even when the value is "1", because an Integer never equals a String.
	 */
	@ApiModelProperty(value="1.门店通 2.智药云 3.好药师")
	private String source;

	@ApiModelProperty(value="外部订单号")
	private String outOrderNo;

	@ApiModelProperty(value="应收款金额")
	private BigDecimal accountReceivable;

	/**
	 * When comparing this field with accountReceivable, use compareTo rather than equals.
	 * BigDecimal.equals also compares scale, so 10.0 and 10.00 are unequal by equals but give 0
	 * from compareTo.
	 */
	@ApiModelProperty(value="实收款金额")
	private BigDecimal actualPayment;

	@ApiModelProperty(value="商家名称")
	private String merchantName;

	/**
	 * This field is an Integer and is null until set. Assigning it to an int, or comparing it with
	 * == against an int, unboxes it and throws NullPointerException while it is null.
	 */
	@ApiModelProperty(value="对账的平台类型：1-支付宝 2-微信")
	private Integer platformType;

	@ApiModelProperty(value="业务凭证号")
	private String businessJournalNumber;

	/**
	 * This field is separate from the String orderType above. Nothing here converts or links the
	 * two, so they can disagree.
	 */
	@ApiModelProperty(value="订单的业务类型： (so表order_type)对应订单中的订单类型")
	private Integer soOrderType;

	@ApiModelProperty(value="商品类型：(so表order_source) 购药、或者是服务订单的服务类型")
	private Integer soOrderSource;

	/**
	 * Nothing in this class ties this time to checkFlag. A record can carry a checkTime while
	 * checkFlag is 0 or null, and the reverse.
	 */
	@ApiModelProperty(value="对账一致时间")
	private Date checkTime;

	/**
	 * The value is null until set, which is distinct from both documented codes, 0 and 1. Callers
	 * must treat null as a third case.
	 */
	@ApiModelProperty(value="0 不一致 1 一致")
	private Integer checkFlag;

	@ApiModelProperty(value="订单状态")
	private Integer orderStatus;

	@ApiModelProperty(value="商品名称")
	private String productName;

	/**
	 * The documented codes are 0, 1 and 10, with no value between 1 and 10. The setter accepts any
	 * Integer, so an undocumented value such as 2 is stored without complaint.
	 */
	@ApiModelProperty(value="0 初始状态  1 对账中 10 对账完成")
	private Integer reconciliationStatus;

	/**
	 * Because this field is a primitive int, a new instance starts at 0, which the annotation
	 * defines as "has difference". A fresh record therefore reports a difference until
	 * setDiffFlag(1) is called, and the field can never be null.
	 */
	@ApiModelProperty(value="0 有差异  1无差异")
	private int diffFlag;

	/**
	 * BigDecimal is immutable, so the returned reference cannot change this record's amount. Only
	 * the setter replaces it.
	 */
	public BigDecimal getActualPayment() {
		return actualPayment;
	}

	public void setActualPayment(BigDecimal actualPayment) {
		this.actualPayment = actualPayment;
	}

	public BigDecimal getAccountReceivable() {
		return accountReceivable;
	}

	public void setAccountReceivable(BigDecimal accountReceivable) {
		this.accountReceivable = accountReceivable;
	}

	public String getOutOrderNo() {
		return outOrderNo;
	}

	public void setOutOrderNo(String outOrderNo) {
		this.outOrderNo = outOrderNo;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public Long getTaskId() {
		return taskId;
	}

	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	/**
	 * The stored Date instance itself is returned. A caller that calls setTime on the result
	 * changes the creation date held here.
	 */
	public Date getOrderCreateDate() {
		return orderCreateDate;
	}

	/**
	 * The caller's Date object is kept, not a copy. Later changes to that object show up in this
	 * record.
	 */
	public void setOrderCreateDate(Date orderCreateDate) {
		this.orderCreateDate = orderCreateDate;
	}

	public Date getOrderCompleteDate() {
		return orderCompleteDate;
	}

	public void setOrderCompleteDate(Date orderCompleteDate) {
		this.orderCompleteDate = orderCompleteDate;
	}

	public BigDecimal getGoodsSumAmount() {
		return goodsSumAmount;
	}

	public void setGoodsSumAmount(BigDecimal goodsSumAmount) {
		this.goodsSumAmount = goodsSumAmount;
	}

	public BigDecimal getGoodsDiscountAmount() {
		return goodsDiscountAmount;
	}

	public void setGoodsDiscountAmount(BigDecimal goodsDiscountAmount) {
		this.goodsDiscountAmount = goodsDiscountAmount;
	}

	public BigDecimal getJztMerchantDiscountAmount() {
		return jztMerchantDiscountAmount;
	}

	public void setJztMerchantDiscountAmount(BigDecimal jztMerchantDiscountAmount) {
		this.jztMerchantDiscountAmount = jztMerchantDiscountAmount;
	}

	public BigDecimal getJztGoodsChangeDiscountAmount() {
		return jztGoodsChangeDiscountAmount;
	}

	public void setJztGoodsChangeDiscountAmount(BigDecimal jztGoodsChangeDiscountAmount) {
		this.jztGoodsChangeDiscountAmount = jztGoodsChangeDiscountAmount;
	}

	public BigDecimal getGoodsDiscountSumAmount() {
		return goodsDiscountSumAmount;
	}

	public void setGoodsDiscountSumAmount(BigDecimal goodsDiscountSumAmount) {
		this.goodsDiscountSumAmount = goodsDiscountSumAmount;
	}

	public Integer getPlatformCommissionProportion() {
		return platformCommissionProportion;
	}

	public void setPlatformCommissionProportion(Integer platformCommissionProportion) {
		this.platformCommissionProportion = platformCommissionProportion;
	}

	public BigDecimal getOrderFreightAmount() {
		return orderFreightAmount;
	}

	public void setOrderFreightAmount(BigDecimal orderFreightAmount) {
		this.orderFreightAmount = orderFreightAmount;
	}

	public BigDecimal getPlatformGoodsDiscountAmount() {
		return platformGoodsDiscountAmount;
	}

	public void setPlatformGoodsDiscountAmount(BigDecimal platformGoodsDiscountAmount) {
		this.platformGoodsDiscountAmount = platformGoodsDiscountAmount;
	}

	public BigDecimal getJztGoodsDiscountAmount() {
		return jztGoodsDiscountAmount;
	}

	public void setJztGoodsDiscountAmount(BigDecimal jztGoodsDiscountAmount) {
		this.jztGoodsDiscountAmount = jztGoodsDiscountAmount;
	}

	public BigDecimal getClaims() {
		return claims;
	}

	public void setClaims(BigDecimal claims) {
		this.claims = claims;
	}

	public BigDecimal getPlatformClaimsAmount() {
		return platformClaimsAmount;
	}

	public void setPlatformClaimsAmount(BigDecimal platformClaimsAmount) {
		this.platformClaimsAmount = platformClaimsAmount;
	}

	public BigDecimal getUserPayAmount() {
		return userPayAmount;
	}

	public void setUserPayAmount(BigDecimal userPayAmount) {
		this.userPayAmount = userPayAmount;
	}

	public BigDecimal getClaimsAmount() {
		return claimsAmount;
	}

	public void setClaimsAmount(BigDecimal claimsAmount) {
		this.claimsAmount = claimsAmount;
	}

	public BigDecimal getPlatformCommission() {
		return platformCommission;
	}

	public void setPlatformCommission(BigDecimal platformCommission) {
		this.platformCommission = platformCommission;
	}

	public BigDecimal getPlatformCommissionAmount() {
		return platformCommissionAmount;
	}

	public void setPlatformCommissionAmount(BigDecimal platformCommissionAmount) {
		this.platformCommissionAmount = platformCommissionAmount;
	}

	public BigDecimal getUserPayPrice() {
		return userPayPrice;
	}

	public void setUserPayPrice(BigDecimal userPayPrice) {
		this.userPayPrice = userPayPrice;
	}

	public BigDecimal getMerchantFreightDiscountAmount() {
		return merchantFreightDiscountAmount;
	}

	public void setMerchantFreightDiscountAmount(BigDecimal merchantFreightDiscountAmount) {
		this.merchantFreightDiscountAmount = merchantFreightDiscountAmount;
	}

	public BigDecimal getFreightSumAmount() {
		return freightSumAmount;
	}

	public void setFreightSumAmount(BigDecimal freightSumAmount) {
		this.freightSumAmount = freightSumAmount;
	}

	public BigDecimal getPlatformFreightDiscountAmount() {
		return platformFreightDiscountAmount;
	}

	public void setPlatformFreightDiscountAmount(BigDecimal platformFreightDiscountAmount) {
		this.platformFreightDiscountAmount = platformFreightDiscountAmount;
	}

	public BigDecimal getUserFreight() {
		return userFreight;
	}

	public void setUserFreight(BigDecimal userFreight) {
		this.userFreight = userFreight;
	}

	public BigDecimal getPlatformFreight() {
		return platformFreight;
	}

	public void setPlatformFreight(BigDecimal platformFreight) {
		this.platformFreight = platformFreight;
	}

	public Integer getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(Integer versionNo) {
		this.versionNo = versionNo;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getChineseMedicinalPlaceOfOrigin() {
		return chineseMedicinalPlaceOfOrigin;
	}

	public void setChineseMedicinalPlaceOfOrigin(String chineseMedicinalPlaceOfOrigin) {
		this.chineseMedicinalPlaceOfOrigin = chineseMedicinalPlaceOfOrigin;
	}

	public String getMainRawMaterials() {
		return mainRawMaterials;
	}

	public void setMainRawMaterials(String mainRawMaterials) {
		this.mainRawMaterials = mainRawMaterials;
	}

	public String getMedicalPackage() {
		return medicalPackage;
	}

	public void setMedicalPackage(String medicalPackage) {
		this.medicalPackage = medicalPackage;
	}

	public String getShelfLifeDays() {
		return shelfLifeDays;
	}

	public void setShelfLifeDays(String shelfLifeDays) {
		this.shelfLifeDays = shelfLifeDays;
	}

	public Integer getSourceId() {
		return sourceId;
	}

	public void setSourceId(Integer sourceId) {
		this.sourceId = sourceId;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public Integer getPlatformType() {
		return platformType;
	}

	public void setPlatformType(Integer platformType) {
		this.platformType = platformType;
	}

	public String getBusinessJournalNumber() {
		return businessJournalNumber;
	}

	public void setBusinessJournalNumber(String businessJournalNumber) {
		this.businessJournalNumber = businessJournalNumber;
	}

	public Integer getSoOrderType() {
		return soOrderType;
	}

	public void setSoOrderType(Integer soOrderType) {
		this.soOrderType = soOrderType;
	}

	public Integer getSoOrderSource() {
		return soOrderSource;
	}

	public void setSoOrderSource(Integer soOrderSource) {
		this.soOrderSource = soOrderSource;
	}

	/**
	 * The returned Date is the stored instance, so changing it alters this record's check time.
	 */
	public Date getCheckTime() {
		return checkTime;
	}

	public void setCheckTime(Date checkTime) {
		this.checkTime = checkTime;
	}

	/**
	 * This getter may return null, so unboxing the result to int throws NullPointerException on a
	 * record whose flag was never set.
	 */
	public Integer getCheckFlag() {
		return checkFlag;
	}

	public void setCheckFlag(Integer checkFlag) {
		this.checkFlag = checkFlag;
	}

	public Integer getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public Integer getReconciliationStatus() {
		return reconciliationStatus;
	}

	public void setReconciliationStatus(Integer reconciliationStatus) {
		this.reconciliationStatus = reconciliationStatus;
	}

	/**
	 * This getter never returns null. It returns 0, "has difference", for any instance on which
	 * the setter was not called.
	 */
	public int getDiffFlag() {
		return diffFlag;
	}

	/**
	 * Any int is accepted, including values outside 0 and 1 such as 5. Nothing here limits the
	 * range.
	 */
	public void setDiffFlag(int diffFlag) {
		this.diffFlag = diffFlag;
	}
}
