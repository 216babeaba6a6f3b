/*
 * Carries the filter, paging and sync options of a query as plain mutable fields, each read and
 * written through one getter/setter pair. No method validates or combines values. The time bounds
 * stay as strings in whatever format the caller supplies, the list filters are stored and returned
 * by reference, and unset fields stay null. The caller that reads these fields decides which ones
 * apply and what a null or empty value means.
 */
package com.calvatro.finance.model.dto.report;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

/**
 * The class does not override equals or hashCode, so two params holding identical filters are
 * unequal and hash differently. They cannot serve as value-based cache or map keys.
 */
public class SoBaseParam {

    /**
     * The order time bounds are plain strings. The class neither parses them nor checks that the
     * start precedes the end, so a reversed or malformed range passes through unchanged.
     */
    @ApiModelProperty(value = "开始时间")
    private String orderStartTime;
    @ApiModelProperty(value = "结束时间")
    private String orderEndTime;
    @ApiModelProperty(value = "更新开始时间")
    private String updateStartTime;
    @ApiModelProperty(value = "更新结束时间")
    private String updateEndTime;
    /**
     * Each list filter may be null, empty or hold duplicates. The class stores all three cases
     * alike and leaves their meaning to the query that reads them.
     */
    @ApiModelProperty(value = "订单类型")
    private List<Integer> orderTypeList;
    @ApiModelProperty(value = "渠道")
    private List<String> sysSourceList;
    @ApiModelProperty(value = "订单状态")
    private List<Integer> orderStatusList;
    @ApiModelProperty(value = "售后单状态")
    private List<Integer> returnStatusList;

    /**
     * merchantCodeInList and merchantCodeNotInList are independent, so the same code can appear in
     * both. No method here resolves that overlap.
     */
    @ApiModelProperty(value = "包含商家")
    private List<String> merchantCodeInList;
    @ApiModelProperty(value = "不包含商家")
    private List<String> merchantCodeNotInList;
    @ApiModelProperty(value = "商品名称")
    private List<String> productNameList;
    /**
     * Only the value 1 (online payment) is labelled; any other Integer, or null, is accepted
     * without a check.
     */
    @ApiModelProperty(value = "支付方式: 1网上支付")
    private Integer orderPaymentType;
    /**
     * Codes 1 to 3 are documented only in the label. Because the field is an Integer, null is
     * possible, and no range is enforced.
     */
    @ApiModelProperty(value = "报表数据类型 1运营报表数据 2商家平台报表数据 3智药云线下支付数据")
    private Integer statementsType;
    /**
     * The label reuses the heading "report data type" but lists different codes: 1 text-and-image
     * consultation, 2 phone consultation, 3 service package. Keep this field distinct from
     * statementsType when setting either one.
     */
    @ApiModelProperty(value = "报表数据类型 1、图文咨询    2、电话咨询    3、服务包 ")
    private Integer billBizType;
    /**
     * The ratio is a BigDecimal, so multiplying it into an amount stays exact. For example, 200.00
     * × 0.006 gives 1.20000 with no binary rounding.
     */
    @ApiModelProperty(value = "财务费用比例")
    private BigDecimal freeRatio;
    /**
     * limit, currentPage and itemsPerPage are boxed Integers with no defaults, so an unset value
     * is null. Unboxing a null one into an int throws NullPointerException.
     */
    @ApiModelProperty(value = "查询最大限制")
    private Integer limit;
    @ApiModelProperty(value = "页码")
    private Integer currentPage;
    @ApiModelProperty(value = "分页查询数量")
    private Integer itemsPerPage;
    /**
     * timeType and historyFlag are independent Integers. Values outside their labelled codes are
     * stored as given, without a check.
     */
    @ApiModelProperty(value = "同步数据时间维度 1创建时间 2更新时间")
    private Integer timeType;
    @ApiModelProperty(value = "历史数据标识 1 历史数据,0 正常增量同步数据")
    private Integer historyFlag;
    /**
     * Each getter returns the same List instance that was set. A caller that edits the returned
     * list therefore changes this param too.
     */
    @ApiModelProperty(value = "订单号")
    private List<String> orderCodeList;
    @ApiModelProperty(value = "售后单号")
    private List<String> returnCodeList;

    public String getUpdateStartTime() {
        return updateStartTime;
    }

    public void setUpdateStartTime(String updateStartTime) {
        this.updateStartTime = updateStartTime;
    }

    public String getUpdateEndTime() {
        return updateEndTime;
    }

    public void setUpdateEndTime(String updateEndTime) {
        this.updateEndTime = updateEndTime;
    }

    public String getOrderStartTime() {
        return orderStartTime;
    }

    public void setOrderStartTime(String orderStartTime) {
        this.orderStartTime = orderStartTime;
    }

    public String getOrderEndTime() {
        return orderEndTime;
    }

    public void setOrderEndTime(String orderEndTime) {
        this.orderEndTime = orderEndTime;
    }

    public List<Integer> getOrderTypeList() {
        return orderTypeList;
    }

    public void setOrderTypeList(List<Integer> orderTypeList) {
        this.orderTypeList = orderTypeList;
    }

    public List<String> getSysSourceList() {
        return sysSourceList;
    }

    public void setSysSourceList(List<String> sysSourceList) {
        this.sysSourceList = sysSourceList;
    }

    public List<Integer> getOrderStatusList() {
        return orderStatusList;
    }

    public void setOrderStatusList(List<Integer> orderStatusList) {
        this.orderStatusList = orderStatusList;
    }

    public List<String> getMerchantCodeInList() {
        return merchantCodeInList;
    }

    public void setMerchantCodeInList(List<String> merchantCodeInList) {
        this.merchantCodeInList = merchantCodeInList;
    }

    public List<String> getMerchantCodeNotInList() {
        return merchantCodeNotInList;
    }

    public void setMerchantCodeNotInList(List<String> merchantCodeNotInList) {
        this.merchantCodeNotInList = merchantCodeNotInList;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public List<String> getProductNameList() {
        return productNameList;
    }

    public void setProductNameList(List<String> productNameList) {
        this.productNameList = productNameList;
    }

    public Integer getOrderPaymentType() {
        return orderPaymentType;
    }

    public void setOrderPaymentType(Integer orderPaymentType) {
        this.orderPaymentType = orderPaymentType;
    }

    public Integer getStatementsType() {
        return statementsType;
    }

    public void setStatementsType(Integer statementsType) {
        this.statementsType = statementsType;
    }

    public List<Integer> getReturnStatusList() {
        return returnStatusList;
    }

    public void setReturnStatusList(List<Integer> returnStatusList) {
        this.returnStatusList = returnStatusList;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Integer getBillBizType() {
        return billBizType;
    }

    public void setBillBizType(Integer billBizType) {
        this.billBizType = billBizType;
    }

    public BigDecimal getFreeRatio() {
        return freeRatio;
    }

    public void setFreeRatio(BigDecimal freeRatio) {
        this.freeRatio = freeRatio;
    }

    public Integer getTimeType() {
        return timeType;
    }

    public void setTimeType(Integer timeType) {
        this.timeType = timeType;
    }

    public Integer getHistoryFlag() {
        return historyFlag;
    }

    public void setHistoryFlag(Integer historyFlag) {
        this.historyFlag = historyFlag;
    }

    public List<String> getOrderCodeList() {
        return orderCodeList;
    }

    public void setOrderCodeList(List<String> orderCodeList) {
        this.orderCodeList = orderCodeList;
    }

    public List<String> getReturnCodeList() {
        return returnCodeList;
    }

    public void setReturnCodeList(List<String> returnCodeList) {
        this.returnCodeList = returnCodeList;
    }

}
