/*
 * Holds the filter values for searching purchase bookkeeping bills: type and business codes,
 * bookkeeping company, settlement code, bill date and month, and the data, task, group and refund
 * price types. It has no logic of its own. Each private field is read and written through a plain
 * getter and setter. Every field is a boxed number or a String, so any of them can be null.
 */
package com.calvatro.finance.model.dto.erp.purchase;

import com.calvatro.finance.model.dto.common.ExcelSearchBaseDTO;

import java.io.Serializable;

public class ErpPurchaseBookkeepingBillDTO extends ExcelSearchBaseDTO implements Serializable {

    /**
     * 记账类型：1-入库记账,2-退出记账,3-退补价记账  7-财务凭证
     */
    private Integer bookkeepingType;

    /**
     *记账业务: 查看BookkeepingBusinessEnum
     */
    private Integer bookkeepingBusiness;

    /**
     * 记账主体
     */
    private Long bookkeepingCompanyId;

    /**
     * 核算单号
     */
    private String settlementCode;

    /**
     * 核算日期
     */
    private String billDate;

    /**
     * 核算月份 yyyy-MM
     */
    private String billMonth;

    /**
     * 数据类型  1-每日白名单,2-每日核算,3-逻辑记账异常汇总,4-物流费
     */
    private Integer dataType;

    /**
     * 任务类型
     * 多个逗号拼接，类似  shop_id,order_code
     */
    private String taskType;

    /**
     * 分组类型
     * 1-邮费组  其他
     */
    private Integer groupType;

    /**
     * 退补价类型 原始单成本价
     * 1-退补价1，2-退补价2 其他
     */
    private Integer refundPriceType;

    /**
     * Returns a boxed Integer that is null until set; unboxing a null result into an int throws
     * NullPointerException.
     */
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

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    /**
     * Returns the month text exactly as set, with no parsing and no check against the yyyy-MM
     * format.
     */
    public String getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(String billMonth) {
        this.billMonth = billMonth;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    /**
     * Returns the joined text as stored; nothing here splits it, so callers split on commas
     * themselves.
     */
    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public Integer getRefundPriceType() {
        return refundPriceType;
    }

    public void setRefundPriceType(Integer refundPriceType) {
        this.refundPriceType = refundPriceType;
    }

    /**
     * The id is a boxed Long, so compare it with equals: == on two equal values outside the cached
     * range -128 to 127 can be false.
     */
    public Long getBookkeepingCompanyId() {
        return bookkeepingCompanyId;
    }

    public void setBookkeepingCompanyId(Long bookkeepingCompanyId) {
        this.bookkeepingCompanyId = bookkeepingCompanyId;
    }
}
