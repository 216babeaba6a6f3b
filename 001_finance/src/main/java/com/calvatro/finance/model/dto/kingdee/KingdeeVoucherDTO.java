/*
 * Describes one accounting voucher for the external ledger: company, voucher number, import key,
 * period, booked and business dates, voucher type, status and creator. Its entries are in
 * voucherEntriesDTOS and its cash flow lines in cashFlowDTOS. Each entry carries its own
 * VoucherSupportDTO list, so a voucher forms a three-level tree. The tree serializes as long as
 * the list objects themselves are serializable. No balance between debit and credit entries is
 * checked here.
 */
package com.calvatro.finance.model.dto.kingdee;

import java.io.Serializable;
import java.util.List;

/**
 * 金蝶凭证dto
 */
public class KingdeeVoucherDTO implements Serializable {

    private static final long serialVersionUID = -4172904321219003686L;

    /**
     * 公司名称，金蝶中的公司的名字
     */
    private String companyNumber;

    /**
     * 凭证号
     */
    private String voucherNumber;

    /**
     * 导入Key，金蝶中的导入Key
     */
    private String importKey;

    /**
     * 金蝶账户期间
     */
    private String periodNumber;

    /**
     * 入账日期
     */
    private String bookedDate;

    /**
     * 业务日期
     */
    private String bizDate;

    /**
     * 凭证类型,金蝶中的凭证类型的编号
     */
    private String voucherType;

    /**
     * 业务状态
     */
    private Integer bizStatus;

    /**
     * 创建人
     */
    private String creator;

    /**
     * 具体到子科目的一组借贷凭证
     */
    private List<VoucherEntryDTO> voucherEntriesDTOS;

    /**
     * 现金流量信息
     */
    private List<CashFlowDTO> cashFlowDTOS;


    public String getCompanyNumber() {
        return companyNumber;
    }

    public void setCompanyNumber(String companyNumber) {
        this.companyNumber = companyNumber;
    }

    public String getVoucherNumber() {
        return voucherNumber;
    }

    public void setVoucherNumber(String voucherNumber) {
        this.voucherNumber = voucherNumber;
    }

    /**
     * The import key is stored as supplied. Nothing here generates it or checks that it is unique.
     */
    public String getImportKey() {
        return importKey;
    }

    public void setImportKey(String importKey) {
        this.importKey = importKey;
    }

    /**
     * The period is a code string rather than a date, and it names the accounting period in the
     * ledger.
     */
    public String getPeriodNumber() {
        return periodNumber;
    }

    public void setPeriodNumber(String periodNumber) {
        this.periodNumber = periodNumber;
    }

    /**
     * Both dates are plain strings, so whoever fills them sets the format. No parsing or
     * validation happens here.
     */
    public String getBookedDate() {
        return bookedDate;
    }

    public void setBookedDate(String bookedDate) {
        this.bookedDate = bookedDate;
    }

    public String getBizDate() {
        return bizDate;
    }

    public void setBizDate(String bizDate) {
        this.bizDate = bizDate;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that add entries to it change this
     * voucher.
     */
    public List<VoucherEntryDTO> getVoucherEntriesDTOS() {
        return voucherEntriesDTOS;
    }

    public void setVoucherEntriesDTOS(List<VoucherEntryDTO> voucherEntriesDTOS) {
        this.voucherEntriesDTOS = voucherEntriesDTOS;
    }

    public List<CashFlowDTO> getCashFlowDTOS() {
        return cashFlowDTOS;
    }

    public void setCashFlowDTOS(List<CashFlowDTO> cashFlowDTOS) {
        this.cashFlowDTOS = cashFlowDTOS;
    }

}
