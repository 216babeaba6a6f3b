/*
 * Query-condition carrier for platform-ERP parameter searches. It extends ExcelSearchBaseDTO with
 * bookkeeping type and business, a company rule id, a list of business codes, a bill-month date
 * range, the settlement method, a grouping rule and a check status. It is Serializable. Jackson
 * reads and writes the two bill-month dates as yyyy-MM-dd in GMT+8, following their @JsonFormat
 * annotations. No field is defaulted or validated, so any condition a caller leaves unset stays
 * null.
 */
package com.calvatro.finance.model.dto.erp;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.finance.model.dto.common.ExcelSearchBaseDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 平台-ERP参数 公共查询条件
 */
public class ErpCommonQueryDTO extends ExcelSearchBaseDTO implements Serializable {

    /**
     * 配置生成凭证规则类型
     */
    private Integer bookkeepingType;

    /**
     * 记账业务，参考BookkeepingBusinessEnum
     */
    private Integer bookkeepingBusiness;

    /**
     * 公司规则ID
     */
    private Long companyRuleId;

    /**
     * Kept apart from the single bookkeepingBusiness value, and nothing here keeps the two in
     * step, so a query may carry one, both or neither.
     */
    private List<Integer> bookkeepingBusinessCodeList;

    /**
     * 账单月搜索起始时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date billMonthStart;
    /**
     * 账单月搜索结束时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date billMonthEnd;

    /**
     * 基本付款类型（结算方式）
     */
    private Integer basePaymentType;

    /**
     * 账单分组规则
     */
    private Integer groupType;

    /**
     * 检查项目状态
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

    public List<Integer> getBookkeepingBusinessCodeList() {
        return bookkeepingBusinessCodeList;
    }

    public void setBookkeepingBusinessCodeList(List<Integer> bookkeepingBusinessCodeList) {
        this.bookkeepingBusinessCodeList = bookkeepingBusinessCodeList;
    }

    /**
     * Returns the stored Date object itself. Because the JSON pattern is yyyy-MM-dd in GMT+8, an
     * incoming value is parsed as midnight of that day in GMT+8, and any time of day is dropped
     * when the value is written back out.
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

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Integer getBasePaymentType() {
        return basePaymentType;
    }

    public void setBasePaymentType(Integer basePaymentType) {
        this.basePaymentType = basePaymentType;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public Long getCompanyRuleId() {
        return companyRuleId;
    }

    public void setCompanyRuleId(Long companyRuleId) {
        this.companyRuleId = companyRuleId;
    }
}
