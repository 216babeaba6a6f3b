/*
 * Carries the detail of one channel settlement bill for a month: business statistics records, tax
 * split tables in two-, three- and four-numbered forms, bookkeeping records, and the channel,
 * merchant and store the bill belongs to with its check status. It only stores values. The lists
 * are kept as the references passed in and returned as they are, so changes made through a
 * getter's list show in this object. Two Boolean flags sit next to the split tables, and the class
 * does not tie them to whether those tables are filled.
 */
package com.calvatro.finance.model.vo.channel;

import com.calvatro.project.support.base.model.BaseVO;

import java.util.Date;
import java.util.List;

public class ChannelSettlementBillDetailVO extends BaseVO {

    private List<BusinessStaticsRecordVO> businessStaticsRecords;
    private List<TaxSplitRecordVO> twoTaxSplitRecords;
    /**
     * Has no initializer, so getMainBusinessSplitTableFlag returns null until set, and unboxing
     * that null into a boolean throws NullPointerException. fourMainBusinessSplitTableFlag differs
     * because it starts as false.
     */
    private Boolean mainBusinessSplitTableFlag;
    /**
     * The three-numbered table appears both as a list here and as the single threeTaxSplitRecord
     * below. The class keeps them independent, so filling one leaves the other null.
     */
    private List<MainBusinessTable> threeTaxSplitRecords;
    private MainBusinessTable threeTaxSplitRecord;
    /**
     * Initialised to false, so the getter returns false, not null, when the flag is never set. The
     * setter still accepts null, which replaces that default.
     */
    private Boolean fourMainBusinessSplitTableFlag = false;
    /**
     * Only a single record exists for the four-numbered table, with no list counterpart like the
     * three-numbered one has.
     */
    private MainBusinessTable fourTaxSplitRecord;
    private List<BookkeepingRecordVO> bookkeepingRecords;
    private Date billMonth;
    private String channelCode;
    private String channelName;
    /**
     * merchantId, merchantNo, merchantName and merchantAccountNo are stored side by side, as are
     * the three store fields; nothing here keeps each group consistent.
     */
    private Long merchantId;
    private String merchantNo;
    private String merchantName;
    private String merchantAccountNo;
    private Long storeId;
    private String storeCode;
    private String storeName;
    /**
     * An Integer code with no meaning defined in this class; null until set.
     */
    private Integer checkStatus;

    public List<BusinessStaticsRecordVO> getBusinessStaticsRecords() {
        return businessStaticsRecords;
    }

    public void setBusinessStaticsRecords(List<BusinessStaticsRecordVO> businessStaticsRecords) {
        this.businessStaticsRecords = businessStaticsRecords;
    }

    public List<TaxSplitRecordVO> getTwoTaxSplitRecords() {
        return twoTaxSplitRecords;
    }

    public void setTwoTaxSplitRecords(List<TaxSplitRecordVO> twoTaxSplitRecords) {
        this.twoTaxSplitRecords = twoTaxSplitRecords;
    }

    public Boolean getMainBusinessSplitTableFlag() {
        return mainBusinessSplitTableFlag;
    }

    public void setMainBusinessSplitTableFlag(Boolean mainBusinessSplitTableFlag) {
        this.mainBusinessSplitTableFlag = mainBusinessSplitTableFlag;
    }

    public List<MainBusinessTable> getThreeTaxSplitRecords() {
        return threeTaxSplitRecords;
    }

    public void setThreeTaxSplitRecords(List<MainBusinessTable> threeTaxSplitRecords) {
        this.threeTaxSplitRecords = threeTaxSplitRecords;
    }

    public MainBusinessTable getThreeTaxSplitRecord() {
        return threeTaxSplitRecord;
    }

    public void setThreeTaxSplitRecord(MainBusinessTable threeTaxSplitRecord) {
        this.threeTaxSplitRecord = threeTaxSplitRecord;
    }

    public Boolean getFourMainBusinessSplitTableFlag() {
        return fourMainBusinessSplitTableFlag;
    }

    public void setFourMainBusinessSplitTableFlag(Boolean fourMainBusinessSplitTableFlag) {
        this.fourMainBusinessSplitTableFlag = fourMainBusinessSplitTableFlag;
    }

    public MainBusinessTable getFourTaxSplitRecord() {
        return fourTaxSplitRecord;
    }

    public void setFourTaxSplitRecord(MainBusinessTable fourTaxSplitRecord) {
        this.fourTaxSplitRecord = fourTaxSplitRecord;
    }

    public List<BookkeepingRecordVO> getBookkeepingRecords() {
        return bookkeepingRecords;
    }

    public void setBookkeepingRecords(List<BookkeepingRecordVO> bookkeepingRecords) {
        this.bookkeepingRecords = bookkeepingRecords;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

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

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }
}
