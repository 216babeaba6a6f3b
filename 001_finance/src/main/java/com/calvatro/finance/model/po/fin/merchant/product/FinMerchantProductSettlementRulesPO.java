/*
 * Stores one settlement rule that ties a product code and a merchant code to a settlement year, a
 * sales target, a cost price, a settlement price and two settlement ratios, plus a free-text
 * remark. It only holds values: each getter returns its field and each setter overwrites it, with
 * no checks, defaults or derived fields, and the id goes through the inherited BasePO accessors.
 */
package com.calvatro.finance.model.po.fin.merchant.product;

import com.calvatro.project.support.base.model.BasePO;
import com.calvatro.project.support.base.model.BeforePolicy;
import com.calvatro.project.support.db.SeqIdInsertPolicy;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * The annotation names SeqIdInsertPolicy as the idInsertPolicy for this class; the class itself
 * never generates an id.
 */
@BeforePolicy(idInsertPolicy = SeqIdInsertPolicy.class)
public class FinMerchantProductSettlementRulesPO extends BasePO {

    @ApiModelProperty("商品标品id")
    private String productCode;

    @ApiModelProperty("商家编码")
    private String merchantCode;

    /**
     * Boxed Integer, so a rule made with the no-argument constructor has no year until
     * setSettlementYear runs.
     */
    @ApiModelProperty("结算年份")
    private Integer settlementYear;

    /**
     * Only stored here; nothing in this class compares it with sales, so deciding whether the
     * target is met, and which ratio then applies, falls to the code that reads the rule.
     */
    @ApiModelProperty("目标销量")
    private Long targetNum;

    @ApiModelProperty("销售成本价")
    private BigDecimal costPrice;

    @ApiModelProperty("结算标品价")
    private BigDecimal settlementPrice;

    /**
     * Both ratios are stored exactly as passed, with no range check and no rule tying beforeRatio
     * to afterRatio.
     */
    @ApiModelProperty("任务达成前结算占比")
    private BigDecimal beforeRatio;

    @ApiModelProperty("任务达成后结算占比")
    private BigDecimal afterRatio;

    @ApiModelProperty("备注")
    private String remark;

    /**
     * Sets every field except remark, which stays null; the id goes through the inherited setId,
     * not through a field of this class.
     */
    public FinMerchantProductSettlementRulesPO(Long id, String productCode, String merchantCode, Integer settlementYear, Long targetNum, BigDecimal costPrice, BigDecimal settlementPrice, BigDecimal beforeRatio, BigDecimal afterRatio) {
        this.setId(id);
        this.productCode = productCode;
        this.merchantCode = merchantCode;
        this.settlementYear = settlementYear;
        this.targetNum = targetNum;
        this.costPrice = costPrice;
        this.settlementPrice = settlementPrice;
        this.beforeRatio = beforeRatio;
        this.afterRatio = afterRatio;
    }

    /**
     * Leaves this class's fields null, for callers or mappers that fill them through setters.
     */
    public FinMerchantProductSettlementRulesPO() { }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public Integer getSettlementYear() {
        return settlementYear;
    }

    public void setSettlementYear(Integer settlementYear) {
        this.settlementYear = settlementYear;
    }

    public Long getTargetNum() {
        return targetNum;
    }

    public void setTargetNum(Long targetNum) {
        this.targetNum = targetNum;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public BigDecimal getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(BigDecimal settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    public BigDecimal getBeforeRatio() {
        return beforeRatio;
    }

    public void setBeforeRatio(BigDecimal beforeRatio) {
        this.beforeRatio = beforeRatio;
    }

    public BigDecimal getAfterRatio() {
        return afterRatio;
    }

    public void setAfterRatio(BigDecimal afterRatio) {
        this.afterRatio = afterRatio;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
