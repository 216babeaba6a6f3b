/*
 * Holds one B2B check-pool row after manual handling. It has every field of
 * B2bCheckPoolAgreementVO except the two pre-rendered text fields, plus the manual processing
 * status, type, operator account, time and remark, and a further BigDecimal named amountText. It
 * only stores values; no method computes, validates or links one field to another. It carries no
 * EasyExcel annotation, and its checkAgreementDate has no @JsonFormat, so that date's JSON form
 * depends on the mapper's global settings rather than a day pattern.
 */
package com.calvatro.finance.model.vo.b2b;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * B2B对账池_已处理查询返回
 */
public class B2bCheckPoolProcessedVO extends BaseVO {
    /**
     * Row key as a boxed Long; null until set, and no code here fills or checks it.
     */
    private Long id;

    /** 对账池编号 */
    private String poolCode;

    /** 对账项目id */
    private Long checkProjectId;

    /** 店铺对账项目Id */
    private Long storeCheckProjectId;

    /** 店铺对账项目名称 */
    private String storeCheckProjectName;

    /** 对账项目名称 */
    private String checkProjectName;

    /** 对账项目类别 */
    private Integer checkProjectType;

    /** 渠道编码 */
    private String channelCode;

    /** 渠道名称 */
    private String channelName;

    /** 店铺id */
    private Long storeId;

    /** 店铺code */
    private String storeCode;

    /** 店铺名称 */
    private String storeName;

    /**
     * Unpatterned bill date, serialized by the mapper's global date settings; billMonth below
     * keeps only year and month.
     */
    private Date billDate;

    /**
     * Rendered as year-month in GMT+8, so two Dates in the same GMT+8 month give the same text
     * even if they differ by days. A "yyyy-MM" input parses to the first day of that month at
     * midnight GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM", timezone = "GMT+8")
    private Date billMonth;

    /**
     * Checked-side date, again with no pattern, so it follows the mapper's global settings.
     */
    private Date checkBillDate;

    /**
     * Year-month of the checked side in GMT+8. A Date late on a month's last day in a zone behind
     * GMT+8 can show the following month.
     */
    @JsonFormat(pattern = "yyyy-MM", timezone = "GMT+8")
    private Date checkBillMonth;

    /** 订单标识 */
    private String orderFlag;

    /**
     * Business name kept as free text; nothing in this class pairs it with a code.
     */
    private String businessName;

    /** 业务条线 */
    private Integer goodsBusinessLine;

    /**
     * Display name for goodsBusinessLine, set separately from that Integer, so the two can
     * disagree if only one is updated.
     */
    private String goodsBusinessLineName;

    /** 平台采购单号 */
    private String platformPurchaseCode;

    /** 关联退货单号 */
    private String platformReturnedCode;

    /** 对账状态 */
    private Integer checkStatus;

    /** 对账时间 */
    private Date checkTime;

    /** 核对一致账期  */
    private Date checkAgreementDate;

    /** 人工处理状态  */
    private Integer manualProcessingStatus;

    /** 人工处理类型  */
    private Integer manualProcessingType;

    /** 人工处理人账户  */
    private String manualProcessingUsername;

    /** 人工处理时间 */
    private Date manualProcessingTime;

    /** 人工处理备注  */
    private String manualProcessingRemark;

    /** ERP销售出库金额  */
    private BigDecimal erpCheckAmount;

    /** B2B采购单实收金额 */
    private BigDecimal omsCheckAmount;

    /** 核对差额  */
    private BigDecimal diffCheckAmount;

    /**
     * A BigDecimal with no format annotation, so it goes to JSON as a number. Nothing in this
     * class derives it from the three check amounts; it holds whatever the setter received.
     */
    private BigDecimal amountText;

    /** 备注   */
    private String remark;

    /**
     * The amountText accessors come first in the class, ahead of the field order used for all the
     * others.
     */
    public BigDecimal getAmountText() {
        return amountText;
    }

    public void setAmountText(BigDecimal amountText) {
        this.amountText = amountText;
    }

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

    /**
     * Status and type are bare Integers. No codes are defined or checked here, so any value, null
     * included, is stored as given.
     */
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

    /**
     * Returns the stored Date object itself, not a copy, so calling setTime on it changes this
     * row's manual processing time too.
     */
    public Date getManualProcessingTime() {
        return manualProcessingTime;
    }

    public void setManualProcessingTime(Date manualProcessingTime) {
        this.manualProcessingTime = manualProcessingTime;
    }

    /**
     * The manual processing remark is kept apart from remark below; setting one never touches the
     * other.
     */
    public String getManualProcessingRemark() {
        return manualProcessingRemark;
    }

    public void setManualProcessingRemark(String manualProcessingRemark) {
        this.manualProcessingRemark = manualProcessingRemark;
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

    /**
     * Stored difference, not recomputed. After changing erpCheckAmount or omsCheckAmount a caller
     * must also set this: 250.00 and 260.00 give -10.00 under the ERP-minus-B2B rule the export
     * headers state.
     */
    public BigDecimal getDiffCheckAmount() {
        return diffCheckAmount;
    }

    public void setDiffCheckAmount(BigDecimal diffCheckAmount) {
        this.diffCheckAmount = diffCheckAmount;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Overwrites remark only; the manual processing remark keeps its own value.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
