/*
 * Describes one payment or refund flow record of an order, used for API exchange, with Swagger
 * annotations documenting each field. It extends BaseVO and adds only plain accessors, with no
 * validation or derived values. The integer fields hold raw codes as given, and nothing in the
 * class ties originalAmount to paymentChannel or nets amount against promotionAmount.
 */
package com.calvatro.finance.model.vo.fin;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The Swagger annotations only shape the generated API documentation. They do not affect JSON
 * binding or validate any value.
 */
@ApiModel("so_orderpay_fllowVO")
public class SoOrderpayFllowVO extends BaseVO {

    @ApiModelProperty("订单编号")
    private String orderCode;
    /**
     * paymentChannel is a raw Integer. A code missing from the named dictionary is stored and
     * returned unchanged.
     */
    @ApiModelProperty("支付渠道，字典ORDER_PAYMENT_GATEWAY_DSC")
    private Integer paymentChannel;
    @ApiModelProperty("支付流水号")
    private String paymentNo;
    /**
     * amount and promotionAmount are kept apart. For example, amount 100.00 with promotionAmount
     * 10.00 is still reported as 100.00, with no netting.
     */
    @ApiModelProperty("金额")
    private BigDecimal amount;
    @ApiModelProperty("支付优惠金额")
    private BigDecimal promotionAmount;
    @ApiModelProperty("分批付id")
    private Long installmentId;
    /**
     * type accepts any Integer, so values other than the two the annotation names pass through
     * unchecked, as does null.
     */
    @ApiModelProperty("类型:1支付，2退款")
    private Integer type;
    @ApiModelProperty("扩展字段用户支持系统容错性日志")
    private String fllowRemark;
    @ApiModelProperty("消费流水类型(0正常流水，1错误流水)")
    private Integer fllowType;
    @ApiModelProperty("币种编码")
    private String currencyCode;
    @ApiModelProperty("汇款人姓名")
    private String remitName;
    @ApiModelProperty("备注")
    private String remark;
    @ApiModelProperty("收款帐号")
    private String collectionAccount;
    @ApiModelProperty("汇款凭证截图路径")
    private String photoPath;
    @ApiModelProperty("汇款日期")
    private Date payTime;
    @ApiModelProperty("礼金卡ID")
    private Long accountId;
    @ApiModelProperty("支付来源：0默认1亲密付")
    private Integer orderPaymentSource;
    @ApiModelProperty("外部支付流水号")
    private String outPaymentNo;
    /**
     * Setting paymentChannel neither fills nor clears originalAmount. The caller must keep the two
     * in step when recording point payments.
     */
    @ApiModelProperty("支付渠道即payment_channel为1002(积分支付)时，该字段有值，代表积分使用的数量")
    private BigDecimal originalAmount;

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setPaymentChannel(Integer paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public Integer getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setPromotionAmount(BigDecimal promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public BigDecimal getPromotionAmount() {
        return promotionAmount;
    }

    public void setInstallmentId(Long installmentId) {
        this.installmentId = installmentId;
    }

    public Long getInstallmentId() {
        return installmentId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }

    public void setFllowRemark(String fllowRemark) {
        this.fllowRemark = fllowRemark;
    }

    public String getFllowRemark() {
        return fllowRemark;
    }

    public void setFllowType(Integer fllowType) {
        this.fllowType = fllowType;
    }

    public Integer getFllowType() {
        return fllowType;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setRemitName(String remitName) {
        this.remitName = remitName;
    }

    public String getRemitName() {
        return remitName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setCollectionAccount(String collectionAccount) {
        this.collectionAccount = collectionAccount;
    }

    public String getCollectionAccount() {
        return collectionAccount;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setOrderPaymentSource(Integer orderPaymentSource) {
        this.orderPaymentSource = orderPaymentSource;
    }

    public Integer getOrderPaymentSource() {
        return orderPaymentSource;
    }

    public void setOutPaymentNo(String outPaymentNo) {
        this.outPaymentNo = outPaymentNo;
    }

    public String getOutPaymentNo() {
        return outPaymentNo;
    }

    /**
     * The setter keeps the caller's BigDecimal instance. Because BigDecimal is immutable, later
     * arithmetic by the caller cannot change the stored value.
     */
    public void setOriginalAmount(BigDecimal originalAmount) {
        this.originalAmount = originalAmount;
    }

    public BigDecimal getOriginalAmount() {
        return originalAmount;
    }
}
