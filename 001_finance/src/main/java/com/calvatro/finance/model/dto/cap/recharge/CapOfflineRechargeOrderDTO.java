/*
 * Holds an offline recharge order as a mutable, serializable bean. It groups record fields (pay
 * and settle amounts with their currency codes, payer, receiving account, applicant, four
 * attachment slots and the audit outcome) with begin/end time pairs and the paging fields
 * currentPage, itemsPerPage and startItem. It nests a list of CapOfflineRechargeOrderDetailDTO,
 * and printing that list calls each element's own toString. Every field starts null, and no setter
 * validates, converts or links fields, so code/text pairs such as auditStatus and auditStatusText
 * stay in step only if the caller sets both.
 */
package com.calvatro.finance.model.dto.cap.recharge;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CapOfflineRechargeOrderDTO implements Serializable {
    /**
     * Fixed at 1L, so serialized copies stay readable only while field changes stay
     * serialization-compatible.
     */
    private static final long serialVersionUID = 1L;

    private Long companyId;

    /**
     * payTimeBegin and payTimeEnd, like the audit pair below, are independent fields: nothing here
     * checks that begin is not after end or that both are set. java.util.Date is mutable and the
     * setter keeps the caller's instance, so changing that Date later also changes this field.
     */
    private Date payTimeBegin;

    private Date payTimeEnd;

    private Date auditTimeBegin;

    private Date auditTimeEnd;

    /**
     * currentPage, itemsPerPage and startItem are stored separately, and none is computed from the
     * others here. A caller that changes the page must therefore also set startItem if anything
     * reads it.
     */
    private Integer currentPage;

    private Integer itemsPerPage;

    /**
     * Display text kept next to the numeric auditStatus; setAuditStatus does not refresh it, so
     * the two can disagree unless both are set together.
     */
    private String auditStatusText;

    private Long id;

    private String auditRemark;

    private Date payTime;

    private Integer applicantType;

    /**
     * Pairs with rechargeCodeType in the same way sourceOrderTypeText pairs with sourceOrderType:
     * each text and number is set on its own, and nothing here maps one to the other.
     */
    private String rechargeCodeTypeText;

    private Integer rechargeCodeType;

    private String sourceOrderTypeText;

    private Integer sourceOrderType;

    private Long applicantId;

    private String applicantName;

    private String sourceOrderCode;

    /**
     * Held by reference, so entries a caller adds to the list afterwards are visible here. In
     * toString a null list prints as null, and an empty list prints as [].
     */
    private List<CapOfflineRechargeOrderDetailDTO> detailDTOs;

    private String loginName;

    /**
     * There are four fixed name/path slots instead of a list. Each name and each path has its own
     * setter, so a slot with only its path set keeps a null name.
     */
    private String attach1Name;

    private String attach1Path;

    private String attach2Name;

    private String attach2Path;

    private String attach3Name;

    private String attach3Path;

    private String attach4Name;

    private String attach4Path;

    private String payCurrencyCode;

    private String payerName;

    /**
     * payRechargeAmount and settleRechargeAmount are separate BigDecimal values, each with its own
     * currency code field. The class does no conversion between them, so settleRechargeAmount is
     * exactly what the caller stored.
     */
    private BigDecimal payRechargeAmount;

    private BigDecimal settleRechargeAmount;

    private String receiveAccount;

    private Integer receiveAccountType;

    private String settleCurrencyCode;

    private String remark;

    private Integer startItem;

    private Integer auditStatus;

    private Integer loginPlatform;

    private String rechargeCode;

    private String applicantCode;

    private Date auditTime;

    private Date createTime;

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

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public String getAuditStatusText() {
        return auditStatusText;
    }

    public void setAuditStatusText(String auditStatusText) {
        this.auditStatusText = auditStatusText;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public Integer getApplicantType() {
        return applicantType;
    }

    public void setApplicantType(Integer applicantType) {
        this.applicantType = applicantType;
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

    public Long getApplicantId() {
        return applicantId;
    }

    public void setApplicantId(Long applicantId) {
        this.applicantId = applicantId;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getSourceOrderCode() {
        return sourceOrderCode;
    }

    public void setSourceOrderCode(String sourceOrderCode) {
        this.sourceOrderCode = sourceOrderCode;
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    public List<CapOfflineRechargeOrderDetailDTO> getDetailDTOs() {
        return detailDTOs;
    }

    public void setDetailDTOs(List<CapOfflineRechargeOrderDetailDTO> detailDTOs) {
        this.detailDTOs = detailDTOs;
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

    public Integer getStartItem() {
        return startItem;
    }

    public void setStartItem(Integer startItem) {
        this.startItem = startItem;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Integer getLoginPlatform() {
        return loginPlatform;
    }

    public void setLoginPlatform(Integer loginPlatform) {
        this.loginPlatform = loginPlatform;
    }

    public String getRechargeCode() {
        return rechargeCode;
    }

    public void setRechargeCode(String rechargeCode) {
        this.rechargeCode = rechargeCode;
    }

    public String getApplicantCode() {
        return applicantCode;
    }

    public void setApplicantCode(String applicantCode) {
        this.applicantCode = applicantCode;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation in declaration order, so null fields show as null
        // and Dates use Date.toString. It stops after loginPlatform and also skips
        // payRechargeAmount, so payRechargeAmount, rechargeCode, applicantCode, auditTime and
        // createTime never appear in this output.
        return "CapOfflineRechargeOrderDTO{companyId=" + companyId + ", payTimeBegin=" + payTimeBegin + ", payTimeEnd=" + payTimeEnd + ", auditTimeBegin=" + auditTimeBegin + ", auditTimeEnd=" + auditTimeEnd + ", currentPage=" + currentPage + ", itemsPerPage=" + itemsPerPage + ", auditStatusText=" + auditStatusText + ", id=" + id + ", auditRemark=" + auditRemark + ", payTime=" + payTime + ", applicantType=" + applicantType + ", rechargeCodeTypeText=" + rechargeCodeTypeText + ", rechargeCodeType=" + rechargeCodeType + ", sourceOrderTypeText=" + sourceOrderTypeText + ", sourceOrderType=" + sourceOrderType + ", applicantId=" + applicantId + ", applicantName=" + applicantName + ", sourceOrderCode=" + sourceOrderCode + ", detailDTOs=" + detailDTOs + ", loginName=" + loginName + ", attach1Name=" + attach1Name + ", attach1Path=" + attach1Path + ", attach2Name=" + attach2Name + ", attach2Path=" + attach2Path + ", attach3Name=" + attach3Name + ", attach3Path=" + attach3Path + ", attach4Name=" + attach4Name + ", attach4Path=" + attach4Path + ", payCurrencyCode=" + payCurrencyCode + ", payerName=" + payerName + ", settleRechargeAmount=" + settleRechargeAmount + ", receiveAccount=" + receiveAccount + ", receiveAccountType=" + receiveAccountType + ", settleCurrencyCode=" + settleCurrencyCode + ", remark=" + remark + ", startItem=" + startItem + ", auditStatus=" + auditStatus + ", loginPlatform=" + loginPlatform + "}";
    }
}
