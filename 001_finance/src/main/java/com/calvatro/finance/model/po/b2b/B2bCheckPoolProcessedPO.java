/*
 * Holds one processed check pool record as a mutable bean: each field except serialVersionUID has
 * a getter and setter that read or assign it directly, with no checks, defaults or derived values,
 * so every field starts as null and keeps whatever was last set. Its check project, channel, bill
 * date, order flag, business line, platform code, checkStatus and poolCode fields repeat names and
 * types found in B2bErpBillPO and B2bOmsBillPO. Beside those it adds ERP, OMS and difference
 * amounts, a check time, a group of manual processing fields and one field marked @Transient.
 */
package com.calvatro.finance.model.po.b2b;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table b2b_check_pool_processed; the audit columns come from BasePO.
 */
public class B2bCheckPoolProcessedPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L. Java serialization compares it when an instance is read back, so changing it
     * makes instances serialized earlier fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Same name and String type as poolCode in B2bErpBillPO and B2bOmsBillPO; nothing in this
     * class checks its format or that it is set.
     */
    private String poolCode;

    /**
     * A boxed Long, so an unset id is null, and unboxing it into a long throws
     * NullPointerException; the same holds for every Long and Integer field below.
     */
    private Long checkProjectId;

    /**
     * Kept apart from checkProjectId. The two ids and their two names are set independently, and
     * nothing here keeps a name in step with its id.
     */
    private Long storeCheckProjectId;

    private String storeCheckProjectName;

    private String checkProjectName;

    /**
     * An Integer code with no range check here; the values it may take are not defined in this
     * class.
     */
    private Integer checkProjectType;

    private String channelCode;

    private String channelName;

    private Long storeId;

    private String storeCode;

    private String storeName;

    /**
     * The setter keeps the caller's Date object and the getter returns that same object, so
     * mutating a returned Date changes this record; the same holds for each Date field here.
     */
    private Date billDate;

    /**
     * A full java.util.Date rather than a year-month type, so a month is stored as a point in time
     * whose day and time parts are whatever the caller set.
     */
    private Date billMonth;

    /**
     * Separate from billDate; nothing here derives one from the other, so each must be set on its
     * own.
     */
    private Date checkBillDate;

    private Date checkBillMonth;

    private String orderFlag;

    private String businessName;

    /**
     * The code and its name are independent fields, as with channelCode and channelName, so
     * setting one never updates the other.
     */
    private Integer goodsBusinessLine;

    private String goodsBusinessLineName;

    private String platformPurchaseCode;

    private String platformReturnedCode;

    private Integer checkStatus;

    private Date checkTime;

    private Date checkAgreementDate;

    /**
     * An Integer here, but B2bProcessedOrderImportOriginPO declares a String field with the same
     * name, so a value moving between the two must be converted; for example Integer.valueOf("2")
     * gives 2, while non-numeric text throws NumberFormatException.
     */
    private Integer manualProcessingStatus;

    private Integer manualProcessingType;

    private String manualProcessingUsername;

    private Date manualProcessingTime;

    private String manualProcessingRemark;

    @Transient
    private String amountText;

    /**
     * BigDecimal holds exact decimal values, but its equals also compares scale, so 1.0 and 1.00
     * are unequal under equals while compareTo returns 0; the same applies to the two amounts
     * below.
     */
    private BigDecimal erpCheckAmount;

    private BigDecimal omsCheckAmount;

    /**
     * Stored as given; no code here computes it from erpCheckAmount and omsCheckAmount, so setting
     * those to 100.00 and 80.00 leaves this null until setDiffCheckAmount is called.
     */
    private BigDecimal diffCheckAmount;

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }

    public Long getCheckProjectId() {
        return checkProjectId;
    }

    public void setCheckProjectId(Long checkProjectId) {
        this.checkProjectId = checkProjectId;
    }

    public Long getStoreCheckProjectId() {
        return storeCheckProjectId;
    }

    public void setStoreCheckProjectId(Long storeCheckProjectId) {
        this.storeCheckProjectId = storeCheckProjectId;
    }

    public String getStoreCheckProjectName() {
        return storeCheckProjectName;
    }

    public void setStoreCheckProjectName(String storeCheckProjectName) {
        this.storeCheckProjectName = storeCheckProjectName;
    }

    public String getCheckProjectName() {
        return checkProjectName;
    }

    public void setCheckProjectName(String checkProjectName) {
        this.checkProjectName = checkProjectName;
    }

    public Integer getCheckProjectType() {
        return checkProjectType;
    }

    public void setCheckProjectType(Integer checkProjectType) {
        this.checkProjectType = checkProjectType;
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

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Date getCheckBillDate() {
        return checkBillDate;
    }

    public void setCheckBillDate(Date checkBillDate) {
        this.checkBillDate = checkBillDate;
    }

    public Date getCheckBillMonth() {
        return checkBillMonth;
    }

    public void setCheckBillMonth(Date checkBillMonth) {
        this.checkBillMonth = checkBillMonth;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public Integer getGoodsBusinessLine() {
        return goodsBusinessLine;
    }

    public void setGoodsBusinessLine(Integer goodsBusinessLine) {
        this.goodsBusinessLine = goodsBusinessLine;
    }

    public String getGoodsBusinessLineName() {
        return goodsBusinessLineName;
    }

    public void setGoodsBusinessLineName(String goodsBusinessLineName) {
        this.goodsBusinessLineName = goodsBusinessLineName;
    }

    public String getPlatformPurchaseCode() {
        return platformPurchaseCode;
    }

    public void setPlatformPurchaseCode(String platformPurchaseCode) {
        this.platformPurchaseCode = platformPurchaseCode;
    }

    public String getPlatformReturnedCode() {
        return platformReturnedCode;
    }

    public void setPlatformReturnedCode(String platformReturnedCode) {
        this.platformReturnedCode = platformReturnedCode;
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

    public Date getCheckAgreementDate() {
        return checkAgreementDate;
    }

    public void setCheckAgreementDate(Date checkAgreementDate) {
        this.checkAgreementDate = checkAgreementDate;
    }

    public Integer getManualProcessingStatus() {
        return manualProcessingStatus;
    }

    public void setManualProcessingStatus(Integer manualProcessingStatus) {
        this.manualProcessingStatus = manualProcessingStatus;
    }

    public Integer getManualProcessingType() {
        return manualProcessingType;
    }

    public void setManualProcessingType(Integer manualProcessingType) {
        this.manualProcessingType = manualProcessingType;
    }

    public String getManualProcessingUsername() {
        return manualProcessingUsername;
    }

    public void setManualProcessingUsername(String manualProcessingUsername) {
        this.manualProcessingUsername = manualProcessingUsername;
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

    public String getAmountText() {
        return amountText;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }

    public BigDecimal getErpCheckAmount() {
        return erpCheckAmount;
    }

    public void setErpCheckAmount(BigDecimal erpCheckAmount) {
        this.erpCheckAmount = erpCheckAmount;
    }

    public BigDecimal getOmsCheckAmount() {
        return omsCheckAmount;
    }

    public void setOmsCheckAmount(BigDecimal omsCheckAmount) {
        this.omsCheckAmount = omsCheckAmount;
    }

    public BigDecimal getDiffCheckAmount() {
        return diffCheckAmount;
    }

    public void setDiffCheckAmount(BigDecimal diffCheckAmount) {
        this.diffCheckAmount = diffCheckAmount;
    }
}
