/*
 * Holds one row of a B2B check snapshot as a flat value object. The row records the check project
 * and store-level check project, the channel and store, bill and check-bill dates, purchase and
 * return codes, check and manual-handling state, and the ERP-side and OMS-side amounts with their
 * difference. Each accessor only stores or returns its field, with no validation, defaulting or
 * conversion, so a null passed in is kept and handed back. Several values come in pairs: a raw
 * Date or Integer plus a display String. The class never derives one from the other, so whoever
 * fills the object must set both.
 */
package com.calvatro.finance.model.vo.b2b;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

@ExcelIgnoreUnannotated
public class B2bCheckSnapshotVO extends BaseVO {


    /**
     * A Long wrapper rather than a primitive, so it stays null until a caller sets it.
     */
    private Long id;



    private String poolCode;

    /**
     * The two project ids are separate values with separate names, and nothing here checks that
     * checkProjectName or storeCheckProjectName belongs to the id stored beside it.
     */
    private Long checkProjectId;

    private Long storeCheckProjectId;

    private String storeCheckProjectName;

    private String checkProjectName;


    /**
     * A bare Integer code; this class defines no allowed values and accepts any number or null.
     */
    private Integer checkProjectType;

    /**
     * Channel code and channel name are set independently, so changing one leaves the other as it
     * was.
     */
    private String channelCode;

    private String channelName;

    /**
     * The store is described three ways (id, code, name); each is its own field and none is looked
     * up from another.
     */
    private Long storeId;

    private String storeCode;

    private String storeName;

    /**
     * billDate and billDateStr are not linked: setBillDate leaves billDateStr untouched, so
     * anything that reads the string keeps showing the old text unless it is also set.
     */
    private Date billDate;

    private String billDateStr;

    /**
     * A Date holds a full instant, and nothing here truncates it to a month, so two billMonth
     * values from the same month compare equal only if their time parts match too.
     */
    private Date billMonth;

    private String billMonthStr;

    /**
     * The check-bill date and month follow the same rule as the bill date and month: each Date has
     * a String twin that must be filled separately.
     */
    private Date checkBillDate;

    private String checkBillDateStr;

    private Date checkBillMonth;

    private String checkBillMonthStr;

    private String orderFlag;

    private String businessName;

    /**
     * The code and its readable name are stored side by side, and setting the code does not fill
     * goodsBusinessLineName.
     */
    private String goodsBusinessLine;

    private String goodsBusinessLineName;

    /**
     * Purchase and return codes are independent fields, so a row may carry one, both or neither.
     */
    private String platformPurchaseCode;

    private String platformReturnedCode;

    /**
     * Stored as a raw Integer with no range check; any number, including null, is accepted.
     */
    private Integer checkStatus;

    /**
     * Like the other date pairs, checkTimeStr is not refreshed when checkTime changes.
     */
    private Date checkTime;

    private String checkTimeStr;

    private Date checkAgreementDate;

    private String checkAgreementDateStr;

    /**
     * The numeric status and manualProcessingStatusStr are filled separately, so the text can
     * disagree with the number if only one is set.
     */
    private Integer manualProcessingStatus;

    private String manualProcessingStatusStr;

    /**
     * The manual-processing type, user, time and remark are plain fields. This class does not
     * clear them when the status changes, and it does not require them when the status is set.
     */
    private Integer manualProcessingType;

    private String manualProcessingUsername;

    private Date manualProcessingTime;

    private String manualProcessingTimeStr;

    private String manualProcessingRemark;

    /**
     * Compare these amounts with compareTo rather than equals, because BigDecimal.equals treats
     * 1.50 and 1.5 as different values.
     */
    private BigDecimal erpCheckAmount;

    private BigDecimal omsCheckAmount;

    /**
     * Stored as given, not computed. For example, an ERP amount of 100.00 and an OMS amount of
     * 98.50 leave this field null until a caller sets 1.50 or -1.50 itself.
     */
    private BigDecimal diffCheckAmount;

    private String remark;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    /**
     * Replaces only the Date; billDateStr keeps whatever text it held before.
     */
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

    public String getGoodsBusinessLine() {
        return goodsBusinessLine;
    }

    public void setGoodsBusinessLine(String goodsBusinessLine) {
        this.goodsBusinessLine = goodsBusinessLine;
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

    public BigDecimal getErpCheckAmount() {
        return erpCheckAmount;
    }

    /**
     * BigDecimal is immutable, so the value stored here cannot be altered through another
     * reference to it.
     */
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

    /**
     * Accepts any value, including one that does not match the difference between the ERP and OMS
     * amounts, because no cross-check is made.
     */
    public void setDiffCheckAmount(BigDecimal diffCheckAmount) {
        this.diffCheckAmount = diffCheckAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns only the text that was last set, never a formatting of billDate, so it is null when
     * the caller set just the Date.
     */
    public String getBillDateStr() {
        return billDateStr;
    }

    public void setBillDateStr(String billDateStr) {
        this.billDateStr = billDateStr;
    }

    public String getBillMonthStr() {
        return billMonthStr;
    }

    public void setBillMonthStr(String billMonthStr) {
        this.billMonthStr = billMonthStr;
    }

    public String getCheckBillDateStr() {
        return checkBillDateStr;
    }

    public void setCheckBillDateStr(String checkBillDateStr) {
        this.checkBillDateStr = checkBillDateStr;
    }

    public String getCheckBillMonthStr() {
        return checkBillMonthStr;
    }

    public void setCheckBillMonthStr(String checkBillMonthStr) {
        this.checkBillMonthStr = checkBillMonthStr;
    }

    /**
     * Returns the stored text as is; it is not rebuilt from checkTime.
     */
    public String getCheckTimeStr() {
        return checkTimeStr;
    }

    public void setCheckTimeStr(String checkTimeStr) {
        this.checkTimeStr = checkTimeStr;
    }

    public String getCheckAgreementDateStr() {
        return checkAgreementDateStr;
    }

    public void setCheckAgreementDateStr(String checkAgreementDateStr) {
        this.checkAgreementDateStr = checkAgreementDateStr;
    }

    public String getManualProcessingTimeStr() {
        return manualProcessingTimeStr;
    }

    public void setManualProcessingTimeStr(String manualProcessingTimeStr) {
        this.manualProcessingTimeStr = manualProcessingTimeStr;
    }

    /**
     * Returns the display text for the status. It is not mapped from manualProcessingStatus, so a
     * row with a status number but no text returns null here.
     */
    public String getManualProcessingStatusStr() {
        return manualProcessingStatusStr;
    }

    public void setManualProcessingStatusStr(String manualProcessingStatusStr) {
        this.manualProcessingStatusStr = manualProcessingStatusStr;
    }

    public String getGoodsBusinessLineName() {
        return goodsBusinessLineName;
    }

    /**
     * Sets only the name; goodsBusinessLine is left unchanged.
     */
    public void setGoodsBusinessLineName(String goodsBusinessLineName) {
        this.goodsBusinessLineName = goodsBusinessLineName;
    }
}
