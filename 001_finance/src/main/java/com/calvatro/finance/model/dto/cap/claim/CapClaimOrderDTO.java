/*
 * Serializable carrier for claim orders that combines a claim's own data with query inputs. The
 * claim data covers claimant and compensator ids and types, two sets of amount and currency, and
 * an exchange rate. The query inputs cover paging by page and size, a start/count pair, an
 * apply-time range, min/max amount bounds, and lists of ids, statuses and codes. Every accessor
 * reads or writes one field directly, so the two paging pairs, the single values and their list
 * forms never update one another. Many field names match CapClaimOrderApiDTO, but no mapping
 * between the two classes happens in either of them.
 */
package com.calvatro.finance.model.dto.cap.claim;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CapClaimOrderDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * limitClauseStart and limitClauseCount are separate from currentPage and itemsPerPage.
     * Nothing here derives one pair from the other, so a caller that fills only the page values
     * leaves both limit fields null.
     */
    private Long limitClauseStart;

    /**
     * Long, so values above Integer.MAX_VALUE fit; an unset value is null.
     */
    private Long limitClauseCount;

    private Integer currentPage;

    private Integer itemsPerPage;

    /**
     * Stored verbatim as a String, with no format or emptiness check.
     */
    private String sysCode;

    /**
     * status and statusList are independent, and setting one leaves the other unchanged. A caller
     * may fill either, both or neither.
     */
    private Integer status;

    private Integer payStatus;

    /**
     * The type fields are boxed Integers with no mapping to names in this class. Any value,
     * including null, is accepted.
     */
    private Integer claimType;

    private Integer claimantType;

    private Integer compensatorType;

    private String claimReason;

    private String claimRemark;

    /**
     * The applied amount, its currency code and its currency name are three separate fields. No
     * lookup fills the name from the code.
     */
    private BigDecimal applyClaimAmount;

    private String applyCurrencyCode;

    private String applyCurrencyName;

    /**
     * compensatorId and compensatorIdList coexist without reconciliation, as do claimantId and
     * claimantIdList, and claimCode and claimCodeList.
     */
    private Long compensatorId;

    private String compensatorCode;

    private String compensatorName;

    private String claimSoOrder;

    /**
     * Order and item references are free strings, and nothing links them to packageCode.
     */
    private String claimSoItem;

    private String packageCode;

    private String acutalCurrencyCode;

    private String acutalCurrencyName;

    /**
     * Not computed here from applyClaimAmount and inExchangeRate. All three are set independently,
     * so any converted result must be set by the caller.
     */
    private BigDecimal acutalClaimAmount;

    /**
     * A BigDecimal rate kept at whatever scale the setter receives; the class applies no rounding.
     */
    private BigDecimal inExchangeRate;

    /**
     * An Integer flag that accepts any value, including null; nothing here filters on it.
     */
    private Integer isDeleted;

    /**
     * Boxed Long: null until set, and unboxing an unset id to long throws NullPointerException.
     */
    private Long companyId;

    private Long claimantId;

    private String claimantCode;

    private String claimantName;

    /**
     * The start and end of the apply-time range are stored without being compared to each other.
     */
    private Date applyTimeStart;

    private Date applyTimeEnd;

    private String claimCode;

    /**
     * List fields keep the caller's reference: getters return that same list, so edits through
     * either side are shared. An empty list stays distinct from null.
     */
    private List<Long> claimantIdList;

    /**
     * The min and max bounds are independent BigDecimals and are not compared here.
     */
    private BigDecimal minApplyClaimAmount;

    private BigDecimal maxApplyClaimAmount;

    private List<Long> compensatorIdList;

    private List<Integer> statusList;

    private List<String> claimCodeList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLimitClauseStart() {
        return limitClauseStart;
    }

    /**
     * The setter takes any Long, including negative values or null, without checking.
     */
    public void setLimitClauseStart(Long limitClauseStart) {
        this.limitClauseStart = limitClauseStart;
    }

    public Long getLimitClauseCount() {
        return limitClauseCount;
    }

    public void setLimitClauseCount(Long limitClauseCount) {
        this.limitClauseCount = limitClauseCount;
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

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Integer getClaimType() {
        return claimType;
    }

    public void setClaimType(Integer claimType) {
        this.claimType = claimType;
    }

    public Integer getClaimantType() {
        return claimantType;
    }

    public void setClaimantType(Integer claimantType) {
        this.claimantType = claimantType;
    }

    public Integer getCompensatorType() {
        return compensatorType;
    }

    public void setCompensatorType(Integer compensatorType) {
        this.compensatorType = compensatorType;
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

    public BigDecimal getApplyClaimAmount() {
        return applyClaimAmount;
    }

    public void setApplyClaimAmount(BigDecimal applyClaimAmount) {
        this.applyClaimAmount = applyClaimAmount;
    }

    public String getApplyCurrencyCode() {
        return applyCurrencyCode;
    }

    public void setApplyCurrencyCode(String applyCurrencyCode) {
        this.applyCurrencyCode = applyCurrencyCode;
    }

    public String getApplyCurrencyName() {
        return applyCurrencyName;
    }

    public void setApplyCurrencyName(String applyCurrencyName) {
        this.applyCurrencyName = applyCurrencyName;
    }

    public Long getCompensatorId() {
        return compensatorId;
    }

    public void setCompensatorId(Long compensatorId) {
        this.compensatorId = compensatorId;
    }

    public String getCompensatorCode() {
        return compensatorCode;
    }

    public void setCompensatorCode(String compensatorCode) {
        this.compensatorCode = compensatorCode;
    }

    public String getCompensatorName() {
        return compensatorName;
    }

    public void setCompensatorName(String compensatorName) {
        this.compensatorName = compensatorName;
    }

    public String getClaimSoOrder() {
        return claimSoOrder;
    }

    public void setClaimSoOrder(String claimSoOrder) {
        this.claimSoOrder = claimSoOrder;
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

    public String getAcutalCurrencyCode() {
        return acutalCurrencyCode;
    }

    public void setAcutalCurrencyCode(String acutalCurrencyCode) {
        this.acutalCurrencyCode = acutalCurrencyCode;
    }

    public String getAcutalCurrencyName() {
        return acutalCurrencyName;
    }

    public void setAcutalCurrencyName(String acutalCurrencyName) {
        this.acutalCurrencyName = acutalCurrencyName;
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

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getClaimantId() {
        return claimantId;
    }

    public void setClaimantId(Long claimantId) {
        this.claimantId = claimantId;
    }

    public String getClaimantCode() {
        return claimantCode;
    }

    public void setClaimantCode(String claimantCode) {
        this.claimantCode = claimantCode;
    }

    public String getClaimantName() {
        return claimantName;
    }

    public void setClaimantName(String claimantName) {
        this.claimantName = claimantName;
    }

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

    public String getClaimCode() {
        return claimCode;
    }

    public void setClaimCode(String claimCode) {
        this.claimCode = claimCode;
    }

    public List<Long> getClaimantIdList() {
        return claimantIdList;
    }

    public void setClaimantIdList(List<Long> claimantIdList) {
        this.claimantIdList = claimantIdList;
    }

    public BigDecimal getMinApplyClaimAmount() {
        return minApplyClaimAmount;
    }

    public void setMinApplyClaimAmount(BigDecimal minApplyClaimAmount) {
        this.minApplyClaimAmount = minApplyClaimAmount;
    }

    public BigDecimal getMaxApplyClaimAmount() {
        return maxApplyClaimAmount;
    }

    public void setMaxApplyClaimAmount(BigDecimal maxApplyClaimAmount) {
        this.maxApplyClaimAmount = maxApplyClaimAmount;
    }

    public List<Long> getCompensatorIdList() {
        return compensatorIdList;
    }

    public void setCompensatorIdList(List<Long> compensatorIdList) {
        this.compensatorIdList = compensatorIdList;
    }

    public List<Integer> getStatusList() {
        return statusList;
    }

    /**
     * A null or empty statusList is stored unchanged; this class does not fall back to status.
     */
    public void setStatusList(List<Integer> statusList) {
        this.statusList = statusList;
    }

    public List<String> getClaimCodeList() {
        return claimCodeList;
    }

    public void setClaimCodeList(List<String> claimCodeList) {
        // No copy is made, so later changes to the passed list appear in later getClaimCodeList
        // calls.
        this.claimCodeList = claimCodeList;
    }
}
