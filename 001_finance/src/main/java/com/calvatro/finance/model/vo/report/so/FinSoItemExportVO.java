/*
 * Holds one sales-order line as a flat export row. Order header values (code, type, statuses,
 * times) sit beside product values (code, name, barcode, prices, quantity) and the line's shares
 * of freight, promotion and coupon amounts. Six amount getters turn an unset value into zero, so
 * those amounts can be added together without null checks. The order type, payment status, order
 * status and payment method are kept as integer codes. Their display names are computed on every
 * getter call through dictionary lookups, so the names follow whatever codes are currently stored.
 */
package com.calvatro.finance.model.vo.report.so;

import com.calvatro.finance.util.FinanceDictUtils;
import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.project.support.cache.DictUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

@ApiModel("销售订单明细ExportVO")
public class FinSoItemExportVO extends BaseVO {

    @ApiModelProperty("订单编号")
    private String orderCode;

    /**
     * Raw order type code. getOrderTypeStr converts it with toString before the lookup, so a value
     * of 3 is looked up as "3".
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
     * Payment type, payment status and order status are kept as integer codes.
     * getOrderPaymentTypeStr, getOrderPaymentStatusStr and getOrderStatusStr map them to names
     * through the PAY_METHOD, ORDER_PAYMENT_STATUS and ORDER_STATUS dictionaries.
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

    //SPU编码
    private String spuCode;

    //销售渠道
    private String sysSource;

    /**
     * Unlike the order type name, the channel name is not derived from sysSource in this class. It
     * holds only what setSysSourceStr stores.
     */
    @ApiModelProperty("销售渠道名称")
    private String sysSourceStr;

    //订单类型名称
    private String orderTypeStr;

    //商品币种
    private String productItemCurrency;

    //归属人
    private String userName;

    //商品币种名称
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

    /**
     * Returns zero instead of null when no freight share was set. For example, a caller adding a
     * line amount of 12.50 to an unset freight share gets 12.50 rather than a
     * NullPointerException. The setter still stores null, so only this getter hides it.
     */
    public BigDecimal getAmountShareDeliveryFee() {
        return amountShareDeliveryFee == null? BigDecimal.ZERO : amountShareDeliveryFee;
    }

    public void setAmountShareDeliveryFee(BigDecimal amountShareDeliveryFee) {
        this.amountShareDeliveryFee = amountShareDeliveryFee;
    }

    /**
     * Same zero default as the freight share: an unset gift card amount reads as 0.
     */
    public BigDecimal getPmGiftCardAmount() {
        return pmGiftCardAmount == null? BigDecimal.ZERO : pmGiftCardAmount;
    }

    public void setPmGiftCardAmount(BigDecimal pmGiftCardAmount) {
        this.pmGiftCardAmount = pmGiftCardAmount;
    }

    /**
     * An unset account-balance payment reads as 0, like the other amounts in this group.
     */
    public BigDecimal getPmPaidByAccount() {
        return pmPaidByAccount == null? BigDecimal.ZERO : pmPaidByAccount;
    }

    public void setPmPaidByAccount(BigDecimal pmPaidByAccount) {
        this.pmPaidByAccount = pmPaidByAccount;
    }

    /**
     * Zero when unset, so a line with no points usage adds nothing to a sum.
     */
    public BigDecimal getPmUsedMoney() {
        return pmUsedMoney == null? BigDecimal.ZERO : pmUsedMoney;
    }

    public void setPmUsedMoney(BigDecimal pmUsedMoney) {
        this.pmUsedMoney = pmUsedMoney;
    }

    /**
     * Zero when unset. Note the field itself can still be null if another method reads it
     * directly.
     */
    public BigDecimal getAmountSharePromotion() {
        return amountSharePromotion== null? BigDecimal.ZERO : amountSharePromotion;
    }

    public void setAmountSharePromotion(BigDecimal amountSharePromotion) {
        this.amountSharePromotion = amountSharePromotion;
    }

    /**
     * Last of the six zero-defaulted amounts. Every BigDecimal getter outside this group returns
     * its field unchanged.
     */
    public BigDecimal getAmountShareCoupon() {
        return amountShareCoupon == null? BigDecimal.ZERO : amountShareCoupon;
    }

    public void setAmountShareCoupon(BigDecimal amountShareCoupon) {
        this.amountShareCoupon = amountShareCoupon;
    }

    /**
     * No zero default here: an unset SKU price comes back as null, so arithmetic on it needs its
     * own check.
     */
    public BigDecimal getProductPriceOriginal() {
        return productPriceOriginal;
    }

    public void setProductPriceOriginal(BigDecimal productPriceOriginal) {
        this.productPriceOriginal = productPriceOriginal;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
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
     * Ignores the orderTypeStr field and derives the name from orderType on each call. A null
     * orderType returns null without calling the lookup. Any other value is passed as its decimal
     * string to FinanceDictUtils.getSoTypeName.
     */
    public String getOrderTypeStr() {
        if(orderType != null){
            return FinanceDictUtils.getSoTypeName(orderType.toString());
        }
        return null;
    }

    /**
     * Stores into orderTypeStr, but getOrderTypeStr reads orderType instead. To change the
     * exported type name, set orderType.
     */
    public void setOrderTypeStr(String orderTypeStr) {
        this.orderTypeStr = orderTypeStr;
    }

    public String getProductItemCurrency() {
        return productItemCurrency;
    }

    public void setProductItemCurrency(String productItemCurrency) {
        this.productItemCurrency = productItemCurrency;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Currency display name, set separately from productItemCurrency. Nothing here keeps the two
     * in step.
     */
    public String getProductItemCurrencyName() {
        return productItemCurrencyName;
    }

    public void setProductItemCurrencyName(String productItemCurrencyName) {
        this.productItemCurrencyName = productItemCurrencyName;
    }

    /**
     * Returns the stored referral amount as is, null included, unlike the zero-defaulted amounts
     * above.
     */
    public BigDecimal getOrderReferralAmount() {
        return orderReferralAmount;
    }

    public void setOrderReferralAmount(BigDecimal orderReferralAmount) {
        this.orderReferralAmount = orderReferralAmount;
    }

    /**
     * Has no backing field or setter. It looks up orderPaymentStatus in the ORDER_PAYMENT_STATUS
     * dictionary on each call, passing the Integer unchanged, null included.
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
     * Maps orderPaymentType through the dictionary keyed PAY_METHOD. The key differs from the
     * field name, so look under PAY_METHOD when tracing payment method names.
     */
    public String getOrderPaymentTypeStr() {
        return DictUtils.getName("PAY_METHOD", orderPaymentType);
    }
}
