/*
 * Holds one merchant's cost-price accounting setting, tied to the merchant by id, code and name,
 * as a plain mutable bean over BasePO's shared fields. Every field is a wrapper type or String, so
 * an unset value reads as null, and no accessor checks or converts what it receives.
 */
package com.calvatro.finance.model.po.fin.cost;

import com.calvatro.project.support.base.model.BasePO;

/**
 * 商家成本价计费配置
 */
public class FinMerchantCostAccountingConfigPO extends BasePO {
    /**
     * 商家id
     */
    private Long merchantId;
    /**
     * 商家编码
     */
    private String merchantCode;
    /**
     * 商家名称
     */
    private String merchantName;
    /**
     * 成本价计费方式
     */
    private Integer costAccountingMethod;

    private String remark;

    private Integer versionNo;

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    /**
     * The accounting method is stored as a raw Integer code and is not checked against any set of
     * allowed values, so any number or null is accepted.
     */
    public void setCostAccountingMethod(Integer costAccountingMethod) {
        this.costAccountingMethod = costAccountingMethod;
    }

    public Integer getCostAccountingMethod() {
        return costAccountingMethod;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public Integer getVersionNo() {
        return versionNo;
    }
}
