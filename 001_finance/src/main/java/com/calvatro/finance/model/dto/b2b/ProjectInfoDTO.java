/*
 * Configuration of one reconciliation project. It names which data source is the benchmark and
 * which the comparison, gives the key and amount column names for each side, and sets how each
 * side is checked. It also holds the check mode, channel, status, business type, order-flag list
 * and customer list. Codes are kept as raw Integers and column names as raw Strings; nothing here
 * maps them to enums or validates them. Accessors read and write fields directly, and the two
 * lists are held by reference.
 */
package com.calvatro.finance.model.dto.b2b;

import java.util.List;

public class ProjectInfoDTO {

    /** 项目id */
    private Long id;
    /** 项目名称 */
    private String name;
    /** 核对模式（0：金额核对；1：明细核对） */
    private Integer checkModel;
    /** 渠道编码 */
    private String channelCode;
    /** 渠道名称 */
    private String channelName;
    /** 项目状态（0：禁用；1启用） */
    private Integer status;
    /** 基准数据来源（对应B2BDataEnum） */
    private Integer benchmarkData;
    /** 对照数据来源（对应B2BDataEnum） */
    private Integer comparativeData;
    /** 基准表主键 */
    private String benchmarkPrimaryKey;
    /** 对照表主键 */
    private String comparativePrimaryKey;
    /** 基准表金额字段（对应字段名） */
    private String benchmarkAmount;
    /** 对照表金额字段（对应字段名） */
    private String comparativeAmount;
    /** 基准表对账方式（对应B2BCheckMethodEnum） */
    private Integer benchmarkCheckMethod;
    /** 对照表对账方式（对应B2BCheckMethodEnum） */
    private Integer comparativeCheckMethod;
    /**
     * 业务类型（0：销售侧；1：采购进货退货核对）
     */
    private Integer type;
    /**
     * 关联业务类型（1：外部退货，2：外部采购）
     */
    private List<String> orderFlagList;

    /**
     * 选择的客户计划
     */
    private List<String> customIdList;

    /**
     * Declared ahead of the remark field it returns. Java allows members in any order, so this
     * placement has no effect.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /** 备注 */
    private String remark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCheckModel() {
        return checkModel;
    }

    /**
     * Any Integer is accepted, including null or values other than 0 and 1. Interpreting the mode
     * is left to the code that reads it.
     */
    public void setCheckModel(Integer checkModel) {
        this.checkModel = checkModel;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getBenchmarkData() {
        return benchmarkData;
    }

    /**
     * Stored as a bare Integer. No conversion to or check against B2BDataEnum happens here; the
     * same holds for comparativeData.
     */
    public void setBenchmarkData(Integer benchmarkData) {
        this.benchmarkData = benchmarkData;
    }

    public Integer getComparativeData() {
        return comparativeData;
    }

    public void setComparativeData(Integer comparativeData) {
        this.comparativeData = comparativeData;
    }

    public String getBenchmarkPrimaryKey() {
        return benchmarkPrimaryKey;
    }

    /**
     * Holds a column name used as a key, not a key value. It pairs with comparativePrimaryKey to
     * match rows from the two sides.
     */
    public void setBenchmarkPrimaryKey(String benchmarkPrimaryKey) {
        this.benchmarkPrimaryKey = benchmarkPrimaryKey;
    }

    public String getComparativePrimaryKey() {
        return comparativePrimaryKey;
    }

    public void setComparativePrimaryKey(String comparativePrimaryKey) {
        this.comparativePrimaryKey = comparativePrimaryKey;
    }

    /**
     * Returns a field name, not a money amount. Callers use it to find the column to read on the
     * benchmark side.
     */
    public String getBenchmarkAmount() {
        return benchmarkAmount;
    }

    public void setBenchmarkAmount(String benchmarkAmount) {
        this.benchmarkAmount = benchmarkAmount;
    }

    public String getComparativeAmount() {
        return comparativeAmount;
    }

    public void setComparativeAmount(String comparativeAmount) {
        this.comparativeAmount = comparativeAmount;
    }

    public Integer getBenchmarkCheckMethod() {
        return benchmarkCheckMethod;
    }

    /**
     * Integer code for how the benchmark side is reconciled. It is independent of
     * comparativeCheckMethod, so the two sides may use different methods.
     */
    public void setBenchmarkCheckMethod(Integer benchmarkCheckMethod) {
        this.benchmarkCheckMethod = benchmarkCheckMethod;
    }

    public Integer getComparativeCheckMethod() {
        return comparativeCheckMethod;
    }

    public void setComparativeCheckMethod(Integer comparativeCheckMethod) {
        this.comparativeCheckMethod = comparativeCheckMethod;
    }

    public Integer getType() {
        return type;
    }

    /**
     * No check ties type to orderFlagList. For example, type 0 may still carry order flags.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this project's
     * flags. Flags are Strings such as "1" and "2", not Integers.
     */
    public List<String> getOrderFlagList() {
        return orderFlagList;
    }

    public void setOrderFlagList(List<String> orderFlagList) {
        this.orderFlagList = orderFlagList;
    }

    public List<String> getCustomIdList() {
        return customIdList;
    }

    /**
     * Keeps the caller's list reference, so later changes made by the caller show through
     * getCustomIdList.
     */
    public void setCustomIdList(List<String> customIdList) {
        this.customIdList = customIdList;
    }
}
