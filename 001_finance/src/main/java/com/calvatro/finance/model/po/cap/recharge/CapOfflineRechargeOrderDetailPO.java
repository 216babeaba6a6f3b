/*
 * Holds one detail row of an offline recharge order as a mutable bean whose getters and setters
 * pass values through unchanged. rechargeOrderId is a numeric link, and many other fields repeat
 * names found on CapOfflineRechargeOrderPO, but no code here copies or compares values between the
 * two classes. Unlike that class it also stores payerAccountNo, paymentChannel and paymentVoucher,
 * and it has no Transient fields.
 */
package com.calvatro.finance.model.po.cap.recharge;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table cap_offline_recharge_order_detail; the audit columns come from BasePO.
 */
public class CapOfflineRechargeOrderDetailPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L, so Java serialization can still read old serialized instances after fields are
     * added or removed. Fields absent from the stream are left null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Integer code stored as given, with no range check. A null value throws NullPointerException
     * if unboxed to an int.
     */
    private Integer auditStatus;

    /**
     * Numeric id kept separate from rechargeCode. Nothing here keeps the two consistent.
     */
    private Long rechargeOrderId;

    private String rechargeCode;

    /**
     * rechargeCodeType and sourceOrderType are set independently of rechargeCode and
     * sourceOrderCode, so a code can be stored with a null type.
     */
    private Integer rechargeCodeType;

    private String sourceOrderCode;

    private Integer sourceOrderType;

    private Long applicantId;

    private String applicantCode;

    private String applicantName;

    private Integer applicantType;

    /**
     * Kept separately from applicantId, applicantCode and applicantName. Nothing here derives any
     * one of them from another.
     */
    private String loginName;

    /**
     * Four name/path slots, attach1 to attach4, paired only by the number in their names. A path
     * can be set without a name, and nothing requires the slots to be filled in order.
     */
    private String attach1Name;

    private String attach1Path;

    private String attach2Name;

    private String attach2Path;

    private String attach3Name;

    private String attach3Path;

    private String attach4Name;

    private String attach4Path;

    /**
     * The class holds two currency codes and two BigDecimal amounts. No rate or conversion links
     * them here, so the caller must set each one.
     */
    private String payCurrencyCode;

    private String payerName;

    /**
     * BigDecimal equals compares scale as well as value, so 100.0 and 100.00 are unequal.
     * compareTo returns 0 for them and is the method to use when checking two amounts.
     */
    private BigDecimal payRechargeAmount;

    private BigDecimal settleRechargeAmount;

    /**
     * The getter hands back this stored Date object, so mutating it alters the row's payTime.
     */
    private Date payTime;

    private String receiveAccount;

    /**
     * Integer here, while receiveAccount is a String. The two are set separately.
     */
    private Integer receiveAccountType;

    private String settleCurrencyCode;

    private String remark;

    private String payerAccountNo;

    private Integer paymentChannel;

    private String paymentVoucher;

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Long getRechargeOrderId() {
        return rechargeOrderId;
    }

    public void setRechargeOrderId(Long rechargeOrderId) {
        this.rechargeOrderId = rechargeOrderId;
    }

    public String getRechargeCode() {
        return rechargeCode;
    }

    public void setRechargeCode(String rechargeCode) {
        this.rechargeCode = rechargeCode;
    }

    public Integer getRechargeCodeType() {
        return rechargeCodeType;
    }

    public void setRechargeCodeType(Integer rechargeCodeType) {
        this.rechargeCodeType = rechargeCodeType;
    }

    public String getSourceOrderCode() {
        return sourceOrderCode;
    }

    public void setSourceOrderCode(String sourceOrderCode) {
        this.sourceOrderCode = sourceOrderCode;
    }

    public Integer getSourceOrderType() {
        return sourceOrderType;
    }

    public void setSourceOrderType(Integer sourceOrderType) {
        this.sourceOrderType = sourceOrderType;
    }

    public Long getApplicantId() {
        return applicantId;
    }

    public void setApplicantId(Long applicantId) {
        this.applicantId = applicantId;
    }

    public String getApplicantCode() {
        return applicantCode;
    }

    public void setApplicantCode(String applicantCode) {
        this.applicantCode = applicantCode;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public Integer getApplicantType() {
        return applicantType;
    }

    public void setApplicantType(Integer applicantType) {
        this.applicantType = applicantType;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getAttach1Name() {
        return attach1Name;
    }

    public void setAttach1Name(String attach1Name) {
        this.attach1Name = attach1Name;
    }

    public String getAttach1Path() {
        return attach1Path;
    }

    public void setAttach1Path(String attach1Path) {
        this.attach1Path = attach1Path;
    }

    public String getAttach2Name() {
        return attach2Name;
    }

    public void setAttach2Name(String attach2Name) {
        this.attach2Name = attach2Name;
    }

    public String getAttach2Path() {
        return attach2Path;
    }

    public void setAttach2Path(String attach2Path) {
        this.attach2Path = attach2Path;
    }

    public String getAttach3Name() {
        return attach3Name;
    }

    public void setAttach3Name(String attach3Name) {
        this.attach3Name = attach3Name;
    }

    public String getAttach3Path() {
        return attach3Path;
    }

    public void setAttach3Path(String attach3Path) {
        this.attach3Path = attach3Path;
    }

    public String getAttach4Name() {
        return attach4Name;
    }

    public void setAttach4Name(String attach4Name) {
        this.attach4Name = attach4Name;
    }

    public String getAttach4Path() {
        return attach4Path;
    }

    public void setAttach4Path(String attach4Path) {
        this.attach4Path = attach4Path;
    }

    public String getPayCurrencyCode() {
        return payCurrencyCode;
    }

    public void setPayCurrencyCode(String payCurrencyCode) {
        this.payCurrencyCode = payCurrencyCode;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public BigDecimal getPayRechargeAmount() {
        return payRechargeAmount;
    }

    public void setPayRechargeAmount(BigDecimal payRechargeAmount) {
        this.payRechargeAmount = payRechargeAmount;
    }

    public BigDecimal getSettleRechargeAmount() {
        return settleRechargeAmount;
    }

    public void setSettleRechargeAmount(BigDecimal settleRechargeAmount) {
        this.settleRechargeAmount = settleRechargeAmount;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public String getReceiveAccount() {
        return receiveAccount;
    }

    public void setReceiveAccount(String receiveAccount) {
        this.receiveAccount = receiveAccount;
    }

    public Integer getReceiveAccountType() {
        return receiveAccountType;
    }

    public void setReceiveAccountType(Integer receiveAccountType) {
        this.receiveAccountType = receiveAccountType;
    }

    public String getSettleCurrencyCode() {
        return settleCurrencyCode;
    }

    public void setSettleCurrencyCode(String settleCurrencyCode) {
        this.settleCurrencyCode = settleCurrencyCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPayerAccountNo() {
        return payerAccountNo;
    }

    public void setPayerAccountNo(String payerAccountNo) {
        this.payerAccountNo = payerAccountNo;
    }

    public Integer getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(Integer paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public String getPaymentVoucher() {
        return paymentVoucher;
    }

    /**
     * Stores the String as given, with no trimming or length check. Every setter in this class
     * passes its value through the same way.
     */
    public void setPaymentVoucher(String paymentVoucher) {
        this.paymentVoucher = paymentVoucher;
    }
}
