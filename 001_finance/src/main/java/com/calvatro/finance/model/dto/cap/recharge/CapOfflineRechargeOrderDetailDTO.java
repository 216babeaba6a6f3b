/*
 * Holds one offline recharge detail entry as a mutable, serializable bean. It carries the payment
 * amount and channel, payer account, payment voucher and four attachment name/path slots, plus
 * time-range, type and paging fields laid out like those on CapOfflineRechargeOrderDTO. Instances
 * are the elements of that class's detailDTOs list, and this toString supplies their text when the
 * parent's toString runs. Every field starts null, and setters store values without checks.
 */
package com.calvatro.finance.model.dto.cap.recharge;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CapOfflineRechargeOrderDetailDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long companyId;

    /**
     * The begin/end pairs for pay time and audit time are independent fields: nothing checks their
     * order. The setters keep the caller's mutable Date instances.
     */
    private Date payTimeBegin;

    private Date payTimeEnd;

    /**
     * A single Date separate from the payTimeBegin/payTimeEnd pair; nothing keeps it inside that
     * range.
     */
    private Date payTime;

    private Date auditTimeBegin;

    private Date auditTimeEnd;

    private Integer applicantType;

    /**
     * This class has no numeric auditStatus field, so this text has no numeric partner here and is
     * only what the caller set.
     */
    private String auditStatusText;

    private String rechargeCodeTypeText;

    private Integer rechargeCodeType;

    private String sourceOrderTypeText;

    private Integer sourceOrderType;

    private Long id;

    private BigDecimal payRechargeAmount;

    /**
     * Named paymentChannel here but payChannel in CapPaymentOrderDTO, so copying properties by
     * matching names does not pair the two.
     */
    private Integer paymentChannel;

    private String payerAccountNo;

    private String attach1Name;

    private String attach1Path;

    private String attach2Name;

    private String attach2Path;

    private String attach3Name;

    private String attach3Path;

    private String attach4Name;

    private String attach4Path;

    /**
     * Stored as a plain String; the class neither checks nor interprets its contents.
     */
    private String paymentVoucher;

    /**
     * itemsPerPage, startItem and currentPage are set independently, and no offset is derived from
     * them here.
     */
    private Integer itemsPerPage;

    private Integer startItem;

    private Integer currentPage;

    private Long applicantId;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Date getPayTimeBegin() {
        return payTimeBegin;
    }

    public void setPayTimeBegin(Date payTimeBegin) {
        this.payTimeBegin = payTimeBegin;
    }

    public Date getPayTimeEnd() {
        return payTimeEnd;
    }

    public void setPayTimeEnd(Date payTimeEnd) {
        this.payTimeEnd = payTimeEnd;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public Date getAuditTimeBegin() {
        return auditTimeBegin;
    }

    public void setAuditTimeBegin(Date auditTimeBegin) {
        this.auditTimeBegin = auditTimeBegin;
    }

    public Date getAuditTimeEnd() {
        return auditTimeEnd;
    }

    public void setAuditTimeEnd(Date auditTimeEnd) {
        this.auditTimeEnd = auditTimeEnd;
    }

    public Integer getApplicantType() {
        return applicantType;
    }

    public void setApplicantType(Integer applicantType) {
        this.applicantType = applicantType;
    }

    public String getAuditStatusText() {
        return auditStatusText;
    }

    public void setAuditStatusText(String auditStatusText) {
        this.auditStatusText = auditStatusText;
    }

    public String getRechargeCodeTypeText() {
        return rechargeCodeTypeText;
    }

    public void setRechargeCodeTypeText(String rechargeCodeTypeText) {
        this.rechargeCodeTypeText = rechargeCodeTypeText;
    }

    public Integer getRechargeCodeType() {
        return rechargeCodeType;
    }

    public void setRechargeCodeType(Integer rechargeCodeType) {
        this.rechargeCodeType = rechargeCodeType;
    }

    public String getSourceOrderTypeText() {
        return sourceOrderTypeText;
    }

    public void setSourceOrderTypeText(String sourceOrderTypeText) {
        this.sourceOrderTypeText = sourceOrderTypeText;
    }

    public Integer getSourceOrderType() {
        return sourceOrderType;
    }

    public void setSourceOrderType(Integer sourceOrderType) {
        this.sourceOrderType = sourceOrderType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BigDecimal getPayRechargeAmount() {
        return payRechargeAmount;
    }

    public void setPayRechargeAmount(BigDecimal payRechargeAmount) {
        this.payRechargeAmount = payRechargeAmount;
    }

    public Integer getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(Integer paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public String getPayerAccountNo() {
        return payerAccountNo;
    }

    public void setPayerAccountNo(String payerAccountNo) {
        this.payerAccountNo = payerAccountNo;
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

    public String getPaymentVoucher() {
        return paymentVoucher;
    }

    public void setPaymentVoucher(String paymentVoucher) {
        this.paymentVoucher = paymentVoucher;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Integer getStartItem() {
        return startItem;
    }

    public void setStartItem(Integer startItem) {
        this.startItem = startItem;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Long getApplicantId() {
        return applicantId;
    }

    public void setApplicantId(Long applicantId) {
        this.applicantId = applicantId;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with nulls shown as null and Dates shown
        // through Date.toString. payRechargeAmount prints through BigDecimal.toString, which uses
        // exponent notation for some values; for example, new BigDecimal("1E+3") prints as 1E+3.
        // payerAccountNo is included in full as stored.
        return "CapOfflineRechargeOrderDetailDTO{companyId=" + companyId + ", payTimeBegin=" + payTimeBegin + ", payTimeEnd=" + payTimeEnd + ", payTime=" + payTime + ", auditTimeBegin=" + auditTimeBegin + ", auditTimeEnd=" + auditTimeEnd + ", applicantType=" + applicantType + ", auditStatusText=" + auditStatusText + ", rechargeCodeTypeText=" + rechargeCodeTypeText + ", rechargeCodeType=" + rechargeCodeType + ", sourceOrderTypeText=" + sourceOrderTypeText + ", sourceOrderType=" + sourceOrderType + ", id=" + id + ", payRechargeAmount=" + payRechargeAmount + ", paymentChannel=" + paymentChannel + ", payerAccountNo=" + payerAccountNo + ", attach1Name=" + attach1Name + ", attach1Path=" + attach1Path + ", attach2Name=" + attach2Name + ", attach2Path=" + attach2Path + ", attach3Name=" + attach3Name + ", attach3Path=" + attach3Path + ", attach4Name=" + attach4Name + ", attach4Path=" + attach4Path + ", paymentVoucher=" + paymentVoucher + ", itemsPerPage=" + itemsPerPage + ", startItem=" + startItem + ", currentPage=" + currentPage + ", applicantId=" + applicantId + "}";
    }
}
