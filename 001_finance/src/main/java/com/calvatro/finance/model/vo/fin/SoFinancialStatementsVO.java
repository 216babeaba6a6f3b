/*
 * Holds one row of a sales-order financial statement, plus the filters used to ask for such rows:
 * an order-creation time window and paging values. Every field is a nullable wrapper or reference
 * with a plain getter and setter, so unset values stay null and nothing is checked or derived. The
 * freight, coupon and order totals are stored exactly as given. No method adds up their parts or
 * keeps them consistent with one another, so whoever fills the object owns that arithmetic.
 */
package com.calvatro.finance.model.vo.fin;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Implementing Serializable lets instances go through Java serialization, and every field type
 * used here (Long, Date, String, Integer, BigDecimal) is itself serializable.
 */
public class SoFinancialStatementsVO implements Serializable{

    /**
     * The wrapper type lets an unset row carry null rather than a misleading zero, so callers must
     * null-check before unboxing.
     */
    private Long id;

    /**
     * 下单日期
     */
    private Date orderCreateTime;

    /**
     * 收货时间日期
     */
    private Date orderCompleteDate;

    /**
     * 支付单号
     */
    private String paymentNo;
    /**
     * 销售单号
     */
    private String orderCode;

    /**
     * 订单状态
     */
    private Integer orderStatus;

    /**
     * 售后状态
     */
    private Integer returnStatus;
    /**
     * 来源系统
     */
    private String sysSource;
    /**
     * 退货退款金额
     */
    private BigDecimal actualReturnAmount;

    /**
     * 申请售后退款金额
     */
    private BigDecimal applyReturnAmount;

    /**
     * 贩卖机名称
     */
    private String orgName;
    /**
     * 实收运费
     */
    private BigDecimal discountDeliveryFee;
    /**
     * 原始运费
     */
    private BigDecimal originalDeliveryFee;

    /**
     * 运费优惠
     */
    private BigDecimal platformFreightReducedAmount;

    /**
     * 运费优惠合计
     */
    private BigDecimal sumFreightReducedAmount;

    /**
     * 实际支付运费
     */
    private BigDecimal applyPayFreightAmount;

    /**
     * 商品金额
     */
    private BigDecimal productAmount;

    /**
     * 平台分摊优惠券
     */
    private BigDecimal platformAmountShareCoupon;

    /**
     * 商家分摊优惠券
     */
    private BigDecimal sellerAmountShareCoupon;

    /**
     * 优惠券汇总
     */
    private BigDecimal sumAmountShareCoupon;

    /**
     * 商品优惠合计
     */
    private BigDecimal sumProductAmount;

    /**
     * 订单金额合计
     */
    private BigDecimal sumOrderAmount;

    /**
     * 平台服务费
     */
    private BigDecimal serviceFee;

    /**
     * 实际支付
     */
    private BigDecimal amount;

    /**
     * 平台商品优惠
     */
    private BigDecimal platformGoodsReducedAmount;

    /**
     * 应结算金额
     */
    private BigDecimal applyAmountReceivable;

    /**
     * 开始下单时间
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date startOrderCreateTime;

    /**
     * 结束下单时间
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date endOrderCreateTime;

    /**
     * 第几页
     */
    private Integer currentPage;

    /**
     * 每页条数
     */
    private Integer itemsPerPage;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public Date getOrderCompleteDate() {
        return orderCompleteDate;
    }

    public void setOrderCompleteDate(Date orderCompleteDate) {
        this.orderCompleteDate = orderCompleteDate;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(Integer returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    /**
     * The actual and applied return amounts are kept as two independent values, and nothing here
     * requires the actual amount to be at or below the applied one.
     */
    public BigDecimal getActualReturnAmount() {
        return actualReturnAmount;
    }

    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        this.actualReturnAmount = actualReturnAmount;
    }

    public BigDecimal getApplyReturnAmount() {
        return applyReturnAmount;
    }

    public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
        this.applyReturnAmount = applyReturnAmount;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * The delivery-fee setters are independent of each other. For example, setting
     * originalDeliveryFee to 12.00 and discountDeliveryFee to 8.00 does not fill any
     * freight-reduction field with 4.00.
     */
    public BigDecimal getDiscountDeliveryFee() {
        return discountDeliveryFee;
    }

    public void setDiscountDeliveryFee(BigDecimal discountDeliveryFee) {
        this.discountDeliveryFee = discountDeliveryFee;
    }

    public BigDecimal getOriginalDeliveryFee() {
        return originalDeliveryFee;
    }

    public void setOriginalDeliveryFee(BigDecimal originalDeliveryFee) {
        this.originalDeliveryFee = originalDeliveryFee;
    }

    public BigDecimal getPlatformFreightReducedAmount() {
        return platformFreightReducedAmount;
    }

    public void setPlatformFreightReducedAmount(BigDecimal platformFreightReducedAmount) {
        this.platformFreightReducedAmount = platformFreightReducedAmount;
    }

    /**
     * sumFreightReducedAmount is never recomputed from platformFreightReducedAmount. Setting the
     * platform reduction to 5.00 leaves this total null until its own setter is called.
     */
    public BigDecimal getSumFreightReducedAmount() {
        return sumFreightReducedAmount;
    }

    public void setSumFreightReducedAmount(BigDecimal sumFreightReducedAmount) {
        this.sumFreightReducedAmount = sumFreightReducedAmount;
    }

    public BigDecimal getApplyPayFreightAmount() {
        return applyPayFreightAmount;
    }

    public void setApplyPayFreightAmount(BigDecimal applyPayFreightAmount) {
        this.applyPayFreightAmount = applyPayFreightAmount;
    }

    public BigDecimal getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(BigDecimal productAmount) {
        this.productAmount = productAmount;
    }

    public BigDecimal getPlatformAmountShareCoupon() {
        return platformAmountShareCoupon;
    }

    public void setPlatformAmountShareCoupon(BigDecimal platformAmountShareCoupon) {
        this.platformAmountShareCoupon = platformAmountShareCoupon;
    }

    public BigDecimal getSellerAmountShareCoupon() {
        return sellerAmountShareCoupon;
    }

    public void setSellerAmountShareCoupon(BigDecimal sellerAmountShareCoupon) {
        this.sellerAmountShareCoupon = sellerAmountShareCoupon;
    }

    /**
     * sumAmountShareCoupon is not derived from the platform and seller shares. With shares of 3.00
     * and 2.00 it stays null, not 5.00, unless the caller sets it.
     */
    public BigDecimal getSumAmountShareCoupon() {
        return sumAmountShareCoupon;
    }

    public void setSumAmountShareCoupon(BigDecimal sumAmountShareCoupon) {
        this.sumAmountShareCoupon = sumAmountShareCoupon;
    }

    public BigDecimal getSumProductAmount() {
        return sumProductAmount;
    }

    public void setSumProductAmount(BigDecimal sumProductAmount) {
        this.sumProductAmount = sumProductAmount;
    }

    /**
     * The order total is whatever the caller stored. No check ties it to productAmount, the coupon
     * shares or the freight values.
     */
    public BigDecimal getSumOrderAmount() {
        return sumOrderAmount;
    }

    public void setSumOrderAmount(BigDecimal sumOrderAmount) {
        this.sumOrderAmount = sumOrderAmount;
    }

    public BigDecimal getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(BigDecimal serviceFee) {
        this.serviceFee = serviceFee;
    }

    /**
     * BigDecimal keeps its scale, so 10.0 and 10.00 are unequal under equals even though compareTo
     * reports them equal. Compare money with compareTo.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getPlatformGoodsReducedAmount() {
        return platformGoodsReducedAmount;
    }

    public void setPlatformGoodsReducedAmount(BigDecimal platformGoodsReducedAmount) {
        this.platformGoodsReducedAmount = platformGoodsReducedAmount;
    }

    public BigDecimal getApplyAmountReceivable() {
        return applyAmountReceivable;
    }

    public void setApplyAmountReceivable(BigDecimal applyAmountReceivable) {
        this.applyAmountReceivable = applyAmountReceivable;
    }

    /**
     * Because of the annotation, a JSON value in the form yyyy-MM-dd HH:mm:ss is read and written
     * in GMT+8 whatever the server's time zone, while the Date itself holds an instant.
     */
    public Date getStartOrderCreateTime() {
        return startOrderCreateTime;
    }

    /**
     * The start and end bounds are not checked against each other. Either may be null, and a start
     * later than the end is stored unchanged.
     */
    public void setStartOrderCreateTime(Date startOrderCreateTime) {
        this.startOrderCreateTime = startOrderCreateTime;
    }

    public Date getEndOrderCreateTime() {
        return endOrderCreateTime;
    }

    public void setEndOrderCreateTime(Date endOrderCreateTime) {
        this.endOrderCreateTime = endOrderCreateTime;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    /**
     * currentPage is accepted as given, including null, zero or negative values. Nothing here
     * clamps it or fixes whether counting starts at zero or one.
     */
    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    /**
     * itemsPerPage is stored unchecked, so a null or zero page size reaches whatever code reads
     * it.
     */
    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }
}
