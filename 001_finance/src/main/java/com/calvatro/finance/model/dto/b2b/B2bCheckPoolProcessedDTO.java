/*
 * Holds one processed row of the B2B check pool for display and Excel handling: identifiers,
 * channel and store, bill and check dates, order codes, check status, manual processing details
 * and three amounts. Several values appear in two forms, such as a Date beside a preformatted
 * string or an id beside a name. The class keeps no link between these forms, so whoever fills it
 * must set each one. Every accessor stores or returns the value as given, with no conversion or
 * validation.
 */
package com.calvatro.finance.model.dto.b2b;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;

import java.math.BigDecimal;
import java.util.Date;

@ExcelIgnoreUnannotated
public class B2bCheckPoolProcessedDTO {
    private Long id;
    private String poolCode;
    /**
     * Both the project id and the store project id are kept, each with its own name field, so a
     * row can be grouped at either level.
     */
    private Long checkProjectId;
    private Long storeCheckProjectId;
    private String storeCheckProjectName;

    /**
     * Set separately from storeCheckProjectName; nothing here fills one from the other.
     */
    private String checkProjectName;

    private Integer checkProjectType;
    private String channelCode;
    private String channelName;
    /**
     * A Long here, whereas the query DTO takes the store id as a String.
     */
    private Long storeId;
    private String storeCode;
    private String storeName;
    /**
     * Bill date and bill month are separate values; billMonth is not derived from billDate in this
     * class, and billMonthStr holds the month again as text.
     */
    private Date billDate;
    private Date billMonth;
    private String billMonthStr;
    /**
     * The check dates form a second date pair next to the bill dates and are also filled
     * independently.
     */
    private Date checkBillDate;
    private Date checkBillMonth;


    private String orderFlag;
    private String businessName;
    /**
     * goodsBusinessLine holds the code and goodsBusinessLineName the label; setting one does not
     * update the other.
     */
    private Integer goodsBusinessLine;
    private String goodsBusinessLineName;
    /**
     * Purchase and returned codes are separate nullable fields, and either may be left null.
     */
    private String platformPurchaseCode;
    private String platformReturnedCode;
    /**
     * A single status value, matching the Integer filter of the same name in
     * B2bCheckCommonQueryDTO.
     */
    private Integer checkStatus;
    private Date checkTime;
    private Date checkAgreementDate;

    /**
     * The manual processing fields are all nullable with no defaults, so a row without manual
     * handling leaves them null.
     */
    private Integer manualProcessingStatus;

    private Integer manualProcessingType;

    private String manualProcessingUsername;

    private Date manualProcessingTime;

    /**
     * Text copy of manualProcessingTime; changing the Date through its setter leaves this string
     * as it was.
     */
    private String manualProcessingTimeStr;

    private String manualProcessingRemark;
    /**
     * The three amounts are stored as given. diffCheckAmount is not computed here from the ERP and
     * OMS amounts, so callers set all three.
     */
    private BigDecimal erpCheckAmount;
    private BigDecimal omsCheckAmount;
    private BigDecimal diffCheckAmount;
    private String remark;

    /**
     * Free text kept apart from the BigDecimal amounts; nothing here formats it from them.
     */
    private String amountText;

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

    /**
     * Returns the stored BigDecimal itself; BigDecimal is immutable, so callers cannot change the
     * amount through it.
     */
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns only what setBillMonthStr stored; it is not formatted from billMonth on demand.
     */
    public String getBillMonthStr() {
        return billMonthStr;
    }

    public void setBillMonthStr(String billMonthStr) {
        this.billMonthStr = billMonthStr;
    }

    /**
     * Returns only the stored text, not a formatted form of getManualProcessingTime.
     */
    public String getManualProcessingTimeStr() {
        return manualProcessingTimeStr;
    }

    public void setManualProcessingTimeStr(String manualProcessingTimeStr) {
        this.manualProcessingTimeStr = manualProcessingTimeStr;
    }

    public String getStoreCheckProjectName() {
        return storeCheckProjectName;
    }

    public void setStoreCheckProjectName(String storeCheckProjectName) {
        this.storeCheckProjectName = storeCheckProjectName;
    }

    /**
     * Returns the stored text, with no link to the three amount getters.
     */
    public String getAmountText() {
        return amountText;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }
}
