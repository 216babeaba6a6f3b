/*
 * Carries one payment or refund flow record for an order. It holds an id and the order, channel,
 * amount, currency, remitter and receipt values, each read and written through a plain
 * getter/setter pair with no logic of its own. The @Size limits on the string fields only take
 * effect when a Bean Validation validator is run on the object. The Swagger annotations only
 * describe the fields in generated API docs. An extra int row field sits outside the record's
 * columns and is kept with them when the object is handled as a sheet row.
 */
package com.calvatro.finance.model.dto.fin;

import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.data.model.ISheetRow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Size;

/**
 * The ApiModel name is only the label shown in generated API docs; it has no effect on
 * serialization or validation.
 */
@ApiModel("so_orderpay_fllowDTO")
public class SoOrderpayFllowDTO implements IEntity, IBaseId<Long>,ISheetRow {

    @ApiModelProperty
    private Long id;

    @Size(min = 0, max = 20, message = "订单编号输入不正确")
    @ApiModelProperty(value = "订单编号", notes = "最大长度：20")
    private String orderCode;

    /**
     * The maximum length of 10 in notes is documentation only: nothing checks this Integer, which
     * the annotation ties to a dictionary of gateway codes.
     */
    @ApiModelProperty(value = "支付渠道，字典ORDER_PAYMENT_GATEWAY_DSC", notes = "最大长度：10")
    private Integer paymentChannel;

    @Size(min = 0, max = 64, message = "支付流水号输入不正确")
    @ApiModelProperty(value = "支付流水号", notes = "最大长度：64")
    private String paymentNo;

    /**
     * No scale or sign is enforced on the BigDecimal amounts; the 18 in notes only documents the
     * column width.
     */
    @ApiModelProperty(value = "金额", notes = "最大长度：18")
    private BigDecimal amount;

    @ApiModelProperty(value = "支付优惠金额", notes = "最大长度：18")
    private BigDecimal promotionAmount;

    @ApiModelProperty(value = "分批付id", notes = "最大长度：19")
    private Long installmentId;

    /**
     * Per its annotation, 1 means payment and 2 means refund; the class accepts any other Integer
     * or null as well.
     */
    @ApiModelProperty(value = "类型:1支付，2退款", notes = "最大长度：10")
    private Integer type;

    @Size(min = 0, max = 64, message = "扩展字段用户支持系统容错性日志输入不正确")
    @ApiModelProperty(value = "扩展字段用户支持系统容错性日志", notes = "最大长度：64")
    private String fllowRemark;

    /**
     * Per its annotation, 0 marks a normal flow and 1 an error flow; as with type, no value is
     * rejected here.
     */
    @ApiModelProperty(value = "消费流水类型(0正常流水，1错误流水)", notes = "最大长度：10")
    private Integer fllowType;

    @Size(min = 0, max = 10, message = "币种编码输入不正确")
    @ApiModelProperty(value = "币种编码", notes = "最大长度：10")
    private String currencyCode;

    @Size(min = 0, max = 50, message = "汇款人姓名输入不正确")
    @ApiModelProperty(value = "汇款人姓名", notes = "最大长度：50")
    private String remitName;

    @Size(min = 0, max = 1000, message = "备注输入不正确")
    @ApiModelProperty(value = "备注", notes = "最大长度：1000")
    private String remark;

    @Size(min = 0, max = 50, message = "收款帐号输入不正确")
    @ApiModelProperty(value = "收款帐号", notes = "最大长度：50")
    private String collectionAccount;

    @Size(min = 0, max = 150, message = "汇款凭证截图路径输入不正确")
    @ApiModelProperty(value = "汇款凭证截图路径", notes = "最大长度：150")
    private String photoPath;

    /**
     * Unlike most string fields, this Date has no validation constraint; the 26 in notes is
     * documentation only.
     */
    @ApiModelProperty(value = "汇款日期", notes = "最大长度：26")
    private Date payTime;

    @ApiModelProperty(value = "礼金卡ID", notes = "最大长度：19")
    private Long accountId;

    @ApiModelProperty(value = "支付来源：0默认1亲密付", notes = "最大长度：10")
    private Integer orderPaymentSource;

    @Size(min = 0, max = 64, message = "外部支付流水号输入不正确")
    @ApiModelProperty(value = "外部支付流水号", notes = "最大长度：64")
    private String outPaymentNo;

    /**
     * Per its annotation, this holds a value only when paymentChannel is 1002, and it then counts
     * the points used rather than money. The class does not enforce that link, so the two setters
     * can be called in any order or with any values.
     */
    @ApiModelProperty(value = "支付渠道即payment_channel为1002(积分支付)时，该字段有值，代表积分使用的数量", notes = "最大长度：18")
    private BigDecimal originalAmount;

    /**
     * Primitive int, so it reads 0 until setRow is called. It has no Swagger or validation
     * annotation, unlike the record fields above.
     */
    private int row;

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public Long getId() {
        return this.id;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return this.orderCode;
    }

    public void setPaymentChannel(Integer paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public Integer getPaymentChannel() {
        return this.paymentChannel;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public String getPaymentNo() {
        return this.paymentNo;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getAmount() {
        return this.amount;
    }

    public void setPromotionAmount(BigDecimal promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public BigDecimal getPromotionAmount() {
        return this.promotionAmount;
    }

    public void setInstallmentId(Long installmentId) {
        this.installmentId = installmentId;
    }

    public Long getInstallmentId() {
        return this.installmentId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return this.type;
    }

    public void setFllowRemark(String fllowRemark) {
        this.fllowRemark = fllowRemark;
    }

    public String getFllowRemark() {
        return this.fllowRemark;
    }

    public void setFllowType(Integer fllowType) {
        this.fllowType = fllowType;
    }

    public Integer getFllowType() {
        return this.fllowType;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencyCode() {
        return this.currencyCode;
    }

    public void setRemitName(String remitName) {
        this.remitName = remitName;
    }

    public String getRemitName() {
        return this.remitName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setCollectionAccount(String collectionAccount) {
        this.collectionAccount = collectionAccount;
    }

    public String getCollectionAccount() {
        return this.collectionAccount;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return this.photoPath;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public Date getPayTime() {
        return this.payTime;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Long getAccountId() {
        return this.accountId;
    }

    public void setOrderPaymentSource(Integer orderPaymentSource) {
        this.orderPaymentSource = orderPaymentSource;
    }

    public Integer getOrderPaymentSource() {
        return this.orderPaymentSource;
    }

    public void setOutPaymentNo(String outPaymentNo) {
        this.outPaymentNo = outPaymentNo;
    }

    public String getOutPaymentNo() {
        return this.outPaymentNo;
    }

    public void setOriginalAmount(BigDecimal originalAmount) {
        this.originalAmount = originalAmount;
    }

    public BigDecimal getOriginalAmount() {
        return this.originalAmount;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

}
