/*
 * Carries one sales-order line for display, with nearly the same fields as FinSoItemExportVO: it
 * has no spuCode and adds finSo, a nested FinSoVO for the order record. Every amount getter here
 * returns exactly what was stored, null included, so callers that add amounts must handle nulls
 * themselves. The order type, payment status, order status and payment method names are not
 * stored. They are computed on each getter call from their integer codes through dictionary
 * lookups.
 */
package com.calvatro.finance.model.vo.report.so;

import com.calvatro.finance.util.FinanceDictUtils;
import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.project.support.cache.DictUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Swagger model for sales-order line detail. Its accessors mirror the export row's, except that
 * the amount getters do not default to zero.
 */
@ApiModel("销售订单明细VO")
public class FinSoItemVO extends BaseVO{

    @ApiModelProperty("订单编号")
    private String orderCode;

    /**
     * Integer code turned into a name by getOrderTypeStr. The code is converted with toString, so
     * 5 is looked up as "5".
     */
    @ApiModelProperty("订单类型")
    private Integer orderType;

    @ApiModelProperty("商家名称")
    private String merchantName;

    @ApiModelProperty("店铺名称")
    private String storeName;

    @ApiModelProperty("结算币种")
    private String currencyName;

    @ApiModelProperty("商品编码")
    private String code;

    @ApiModelProperty("商品名称")
    private String productCname;

    @ApiModelProperty("规格")
    private String standard;

    @ApiModelProperty("计量单位")
    private String unit;

    @ApiModelProperty("条码")
    private String barCode;

    @ApiModelProperty("货号")
    private String artNo;

    @ApiModelProperty("销售单价")
    private BigDecimal productPriceFinal;

    @ApiModelProperty("购买单价")
    private BigDecimal productPriceSale;

    @ApiModelProperty("购买数量")
    private BigDecimal productItemNum;

    @ApiModelProperty("购买金额")
    private BigDecimal productItemAmount;

    /**
     * Payment type, payment status and order status codes. Their names come from the PAY_METHOD,
     * ORDER_PAYMENT_STATUS and ORDER_STATUS dictionaries in the Str getters at the end of the
     * class.
     */
    @ApiModelProperty("支付方式")
    private Integer orderPaymentType;

    @ApiModelProperty("支付状态")
    private Integer orderPaymentStatus;

    @ApiModelProperty("订单状态")
    private Integer orderStatus;

    @ApiModelProperty("下单时间")
    private Date orderCreateTime;

    @ApiModelProperty("支付时间")
    private Date orderPaymentConfirmDate;

    /**
     * Nested order object, only stored and returned by its accessors. No other method uses it, so
     * it stays null unless setFinSo is called.
     */
    @ApiModelProperty("原始订单表")
    private FinSoVO finSo;

    //订单分摊的运费
    private BigDecimal amountShareDeliveryFee;

    //订单礼品卡金额
    private BigDecimal pmGiftCardAmount;

    //账户余额支付的金额
    private BigDecimal pmPaidByAccount;

    //订单累计使用积分商品
    private BigDecimal pmUsedMoney;

    //订单商品分摊的促销金额
    private BigDecimal amountSharePromotion;

    //订单商品分摊的优惠券金额
    private BigDecimal amountShareCoupon;

    //SKU价格
    private BigDecimal productPriceOriginal;

    //销售渠道
    private String sysSource;

    /**
     * Channel name with no Swagger description. It holds only what setSysSourceStr stores and is
     * not derived from sysSource.
     */
    private String sysSourceStr;

    //订单类型名称
    private String orderTypeStr;

    //归属人
    private String userName;

    //商品币种
    private String productItemCurrency;

    /**
     * Display name for productItemCurrency, set separately. Nothing in this class keeps the two in
     * step.
     */
    private String productItemCurrencyName;

    //返利金额
    private BigDecimal orderReferralAmount;

    public void setOrderCode(String orderCode){
        this.orderCode = orderCode;
    }
    public String getOrderCode(){
        return this.orderCode;
    }

    public void setOrderType(Integer orderType){
        this.orderType = orderType;
    }
    public Integer getOrderType(){
        return this.orderType;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
    public String getMerchantName() {
        return merchantName;
    }

    public void setStoreName(String storeName){
        this.storeName = storeName;
    }
    public String getStoreName(){
        return this.storeName;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setCode(String code){
        this.code = code;
    }
    public String getCode(){
        return this.code;
    }

    public void setProductCname(String productCname){
        this.productCname = productCname;
    }
    public String getProductCname(){
        return this.productCname;
    }

    public void setStandard(String standard){
        this.standard = standard;
    }
    public String getStandard(){
        return this.standard;
    }

    public void setUnit(String unit){
        this.unit = unit;
    }
    public String getUnit(){
        return this.unit;
    }

    public void setBarCode(String barCode){
        this.barCode = barCode;
    }
    public String getBarCode(){
        return this.barCode;
    }

    public void setArtNo(String artNo){
        this.artNo = artNo;
    }
    public String getArtNo(){
        return this.artNo;
    }

    public void setProductPriceFinal(BigDecimal productPriceFinal) {
        this.productPriceFinal = productPriceFinal;
    }
    public BigDecimal getProductPriceFinal() {
        return productPriceFinal;
    }

    public void setProductPriceSale(BigDecimal productPriceSale){
        this.productPriceSale = productPriceSale;
    }
    public BigDecimal getProductPriceSale(){
        return this.productPriceSale;
    }

    public void setProductItemNum(BigDecimal productItemNum){
        this.productItemNum = productItemNum;
    }
    public BigDecimal getProductItemNum(){
        return this.productItemNum;
    }

    public void setProductItemAmount(BigDecimal productItemAmount){
        this.productItemAmount = productItemAmount;
    }
    public BigDecimal getProductItemAmount(){
        return this.productItemAmount;
    }

    public void setOrderPaymentType(Integer orderPaymentType){
        this.orderPaymentType = orderPaymentType;
    }
    public Integer getOrderPaymentType(){
        return this.orderPaymentType;
    }

    public void setOrderPaymentStatus(Integer orderPaymentStatus){
        this.orderPaymentStatus = orderPaymentStatus;
    }
    public Integer getOrderPaymentStatus(){
        return this.orderPaymentStatus;
    }

    public void setOrderStatus(Integer orderStatus){
        this.orderStatus = orderStatus;
    }
    public Integer getOrderStatus(){
        return this.orderStatus;
    }

    public void setOrderCreateTime(Date orderCreateTime){
        this.orderCreateTime = orderCreateTime;
    }
    public Date getOrderCreateTime(){
        return this.orderCreateTime;
    }

    public void setOrderPaymentConfirmDate(Date orderPaymentConfirmDate){
        this.orderPaymentConfirmDate = orderPaymentConfirmDate;
    }
    public Date getOrderPaymentConfirmDate(){
        return this.orderPaymentConfirmDate;
    }

    public void setFinSo(FinSoVO finSo){
        this.finSo = finSo;
    }
    public FinSoVO getFinSo(){
        return this.finSo;
    }

    /**
     * Returns the stored freight share as is. Unlike FinSoItemExportVO, an unset value comes back
     * as null, not zero, so adding it directly to another BigDecimal throws a
     * NullPointerException.
     */
    public BigDecimal getAmountShareDeliveryFee() {
        return amountShareDeliveryFee;
    }

    public void setAmountShareDeliveryFee(BigDecimal amountShareDeliveryFee) {
        this.amountShareDeliveryFee = amountShareDeliveryFee;
    }

    /**
     * The gift card, account, points, promotion and coupon amounts below follow the same rule:
     * null stays null.
     */
    public BigDecimal getPmGiftCardAmount() {
        return pmGiftCardAmount;
    }

    public void setPmGiftCardAmount(BigDecimal pmGiftCardAmount) {
        this.pmGiftCardAmount = pmGiftCardAmount;
    }

    public BigDecimal getPmPaidByAccount() {
        return pmPaidByAccount;
    }

    public void setPmPaidByAccount(BigDecimal pmPaidByAccount) {
        this.pmPaidByAccount = pmPaidByAccount;
    }

    public BigDecimal getPmUsedMoney() {
        return pmUsedMoney;
    }

    public void setPmUsedMoney(BigDecimal pmUsedMoney) {
        this.pmUsedMoney = pmUsedMoney;
    }

    public BigDecimal getAmountSharePromotion() {
        return amountSharePromotion;
    }

    public void setAmountSharePromotion(BigDecimal amountSharePromotion) {
        this.amountSharePromotion = amountSharePromotion;
    }

    public BigDecimal getAmountShareCoupon() {
        return amountShareCoupon;
    }

    public void setAmountShareCoupon(BigDecimal amountShareCoupon) {
        this.amountShareCoupon = amountShareCoupon;
    }

    /**
     * SKU price returned unchanged, as in the export row.
     */
    public BigDecimal getProductPriceOriginal() {
        return productPriceOriginal;
    }

    public void setProductPriceOriginal(BigDecimal productPriceOriginal) {
        this.productPriceOriginal = productPriceOriginal;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public String getSysSourceStr() {
        return sysSourceStr;
    }

    public void setSysSourceStr(String sysSourceStr) {
        this.sysSourceStr = sysSourceStr;
    }

    /**
     * Derived on each call from orderType, not from the orderTypeStr field. A null orderType
     * yields null and skips the lookup; any other code is passed as its decimal string to
     * FinanceDictUtils.getSoTypeName.
     */
    public String getOrderTypeStr() {
        if(orderType != null){
            return FinanceDictUtils.getSoTypeName(orderType.toString());
        }
        return null;
    }

    /**
     * The stored value is not what getOrderTypeStr returns. To change the displayed type, change
     * orderType.
     */
    public void setOrderTypeStr(String orderTypeStr) {
        this.orderTypeStr = orderTypeStr;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProductItemCurrency() {
        return productItemCurrency;
    }

    public void setProductItemCurrency(String productItemCurrency) {
        this.productItemCurrency = productItemCurrency;
    }

    public String getProductItemCurrencyName() {
        return productItemCurrencyName;
    }

    public void setProductItemCurrencyName(String productItemCurrencyName) {
        this.productItemCurrencyName = productItemCurrencyName;
    }

    /**
     * Returned unchanged, null included.
     */
    public BigDecimal getOrderReferralAmount() {
        return orderReferralAmount;
    }

    public void setOrderReferralAmount(BigDecimal orderReferralAmount) {
        this.orderReferralAmount = orderReferralAmount;
    }

    /**
     * No backing field. The name is looked up from orderPaymentStatus in ORDER_PAYMENT_STATUS each
     * time, with the Integer passed as is, null included.
     */
    public String getOrderPaymentStatusStr() {
        return DictUtils.getName("ORDER_PAYMENT_STATUS", orderPaymentStatus);
    }

    /**
     * Same per-call lookup, this time for orderStatus in the ORDER_STATUS dictionary.
     */
    public String getOrderStatusStr() {
        return DictUtils.getName("ORDER_STATUS", orderStatus);
    }

    /**
     * Payment method name from the PAY_METHOD dictionary, keyed by orderPaymentType.
     */
    public String getOrderPaymentTypeStr() {
        return DictUtils.getName("PAY_METHOD", orderPaymentType);
    }
}
