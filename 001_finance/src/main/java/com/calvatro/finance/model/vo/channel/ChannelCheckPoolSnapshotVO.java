/*
 * Holds one snapshot of a channel reconciliation pool row as a mutable bean built on BaseVO, with
 * plain getters and setters and no logic of its own. Its fields are those of ChannelCheckPoolVO
 * plus statisticsNo, updateFile and currBillMonth. Unlike ChannelCheckPoolSnapshotDTO, it keeps
 * months and times as java.util.Date. The first six fields and their accessors are declared ahead
 * of the rest, and the split is purely textual.
 */
package com.calvatro.finance.model.vo.channel;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * No constructor is declared, so the compiler's default one calls BaseVO's no-argument
 * constructor, which must therefore stay accessible.
 */
public class ChannelCheckPoolSnapshotVO extends BaseVO {

    /**
     * accessPlatform has no String twin here, whereas the DTO also carries accessPlatformStr.
     */
    private Integer accessPlatform;
    /**
     * minSaleOutDate is a Date here but a String in ChannelCheckPoolSnapshotDTO, so moving it
     * between the two needs formatting or parsing.
     */
    private Date minSaleOutDate;
    private String actualPayBills;
    /**
     * The DTO has no fields for importBills, freightBills, importTotalAmount or
     * freightTotalAmount, so these values have nowhere to go in that form.
     */
    private String importBills;
    private String freightBills;
    private String erpBills;

    public Integer getAccessPlatform() {
        return accessPlatform;
    }

    public void setAccessPlatform(Integer accessPlatform) {
        this.accessPlatform = accessPlatform;
    }

    public Date getMinSaleOutDate() {
        return minSaleOutDate;
    }

    /**
     * The setter keeps the caller's Date object rather than a copy, so changing that object later,
     * for example with setTime, also changes what getMinSaleOutDate returns.
     */
    public void setMinSaleOutDate(Date minSaleOutDate) {
        this.minSaleOutDate = minSaleOutDate;
    }

    public String getActualPayBills() {
        return actualPayBills;
    }

    public void setActualPayBills(String actualPayBills) {
        this.actualPayBills = actualPayBills;
    }

    public String getImportBills() {
        return importBills;
    }

    public void setImportBills(String importBills) {
        this.importBills = importBills;
    }

    public String getFreightBills() {
        return freightBills;
    }

    public void setFreightBills(String freightBills) {
        this.freightBills = freightBills;
    }

    public String getErpBills() {
        return erpBills;
    }

    public void setErpBills(String erpBills) {
        this.erpBills = erpBills;
    }

    private String poolCode;
    /**
     * statisticsNo, updateFile and currBillMonth exist here but not in ChannelCheckPoolVO, so a
     * name-by-name copy from a pool VO leaves all three null until they are set directly.
     */
    private String statisticsNo;
    private String orderCode;
    private String outOrderCode;
    private String originalOrderNo;
    private String outOfStockOrderNo;
    private String payOrderNo;
    private String payChannel;
    private String orderFlag;
    /**
     * billMonth is a Date here while the DTO has billMonthStr; because the names differ, a
     * name-based copy fills neither side from the other.
     */
    private Date billMonth;
    private String merchantAccountNo;
    private String channelCode;
    private String channelName;
    /**
     * These status fields are Integer wrappers, so null means unset, and unboxing a null into int
     * throws NullPointerException.
     */
    private Integer checkStatus;
    private Integer checkType;
    private String manualProcessingRemark;
    /**
     * The amounts are only stored: with actualCustomAmount 10.00 and actualInsuranceAmount 2.00,
     * actualTotalAmount stays null until set, and nothing rejects a value other than 12.00.
     */
    private BigDecimal erpSaleAmount;
    private BigDecimal erpRefundAmount;
    private BigDecimal erpSettlementAmount;
    private BigDecimal actualCustomAmount;
    private BigDecimal actualInsuranceAmount;
    private BigDecimal actualTotalAmount;
    private BigDecimal diffErpActualAmount;
    private String diffRemark;
    private String remark;
    private Date checkAgreementTime;
    private String storeName;
    private String updateFile;
    private Integer manualProcessingStatus;
    /**
     * manualProcessingTime is independent of manualProcessingStatus; setting the status does not
     * stamp a time, so the two can disagree unless the caller sets both.
     */
    private Date manualProcessingTime;
    private Date billDate;
    /**
     * merchantId and storeId are Long wrappers beside the String merchantNo and storeCode, and
     * nothing here keeps an id and its code consistent.
     */
    private Long merchantId;
    private String merchantNo;
    private String merchantName;
    private Long storeId;
    private String storeCode;
    private String checkCode;
    private Date checkTime;
    private BigDecimal importTotalAmount;
    private BigDecimal freightTotalAmount;
    private String diffCode;
    /**
     * currBillMonth is a second month Date next to billMonth; the two are independent, and no
     * accessor relates them.
     */
    private Date currBillMonth;

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }

    public String getStatisticsNo() {
        return statisticsNo;
    }

    public void setStatisticsNo(String statisticsNo) {
        this.statisticsNo = statisticsNo;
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

    public String getOriginalOrderNo() {
        return originalOrderNo;
    }

    public void setOriginalOrderNo(String originalOrderNo) {
        this.originalOrderNo = originalOrderNo;
    }

    public String getOutOfStockOrderNo() {
        return outOfStockOrderNo;
    }

    public void setOutOfStockOrderNo(String outOfStockOrderNo) {
        this.outOfStockOrderNo = outOfStockOrderNo;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    /**
     * The Date reference is stored as given, and any time of day inside it is kept, since nothing
     * truncates it to the month.
     */
    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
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

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Integer getCheckType() {
        return checkType;
    }

    public void setCheckType(Integer checkType) {
        this.checkType = checkType;
    }

    public String getManualProcessingRemark() {
        return manualProcessingRemark;
    }

    public void setManualProcessingRemark(String manualProcessingRemark) {
        this.manualProcessingRemark = manualProcessingRemark;
    }

    public BigDecimal getErpSaleAmount() {
        return erpSaleAmount;
    }

    public void setErpSaleAmount(BigDecimal erpSaleAmount) {
        this.erpSaleAmount = erpSaleAmount;
    }

    public BigDecimal getErpRefundAmount() {
        return erpRefundAmount;
    }

    public void setErpRefundAmount(BigDecimal erpRefundAmount) {
        this.erpRefundAmount = erpRefundAmount;
    }

    public BigDecimal getErpSettlementAmount() {
        return erpSettlementAmount;
    }

    public void setErpSettlementAmount(BigDecimal erpSettlementAmount) {
        this.erpSettlementAmount = erpSettlementAmount;
    }

    public BigDecimal getActualCustomAmount() {
        return actualCustomAmount;
    }

    public void setActualCustomAmount(BigDecimal actualCustomAmount) {
        this.actualCustomAmount = actualCustomAmount;
    }

    public BigDecimal getActualInsuranceAmount() {
        return actualInsuranceAmount;
    }

    public void setActualInsuranceAmount(BigDecimal actualInsuranceAmount) {
        this.actualInsuranceAmount = actualInsuranceAmount;
    }

    public BigDecimal getActualTotalAmount() {
        return actualTotalAmount;
    }

    public void setActualTotalAmount(BigDecimal actualTotalAmount) {
        this.actualTotalAmount = actualTotalAmount;
    }

    public BigDecimal getDiffErpActualAmount() {
        return diffErpActualAmount;
    }

    public void setDiffErpActualAmount(BigDecimal diffErpActualAmount) {
        this.diffErpActualAmount = diffErpActualAmount;
    }

    public String getDiffRemark() {
        return diffRemark;
    }

    public void setDiffRemark(String diffRemark) {
        this.diffRemark = diffRemark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getCheckAgreementTime() {
        return checkAgreementTime;
    }

    public void setCheckAgreementTime(Date checkAgreementTime) {
        this.checkAgreementTime = checkAgreementTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getUpdateFile() {
        return updateFile;
    }

    public void setUpdateFile(String updateFile) {
        this.updateFile = updateFile;
    }

    public Integer getManualProcessingStatus() {
        return manualProcessingStatus;
    }

    public void setManualProcessingStatus(Integer manualProcessingStatus) {
        this.manualProcessingStatus = manualProcessingStatus;
    }

    public Date getManualProcessingTime() {
        return manualProcessingTime;
    }

    public void setManualProcessingTime(Date manualProcessingTime) {
        this.manualProcessingTime = manualProcessingTime;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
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

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    /**
     * The getter returns the held Date instance itself, so a caller that modifies the returned
     * object changes this snapshot's state too.
     */
    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    /**
     * importTotalAmount and freightTotalAmount are held apart from importBills and freightBills;
     * no code here sums bills into totals, so a caller changing one must update the other.
     */
    public BigDecimal getImportTotalAmount() {
        return importTotalAmount;
    }

    public void setImportTotalAmount(BigDecimal importTotalAmount) {
        this.importTotalAmount = importTotalAmount;
    }

    public BigDecimal getFreightTotalAmount() {
        return freightTotalAmount;
    }

    public void setFreightTotalAmount(BigDecimal freightTotalAmount) {
        this.freightTotalAmount = freightTotalAmount;
    }

    public String getDiffCode() {
        return diffCode;
    }

    public void setDiffCode(String diffCode) {
        this.diffCode = diffCode;
    }

    public Date getCurrBillMonth() {
        return currBillMonth;
    }

    /**
     * Like the other Date setters, this stores the reference without copying or truncating it.
     */
    public void setCurrBillMonth(Date currBillMonth) {
        this.currBillMonth = currBillMonth;
    }
}
