/*
 * Carries one reconciliation pool record covering both purchase and return checks. It serves as a
 * JSON view object, and through @ExcelIgnoreUnannotated it can also be an EasyExcel model. The
 * same two amount fields change meaning with the check type. According to their own comments, for
 * purchases erpCheckAmount holds the ERP sales-out amount and omsCheckAmount the B2B purchase
 * amount, while for returns the roles are described the other way round. Periods appear as day
 * dates, month dates and a month string, and the manual-processing fields record who handled a
 * record, when, how and with what note.
 */
package com.calvatro.finance.model.vo.b2b;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

@ExcelIgnoreUnannotated
public class B2bCheckPoolVO extends BaseVO {
    /**
     * Every field uses a wrapper type (Long, Integer) rather than a primitive, so any of them may
     * be null. Unboxing one without a null check throws NullPointerException.
     */
    private Long id;
    /** 池编号 */
    private String poolCode;
    /** B2B对账项目ID */
    private Long checkProjectId;
    /** B2B店铺对账项目ID */
    private Long storeCheckProjectId;
    /** B2B店铺对账项目名称 */
    private String storeCheckProjectName;
    /** B2B对账项目名称 */
    private String checkProjectName;
    /** 对账类型 */
    private Integer checkProjectType;
    /** 渠道编码 */
    private String channelCode;
    /** 渠道名称 */
    private String channelName;
    /** 店铺ID */
    private Long storeId;
    /** 店铺编码 */
    private String storeCode;
    /** 店铺名称 */
    private String storeName;
    /** 天账期 */
    private Date billDate;
    /**
     * Jackson writes this Date with year and month only, computed in GMT+8. An instant at 20:00
     * UTC on a month's last day is already 04:00 of the next day in GMT+8, so it serializes as the
     * following month. When a year-month string is read, it parses to midnight of the first day of
     * that month in GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM",timezone = "GMT+8")
    private Date billMonth;
    /** 账单账期 */
    private String billMonthStr;
    /** 核对账期 */
    private Date checkBillDate;
    /**
     * Uses the same year-month pattern and GMT+8 zone as billMonth, so it shifts across a month
     * boundary in the same way, whereas checkBillDate has no pattern of its own.
     */
    @JsonFormat(pattern = "yyyy-MM",timezone = "GMT+8")
    private Date checkBillMonth;
    /** 订单标识 */
    private String orderFlag;
    /** 客户名称 */
    private String businessName;

    /** 业务条线 */
    private Integer goodsBusinessLine;
    /** 业务条线 */
    private String goodsBusinessLineName;

    /** 采购单号 */
    private String platformPurchaseCode;

    /** 退货单号 */
    private String platformReturnedCode;

    /** 核对状态 */
    private Integer checkStatus;
    /** 核对时间 */
    private Date checkTime;
    /** 核对一致账期 */
    private Date checkAgreementDate;
    /** 人工处理状态 */
    private Integer manualProcessingStatus;
    /** 处理标记 */
    private Integer manualProcessingType;
    /** 人工处理人 */
    private String manualProcessingUsername;
    /** 人工处理时间 */
    private Date manualProcessingTime;
    /** 人工处理备注 */
    private String manualProcessingRemark;
    /** ERP销售出库含税金额(B2B采购)/B2B订单实收金额（B2B退货） */
    private BigDecimal erpCheckAmount;
    /** B2B采购单实收金额/ERP销退入库单含税金额(B2B退货) */
    private BigDecimal omsCheckAmount;
    /** 核对差额 ①-② */
    private BigDecimal diffCheckAmount;
    /** 备注 */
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

    /**
     * The day-level period carries no JsonFormat, so Jackson renders it with the mapper's default
     * Date handling rather than as year-month.
     */
    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    /**
     * Returns the full Date; the year-month pattern affects only JSON output, so a caller
     * comparing months in Java must still truncate day and time itself.
     */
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

    /**
     * The check status is a bare Integer code; this class defines no values for it and accepts any
     * number, including null.
     */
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
     * The agreement date has no pattern, unlike the month fields, so the JSON shape depends on
     * mapper defaults. The export classes take a separately formatted string instead.
     */
    public Date getCheckAgreementDate() {
        return checkAgreementDate;
    }

    public void setCheckAgreementDate(Date checkAgreementDate) {
        this.checkAgreementDate = checkAgreementDate;
    }

    /**
     * The processing status and the processing type (next accessor pair) are independent Integer
     * codes; setting one never changes the other.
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
     * The processing time is kept as a Date here, while the processed export row holds it as
     * preformatted text, so a caller must convert it when copying.
     */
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
     * Its meaning depends on whether the record is a purchase check or a return check. Read
     * checkProjectType before treating this as the ERP-side figure, since for returns the comment
     * assigns it the B2B order amount.
     */
    public BigDecimal getErpCheckAmount() {
        return erpCheckAmount;
    }

    public void setErpCheckAmount(BigDecimal erpCheckAmount) {
        this.erpCheckAmount = erpCheckAmount;
    }

    /**
     * The mirror of erpCheckAmount, with its roles swapped between purchase and return checks in
     * the same way.
     */
    public BigDecimal getOmsCheckAmount() {
        return omsCheckAmount;
    }

    public void setOmsCheckAmount(BigDecimal omsCheckAmount) {
        this.omsCheckAmount = omsCheckAmount;
    }

    /**
     * Stored, not derived: the class never recomputes it from the other two amounts. With erp
     * 250.00 and oms 240.00 the documented ①-② value is 10.00, but only if the caller set it so.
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
     * This text counterpart of billMonth is a separate field; no accessor keeps the two in step,
     * so setting billMonth leaves this unchanged.
     */
    public String getBillMonthStr() {
        return billMonthStr;
    }

    public void setBillMonthStr(String billMonthStr) {
        this.billMonthStr = billMonthStr;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
