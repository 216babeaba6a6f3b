/*
 * Carries one reconciliation project to the client as a plain bean. It holds the project's name,
 * mode and review status, plus two matching sets of settings (data source, key, amount and fetch
 * strategy) for a benchmark side and a comparative side. Jackson serializes it and, through
 * @JsonFormat, renders the three Date fields as formatted strings in GMT+8 rather than as epoch
 * numbers. It extends BaseVO and overrides getCreateTime so that the reported creation time is
 * this class's own field.
 */
package com.calvatro.finance.model.vo.b2b;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.support.base.model.BaseVO;

import java.util.Date;

public class B2bCheckProjectVO extends BaseVO {
    private Long id;

    /**
     * 对账项目名称
     */
    private String projectName;

    /**
     * 对账模式
     */
    private Integer checkModel;

    /**
     * 审核状态
     */
    private Integer status;

    /**
     * 基准数据
     */
    private Integer benchmarkData;
    /**
     * This display label is kept beside the integer code above. Nothing here derives one from the
     * other, so a caller that changes benchmarkData must also set this label.
     */
    private String benchmarkDataName;

    /**
     * 对比数据
     */
    private Integer comparativeData;
    /**
     * The comparative side uses the same pairing: the code and its label are set independently.
     */
    private String comparativeDataName;

    /**
     * 数据维度
     */
    private String benchmarkPrimaryKey;
    /**
     * This is the key used to match rows on the comparative side. It is held apart from
     * benchmarkPrimaryKey, so the two sides may name different keys.
     */
    private String comparativePrimaryKey;

    /**
     * 金额维度
     */
    private String benchmarkAmount;
    /**
     * This is the amount field name for the comparative side. Both amount settings are strings,
     * not numbers.
     */
    private String comparativeAmount;

    /**
     * 取数策略类型
     */
    private Integer benchmarkCheckMethod;
    /**
     * This is the fetch-strategy code for the comparative side. Like its benchmark twin it is an
     * Integer, so it may be null when unset.
     */
    private Integer comparativeCheckMethod;


    /**
     * 项目类别
     */
    private Integer projectType;

    /**
     * 最近核对时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date lastCheckTime;

    /**
     * 备注
     */
    private String remark;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

    /**
     * 更新时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Integer getCheckModel() {
        return checkModel;
    }

    public void setCheckModel(Integer checkModel) {
        this.checkModel = checkModel;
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

    public Date getLastCheckTime() {
        return lastCheckTime;
    }

    public void setLastCheckTime(Date lastCheckTime) {
        this.lastCheckTime = lastCheckTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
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

    /**
     * Overrides BaseVO's getter to return the field declared here. A creation time set through
     * setCreateTime below is therefore what callers and Jackson see.
     */
    @Override
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
