/*
 * Holds one merchant settlement rule as a plain mutable bean: settlement direction and method, the
 * data sources for amounts, cost-sharing ratios and an archive flag. Each field is reached through
 * its own accessor, with no checks or defaults. The coded choices are Integers or Strings whose
 * meanings appear only in the Swagger annotations, and nothing here limits their range or ties one
 * field to another.
 */
package com.calvatro.finance.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "stm_merchant_rulesVO")
public class StmMerchantRulesVO extends BaseVO {

    @ApiModelProperty(value = "结算类型1、付款给商家结算2、向商家收款结算")
    private Integer settlementType;

    @ApiModelProperty(value = "渠道编码")
    private String channelCode;

    /**
     * The annotation documents 1 as full-amount settlement and 2 as net-amount settlement. Any
     * Integer, or null, is accepted.
     */
    @ApiModelProperty(value = "结算方式1、全额结算法2、净额结算法")
    private Integer settlementMethod;

    @ApiModelProperty(value = "结算数据源1、订单金额2、商品原价")
    private Integer settlementSource;

    /**
     * Ratios are whole Integers with no stated scale. Nothing here makes this value and
     * paymentRatio add up to any total.
     */
    @ApiModelProperty(value = "支付通道分摊比例")
    private Integer merchantPaymentFreeRatio;

    /**
     * The notes give a maximum length of 10, which Swagger shows but this class does not enforce.
     */
    @ApiModelProperty(value = "支付通道平台分摊比例", notes = "最大长度：10")
    private Integer paymentRatio;

    @ApiModelProperty(value = "商家id")
    private Long merchantId;

    @ApiModelProperty(value = "平台服务费比例")
    private Integer platformServiceRatio;

    @ApiModelProperty(value = "平台服务费数据源1、订单金额2、商品原价")
    private Integer platformServiceSource;

    /**
     * Unlike platformServiceRatio, this ratio is a String, and replaceOperateRource is a String
     * while the other source codes are Integers. No conversion happens here, so callers comparing
     * them must parse.
     */
    @ApiModelProperty(value = "代运营费比例")
    private String replaceOperateRatio;

    @ApiModelProperty(value = "代运营费计算数据源1、订单金额2、商品原价")
    private String replaceOperateRource;

    /**
     * The annotation documents 0 as active and 1 as archived. Nothing in this class sets or reads
     * the flag.
     */
    @ApiModelProperty(value = "归档标志0、未归档（生效中）1、已经归档（失效）")
    private Integer placeOnFileFlag;

    public Integer getPaymentRatio() {
        return paymentRatio;
    }

    public void setPaymentRatio(Integer paymentRatio) {
        this.paymentRatio = paymentRatio;
    }

    public void setSettlementType(Integer settlementType) {
        this.settlementType = settlementType;
    }

    public Integer getSettlementType() {
        return settlementType;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setSettlementMethod(Integer settlementMethod) {
        this.settlementMethod = settlementMethod;
    }

    public Integer getSettlementMethod() {
        return settlementMethod;
    }

    public void setSettlementSource(Integer settlementSource) {
        this.settlementSource = settlementSource;
    }

    public Integer getSettlementSource() {
        return settlementSource;
    }

    public void setMerchantPaymentFreeRatio(Integer merchantPaymentFreeRatio) {
        this.merchantPaymentFreeRatio = merchantPaymentFreeRatio;
    }

    public Integer getMerchantPaymentFreeRatio() {
        return merchantPaymentFreeRatio;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setPlatformServiceRatio(Integer platformServiceRatio) {
        this.platformServiceRatio = platformServiceRatio;
    }

    public Integer getPlatformServiceRatio() {
        return platformServiceRatio;
    }

    public void setPlatformServiceSource(Integer platformServiceSource) {
        this.platformServiceSource = platformServiceSource;
    }

    public Integer getPlatformServiceSource() {
        return platformServiceSource;
    }

    public void setReplaceOperateRatio(String replaceOperateRatio) {
        this.replaceOperateRatio = replaceOperateRatio;
    }

    public String getReplaceOperateRatio() {
        return replaceOperateRatio;
    }

    public void setReplaceOperateRource(String replaceOperateRource) {
        this.replaceOperateRource = replaceOperateRource;
    }

    public String getReplaceOperateRource() {
        return replaceOperateRource;
    }

    public void setPlaceOnFileFlag(Integer placeOnFileFlag) {
        this.placeOnFileFlag = placeOnFileFlag;
    }

    public Integer getPlaceOnFileFlag() {
        return placeOnFileFlag;
    }

}
