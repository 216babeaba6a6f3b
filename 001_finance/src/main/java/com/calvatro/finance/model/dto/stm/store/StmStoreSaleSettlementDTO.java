/*
 * Serializable parameter object for store sale settlement records. It can carry an id or id list,
 * audit filters, paging values, a transaction-date window, a merchant and a subject code.
 * Accessors only store and return fields, so any combination may be set and anything unset stays
 * null.
 */
package com.calvatro.finance.model.dto.stm.store;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class StmStoreSaleSettlementDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<Long> idList;

    /**
     * auditStatus is a single value, while auditStatusList below holds several. Both can be set
     * together, and nothing here chooses between them.
     */
    private Integer auditStatus;

    private Integer auditLevel;

    /**
     * Paging values have no defaults or bounds here. A null, zero or negative page passes through
     * unchanged.
     */
    private Integer currentPage;

    private Integer itemsPerPage;

    /**
     * No member checks that the start date precedes the end date. Date objects are stored by
     * reference, so changing one after setting it changes this object's value.
     */
    private Date transDateStart;

    private Date transDateEnd;

    private Long merchantId;

    private String subjectCode;

    private Long id;

    /**
     * The getter returns the array itself. A caller writing into it, for example arr[0] = 5,
     * alters the array this object holds.
     */
    private Integer[] auditStatusList;

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Integer getAuditLevel() {
        return auditLevel;
    }

    public void setAuditLevel(Integer auditLevel) {
        this.auditLevel = auditLevel;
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

    public Date getTransDateStart() {
        return transDateStart;
    }

    public void setTransDateStart(Date transDateStart) {
        this.transDateStart = transDateStart;
    }

    public Date getTransDateEnd() {
        return transDateEnd;
    }

    public void setTransDateEnd(Date transDateEnd) {
        this.transDateEnd = transDateEnd;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer[] getAuditStatusList() {
        return auditStatusList;
    }

    public void setAuditStatusList(Integer[] auditStatusList) {
        this.auditStatusList = auditStatusList;
    }
}
