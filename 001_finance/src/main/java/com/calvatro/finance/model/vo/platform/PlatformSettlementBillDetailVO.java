/*
 * Gathers what is shown for one settlement bill: the bill month, payment type and channel name,
 * merchant account, an account main code and name, a check status, and five lists of row records.
 * Four of the lists reuse the bookkeeping, business statistics, store statistics and tax split row
 * classes, which also define Excel sheet layouts. The fifth holds channel store compensation
 * records. Only billMonth has a Jackson format; the other fields serialize with the mapper's
 * defaults. Getters and setters pass references through, so a list handed in stays shared with the
 * caller.
 */
package com.calvatro.finance.model.vo.platform;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PlatformSettlementBillDetailVO implements Serializable {


    /**
     * Jackson writes the date as year and month only, using the GMT+8 zone. For example, an
     * instant in the last hours of a month in UTC that is already past midnight in GMT+8 comes out
     * as the following month. A "yyyy-MM" string read back becomes the first day of that month at
     * midnight GMT+8.
     */
    @JsonFormat(pattern="yyyy-MM",timezone = "GMT+8")
    private Date billMonth;
    /**订单支付方式 */
    private Integer paymentType;
    /**支付渠道 */
    private String paymentName;
    private String merchantAccountNo;
    /**
     * The codes are boxed Integers, so a field that is never set stays null instead of defaulting
     * to 0.
     */
    private Integer accountMain;
    private String accountMainName;
    private Integer checkStatus;
    /**
     * Each list holds the rows of one section of the bill; no field has a default value, so an
     * unset section stays null, not an empty list.
     */
    private List<PlatformBookkeepingRecordVO> bookkeepingRecords;
    private List<PlatformBusinessStaticsRecordVO> businessStaticsRecords;
    private List<PlatformStoreStaticsRecordVO> storeStaticsRecords;
    private List<PlatformTaxSplitRecordVO> threeTaxSplitRecords;
    private List<ChannelStoreCompensationRecordVO> channelStoreCompensationRecords;

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public Integer getAccountMain() {
        return accountMain;
    }

    public void setAccountMain(Integer accountMain) {
        this.accountMain = accountMain;
    }

    public String getAccountMainName() {
        return accountMainName;
    }

    public void setAccountMainName(String accountMainName) {
        this.accountMainName = accountMainName;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public List<PlatformBookkeepingRecordVO> getBookkeepingRecords() {
        return bookkeepingRecords;
    }

    public void setBookkeepingRecords(List<PlatformBookkeepingRecordVO> bookkeepingRecords) {
        this.bookkeepingRecords = bookkeepingRecords;
    }

    public List<PlatformBusinessStaticsRecordVO> getBusinessStaticsRecords() {
        return businessStaticsRecords;
    }

    public void setBusinessStaticsRecords(List<PlatformBusinessStaticsRecordVO> businessStaticsRecords) {
        this.businessStaticsRecords = businessStaticsRecords;
    }

    public List<PlatformStoreStaticsRecordVO> getStoreStaticsRecords() {
        return storeStaticsRecords;
    }

    public void setStoreStaticsRecords(List<PlatformStoreStaticsRecordVO> storeStaticsRecords) {
        this.storeStaticsRecords = storeStaticsRecords;
    }

    public List<PlatformTaxSplitRecordVO> getThreeTaxSplitRecords() {
        return threeTaxSplitRecords;
    }

    public void setThreeTaxSplitRecords(List<PlatformTaxSplitRecordVO> threeTaxSplitRecords) {
        this.threeTaxSplitRecords = threeTaxSplitRecords;
    }

    /**
     * Like the other list getters, this returns the stored reference, so adding to the result
     * changes this bill's data.
     */
    public List<ChannelStoreCompensationRecordVO> getChannelStoreCompensationRecords() {
        return channelStoreCompensationRecords;
    }

    public void setChannelStoreCompensationRecords(List<ChannelStoreCompensationRecordVO> channelStoreCompensationRecords) {
        this.channelStoreCompensationRecords = channelStoreCompensationRecords;
    }
}
