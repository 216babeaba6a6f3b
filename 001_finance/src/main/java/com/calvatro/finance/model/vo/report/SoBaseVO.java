/*
 * Holds one row of a reconciliation report, covering either a paid order or an after-sales record,
 * as a flat mutable bean of ids, timestamps, status codes and money amounts. No member computes,
 * checks or rounds anything. Derived amounts such as freight sums, receivables and commissions
 * must arrive already calculated, and their formulas appear only in the Swagger descriptions. Each
 * accessor reads or assigns its field directly, so unset fields stay null and Date fields share
 * the caller's object.
 */
package com.calvatro.finance.model.vo.report;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Has only the implicit no-argument constructor and does not override equals, hashCode or
 * toString. Two instances with identical values therefore compare unequal and print as the default
 * object string, so any matching of rows has to compare fields explicitly.
 */
public class SoBaseVO {

    /**
     * Boxed Long, so a row whose key has not been set carries null rather than 0.
     */
    @ApiModelProperty(value = "主键ID")
    private Long id;

    /**
     * Each Date field is an object reference with no default, so it stays null until a setter
     * runs.
     */
    @ApiModelProperty(value = "订单创建时间")
    private Date orderCreateTime;

    /**
     * Completion time of the order itself. Keep it separate from completionTime below, which the
     * descriptions tie to the after-sales record.
     */
    @ApiModelProperty(value = "订单完成时间")
    private Date orderCompleteDate;

    /**
     * After-sales completion time. On a payment row it may simply stay null, because nothing here
     * fills it from the order dates.
     */
    @ApiModelProperty(value = "售后完成时间")
    private Date completionTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    /**
     * Kept as text, so the payment number is never parsed or length-checked here.
     */
    @ApiModelProperty(value = "支付号")
    private String paymentNo;

    @ApiModelProperty(value = "订单号")
    private String orderCode;

    /**
     * Both status codes are stored as boxed Integers with no mapping in this class. Comparing
     * either one against an int literal unboxes it and throws NullPointerException when it is
     * unset.
     */
    @ApiModelProperty(value = "订单状态")
    private Integer orderStatus;

    @ApiModelProperty(value = "售后单状态")
    private Integer returnStatus;

    /**
     * Channel code kept as a free string, with no list of allowed values enforced here.
     */
    @ApiModelProperty(value = "渠道编码")
    private String sysSource;

    @ApiModelProperty(value = "商家名称/组织名称")
    private String orgName;

    /**
     * Freight actually collected. It is the minuend in the applyPayFreightAmount formula given
     * below.
     */
    @ApiModelProperty(value = "运费(实收)")
    private BigDecimal orderDeliveryFee;

    /**
     * Freight discount. It appears in both freight formulas below: added into
     * sumFreightReducedAmount and subtracted in applyPayFreightAmount.
     */
    @ApiModelProperty(value = "运费优惠金额")
    private BigDecimal discountDeliveryFee;

    @ApiModelProperty(value = "运费原始金额")
    private BigDecimal originalDeliveryFee;

    /**
     * The description cites a source column with its query alias rather than a label, so the value
     * is expected to be copied straight from that column.
     */
    @ApiModelProperty(value = "ssa.platform_freight_reduced_amount")
    private BigDecimal platformFreightReducedAmount;

    /**
     * Stored, not computed: with platformFreightReducedAmount 3.00 and discountDeliveryFee 2.00
     * the described result is 5.00, but the caller must add them and set it.
     */
    @ApiModelProperty(value = "计算公式：platformFreightReducedAmount+discountDeliveryFee")
    private BigDecimal sumFreightReducedAmount;

    /**
     * Worked from the description: an orderDeliveryFee of 10.00 minus a discountDeliveryFee of
     * 2.00 minus a platformFreightReducedAmount of 3.00 gives 5.00. If the two reductions exceed
     * the fee, the result is negative, and BigDecimal keeps the sign.
     */
    @ApiModelProperty(value = "计算公式：orderDeliveryFee-discountDeliveryFee-platformFreightReducedAmount")
    private BigDecimal applyPayFreightAmount;

    /**
     * Goods total of the order. The freight amounts are held in separate fields, so they are not
     * part of this value.
     */
    @ApiModelProperty(value = "订单商品总金额")
    private BigDecimal productAmount;
    /**
     * 运费
     */
    @ApiModelProperty(value = "运费")
    private BigDecimal freight;

    /**
     * The platform side of the coupon split. Together with the seller fields below it feeds
     * sumAmountShareCoupon, whose formula the description leaves blank.
     */
    @ApiModelProperty(value = "sci.sum_platform_share_amount")
    private BigDecimal sumPlatformShareAmount;

    /**
     * The description names a formula but gives none, so the value depends entirely on whatever
     * sets it.
     */
    @ApiModelProperty(value = "计算公式：")
    private BigDecimal platformAmountShareCoupon;

    @ApiModelProperty(value = "ssa.mkt_cost_platform")
    private BigDecimal mktCostPlatform;

    /**
     * The only field here without an annotation, so generated API docs list it with no
     * description.
     */
    private BigDecimal sumSellerShareAmount;

    /**
     * Seller counterpart of mktCostPlatform, cited from its own source column.
     */
    @ApiModelProperty(value = "ssa.mkt_cost_seller")
    private BigDecimal mktCostSeller;

    @ApiModelProperty(value = "计算公式：")
    private BigDecimal sellerAmountShareCoupon ;

    /**
     * Total coupon share across the platform and seller sides. Like the other formula fields, it
     * is never derived from them inside this class.
     */
    @ApiModelProperty(value = "计算公式：")
    private BigDecimal sumAmountShareCoupon;

    /**
     * Total marketing cost column, held beside the platform and seller splits above. This class
     * does not check that the splits add up to it.
     */
    @ApiModelProperty(value = "ssa.mkt_cost")
    private BigDecimal mktCost;

    @ApiModelProperty(value = "ssa.amount_share_coupon")
    private BigDecimal amountShareCoupon;

    @ApiModelProperty(value = "ssa.order_referral_amount")
    private BigDecimal orderReferralAmount;

    /**
     * Order amount before reductions, cited from its source column. It differs from amount and
     * orderAmount, which are separate fields.
     */
    @ApiModelProperty(value = "s.order_before_amount")
    private BigDecimal orderBeforeAmount;

    /**
     * The fields from here down to applyAmountReceivable are outputs of report calculations that
     * arrive already computed.
     */
    @ApiModelProperty(value = "计算公式：")
    private BigDecimal sumProductAmount;

    @ApiModelProperty(value = "ssa.platform_goods_reduced_amount")
    private BigDecimal platformGoodsReducedAmount;

    /**
     * Freight reduction attributed to a third party, cited from its own column and kept apart from
     * the platform freight reduction.
     */
    @ApiModelProperty(value = "ssa.third_freight_reduced_amount")
    private BigDecimal thirdFreightReducedAmount;

    @ApiModelProperty(value = "计算公式：")
    private BigDecimal sumOrderAmount;

    /**
     * Receivable amount computed elsewhere. Leaving it unset leaves null, which the report
     * consumer has to treat separately from zero.
     */
    @ApiModelProperty(value = "计算公式：")
    private BigDecimal applyAmountReceivable;

    /**
     * Computed service fee, distinct from soServiceFee below, which holds the fee recorded on the
     * order. Comparing the two is left to callers.
     */
    @ApiModelProperty(value = "计算公式: 计算结果服务费")
    private BigDecimal serviceFee;

    @ApiModelProperty(value = "订单服务费")
    private BigDecimal soServiceFee;

    /**
     * Order amount cited from s.order_amount. orderAmount further down carries the same label but
     * is a separate field, so setting one leaves the other untouched.
     */
    @ApiModelProperty(value = "订单金额 s.order_amount")
    private BigDecimal amount;

    /**
     * Boxed Long. A row with no merchant carries null, not 0.
     */
    @ApiModelProperty(value = "商家id")
    private Long merchantId;

    @ApiModelProperty(value = "同步开始时间")
    private BigDecimal presentDate;

    @ApiModelProperty(value = "外部订单号")
    private String outOrderNo;

    /**
     * Business type code, where 0 marks a drug-purchase order and 1 a consultation order. The
     * class accepts any Integer, including values outside these two.
     */
    @ApiModelProperty(value = "订单业务类型：0-购药订单1-问诊订单")
    private Integer businessType;

    @ApiModelProperty(value = "店铺id")
    private Long storeId;

    @ApiModelProperty(value = "店铺名称")
    private String storeName;

    /**
     * Medical-insurance payment total. personPay below holds the part paid from the personal
     * medical-insurance account.
     */
    @ApiModelProperty(value = "医保支付金额")
    private BigDecimal healthPayAmount;

    @ApiModelProperty(value = "个人账户支付(医保卡)")
    private BigDecimal personPay;

    /**
     * Order attribute code from 1 to 7 (consultation, follow-up registration, drug purchase,
     * registration, service package, test registration, test order). Nothing here enforces the
     * range.
     */
    @ApiModelProperty(value = "智药云订单属性:1问诊2复诊挂号3购药4挂号5服务包6检验挂号7检验单")
    private Integer orderInfoType;

    /**
     * Doctor and organisation fields are plain values copied into the row. They stay null on rows
     * with no doctor involved.
     */
    @ApiModelProperty(value = "医生id")
    private Long doctorId;

    @ApiModelProperty(value = "医生编码")
    private String doctorCode;

    @ApiModelProperty(value = "医生名字")
    private String doctorName;

    @ApiModelProperty(value = "医院机构编码")
    private String organCode;

    @ApiModelProperty(value = "医院机构名称")
    private String organName;

    /**
     * Doctor service type, where 1 is text consultation, 2 is video consultation and 3 is service
     * package.
     */
    @ApiModelProperty(value = "医生所属的服务类型: 1、图文咨询    2、视频咨询    3、服务包")
    private Integer doctorServiceType;

    /**
     * Settlement cost of the order. It is recorded separately from purchasePrice, which holds the
     * per-item purchase price.
     */
    @ApiModelProperty(value = "订单结算成本")
    private BigDecimal orderCostAmount;

    /**
     * Row kind, where 0 marks payment-order data and 1 marks after-sales data. Consumers use it to
     * tell which group of date and return fields applies.
     */
    @ApiModelProperty(value = "订单类型:0-付款订单数据，1-售后数据")
    private Integer type;

    @ApiModelProperty(value = "创建同步时间")
    private Date createTime;

    /**
     * Report-generation status code, with no mapping defined in this class.
     */
    @ApiModelProperty(value = "生成报表状态")
    private Integer reconciliationStatus;

    @ApiModelProperty(value = "创建同步时间")
    private Integer placeOnFileFlag;

    /**
     * Time of synchronisation, kept separately from createTime, which is described as the time the
     * sync record was created.
     */
    @ApiModelProperty(value = "同步时间")
    private Date syncTime;

    /**
     * The three so.* fields cite their source columns and carry the raw codes unchanged.
     */
    @ApiModelProperty(value = "so.order_type")
    private Integer soOrderType;

    @ApiModelProperty(value = "so.order_source")
    private Integer soOrderSource;

    @ApiModelProperty(value = "so.order_payment_type")
    private Integer orderPaymentType;

    /**
     * Five free-form string slots with no meaning fixed here. Whatever writes them decides their
     * content.
     */
    @ApiModelProperty(value = "扩展字段1")
    private String extField1;

    @ApiModelProperty(value = "扩展字段2")
    private String extField2;

    @ApiModelProperty(value = "扩展字段3")
    private String extField3;

    @ApiModelProperty(value = "扩展字段4")
    private String extField4;

    @ApiModelProperty(value = "扩展字段5")
    private String extField5;

    @ApiModelProperty(value = "优惠券金额")
    private BigDecimal couponAmount;

    /**
     * Described only as a formula result, so its value depends entirely on whatever sets it.
     */
    @ApiModelProperty(value = "计算公式")
    private BigDecimal merchantCutAmount;

    @ApiModelProperty(value = "对账报表数据类型")
    private Integer statementsType;

    /**
     * Consistency tag set once a row has been checked. checkTime further down records when that
     * check happened.
     */
    @ApiModelProperty(value = "对账一致标签")
    private Integer checkFlag;


    //扩张数据
    @ApiModelProperty("扩张数据")
    private String extInfo;

    //删除标识
    @ApiModelProperty("删除标识")
    private Integer isDeleted;

    //公司id
    @ApiModelProperty("公司id")
    private Long companyId;

    //是否可用标识
    @ApiModelProperty("是否可用标识")
    private Integer isAvailable;

    /**
     * Refund actually paid, which can differ from the amount the user asked for. For example, a
     * request of 50.00 might settle at 45.00, leaving this 45.00 and applyReturnAmount 50.00.
     */
    @ApiModelProperty("实际退款金额")
    private BigDecimal actualReturnAmount;

    @ApiModelProperty("用户申请退款金额")
    private BigDecimal applyReturnAmount;

    /**
     * Bit mask of parties to settle: doctor 1, receiving merchant 2, paying merchant 4, so values
     * run from 1 to 7. For example, 5 = 1 + 4 means doctor and paying merchant, and 2 alone means
     * receiving merchant only.
     */
    @ApiModelProperty(value = "结算标识（采用二进制法标注医生：1收款商家：2付款商家：4取值1、2、3、4、5、6、7）")
    private Long settlementFlag;

    /**
     * Commission rate stored as BigDecimal. commissionAmount below holds the resulting payable
     * commission, which arrives computed.
     */
    @ApiModelProperty(value = "佣金比例")
    private BigDecimal commissionRateValue;

    /**
     * Code of the original order that an after-sales row refers back to.
     */
    @ApiModelProperty(value = "原订单号")
    private String origOrderCode;

    @ApiModelProperty(value = "佣金应付金额")
    private BigDecimal commissionAmount;

    /**
     * Total payment-channel fee. platformPaymentFree and merchantPaymentFree hold the platform and
     * merchant shares of it, and nothing here checks that the shares sum to the total.
     */
    @ApiModelProperty(value = "支付通道费用")
    private BigDecimal paymentChannelFree;

    @ApiModelProperty(value = "平台（示例公司）承担的支付通道费用")
    private BigDecimal platformPaymentFree;

    /**
     * Channel code string, where "zfb" denotes Alipay and "wx" denotes WeChat Pay.
     */
    @ApiModelProperty(value = "zfb：支付宝wx：微信支付")
    private String paymentChannelCode;

    /**
     * Prescription-note and delivery fees appear twice: here without a prefix and again below with
     * a merchant prefix. They are independent fields.
     */
    @ApiModelProperty(value = "处方笺费用")
    private BigDecimal prescriptionNoteFree;

    @ApiModelProperty(value = "配送费用")
    private BigDecimal deliveryFree;

    @ApiModelProperty(value = "售后单号")
    private Integer origOrderNo;

    /**
     * Id of the merchant settlement rule the fee fields were computed under. The rule itself is
     * not loaded here.
     */
    @ApiModelProperty(value = "结算规则ID")
    private Long merchantSettlementRulesId;

    @ApiModelProperty(value = "商家承担的支付通道费用")
    private BigDecimal merchantPaymentFree;

    /**
     * Platform service fee and operation fee results. The ratios and data sources they were based
     * on are stored further down.
     */
    @ApiModelProperty(value = "平台服务费")
    private BigDecimal merchantPlatformServiceFree;

    @ApiModelProperty(value = "代运营费")
    private BigDecimal merchantReplaceOperateFree;

    @ApiModelProperty(value = "处方笺费用")
    private BigDecimal merchantPrescriptionNoteFree;

    @ApiModelProperty(value = "配送费用")
    private BigDecimal merchantDeliveryFree;

    /**
     * Doctor-side settlement fields follow: the rule id, the finance fee, the amount used as the
     * commission base, and the pre-tax income.
     */
    @ApiModelProperty(value = "医生计费规则ID")
    private Long doctorSettlementRulesId;

    @ApiModelProperty(value = "财务费用")
    private BigDecimal doctorPaymentFree;

    /**
     * Base amount that took part in the commission calculation, so doctorProfitAmount is derived
     * from it elsewhere rather than from amount directly.
     */
    @ApiModelProperty(value = "参与计算佣金的金额")
    private BigDecimal doctorTotalAmount;

    @ApiModelProperty(value = "收益（税前金额）")
    private BigDecimal doctorProfitAmount;

    /**
     * Receivable collects what is owed by the merchant and payable what is owed to the merchant.
     * Both are BigDecimal totals that arrive computed.
     */
    @ApiModelProperty(value = "商家应收款总额（要从商家拿的钱）")
    private BigDecimal merchantReceivableAmount;

    @ApiModelProperty(value = "商家应付款总额（要付给商家拿的钱）")
    private BigDecimal merchantPayableAmount;

    /**
     * Settlement direction, where 1 means pay the merchant and 2 means collect from the merchant.
     */
    @ApiModelProperty("结算类型1、付款给商家结算2、向商家收款结算")
    private Integer settlementType;

    /**
     * Settlement method, where 1 means full-amount settlement and 2 means net settlement.
     */
    @ApiModelProperty("结算方式1、全额结算法2、净额结算法")
    private Integer settlementMethod;

    /**
     * Data source for settlement, where 1 means order amount and 2 means original goods price.
     * platformServiceSource uses the same two codes.
     */
    @ApiModelProperty(value = "结算数据源1、订单金额2、商品原价")
    private Integer settlementSource;

    /**
     * Ratio stored as an Integer, unlike commissionRatio, which is a BigDecimal.
     */
    @ApiModelProperty(value = "支付通道分摊比例")
    private Integer merchantPaymentFreeRatio;

    @ApiModelProperty(value = "平台服务费比例")
    private Integer platformServiceRatio;

    @ApiModelProperty(value = "平台服务费数据源1、订单金额2、商品原价")
    private Integer platformServiceSource;

    /**
     * Both the operation-fee ratio and its data source are Strings, so the source codes 1 and 2
     * arrive as text. Comparing them with the Integer source fields needs a conversion.
     */
    @ApiModelProperty(value = "代运营费比例")
    private String replaceOperateRatio;

    @ApiModelProperty(value = "代运营费计算数据源1、订单金额2、商品原价")
    private String replaceOperateRource;

    @ApiModelProperty(value = "检查一致时间")
    private Date checkTime;

    /**
     * Commission calculation dimension. Its description points to a reconciliation_commission_rate
     * configuration table for mode 1.
     */
    @ApiModelProperty(value = "佣金计算维度1、商品总金额配置表：reconciliation_commission_rate")
    private Integer formulaMode;

    /**
     * Id of the task that produced the row, alongside the creating user's id, name and IP string.
     */
    @ApiModelProperty(value = "任务id")
    private Long taskId;

    @ApiModelProperty(value = "创建用户id")
    private Long createUserid;

    @ApiModelProperty(value = "创建用户名称")
    private String createUsername;

    @ApiModelProperty(value = "用户ip")
    private String serverIp;

    /**
     * Rule id and ratio pairs for the specific doctor rule and the general doctor rule. Which pair
     * applies is decided outside this class.
     */
    @ApiModelProperty(value = "医生规则id")
    private Long sdrId;

    @ApiModelProperty(value = "通用医生规则id")
    private Long tyId;

    @ApiModelProperty(value = "医生规则比例")
    private BigDecimal commissionRatio;

    @ApiModelProperty(value = "通用医生规则比例")
    private BigDecimal tyCommissionRatio;

    /**
     * Second order-amount field, independent of amount above. Callers must pick one and set it
     * deliberately.
     */
    @ApiModelProperty(value = "订单金额")
    private BigDecimal orderAmount;


    @ApiModelProperty(value = "商品采购价")
    private BigDecimal purchasePrice;

    /**
     * Quantity held as BigDecimal, so fractional counts are allowed and arithmetic with the price
     * fields needs no type conversion.
     */
    @ApiModelProperty(value = "购买数量")
    private BigDecimal returnProductItemNum;


    /**
     * Original unit price of the order item, kept beside productPriceSale below, which holds the
     * after-sales unit price.
     */
    @ApiModelProperty(value = "订单商品原始单价")
    private BigDecimal productPriceOriginal;



    @ApiModelProperty(value = "售后商品原始单价")
    private BigDecimal productPriceSale;

    /**
     * The accessors below hold no logic. Each getter returns its field and each setter assigns the
     * given value directly, with no null handling or scaling.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this row as well.
     */
    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes to that Date show up
     * here.
     */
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

    /**
     * Returns null when no status has been set. Unboxing it into an int in a switch or comparison
     * then throws NullPointerException.
     */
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

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public BigDecimal getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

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

    public BigDecimal getSumFreightReducedAmount() {
        return sumFreightReducedAmount;
    }

    /**
     * Only stores the value. Changing platformFreightReducedAmount or discountDeliveryFee
     * afterwards does not update it, so callers must recompute and set it again.
     */
    public void setSumFreightReducedAmount(BigDecimal sumFreightReducedAmount) {
        this.sumFreightReducedAmount = sumFreightReducedAmount;
    }

    public BigDecimal getApplyPayFreightAmount() {
        return applyPayFreightAmount;
    }

    /**
     * Same rule as setSumFreightReducedAmount: the stored result goes stale if orderDeliveryFee or
     * either reduction changes after this call.
     */
    public void setApplyPayFreightAmount(BigDecimal applyPayFreightAmount) {
        this.applyPayFreightAmount = applyPayFreightAmount;
    }

    public BigDecimal getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(BigDecimal productAmount) {
        this.productAmount = productAmount;
    }

    public BigDecimal getSumPlatformShareAmount() {
        return sumPlatformShareAmount;
    }

    public void setSumPlatformShareAmount(BigDecimal sumPlatformShareAmount) {
        this.sumPlatformShareAmount = sumPlatformShareAmount;
    }

    public BigDecimal getPlatformAmountShareCoupon() {
        return platformAmountShareCoupon;
    }

    public void setPlatformAmountShareCoupon(BigDecimal platformAmountShareCoupon) {
        this.platformAmountShareCoupon = platformAmountShareCoupon;
    }

    public BigDecimal getMktCostPlatform() {
        return mktCostPlatform;
    }

    public void setMktCostPlatform(BigDecimal mktCostPlatform) {
        this.mktCostPlatform = mktCostPlatform;
    }

    public BigDecimal getSumSellerShareAmount() {
        return sumSellerShareAmount;
    }

    public void setSumSellerShareAmount(BigDecimal sumSellerShareAmount) {
        this.sumSellerShareAmount = sumSellerShareAmount;
    }

    public BigDecimal getMktCostSeller() {
        return mktCostSeller;
    }

    public void setMktCostSeller(BigDecimal mktCostSeller) {
        this.mktCostSeller = mktCostSeller;
    }

    public BigDecimal getSellerAmountShareCoupon() {
        return sellerAmountShareCoupon;
    }

    public void setSellerAmountShareCoupon(BigDecimal sellerAmountShareCoupon) {
        this.sellerAmountShareCoupon = sellerAmountShareCoupon;
    }

    public BigDecimal getMktCost() {
        return mktCost;
    }

    public void setMktCost(BigDecimal mktCost) {
        this.mktCost = mktCost;
    }

    public BigDecimal getAmountShareCoupon() {
        return amountShareCoupon;
    }

    public void setAmountShareCoupon(BigDecimal amountShareCoupon) {
        this.amountShareCoupon = amountShareCoupon;
    }

    public BigDecimal getOrderReferralAmount() {
        return orderReferralAmount;
    }

    public void setOrderReferralAmount(BigDecimal orderReferralAmount) {
        this.orderReferralAmount = orderReferralAmount;
    }

    public BigDecimal getSumProductAmount() {
        return sumProductAmount;
    }

    public void setSumProductAmount(BigDecimal sumProductAmount) {
        this.sumProductAmount = sumProductAmount;
    }

    public BigDecimal getPlatformGoodsReducedAmount() {
        return platformGoodsReducedAmount;
    }

    public void setPlatformGoodsReducedAmount(BigDecimal platformGoodsReducedAmount) {
        this.platformGoodsReducedAmount = platformGoodsReducedAmount;
    }

    public BigDecimal getThirdFreightReducedAmount() {
        return thirdFreightReducedAmount;
    }

    public void setThirdFreightReducedAmount(BigDecimal thirdFreightReducedAmount) {
        this.thirdFreightReducedAmount = thirdFreightReducedAmount;
    }

    public BigDecimal getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(BigDecimal serviceFee) {
        this.serviceFee = serviceFee;
    }

    public BigDecimal getSoServiceFee() {
        return soServiceFee;
    }

    public void setSoServiceFee(BigDecimal soServiceFee) {
        this.soServiceFee = soServiceFee;
    }

    /**
     * Reads the amount field, which is separate from getOrderAmount, although both are described
     * as order amount.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getPresentDate() {
        return presentDate;
    }

    public void setPresentDate(BigDecimal presentDate) {
        this.presentDate = presentDate;
    }

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public void setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public BigDecimal getHealthPayAmount() {
        return healthPayAmount;
    }

    public void setHealthPayAmount(BigDecimal healthPayAmount) {
        this.healthPayAmount = healthPayAmount;
    }

    public BigDecimal getPersonPay() {
        return personPay;
    }

    public void setPersonPay(BigDecimal personPay) {
        this.personPay = personPay;
    }

    public Integer getOrderInfoType() {
        return orderInfoType;
    }

    public void setOrderInfoType(Integer orderInfoType) {
        this.orderInfoType = orderInfoType;
    }

    public Long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getOrganCode() {
        return organCode;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public Integer getDoctorServiceType() {
        return doctorServiceType;
    }

    public void setDoctorServiceType(Integer doctorServiceType) {
        this.doctorServiceType = doctorServiceType;
    }

    public BigDecimal getOrderCostAmount() {
        return orderCostAmount;
    }

    public void setOrderCostAmount(BigDecimal orderCostAmount) {
        this.orderCostAmount = orderCostAmount;
    }

    /**
     * Returns the 0/1 row kind as a boxed Integer. Use equals or a null check before comparing
     * with an int literal.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getReconciliationStatus() {
        return reconciliationStatus;
    }

    public void setReconciliationStatus(Integer reconciliationStatus) {
        this.reconciliationStatus = reconciliationStatus;
    }

    public Integer getPlaceOnFileFlag() {
        return placeOnFileFlag;
    }

    public void setPlaceOnFileFlag(Integer placeOnFileFlag) {
        this.placeOnFileFlag = placeOnFileFlag;
    }

    public Date getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(Date syncTime) {
        this.syncTime = syncTime;
    }

    public Integer getSoOrderType() {
        return soOrderType;
    }

    public void setSoOrderType(Integer soOrderType) {
        this.soOrderType = soOrderType;
    }

    public Integer getSoOrderSource() {
        return soOrderSource;
    }

    public void setSoOrderSource(Integer soOrderSource) {
        this.soOrderSource = soOrderSource;
    }

    public Integer getOrderPaymentType() {
        return orderPaymentType;
    }

    public void setOrderPaymentType(Integer orderPaymentType) {
        this.orderPaymentType = orderPaymentType;
    }

    public String getExtField1() {
        return extField1;
    }

    public void setExtField1(String extField1) {
        this.extField1 = extField1;
    }

    public String getExtField2() {
        return extField2;
    }

    public void setExtField2(String extField2) {
        this.extField2 = extField2;
    }

    public String getExtField3() {
        return extField3;
    }

    public void setExtField3(String extField3) {
        this.extField3 = extField3;
    }

    public String getExtField4() {
        return extField4;
    }

    public void setExtField4(String extField4) {
        this.extField4 = extField4;
    }

    public String getExtField5() {
        return extField5;
    }

    public void setExtField5(String extField5) {
        this.extField5 = extField5;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public BigDecimal getMerchantPayableAmount() {
        return merchantPayableAmount;
    }

    public void setMerchantPayableAmount(BigDecimal merchantPayableAmount) {
        this.merchantPayableAmount = merchantPayableAmount;
    }

    public Integer getStatementsType() {
        return statementsType;
    }

    public void setStatementsType(Integer statementsType) {
        this.statementsType = statementsType;
    }

    public Integer getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(Integer checkFlag) {
        this.checkFlag = checkFlag;
    }

    /**
     * Returns whatever total was set. It is never summed here from the platform and seller coupon
     * fields.
     */
    public BigDecimal getSumAmountShareCoupon() {
        return sumAmountShareCoupon;
    }

    public void setSumAmountShareCoupon(BigDecimal sumAmountShareCoupon) {
        this.sumAmountShareCoupon = sumAmountShareCoupon;
    }

    public BigDecimal getOrderBeforeAmount() {
        return orderBeforeAmount;
    }

    public void setOrderBeforeAmount(BigDecimal orderBeforeAmount) {
        this.orderBeforeAmount = orderBeforeAmount;
    }

    public BigDecimal getSumOrderAmount() {
        return sumOrderAmount;
    }

    public void setSumOrderAmount(BigDecimal sumOrderAmount) {
        this.sumOrderAmount = sumOrderAmount;
    }

    public BigDecimal getApplyAmountReceivable() {
        return applyAmountReceivable;
    }

    public void setApplyAmountReceivable(BigDecimal applyAmountReceivable) {
        this.applyAmountReceivable = applyAmountReceivable;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public BigDecimal getMerchantCutAmount() {
        return merchantCutAmount;
    }

    public void setMerchantCutAmount(BigDecimal merchantCutAmount) {
        this.merchantCutAmount = merchantCutAmount;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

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

    /**
     * Testing one party means masking the value. For example, with a flag of 6, (6 & 2) != 0 marks
     * the receiving merchant, and (6 & 1) == 0 shows no doctor. Applying & to an unset flag
     * unboxes null and throws.
     */
    public Long getSettlementFlag() {
        return settlementFlag;
    }

    public void setSettlementFlag(Long settlementFlag) {
        this.settlementFlag = settlementFlag;
    }

    public BigDecimal getCommissionRateValue() {
        return commissionRateValue;
    }

    public void setCommissionRateValue(BigDecimal commissionRateValue) {
        this.commissionRateValue = commissionRateValue;
    }

    public String getOrigOrderCode() {
        return origOrderCode;
    }

    public void setOrigOrderCode(String origOrderCode) {
        this.origOrderCode = origOrderCode;
    }

    public BigDecimal getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(BigDecimal commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public BigDecimal getPaymentChannelFree() {
        return paymentChannelFree;
    }

    public void setPaymentChannelFree(BigDecimal paymentChannelFree) {
        this.paymentChannelFree = paymentChannelFree;
    }

    public BigDecimal getPlatformPaymentFree() {
        return platformPaymentFree;
    }

    public void setPlatformPaymentFree(BigDecimal platformPaymentFree) {
        this.platformPaymentFree = platformPaymentFree;
    }

    public String getPaymentChannelCode() {
        return paymentChannelCode;
    }

    public void setPaymentChannelCode(String paymentChannelCode) {
        this.paymentChannelCode = paymentChannelCode;
    }

    public BigDecimal getPrescriptionNoteFree() {
        return prescriptionNoteFree;
    }

    public void setPrescriptionNoteFree(BigDecimal prescriptionNoteFree) {
        this.prescriptionNoteFree = prescriptionNoteFree;
    }

    public BigDecimal getDeliveryFree() {
        return deliveryFree;
    }

    public void setDeliveryFree(BigDecimal deliveryFree) {
        this.deliveryFree = deliveryFree;
    }

    /**
     * Returns the after-sales number as an Integer, unlike the String codes held in orderCode and
     * origOrderCode.
     */
    public Integer getOrigOrderNo() {
        return origOrderNo;
    }

    public void setOrigOrderNo(Integer origOrderNo) {
        this.origOrderNo = origOrderNo;
    }

    public Long getMerchantSettlementRulesId() {
        return merchantSettlementRulesId;
    }

    public void setMerchantSettlementRulesId(Long merchantSettlementRulesId) {
        this.merchantSettlementRulesId = merchantSettlementRulesId;
    }

    /**
     * Merchant share of the channel fee, with its ratio available from
     * getMerchantPaymentFreeRatio.
     */
    public BigDecimal getMerchantPaymentFree() {
        return merchantPaymentFree;
    }

    public void setMerchantPaymentFree(BigDecimal merchantPaymentFree) {
        this.merchantPaymentFree = merchantPaymentFree;
    }

    public BigDecimal getMerchantPlatformServiceFree() {
        return merchantPlatformServiceFree;
    }

    public void setMerchantPlatformServiceFree(BigDecimal merchantPlatformServiceFree) {
        this.merchantPlatformServiceFree = merchantPlatformServiceFree;
    }

    public BigDecimal getMerchantReplaceOperateFree() {
        return merchantReplaceOperateFree;
    }

    public void setMerchantReplaceOperateFree(BigDecimal merchantReplaceOperateFree) {
        this.merchantReplaceOperateFree = merchantReplaceOperateFree;
    }

    public BigDecimal getMerchantPrescriptionNoteFree() {
        return merchantPrescriptionNoteFree;
    }

    public void setMerchantPrescriptionNoteFree(BigDecimal merchantPrescriptionNoteFree) {
        this.merchantPrescriptionNoteFree = merchantPrescriptionNoteFree;
    }

    public BigDecimal getMerchantDeliveryFree() {
        return merchantDeliveryFree;
    }

    public void setMerchantDeliveryFree(BigDecimal merchantDeliveryFree) {
        this.merchantDeliveryFree = merchantDeliveryFree;
    }

    public Long getDoctorSettlementRulesId() {
        return doctorSettlementRulesId;
    }

    public void setDoctorSettlementRulesId(Long doctorSettlementRulesId) {
        this.doctorSettlementRulesId = doctorSettlementRulesId;
    }

    public BigDecimal getDoctorPaymentFree() {
        return doctorPaymentFree;
    }

    public void setDoctorPaymentFree(BigDecimal doctorPaymentFree) {
        this.doctorPaymentFree = doctorPaymentFree;
    }

    public BigDecimal getDoctorTotalAmount() {
        return doctorTotalAmount;
    }

    public void setDoctorTotalAmount(BigDecimal doctorTotalAmount) {
        this.doctorTotalAmount = doctorTotalAmount;
    }

    public BigDecimal getDoctorProfitAmount() {
        return doctorProfitAmount;
    }

    public void setDoctorProfitAmount(BigDecimal doctorProfitAmount) {
        this.doctorProfitAmount = doctorProfitAmount;
    }

    public BigDecimal getMerchantReceivableAmount() {
        return merchantReceivableAmount;
    }

    public void setMerchantReceivableAmount(BigDecimal merchantReceivableAmount) {
        this.merchantReceivableAmount = merchantReceivableAmount;
    }

    /**
     * Returns the 1/2 settlement direction code unchanged. Callers branch on it themselves.
     */
    public Integer getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(Integer settlementType) {
        this.settlementType = settlementType;
    }

    public Integer getSettlementMethod() {
        return settlementMethod;
    }

    public void setSettlementMethod(Integer settlementMethod) {
        this.settlementMethod = settlementMethod;
    }

    public Integer getSettlementSource() {
        return settlementSource;
    }

    public void setSettlementSource(Integer settlementSource) {
        this.settlementSource = settlementSource;
    }

    public Integer getMerchantPaymentFreeRatio() {
        return merchantPaymentFreeRatio;
    }

    public void setMerchantPaymentFreeRatio(Integer merchantPaymentFreeRatio) {
        this.merchantPaymentFreeRatio = merchantPaymentFreeRatio;
    }

    public Integer getPlatformServiceRatio() {
        return platformServiceRatio;
    }

    public void setPlatformServiceRatio(Integer platformServiceRatio) {
        this.platformServiceRatio = platformServiceRatio;
    }

    public Integer getPlatformServiceSource() {
        return platformServiceSource;
    }

    public void setPlatformServiceSource(Integer platformServiceSource) {
        this.platformServiceSource = platformServiceSource;
    }

    /**
     * Returns the ratio as text, so callers must parse it before any arithmetic.
     */
    public String getReplaceOperateRatio() {
        return replaceOperateRatio;
    }

    public void setReplaceOperateRatio(String replaceOperateRatio) {
        this.replaceOperateRatio = replaceOperateRatio;
    }

    /**
     * Returns the data-source code as text, unlike the Integer returned by
     * getPlatformServiceSource.
     */
    public String getReplaceOperateRource() {
        return replaceOperateRource;
    }

    public void setReplaceOperateRource(String replaceOperateRource) {
        this.replaceOperateRource = replaceOperateRource;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public Integer getFormulaMode() {
        return formulaMode;
    }

    public void setFormulaMode(Integer formulaMode) {
        this.formulaMode = formulaMode;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    /**
     * Reads the freight field, which is independent of the three delivery-fee fields.
     */
    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public Long getSdrId() {
        return sdrId;
    }

    public void setSdrId(Long sdrId) {
        this.sdrId = sdrId;
    }

    public Long getTyId() {
        return tyId;
    }

    public void setTyId(Long tyId) {
        this.tyId = tyId;
    }

    public BigDecimal getCommissionRatio() {
        return commissionRatio;
    }

    public void setCommissionRatio(BigDecimal commissionRatio) {
        this.commissionRatio = commissionRatio;
    }

    /**
     * Ratio of the general doctor rule. getCommissionRatio holds the specific doctor rule's ratio.
     */
    public BigDecimal getTyCommissionRatio() {
        return tyCommissionRatio;
    }

    public void setTyCommissionRatio(BigDecimal tyCommissionRatio) {
        this.tyCommissionRatio = tyCommissionRatio;
    }

    /**
     * Second order-amount accessor, independent of getAmount.
     */
    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * After-sales completion time, as opposed to getOrderCompleteDate for the order.
     */
    public Date getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(Date completionTime) {
        this.completionTime = completionTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    /**
     * Returns the BigDecimal quantity, so a value such as 1.5 passes through unchanged.
     */
    public BigDecimal getReturnProductItemNum() {
        return returnProductItemNum;
    }

    public void setReturnProductItemNum(BigDecimal returnProductItemNum) {
        this.returnProductItemNum = returnProductItemNum;
    }

    public BigDecimal getProductPriceOriginal() {
        return productPriceOriginal;
    }

    public void setProductPriceOriginal(BigDecimal productPriceOriginal) {
        this.productPriceOriginal = productPriceOriginal;
    }

    /**
     * After-sales unit price, compared by callers with getProductPriceOriginal when the two
     * differ.
     */
    public BigDecimal getProductPriceSale() {
        return productPriceSale;
    }

    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }
}
