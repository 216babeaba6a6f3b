/*
 * Carries one monthly settlement bill for a store and channel. It holds the settlement code, the
 * bill month, check and generate status codes, a fee breakdown with a total, the check time and
 * user, and the location and creation time of a generated detail file. Fields are set and read
 * independently, with no checks. totalFee is a stored value, not a sum computed here. For example,
 * with fees of 100.00, 10.00, 5.00, 2.00 and 3.00, totalFee keeps its old value until a caller
 * sets it, for instance to 120.00.
 */
package com.calvatro.finance.model.vo.novo;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

public class NovoSettlementBillVO extends BaseVO {
    private String channelCode;
    private String channelName;
    private Long storeId;
    private String storeName;
    private String settlementCode;
    /**
     * A full Date instant; nothing here forces it to the first day of a month.
     */
    private Date billMonth;
    /**
     * checkStatus and generateStatus are unchecked Integer codes. Either may be null, and unboxing
     * a null one throws NullPointerException.
     */
    private Integer checkStatus;
    private Integer generateStatus;
    /**
     * The five fee amounts are BigDecimal; sum them with add and compare them with compareTo,
     * because equals treats 5.0 and 5.00 as different.
     */
    private BigDecimal productSettlementFee;
    private BigDecimal logisticsFee;
    private BigDecimal packageFee;
    private BigDecimal technicalServiceFee;
    private BigDecimal storageFee;
    /**
     * Paired with storageFee, but neither is set from the other, and it is kept apart from the
     * general remark below.
     */
    private String storageFeeRemark;
    private BigDecimal totalFee;
    private String remark;
    /**
     * againCreateTime, checkTime and generateDetailFileTime are mutable Dates held by reference
     * and null until set.
     */
    private Date againCreateTime;
    private Date checkTime;
    /**
     * Free-text name of whoever checked the bill; it is stored independently of checkStatus and
     * checkTime.
     */
    private String checkUser;
    /**
     * Stored as given, with no URL validation. It is set separately from generateDetailFileTime,
     * so the two can disagree.
     */
    private String detailFileUrl;
    private Date generateDetailFileTime;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Integer getGenerateStatus() {
        return generateStatus;
    }

    public void setGenerateStatus(Integer generateStatus) {
        this.generateStatus = generateStatus;
    }

    public BigDecimal getProductSettlementFee() {
        return productSettlementFee;
    }

    public void setProductSettlementFee(BigDecimal productSettlementFee) {
        this.productSettlementFee = productSettlementFee;
    }

    public BigDecimal getLogisticsFee() {
        return logisticsFee;
    }

    public void setLogisticsFee(BigDecimal logisticsFee) {
        this.logisticsFee = logisticsFee;
    }

    public BigDecimal getPackageFee() {
        return packageFee;
    }

    public void setPackageFee(BigDecimal packageFee) {
        this.packageFee = packageFee;
    }

    public BigDecimal getTechnicalServiceFee() {
        return technicalServiceFee;
    }

    public void setTechnicalServiceFee(BigDecimal technicalServiceFee) {
        this.technicalServiceFee = technicalServiceFee;
    }

    public BigDecimal getStorageFee() {
        return storageFee;
    }

    public void setStorageFee(BigDecimal storageFee) {
        this.storageFee = storageFee;
    }

    public String getStorageFeeRemark() {
        return storageFeeRemark;
    }

    public void setStorageFeeRemark(String storageFeeRemark) {
        this.storageFeeRemark = storageFeeRemark;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getAgainCreateTime() {
        return againCreateTime;
    }

    public void setAgainCreateTime(Date againCreateTime) {
        this.againCreateTime = againCreateTime;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public String getCheckUser() {
        return checkUser;
    }

    public void setCheckUser(String checkUser) {
        this.checkUser = checkUser;
    }

    public String getDetailFileUrl() {
        return detailFileUrl;
    }

    public void setDetailFileUrl(String detailFileUrl) {
        this.detailFileUrl = detailFileUrl;
    }

    public Date getGenerateDetailFileTime() {
        return generateDetailFileTime;
    }

    public void setGenerateDetailFileTime(Date generateDetailFileTime) {
        this.generateDetailFileTime = generateDetailFileTime;
    }
}
