/*
 * Holds task settings injected by Spring from the fin.task.params properties. They cover day
 * counts, source and merchant code lists, order and return status lists, a product name list, a
 * ratio and two integer settings. Values are read once when the bean is created, and the setters
 * replace them in this instance only. No @Value key has a default, so each one must resolve for
 * the bean to be created.
 */
package com.calvatro.finance.report.service;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class ParamsUtil {

    /**
     * Integer day count; a value that is not a whole number fails conversion when the bean is
     * created.
     */
    @Value("${fin.task.params.beforeDay}")
    private Integer beforeDay;

    /**
     * A second day setting, converted to Integer the same way as beforeDay.
     */
    @Value("${fin.task.params.updateDay}")
    private Integer updateDay;

    /**
     * Source lists, like the other List fields, are converted from the property text by Spring.
     * The getters hand out the held list object itself, not a copy.
     */
    @Value("${fin.task.params.mayiSourceList}")
    private List<String> mayiSourceList;

    @Value("${fin.task.params.mjkSourceList}")
    private List<String> mjkSourceList;

    @Value("${fin.task.params.wzSourceList}")
    private List<String> wzSourceList;

    @Value("${fin.task.params.zyySourceList}")
    private List<String> zyySourceList;

    @Value("${fin.task.params.deliverSourceList}")
    private List<String> deliverSourceList;


    /**
     * Order and return statuses are converted to Integer elements, so each listed value must be a
     * whole number.
     */
    @Value("${fin.task.params.orderStatusList}")
    private List<Integer> orderStatusList;

    @Value("${fin.task.params.returnStatusList}")
    private List<Integer> returnStatusList;


    /**
     * Merchant code fields are lists of strings and can hold several codes, although their names
     * are singular.
     */
    @Value("${fin.task.params.cjykMerchantCode}")
    private List<String> cjykMerchantCode;

    @Value("${fin.task.params.hdnekqMerchantCode}")
    private List<String> hdnekqMerchantCode;


    @Value("${fin.task.params.trtJdMerchantCode}")
    private List<String> trtJdMerchantCode;


    @Value("${fin.task.params.productNameList}")
    private List<String> productNameList;


    /**
     * BigDecimal keeps the configured ratio exactly as written; for example, 0.05 stays 0.05 with
     * no binary rounding.
     */
    @Value("${fin.task.params.freeRatio}")
    private BigDecimal freeRatio;

    @Value("${fin.task.params.historyFlag}")
    private Integer historyFlag;

    @Value("${fin.task.params.timeType}")
    private Integer timeType;

    public Integer getBeforeDay() {
        return beforeDay;
    }

    /**
     * Setters change only this bean instance; the next context start reads the properties again.
     */
    public void setBeforeDay(Integer beforeDay) {
        this.beforeDay = beforeDay;
    }

    public Integer getUpdateDay() {
        return updateDay;
    }

    public void setUpdateDay(Integer updateDay) {
        this.updateDay = updateDay;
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

    public List<String> getWzSourceList() {
        return wzSourceList;
    }

    public void setWzSourceList(List<String> wzSourceList) {
        this.wzSourceList = wzSourceList;
    }

    public List<String> getZyySourceList() {
        return zyySourceList;
    }

    public void setZyySourceList(List<String> zyySourceList) {
        this.zyySourceList = zyySourceList;
    }

    public List<String> getDeliverSourceList() {
        return deliverSourceList;
    }

    public void setDeliverSourceList(List<String> deliverSourceList) {
        this.deliverSourceList = deliverSourceList;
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

    public List<String> getProductNameList() {
        return productNameList;
    }

    public void setProductNameList(List<String> productNameList) {
        this.productNameList = productNameList;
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
}
