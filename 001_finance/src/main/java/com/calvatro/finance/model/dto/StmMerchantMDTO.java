package com.calvatro.finance.model.dto;

import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.data.model.ISheetRow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@ApiModel("stm_merchant_mDTO")
public class StmMerchantMDTO implements IEntity, IBaseId<Long>, ISheetRow {

	/**
	 * Carries no description. It is read and written through the IBaseId<Long> overrides below and
	 * stays null until set.
	 */
	@ApiModelProperty() 
	private Long id;

	/**
	 * 结算类型1、付款给商家结算2、向商家收款结算 最大长度：10
	 */
	@ApiModelProperty(value="结算类型1、付款给商家结算2、向商家收款结算",notes="最大长度：10")
	private Integer settlementType;

	/**
	 * 商家id 最大长度：19
	 */
	@ApiModelProperty(value="商家id",notes="最大长度：19")
	private Long merchantId;

	/**
	 * 渠道编码 最大长度：255
	 */
	@Size(min=0,max=255,message = "渠道编码输入不正确") 
	@ApiModelProperty(value="渠道编码",notes="最大长度：255")
	private String channelCode;

	/**
	 * 商家名字 最大长度：255
	 */
	@Size(min=0,max=50,message = "商家名字输入不正确") 
	@ApiModelProperty(value="商家名字",notes="最大长度：255")
	private String merchantName;

	/**
	 * 店铺id 最大长度：19
	 */
	@ApiModelProperty(value="店铺id",notes="最大长度：19")
	private Long storeId;

	/**
	 * 店铺名字 最大长度：255
	 */
	@Size(min=0,max=50,message = "店铺名字输入不正确") 
	@ApiModelProperty(value="店铺名字",notes="最大长度：255")
	private String storeName;

	/**
	 * 商品总额（原始金额）o 最大长度：18
	 */
	@ApiModelProperty(value="商品总额（原始金额）o",notes="最大长度：18")
	private BigDecimal productAmount;

	/**
	 * 商家优惠金额r 最大长度：18
	 */
	@NotNull
	@ApiModelProperty(value="商家优惠金额r",notes="最大长度：18")
	private BigDecimal sellerAmountShareCoupon;

	/**
	 * 商品总额（优惠后） 最大长度：18
	 */
	@ApiModelProperty(value="商品总额（优惠后）",notes="最大长度：18")
	private BigDecimal sumProductAmount;

	/**
	 * 平台优惠金额q 最大长度：18
	 */
	@ApiModelProperty(value="平台优惠金额q",notes="最大长度：18")
	private BigDecimal platformAmountShareCoupon;

	/**
	 * 运费原始金额j 最大长度：18
	 */
	@ApiModelProperty(value="运费原始金额j",notes="最大长度：18")
	private BigDecimal originalDeliveryFee;

	/**
	 * 配送费用 最大长度：12
	 */
	@ApiModelProperty(value="配送费用",notes="最大长度：12")
	private BigDecimal deliveryFree;

	/**
	 * 订单付款通道手续费 最大长度：18
	 */
	@ApiModelProperty(value="订单付款通道手续费",notes="最大长度：18")
	private BigDecimal soPaymentFree;

	/**
	 * 商家承担的支付通道费用 最大长度：12
	 */
	@ApiModelProperty(value="商家承担的支付通道费用",notes="最大长度：12")
	private BigDecimal merchantPaymentFree;

	/**
	 * 平台服务费 最大长度：12
	 */
	@ApiModelProperty(value="平台服务费",notes="最大长度：12")
	private BigDecimal merchantPlatformServiceFree;

	/**
	 * 代运营费 最大长度：12
	 */
	@ApiModelProperty(value="代运营费",notes="最大长度：12")
	private BigDecimal merchantReplaceOperateFree;

	/**
	 * 处方笺费用 最大长度：12
	 */
	@ApiModelProperty(value="处方笺费用",notes="最大长度：12")
	private BigDecimal merchantPrescriptionNoteFree;

	/**
	 * 配送费用 最大长度：12
	 */
	@ApiModelProperty(value="配送费用",notes="最大长度：12")
	private BigDecimal merchantDeliveryFree;

	/**
	 * 商家应收款总额（要从商家拿的钱） 最大长度：12
	 */
	@ApiModelProperty(value="商家应收款总额（要从商家拿的钱）",notes="最大长度：12")
	private BigDecimal merchantReceivableAmount;

	/**
	 * 商家应付款总额（要付给商家拿的钱） 最大长度：12
	 */
	@ApiModelProperty(value="商家应付款总额（要付给商家拿的钱）",notes="最大长度：12")
	private BigDecimal merchantPayableAmount;

	/**
	 * 订单结算成本 最大长度：12
	 */
	@ApiModelProperty(value="订单结算成本",notes="最大长度：12")
	private BigDecimal orderCostAmount;

	/**
	 * 结算编号 最大长度：255
	 */
	@Size(min=0,max=255,message = "结算编号输入不正确") 
	@ApiModelProperty(value="结算编号",notes="最大长度：255")
	private String settlementNo;

	/**
	 * 结算状态0、未结算1、已经结算 最大长度：10
	 */
	@ApiModelProperty(value="结算状态0、未结算1、已经结算",notes="最大长度：10")
	private Integer settlementStatus;

	/**
	 * 结算周期开始时间 最大长度：26
	 */
	@ApiModelProperty(value="结算周期开始时间",notes="最大长度：26")
	private Date billingCycleStart;

	/**
	 * 结算周期结束时间 最大长度：26
	 */
	@ApiModelProperty(value="结算周期结束时间",notes="最大长度：26")
	private Date billingCycleEnd;

	/**
	 * 结算月份 最大长度：20
	 */
	@Size(min=0,max=20,message = "结算月份输入不正确") 
	@ApiModelProperty(value="结算月份",notes="最大长度：20")
	private String settlementMonth;

	/**
	 * Primitive int, so it reads 0 when never set and has no null state. It carries no Swagger or
	 * validation annotation.
	 */
	private int row;


	/**
	 * 设置 值
	 * @param id
	 */
	@Override
	public void setId(Long id){
		// Overrides IBaseId and accepts null as well as any Long.
		this.id = id;
	}

	/**
	 * 获取 值
	 */
	@Override
	public Long getId(){
		return id;
	}
	/**
	 * 设置   * 结算类型1、付款给商家结算2、向商家收款结算 * 最大长度：10
	 * @param settlementType
	 */
	public void setSettlementType(Integer settlementType){
		// Stores any Integer, including null or values outside the documented 1 and 2. Nothing
		// here checks the range.
		this.settlementType = settlementType;
	}

	/**
	 * 获取   * 结算类型1、付款给商家结算2、向商家收款结算 * 最大长度：10
	 */
	public Integer getSettlementType(){
		return this.settlementType;
	}
	/**
	 * 设置   * 商家id * 最大长度：19
	 * @param merchantId
	 */
	public void setMerchantId(Long merchantId){
		this.merchantId = merchantId;
	}

	/**
	 * 获取   * 商家id * 最大长度：19
	 */
	public Long getMerchantId(){
		return this.merchantId;
	}
	/**
	 * 设置   * 渠道编码 * 最大长度：255
	 * @param channelCode
	 */
	public void setChannelCode(String channelCode){
		this.channelCode = channelCode;
	}

	/**
	 * 获取   * 渠道编码 * 最大长度：255
	 */
	public String getChannelCode(){
		return this.channelCode;
	}
	/**
	 * 设置   * 商家名字 * 最大长度：255
	 * @param merchantName
	 */
	public void setMerchantName(String merchantName){
		this.merchantName = merchantName;
	}

	/**
	 * 获取   * 商家名字 * 最大长度：255
	 */
	public String getMerchantName(){
		return this.merchantName;
	}
	/**
	 * 设置   * 店铺id * 最大长度：19
	 * @param storeId
	 */
	public void setStoreId(Long storeId){
		this.storeId = storeId;
	}

	/**
	 * 获取   * 店铺id * 最大长度：19
	 */
	public Long getStoreId(){
		return this.storeId;
	}
	/**
	 * 设置   * 店铺名字 * 最大长度：255
	 * @param storeName
	 */
	public void setStoreName(String storeName){
		this.storeName = storeName;
	}

	/**
	 * 获取   * 店铺名字 * 最大长度：255
	 */
	public String getStoreName(){
		return this.storeName;
	}
	/**
	 * 设置   * 商品总额（原始金额）o * 最大长度：18
	 * @param productAmount
	 */
	public void setProductAmount(BigDecimal productAmount){
		// BigDecimal is immutable, so keeping the caller's reference is harmless. Scale is kept as
		// given, so 10.5 and 10.50 are not equal under equals even though compareTo returns 0. The
		// other amount fields behave the same way.
		this.productAmount = productAmount;
	}

	/**
	 * 获取   * 商品总额（原始金额）o * 最大长度：18
	 */
	public BigDecimal getProductAmount(){
		return this.productAmount;
	}
	/**
	 * 设置   * 商家优惠金额r * 最大长度：18
	 * @param sellerAmountShareCoupon
	 */
	public void setSellerAmountShareCoupon(BigDecimal sellerAmountShareCoupon){
		// Accepts null here. A missing value is rejected only when @NotNull validation runs on
		// this field.
		this.sellerAmountShareCoupon = sellerAmountShareCoupon;
	}

	/**
	 * 获取   * 商家优惠金额r * 最大长度：18
	 */
	public BigDecimal getSellerAmountShareCoupon(){
		return this.sellerAmountShareCoupon;
	}
	/**
	 * 设置   * 商品总额（优惠后） * 最大长度：18
	 * @param sumProductAmount
	 */
	public void setSumProductAmount(BigDecimal sumProductAmount){
		this.sumProductAmount = sumProductAmount;
	}

	/**
	 * 获取   * 商品总额（优惠后） * 最大长度：18
	 */
	public BigDecimal getSumProductAmount(){
		return this.sumProductAmount;
	}
	/**
	 * 设置   * 平台优惠金额q * 最大长度：18
	 * @param platformAmountShareCoupon
	 */
	public void setPlatformAmountShareCoupon(BigDecimal platformAmountShareCoupon){
		this.platformAmountShareCoupon = platformAmountShareCoupon;
	}

	/**
	 * 获取   * 平台优惠金额q * 最大长度：18
	 */
	public BigDecimal getPlatformAmountShareCoupon(){
		return this.platformAmountShareCoupon;
	}
	/**
	 * 设置   * 运费原始金额j * 最大长度：18
	 * @param originalDeliveryFee
	 */
	public void setOriginalDeliveryFee(BigDecimal originalDeliveryFee){
		this.originalDeliveryFee = originalDeliveryFee;
	}

	/**
	 * 获取   * 运费原始金额j * 最大长度：18
	 */
	public BigDecimal getOriginalDeliveryFee(){
		return this.originalDeliveryFee;
	}
	/**
	 * 设置   * 配送费用 * 最大长度：12
	 * @param deliveryFree
	 */
	public void setDeliveryFree(BigDecimal deliveryFree){
		// deliveryFree and merchantDeliveryFree share the same label but are separate fields.
		// Writing one leaves the other unchanged.
		this.deliveryFree = deliveryFree;
	}

	/**
	 * 获取   * 配送费用 * 最大长度：12
	 */
	public BigDecimal getDeliveryFree(){
		return this.deliveryFree;
	}
	/**
	 * 设置   * 订单付款通道手续费 * 最大长度：18
	 * @param soPaymentFree
	 */
	public void setSoPaymentFree(BigDecimal soPaymentFree){
		this.soPaymentFree = soPaymentFree;
	}

	/**
	 * 获取   * 订单付款通道手续费 * 最大长度：18
	 */
	public BigDecimal getSoPaymentFree(){
		return this.soPaymentFree;
	}
	/**
	 * 设置   * 商家承担的支付通道费用 * 最大长度：12
	 * @param merchantPaymentFree
	 */
	public void setMerchantPaymentFree(BigDecimal merchantPaymentFree){
		this.merchantPaymentFree = merchantPaymentFree;
	}

	/**
	 * 获取   * 商家承担的支付通道费用 * 最大长度：12
	 */
	public BigDecimal getMerchantPaymentFree(){
		return this.merchantPaymentFree;
	}
	/**
	 * 设置   * 平台服务费 * 最大长度：12
	 * @param merchantPlatformServiceFree
	 */
	public void setMerchantPlatformServiceFree(BigDecimal merchantPlatformServiceFree){
		this.merchantPlatformServiceFree = merchantPlatformServiceFree;
	}

	/**
	 * 获取   * 平台服务费 * 最大长度：12
	 */
	public BigDecimal getMerchantPlatformServiceFree(){
		return this.merchantPlatformServiceFree;
	}
	/**
	 * 设置   * 代运营费 * 最大长度：12
	 * @param merchantReplaceOperateFree
	 */
	public void setMerchantReplaceOperateFree(BigDecimal merchantReplaceOperateFree){
		this.merchantReplaceOperateFree = merchantReplaceOperateFree;
	}

	/**
	 * 获取   * 代运营费 * 最大长度：12
	 */
	public BigDecimal getMerchantReplaceOperateFree(){
		return this.merchantReplaceOperateFree;
	}
	/**
	 * 设置   * 处方笺费用 * 最大长度：12
	 * @param merchantPrescriptionNoteFree
	 */
	public void setMerchantPrescriptionNoteFree(BigDecimal merchantPrescriptionNoteFree){
		this.merchantPrescriptionNoteFree = merchantPrescriptionNoteFree;
	}

	/**
	 * 获取   * 处方笺费用 * 最大长度：12
	 */
	public BigDecimal getMerchantPrescriptionNoteFree(){
		return this.merchantPrescriptionNoteFree;
	}
	/**
	 * 设置   * 配送费用 * 最大长度：12
	 * @param merchantDeliveryFree
	 */
	public void setMerchantDeliveryFree(BigDecimal merchantDeliveryFree){
		this.merchantDeliveryFree = merchantDeliveryFree;
	}

	/**
	 * 获取   * 配送费用 * 最大长度：12
	 */
	public BigDecimal getMerchantDeliveryFree(){
		return this.merchantDeliveryFree;
	}
	/**
	 * 设置   * 商家应收款总额（要从商家拿的钱） * 最大长度：12
	 * @param merchantReceivableAmount
	 */
	public void setMerchantReceivableAmount(BigDecimal merchantReceivableAmount){
		this.merchantReceivableAmount = merchantReceivableAmount;
	}

	/**
	 * 获取   * 商家应收款总额（要从商家拿的钱） * 最大长度：12
	 */
	public BigDecimal getMerchantReceivableAmount(){
		return this.merchantReceivableAmount;
	}
	/**
	 * 设置   * 商家应付款总额（要付给商家拿的钱） * 最大长度：12
	 * @param merchantPayableAmount
	 */
	public void setMerchantPayableAmount(BigDecimal merchantPayableAmount){
		this.merchantPayableAmount = merchantPayableAmount;
	}

	/**
	 * 获取   * 商家应付款总额（要付给商家拿的钱） * 最大长度：12
	 */
	public BigDecimal getMerchantPayableAmount(){
		return this.merchantPayableAmount;
	}
	/**
	 * 设置   * 订单结算成本 * 最大长度：12
	 * @param orderCostAmount
	 */
	public void setOrderCostAmount(BigDecimal orderCostAmount){
		this.orderCostAmount = orderCostAmount;
	}

	/**
	 * 获取   * 订单结算成本 * 最大长度：12
	 */
	public BigDecimal getOrderCostAmount(){
		return this.orderCostAmount;
	}
	/**
	 * 设置   * 结算编号 * 最大长度：255
	 * @param settlementNo
	 */
	public void setSettlementNo(String settlementNo){
		this.settlementNo = settlementNo;
	}

	/**
	 * 获取   * 结算编号 * 最大长度：255
	 */
	public String getSettlementNo(){
		return this.settlementNo;
	}
	/**
	 * 设置   * 结算状态0、未结算1、已经结算 * 最大长度：10
	 * @param settlementStatus
	 */
	public void setSettlementStatus(Integer settlementStatus){
		// Stores any Integer. The documented states are 0 and 1, and nothing here keeps the value
		// in that set.
		this.settlementStatus = settlementStatus;
	}

	/**
	 * 获取   * 结算状态0、未结算1、已经结算 * 最大长度：10
	 */
	public Integer getSettlementStatus(){
		return this.settlementStatus;
	}
	/**
	 * 设置   * 结算周期开始时间 * 最大长度：26
	 * @param billingCycleStart
	 */
	public void setBillingCycleStart(Date billingCycleStart){
		// Date is mutable and the caller's object is stored as passed, so later changes to that
		// object show up here. Nothing requires the start to come before billingCycleEnd.
		this.billingCycleStart = billingCycleStart;
	}

	/**
	 * 获取   * 结算周期开始时间 * 最大长度：26
	 */
	public Date getBillingCycleStart(){
		// Returns the stored Date itself, so a caller that modifies it also changes this record.
		return this.billingCycleStart;
	}
	/**
	 * 设置   * 结算周期结束时间 * 最大长度：26
	 * @param billingCycleEnd
	 */
	public void setBillingCycleEnd(Date billingCycleEnd){
		// Also stores the caller's Date by reference, with no ordering check against
		// billingCycleStart.
		this.billingCycleEnd = billingCycleEnd;
	}

	/**
	 * 获取   * 结算周期结束时间 * 最大长度：26
	 */
	public Date getBillingCycleEnd(){
		return this.billingCycleEnd;
	}
	/**
	 * 设置   * 结算月份 * 最大长度：20
	 * @param settlementMonth
	 */
	public void setSettlementMonth(String settlementMonth){
		// Held as free text. Only the 20-character @Size bound applies, and no month format is
		// checked.
		this.settlementMonth = settlementMonth;
	}

	/**
	 * 获取   * 结算月份 * 最大长度：20
	 */
	public String getSettlementMonth(){
		return this.settlementMonth;
	}

	public int getRow() {
		return row;
	}
	
	public void setRow(int row) {
		// Accepts any int, including negative values.
		this.row=row;
	}
}
