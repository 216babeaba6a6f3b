/*
 * Flat bean for one exported reconciliation row: each money figure, each status and the check time
 * are held as text, and only the order creation and delivery times remain Date values. It has no
 * logic of its own; values go in through setters and come out unchanged through getters, so any
 * rounding, scale or code-to-label conversion has to happen before a setter is called. Every field
 * starts as null and stays null unless set. Several fields share names with ReconciliationVueVO
 * but not types (BigDecimal amounts, Integer statuses and a Date check time there), so filling
 * this bean from that one needs a conversion per field rather than a plain assignment.
 */
package com.calvatro.finance.model.vo.bill;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * Unlike ReconciliationVueVO, it neither extends a base class nor implements ISheetRow, so it
 * carries no row index and no inherited fields.
 */
public class ReconciliationVueExportVO {

    private String orderCode;

    private String outOrderNo;

    private Date orderCreateDate; //下单时间
    /**
     * This annotation binds to orderCompleteDate on the next line, not to the creation time above
     * it; output uses GMT+8, so an instant of 16:00:00 UTC is written as 00:00:00 on the following
     * day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date orderCompleteDate;//送达时间

    private String channelName;//平台

    /**
     * Amounts are text, so this class cannot add, subtract or compare them; a difference such as
     * gatheringDifferences has to be worked out on numbers elsewhere and formatted before it is
     * stored here.
     */
    private String accountReceivable;//应收合计金额

    private String actualPayment;//实际付款

    private String gatheringDifferences;//总收金额差异

    private String userPayAmount;//用户实际支付金额

    private String userPayPrice;//用户应支付金额

    private String userGatheringDifferences;//“用户部分”收款差异

    private String claimsAmount;//平台理赔金额

    private String platformClaimsAmount;//平台索赔收款金额

    private String claimsGatheringDifferences;//理赔收款差异

    private String platformFreightDiscountAmount;//平台承担运费优惠

    private String platformFreight;//平台应付运费

    private String platformGatheringDifferences;//平台收款差额

    private String platformCommission;//平台佣金

    private String platformCommissionAmount;//平台佣金对账收款金额

    private String merchantName;//商户名称

    /**
     * This is text here, while ReconciliationVueVO keeps soOrderType, soOrderSource, orderStatus
     * and checkFlag as Integer codes, so each code has to be turned into a String by whatever
     * fills this bean.
     */
    private String soOrderType;//订单类型

    private String soOrderSource;//是否共配

    /**
     * Corresponds to commissionGathe in ReconciliationVueVO; the names differ, so a copy that
     * matches properties by name leaves this field null.
     */
    private String commissionGatheringDifferences;//佣金差异

    private String orderStatus;//订单状态

    private String checkFlag;//对账状态

    /**
     * This is text, whereas ReconciliationVueVO holds checkTime as a Date with a yyyy-MM-dd
     * HH:mm:ss pattern; how the check time looks in the export is decided wherever this setter is
     * called.
     */
    private String checkTime;//对账时间
    /**
     * ApiModelProperty only adds a description to the generated Swagger model; it changes neither
     * JSON naming nor validation.
     */
    @ApiModelProperty(value = "商品优惠后总金额")
    private String goodsDiscountSumAmount;
    public String getGoodsDiscountSumAmount() {
        return goodsDiscountSumAmount;
    }

    public void setGoodsDiscountSumAmount(String goodsDiscountSumAmount) {
        this.goodsDiscountSumAmount = goodsDiscountSumAmount;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public void setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
    }

    public Date getOrderCreateDate() {
        return orderCreateDate;
    }

    public void setOrderCreateDate(Date orderCreateDate) {
        this.orderCreateDate = orderCreateDate;
    }

    /**
     * Returns the stored Date instance itself, and Date is mutable, so changing the returned
     * object also changes this bean; the same holds for getOrderCreateDate.
     */
    public Date getOrderCompleteDate() {
        return orderCompleteDate;
    }

    public void setOrderCompleteDate(Date orderCompleteDate) {
        this.orderCompleteDate = orderCompleteDate;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getAccountReceivable() {
        return accountReceivable;
    }

    public void setAccountReceivable(String accountReceivable) {
        this.accountReceivable = accountReceivable;
    }

    public String getActualPayment() {
        return actualPayment;
    }

    public void setActualPayment(String actualPayment) {
        this.actualPayment = actualPayment;
    }

    public String getGatheringDifferences() {
        return gatheringDifferences;
    }

    public void setGatheringDifferences(String gatheringDifferences) {
        this.gatheringDifferences = gatheringDifferences;
    }

    public String getUserPayAmount() {
        return userPayAmount;
    }

    public void setUserPayAmount(String userPayAmount) {
        this.userPayAmount = userPayAmount;
    }

    public String getUserPayPrice() {
        return userPayPrice;
    }

    public void setUserPayPrice(String userPayPrice) {
        this.userPayPrice = userPayPrice;
    }

    public String getUserGatheringDifferences() {
        return userGatheringDifferences;
    }

    public void setUserGatheringDifferences(String userGatheringDifferences) {
        this.userGatheringDifferences = userGatheringDifferences;
    }

    public String getClaimsAmount() {
        return claimsAmount;
    }

    public void setClaimsAmount(String claimsAmount) {
        this.claimsAmount = claimsAmount;
    }

    public String getPlatformClaimsAmount() {
        return platformClaimsAmount;
    }

    public void setPlatformClaimsAmount(String platformClaimsAmount) {
        this.platformClaimsAmount = platformClaimsAmount;
    }

    public String getClaimsGatheringDifferences() {
        return claimsGatheringDifferences;
    }

    public void setClaimsGatheringDifferences(String claimsGatheringDifferences) {
        this.claimsGatheringDifferences = claimsGatheringDifferences;
    }

    public String getPlatformFreightDiscountAmount() {
        return platformFreightDiscountAmount;
    }

    public void setPlatformFreightDiscountAmount(String platformFreightDiscountAmount) {
        this.platformFreightDiscountAmount = platformFreightDiscountAmount;
    }

    public String getPlatformFreight() {
        return platformFreight;
    }

    public void setPlatformFreight(String platformFreight) {
        this.platformFreight = platformFreight;
    }

    public String getPlatformGatheringDifferences() {
        return platformGatheringDifferences;
    }

    public void setPlatformGatheringDifferences(String platformGatheringDifferences) {
        this.platformGatheringDifferences = platformGatheringDifferences;
    }

    public String getPlatformCommission() {
        return platformCommission;
    }

    public void setPlatformCommission(String platformCommission) {
        this.platformCommission = platformCommission;
    }

    public String getPlatformCommissionAmount() {
        return platformCommissionAmount;
    }

    public void setPlatformCommissionAmount(String platformCommissionAmount) {
        this.platformCommissionAmount = platformCommissionAmount;
    }

    public String getCommissionGatheringDifferences() {
        return commissionGatheringDifferences;
    }

    public void setCommissionGatheringDifferences(String commissionGatheringDifferences) {
        this.commissionGatheringDifferences = commissionGatheringDifferences;
    }


    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getSoOrderType() {
        return soOrderType;
    }

    public void setSoOrderType(String soOrderType) {
        this.soOrderType = soOrderType;
    }

    public String getSoOrderSource() {
        return soOrderSource;
    }

    public void setSoOrderSource(String soOrderSource) {
        this.soOrderSource = soOrderSource;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(String checkFlag) {
        this.checkFlag = checkFlag;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }
}
