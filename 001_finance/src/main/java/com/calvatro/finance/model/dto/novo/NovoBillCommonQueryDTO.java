/*
 * Holds optional filters and batch limits for a bill query as a serializable holder with plain
 * accessors. Every field is a wrapper, String, Date or List, so null means a filter was not set.
 * Nothing here validates ranges or combinations.
 */
package com.calvatro.finance.model.dto.novo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class NovoBillCommonQueryDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * startDate and endDate are separate fields; no ordering between them is checked, and the
     * setters keep the caller's mutable Date instances.
     */
    private Date startDate;

    private Long storeId;

    private Integer checkStatus;

    private Date endDate;

    private String hysOrderCode;

    private Integer billType;

    private String outOrderCode;

    private String settlementCode;

    /**
     * storeMpId and storeMpName are set separately; the class does not check that they refer to
     * the same entry.
     */
    private Long storeMpId;

    private String storeMpName;

    /**
     * Stored by reference; null and empty lists remain distinct, and the class does not copy or
     * filter entries.
     */
    private List<Integer> markStatusList;

    /**
     * maxId and count are independent wrappers with no bounds; unboxing count into an int while it
     * is null throws NullPointerException.
     */
    private Long maxId;

    private Integer count;

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getHysOrderCode() {
        return hysOrderCode;
    }

    public void setHysOrderCode(String hysOrderCode) {
        this.hysOrderCode = hysOrderCode;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public String getStoreMpName() {
        return storeMpName;
    }

    public void setStoreMpName(String storeMpName) {
        this.storeMpName = storeMpName;
    }

    public List<Integer> getMarkStatusList() {
        return markStatusList;
    }

    public void setMarkStatusList(List<Integer> markStatusList) {
        this.markStatusList = markStatusList;
    }

    public Long getMaxId() {
        return maxId;
    }

    public void setMaxId(Long maxId) {
        this.maxId = maxId;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
