/*
 * Collects filter and paging values for a pay flow query in one serializable holder with plain
 * accessors. Several filters come in both a single form and a list form, such as outOrderCode with
 * outOrderCodeList, or businessType and businessTypeEnum with businessTypeList. Callers decide
 * which of these to set. Every field is a wrapper, String or List, so each can be null, which is a
 * different state from zero, false or an empty list.
 */
package com.calvatro.finance.model.dto.merchant;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ActualPayFlowDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Held with currentPage and itemsPerPage as independent values; nothing here checks that they
     * are positive or consistent with each other.
     */
    private Long maxId;

    private Integer platformType;

    private String channelCode;

    private Long storeId;

    private List<Integer> businessTypeList;

    private String platformCode;

    private String platformName;

    /**
     * Both bounds are optional and unchecked, and the setters keep the caller's Date instances, so
     * mutating one afterwards shifts this query's range.
     */
    private Date startTime;

    private Date endTime;

    private Integer itemsPerPage;

    /**
     * The Boolean wrapper gives three states, true, false and null, and unboxing a null into a
     * boolean throws NullPointerException.
     */
    private Boolean hasOrderCode;

    private List<Integer> accountTypeList;

    private Integer flowType;

    private Integer businessTypeEnum;

    private String merchantAccountNo;

    private Integer commissionTypeEnum;

    private String orderCode;

    private String outOrderCode;

    private String streamNo;

    /**
     * The list is stored by reference as passed; a null list and an empty list are distinct states
     * that this class does not normalize.
     */
    private List<String> outOrderCodeList;

    /**
     * A String, whereas businessTypeEnum and each entry of businessTypeList are Integer, so a
     * business type cannot be copied between these fields without conversion.
     */
    private String businessType;

    /**
     * Integer, so reading it into an int while unset throws NullPointerException; no default page
     * is supplied here.
     */
    private Integer currentPage;

    public Long getMaxId() {
        return maxId;
    }

    public void setMaxId(Long maxId) {
        this.maxId = maxId;
    }

    public Integer getPlatformType() {
        return platformType;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public List<Integer> getBusinessTypeList() {
        return businessTypeList;
    }

    public void setBusinessTypeList(List<Integer> businessTypeList) {
        this.businessTypeList = businessTypeList;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Boolean getHasOrderCode() {
        return hasOrderCode;
    }

    public void setHasOrderCode(Boolean hasOrderCode) {
        this.hasOrderCode = hasOrderCode;
    }

    public List<Integer> getAccountTypeList() {
        return accountTypeList;
    }

    public void setAccountTypeList(List<Integer> accountTypeList) {
        this.accountTypeList = accountTypeList;
    }

    public Integer getFlowType() {
        return flowType;
    }

    public void setFlowType(Integer flowType) {
        this.flowType = flowType;
    }

    public Integer getBusinessTypeEnum() {
        return businessTypeEnum;
    }

    public void setBusinessTypeEnum(Integer businessTypeEnum) {
        this.businessTypeEnum = businessTypeEnum;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public Integer getCommissionTypeEnum() {
        return commissionTypeEnum;
    }

    public void setCommissionTypeEnum(Integer commissionTypeEnum) {
        this.commissionTypeEnum = commissionTypeEnum;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public List<String> getOutOrderCodeList() {
        return outOrderCodeList;
    }

    public void setOutOrderCodeList(List<String> outOrderCodeList) {
        this.outOrderCodeList = outOrderCodeList;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }
}
