/*
 * Holds one summary row for a B2B check, tagged with the check project, store-bound scheme,
 * channel, store and comparative period. It carries the previous period's remaining difference,
 * the current ERP and OMS totals, and ERP and OMS amounts for the agreement, unmatched and
 * one-sided groups. It also carries the processed difference and the difference. Setters store
 * values as given and getters return them unchanged, and none of the amounts is added up or
 * checked against another here. Unlike B2bCheckSnapshotPO it holds no order numbers or bill dates,
 * only checkBillMonth.
 */
package com.calvatro.finance.model.po.b2b;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 校对统计数据
 */
public class B2bCheckSnapshotStatisticsPO extends BasePO {
    /**
     * Used only by the overriding getId and setId below, and null until set.
     */
    private Long id;

    /** 校对工程id */
    private Long checkProjectId;
    /** 门店绑定方案ID */
    private Long storeCheckProjectId;
    /** 门店绑定方案名称 */
    private String storeCheckProjectName;
    /** 方案配置名称 */
    private String checkProjectName;
    /** 方案配置类型 */
    private Integer checkProjectType;
    /** 校对（渠道） */
    private String channelCode;
    /**
     * Set independently of channelCode, and nothing here checks that the two agree.
     */
    private String channelName;
    /** 校对（门店ID） */
    private Long storeId;
    /**
     * Kept without a store code, unlike B2bCheckSnapshotPO, and nothing here ties it to storeId.
     */
    private String storeName;
    /** 对比（账期） */
    private Date checkBillMonth;
    /** 上一期尾差金额 */
    private BigDecimal preDifAmount;
    /** 本期ERP单据金额 */
    private BigDecimal currentErpAmount;
    /** 本期OMS订单金额 */
    private BigDecimal currentOmsAmount;
    /** 已协议转采 ERP单据金额 */
    private BigDecimal agreementErpAmount;
    /** 已协议转采 OMS订单金额 */
    private BigDecimal agreementOmsAmount;
    /** 未匹配 ERP单据金额 */
    private BigDecimal notMatchErpAmount;
    /** 未匹配 OMS订单金额 */
    private BigDecimal notMatchOmsAmount;
    /** 单边 ERP单据金额 */
    private BigDecimal aloneErpAmount;
    /** 单边 OMS订单金额 */
    private BigDecimal aloneOmsAmount;
    /** 已处理 差异金额 */
    private BigDecimal processedDifAmount;
    /** 差异金额 */
    private BigDecimal difAmount;
    /** 备注 */
    private String remark;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public Long getCheckProjectId() {
        return checkProjectId;
    }

    public void setCheckProjectId(Long checkProjectId) {
        this.checkProjectId = checkProjectId;
    }

    public Long getStoreCheckProjectId() {
        return storeCheckProjectId;
    }

    public void setStoreCheckProjectId(Long storeCheckProjectId) {
        this.storeCheckProjectId = storeCheckProjectId;
    }

    public String getStoreCheckProjectName() {
        return storeCheckProjectName;
    }

    public void setStoreCheckProjectName(String storeCheckProjectName) {
        this.storeCheckProjectName = storeCheckProjectName;
    }

    public String getCheckProjectName() {
        return checkProjectName;
    }

    public void setCheckProjectName(String checkProjectName) {
        this.checkProjectName = checkProjectName;
    }

    public Integer getCheckProjectType() {
        return checkProjectType;
    }

    public void setCheckProjectType(Integer checkProjectType) {
        this.checkProjectType = checkProjectType;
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

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * The only period field, a full Date kept as set, so two rows for the same month with
     * different day or time parts are not equal as Dates.
     */
    public Date getCheckBillMonth() {
        return checkBillMonth;
    }

    public void setCheckBillMonth(Date checkBillMonth) {
        this.checkBillMonth = checkBillMonth;
    }

    /**
     * Stored as given rather than read from an earlier row, so nothing here carries the previous
     * period's difference forward.
     */
    public BigDecimal getPreDifAmount() {
        return preDifAmount;
    }

    public void setPreDifAmount(BigDecimal preDifAmount) {
        this.preDifAmount = preDifAmount;
    }

    /**
     * The current totals are held apart from the group amounts below. With currentErpAmount 100.00
     * and agreement, unmatched and one-sided ERP amounts of 60.00, 30.00 and 15.00, nothing here
     * notices that the groups add up to 105.00.
     */
    public BigDecimal getCurrentErpAmount() {
        return currentErpAmount;
    }

    public void setCurrentErpAmount(BigDecimal currentErpAmount) {
        this.currentErpAmount = currentErpAmount;
    }

    public BigDecimal getCurrentOmsAmount() {
        return currentOmsAmount;
    }

    public void setCurrentOmsAmount(BigDecimal currentOmsAmount) {
        this.currentOmsAmount = currentOmsAmount;
    }

    public BigDecimal getAgreementErpAmount() {
        return agreementErpAmount;
    }

    public void setAgreementErpAmount(BigDecimal agreementErpAmount) {
        this.agreementErpAmount = agreementErpAmount;
    }

    public BigDecimal getAgreementOmsAmount() {
        return agreementOmsAmount;
    }

    public void setAgreementOmsAmount(BigDecimal agreementOmsAmount) {
        this.agreementOmsAmount = agreementOmsAmount;
    }

    public BigDecimal getNotMatchErpAmount() {
        return notMatchErpAmount;
    }

    public void setNotMatchErpAmount(BigDecimal notMatchErpAmount) {
        this.notMatchErpAmount = notMatchErpAmount;
    }

    public BigDecimal getNotMatchOmsAmount() {
        return notMatchOmsAmount;
    }

    public void setNotMatchOmsAmount(BigDecimal notMatchOmsAmount) {
        this.notMatchOmsAmount = notMatchOmsAmount;
    }

    public BigDecimal getAloneErpAmount() {
        return aloneErpAmount;
    }

    public void setAloneErpAmount(BigDecimal aloneErpAmount) {
        this.aloneErpAmount = aloneErpAmount;
    }

    public BigDecimal getAloneOmsAmount() {
        return aloneOmsAmount;
    }

    public void setAloneOmsAmount(BigDecimal aloneOmsAmount) {
        this.aloneOmsAmount = aloneOmsAmount;
    }

    /**
     * The processed difference is held apart from difAmount, and neither is subtracted from the
     * other here.
     */
    public BigDecimal getProcessedDifAmount() {
        return processedDifAmount;
    }

    public void setProcessedDifAmount(BigDecimal processedDifAmount) {
        this.processedDifAmount = processedDifAmount;
    }

    /**
     * Not computed: setting preDifAmount 5.00 with ERP 100.00 and OMS 95.00 still leaves this null
     * until setDifAmount is called.
     */
    public BigDecimal getDifAmount() {
        return difAmount;
    }

    public void setDifAmount(BigDecimal difAmount) {
        this.difAmount = difAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
