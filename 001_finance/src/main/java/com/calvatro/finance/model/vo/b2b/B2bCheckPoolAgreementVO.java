/*
 * Holds one B2B check-pool row for JSON responses: project, channel, store, order and
 * billing-period identifiers, ERP, B2B and difference amounts, and a remark. Next to the raw Date
 * fields it keeps two text fields, billMonthStr and checkAgreementDateStr, that are set on their
 * own and never derived here. Every field of B2bCheckPoolPurchaseAgreeExcelVO has a field of the
 * same name and type in this class, so values can be carried across by name. The class only stores
 * values: none of its methods compute, validate or cross-check fields.
 */
package com.calvatro.finance.model.vo.b2b;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

@ExcelIgnoreUnannotated
public class B2bCheckPoolAgreementVO extends BaseVO {
    /**
     * Row key as a boxed Long, so it stays null until a setter fills it, and nothing in this class
     * checks it.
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

    private Date billDate;

    /**
     * Serialized as year and month only, in GMT+8, so the day and time of the stored Date are
     * dropped. A "yyyy-MM" string read back becomes the first day of that month at midnight GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM", timezone = "GMT+8")
    private Date billMonth;

    /** 账单账期 */
    @JsonFormat(pattern = "yyyy-MM", timezone = "GMT+8")
    private String billMonthStr;

    /**
     * Same pairing as billDate and billMonth, but for the checked side: checkBillDate has no
     * pattern, while checkBillMonth is cut to year and month.
     */
    private Date checkBillDate;

    /**
     * The pattern is applied in GMT+8, so a Date late on a month's last day in a zone behind GMT+8
     * can render as the following month.
     */
    @JsonFormat(pattern = "yyyy-MM", timezone = "GMT+8")
    private Date checkBillMonth;

    /** 订单标识 */
    private String orderFlag;

    /**
     * Free-text business name with no code field beside it; the export beans place it under the
     * customer-name column.
     */
    private String businessName;

    /** 业务条线 */
    private Integer goodsBusinessLine;

    /**
     * Display text for the numeric goodsBusinessLine. The two are set independently, so changing
     * the code does not refresh this name, and the export beans carry only the name.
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
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date checkAgreementDate;

    /**
     * Text form of checkAgreementDate. It is not derived from that Date here, so whoever fills one
     * must fill the other to keep them in step.
     */
    private String checkAgreementDateStr;

    /** ERP销售出库金额  */
    private BigDecimal erpCheckAmount;

    /** B2B采购单实收金额 */
    private BigDecimal omsCheckAmount;

    /** 核对差额  */
    private BigDecimal diffCheckAmount;

    /** 备注   */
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

    /**
     * Returns the stored Date object itself, not a copy, so calling setTime on it also changes
     * this row.
     */
    public Date getCheckAgreementDate() {
        return checkAgreementDate;
    }

    public void setCheckAgreementDate(Date checkAgreementDate) {
        this.checkAgreementDate = checkAgreementDate;
    }

    /**
     * The amount accessors store and hand back the caller's BigDecimal as is. BigDecimal is
     * immutable, so sharing the reference cannot alter this row's value.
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

    /**
     * Returns the stored difference; it is never recomputed from erpCheckAmount and
     * omsCheckAmount, so a caller that changes either must reset this too. The export header
     * defines it as ① minus ②, so 100.00 and 98.50 give 1.50.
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The two text-field accessors sit after remark rather than in field order. They store strings
     * untouched, with no parsing or format check.
     */
    public String getBillMonthStr() {
        return billMonthStr;
    }

    public void setBillMonthStr(String billMonthStr) {
        this.billMonthStr = billMonthStr;
    }

    public String getCheckAgreementDateStr() {
        return checkAgreementDateStr;
    }

    public void setCheckAgreementDateStr(String checkAgreementDateStr) {
        this.checkAgreementDateStr = checkAgreementDateStr;
    }
}
