/*
 * Stores a settlement date rule for reconciliation statements, owned either by the platform or by
 * a merchant. The rule type selects how settlement dates fall, reconciliateRulePeriod gives the
 * cycle, and reconciliateDetail keeps the finer rule as free text. The class parses none of this
 * and only carries the values. Unlike the audit and rebate records, it declares no id field of its
 * own.
 */
package com.calvatro.finance.model.po.common.rule;

import com.calvatro.finance.model.po.FinanceBasePo;

import java.io.Serializable;

public class ComSettleDateRulePO extends FinanceBasePo implements Serializable {

	/**
     * 对账单规则 id
     */
    private Long reconciliateRuleId;

    /**
     * 结算类型(1固定日期2自然周3半自然月)
     */
    private Integer reconciliateRuleType;

    /**
     * 对账周期
     */
    private Integer reconciliateRulePeriod;

    /**
     * 结算详细规则
     */
    private String reconciliateDetail;

    /**
     * 商家id
     */
    private Long merchantId;

    /**
     * 商家名称
     */
    private String merchantName;

    /**
     * 1 平台 2 商家
     * 
     */
    private Integer isPlatform;

    public Long getReconciliateRuleId() {
        return this.reconciliateRuleId;
    }

    public void setReconciliateRuleId(Long reconciliateRuleId) {
        this.reconciliateRuleId = reconciliateRuleId;
    }

    public Integer getReconciliateRuleType() {
        return this.reconciliateRuleType;
    }

    public void setReconciliateRuleType(Integer reconciliateRuleType) {
        this.reconciliateRuleType = reconciliateRuleType;
    }

    public Integer getReconciliateRulePeriod() {
        return this.reconciliateRulePeriod;
    }

    /**
     * The period is stored exactly as given; how it combines with the rule type is decided by
     * whatever code reads this record.
     */
    public void setReconciliateRulePeriod(Integer reconciliateRulePeriod) {
        this.reconciliateRulePeriod = reconciliateRulePeriod;
    }

    public String getReconciliateDetail() {
        return this.reconciliateDetail;
    }

    public void setReconciliateDetail(String reconciliateDetail) {
        this.reconciliateDetail = reconciliateDetail;
    }

    public Long getMerchantId() {
        return this.merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return this.merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * Only 1 (platform) and 2 (merchant) are documented for this flag. The setter accepts any
     * Integer, including null, without checking it.
     */
    public Integer getIsPlatform() {
        return this.isPlatform;
    }

    public void setIsPlatform(Integer isPlatform) {
        this.isPlatform = isPlatform;
    }

    /* 默认 序列化ID */
    private static final long serialVersionUID = 1L;

}
