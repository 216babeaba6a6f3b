/*
 * Holds shared filter values for several purchase settlement queries, on top of the fields
 * inherited from ExcelSearchBaseDTO. These cover settlement code, bookkeeping type and business
 * (single or as a list), company, refund price type with a flag for querying by it, a month range,
 * a single month and a check status. Three of the fields are Dates that Jackson reads and writes
 * as day strings through @JsonFormat. There is no logic beyond plain getters and setters.
 */
package com.calvatro.finance.model.dto.erp.purchase;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.finance.model.dto.common.ExcelSearchBaseDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ErpPurchaseCommonQueryDTO extends ExcelSearchBaseDTO implements Serializable {
    /*************************ERP采购核算公共条件查询  ( 适用：1-ERP采购核算逻辑记账操作记录,查看OperationTypeEnum,2-ERP采购逻辑记账核算单信息,3-计费差异日志,4-财务凭证) *************************/
    /**
     * 核算单号 1-ERP采购逻辑记账核算单信息 3-计费差异日志,4-财务凭证
     */
    private String settlementCode;

    /**
     * 记账类型
     * 1-入库记账,2-退出记账,3-退补价记账，7-财务凭证
     */
    private Integer bookkeepingType;

    /**
     *记账业务 2-ERP采购逻辑记账核算单信息,3-计费差异日志,4-财务凭证
     */
    private Integer bookkeepingBusiness;



    /**
     * 集合查送货配置表中的记账业务
     */
    private List<Integer> bookkeepingBusinessCodeList;

    /**
     * 记账主体 2-ERP采购逻辑记账核算单信息,3-计费差异日志,4-财务凭证
     */
    private Long bookkeepingCompanyId;

    /**
     * 退补价类型 ERP逻辑采购计费差异日志  ERP采购逻辑记账核算单   ERP采购逻辑记账核算详情
     * 1-退补价1，2-退补价2 其他
     */
    private Integer refundPriceType;

    /**
     * 是否查退补价类型   ERP采购逻辑记账核算详情
     */
    private Boolean queryRefundPriceType;

    /**
     * 开始时间，月份 ERP采购核算月份xx-xx
     */
    @JsonFormat(pattern="yyyy-MM-dd",timezone = "GMT+8")
    private Date billMonthStart;

    /**
     * 结束时间，月份 ERP采购核算月份xx-xx
     */
    @JsonFormat(pattern="yyyy-MM-dd",timezone = "GMT+8")
    private Date billMonthEnd;
    /**
     * 月份  查询上月核算单明细利用  计费差异日志查询
     */
    @JsonFormat(pattern="yyyy-MM-dd",timezone = "GMT+8")
    private Date billMonth;


    /**
     * 校验状态 计费差异日志  3
     */
    private Integer checkStatus;


    public Integer getBookkeepingType() {
        return bookkeepingType;
    }

    public void setBookkeepingType(Integer bookkeepingType) {
        this.bookkeepingType = bookkeepingType;
    }

    public Integer getBookkeepingBusiness() {
        return bookkeepingBusiness;
    }

    public void setBookkeepingBusiness(Integer bookkeepingBusiness) {
        this.bookkeepingBusiness = bookkeepingBusiness;
    }

    public Long getBookkeepingCompanyId() {
        return bookkeepingCompanyId;
    }

    public void setBookkeepingCompanyId(Long bookkeepingCompanyId) {
        this.bookkeepingCompanyId = bookkeepingCompanyId;
    }

    public Integer getRefundPriceType() {
        return refundPriceType;
    }

    public void setRefundPriceType(Integer refundPriceType) {
        this.refundPriceType = refundPriceType;
    }

    /**
     * Jackson binds this as a yyyy-MM-dd day in GMT+8, so the stored instant is midnight there,
     * which is 16:00 of the previous day in UTC; billMonthEnd and billMonth behave the same way.
     */
    public Date getBillMonthStart() {
        return billMonthStart;
    }

    public void setBillMonthStart(Date billMonthStart) {
        this.billMonthStart = billMonthStart;
    }

    public Date getBillMonthEnd() {
        return billMonthEnd;
    }

    public void setBillMonthEnd(Date billMonthEnd) {
        this.billMonthEnd = billMonthEnd;
    }

    /**
     * Although it stands for a month, this is a full Date; Jackson fills it from a whole day
     * string, so the day part is kept too.
     */
    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    /**
     * May return null; calling Boolean.TRUE.equals on the result treats null as false without an
     * unboxing NullPointerException.
     */
    public Boolean getQueryRefundPriceType() {
        return queryRefundPriceType;
    }

    public void setQueryRefundPriceType(Boolean queryRefundPriceType) {
        this.queryRefundPriceType = queryRefundPriceType;
    }

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    /**
     * Boxed like the other codes, so it stays null when the query does not filter on check status.
     */
    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list also change this
     * DTO.
     */
    public List<Integer> getBookkeepingBusinessCodeList() {
        return bookkeepingBusinessCodeList;
    }

    /**
     * Keeps the caller's list reference as is, so later changes by the caller show up here.
     */
    public void setBookkeepingBusinessCodeList(List<Integer> bookkeepingBusinessCodeList) {
        this.bookkeepingBusinessCodeList = bookkeepingBusinessCodeList;
    }

}
