/*
 * Holds a processed check-pool record as a mutable bean. It carries order identifiers from several
 * sources, a task id, merchant, channel and store details, check and manual-processing state, ERP
 * and actual amounts with their difference, and bill lists with import and freight totals. Every
 * member is a plain getter and setter pair over its own field with no validation, so the class
 * enforces no relation among fields. Bill month and sale-out dates are Date-typed and the
 * manual-processing status is an Integer, where the processed DTO holds these as text.
 */
package com.calvatro.finance.model.vo.channel;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

public class ChannelCheckPoolProcessedVO extends BaseVO {
    /**
     * currBillMonth and billMonth are two separate Dates. Nothing here copies one into the other
     * or checks that they match.
     */
    private Date currBillMonth;
    /**
     * Text key kept as given; no link to a pool object is made here.
     */
    private String poolCode;
    private String orderCode;
    private String outOrderCode;
    private String payOrderNo;
    private String originalOrderNo;
    /**
     * Boxed Long task id, null until set. The processed DTO has no matching field.
     */
    private Long taskId;
    private String outOfStockOrderNo;
    /**
     * Integer code with no label here. Compare with equals, because == on Integer is only reliable
     * for the cached values from -128 to 127.
     */
    private Integer accessPlatform;
    private String payChannel;
    private String orderFlag;
    /**
     * billDate, billMonth and minSaleOutDate are java.util.Date instants. A month field still
     * carries a day and a time of day, so month comparisons must ignore those parts.
     */
    private Date billDate;
    private Date billMonth;
    private Date minSaleOutDate;
    /**
     * merchantId, merchantNo, merchantName and merchantAccountNo are independent fields. Setting
     * the id does not fill the others.
     */
    private Long merchantId;
    private String merchantNo;
    private String merchantName;
    private String merchantAccountNo;
    private String channelCode;
    private String channelName;
    /**
     * storeId, storeName and storeCode are independent. Setting the id does not look up the code
     * or name.
     */
    private Long storeId;
    private String storeName;
    private String storeCode;
    private String checkCode;
    /**
     * checkStatus and checkType are Integer codes whose meanings are not defined in this class;
     * null means unset.
     */
    private Integer checkStatus;
    private Date checkTime;
    /**
     * Status, time and remark of manual processing each have their own setter. Changing the status
     * does not stamp the time or clear the remark.
     */
    private Integer manualProcessingStatus;
    private Date manualProcessingTime;
    private String manualProcessingRemark;
    private BigDecimal erpSaleAmount;
    private BigDecimal erpRefundAmount;
    /**
     * Stored as given, not computed from erpSaleAmount and erpRefundAmount.
     */
    private BigDecimal erpSettlementAmount;
    private BigDecimal actualCustomAmount;
    private BigDecimal actualInsuranceAmount;
    /**
     * Not summed from actualCustomAmount and actualInsuranceAmount; all three are set separately.
     */
    private BigDecimal actualTotalAmount;
    /**
     * Not derived. With erpSettlementAmount 200.00 and actualTotalAmount 180.00, it stays null
     * until a caller sets a value, and its sign follows the caller.
     */
    private BigDecimal diffErpActualAmount;
    private Integer checkType;
    /**
     * The bill list strings have no format fixed by this class. The totals below are not
     * recalculated when they change.
     */
    private String actualPayBills;
    private String erpBills;
    private String freightBills;
    private String importBills;
    /**
     * Compare these totals with compareTo. BigDecimal.equals treats 3.5 and 3.50 as different
     * because their scales differ.
     */
    private BigDecimal importTotalAmount;
    private BigDecimal freightTotalAmount;
    private String remark;
    /**
     * diffCode and diffRemark are set separately; one does not clear or fill the other.
     */
    private String diffCode;
    private String diffRemark;

    public Date getCurrBillMonth() {
        return currBillMonth;
    }

    /**
     * Stores the caller's Date object itself, not a copy, so later mutation of that object changes
     * this field too.
     */
    public void setCurrBillMonth(Date currBillMonth) {
        this.currBillMonth = currBillMonth;
    }

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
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

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public String getOriginalOrderNo() {
        return originalOrderNo;
    }

    public void setOriginalOrderNo(String originalOrderNo) {
        this.originalOrderNo = originalOrderNo;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getOutOfStockOrderNo() {
        return outOfStockOrderNo;
    }

    public void setOutOfStockOrderNo(String outOfStockOrderNo) {
        this.outOfStockOrderNo = outOfStockOrderNo;
    }

    public Integer getAccessPlatform() {
        return accessPlatform;
    }

    public void setAccessPlatform(Integer accessPlatform) {
        this.accessPlatform = accessPlatform;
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

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    /**
     * Returns the stored Date itself, so a caller that calls setTime on it alters this record.
     */
    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Date getMinSaleOutDate() {
        return minSaleOutDate;
    }

    public void setMinSaleOutDate(Date minSaleOutDate) {
        this.minSaleOutDate = minSaleOutDate;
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

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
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

    public Integer getCheckType() {
        return checkType;
    }

    public void setCheckType(Integer checkType) {
        this.checkType = checkType;
    }

    public String getActualPayBills() {
        return actualPayBills;
    }

    public void setActualPayBills(String actualPayBills) {
        this.actualPayBills = actualPayBills;
    }

    public String getErpBills() {
        return erpBills;
    }

    public void setErpBills(String erpBills) {
        this.erpBills = erpBills;
    }

    public String getFreightBills() {
        return freightBills;
    }

    public void setFreightBills(String freightBills) {
        this.freightBills = freightBills;
    }

    public String getImportBills() {
        return importBills;
    }

    public void setImportBills(String importBills) {
        this.importBills = importBills;
    }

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDiffCode() {
        return diffCode;
    }

    public void setDiffCode(String diffCode) {
        this.diffCode = diffCode;
    }

    public String getDiffRemark() {
        return diffRemark;
    }

    public void setDiffRemark(String diffRemark) {
        this.diffRemark = diffRemark;
    }
}
