/*
 * Carries one order-level financial statement line. It holds the order's identity and status, a
 * wide set of order, delivery, coupon, commission and fee amounts, settlement and reconciliation
 * codes, store, organ and doctor details, and return figures. Every field is an independent
 * mutable property behind a getter and setter with no computation or validation. Each total, share
 * and ratio held here is therefore exactly what the writer supplied, and nothing keeps related
 * amounts in step.
 */
package com.calvatro.finance.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table so_financial_statements; the audit columns come from BasePO.
 */
public class SoFinancialStatementsPO extends BasePO implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * orderCode and origOrderCode are free strings; nothing here requires origOrderCode to name an
     * existing order or to differ from orderCode.
     */
    private String orderCode;

    /**
     * checkFlag and checkTime are set separately, so a row can carry a flag without a time or the
     * reverse; code that relies on both must set both.
     */
    private Integer checkFlag;

    /**
     * The setter keeps the caller's Date and the getter returns that same object, so mutating a
     * returned Date changes this row; the same holds for orderCreateTime and orderCompleteDate.
     */
    private Date checkTime;

    /**
     * type, statementsType, businessType, orderInfoType, soOrderType and the other Integer codes
     * have no enum or range check, so any int value, or null, is accepted.
     */
    private Integer type;

    private String origOrderCode;

    private Integer importSign;

    /**
     * Amounts are BigDecimal, whose equals compares scale as well as value, so 2.5 and 2.50 differ
     * under equals. Compare amounts with compareTo and sum them with add, never through double.
     */
    private BigDecimal merchantPayableAmount;

    private BigDecimal merchantPrescriptionNoteFree;

    private BigDecimal merchantReceivableAmount;

    /**
     * settlementMethod and settlementType are separate Integer codes and are never checked against
     * each other.
     */
    private Integer settlementMethod;

    private BigDecimal merchantDeliveryFree;

    /**
     * The reconciliation, order and return statuses are independent codes, so no transition
     * between values is enforced here.
     */
    private Integer reconciliationStatus;

    /**
     * sysSource is a String, while soOrderSource, platformServiceSource and settlementSource are
     * Integer codes, so the two kinds cannot be compared without conversion.
     */
    private String sysSource;

    private Long merchantId;

    private Integer statementsType;

    /**
     * sumOrderAmount, sumProductAmount, sumFreightReducedAmount and sumAmountShareCoupon are
     * stored rather than computed, and none is recalculated when the fields it covers change.
     */
    private BigDecimal sumOrderAmount;

    private BigDecimal platformGoodsReducedAmount;

    private BigDecimal platformFreightReducedAmount;

    private BigDecimal commissionAmount;

    /**
     * Nothing enforces that orderCompleteDate comes after orderCreateTime; either may also be
     * null.
     */
    private Date orderCreateTime;

    private Date orderCompleteDate;

    private String paymentNo;

    private Integer orderStatus;

    private String orgName;

    private BigDecimal orderDeliveryFee;

    private BigDecimal discountDeliveryFee;

    private BigDecimal originalDeliveryFee;

    private BigDecimal productAmount;

    /**
     * platformAmountShareCoupon plus sellerAmountShareCoupon is never checked against
     * sumAmountShareCoupon. If shares of 3.00 and 2.00 are set, the sum keeps whatever it held
     * before, not 5.00, so a writer that changes a share must update the sum itself.
     */
    private BigDecimal platformAmountShareCoupon;

    private BigDecimal sellerAmountShareCoupon;

    private BigDecimal sumAmountShareCoupon;

    private BigDecimal serviceFee;

    private BigDecimal healthPayAmount;

    private BigDecimal couponAmount;

    /**
     * outOrderNo and paymentNo are free strings with no format or uniqueness check.
     */
    private String outOrderNo;

    private Integer businessType;

    /**
     * storeId and storeName are set separately, so changing one through its setter leaves the
     * other as it was; organCode and organName behave the same way.
     */
    private Long storeId;

    private String storeName;

    private BigDecimal personPay;

    private Integer orderInfoType;

    /**
     * doctorId is a Long and doctorCode a String; the two are held separately and never checked
     * against each other or against doctorName.
     */
    private Long doctorId;

    private String organCode;

    private String organName;

    private String doctorCode;

    private String doctorName;

    private Integer doctorServiceType;

    private BigDecimal orderCostAmount;

    private Integer soOrderSource;

    private Integer soOrderType;

    private Integer orderPaymentType;

    /**
     * extField4 and extField5 are untyped strings whose content is defined entirely by callers.
     */
    private String extField4;

    private String extField5;

    private BigDecimal amount;

    private BigDecimal sumFreightReducedAmount;

    private BigDecimal applyPayFreightAmount;

    private BigDecimal sumProductAmount;

    private BigDecimal applyAmountReceivable;

    /**
     * An Integer flag, not a boolean, so it may be null; unboxing an unset value throws
     * NullPointerException.
     */
    private Integer isAvailable;

    /**
     * A plain Long with no reference check; it is null until set.
     */
    private Long taskId;

    /**
     * applyReturnAmount and actualReturnAmount are independent, and the class does not cap the
     * actual amount at the applied one.
     */
    private BigDecimal applyReturnAmount;

    /**
     * A Long, whereas checkFlag, importSign and isAvailable are Integer. Code that copies it into
     * an Integer must convert it explicitly and loses values outside the int range.
     */
    private Long settlementFlag;

    private BigDecimal actualReturnAmount;

    private Integer returnStatus;

    private BigDecimal merchantCutAmount;

    /**
     * A BigDecimal, so the rate can keep fractional digits. platformServiceRatio and
     * merchantPaymentFreeRatio are Integer and hold whole numbers only.
     */
    private BigDecimal commissionRateValue;

    /**
     * An Integer code with no range check; nothing in this class chooses a calculation by it.
     */
    private Integer formulaMode;

    /**
     * doctorTotalAmount, doctorPaymentFree and doctorProfitAmount sit side by side and are never
     * reconciled. With a total of 100.00 and a fee of 0.60, profit keeps whatever value was set,
     * whether or not it is 99.40.
     */
    private BigDecimal doctorTotalAmount;

    private BigDecimal doctorPaymentFree;

    private BigDecimal doctorProfitAmount;

    /**
     * A plain Long id with no check that it refers to an existing record.
     */
    private Long doctorSettlementRulesId;

    /**
     * The merchant and platform fee amounts and paymentChannelFree are separate fields, and no sum
     * across them is kept here.
     */
    private BigDecimal merchantPlatformServiceFree;

    private BigDecimal merchantReplaceOperateFree;

    private BigDecimal merchantPaymentFree;

    private BigDecimal paymentChannelFree;

    private BigDecimal platformPaymentFree;

    private Integer settlementType;

    private Integer platformServiceSource;

    /**
     * Being an Integer, it cannot hold a fractional ratio exactly, and this class does not define
     * the scale the ratio is expressed in.
     */
    private Integer platformServiceRatio;

    /**
     * replaceOperateRource and replaceOperateRatio are Strings, unlike the Integer source and
     * ratio fields. Callers must parse replaceOperateRatio before any arithmetic, and a
     * non-numeric value then fails at that point; new BigDecimal("abc"), for example, throws
     * NumberFormatException.
     */
    private String replaceOperateRource;

    private String replaceOperateRatio;

    /**
     * An Integer like platformServiceRatio, so only whole-number ratios fit.
     */
    private Integer merchantPaymentFreeRatio;

    /**
     * An Integer code with no range check, independent of settlementType and settlementMethod.
     */
    private Integer settlementSource;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(Integer checkFlag) {
        this.checkFlag = checkFlag;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getOrigOrderCode() {
        return origOrderCode;
    }

    public void setOrigOrderCode(String origOrderCode) {
        this.origOrderCode = origOrderCode;
    }

    public Integer getImportSign() {
        return importSign;
    }

    public void setImportSign(Integer importSign) {
        this.importSign = importSign;
    }

    public BigDecimal getMerchantPayableAmount() {
        return merchantPayableAmount;
    }

    public void setMerchantPayableAmount(BigDecimal merchantPayableAmount) {
        this.merchantPayableAmount = merchantPayableAmount;
    }

    public BigDecimal getMerchantPrescriptionNoteFree() {
        return merchantPrescriptionNoteFree;
    }

    public void setMerchantPrescriptionNoteFree(BigDecimal merchantPrescriptionNoteFree) {
        this.merchantPrescriptionNoteFree = merchantPrescriptionNoteFree;
    }

    public BigDecimal getMerchantReceivableAmount() {
        return merchantReceivableAmount;
    }

    public void setMerchantReceivableAmount(BigDecimal merchantReceivableAmount) {
        this.merchantReceivableAmount = merchantReceivableAmount;
    }

    public Integer getSettlementMethod() {
        return settlementMethod;
    }

    public void setSettlementMethod(Integer settlementMethod) {
        this.settlementMethod = settlementMethod;
    }

    public BigDecimal getMerchantDeliveryFree() {
        return merchantDeliveryFree;
    }

    public void setMerchantDeliveryFree(BigDecimal merchantDeliveryFree) {
        this.merchantDeliveryFree = merchantDeliveryFree;
    }

    public Integer getReconciliationStatus() {
        return reconciliationStatus;
    }

    public void setReconciliationStatus(Integer reconciliationStatus) {
        this.reconciliationStatus = reconciliationStatus;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getStatementsType() {
        return statementsType;
    }

    public void setStatementsType(Integer statementsType) {
        this.statementsType = statementsType;
    }

    public BigDecimal getSumOrderAmount() {
        return sumOrderAmount;
    }

    public void setSumOrderAmount(BigDecimal sumOrderAmount) {
        this.sumOrderAmount = sumOrderAmount;
    }

    public BigDecimal getPlatformGoodsReducedAmount() {
        return platformGoodsReducedAmount;
    }

    public void setPlatformGoodsReducedAmount(BigDecimal platformGoodsReducedAmount) {
        this.platformGoodsReducedAmount = platformGoodsReducedAmount;
    }

    public BigDecimal getPlatformFreightReducedAmount() {
        return platformFreightReducedAmount;
    }

    public void setPlatformFreightReducedAmount(BigDecimal platformFreightReducedAmount) {
        this.platformFreightReducedAmount = platformFreightReducedAmount;
    }

    public BigDecimal getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(BigDecimal commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public Date getOrderCompleteDate() {
        return orderCompleteDate;
    }

    public void setOrderCompleteDate(Date orderCompleteDate) {
        this.orderCompleteDate = orderCompleteDate;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public BigDecimal getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    public BigDecimal getDiscountDeliveryFee() {
        return discountDeliveryFee;
    }

    public void setDiscountDeliveryFee(BigDecimal discountDeliveryFee) {
        this.discountDeliveryFee = discountDeliveryFee;
    }

    public BigDecimal getOriginalDeliveryFee() {
        return originalDeliveryFee;
    }

    public void setOriginalDeliveryFee(BigDecimal originalDeliveryFee) {
        this.originalDeliveryFee = originalDeliveryFee;
    }

    public BigDecimal getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(BigDecimal productAmount) {
        this.productAmount = productAmount;
    }

    public BigDecimal getPlatformAmountShareCoupon() {
        return platformAmountShareCoupon;
    }

    public void setPlatformAmountShareCoupon(BigDecimal platformAmountShareCoupon) {
        this.platformAmountShareCoupon = platformAmountShareCoupon;
    }

    public BigDecimal getSellerAmountShareCoupon() {
        return sellerAmountShareCoupon;
    }

    public void setSellerAmountShareCoupon(BigDecimal sellerAmountShareCoupon) {
        this.sellerAmountShareCoupon = sellerAmountShareCoupon;
    }

    public BigDecimal getSumAmountShareCoupon() {
        return sumAmountShareCoupon;
    }

    public void setSumAmountShareCoupon(BigDecimal sumAmountShareCoupon) {
        this.sumAmountShareCoupon = sumAmountShareCoupon;
    }

    public BigDecimal getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(BigDecimal serviceFee) {
        this.serviceFee = serviceFee;
    }

    public BigDecimal getHealthPayAmount() {
        return healthPayAmount;
    }

    public void setHealthPayAmount(BigDecimal healthPayAmount) {
        this.healthPayAmount = healthPayAmount;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public void setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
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

    public BigDecimal getPersonPay() {
        return personPay;
    }

    public void setPersonPay(BigDecimal personPay) {
        this.personPay = personPay;
    }

    public Integer getOrderInfoType() {
        return orderInfoType;
    }

    public void setOrderInfoType(Integer orderInfoType) {
        this.orderInfoType = orderInfoType;
    }

    public Long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public String getOrganCode() {
        return organCode;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public Integer getDoctorServiceType() {
        return doctorServiceType;
    }

    public void setDoctorServiceType(Integer doctorServiceType) {
        this.doctorServiceType = doctorServiceType;
    }

    public BigDecimal getOrderCostAmount() {
        return orderCostAmount;
    }

    public void setOrderCostAmount(BigDecimal orderCostAmount) {
        this.orderCostAmount = orderCostAmount;
    }

    public Integer getSoOrderSource() {
        return soOrderSource;
    }

    public void setSoOrderSource(Integer soOrderSource) {
        this.soOrderSource = soOrderSource;
    }

    public Integer getSoOrderType() {
        return soOrderType;
    }

    public void setSoOrderType(Integer soOrderType) {
        this.soOrderType = soOrderType;
    }

    public Integer getOrderPaymentType() {
        return orderPaymentType;
    }

    public void setOrderPaymentType(Integer orderPaymentType) {
        this.orderPaymentType = orderPaymentType;
    }

    public String getExtField4() {
        return extField4;
    }

    public void setExtField4(String extField4) {
        this.extField4 = extField4;
    }

    public String getExtField5() {
        return extField5;
    }

    public void setExtField5(String extField5) {
        this.extField5 = extField5;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getSumFreightReducedAmount() {
        return sumFreightReducedAmount;
    }

    public void setSumFreightReducedAmount(BigDecimal sumFreightReducedAmount) {
        this.sumFreightReducedAmount = sumFreightReducedAmount;
    }

    public BigDecimal getApplyPayFreightAmount() {
        return applyPayFreightAmount;
    }

    public void setApplyPayFreightAmount(BigDecimal applyPayFreightAmount) {
        this.applyPayFreightAmount = applyPayFreightAmount;
    }

    public BigDecimal getSumProductAmount() {
        return sumProductAmount;
    }

    public void setSumProductAmount(BigDecimal sumProductAmount) {
        this.sumProductAmount = sumProductAmount;
    }

    public BigDecimal getApplyAmountReceivable() {
        return applyAmountReceivable;
    }

    public void setApplyAmountReceivable(BigDecimal applyAmountReceivable) {
        this.applyAmountReceivable = applyAmountReceivable;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public BigDecimal getApplyReturnAmount() {
        return applyReturnAmount;
    }

    public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
        this.applyReturnAmount = applyReturnAmount;
    }

    public Long getSettlementFlag() {
        return settlementFlag;
    }

    public void setSettlementFlag(Long settlementFlag) {
        this.settlementFlag = settlementFlag;
    }

    public BigDecimal getActualReturnAmount() {
        return actualReturnAmount;
    }

    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        this.actualReturnAmount = actualReturnAmount;
    }

    public Integer getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(Integer returnStatus) {
        this.returnStatus = returnStatus;
    }

    public BigDecimal getMerchantCutAmount() {
        return merchantCutAmount;
    }

    public void setMerchantCutAmount(BigDecimal merchantCutAmount) {
        this.merchantCutAmount = merchantCutAmount;
    }

    public BigDecimal getCommissionRateValue() {
        return commissionRateValue;
    }

    public void setCommissionRateValue(BigDecimal commissionRateValue) {
        this.commissionRateValue = commissionRateValue;
    }

    public Integer getFormulaMode() {
        return formulaMode;
    }

    public void setFormulaMode(Integer formulaMode) {
        this.formulaMode = formulaMode;
    }

    public BigDecimal getDoctorTotalAmount() {
        return doctorTotalAmount;
    }

    public void setDoctorTotalAmount(BigDecimal doctorTotalAmount) {
        this.doctorTotalAmount = doctorTotalAmount;
    }

    public BigDecimal getDoctorPaymentFree() {
        return doctorPaymentFree;
    }

    public void setDoctorPaymentFree(BigDecimal doctorPaymentFree) {
        this.doctorPaymentFree = doctorPaymentFree;
    }

    public BigDecimal getDoctorProfitAmount() {
        return doctorProfitAmount;
    }

    public void setDoctorProfitAmount(BigDecimal doctorProfitAmount) {
        this.doctorProfitAmount = doctorProfitAmount;
    }

    public Long getDoctorSettlementRulesId() {
        return doctorSettlementRulesId;
    }

    public void setDoctorSettlementRulesId(Long doctorSettlementRulesId) {
        this.doctorSettlementRulesId = doctorSettlementRulesId;
    }

    public BigDecimal getMerchantPlatformServiceFree() {
        return merchantPlatformServiceFree;
    }

    public void setMerchantPlatformServiceFree(BigDecimal merchantPlatformServiceFree) {
        this.merchantPlatformServiceFree = merchantPlatformServiceFree;
    }

    public BigDecimal getMerchantReplaceOperateFree() {
        return merchantReplaceOperateFree;
    }

    public void setMerchantReplaceOperateFree(BigDecimal merchantReplaceOperateFree) {
        this.merchantReplaceOperateFree = merchantReplaceOperateFree;
    }

    public BigDecimal getMerchantPaymentFree() {
        return merchantPaymentFree;
    }

    public void setMerchantPaymentFree(BigDecimal merchantPaymentFree) {
        this.merchantPaymentFree = merchantPaymentFree;
    }

    public BigDecimal getPaymentChannelFree() {
        return paymentChannelFree;
    }

    public void setPaymentChannelFree(BigDecimal paymentChannelFree) {
        this.paymentChannelFree = paymentChannelFree;
    }

    public BigDecimal getPlatformPaymentFree() {
        return platformPaymentFree;
    }

    public void setPlatformPaymentFree(BigDecimal platformPaymentFree) {
        this.platformPaymentFree = platformPaymentFree;
    }

    public Integer getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(Integer settlementType) {
        this.settlementType = settlementType;
    }

    public Integer getPlatformServiceSource() {
        return platformServiceSource;
    }

    public void setPlatformServiceSource(Integer platformServiceSource) {
        this.platformServiceSource = platformServiceSource;
    }

    public Integer getPlatformServiceRatio() {
        return platformServiceRatio;
    }

    public void setPlatformServiceRatio(Integer platformServiceRatio) {
        this.platformServiceRatio = platformServiceRatio;
    }

    public String getReplaceOperateRource() {
        return replaceOperateRource;
    }

    public void setReplaceOperateRource(String replaceOperateRource) {
        this.replaceOperateRource = replaceOperateRource;
    }

    public String getReplaceOperateRatio() {
        return replaceOperateRatio;
    }

    public void setReplaceOperateRatio(String replaceOperateRatio) {
        this.replaceOperateRatio = replaceOperateRatio;
    }

    public Integer getMerchantPaymentFreeRatio() {
        return merchantPaymentFreeRatio;
    }

    public void setMerchantPaymentFreeRatio(Integer merchantPaymentFreeRatio) {
        this.merchantPaymentFreeRatio = merchantPaymentFreeRatio;
    }

    public Integer getSettlementSource() {
        return settlementSource;
    }

    public void setSettlementSource(Integer settlementSource) {
        this.settlementSource = settlementSource;
    }
}
