/*
 * Carries a flat record of order data as a mutable bean that extends BaseVO: sixty private fields,
 * each with one public getter and one public setter that return or store the field directly, with
 * no checks, conversion or computed values. Every field has a reference type (String, Long,
 * Integer, Short, Boolean, BigDecimal or Date), so an unset field is null rather than zero or
 * false, and callers must test for null before unboxing. Amounts, dates and status codes are
 * independent of one another. Nothing in the class keeps totals, fees or flags consistent, so
 * whoever fills the object owns that consistency.
 */
package com.calvatro.finance.model.vo.b2c;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Adds only private fields and plain accessors to BaseVO. Nothing here synchronizes access, so
 * filling an instance on one thread while reading it on another needs outside coordination.
 */
public class OmsSoVO extends BaseVO {
	
	/**
	 * Order codes are plain Strings. The class never checks their format or emptiness, nor whether
	 * copyOrderCode, parentOrderCode, outOrderCode or thirdOrderCode name an order that exists.
	 */
	private String orderCode;

	private String copyOrderCode;

	private String parentOrderCode;

	/**
	 * This flag is an Integer rather than a boolean, so any int and null are accepted. Compare it
	 * with equals, because == on Integer compares references. Integer.valueOf caches only -128 to
	 * 127, so after autoboxing 1 == 1 holds but 200 == 200 may not.
	 */
	private Integer isLeaf;

	private  Long merchantId;

	/**
	 * Money uses BigDecimal, which avoids binary rounding, but the setters keep whatever scale
	 * they are given. new BigDecimal("10.0").equals(new BigDecimal("10.00")) is false while
	 * compareTo returns 0, so compare amounts with compareTo.
	 */
	private BigDecimal orderAmount;

	/**
	 * productAmount, taxAmount, the fees, the discounts and orderAmount are stored separately, and
	 * no method derives one from the others. A total of 100 with a product amount of 90 and a fee
	 * of 10 stays consistent only if the caller sets all three.
	 */
	private BigDecimal productAmount;

	private BigDecimal taxAmount;

	/**
	 * Status and type codes are raw Integers with no enum or range check here, so an unknown code
	 * passes through unchanged.
	 */
	private Integer orderStatus;

	/**
	 * java.util.Date is mutable, and the date getters return and the setters keep the very same
	 * reference. Changing a Date obtained from a getter therefore changes this object as well.
	 */
	private Date orderCreateTime;

	private Integer orderPaymentType;

	private Integer orderPaymentStatus;

	private Date orderPaymentConfirmDate;

	 private BigDecimal orderDeliveryFee;

	private BigDecimal orderPaidByCoupon;

	private BigDecimal orderPromotionDiscount;

	/**
	 * Points are held as a BigDecimal, so fractional values can be represented and nothing here
	 * rounds them.
	 */
	private BigDecimal orderGivePoints;

	private Date orderCancelDate;

	private Integer orderCanceOperateType;

	/**
	 * Unlike merchantId and storeId, this id is a String, so it is compared with equals and never
	 * unboxed.
	 */
	private String orderDeliveryMethodId;

	private Integer orderSource;

	private Integer orderChannel;

	private Integer orderPromotionStatus;

	private Date orderLogisticsTime;

	private Date orderReceiveDate;

	private Integer orderDeleteStatus;

	private BigDecimal orderBeforeAmount;

	private BigDecimal orderBeforeDeliveryFee;

	/**
	 * sysSource is a String and orderSource is an Integer. They are separate fields, and neither
	 * is derived from the other.
	 */
	private String sysSource;

	private String outOrderCode;

	private String merchantName;

	private Date orderCompleteDate;

	private Integer orderType;

	private Long storeId;

	private String storeName;

	private String orderLabel;

	private Date expectDeliverDate;

	private String extInfo;

	/**
	 * syncFlag, syncFlag2 and syncTime are set independently. Setting a flag does not stamp
	 * syncTime.
	 */
	private Integer syncFlag;
	
	private Integer syncFlag2;
	
	private Date syncTime;
	
	private Integer isAvailable;

	private String pushSource;
	
	/**
	 * A Boolean wrapper has three states. Unboxing null, as in if (vo.getIsRx()), throws
	 * NullPointerException, so use Boolean.TRUE.equals(...) wherever null is possible.
	 */
	private Boolean isRx;
	
	private Boolean erpStatus;
	
	private Boolean transStatus;
	
	private BigDecimal serviceFee;
	
	private String thirdOrderCode;
	
	private BigDecimal platformCommission;
	
	private String serProdNo;
    
    private String serBizNo;
    
    /**
     * isCancelled is independent of orderStatus and orderCancelDate. Setting one leaves the others
     * untouched, so readers can see them disagree unless the code filling the object sets all of
     * them.
     */
    private Integer isCancelled;
    
    /**
     * Four delivery-fee amounts coexist (orderDeliveryFee, orderBeforeDeliveryFee,
     * originalDeliveryFee and discountDeliveryFee), and no arithmetic ties them together.
     */
    private BigDecimal originalDeliveryFee;
    
    private BigDecimal discountDeliveryFee;
    
    /**
     * Short limits values to -32768 through 32767. Passing an int to the setter needs an explicit
     * cast, as in setPickingStatus((short) 2).
     */
    private Short pickingStatus;

    private Integer mdtJd;

    /**
     *  接单时间
     */
    private Date acceptOrderTime;
    private Integer doctorServiceType;

    /**
     * 0：否，1：是
     */
    private Integer epidemicRegisterStatus;

    /**
     * 付款金额
     */
    private BigDecimal payAmount;

    public String getOrderCode() {
        return orderCode;
    }

    /**
     * Passing null clears the stored code, and no default takes its place.
     */
    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getCopyOrderCode() {
        return copyOrderCode;
    }

    public void setCopyOrderCode(String copyOrderCode) {
        this.copyOrderCode = copyOrderCode;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public Integer getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(Integer isLeaf) {
        this.isLeaf = isLeaf;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Returns the stored BigDecimal itself. BigDecimal is immutable, so unlike the Date getters, a
     * caller cannot alter this object's amount through the returned value.
     */
    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(BigDecimal productAmount) {
        this.productAmount = productAmount;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public Integer getOrderPaymentType() {
        return orderPaymentType;
    }

    public void setOrderPaymentType(Integer orderPaymentType) {
        this.orderPaymentType = orderPaymentType;
    }

    public Integer getOrderPaymentStatus() {
        return orderPaymentStatus;
    }

    public void setOrderPaymentStatus(Integer orderPaymentStatus) {
        this.orderPaymentStatus = orderPaymentStatus;
    }

    public Date getOrderPaymentConfirmDate() {
        return orderPaymentConfirmDate;
    }

    public void setOrderPaymentConfirmDate(Date orderPaymentConfirmDate) {
        this.orderPaymentConfirmDate = orderPaymentConfirmDate;
    }

    public BigDecimal getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    public BigDecimal getOrderPaidByCoupon() {
        return orderPaidByCoupon;
    }

    public void setOrderPaidByCoupon(BigDecimal orderPaidByCoupon) {
        this.orderPaidByCoupon = orderPaidByCoupon;
    }

    public BigDecimal getOrderPromotionDiscount() {
        return orderPromotionDiscount;
    }

    public void setOrderPromotionDiscount(BigDecimal orderPromotionDiscount) {
        this.orderPromotionDiscount = orderPromotionDiscount;
    }

    public BigDecimal getOrderGivePoints() {
        return orderGivePoints;
    }

    public void setOrderGivePoints(BigDecimal orderGivePoints) {
        this.orderGivePoints = orderGivePoints;
    }

    public Date getOrderCancelDate() {
        return orderCancelDate;
    }

    public void setOrderCancelDate(Date orderCancelDate) {
        this.orderCancelDate = orderCancelDate;
    }

    public Integer getOrderCanceOperateType() {
        return orderCanceOperateType;
    }

    public void setOrderCanceOperateType(Integer orderCanceOperateType) {
        this.orderCanceOperateType = orderCanceOperateType;
    }

    public String getOrderDeliveryMethodId() {
        return orderDeliveryMethodId;
    }

    public void setOrderDeliveryMethodId(String orderDeliveryMethodId) {
        this.orderDeliveryMethodId = orderDeliveryMethodId;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public Integer getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(Integer orderChannel) {
        this.orderChannel = orderChannel;
    }

    public Integer getOrderPromotionStatus() {
        return orderPromotionStatus;
    }

    public void setOrderPromotionStatus(Integer orderPromotionStatus) {
        this.orderPromotionStatus = orderPromotionStatus;
    }

    public Date getOrderLogisticsTime() {
        return orderLogisticsTime;
    }

    public void setOrderLogisticsTime(Date orderLogisticsTime) {
        this.orderLogisticsTime = orderLogisticsTime;
    }

    public Date getOrderReceiveDate() {
        return orderReceiveDate;
    }

    public void setOrderReceiveDate(Date orderReceiveDate) {
        this.orderReceiveDate = orderReceiveDate;
    }

    public Integer getOrderDeleteStatus() {
        return orderDeleteStatus;
    }

    public void setOrderDeleteStatus(Integer orderDeleteStatus) {
        this.orderDeleteStatus = orderDeleteStatus;
    }

    public BigDecimal getOrderBeforeAmount() {
        return orderBeforeAmount;
    }

    public void setOrderBeforeAmount(BigDecimal orderBeforeAmount) {
        this.orderBeforeAmount = orderBeforeAmount;
    }

    public BigDecimal getOrderBeforeDeliveryFee() {
        return orderBeforeDeliveryFee;
    }

    public void setOrderBeforeDeliveryFee(BigDecimal orderBeforeDeliveryFee) {
        this.orderBeforeDeliveryFee = orderBeforeDeliveryFee;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Date getOrderCompleteDate() {
        return orderCompleteDate;
    }

    public void setOrderCompleteDate(Date orderCompleteDate) {
        this.orderCompleteDate = orderCompleteDate;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOrderLabel() {
        return orderLabel;
    }

    public void setOrderLabel(String orderLabel) {
        this.orderLabel = orderLabel;
    }

    public Date getExpectDeliverDate() {
        return expectDeliverDate;
    }

    public void setExpectDeliverDate(Date expectDeliverDate) {
        this.expectDeliverDate = expectDeliverDate;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public Integer getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(Integer syncFlag) {
        this.syncFlag = syncFlag;
    }

    public Integer getSyncFlag2() {
        return syncFlag2;
    }

    public void setSyncFlag2(Integer syncFlag2) {
        this.syncFlag2 = syncFlag2;
    }

    public Date getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(Date syncTime) {
        this.syncTime = syncTime;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getPushSource() {
        return pushSource;
    }

    public void setPushSource(String pushSource) {
        this.pushSource = pushSource;
    }

    /**
     * For a Boolean wrapper the accessor is named getIsRx, so JavaBeans introspection reports a
     * property named isRx rather than rx.
     */
    public Boolean getIsRx() {
        return isRx;
    }

    public void setIsRx(Boolean isRx) {
        this.isRx = isRx;
    }

    public Boolean getErpStatus() {
        return erpStatus;
    }

    public void setErpStatus(Boolean erpStatus) {
        this.erpStatus = erpStatus;
    }

    public Boolean getTransStatus() {
        return transStatus;
    }

    public void setTransStatus(Boolean transStatus) {
        this.transStatus = transStatus;
    }

    public BigDecimal getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(BigDecimal serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getThirdOrderCode() {
        return thirdOrderCode;
    }

    public void setThirdOrderCode(String thirdOrderCode) {
        this.thirdOrderCode = thirdOrderCode;
    }

    public BigDecimal getPlatformCommission() {
        return platformCommission;
    }

    public void setPlatformCommission(BigDecimal platformCommission) {
        this.platformCommission = platformCommission;
    }

    public String getSerProdNo() {
        return serProdNo;
    }

    public void setSerProdNo(String serProdNo) {
        this.serProdNo = serProdNo;
    }

    public String getSerBizNo() {
        return serBizNo;
    }

    public void setSerBizNo(String serBizNo) {
        this.serBizNo = serBizNo;
    }

    public Integer getIsCancelled() {
        return isCancelled;
    }

    public void setIsCancelled(Integer isCancelled) {
        this.isCancelled = isCancelled;
    }

    public BigDecimal getOriginalDeliveryFee() {
        return originalDeliveryFee;
    }

    public void setOriginalDeliveryFee(BigDecimal originalDeliveryFee) {
        this.originalDeliveryFee = originalDeliveryFee;
    }

    public BigDecimal getDiscountDeliveryFee() {
        return discountDeliveryFee;
    }

    public void setDiscountDeliveryFee(BigDecimal discountDeliveryFee) {
        this.discountDeliveryFee = discountDeliveryFee;
    }

    /**
     * Returns null when unset. A comparison with a primitive, such as getPickingStatus() == 1,
     * unboxes the value and throws NullPointerException on null.
     */
    public Short getPickingStatus() {
        return pickingStatus;
    }

    public void setPickingStatus(Short pickingStatus) {
        this.pickingStatus = pickingStatus;
    }

    public Integer getMdtJd() {
        return mdtJd;
    }

    public void setMdtJd(Integer mdtJd) {
        this.mdtJd = mdtJd;
    }

    public Date getAcceptOrderTime() {
        return acceptOrderTime;
    }

    public void setAcceptOrderTime(Date acceptOrderTime) {
        this.acceptOrderTime = acceptOrderTime;
    }

    public Integer getDoctorServiceType() {
        return doctorServiceType;
    }

    public void setDoctorServiceType(Integer doctorServiceType) {
        this.doctorServiceType = doctorServiceType;
    }

	public Integer getEpidemicRegisterStatus() {
		return epidemicRegisterStatus;
	}

	public void setEpidemicRegisterStatus(Integer epidemicRegisterStatus) {
		this.epidemicRegisterStatus = epidemicRegisterStatus;
	}

    /**
     * Returns only what setPayAmount stored. The value is never computed from orderAmount,
     * orderPaidByCoupon or any other field.
     */
    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }
}
