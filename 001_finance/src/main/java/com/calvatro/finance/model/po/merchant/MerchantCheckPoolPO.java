/*
 * Holds one reconciliation entry that sets a merchant's receivable bills against its actual
 * payment bills for an order. It records order and merchant identity, pay method and channel,
 * receivable amounts split into product and freight, the collected amount and the difference, the
 * reconciliation status and times, original totals and discounts, and insurance-paid amounts. The
 * class only stores values: each accessor is a plain get or set with no validation, derivation or
 * cross-field check, and the id comes from BasePO. MerchantCheckPoolSnapshotPO carries nearly the
 * same fields, but poolCode here shares its field note with statisticsNo there, and checkCode has
 * no counterpart in the snapshot.
 */
package com.calvatro.finance.model.po.merchant;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;
import java.util.Date;

public class MerchantCheckPoolPO extends BasePO {

    //自定义对账流水编码
    private String poolCode;
    //实际支付账单id
    private String actualPayBillIds;
    //应收账单id
    private String receivableBillIds;
    //订单业务类型 1 B2B订单
    private Integer orderBusinessType;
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
    //对账编码
    private String checkCode;
    //0未对账 1平账 2商家单向多出 3平台单向多出 4平台数据待处理 5商家数据待处理  6对账异常 8平台数据处理完成 9商家数据处理完成
    private Integer checkStatus;
    //最后一次对账时间（时间不变，对账状态变化不会修改）
    private Date checkTime;
    //最后一次对账一致时间
    private Date checkAgreementTime;
    /**
     * The original totals and the two discount amounts are independent BigDecimals; the class
     * never nets one against another, so an original product total of 100.00 with a coupon
     * discount of 10.00 stays stored as 100.00 and 10.00.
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
    /**
     * 快照类型：1 计算快照  2 存储快照
     */
    private Integer snapshotType;

    /**
     * The code is whatever the caller sets; nothing here generates it or checks that it is unique.
     */
    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }

    /**
     * Bill ids are kept as one String rather than a list, here and in receivableBillIds, so any
     * splitting or joining is up to callers.
     */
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
     * orderBusinessType and payMethod are raw Integer codes; setters accept any number, not only
     * the values listed in the field notes.
     */
    public Integer getOrderBusinessType() {
        return orderBusinessType;
    }

    public void setOrderBusinessType(Integer orderBusinessType) {
        this.orderBusinessType = orderBusinessType;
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

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    /**
     * merchantId, merchantNo and merchantName are stored separately, so updating one does not
     * refresh the others.
     */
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
     * The total is stored, not derived: with a product amount of 100.00 and freight of 8.00, the
     * caller must set 108.00 here itself, because the product and freight setters leave this field
     * untouched.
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
     * Also stored as given; nothing here computes the difference from merchantActualAmount and
     * merchantReceivableAmount, so all three must be set together for them to agree.
     */
    public BigDecimal getMerchantCollectDiffAmount() {
        return merchantCollectDiffAmount;
    }

    public void setMerchantCollectDiffAmount(BigDecimal merchantCollectDiffAmount) {
        this.merchantCollectDiffAmount = merchantCollectDiffAmount;
    }

    /**
     * setCheckStatus writes any Integer, so moves between the listed codes follow no transition
     * rule inside this class.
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

    /**
     * setCheckTime always overwrites; the note that this time stays fixed when only the status
     * changes is not enforced here, so callers must leave it alone on status-only updates.
     */
    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public Date getCheckAgreementTime() {
        return checkAgreementTime;
    }

    /**
     * Set only by callers; changing checkStatus to 1 does not stamp this time.
     */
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
     * These BigDecimals start as null, not zero, so code that sums them must handle null, since
     * BigDecimal.add(null) throws a NullPointerException.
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

    /**
     * The snapshot type is kept on the pool entry as well as on the snapshot, as an unchecked
     * Integer.
     */
    public Integer getSnapshotType() {
        return snapshotType;
    }

    public void setSnapshotType(Integer snapshotType) {
        this.snapshotType = snapshotType;
    }

    /**
     * checkCode is the one field here with no counterpart in MerchantCheckPoolSnapshotPO, so a
     * copy to a snapshot by property name drops it.
     */
    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }
}
