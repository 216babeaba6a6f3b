/*
 * Carries one financial-statement record for an order or after-sale entry: order identity and
 * status, freight, product and discount amounts, refunds, fee splits among platform, merchant and
 * doctor, and settlement results. Every field is a private slot behind a getter/setter pair that
 * stores or returns the value with no conversion, check or calculation. The arithmetic relations
 * noted on the amount fields therefore hold only if whoever fills the object computes them. No
 * setter reads another field, so they can be called in any order. The Bean Validation annotations
 * take effect only when a validator runs over the object, and the Swagger annotations describe
 * fields for generated API documentation.
 */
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

/**
 * Declares no constructor, so Java supplies a public no-argument one. Every field starts as null
 * except row, which starts at 0. Implementing IEntity, IBaseId<Long> and ISheetRow lets one
 * instance be passed to code written against any of those types.
 */
@ApiModel(value = "so_financial_statementsDTO")
public class SoFinancialStatementsDTO implements IEntity,IBaseId<Long> ,ISheetRow{
 
    /**
    * so_financial_statements的主键id
    */
    @ApiModelProperty
    private Long id;
    /**
    * 创建时间-订单创建时间
    */
    @ApiModelProperty(value="创建时间-订单创建时间",notes="最大长度：26")
    private Date orderCreateTime;
    /**
    * 订单完成时间
    */
    @ApiModelProperty(value="订单完成时间",notes="最大长度：26")
    private Date orderCompleteDate;
    /**
    * 支付流水号
    */
    @Size(min=0,max=64,message = "支付流水号输入不正确")
    @ApiModelProperty(value="支付流水号",notes="最大长度：64")
    private String paymentNo;
    /**
    * 订单类型:0-付款订单数据，1-售后数据
    */
    @ApiModelProperty(value="订单类型:0-付款订单数据，1-售后数据",notes="最大长度：10")
    private Integer type;
    /**
    * 订单业务类型：0-购药订单1-问诊订单
    */
    @ApiModelProperty(value="订单业务类型：0-购药订单1-问诊订单",notes="最大长度：10")
    private Integer businessType;
    /**
    * 平台订单号
    */
    @NotNull
    @Size(min=1,max=20,message = "平台订单号输入不正确")
    @ApiModelProperty(value="平台订单号",notes="最大长度：20")
    private String orderCode;
    /**
    * 订单状态,字典ORDER_STATUS
    */
    @ApiModelProperty(value="订单状态,字典ORDER_STATUS",notes="最大长度：10")
    private Integer orderStatus;
    /**
    * 售后单状态,字典return_status
    */
    @ApiModelProperty(value="售后单状态,字典return_status",notes="最大长度：10")
    private Integer returnStatus;
    /**
    * 订单来源系统
    */
    @Size(min=0,max=50,message = "订单来源系统输入不正确")
    @ApiModelProperty(value="订单来源系统",notes="最大长度：50")
    private String sysSource;
    /**
    * 智药云订单属性:1问诊2复诊挂号3购药4挂号5服务包6检验挂号7检验单
    */
    @ApiModelProperty(value="智药云订单属性:1问诊2复诊挂号3购药4挂号5服务包6检验挂号7检验单",notes="最大长度：10")
    private Integer orderInfoType;
    /**
    * 售后单号
    */
    @ApiModelProperty(value="售后单号",notes="最大长度：10")
    private Integer origOrderNo;
    /**
    * 实际退款金额（不受申请金额干扰、不含运费）
    */
    @ApiModelProperty(value="实际退款金额（不受申请金额干扰、不含运费）",notes="最大长度：18")
    private BigDecimal actualReturnAmount;
    /**
    * 用户申请退款金额
    */
    @ApiModelProperty(value="用户申请退款金额",notes="最大长度：18")
    private BigDecimal applyReturnAmount;
    /**
    * 商家ID
    */
    @ApiModelProperty(value="商家ID",notes="最大长度：19")
    private Long merchantId;
    /**
    * 商家名称
    */
    @Size(min=0,max=50,message = "商家名称输入不正确")
    @ApiModelProperty(value="商家名称",notes="最大长度：50")
    private String orgName;
    /**
    * 运费(实收)
    */
    @ApiModelProperty(value="运费(实收)",notes="最大长度：18")
    private BigDecimal orderDeliveryFee;
    /**
    * 商家运费优惠金额m
    */
    @ApiModelProperty(value="商家运费优惠金额m",notes="最大长度：18")
    private BigDecimal discountDeliveryFee;
    /**
    * 运费原始金额j
    */
    @ApiModelProperty(value="运费原始金额j",notes="最大长度：18")
    private BigDecimal originalDeliveryFee;
    /**
    * 平台运费优惠金额l
    */
    @ApiModelProperty(value="平台运费优惠金额l",notes="最大长度：18")
    private BigDecimal platformFreightReducedAmount;
    /**
    * 运费优惠小计k=l+m
    */
    @ApiModelProperty(value="运费优惠小计k=l+m",notes="最大长度：18")
    private BigDecimal sumFreightReducedAmount;
    /**
    * 实际应付运费总额（优惠后）n=j-k
    */
    @ApiModelProperty(value="实际应付运费总额（优惠后）n=j-k",notes="最大长度：18")
    private BigDecimal applyPayFreightAmount;
    /**
    * 商品总额（原始金额）o
    */
    @ApiModelProperty(value="商品总额（原始金额）o",notes="最大长度：18")
    private BigDecimal productAmount;
    /**
    * 平台优惠金额q
    */
    @ApiModelProperty(value="平台优惠金额q",notes="最大长度：18")
    private BigDecimal platformAmountShareCoupon;
    /**
    * 商家优惠金额r
    */
    @ApiModelProperty(value="商家优惠金额r",notes="最大长度：18")
    private BigDecimal sellerAmountShareCoupon;
    /**
    * 商品优惠金额小计p=q+r
    */
    @ApiModelProperty(value="商品优惠金额小计p=q+r",notes="最大长度：18")
    private BigDecimal sumAmountShareCoupon;
    /**
    * 商品总额（优惠后）s=o-p
    */
    @ApiModelProperty(value="商品总额（优惠后）s=o-p",notes="最大长度：18")
    private BigDecimal sumProductAmount;
    /**
    * 订单总金额t=s+n
    */
    @ApiModelProperty(value="订单总金额t=s+n",notes="最大长度：18")
    private BigDecimal sumOrderAmount;
    /**
    * 买家服务费w
    */
    @ApiModelProperty(value="买家服务费w",notes="最大长度：18")
    private BigDecimal serviceFee;
    /**
    * 金额u
    */
    @ApiModelProperty(value="金额u",notes="最大长度：18")
    private BigDecimal amount;
    /**
    * 已完成订单应理赔金额v
    */
    @ApiModelProperty(value="已完成订单应理赔金额v",notes="最大长度：18")
    private BigDecimal platformGoodsReducedAmount;
    /**
    * 应收金额x=u+v-w+q+l
    */
    @ApiModelProperty(value="应收金额x=u+v-w+q+l",notes="最大长度：18")
    private BigDecimal applyAmountReceivable;
    /**
    * 商家改价减免金额
    */
    @ApiModelProperty(value="商家改价减免金额",notes="最大长度：18")
    private BigDecimal merchantCutAmount;
    /**
    * 优惠券金额
    */
    @ApiModelProperty(value="优惠券金额",notes="最大长度：18")
    private BigDecimal couponAmount;
    /**
    * 扩展信息，以json形式存储
    */
    @Size(min=0,max=1000,message = "扩展信息，以json形式存储输入不正确")
    @ApiModelProperty(value="扩展信息，以json形式存储",notes="最大长度：1000")
    private String extInfo;
    /**
    * 扩展字段1
    */
    @Size(min=0,max=100,message = "扩展字段1输入不正确")
    @ApiModelProperty(value="扩展字段1",notes="最大长度：100")
    private String extField1;
    /**
    * 扩展字段2
    */
    @Size(min=0,max=100,message = "扩展字段2输入不正确")
    @ApiModelProperty(value="扩展字段2",notes="最大长度：100")
    private String extField2;
    /**
    * 扩展字段3
    */
    @Size(min=0,max=100,message = "扩展字段3输入不正确")
    @ApiModelProperty(value="扩展字段3",notes="最大长度：100")
    private String extField3;
    /**
    * 扩展字段4
    */
    @Size(min=0,max=100,message = "扩展字段4输入不正确")
    @ApiModelProperty(value="扩展字段4",notes="最大长度：100")
    private String extField4;
    /**
    * 扩展字段5
    */
    @Size(min=0,max=100,message = "扩展字段5输入不正确")
    @ApiModelProperty(value="扩展字段5",notes="最大长度：100")
    private String extField5;
    /**
    * 当前订单日期
    */
    @ApiModelProperty(value="当前订单日期",notes="最大长度：10")
    private Date presentDate;
    /**
    * 对账状态0、未就绪1、已就绪
    */
    @ApiModelProperty(value="对账状态0、未就绪1、已就绪",notes="最大长度：10")
    private Integer reconciliationStatus;
    /**
    * 佣金比例
    */
    @ApiModelProperty(value="佣金比例",notes="最大长度：3")
    private BigDecimal commissionRateValue;
    /**
    * 外部订单号
    */
    @Size(min=0,max=255,message = "外部订单号输入不正确")
    @ApiModelProperty(value="外部订单号",notes="最大长度：255")
    private String outOrderNo;
    /**
    * 医保支付金额
    */
    @ApiModelProperty(value="医保支付金额",notes="最大长度：18")
    private BigDecimal healthPayAmount;
    /**
    * 个人账户支付(医保卡)
    */
    @ApiModelProperty(value="个人账户支付(医保卡)",notes="最大长度：18")
    private BigDecimal personPay;
    /**
    * 原订单号
    */
    @Size(min=0,max=50,message = "原订单号输入不正确")
    @ApiModelProperty(value="原订单号",notes="最大长度：50")
    private String origOrderCode;
    /**
    * 店铺id
    */
    @ApiModelProperty(value="店铺id",notes="最大长度：19")
    private Long storeId;
    /**
    * 店铺名称
    */
    @Size(min=0,max=50,message = "店铺名称输入不正确")
    @ApiModelProperty(value="店铺名称",notes="最大长度：255")
    private String storeName;
    /**
    * 医生id
    */
    @ApiModelProperty(value="医生id",notes="最大长度：19")
    private Long doctorId;
    /**
    * 医生名字
    */
    @Size(min=0,max=50,message = "医生名字输入不正确")
    @ApiModelProperty(value="医生名字",notes="最大长度：255")
    private String doctorName;
    /**
    * 结算标识（采用二进制法标注医生：1收款商家：2付款商家：4取值1、2、3、4、5、6、7）
    */
    @ApiModelProperty(value="结算标识（采用二进制法标注医生：1收款商家：2付款商家：4取值1、2、3、4、5、6、7）",notes="最大长度：19")
    private Long settlementFlag;
    /**
    * 支付通道费用
    */
    @ApiModelProperty(value="支付通道费用",notes="最大长度：9")
    private BigDecimal paymentChannelFree;
    /**
    * 平台承担的支付通道费用
    */
    @ApiModelProperty(value="平台（示例医药）承担的支付通道费用",notes="最大长度：12")
    private BigDecimal platformPaymentFree;
    /**
    * zfb：支付宝wx：微信支付
    */
    @Size(min=0,max=255,message = "zfb：支付宝wx：微信支付输入不正确")
    @ApiModelProperty(value="zfb：支付宝wx：微信支付",notes="最大长度：255")
    private String paymentChannelCode;
    /**
    * 处方笺费用
    */
    @ApiModelProperty(value="处方笺费用",notes="最大长度：12")
    private BigDecimal prescriptionNoteFree;
    /**
    * 配送费用
    */
    @ApiModelProperty(value="配送费用",notes="最大长度：12")
    private BigDecimal deliveryFree;
    /**
    * 订单结算成本
    */
    @ApiModelProperty(value="订单结算成本",notes="最大长度：12")
    private BigDecimal orderCostAmount;
    /**
    * 结算规则ID
    */
    @ApiModelProperty(value="结算规则ID",notes="最大长度：19")
    private Long merchantSettlementRulesId;
    /**
    * 商家承担的支付通道费用
    */
    @ApiModelProperty(value="商家承担的支付通道费用",notes="最大长度：12")
    private BigDecimal merchantPaymentFree;
    /**
    * 平台服务费
    */
    @ApiModelProperty(value="平台服务费",notes="最大长度：12")
    private BigDecimal merchantPlatformServiceFree;
    /**
    * 代运营费
    */
    @ApiModelProperty(value="代运营费",notes="最大长度：12")
    private BigDecimal merchantReplaceOperateFree;
    /**
    * 处方笺费用
    */
    @ApiModelProperty(value="处方笺费用",notes="最大长度：12")
    private BigDecimal merchantPrescriptionNoteFree;
    /**
    * 配送费用
    */
    @ApiModelProperty(value="配送费用",notes="最大长度：12")
    private BigDecimal merchantDeliveryFree;
    /**
    * 医生计费规则ID
    */
    @ApiModelProperty(value="医生计费规则ID",notes="最大长度：19")
    private Long doctorSettlementRulesId;
    /**
    * 财务费用
    */
    @ApiModelProperty(value="财务费用",notes="最大长度：18")
    private BigDecimal doctorPaymentFree;
    /**
    * 参与计算佣金的金额
    */
    @ApiModelProperty(value="参与计算佣金的金额",notes="最大长度：18")
    private BigDecimal doctorTotalAmount;
    /**
    * 收益（税前金额）
    */
    @ApiModelProperty(value="收益（税前金额）",notes="最大长度：18")
    private BigDecimal doctorProfitAmount;
    /**
    * 商家应收款总额（要从商家拿的钱）
    */
    @ApiModelProperty(value="商家应收款总额（要从商家拿的钱）",notes="最大长度：18")
    private BigDecimal merchantReceivableAmount;
    /**
    * 商家应付款总额（要付给商家拿的钱）
    */
    @ApiModelProperty(value="商家应付款总额（要付给商家拿的钱）",notes="最大长度：18")
    private BigDecimal merchantPayableAmount;
    /**
     * A primitive int rather than a boxed type, so it is never null and reads 0 until setRow is
     * called. Unlike most fields above, it carries no Swagger or validation annotation.
     */
    private int row;
    /**
     * Kept apart from orderCreateTime and has no Javadoc, Swagger or validation annotation. Its
     * accessors come first in the class, and it stays null until setCreateTime is called.
     */
    private Date createTime;

    /**
     * Returns the stored Date reference itself, not a copy. A caller that mutates it, for example
     * with setTime, changes this object's value too, and every Date getter in the class behaves
     * the same way.
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Keeps the reference passed in and accepts null. If the caller later changes that Date,
     * getCreateTime reflects the change.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Fulfils the IBaseId<Long> contract. Because the id is a boxed Long it may be null, and
     * callers comparing ids should use equals: == on two Long objects compares references and
     * matches reliably only for small cached values.
     */
    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public Long getId() {
        return this.id;
    }

    /**
     * Stores the reference as given, with the same aliasing described at getCreateTime.
     */
    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public Date getOrderCreateTime() {
        return this.orderCreateTime;
    }

    public void setOrderCompleteDate(Date orderCompleteDate) {
        this.orderCompleteDate = orderCompleteDate;
    }

    public Date getOrderCompleteDate() {
        return this.orderCompleteDate;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public String getPaymentNo() {
        return this.paymentNo;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Returns a boxed Integer that may be null. A test such as getType() == 1 unboxes it and
     * throws NullPointerException on null, so use Integer.valueOf(1).equals(getType()) or check
     * for null first.
     */
    public Integer getType() {
        return this.type;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    /**
     * Same boxed-Integer caution as getType applies when comparing this code against a literal.
     */
    public Integer getBusinessType() {
        return this.businessType;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return this.orderCode;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * The value is returned as stored; this class never looks it up in the named dictionary, so an
     * unknown code comes back unchanged.
     */
    public Integer getOrderStatus() {
        return this.orderStatus;
    }

    public void setReturnStatus(Integer returnStatus) {
        this.returnStatus = returnStatus;
    }

    public Integer getReturnStatus() {
        return this.returnStatus;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public String getSysSource() {
        return this.sysSource;
    }

    public void setOrderInfoType(Integer orderInfoType) {
        this.orderInfoType = orderInfoType;
    }

    public Integer getOrderInfoType() {
        return this.orderInfoType;
    }

    public void setOrigOrderNo(Integer origOrderNo) {
        this.origOrderNo = origOrderNo;
    }

    public Integer getOrigOrderNo() {
        return this.origOrderNo;
    }

    /**
     * Stored independently of applyReturnAmount. Nothing here compares the two, so an actual
     * refund smaller or larger than the requested one is kept as is.
     */
    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        this.actualReturnAmount = actualReturnAmount;
    }

    public BigDecimal getActualReturnAmount() {
        return this.actualReturnAmount;
    }

    public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
        this.applyReturnAmount = applyReturnAmount;
    }

    public BigDecimal getApplyReturnAmount() {
        return this.applyReturnAmount;
    }

    /**
     * Accepts null. No check ties the id to orgName, storeId or storeName.
     */
    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMerchantId() {
        return this.merchantId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgName() {
        return this.orgName;
    }

    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    public BigDecimal getOrderDeliveryFee() {
        return this.orderDeliveryFee;
    }

    public void setDiscountDeliveryFee(BigDecimal discountDeliveryFee) {
        this.discountDeliveryFee = discountDeliveryFee;
    }

    public BigDecimal getDiscountDeliveryFee() {
        return this.discountDeliveryFee;
    }

    public void setOriginalDeliveryFee(BigDecimal originalDeliveryFee) {
        this.originalDeliveryFee = originalDeliveryFee;
    }

    public BigDecimal getOriginalDeliveryFee() {
        return this.originalDeliveryFee;
    }

    public void setPlatformFreightReducedAmount(BigDecimal platformFreightReducedAmount) {
        this.platformFreightReducedAmount = platformFreightReducedAmount;
    }

    public BigDecimal getPlatformFreightReducedAmount() {
        return this.platformFreightReducedAmount;
    }

    /**
     * Not computed from its parts. For example, with a platform freight discount l = 2.00 and a
     * merchant freight discount m = 1.50, the caller must set 3.50 here. Changing either part
     * later leaves this value stale.
     */
    public void setSumFreightReducedAmount(BigDecimal sumFreightReducedAmount) {
        this.sumFreightReducedAmount = sumFreightReducedAmount;
    }

    public BigDecimal getSumFreightReducedAmount() {
        return this.sumFreightReducedAmount;
    }

    /**
     * Also stored as given. With an original freight j = 10.00 and a discount subtotal k = 3.50,
     * the expected 6.50 must be supplied by the caller.
     */
    public void setApplyPayFreightAmount(BigDecimal applyPayFreightAmount) {
        this.applyPayFreightAmount = applyPayFreightAmount;
    }

    public BigDecimal getApplyPayFreightAmount() {
        return this.applyPayFreightAmount;
    }

    public void setProductAmount(BigDecimal productAmount) {
        this.productAmount = productAmount;
    }

    public BigDecimal getProductAmount() {
        return this.productAmount;
    }

    public void setPlatformAmountShareCoupon(BigDecimal platformAmountShareCoupon) {
        this.platformAmountShareCoupon = platformAmountShareCoupon;
    }

    public BigDecimal getPlatformAmountShareCoupon() {
        return this.platformAmountShareCoupon;
    }

    public void setSellerAmountShareCoupon(BigDecimal sellerAmountShareCoupon) {
        this.sellerAmountShareCoupon = sellerAmountShareCoupon;
    }

    public BigDecimal getSellerAmountShareCoupon() {
        return this.sellerAmountShareCoupon;
    }

    /**
     * The subtotal is not derived here. With a platform share q = 5.00 and a merchant share r =
     * 2.00, the caller sets 7.00 itself.
     */
    public void setSumAmountShareCoupon(BigDecimal sumAmountShareCoupon) {
        this.sumAmountShareCoupon = sumAmountShareCoupon;
    }

    public BigDecimal getSumAmountShareCoupon() {
        return this.sumAmountShareCoupon;
    }

    /**
     * With an original product total o = 100.00 and a discount subtotal p = 7.00, the matching
     * value is 93.00. This setter accepts any figure, consistent or not.
     */
    public void setSumProductAmount(BigDecimal sumProductAmount) {
        this.sumProductAmount = sumProductAmount;
    }

    public BigDecimal getSumProductAmount() {
        return this.sumProductAmount;
    }

    /**
     * Continuing the example, s = 93.00 plus payable freight n = 6.50 gives 99.50. The value must
     * be worked out before this call.
     */
    public void setSumOrderAmount(BigDecimal sumOrderAmount) {
        this.sumOrderAmount = sumOrderAmount;
    }

    public BigDecimal getSumOrderAmount() {
        return this.sumOrderAmount;
    }

    public void setServiceFee(BigDecimal serviceFee) {
        this.serviceFee = serviceFee;
    }

    public BigDecimal getServiceFee() {
        return this.serviceFee;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getAmount() {
        return this.amount;
    }

    public void setPlatformGoodsReducedAmount(BigDecimal platformGoodsReducedAmount) {
        this.platformGoodsReducedAmount = platformGoodsReducedAmount;
    }

    public BigDecimal getPlatformGoodsReducedAmount() {
        return this.platformGoodsReducedAmount;
    }

    /**
     * Example with u = 99.50, v = 0, w = 1.00, q = 5.00 and l = 2.00: 99.50 + 0 - 1.00 + 5.00 +
     * 2.00 = 105.50. Nothing here recomputes it when any input changes.
     */
    public void setApplyAmountReceivable(BigDecimal applyAmountReceivable) {
        this.applyAmountReceivable = applyAmountReceivable;
    }

    /**
     * BigDecimal.equals also compares scale, so 105.5 and 105.50 are unequal. Use compareTo when
     * checking a stored total against a recomputed one.
     */
    public BigDecimal getApplyAmountReceivable() {
        return this.applyAmountReceivable;
    }

    public void setMerchantCutAmount(BigDecimal merchantCutAmount) {
        this.merchantCutAmount = merchantCutAmount;
    }

    public BigDecimal getMerchantCutAmount() {
        return this.merchantCutAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public BigDecimal getCouponAmount() {
        return this.couponAmount;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getExtInfo() {
        return this.extInfo;
    }

    public void setExtField1(String extField1) {
        this.extField1 = extField1;
    }

    public String getExtField1() {
        return this.extField1;
    }

    public void setExtField2(String extField2) {
        this.extField2 = extField2;
    }

    public String getExtField2() {
        return this.extField2;
    }

    public void setExtField3(String extField3) {
        this.extField3 = extField3;
    }

    public String getExtField3() {
        return this.extField3;
    }

    public void setExtField4(String extField4) {
        this.extField4 = extField4;
    }

    public String getExtField4() {
        return this.extField4;
    }

    public void setExtField5(String extField5) {
        this.extField5 = extField5;
    }

    public String getExtField5() {
        return this.extField5;
    }

    /**
     * Set separately from orderCreateTime and orderCompleteDate; none of the three is derived from
     * another here.
     */
    public void setPresentDate(Date presentDate) {
        this.presentDate = presentDate;
    }

    public Date getPresentDate() {
        return this.presentDate;
    }

    /**
     * Any Integer is accepted, including null and values outside the two states listed on the
     * field.
     */
    public void setReconciliationStatus(Integer reconciliationStatus) {
        this.reconciliationStatus = reconciliationStatus;
    }

    public Integer getReconciliationStatus() {
        return this.reconciliationStatus;
    }

    /**
     * Stored with whatever scale and magnitude the caller used. No rounding or range check is
     * applied.
     */
    public void setCommissionRateValue(BigDecimal commissionRateValue) {
        this.commissionRateValue = commissionRateValue;
    }

    public BigDecimal getCommissionRateValue() {
        return this.commissionRateValue;
    }

    public void setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
    }

    public String getOutOrderNo() {
        return this.outOrderNo;
    }

    /**
     * Stored apart from personPay. Neither amount is subtracted from any order total by this
     * class.
     */
    public void setHealthPayAmount(BigDecimal healthPayAmount) {
        this.healthPayAmount = healthPayAmount;
    }

    public BigDecimal getHealthPayAmount() {
        return this.healthPayAmount;
    }

    public void setPersonPay(BigDecimal personPay) {
        this.personPay = personPay;
    }

    public BigDecimal getPersonPay() {
        return this.personPay;
    }

    public void setOrigOrderCode(String origOrderCode) {
        this.origOrderCode = origOrderCode;
    }

    public String getOrigOrderCode() {
        return this.origOrderCode;
    }

    /**
     * Accepts null and is not checked against merchantId, so a store and a merchant may be set in
     * any combination.
     */
    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getStoreId() {
        return this.storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return this.storeName;
    }

    /**
     * Set independently of doctorName and settlementFlag. A doctor bit in the flag does not
     * require a doctorId here.
     */
    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public Long getDoctorId() {
        return this.doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorName() {
        return this.doctorName;
    }

    /**
     * Bits combine by addition: 3 = 1 + 2 marks doctor and receiving merchant, 6 = 2 + 4 marks
     * both merchants, and 7 marks all three. The setter does not restrict the value to the range
     * 1–7.
     */
    public void setSettlementFlag(Long settlementFlag) {
        this.settlementFlag = settlementFlag;
    }

    /**
     * To test one party, mask the unboxed value: (flag & 4) != 0 checks the paying merchant. With
     * flag 5 that gives 4, so true, while 5 & 2 gives 0. A null flag throws NullPointerException
     * on unboxing, so check it first.
     */
    public Long getSettlementFlag() {
        return this.settlementFlag;
    }

    /**
     * Stored independently of platformPaymentFree and merchantPaymentFree. No setter here adds the
     * shares together or splits this total.
     */
    public void setPaymentChannelFree(BigDecimal paymentChannelFree) {
        this.paymentChannelFree = paymentChannelFree;
    }

    public BigDecimal getPaymentChannelFree() {
        return this.paymentChannelFree;
    }

    public void setPlatformPaymentFree(BigDecimal platformPaymentFree) {
        this.platformPaymentFree = platformPaymentFree;
    }

    public BigDecimal getPlatformPaymentFree() {
        return this.platformPaymentFree;
    }

    /**
     * At validation time it takes any string up to 255 characters. Codes other than the two listed
     * on the field are not rejected.
     */
    public void setPaymentChannelCode(String paymentChannelCode) {
        this.paymentChannelCode = paymentChannelCode;
    }

    public String getPaymentChannelCode() {
        return this.paymentChannelCode;
    }

    /**
     * Kept separate from merchantPrescriptionNoteFree, just as deliveryFree is from
     * merchantDeliveryFree. Each field of each pair is set on its own.
     */
    public void setPrescriptionNoteFree(BigDecimal prescriptionNoteFree) {
        this.prescriptionNoteFree = prescriptionNoteFree;
    }

    public BigDecimal getPrescriptionNoteFree() {
        return this.prescriptionNoteFree;
    }

    public void setDeliveryFree(BigDecimal deliveryFree) {
        this.deliveryFree = deliveryFree;
    }

    public BigDecimal getDeliveryFree() {
        return this.deliveryFree;
    }

    public void setOrderCostAmount(BigDecimal orderCostAmount) {
        this.orderCostAmount = orderCostAmount;
    }

    public BigDecimal getOrderCostAmount() {
        return this.orderCostAmount;
    }

    /**
     * Holds only the rule id. The rule is not loaded or applied here, so the merchant fee fields
     * keep whatever values were set.
     */
    public void setMerchantSettlementRulesId(Long merchantSettlementRulesId) {
        this.merchantSettlementRulesId = merchantSettlementRulesId;
    }

    public Long getMerchantSettlementRulesId() {
        return this.merchantSettlementRulesId;
    }

    public void setMerchantPaymentFree(BigDecimal merchantPaymentFree) {
        this.merchantPaymentFree = merchantPaymentFree;
    }

    public BigDecimal getMerchantPaymentFree() {
        return this.merchantPaymentFree;
    }

    public void setMerchantPlatformServiceFree(BigDecimal merchantPlatformServiceFree) {
        this.merchantPlatformServiceFree = merchantPlatformServiceFree;
    }

    public BigDecimal getMerchantPlatformServiceFree() {
        return this.merchantPlatformServiceFree;
    }

    public void setMerchantReplaceOperateFree(BigDecimal merchantReplaceOperateFree) {
        this.merchantReplaceOperateFree = merchantReplaceOperateFree;
    }

    public BigDecimal getMerchantReplaceOperateFree() {
        return this.merchantReplaceOperateFree;
    }

    public void setMerchantPrescriptionNoteFree(BigDecimal merchantPrescriptionNoteFree) {
        this.merchantPrescriptionNoteFree = merchantPrescriptionNoteFree;
    }

    public BigDecimal getMerchantPrescriptionNoteFree() {
        return this.merchantPrescriptionNoteFree;
    }

    public void setMerchantDeliveryFree(BigDecimal merchantDeliveryFree) {
        this.merchantDeliveryFree = merchantDeliveryFree;
    }

    public BigDecimal getMerchantDeliveryFree() {
        return this.merchantDeliveryFree;
    }

    /**
     * Like the merchant rule id, only the reference is stored. The doctor amount fields are not
     * recalculated when it changes.
     */
    public void setDoctorSettlementRulesId(Long doctorSettlementRulesId) {
        this.doctorSettlementRulesId = doctorSettlementRulesId;
    }

    public Long getDoctorSettlementRulesId() {
        return this.doctorSettlementRulesId;
    }

    public void setDoctorPaymentFree(BigDecimal doctorPaymentFree) {
        this.doctorPaymentFree = doctorPaymentFree;
    }

    public BigDecimal getDoctorPaymentFree() {
        return this.doctorPaymentFree;
    }

    public void setDoctorTotalAmount(BigDecimal doctorTotalAmount) {
        this.doctorTotalAmount = doctorTotalAmount;
    }

    public BigDecimal getDoctorTotalAmount() {
        return this.doctorTotalAmount;
    }

    /**
     * Stored independently of doctorTotalAmount and doctorPaymentFree. No commission or tax
     * arithmetic happens in this class.
     */
    public void setDoctorProfitAmount(BigDecimal doctorProfitAmount) {
        this.doctorProfitAmount = doctorProfitAmount;
    }

    public BigDecimal getDoctorProfitAmount() {
        return this.doctorProfitAmount;
    }

    /**
     * Kept separate from merchantPayableAmount. Both may be non-null at once, and neither is
     * netted against the other here.
     */
    public void setMerchantReceivableAmount(BigDecimal merchantReceivableAmount) {
        this.merchantReceivableAmount = merchantReceivableAmount;
    }

    public BigDecimal getMerchantReceivableAmount() {
        return this.merchantReceivableAmount;
    }

    public void setMerchantPayableAmount(BigDecimal merchantPayableAmount) {
        this.merchantPayableAmount = merchantPayableAmount;
    }

    public BigDecimal getMerchantPayableAmount() {
        return this.merchantPayableAmount;
    }

    /**
     * Satisfies ISheetRow. It returns 0 when setRow was never called, which callers cannot tell
     * apart from an explicit 0.
     */
    public int getRow() {
        return row;
    }

    /**
     * Accepts any int, including negative values. No bounds check is made.
     */
    public void setRow(int row) {
        this.row = row;
    }
}
