/*
 * Holds a point-in-time copy of a merchant reconciliation entry, with the same order, merchant,
 * channel, amount, status, discount and insurance fields as MerchantCheckPoolPO. On top of those
 * it records checkPoolId and snapshotTime, names its flow code statisticsNo instead of poolCode,
 * and has no checkCode. Every accessor is a plain get or set with no validation or derived value,
 * so a snapshot holds only what its creator copies in, and setting a pool field later does not
 * change it. Its id comes from BasePO.
 */
package com.calvatro.finance.model.po.merchant;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;
import java.util.Date;

public class MerchantCheckPoolSnapshotPO extends BasePO {

    /**
     * A bare Long, not an object reference, so nothing in this class checks that the id exists or
     * stops several snapshots from holding the same value.
     */
    private Long checkPoolId;
    //自定义对账流水编码
    private String statisticsNo;
    //实际支付账单id
    private String actualPayBillIds;
    //应收账单id
    private String receivableBillIds;
    //订单业务类型 1 B2B订单
    private Integer orderBusinessType;
    /**
     * 快照类型：1 计算快照  2 存储快照
     */
    private Integer snapshotType;
    /**
     * 快照时间
     */
    private Date snapshotTime;
    //订单编号
    private String orderCode;
    //外部订单编号
    private String outOrderCode;
    //入账时间
    private Date billDate;
    //商家id
    private Long merchantId;
    //商户号
    private String merchantNo;
    //商家名称
    private String merchantName;
    //支付方式 1 在线支付（预结算） 2线下支付（后结算）
    private Integer payMethod;
    //支付渠道编号
    private String channelCode;
    //支付渠道名称
    private String channelName;
    //商品+运费在流水(应收账单中统计)
    private BigDecimal merchantReceivableAmount;
    //商品在流水(应收账单)
    private BigDecimal productReceivableAmount;
    //运费在流水(应收账单)
    private BigDecimal freightReceivableAmount;
    //实际收款金额(实际支付账单)
    private BigDecimal merchantActualAmount;
    //实际差异金额(实际支付账单)
    private BigDecimal merchantCollectDiffAmount;
    //0未对账 1平账 2商家单向多出 3平台单向多出 4对账异常
    private Integer checkStatus;
    //最后一次对账时间（时间不变，对账状态变化不会修改）
    private Date checkTime;
    //最后一次对账一致时间
    private Date checkAgreementTime;
    /**
     * As on the pool entry, the original totals and discounts are independent BigDecimals and are
     * never netted here, so 100.00 and a 10.00 coupon discount stay stored as two values.
     */
    private BigDecimal originProductTotalAmount;

    private BigDecimal originFreightTotalAmount;

    private BigDecimal couponDiscountAmount;

    private BigDecimal freightDiscountAmount;
    //医保统筹金额
    private BigDecimal medicalInsurePayAmount;
    //个人账户扣款金额
    private BigDecimal personMedicalInsureAmount;
    //保险理赔金额
    private BigDecimal insureClaimsAmount;

    public Integer getOrderBusinessType() {
        return orderBusinessType;
    }

    public void setOrderBusinessType(Integer orderBusinessType) {
        this.orderBusinessType = orderBusinessType;
    }

    public Long getCheckPoolId() {
        return checkPoolId;
    }

    public void setCheckPoolId(Long checkPoolId) {
        this.checkPoolId = checkPoolId;
    }


    /**
     * statisticsNo shares its field note with poolCode in MerchantCheckPoolPO, but a copy by
     * property name will not fill it from poolCode because the names differ.
     */
    public String getStatisticsNo() {
        return statisticsNo;
    }

    public void setStatisticsNo(String statisticsNo) {
        this.statisticsNo = statisticsNo;
    }

    public String getActualPayBillIds() {
        return actualPayBillIds;
    }

    public void setActualPayBillIds(String actualPayBillIds) {
        this.actualPayBillIds = actualPayBillIds;
    }

    public String getReceivableBillIds() {
        return receivableBillIds;
    }

    public void setReceivableBillIds(String receivableBillIds) {
        this.receivableBillIds = receivableBillIds;
    }

    /**
     * snapshotType and snapshotTime are independent: setting a type does not stamp a time, and
     * with only the implicit constructor both start null.
     */
    public Integer getSnapshotType() {
        return snapshotType;
    }

    public void setSnapshotType(Integer snapshotType) {
        this.snapshotType = snapshotType;
    }

    public Date getSnapshotTime() {
        return snapshotTime;
    }

    public void setSnapshotTime(Date snapshotTime) {
        this.snapshotTime = snapshotTime;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    /**
     * Date is mutable and these accessors pass the same instance through, so if a snapshot and a
     * pool entry share one Date, changing it through either changes both; copying with new
     * Date(d.getTime()) keeps them apart. The same holds for the other Date fields.
     */
    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Integer getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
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

    /**
     * The total is stored, not derived: a product amount of 100.00 and freight of 8.00 need 108.00
     * set here explicitly.
     */
    public BigDecimal getMerchantReceivableAmount() {
        return merchantReceivableAmount;
    }

    public void setMerchantReceivableAmount(BigDecimal merchantReceivableAmount) {
        this.merchantReceivableAmount = merchantReceivableAmount;
    }

    public BigDecimal getProductReceivableAmount() {
        return productReceivableAmount;
    }

    public void setProductReceivableAmount(BigDecimal productReceivableAmount) {
        this.productReceivableAmount = productReceivableAmount;
    }

    public BigDecimal getFreightReceivableAmount() {
        return freightReceivableAmount;
    }

    public void setFreightReceivableAmount(BigDecimal freightReceivableAmount) {
        this.freightReceivableAmount = freightReceivableAmount;
    }

    public BigDecimal getMerchantActualAmount() {
        return merchantActualAmount;
    }

    public void setMerchantActualAmount(BigDecimal merchantActualAmount) {
        this.merchantActualAmount = merchantActualAmount;
    }

    /**
     * Stored as given; nothing here works out the difference from the received and receivable
     * amounts.
     */
    public BigDecimal getMerchantCollectDiffAmount() {
        return merchantCollectDiffAmount;
    }

    public void setMerchantCollectDiffAmount(BigDecimal merchantCollectDiffAmount) {
        this.merchantCollectDiffAmount = merchantCollectDiffAmount;
    }

    /**
     * The field note lists codes 0 to 4 only, but the setter stores any Integer copied in.
     */
    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    /**
     * Both check times are values copied at snapshot time; setting them here never touches the
     * pool entry.
     */
    public Date getCheckAgreementTime() {
        return checkAgreementTime;
    }

    public void setCheckAgreementTime(Date checkAgreementTime) {
        this.checkAgreementTime = checkAgreementTime;
    }

    public BigDecimal getOriginProductTotalAmount() {
        return originProductTotalAmount;
    }

    public void setOriginProductTotalAmount(BigDecimal originProductTotalAmount) {
        this.originProductTotalAmount = originProductTotalAmount;
    }

    public BigDecimal getOriginFreightTotalAmount() {
        return originFreightTotalAmount;
    }

    public void setOriginFreightTotalAmount(BigDecimal originFreightTotalAmount) {
        this.originFreightTotalAmount = originFreightTotalAmount;
    }

    public BigDecimal getCouponDiscountAmount() {
        return couponDiscountAmount;
    }

    public void setCouponDiscountAmount(BigDecimal couponDiscountAmount) {
        this.couponDiscountAmount = couponDiscountAmount;
    }

    public BigDecimal getFreightDiscountAmount() {
        return freightDiscountAmount;
    }

    public void setFreightDiscountAmount(BigDecimal freightDiscountAmount) {
        this.freightDiscountAmount = freightDiscountAmount;
    }

    /**
     * The insurance amounts start as null, not zero, so sums over them must guard against null.
     */
    public BigDecimal getMedicalInsurePayAmount() {
        return medicalInsurePayAmount;
    }

    public void setMedicalInsurePayAmount(BigDecimal medicalInsurePayAmount) {
        this.medicalInsurePayAmount = medicalInsurePayAmount;
    }

    public BigDecimal getPersonMedicalInsureAmount() {
        return personMedicalInsureAmount;
    }

    public void setPersonMedicalInsureAmount(BigDecimal personMedicalInsureAmount) {
        this.personMedicalInsureAmount = personMedicalInsureAmount;
    }

    public BigDecimal getInsureClaimsAmount() {
        return insureClaimsAmount;
    }

    public void setInsureClaimsAmount(BigDecimal insureClaimsAmount) {
        this.insureClaimsAmount = insureClaimsAmount;
    }
}
