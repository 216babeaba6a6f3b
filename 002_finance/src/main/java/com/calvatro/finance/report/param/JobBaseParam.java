/*
 * Carries a report job's parameters: the task code, the order and update time windows, per-channel
 * source lists, status and merchant filters, named instructions, and a ParamsUtil that holds
 * defaults. Tasks read it in checkParam, where OrderReceivableDataTask copies the default zyy
 * channel list from paramsUtil when the list is empty; instructions then read the filled fields.
 * The class only stores values and assigns none itself.
 */
package com.calvatro.finance.report.param;

import com.calvatro.finance.report.service.ParamsUtil;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

public class JobBaseParam{
    @ApiModelProperty("任务编码")
    private String taskCode;
    @ApiModelProperty("批次号")
    private String batchNo;
    /**
     * Time bounds are kept as strings; this class neither parses nor checks their format.
     */
    @ApiModelProperty("开始时间")
    private String orderStartTime;
    @ApiModelProperty("结束时间")
    private String orderEndTime;
    @ApiModelProperty("更新开始时间")
    private String updateStartTime;
    @ApiModelProperty("更新结束时间")
    private String updateEndTime;
    /**
     * Day counts are stored as given; this class derives no time bounds from them.
     */
    @ApiModelProperty("之前多少天(新增)")
    private Integer beforeDay;
    @ApiModelProperty("(修改)")
    private Integer updateDay;
    @ApiModelProperty("蚂蚁渠道")
    private List<String> mayiSourceList;
    @ApiModelProperty("幂健康渠道")
    private List<String> mjkSourceList;
    @ApiModelProperty("幂健康问诊渠道")
    private List<String> wzSourceList;
    /**
     * OrderReceivableDataTask.checkParam fills this from paramsUtil when it is null or empty.
     * ReceivabSyncInstruction zeroes claims, freight discount and commission for any channel code
     * in it.
     */
    @ApiModelProperty("智要云渠道")
    private List<String> zyySourceList;
    @ApiModelProperty("同步delivers渠道")
    private List<String> deliverSourceList;
    @ApiModelProperty("订单状态")
    private List<Integer> orderStatusList;

    @ApiModelProperty("售后单状态")
    private List<Integer> returnStatusList;
    @ApiModelProperty("商户A商家编码")
    private List<String> cjykMerchantCode;
    @ApiModelProperty("商户B商家编码")
    private List<String> hdnekqMerchantCode;
    @ApiModelProperty("商户C（商家编码MERCHANT-C）商户D（MERCHANT-D）")
    private List<String> trtJdMerchantCode;
    @ApiModelProperty("商品名称")
    private List<String> productNameList;
    @ApiModelProperty("规则类型")
    private Integer billBizType;
    /**
     * Null until set; this class assigns no value.
     */
    @ApiModelProperty("财务费用比例:默认 0.006")
    private BigDecimal freeRatio;
    @ApiModelProperty(value = "指定指令执行")
    private List<String> instructions;

    @ApiModelProperty("历史数据标识")
    private Integer historyFlag;
    @ApiModelProperty("医生编码")
    private List<String> doctorCodeList;
    @ApiModelProperty("机构编码")
    private List<String> organCodeList;

    /**
     * Per the annotation, 1 means creation time and 2 means update time. No other value is
     * rejected here.
     */
    @ApiModelProperty("同步数据时间维度 1创建时间 2更新时间")
    private Integer timeType;
    /**
     * Must be set before OrderReceivableDataTask.checkParam runs whenever the zyy list is empty,
     * because checkParam then calls getZyySourceList on it.
     */
    @ApiModelProperty("默认参数")
    private ParamsUtil paramsUtil;

    public List<String> getDeliverSourceList() {
        return deliverSourceList;
    }

    public void setDeliverSourceList(List<String> deliverSourceList) {
        this.deliverSourceList = deliverSourceList;
    }

    public Integer getUpdateDay() {
        return updateDay;
    }

    public void setUpdateDay(Integer updateDay) {
        this.updateDay = updateDay;
    }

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

    /**
     * Sets only the order window and beforeDay; every other field, including each channel list and
     * paramsUtil, stays null.
     */
    public JobBaseParam(String orderStartTime, String orderEndTime, Integer beforeDay) {
        this.orderStartTime = orderStartTime;
        this.orderEndTime = orderEndTime;
        this.beforeDay = beforeDay;
    }

    /**
     * Leaves every field null for the setters to fill.
     */
    public JobBaseParam() {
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

    public Integer getBeforeDay() {
        return beforeDay;
    }

    public void setBeforeDay(Integer beforeDay) {
        this.beforeDay = beforeDay;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    /**
     * Can be null or empty before checkParam runs. Afterwards it holds either the caller's list or
     * the default from paramsUtil.
     */
    public List<String> getZyySourceList() {
        return zyySourceList;
    }

    /**
     * Stores the given reference without copying it, so later changes to that list show through
     * here.
     */
    public void setZyySourceList(List<String> zyySourceList) {
        this.zyySourceList = zyySourceList;
    }

    public List<Integer> getOrderStatusList() {
        return orderStatusList;
    }

    public void setOrderStatusList(List<Integer> orderStatusList) {
        this.orderStatusList = orderStatusList;
    }

    public List<Integer> getReturnStatusList() {
        return returnStatusList;
    }

    public void setReturnStatusList(List<Integer> returnStatusList) {
        this.returnStatusList = returnStatusList;
    }

    public List<String> getCjykMerchantCode() {
        return cjykMerchantCode;
    }

    public void setCjykMerchantCode(List<String> cjykMerchantCode) {
        this.cjykMerchantCode = cjykMerchantCode;
    }

    public List<String> getHdnekqMerchantCode() {
        return hdnekqMerchantCode;
    }

    public void setHdnekqMerchantCode(List<String> hdnekqMerchantCode) {
        this.hdnekqMerchantCode = hdnekqMerchantCode;
    }

    public List<String> getTrtJdMerchantCode() {
        return trtJdMerchantCode;
    }

    public void setTrtJdMerchantCode(List<String> trtJdMerchantCode) {
        this.trtJdMerchantCode = trtJdMerchantCode;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public List<String> getProductNameList() {
        return productNameList;
    }

    public void setProductNameList(List<String> productNameList) {
        this.productNameList = productNameList;
    }

    /**
     * Null when no instructions were named.
     */
    public List<String> getInstructions() {
        return instructions;
    }

    public void setInstructions(List<String> instructions) {
        this.instructions = instructions;
    }

    public List<String> getMayiSourceList() {
        return mayiSourceList;
    }

    public void setMayiSourceList(List<String> mayiSourceList) {
        this.mayiSourceList = mayiSourceList;
    }

    public List<String> getMjkSourceList() {
        return mjkSourceList;
    }

    public void setMjkSourceList(List<String> mjkSourceList) {
        this.mjkSourceList = mjkSourceList;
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

    public Integer getHistoryFlag() {
        return historyFlag;
    }

    public void setHistoryFlag(Integer historyFlag) {
        this.historyFlag = historyFlag;
    }

    public Integer getTimeType() {
        return timeType;
    }

    public void setTimeType(Integer timeType) {
        this.timeType = timeType;
    }

    public List<String> getDoctorCodeList() {
        return doctorCodeList;
    }

    public void setDoctorCodeList(List<String> doctorCodeList) {
        this.doctorCodeList = doctorCodeList;
    }

    public List<String> getOrganCodeList() {
        return organCodeList;
    }

    public void setOrganCodeList(List<String> organCodeList) {
        this.organCodeList = organCodeList;
    }

    public List<String> getWzSourceList() {
        return wzSourceList;
    }

    public void setWzSourceList(List<String> wzSourceList) {
        this.wzSourceList = wzSourceList;
    }

    /**
     * Returns null until setParamsUtil is called.
     */
    public ParamsUtil getParamsUtil() {
        return paramsUtil;
    }

    public void setParamsUtil(ParamsUtil paramsUtil) {
        this.paramsUtil = paramsUtil;
    }
}
