/*
 * Carries one payment order row as a mutable bean whose private fields are reached only through
 * getters and setters, which store and return values unchanged with no validation. Beside the
 * payer, payee and root-merchant columns it holds start/end and start/count field pairs and a list
 * of ids, and the class itself never relates the members of any pair. Amounts are split between
 * Long and BigDecimal types, so callers that combine them must convert explicitly.
 */
package com.calvatro.finance.model.po.cap.payment;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Row of table cap_payment_order; the audit columns come from BasePO.
 */
public class CapPaymentOrderPO extends BasePO implements Serializable {

    /**
     * Kept at 1L. Under Java serialization, a stream written before a field was added still reads
     * back, with that field left null. Changing this value makes such streams fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Integer here, while CapRefundDetailPO declares a Long field of the same name.
     * limitClauseStart and limitClauseCount are independent in this class, and either may be null.
     */
    private Integer limitClauseStart;

    private Integer limitClauseCount;

    private String orderCode;

    private Integer orderType;

    private Date payApplyTime;

    private Integer receiverAccountType;

    private Integer payStatus;

    private Integer transferStatus;

    private Integer auditLevel;

    /**
     * applyPayAmount, payAmount and feeAmount are stored as given. Nothing here enforces any sum
     * or ordering between them, so callers must keep them consistent.
     */
    private Long applyPayAmount;

    private Long payAmount;

    private Long feeAmount;

    /**
     * Carries the Transient annotation, which no column field in this class carries. The setter
     * keeps the caller's list object itself, so later changes to that list show through getIdList.
     */
    @Transient
    private List<Long> idList;

    /**
     * payChannel and paySerial are set independently, so a serial can be stored with a null
     * channel and vice versa.
     */
    private Integer payChannel;

    private String paySerial;

    private String remark;

    private Date payTime;

    /**
     * createTimeStart/createTimeEnd and payTimeStart/payTimeEnd are separate from payTime and the
     * BasePO columns. No method here checks that a start precedes its end, or sets any of them
     * from another.
     */
    private Date createTimeStart;

    private Date createTimeEnd;

    private Date payTimeStart;

    private Date payTimeEnd;

    /**
     * The root merchant ids for receiver and payer sit apart from their code and name fields
     * further down. Setting one of the three does not update the others.
     */
    private Long receiverRootMerchantId;

    private Long payerRootMerchantId;

    private String payeeCode;

    private Long payeeId;

    private String payeeName;

    private String receiverRootMerchantCode;

    private String receiverRootMerchantName;

    private String payerCode;

    private Long payerId;

    private String payerName;

    private Integer payerType;

    private String payerRootMerchantCode;

    private String payerRootMerchantName;

    private String payerAccountNo;

    /**
     * BigDecimal, unlike the Long amounts above. Its equals compares scale, so 5.0 and 5.00 are
     * not equal, though compareTo returns 0 for them.
     */
    private BigDecimal couponAmount;

    public Integer getLimitClauseStart() {
        return limitClauseStart;
    }

    public void setLimitClauseStart(Integer limitClauseStart) {
        this.limitClauseStart = limitClauseStart;
    }

    public Integer getLimitClauseCount() {
        return limitClauseCount;
    }

    public void setLimitClauseCount(Integer limitClauseCount) {
        this.limitClauseCount = limitClauseCount;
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

    /**
     * Returns the stored Date instance itself, so calling setTime on the result changes this
     * order's payApplyTime. The same holds for every Date getter in this class.
     */
    public Date getPayApplyTime() {
        return payApplyTime;
    }

    public void setPayApplyTime(Date payApplyTime) {
        this.payApplyTime = payApplyTime;
    }

    public Integer getReceiverAccountType() {
        return receiverAccountType;
    }

    public void setReceiverAccountType(Integer receiverAccountType) {
        this.receiverAccountType = receiverAccountType;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Integer getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(Integer transferStatus) {
        this.transferStatus = transferStatus;
    }

    public Integer getAuditLevel() {
        return auditLevel;
    }

    public void setAuditLevel(Integer auditLevel) {
        this.auditLevel = auditLevel;
    }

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

    /**
     * Returns the stored list, or null if none was set. It is never replaced by an empty list
     * here.
     */
    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public Integer getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(Integer payChannel) {
        this.payChannel = payChannel;
    }

    public String getPaySerial() {
        return paySerial;
    }

    public void setPaySerial(String paySerial) {
        this.paySerial = paySerial;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public Date getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(Date createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public Date getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public Date getPayTimeStart() {
        return payTimeStart;
    }

    public void setPayTimeStart(Date payTimeStart) {
        this.payTimeStart = payTimeStart;
    }

    public Date getPayTimeEnd() {
        return payTimeEnd;
    }

    public void setPayTimeEnd(Date payTimeEnd) {
        this.payTimeEnd = payTimeEnd;
    }

    public Long getReceiverRootMerchantId() {
        return receiverRootMerchantId;
    }

    public void setReceiverRootMerchantId(Long receiverRootMerchantId) {
        this.receiverRootMerchantId = receiverRootMerchantId;
    }

    public Long getPayerRootMerchantId() {
        return payerRootMerchantId;
    }

    public void setPayerRootMerchantId(Long payerRootMerchantId) {
        this.payerRootMerchantId = payerRootMerchantId;
    }

    public String getPayeeCode() {
        return payeeCode;
    }

    public void setPayeeCode(String payeeCode) {
        this.payeeCode = payeeCode;
    }

    public Long getPayeeId() {
        return payeeId;
    }

    public void setPayeeId(Long payeeId) {
        this.payeeId = payeeId;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public String getReceiverRootMerchantCode() {
        return receiverRootMerchantCode;
    }

    public void setReceiverRootMerchantCode(String receiverRootMerchantCode) {
        this.receiverRootMerchantCode = receiverRootMerchantCode;
    }

    public String getReceiverRootMerchantName() {
        return receiverRootMerchantName;
    }

    public void setReceiverRootMerchantName(String receiverRootMerchantName) {
        this.receiverRootMerchantName = receiverRootMerchantName;
    }

    public String getPayerCode() {
        return payerCode;
    }

    public void setPayerCode(String payerCode) {
        this.payerCode = payerCode;
    }

    public Long getPayerId() {
        return payerId;
    }

    public void setPayerId(Long payerId) {
        this.payerId = payerId;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public Integer getPayerType() {
        return payerType;
    }

    public void setPayerType(Integer payerType) {
        this.payerType = payerType;
    }

    public String getPayerRootMerchantCode() {
        return payerRootMerchantCode;
    }

    public void setPayerRootMerchantCode(String payerRootMerchantCode) {
        this.payerRootMerchantCode = payerRootMerchantCode;
    }

    public String getPayerRootMerchantName() {
        return payerRootMerchantName;
    }

    public void setPayerRootMerchantName(String payerRootMerchantName) {
        this.payerRootMerchantName = payerRootMerchantName;
    }

    public String getPayerAccountNo() {
        return payerAccountNo;
    }

    public void setPayerAccountNo(String payerAccountNo) {
        this.payerAccountNo = payerAccountNo;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }
}
