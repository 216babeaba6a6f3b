/*
 * Gathers the data of a claim order in one bean: claimant and compensator, requested and actual
 * amounts with their currencies, audit details, status codes with text labels, and attachments. It
 * also holds filter and paging values such as an apply-time range, status and claim-code lists,
 * page number and page size. It extends BaseVO, and each accessor reads or writes a single field.
 * Nothing here validates input, converts currency or keeps a code in step with its label.
 */
package com.calvatro.finance.model.vo.cap.claim;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CapClaimOrderVO extends BaseVO {

    /**
     * The claimant appears as claimantId, as claimantType with a separate claimantTypeText, and as
     * claimantName and claimantCode further down. No setter fills any of the others, so each must
     * be set on its own.
     */
    private Long claimantId;
    private String claimSoOrder;
    private Integer claimantType;
    /**
     * applyClaimAmount with applyCurrencyCode and acutalClaimAmount with acutalCurrencyCode are
     * stored separately, and inExchangeRate sits beside them. No method multiplies an amount by
     * the rate: setting applyClaimAmount to 100 and inExchangeRate to 7 leaves acutalClaimAmount
     * unchanged.
     */
    private BigDecimal applyClaimAmount;
    private String sysCode;
    private String applyCurrencyCode;
    private String acutalCurrencyCode;
    private Integer claimType;
    /**
     * The compensator is spread out the same way as the claimant: compensatorId here,
     * compensatorType with compensatorTypeText, and compensatorName and compensatorCode lower
     * down, each set separately.
     */
    private Long compensatorId;
    /**
     * status is a bare number and statusText its label. setStatus leaves statusText untouched, so
     * after changing the status the label must be reset too, or the two disagree.
     */
    private Integer status;
    /**
     * The audit fields are independent values: auditRemark, auditLevel with its auditLevelName,
     * auditTime, auditUserId and auditUsername. No method stamps auditTime or fills the user
     * fields.
     */
    private String auditRemark;
    private String auditLevelName;
    private Integer auditLevel;
    /**
     * applyTimeStart and applyTimeEnd are a pair of bounds kept apart from the single applyTime
     * below. No order between them is checked, and either may stay null.
     */
    private Date applyTimeStart;
    private Date applyTimeEnd;
    private String statusText;
    private String payStatusText;
    /**
     * payStatus and payStatusText form another code-and-label pair with no link between them.
     */
    private Integer payStatus;
    private String compensatorTypeText;
    private Integer compensatorType;
    /**
     * A new instance reports currentPage 1 and itemsPerPage 10, and these are the only fields
     * given starting values. Passing null to their setters replaces the default with null rather
     * than restoring it.
     */
    private Integer currentPage = 1;
    private Integer itemsPerPage = 10;
    private String claimantTypeText;
    private Date auditTime;
    private String claimCode;
    private Long auditUserId;
    private String auditUsername;
    private String claimantName;
    private String claimantCode;
    private String claimReason;
    private String claimRemark;
    /**
     * attachFileListStr carries attachments as a single String, not a list, and this class defines
     * no format for it.
     */
    private String attachFileListStr;
    private String compensatorName;
    private String compensatorCode;
    /**
     * Compare these BigDecimal amounts with compareTo, because equals also compares scale and
     * treats 100.0 and 100.00 as different.
     */
    private BigDecimal acutalClaimAmount;
    private BigDecimal inExchangeRate;
    private String claimSoItem;
    private String packageCode;
    /**
     * applyCurrencyName and acutalCurrencyName are labels for the currency codes near the top.
     * Setting a code leaves its name as it was.
     */
    private String applyCurrencyName;
    private String acutalCurrencyName;
    private Date applyTime;
    /**
     * statusList and claimCodeList are held by reference: the setter keeps the caller's list and
     * the getter hands back that same object. Later changes made on either side show up on both.
     */
    private List<Integer> statusList;
    private List<String> claimCodeList;

    public Long getClaimantId() {
        return claimantId;
    }

    public void setClaimantId(Long claimantId) {
        this.claimantId = claimantId;
    }

    public String getClaimSoOrder() {
        return claimSoOrder;
    }

    public void setClaimSoOrder(String claimSoOrder) {
        this.claimSoOrder = claimSoOrder;
    }

    public Integer getClaimantType() {
        return claimantType;
    }

    public void setClaimantType(Integer claimantType) {
        this.claimantType = claimantType;
    }

    public BigDecimal getApplyClaimAmount() {
        return applyClaimAmount;
    }

    public void setApplyClaimAmount(BigDecimal applyClaimAmount) {
        this.applyClaimAmount = applyClaimAmount;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getApplyCurrencyCode() {
        return applyCurrencyCode;
    }

    public void setApplyCurrencyCode(String applyCurrencyCode) {
        this.applyCurrencyCode = applyCurrencyCode;
    }

    public String getAcutalCurrencyCode() {
        return acutalCurrencyCode;
    }

    public void setAcutalCurrencyCode(String acutalCurrencyCode) {
        this.acutalCurrencyCode = acutalCurrencyCode;
    }

    public Integer getClaimType() {
        return claimType;
    }

    public void setClaimType(Integer claimType) {
        this.claimType = claimType;
    }

    public Long getCompensatorId() {
        return compensatorId;
    }

    public void setCompensatorId(Long compensatorId) {
        this.compensatorId = compensatorId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getAuditLevelName() {
        return auditLevelName;
    }

    public void setAuditLevelName(String auditLevelName) {
        this.auditLevelName = auditLevelName;
    }

    public Integer getAuditLevel() {
        return auditLevel;
    }

    public void setAuditLevel(Integer auditLevel) {
        this.auditLevel = auditLevel;
    }

    /**
     * Returns the stored Date itself, so changing the result also moves this object's start bound.
     */
    public Date getApplyTimeStart() {
        return applyTimeStart;
    }

    public void setApplyTimeStart(Date applyTimeStart) {
        this.applyTimeStart = applyTimeStart;
    }

    public Date getApplyTimeEnd() {
        return applyTimeEnd;
    }

    public void setApplyTimeEnd(Date applyTimeEnd) {
        this.applyTimeEnd = applyTimeEnd;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getPayStatusText() {
        return payStatusText;
    }

    public void setPayStatusText(String payStatusText) {
        this.payStatusText = payStatusText;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public String getCompensatorTypeText() {
        return compensatorTypeText;
    }

    public void setCompensatorTypeText(String compensatorTypeText) {
        this.compensatorTypeText = compensatorTypeText;
    }

    public Integer getCompensatorType() {
        return compensatorType;
    }

    public void setCompensatorType(Integer compensatorType) {
        this.compensatorType = compensatorType;
    }

    public String getClaimantTypeText() {
        return claimantTypeText;
    }

    public void setClaimantTypeText(String claimantTypeText) {
        this.claimantTypeText = claimantTypeText;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public String getClaimCode() {
        return claimCode;
    }

    public void setClaimCode(String claimCode) {
        this.claimCode = claimCode;
    }

    public Long getAuditUserId() {
        return auditUserId;
    }

    public void setAuditUserId(Long auditUserId) {
        this.auditUserId = auditUserId;
    }

    public String getAuditUsername() {
        return auditUsername;
    }

    public void setAuditUsername(String auditUsername) {
        this.auditUsername = auditUsername;
    }

    public String getClaimantName() {
        return claimantName;
    }

    public void setClaimantName(String claimantName) {
        this.claimantName = claimantName;
    }

    public String getClaimantCode() {
        return claimantCode;
    }

    public void setClaimantCode(String claimantCode) {
        this.claimantCode = claimantCode;
    }

    public String getClaimReason() {
        return claimReason;
    }

    public void setClaimReason(String claimReason) {
        this.claimReason = claimReason;
    }

    public String getClaimRemark() {
        return claimRemark;
    }

    public void setClaimRemark(String claimRemark) {
        this.claimRemark = claimRemark;
    }

    public String getAttachFileListStr() {
        return attachFileListStr;
    }

    public void setAttachFileListStr(String attachFileListStr) {
        this.attachFileListStr = attachFileListStr;
    }

    public String getCompensatorName() {
        return compensatorName;
    }

    public void setCompensatorName(String compensatorName) {
        this.compensatorName = compensatorName;
    }

    public String getCompensatorCode() {
        return compensatorCode;
    }

    public void setCompensatorCode(String compensatorCode) {
        this.compensatorCode = compensatorCode;
    }

    public BigDecimal getAcutalClaimAmount() {
        return acutalClaimAmount;
    }

    public void setAcutalClaimAmount(BigDecimal acutalClaimAmount) {
        this.acutalClaimAmount = acutalClaimAmount;
    }

    public BigDecimal getInExchangeRate() {
        return inExchangeRate;
    }

    public void setInExchangeRate(BigDecimal inExchangeRate) {
        this.inExchangeRate = inExchangeRate;
    }

    public String getClaimSoItem() {
        return claimSoItem;
    }

    public void setClaimSoItem(String claimSoItem) {
        this.claimSoItem = claimSoItem;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getApplyCurrencyName() {
        return applyCurrencyName;
    }

    public void setApplyCurrencyName(String applyCurrencyName) {
        this.applyCurrencyName = applyCurrencyName;
    }

    public String getAcutalCurrencyName() {
        return acutalCurrencyName;
    }

    public void setAcutalCurrencyName(String acutalCurrencyName) {
        this.acutalCurrencyName = acutalCurrencyName;
    }

    public Date getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(Date applyTime) {
        this.applyTime = applyTime;
    }

    public List<Integer> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<Integer> statusList) {
        this.statusList = statusList;
    }

    public List<String> getClaimCodeList() {
        return claimCodeList;
    }

    public void setClaimCodeList(List<String> claimCodeList) {
        this.claimCodeList = claimCodeList;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    /**
     * Stores any value given, including 0, negative numbers or null, with no range check. The same
     * holds for setItemsPerPage.
     */
    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }
}
