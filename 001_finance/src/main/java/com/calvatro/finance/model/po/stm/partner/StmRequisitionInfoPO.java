/*
 * Carries one requisition record between a paying side and a receiving side. Each side is an out
 * or in merchant given by id, code, name and a root merchant id. The record also holds order,
 * payment and receivable-bill references, and the amounts and times of the payment. Every field is
 * private, with a getter that returns it as stored and a setter that assigns it without checks, so
 * fields start null and may be set in any order. Nothing here keeps the amounts consistent with
 * one another or the times in sequence.
 */
package com.calvatro.finance.model.po.stm.partner;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table stm_requisition_info; the audit columns come from BasePO.
 */
public class StmRequisitionInfoPO extends BasePO implements Serializable {

    /**
     * Kept at 1L so that adding fields does not break default deserialization of existing data.
     * Changing it makes older serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String paymentOrderCode;

    /**
     * waitPayAmount, tradeAmount, paidAmount and couponAmount are BigDecimal, and none is derived
     * from another here. A caller that sets paidAmount must update waitPayAmount itself. Compare
     * these with compareTo, because equals also checks scale and treats 5.0 and 5.00 as different.
     */
    private BigDecimal waitPayAmount;

    private String outMerchantCode;

    private Long outMerchantId;

    private String outMerchantName;

    /**
     * The out and in sides each have a root merchant id that is separate from the merchant id. No
     * setter ties the two together, so the caller must set both.
     */
    private Long outRootMerchantId;

    private String inMerchantCode;

    private Long inMerchantId;

    private String inMerchantName;

    private Integer inMerchantType;

    private Long inRootMerchantId;

    /**
     * Held as a Long rather than a BigDecimal, so it stores whole numbers only. Unboxing it while
     * it is null throws NullPointerException.
     */
    private Long tradeTaxAmount;

    /**
     * payStatus, orderType, payType, saleType and refArBillStatus are Integer codes whose values
     * this class does not define. Compare them with equals rather than ==, because two Integer
     * objects for 200 are the same instance only within the -128 to 127 cache.
     */
    private Integer payStatus;

    private String orderCode;

    private Integer orderType;

    private String requisitionCode;

    private Long requisitionId;

    private BigDecimal tradeAmount;

    /**
     * The four Date fields keep the exact mutable objects passed in, and the getters return those
     * same objects. Calling setTime on a Date after passing it to a setter, or on one a getter
     * returned, changes this record too.
     */
    private Date tradeTime;

    private Date advicePayTime;

    private Date actualPayTime;

    private Date cancelPayTime;

    private Integer payType;

    private Integer saleType;

    private BigDecimal paidAmount;

    private BigDecimal couponAmount;

    /**
     * Refers to a receivable bill by code only, with refArBillStatus stored beside it. The class
     * keeps no link between the two beyond both being set by the caller.
     */
    private String refArBillCode;

    private Integer refArBillStatus;

    private String saleContractCode;

    public String getPaymentOrderCode() {
        return paymentOrderCode;
    }

    public void setPaymentOrderCode(String paymentOrderCode) {
        this.paymentOrderCode = paymentOrderCode;
    }

    public BigDecimal getWaitPayAmount() {
        return waitPayAmount;
    }

    public void setWaitPayAmount(BigDecimal waitPayAmount) {
        this.waitPayAmount = waitPayAmount;
    }

    public String getOutMerchantCode() {
        return outMerchantCode;
    }

    public void setOutMerchantCode(String outMerchantCode) {
        this.outMerchantCode = outMerchantCode;
    }

    public Long getOutMerchantId() {
        return outMerchantId;
    }

    public void setOutMerchantId(Long outMerchantId) {
        this.outMerchantId = outMerchantId;
    }

    public String getOutMerchantName() {
        return outMerchantName;
    }

    public void setOutMerchantName(String outMerchantName) {
        this.outMerchantName = outMerchantName;
    }

    public Long getOutRootMerchantId() {
        return outRootMerchantId;
    }

    public void setOutRootMerchantId(Long outRootMerchantId) {
        this.outRootMerchantId = outRootMerchantId;
    }

    public String getInMerchantCode() {
        return inMerchantCode;
    }

    public void setInMerchantCode(String inMerchantCode) {
        this.inMerchantCode = inMerchantCode;
    }

    public Long getInMerchantId() {
        return inMerchantId;
    }

    public void setInMerchantId(Long inMerchantId) {
        this.inMerchantId = inMerchantId;
    }

    public String getInMerchantName() {
        return inMerchantName;
    }

    public void setInMerchantName(String inMerchantName) {
        this.inMerchantName = inMerchantName;
    }

    public Integer getInMerchantType() {
        return inMerchantType;
    }

    public void setInMerchantType(Integer inMerchantType) {
        this.inMerchantType = inMerchantType;
    }

    public Long getInRootMerchantId() {
        return inRootMerchantId;
    }

    public void setInRootMerchantId(Long inRootMerchantId) {
        this.inRootMerchantId = inRootMerchantId;
    }

    public Long getTradeTaxAmount() {
        return tradeTaxAmount;
    }

    public void setTradeTaxAmount(Long tradeTaxAmount) {
        this.tradeTaxAmount = tradeTaxAmount;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getRequisitionCode() {
        return requisitionCode;
    }

    public void setRequisitionCode(String requisitionCode) {
        this.requisitionCode = requisitionCode;
    }

    public Long getRequisitionId() {
        return requisitionId;
    }

    public void setRequisitionId(Long requisitionId) {
        this.requisitionId = requisitionId;
    }

    public BigDecimal getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(BigDecimal tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public Date getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(Date tradeTime) {
        this.tradeTime = tradeTime;
    }

    public Date getAdvicePayTime() {
        return advicePayTime;
    }

    public void setAdvicePayTime(Date advicePayTime) {
        this.advicePayTime = advicePayTime;
    }

    public Date getActualPayTime() {
        return actualPayTime;
    }

    public void setActualPayTime(Date actualPayTime) {
        this.actualPayTime = actualPayTime;
    }

    public Date getCancelPayTime() {
        return cancelPayTime;
    }

    public void setCancelPayTime(Date cancelPayTime) {
        this.cancelPayTime = cancelPayTime;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public Integer getSaleType() {
        return saleType;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getRefArBillCode() {
        return refArBillCode;
    }

    public void setRefArBillCode(String refArBillCode) {
        this.refArBillCode = refArBillCode;
    }

    public Integer getRefArBillStatus() {
        return refArBillStatus;
    }

    public void setRefArBillStatus(Integer refArBillStatus) {
        this.refArBillStatus = refArBillStatus;
    }

    public String getSaleContractCode() {
        return saleContractCode;
    }

    /**
     * Accepts null or any string, including an empty one, which stays distinct from null.
     */
    public void setSaleContractCode(String saleContractCode) {
        this.saleContractCode = saleContractCode;
    }
}
