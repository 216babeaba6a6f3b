/*
 * Carries one purchase settlement bill row between the service layer, JSON responses and EasyExcel
 * exports, with only plain field access. It mirrors ErpSettlementBillVO field for field and adds
 * the bookkeeping company's name and id. Codes and Dates serve JSON, while their String twins
 * serve the sheet, and the caller must fill both sides because nothing here converts between them.
 * JsonFormat patterns fix the JSON dates in GMT+8.
 */
package com.calvatro.finance.model.vo.erp.purchase;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.alibaba.excel.annotation.ExcelProperty;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Only fields with ExcelProperty are exported, twelve here: the eleven of ErpSettlementBillVO plus
 * the company name. Codes, raw Dates, the company id, the voucher number, the error message, the
 * remark and any unannotated BasePO fields never reach the sheet.
 */
@ExcelIgnoreUnannotated
public class ErpPurchaseSettlementBillVO extends BasePO implements Serializable {

    /** 结算单号 */
    private String settlementCode;

    /**
     * Code for JSON only; the export shows bookkeepingTypeName, which the caller sets on its own.
     */
    private Integer bookkeepingType;

    @ExcelProperty("记账类型")
    private String bookkeepingTypeName;

    /**
     * Code for JSON only; the export column reads bookkeepingBusinessName.
     */
    private Integer bookkeepingBusiness;

    @ExcelProperty("记账业务")
    private String bookkeepingBusinessName;

    /**
     * Exported under the company name header, the one column this bill adds over
     * ErpSettlementBillVO.
     */
    @ExcelProperty("公司名称")
    private String bookkeepingCompanyName;

    /**
     * Held as a String, while the purchase company and range config VOs hold bookkeepingCompanyId
     * as a Long, so moving a value between them needs an explicit parse or toString; it is not
     * exported.
     */
    private String bookkeepingCompanyId;

    /**
     * JSON shows year and month only, reckoned in GMT+8, so the whole of a month in that zone maps
     * to one text; the sheet uses billMonthStr.
     */
    @JsonFormat(pattern = "yyyy-MM", timezone = "GMT+8")
    private Date billMonth;

    @ExcelProperty("账期")
    private String billMonthStr;

    private Integer maxMonth;

    /** 含税金额（元） */
    @ExcelProperty("含税金额(元)")
    private BigDecimal includeTaxAmount;

    /** 不含税金额（元） */
    @ExcelProperty("不含税金额(元)")
    private BigDecimal notIncludeTaxAmount;

    /** 税额（元） */
    @ExcelProperty("税额(元)")
    private BigDecimal taxAmount;

    /** 传票号 */
    private String voucherNo;

    /**
     * Ready-made text shown as is in the export; no Date field in this class backs it.
     */
    @ExcelProperty("生成时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private String createTimeStr;

    /** 生成状态 */
    private Integer generateStatus;

    /**
     * Exported re-create time text, filled apart from the JSON-only Date againCreateTime.
     */
    @ExcelProperty("重新生成时间")
    private String againCreateTimeStr;

    /**
     * Has no ExcelProperty, so the generation status text stays out of the sheet.
     */
    private String generateStatusStr;

    /** 是否有复核状态 */
    private Integer hasCheckStatus;

    /** 初次复核时间 */
    private Date firstCheckTime;

    /** 复核状态 */
    private Integer checkStatus;

    /**
     * The sheet's status column is this check status text, not the generation status.
     */
    @ExcelProperty("状态")
    private String checkStatusStr;

    /** 复核时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date checkTime;

    @ExcelProperty("复核人")
    private String checkUser;

    /**
     * Exported check time text; checkTime holds a time for JSON and nothing keeps the two in step.
     */
    @ExcelProperty("复核时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private String checkTimeStr;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date againCreateTime;

    /** 错误信息 */
    private String errorMsg;

    private String remark;

    /**
     * Each accessor below stores or returns the field unchanged, with no copying, conversion or
     * null check.
     */
    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public Integer getBookkeepingType() {
        return bookkeepingType;
    }

    public void setBookkeepingType(Integer bookkeepingType) {
        this.bookkeepingType = bookkeepingType;
    }

    public String getBookkeepingTypeName() {
        return bookkeepingTypeName;
    }

    public void setBookkeepingTypeName(String bookkeepingTypeName) {
        this.bookkeepingTypeName = bookkeepingTypeName;
    }

    public Integer getBookkeepingBusiness() {
        return bookkeepingBusiness;
    }

    public void setBookkeepingBusiness(Integer bookkeepingBusiness) {
        this.bookkeepingBusiness = bookkeepingBusiness;
    }

    public String getBookkeepingBusinessName() {
        return bookkeepingBusinessName;
    }

    public void setBookkeepingBusinessName(String bookkeepingBusinessName) {
        this.bookkeepingBusinessName = bookkeepingBusinessName;
    }

    /**
     * Returns the stored Date instance itself, so changing it also changes this bill.
     */
    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Integer getMaxMonth() {
        return maxMonth;
    }

    public void setMaxMonth(Integer maxMonth) {
        this.maxMonth = maxMonth;
    }

    public BigDecimal getIncludeTaxAmount() {
        return includeTaxAmount;
    }

    public void setIncludeTaxAmount(BigDecimal includeTaxAmount) {
        this.includeTaxAmount = includeTaxAmount;
    }

    public BigDecimal getNotIncludeTaxAmount() {
        return notIncludeTaxAmount;
    }

    public void setNotIncludeTaxAmount(BigDecimal notIncludeTaxAmount) {
        this.notIncludeTaxAmount = notIncludeTaxAmount;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public Integer getGenerateStatus() {
        return generateStatus;
    }

    public void setGenerateStatus(Integer generateStatus) {
        this.generateStatus = generateStatus;
    }

    public Integer getHasCheckStatus() {
        return hasCheckStatus;
    }

    public void setHasCheckStatus(Integer hasCheckStatus) {
        this.hasCheckStatus = hasCheckStatus;
    }

    public Date getFirstCheckTime() {
        return firstCheckTime;
    }

    public void setFirstCheckTime(Date firstCheckTime) {
        this.firstCheckTime = firstCheckTime;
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

    public String getCheckUser() {
        return checkUser;
    }

    public void setCheckUser(String checkUser) {
        this.checkUser = checkUser;
    }

    public Date getAgainCreateTime() {
        return againCreateTime;
    }

    public void setAgainCreateTime(Date againCreateTime) {
        this.againCreateTime = againCreateTime;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Independent of billMonth; updating one does not refresh the other.
     */
    public String getBillMonthStr() {
        return billMonthStr;
    }

    public void setBillMonthStr(String billMonthStr) {
        this.billMonthStr = billMonthStr;
    }

    public String getGenerateStatusStr() {
        return generateStatusStr;
    }

    public void setGenerateStatusStr(String generateStatusStr) {
        this.generateStatusStr = generateStatusStr;
    }

    public String getCheckTimeStr() {
        return checkTimeStr;
    }

    public void setCheckTimeStr(String checkTimeStr) {
        this.checkTimeStr = checkTimeStr;
    }

    public String getAgainCreateTimeStr() {
        return againCreateTimeStr;
    }

    public void setAgainCreateTimeStr(String againCreateTimeStr) {
        this.againCreateTimeStr = againCreateTimeStr;
    }

    public String getCheckStatusStr() {
        return checkStatusStr;
    }

    public void setCheckStatusStr(String checkStatusStr) {
        this.checkStatusStr = checkStatusStr;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    /**
     * Value for the exported company name column; a null leaves that cell empty.
     */
    public String getBookkeepingCompanyName() {
        return bookkeepingCompanyName;
    }

    public void setBookkeepingCompanyName(String bookkeepingCompanyName) {
        this.bookkeepingCompanyName = bookkeepingCompanyName;
    }

    public String getBookkeepingCompanyId() {
        return bookkeepingCompanyId;
    }

    /**
     * Stores the String id unchanged; no check links it to bookkeepingCompanyName.
     */
    public void setBookkeepingCompanyId(String bookkeepingCompanyId) {
        this.bookkeepingCompanyId = bookkeepingCompanyId;
    }
}
