/*
 * Holds payment order data as a mutable, serializable bean: every field is a wrapper or reference
 * type that starts null, and it is read and written only through its matching getter and setter,
 * with no validation and no derived values. Single values such as id and orderCode sit beside list
 * fields such as idList, orderCodeList and refCodeList. Nothing here links the single and list
 * forms or checks one against the other, so callers decide which of them they fill and read.
 */
package com.calvatro.finance.model.dto.cap.payment;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class CapPaymentOrderDTO implements Serializable {
    /**
     * Fixed at 1L, so Java serialization treats changed versions of the class as compatible only
     * while the field changes themselves are compatible ones, such as added fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * applyPayAmount, payAmount and feeAmount are whole-number Long values, and the class fixes no
     * unit for them; unboxing any of them while null throws NullPointerException.
     */
    private Long applyPayAmount;

    private Long payAmount;

    private Long feeAmount;

    private Long id;

    private String orderCode;

    private List<String> refCodeList;

    private Long payeeId;

    private List<String> orderCodeList;

    /**
     * Null until set; compare with equals rather than ==, because Integer values outside the small
     * cached range are separate objects.
     */
    private Integer payStatus;

    private List<Long> idList;

    /**
     * Unlike the Long amounts above, this is a BigDecimal, so summing it with payAmount needs a
     * conversion such as BigDecimal.valueOf(payAmount), which throws if payAmount is still null.
     */
    private BigDecimal couponAmount;

    private Long payerRootMerchantId;

    private String payerCode;

    private String payerName;

    private Integer payChannel;

    private String payerAccountNo;

    private String remark;

    private Integer referOrderType;

    private Integer payReason;

    private Integer orderType;

    public Long getApplyPayAmount() {
        return applyPayAmount;
    }

    public void setApplyPayAmount(Long applyPayAmount) {
        this.applyPayAmount = applyPayAmount;
    }

    public Long getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(Long payAmount) {
        this.payAmount = payAmount;
    }

    public Long getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(Long feeAmount) {
        this.feeAmount = feeAmount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object; the other list getters and setters here share the same reference in the same way.
     */
    public List<String> getRefCodeList() {
        return refCodeList;
    }

    public void setRefCodeList(List<String> refCodeList) {
        this.refCodeList = refCodeList;
    }

    public Long getPayeeId() {
        return payeeId;
    }

    public void setPayeeId(Long payeeId) {
        this.payeeId = payeeId;
    }

    public List<String> getOrderCodeList() {
        return orderCodeList;
    }

    public void setOrderCodeList(List<String> orderCodeList) {
        this.orderCodeList = orderCodeList;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public Long getPayerRootMerchantId() {
        return payerRootMerchantId;
    }

    public void setPayerRootMerchantId(Long payerRootMerchantId) {
        this.payerRootMerchantId = payerRootMerchantId;
    }

    public String getPayerCode() {
        return payerCode;
    }

    public void setPayerCode(String payerCode) {
        this.payerCode = payerCode;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public Integer getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(Integer payChannel) {
        this.payChannel = payChannel;
    }

    public String getPayerAccountNo() {
        return payerAccountNo;
    }

    public void setPayerAccountNo(String payerAccountNo) {
        this.payerAccountNo = payerAccountNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getReferOrderType() {
        return referOrderType;
    }

    public void setReferOrderType(Integer referOrderType) {
        this.referOrderType = referOrderType;
    }

    public Integer getPayReason() {
        return payReason;
    }

    public void setPayReason(Integer payReason) {
        this.payReason = payReason;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }
}
