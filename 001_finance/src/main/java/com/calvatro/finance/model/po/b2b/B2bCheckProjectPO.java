/*
 * Holds one B2B check project configuration: its name, check mode, channel, status and project
 * type, and the time of the last check. It also holds a benchmark side and a comparative side,
 * each with its own data source code, primary key setting, amount setting, check method and
 * display name. Each setter stores its argument as given and each getter returns it unchanged,
 * with no validation, defaults or derived values, so every field is null until set. getId and
 * setId override BasePO and work on the id field declared here.
 */
package com.calvatro.finance.model.po.b2b;

import com.calvatro.project.support.base.model.BasePO;

import java.util.Date;

/**
 * B2b校对工程 - 方案配置
 */
public class B2bCheckProjectPO extends BasePO {

    /**
     * Read and written only by the overriding getId and setId below, so it is null until setId is
     * called.
     */
    private Long id;
    /** 校对工程名称 */
    private String projectName;
    /** 校对模式 */
    private Integer checkModel;
    /** 渠道code */
    private String channelCode;
    /** 渠道名称 */
    private String channelName;
    /** 状态 */
    private Integer status;
    /** 标杆数据 */
    private Integer benchmarkData;
    /** 对比数据 */
    private Integer comparativeData;
    /** 标杆数据主键ID */
    private String benchmarkPrimaryKey;
    /** 对比数据主键ID */
    private String comparativePrimaryKey;
    /** 标杆数据金额 */
    private String benchmarkAmount;
    /** 对比数据金额 */
    private String comparativeAmount;
    /** 标杆数据计算方式 */
    private Integer benchmarkCheckMethod;
    /** 对比数据计算方式 */
    private Integer comparativeCheckMethod;
    /** 项目类型 */
    private Integer projectType;
    /** 最后一次校对时间 */
    private Date lastCheckTime;
    /** 备注 */
    private String remark;

    /** 标杆方 */
    private String benchmarkDataName;
    /** 对比方 */
    private String comparativeDataName;

    /**
     * Returns this class's own id field and does not call the BasePO version.
     */
    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * The mode is an Integer, so an unset value comes back as null, and unboxing it into an int
     * throws NullPointerException.
     */
    public Integer getCheckModel() {
        return checkModel;
    }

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

    /**
     * Returns the benchmark data code. Its display name in benchmarkDataName is a separate field
     * that nothing here keeps in step with it, so changing one leaves the other as it was.
     */
    public Integer getBenchmarkData() {
        return benchmarkData;
    }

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
     * The amount setting is a String, unlike the BigDecimal amounts in the snapshot classes, and
     * nothing in this class parses or checks its content.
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

    /**
     * The benchmark and comparative sides each carry their own check method, and nothing here
     * requires them to match or both to be set.
     */
    public Integer getBenchmarkCheckMethod() {
        return benchmarkCheckMethod;
    }

    public void setBenchmarkCheckMethod(Integer benchmarkCheckMethod) {
        this.benchmarkCheckMethod = benchmarkCheckMethod;
    }

    public Integer getComparativeCheckMethod() {
        return comparativeCheckMethod;
    }

    public void setComparativeCheckMethod(Integer comparativeCheckMethod) {
        this.comparativeCheckMethod = comparativeCheckMethod;
    }

    public Integer getProjectType() {
        return projectType;
    }

    public void setProjectType(Integer projectType) {
        this.projectType = projectType;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that changes it also changes
     * this project's last check time.
     */
    public Date getLastCheckTime() {
        return lastCheckTime;
    }

    /**
     * Keeps the caller's Date reference as is, so later changes the caller makes to that Date show
     * through getLastCheckTime.
     */
    public void setLastCheckTime(Date lastCheckTime) {
        this.lastCheckTime = lastCheckTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBenchmarkDataName() {
        return benchmarkDataName;
    }

    public void setBenchmarkDataName(String benchmarkDataName) {
        this.benchmarkDataName = benchmarkDataName;
    }

    public String getComparativeDataName() {
        return comparativeDataName;
    }

    public void setComparativeDataName(String comparativeDataName) {
        this.comparativeDataName = comparativeDataName;
    }
}
