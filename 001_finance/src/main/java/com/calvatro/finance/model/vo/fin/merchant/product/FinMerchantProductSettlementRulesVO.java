/*
 * Holds one product settlement rule: the merchant and product it applies to, the year, a target
 * sales volume, cost and settlement prices, and the settlement ratios for before and after that
 * target is reached. Values are only stored and returned; nothing here compares sales with
 * targetNum or applies either ratio.
 */
package com.calvatro.finance.model.vo.fin.merchant.product;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

@ApiModel("商品结算配置规则VO")
public class FinMerchantProductSettlementRulesVO implements IEntity {

    @ApiModelProperty("ID")
    private Long id;

    @ApiModelProperty("商品标品id")
    private String productCode;

    @ApiModelProperty("商家编码")
    private String merchantCode;

    /**
     * Nullable Integer; this class does not check that the year, product and merchant are all set
     * before the rule is used.
     */
    @ApiModelProperty("结算年份")
    private Integer settlementYear;

    @ApiModelProperty("目标销量")
    private Long targetNum;

    @ApiModelProperty("销售成本价")
    private BigDecimal costPrice;

    @ApiModelProperty("结算标品价")
    private BigDecimal settlementPrice;

    /**
     * BigDecimal with no fixed scale. Nothing here fixes whether a ratio is held as a fraction or
     * as a percentage, so every caller that applies beforeRatio or afterRatio must use the same
     * form.
     */
    @ApiModelProperty("任务达成前结算占比")
    private BigDecimal beforeRatio;

    @ApiModelProperty("任务达成后结算占比")
    private BigDecimal afterRatio;

    @ApiModelProperty("备注")
    private String remark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    /**
     * Shares its name and description with the settlementPrice field on
     * FinMerchantProductSettlementItemVO; the setter stores the value exactly as given.
     */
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
