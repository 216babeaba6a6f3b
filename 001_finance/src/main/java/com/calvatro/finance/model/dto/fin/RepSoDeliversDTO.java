/*
 * Holds one row of delivered sales-order figures for the finance module. Each row carries channel,
 * merchant and store identifiers, order status codes from several upstream systems, and the goods
 * and freight amounts with their discount splits. Every field is read and written through plain
 * getters and setters that store the value as given, so nothing is derived or checked inside the
 * class. Length and range rules sit in Bean Validation annotations and only take effect when a
 * validator is run on the object. Swagger annotations describe the fields for generated API docs,
 * and a separate row number is kept beside the data.
 */
package com.calvatro.finance.model.dto.fin;

import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.data.model.ISheetRow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.Size;

@ApiModel("rep_so_deliversDTO")
public class RepSoDeliversDTO  implements IEntity, IBaseId<Long>, ISheetRow {

    /**
     * Primary key of type Long, matching the IBaseId<Long> type argument; it has no validation
     * constraint and may be null before the row is stored.
     */
    @ApiModelProperty
    private Long id;

	@Size(min=0, max=255, message="渠道编号输入不正确")
    @ApiModelProperty(value = "渠道编号", notes = "最大长度：255")
    private String channelCode;

	/**
	 * The range check accepts any integer from 0 to 255, not only the two codes in the message,
	 * and a null value passes as well.
	 */
	@Min(value=0, message="订单类型:0-付款订单数据，1-售后数据输入不正确") @Max(value=255, message="订单类型:0-付款订单数据，1-售后数据输入不正确")
    @ApiModelProperty(value = "订单类型:0-付款订单数据，1-售后数据", notes = "最大长度：255")
    private Integer soType;

	/**
	 * Validation rejects names over 50 characters; the notes text of the Swagger annotation plays
	 * no part in that check.
	 */
	@Size(min=0, max=50, message="渠道名字输入不正确")
    @ApiModelProperty(value = "渠道名字", notes = "最大长度：255")
    private String channelName;

    @ApiModelProperty(value = "商户id", notes = "最大长度：19")
    private Long merchantId;

	/**
	 * Same 50-character cap as the channel and store names.
	 */
	@Size(min=0, max=50, message="商家名字输入不正确")
    @ApiModelProperty(value = "商家名字", notes = "最大长度：255")
    private String orgName;

    @ApiModelProperty(value = "店铺id", notes = "最大长度：19")
    private Long storeId;

	@Size(min=0, max=255, message="中台订单号输入不正确")
    @ApiModelProperty(value = "中台订单号", notes = "最大长度：255")
    private String orderCode;

	@Size(min=0, max=50, message="店铺名字输入不正确")
    @ApiModelProperty(value = "店铺名字", notes = "最大长度：255")
    private String storeName;

    /**
     * Status codes are stored as plain Integer values without any check; order codes and
     * after-sales codes share this one field.
     */
    @ApiModelProperty(value = "订单状态订单状态：1020已经支付9000已经关闭1040待审核1031待确认1050待发货1070已签收1999已完成1060已发货售后单4030待验收已关闭9000验收通过4040待审核4000已审核通过4010已审核失败4020已经完成4099", notes = "最大长度：10")
    private Integer orderStatus;

    /**
     * The setter keeps the caller's Date reference, so changing that Date object later also
     * changes this field.
     */
    @ApiModelProperty(value = "订单创建时间", notes = "最大长度：26")
    private Date orderCreateTime;

    @ApiModelProperty(value = "商品总额（原始金额）o", notes = "最大长度：10")
    private BigDecimal productAmount;

    @ApiModelProperty(value = "平台优惠金额q", notes = "最大长度：10")
    private BigDecimal platformAmountShareCoupon;

    @ApiModelProperty(value = "商家优惠金额r", notes = "最大长度：10")
    private BigDecimal sellerAmountShareCoupon;

    /**
     * Stored, not computed: the setter keeps whatever value it gets, so the caller must supply q
     * plus r itself, for example 3.00 platform plus 2.00 seller gives 5.00.
     */
    @ApiModelProperty(value = "商品优惠金额小计p=q+r", notes = "最大长度：10")
    private BigDecimal sumAmountShareCoupon;

    @ApiModelProperty(value = "运费原始金额j", notes = "最大长度：10")
    private BigDecimal originalDeliveryFee;

    @ApiModelProperty(value = "商家运费优惠金额m", notes = "最大长度：10")
    private BigDecimal discountDeliveryFee;

    @ApiModelProperty(value = "平台运费优惠金额l", notes = "最大长度：10")
    private BigDecimal platformFreightReducedAmount;

    /**
     * Also supplied by the caller; with a platform freight reduction of 1.00 and a merchant one of
     * 2.00, the expected value is 3.00.
     */
    @ApiModelProperty(value = "运费优惠小计k=l+m", notes = "最大长度：10")
    private BigDecimal sumFreightReducedAmount;

    /**
     * Expected to equal the original fee minus the freight reduction subtotal, for example 10.00
     * minus 3.00 gives 7.00; nothing in the class enforces this.
     */
    @ApiModelProperty(value = "实际应付运费总额（优惠后）n=j-k", notes = "最大长度：10")
    private BigDecimal applyPayFreightAmount;

    /**
     * The ERP, store-system and chain-ERP pairs each hold a status and a sync status as separate
     * Integers, and none of them is range-checked.
     */
    @ApiModelProperty(value = "erp的发货状态取值：1、代发货2已复核", notes = "最大长度：10")
    private Integer erpStatus;

    @ApiModelProperty(value = "同步中台的状态，类型：string，取值：0、未同步2、同步异常", notes = "最大长度：10")
    private Integer erpSyncStatus;

    @ApiModelProperty(value = "门店通的状态，订单状态：已接单0已出车1已签收2已驳回3拒收4已取消5售后单待审核1退款中2已退款3驳回4", notes = "最大长度：10")
    private Integer mdtStatus;

    @ApiModelProperty(value = "同步中台的状态，类型：int，取值：0、未同步2、同步异常", notes = "最大长度：10")
    private Integer mdtSyncStatus;

    @ApiModelProperty(value = "连锁ERP的状态，类型：string，取值：（订单）1、待处理2、已接单3、已出库4、已签收5、已取消(售后单)1、待审核2、驳回3、审核通过4、已退款\"", notes = "最大长度：10")
    private Integer chainErpStatus;

    @ApiModelProperty(value = "连锁ERP同步到门店通的状态，同步状态0未同步1已经同步2已经记账", notes = "最大长度：10")
    private Integer chainErpSyncStatus;

    /**
     * No validation limits the flag to its two described values.
     */
    @ApiModelProperty(value = "订单完单状态0未完单1已完单", notes = "最大长度：10")
    private Integer finishFlag;

    /**
     * Replaces the key without any check; callers relying on the id contract get exactly the value
     * last set.
     */
    @Override
	public void setId(Long id) {
		this.id = id;
	}

	@Override
	public Long getId() {
		return id;
	}
	/**
	 * 该笔退单的退单总数
	 */
	private Integer returnCount;

	/**
	 * This field and the next have no Swagger or validation annotations, and they are declared
	 * after the id accessors rather than with the other data fields.
	 */
	private Integer returnTotalStatus;

	private Integer judgeOrderStatus;

	public Integer getReturnCount() {
		return returnCount;
	}

	public void setReturnCount(Integer returnCount) {
		this.returnCount = returnCount;
	}

	public Integer getReturnTotalStatus() {
		return returnTotalStatus;
	}

	public void setReturnTotalStatus(Integer returnTotalStatus) {
		this.returnTotalStatus = returnTotalStatus;
	}

	public Integer getJudgeOrderStatus() {
		return judgeOrderStatus;
	}

	public void setJudgeOrderStatus(Integer judgeOrderStatus) {
		this.judgeOrderStatus = judgeOrderStatus;
	}

	/**
	 * Public no-argument constructor, which lets reflection-based tools create an empty instance
	 * and fill it through setters.
	 */
	public RepSoDeliversDTO(){}

    public void setChannelCode(String channelCode){
    this.channelCode=channelCode;
    }

    public String getChannelCode(){
    return this.channelCode;
    }

    public void setSoType(Integer soType){
    this.soType=soType;
    }

    public Integer getSoType(){
    return this.soType;
    }

    public void setChannelName(String channelName){
    this.channelName=channelName;
    }

    public String getChannelName(){
    return this.channelName;
    }

    public void setMerchantId(Long merchantId){
    this.merchantId=merchantId;
    }

    public Long getMerchantId(){
    return this.merchantId;
    }

    public void setOrgName(String orgName){
    this.orgName=orgName;
    }

    public String getOrgName(){
    return this.orgName;
    }

    public void setStoreId(Long storeId){
    this.storeId=storeId;
    }

    public Long getStoreId(){
    return this.storeId;
    }

    public void setOrderCode(String orderCode){
    this.orderCode=orderCode;
    }

    public String getOrderCode(){
    return this.orderCode;
    }

    public void setStoreName(String storeName){
    this.storeName=storeName;
    }

    public String getStoreName(){
    return this.storeName;
    }

    public void setOrderStatus(Integer orderStatus){
    this.orderStatus=orderStatus;
    }

    public Integer getOrderStatus(){
    return this.orderStatus;
    }

    public void setOrderCreateTime(Date orderCreateTime){
    this.orderCreateTime=orderCreateTime;
    }

    public Date getOrderCreateTime(){
    return this.orderCreateTime;
    }

    public void setProductAmount(BigDecimal productAmount){
    this.productAmount=productAmount;
    }

    public BigDecimal getProductAmount(){
    return this.productAmount;
    }

    public void setPlatformAmountShareCoupon(BigDecimal platformAmountShareCoupon){
    this.platformAmountShareCoupon=platformAmountShareCoupon;
    }

    public BigDecimal getPlatformAmountShareCoupon(){
    return this.platformAmountShareCoupon;
    }

    public void setSellerAmountShareCoupon(BigDecimal sellerAmountShareCoupon){
    this.sellerAmountShareCoupon=sellerAmountShareCoupon;
    }

    public BigDecimal getSellerAmountShareCoupon(){
    return this.sellerAmountShareCoupon;
    }

    /**
     * Overwrites the coupon subtotal only; the platform and seller parts are left as they are, so
     * the three can drift apart unless they are set together.
     */
    public void setSumAmountShareCoupon(BigDecimal sumAmountShareCoupon){
    this.sumAmountShareCoupon=sumAmountShareCoupon;
    }

    public BigDecimal getSumAmountShareCoupon(){
    return this.sumAmountShareCoupon;
    }

    public void setOriginalDeliveryFee(BigDecimal originalDeliveryFee){
    this.originalDeliveryFee=originalDeliveryFee;
    }

    public BigDecimal getOriginalDeliveryFee(){
    return this.originalDeliveryFee;
    }

    public void setDiscountDeliveryFee(BigDecimal discountDeliveryFee){
    this.discountDeliveryFee=discountDeliveryFee;
    }

    public BigDecimal getDiscountDeliveryFee(){
    return this.discountDeliveryFee;
    }

    public void setPlatformFreightReducedAmount(BigDecimal platformFreightReducedAmount){
    this.platformFreightReducedAmount=platformFreightReducedAmount;
    }

    public BigDecimal getPlatformFreightReducedAmount(){
    return this.platformFreightReducedAmount;
    }

    public void setSumFreightReducedAmount(BigDecimal sumFreightReducedAmount){
    this.sumFreightReducedAmount=sumFreightReducedAmount;
    }

    public BigDecimal getSumFreightReducedAmount(){
    return this.sumFreightReducedAmount;
    }

    /**
     * Sets the payable freight directly; it is not recomputed when the original fee or the
     * reductions change.
     */
    public void setApplyPayFreightAmount(BigDecimal applyPayFreightAmount){
    this.applyPayFreightAmount=applyPayFreightAmount;
    }

    public BigDecimal getApplyPayFreightAmount(){
    return this.applyPayFreightAmount;
    }

    public void setErpStatus(Integer erpStatus){
    this.erpStatus=erpStatus;
    }

    public Integer getErpStatus(){
    return this.erpStatus;
    }

    public void setErpSyncStatus(Integer erpSyncStatus){
    this.erpSyncStatus=erpSyncStatus;
    }

    public Integer getErpSyncStatus(){
    return this.erpSyncStatus;
    }

    public void setMdtStatus(Integer mdtStatus){
    this.mdtStatus=mdtStatus;
    }

    public Integer getMdtStatus(){
    return this.mdtStatus;
    }

    public void setMdtSyncStatus(Integer mdtSyncStatus){
    this.mdtSyncStatus=mdtSyncStatus;
    }

    public Integer getMdtSyncStatus(){
    return this.mdtSyncStatus;
    }

    public void setChainErpStatus(Integer chainErpStatus){
    this.chainErpStatus=chainErpStatus;
    }

    public Integer getChainErpStatus(){
    return this.chainErpStatus;
    }

    public void setChainErpSyncStatus(Integer chainErpSyncStatus){
    this.chainErpSyncStatus=chainErpSyncStatus;
    }

    public Integer getChainErpSyncStatus(){
    return this.chainErpSyncStatus;
    }

    public void setFinishFlag(Integer finishFlag){
    this.finishFlag=finishFlag;
    }

    public Integer getFinishFlag(){
    return this.finishFlag;
    }

	/**
	 * Primitive int, unlike the other fields, so it defaults to 0 and can never be null; it
	 * carries no Swagger or validation annotation.
	 */
	private int row;

	public int getRow() {
		return row;
	}

	/**
	 * Stores the row number unchecked, so zero and negative values are accepted.
	 */
	public void setRow(int row) {
		this.row = row;
	}
}
