/*
 * Carries one row of a financial statement for an order or after-sale record, along with the
 * filter bounds, paging values and display strings sent with it through Jackson and described to
 * Swagger. Every member is a private field with a plain getter and setter; no method reads another
 * field, checks a value or computes anything. The letter formulas in the annotations (k=l+m,
 * n=j-k, p=q+r, s=o-p, t=s+n, x=u+v-w+q+l) are therefore only documentation, and whoever fills the
 * object must work them out and set each result. All fields are boxed types, so any of them may be
 * null, which reads as unset, and setters may be called in any order.
 */
package com.calvatro.finance.model.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Swagger takes the model name from this annotation and each field's description from the property
 * annotations below. Extending BaseVO means every instance also carries whatever that base class
 * declares.
 */
@ApiModel(value = "so_financial_statementsVO")
public class SoFinancialStatementsVO extends BaseVO {

    @ApiModelProperty(value = "创建时间-订单创建时间")
    private Date orderCreateTime;

    @ApiModelProperty(value = "订单完成时间")
    private Date orderCompleteDate;

    @ApiModelProperty(value = "支付流水号")
    private String paymentNo;

    /**
     * Annotated as 0 for paid-order rows and 1 for after-sale rows. Nothing checks the value, so
     * any Integer or null is accepted, and typeStr is never derived from it here.
     */
    @ApiModelProperty(value = "订单类型:0-付款订单数据，1-售后数据")
    private Integer type;

    private String typeStr;

    /**
     * A separate axis from type, annotated 0 for drug purchase and 1 for consultation. By those
     * annotations, a refund row for a consultation would carry type 1 and businessType 1.
     */
    @ApiModelProperty(value = "订单业务类型：0-购药订单1-问诊订单")
    private Integer businessType;

    @ApiModelProperty(value = "平台订单号")
    private String orderCode;

    /**
     * Holds a raw code that the annotation ties to the ORDER_STATUS dictionary; returnStatus below
     * likewise refers to return_status. This class does no lookup of either.
     */
    @ApiModelProperty(value = "订单状态,字典ORDER_STATUS")
    private Integer orderStatus;

    @ApiModelProperty(value = "售后单状态,字典return_status")
    private Integer returnStatus;

    @ApiModelProperty(value = "订单来源系统")
    private String sysSource;

    /**
     * The annotation lists codes 1 to 7, from consultation through lab order. The field stores
     * whatever Integer it is given, without range checks.
     */
    @ApiModelProperty(value = "智药云订单属性:1问诊2复诊挂号3购药4挂号5服务包6检验挂号7检验单")
    private Integer orderInfoType;

    /**
     * Annotated as the after-sale number but typed Integer, while origOrderCode further down is a
     * String. The two are independent fields, and neither setter touches the other.
     */
    @ApiModelProperty(value = "售后单号")
    private Integer origOrderNo;

    /**
     * Annotated as the refund really paid, excluding freight and unaffected by the user's
     * requested amount. For example, a request of 50.00 refunded at 40.00 is held as
     * applyReturnAmount 50.00 and actualReturnAmount 40.00, each set on its own.
     */
    @ApiModelProperty(value = "实际退款金额（不受申请金额干扰、不含运费）")
    private BigDecimal actualReturnAmount;

    @ApiModelProperty(value = "用户申请退款金额")
    private BigDecimal applyReturnAmount;

    @ApiModelProperty(value = "商家ID")
    private Long merchantId;

    @ApiModelProperty(value = "商家名称")
    private String orgName;

    /**
     * Annotated as freight actually received. It carries no letter in the j to n chain, so it is
     * stored separately from applyPayFreightAmount.
     */
    @ApiModelProperty(value = "运费(实收)")
    private BigDecimal orderDeliveryFee;

    @ApiModelProperty(value = "商家运费优惠金额m")
    private BigDecimal discountDeliveryFee;

    /**
     * j in the freight chain. Together with l (platform reduction) and m (merchant reduction), the
     * annotations give k=l+m and n=j-k. For example, j=12.00, l=2.00 and m=3.00 give k=5.00 and
     * n=7.00; all five values must be set by the caller.
     */
    @ApiModelProperty(value = "运费原始金额j")
    private BigDecimal originalDeliveryFee;

    /**
     * Text form kept next to originalDeliveryFee. The BigDecimal and the string are set through
     * separate setters, so changing one leaves the other as it was. The same holds for every Str,
     * St and S companion field in this class.
     */
    private String originalDeliveryFeeStr;

    @ApiModelProperty(value = "平台运费优惠金额l")
    private BigDecimal platformFreightReducedAmount;

    @ApiModelProperty(value = "运费优惠小计k=l+m")
    private BigDecimal sumFreightReducedAmount;

    /**
     * n in the freight chain. Nothing here recomputes it when j, l or m change, so a caller
     * updating any of those must set n again.
     */
    @ApiModelProperty(value = "实际应付运费总额（优惠后）n=j-k")
    private BigDecimal applyPayFreightAmount;

    /**
     * o in the product chain. With q (platform coupon share) and r (seller coupon share), the
     * annotations give p=q+r and s=o-p. For example, o=100.00, q=10.00 and r=5.00 give p=15.00 and
     * s=85.00.
     */
    @ApiModelProperty(value = "商品总额（原始金额）o")
    private BigDecimal productAmount;

    private String productAmountStr;

    @ApiModelProperty(value = "平台优惠金额q")
    private BigDecimal platformAmountShareCoupon;

    private String platformAmountShareCouponStr;

    @ApiModelProperty(value = "商家优惠金额r")
    private BigDecimal sellerAmountShareCoupon;

    private String sellerAmountShareCouponStr;

    @ApiModelProperty(value = "商品优惠金额小计p=q+r")
    private BigDecimal sumAmountShareCoupon;

    @ApiModelProperty(value = "商品总额（优惠后）s=o-p")
    private BigDecimal sumProductAmount;

    private String sumProductAmountStr;

    /**
     * t combines the two chains as s+n. With s=85.00 and n=7.00 from the examples above, t is
     * 92.00; this value is stored, not derived.
     */
    @ApiModelProperty(value = "订单总金额t=s+n")
    private BigDecimal sumOrderAmount;

    @ApiModelProperty(value = "买家服务费w")
    private BigDecimal serviceFee;

    @ApiModelProperty(value = "金额u")
    private BigDecimal amount;

    @ApiModelProperty(value = "已完成订单应理赔金额v")
    private BigDecimal platformGoodsReducedAmount;

    /**
     * By its annotation, x adds back the platform-borne discounts q and l to amount u and claim v,
     * then subtracts the buyer service fee w. For example, u=92.00, v=0, w=1.00, q=10.00 and
     * l=2.00 give x=103.00.
     */
    @ApiModelProperty(value = "应收金额x=u+v-w+q+l")
    private BigDecimal applyAmountReceivable;

    /**
     * Merchant price-cut and coupon amounts carry no letter, so they do not appear in any of the
     * annotated formulas above.
     */
    @ApiModelProperty(value = "商家改价减免金额")
    private BigDecimal merchantCutAmount;

    @ApiModelProperty(value = "优惠券金额")
    private BigDecimal couponAmount;

    /**
     * Annotated as JSON text but held as a raw String. It is never parsed or validated here, so
     * malformed text passes through unchanged.
     */
    @ApiModelProperty(value = "扩展信息，以json形式存储")
    private String extInfo;

    /**
     * The five numbered extension strings are given no meaning by this class; each is stored and
     * returned exactly as set.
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

    @ApiModelProperty(value = "当前订单日期")
    private Date presentDate;

    /**
     * Annotated 0 for not ready and 1 for ready for reconciliation. Nothing here restricts the
     * value to those two codes.
     */
    @ApiModelProperty(value = "对账状态0、未就绪1、已就绪")
    private Integer reconciliationStatus;

    /**
     * Commission rate held as a BigDecimal. No scale, rounding or range is applied, so the
     * caller's scale is kept as given.
     */
    @ApiModelProperty(value = "佣金比例")
    private BigDecimal commissionRateValue;

    @ApiModelProperty(value = "外部订单号")
    private String outOrderNo;

    /**
     * Medical-insurance payment and personal-account payment are two separate amounts. Nothing
     * checks how they relate to each other or to the order total.
     */
    @ApiModelProperty(value = "医保支付金额")
    private BigDecimal healthPayAmount;

    @ApiModelProperty(value = "个人账户支付(医保卡)")
    private BigDecimal personPay;

    @ApiModelProperty(value = "原订单号")
    private String origOrderCode;

    @ApiModelProperty(value = "店铺id")
    private Long storeId;

    @ApiModelProperty(value = "店铺名称")
    private String storeName ;

    @ApiModelProperty(value = "医生id")
    private Long doctorId;

    @ApiModelProperty(value = "医生名字")
    private String doctorName;

    /**
     * Annotated as a bit set: doctor 1, collecting merchant 2, paying merchant 4, giving values 1
     * to 7. For example, 5 is 1|4, doctor plus paying merchant, and (flag & 2) != 0 tests for the
     * collecting merchant.
     */
    @ApiModelProperty(value = "结算标识（采用二进制法标注医生：1收款商家：2付款商家：4取值1、2、3、4、5、6、7）")
    private Long settlementFlag;

    /**
     * The annotations split payment-channel cost into a platform-borne part (platformPaymentFree)
     * and a merchant-borne part (merchantPaymentFree). No code here checks that the parts add up
     * to this total.
     */
    @ApiModelProperty(value = "支付通道费用")
    private BigDecimal paymentChannelFree;

    private String paymentChannelFreeStr;

    @ApiModelProperty(value = "平台（示例科技）承担的支付通道费用")
    private BigDecimal platformPaymentFree;

    private String platformPaymentFreeStr;

    /**
     * Annotated with the codes zfb for Alipay and wx for WeChat Pay. Any other string is stored
     * without complaint.
     */
    @ApiModelProperty(value = "zfb：支付宝wx：微信支付")
    private String paymentChannelCode;

    /**
     * Shares its annotation text with merchantPrescriptionNoteFree further down. Both are distinct
     * fields, and setting one leaves the other unchanged.
     */
    @ApiModelProperty(value = "处方笺费用")
    private BigDecimal prescriptionNoteFree;

    @ApiModelProperty(value = "配送费用")
    private BigDecimal deliveryFree;

    @ApiModelProperty(value = "订单结算成本")
    private BigDecimal orderCostAmount;

    private String orderCostAmountStr;

    /**
     * Id of the merchant settlement rule. It is only an identifier here; the rule itself is never
     * loaded or applied by this class.
     */
    @ApiModelProperty(value = "结算规则ID")
    private Long merchantSettlementRulesId;

    @ApiModelProperty(value = "商家承担的支付通道费用")
    private BigDecimal merchantPaymentFree;

    private String merchantPaymentFreeStr;

    /**
     * A second string companion to merchantPaymentFree besides merchantPaymentFreeStr. The class
     * gives the two no different meaning, and each has its own getter and setter.
     */
    private String merchantPaymentFreeSt;

    @ApiModelProperty(value = "平台服务费")
    private BigDecimal merchantPlatformServiceFree;

    private String merchantPlatformServiceFreeStr;

    private String merchantPlatformServiceFreeSt;

    @ApiModelProperty(value = "代运营费")
    private BigDecimal merchantReplaceOperateFree;

    private String merchantReplaceOperateFreeStr;

    private String merchantReplaceOperateFreeSt;

    @ApiModelProperty(value = "处方笺费用")
    private BigDecimal merchantPrescriptionNoteFree;

    private String merchantPrescriptionNoteFreeSt;

    /**
     * Together with merchantPrescriptionNoteFreeSt, this is one of two string companions of
     * merchantPrescriptionNoteFree, neither of which ends in Str. Each is read and written only
     * through its own accessor pair.
     */
    private String merchantPrescriptionNoteFreeS;

    @ApiModelProperty(value = "配送费用")
    private BigDecimal merchantDeliveryFree;

    private String merchantDeliveryFreeStr;

    private String merchantDeliveryFreeSt;

    @ApiModelProperty(value = "医生计费规则ID")
    private Long doctorSettlementRulesId;

    /**
     * Annotated as the doctor's financial cost. The doctor amounts are held alongside the merchant
     * amounts with no code linking them.
     */
    @ApiModelProperty(value = "财务费用")
    private BigDecimal doctorPaymentFree;

    /**
     * 参与计算佣金的金额
     */
    @ApiModelProperty(value = "参与计算佣金的金额")
    private BigDecimal doctorTotalAmount;

    /**
     * 收益（税前金额）
     */
    @ApiModelProperty(value = "收益（税前金额）")
    private BigDecimal doctorProfitAmount;

    /**
     * 商家应收款总额（要从商家拿的钱）
     */
    @ApiModelProperty(value = "商家应收款总额（要从商家拿的钱）")
    private BigDecimal merchantReceivableAmount;

    /**
     * Text companions of the receivable and payable totals, set separately from the BigDecimals
     * they accompany.
     */
    private String merchantReceivableAmountStr;

    /**
     * 商家应付款总额（要付给商家拿的钱）
     */
    @ApiModelProperty(value = "商家应付款总额（要付给商家拿的钱）")
    private BigDecimal merchantPayableAmount;

    private String merchantPayableAmountStr;

    /**
     * The two completion-time range bounds. Jackson writes and reads them as yyyy-MM-dd HH:mm:ss
     * in GMT+8, so a client must send wall-clock time in that zone. Nothing checks that start
     * precedes end or that both are present.
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date orderCompleteDateStart;

    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date orderCompleteDateEnd;

    /**
     * The creation-time bounds use the same pattern and zone as the completion-time bounds. Either
     * end may be null independently.
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date orderCreateTimeStart;

    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date orderCreateTimeEnd;

    private String channelName;

    private BigDecimal orderPay;

    private String orderPayStr;

    /**
     * Ratio held as a whole-number Integer, with its display text kept separately in
     * ptPaymentFreeRatioStr.
     */
    private Integer ptPaymentFreeRatio;

    private String ptPaymentFreeRatioStr;

    /**
     * Settlement method and settlement source are raw codes. Each has a separately set display
     * string, which is not derived from the code here.
     */
    private Integer settlementMethod;

    private String settlementMethodStr;

    private Integer settlementSource;

    private String settlementSourceStr;

    private Integer merchantPaymentFreeRatio;

    private String merchantPaymentFreeRatioStr;

    /**
     * Unlike the neighbouring ratios, this one has no display-string companion.
     */
    private Integer paymentFreeRatio;

    private Integer platformServiceRatio;

    private String platformServiceRatioStr;

    private Integer platformServiceSource;

    private String platformServiceSourceStr;

    /**
     * Typed String, unlike the Integer ratios above, so no numeric parsing happens here. Its
     * source field keeps the name replaceOperateRource.
     */
    private String replaceOperateRatio;

    private String replaceOperateRatioStr;

    private String replaceOperateRource;

    private Integer placeOnFileFlag;

    /**
     * Counts of order codes and return order codes held as Long. They are stored as given and not
     * counted by this class.
     */
    private Long orderCodeCount;

    private Long returnOrderCodeCount;

    /**
     * Settlement month and its range bounds are Strings with no declared format or pattern, so any
     * text is accepted and returned unchanged.
     */
    private String settlementMonth;

    private String settlementMonthStart;

    private String settlementMonthEnd;

    /**
     * 复核时间
     */
    @JsonFormat(pattern="yyyy-MM-dd", timezone = "GMT+8")
    private Date checkTime;

    /**
     * 复核标识
     */
    private Integer checkFlag;

    /**
     * 订单结算类型
     */
    private Integer orderPaymentType;

    /**
     * Display text for orderPaymentType, set independently of the Integer code.
     */
    private String orderPaymentTypeStr;

    /*返回页面订单类型*/
    private Integer statementsType;

    /*更新状态*/
    private Integer updateStatus;

    /*分页信息*/
    private Integer currentPage;
    /**
     * Paging size paired with currentPage. Both are unchecked, so null, zero or negative values
     * reach whatever code reads them.
     */
    private Integer itemsPerPage;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Integer getStatementsType() {
        return statementsType;
    }

    public void setStatementsType(Integer statementsType) {
        this.statementsType = statementsType;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    /**
     * Any Date is accepted, but serialization uses the yyyy-MM-dd pattern on the field, which
     * drops the time of day. A JSON round trip therefore returns midnight in GMT+8.
     */
    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public Integer getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(Integer checkFlag) {
        this.checkFlag = checkFlag;
    }

    public Integer getOrderPaymentType() {
        return orderPaymentType;
    }

    public void setOrderPaymentType(Integer orderPaymentType) {
        this.orderPaymentType = orderPaymentType;
    }

    public String getSettlementMonth() {
        return settlementMonth;
    }

    public void setSettlementMonth(String settlementMonth) {
        this.settlementMonth = settlementMonth;
    }

    public String getSettlementMonthStart() {
        return settlementMonthStart;
    }

    /**
     * This accessor pair sits between the settlementMonthStart getter and setter. Only its name
     * links it to replaceOperateRatioStr.
     */
    public String getReplaceOperateRatioStr() {
        return replaceOperateRatioStr;
    }

    public void setReplaceOperateRatioStr(String replaceOperateRatioStr) {
        this.replaceOperateRatioStr = replaceOperateRatioStr;
    }

    public void setSettlementMonthStart(String settlementMonthStart) {
        this.settlementMonthStart = settlementMonthStart;
    }

    public String getSettlementMonthEnd() {
        return settlementMonthEnd;
    }

    public void setSettlementMonthEnd(String settlementMonthEnd) {
        this.settlementMonthEnd = settlementMonthEnd;
    }

    public Long getOrderCodeCount() {
        return orderCodeCount;
    }

    public void setOrderCodeCount(Long orderCodeCount) {
        this.orderCodeCount = orderCodeCount;
    }

    public Long getReturnOrderCodeCount() {
        return returnOrderCodeCount;
    }

    public void setReturnOrderCodeCount(Long returnOrderCodeCount) {
        this.returnOrderCodeCount = returnOrderCodeCount;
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

    public String getReplaceOperateRatio() {
        return replaceOperateRatio;
    }

    public void setReplaceOperateRatio(String replaceOperateRatio) {
        this.replaceOperateRatio = replaceOperateRatio;
    }

    public String getReplaceOperateRource() {
        return replaceOperateRource;
    }

    public void setReplaceOperateRource(String replaceOperateRource) {
        this.replaceOperateRource = replaceOperateRource;
    }

    public Integer getPlaceOnFileFlag() {
        return placeOnFileFlag;
    }

    public void setPlaceOnFileFlag(Integer placeOnFileFlag) {
        this.placeOnFileFlag = placeOnFileFlag;
    }

    public BigDecimal getOrderPay() {
        return orderPay;
    }

    /**
     * Stores the order payment amount without touching orderPayStr, which must be set separately
     * for display.
     */
    public void setOrderPay(BigDecimal orderPay) {
        this.orderPay = orderPay;
    }

    public Integer getPtPaymentFreeRatio() {
        return ptPaymentFreeRatio;
    }

    public void setPtPaymentFreeRatio(Integer ptPaymentFreeRatio) {
        this.ptPaymentFreeRatio = ptPaymentFreeRatio;
    }

    /**
     * Returns the stored Date itself rather than a copy, so a caller that mutates the result also
     * shifts this object's filter bound.
     */
    public Date getOrderCreateTimeStart() {
        return orderCreateTimeStart;
    }

    public void setOrderCreateTimeStart(Date orderCreateTimeStart) {
        this.orderCreateTimeStart = orderCreateTimeStart;
    }

    public Date getOrderCreateTimeEnd() {
        return orderCreateTimeEnd;
    }

    public void setOrderCreateTimeEnd(Date orderCreateTimeEnd) {
        this.orderCreateTimeEnd = orderCreateTimeEnd;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Date getOrderCompleteDateStart() {
        return orderCompleteDateStart;
    }

    public void setOrderCompleteDateStart(Date orderCompleteDateStart) {
        this.orderCompleteDateStart = orderCompleteDateStart;
    }

    public Date getOrderCompleteDateEnd() {
        return orderCompleteDateEnd;
    }

    public void setOrderCompleteDateEnd(Date orderCompleteDateEnd) {
        this.orderCompleteDateEnd = orderCompleteDateEnd;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that Date are seen
     * through getOrderCreateTime.
     */
    public void setOrderCreateTime(Date orderCreateTime){
    this.orderCreateTime=orderCreateTime;
}

    public Date getOrderCreateTime(){
        return orderCreateTime;
    }

    public void setOrderCompleteDate(Date orderCompleteDate){
        this.orderCompleteDate=orderCompleteDate;
    }

    public Date getOrderCompleteDate(){
        return orderCompleteDate;
    }

    public void setPaymentNo(String paymentNo){
        this.paymentNo=paymentNo;
    }

    public String getPaymentNo(){
        return paymentNo;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public void setType(Integer type){
        this.type=type;
    }

    public Integer getType(){
        return type;
    }

    public void setBusinessType(Integer businessType){
        this.businessType=businessType;
    }

    public Integer getBusinessType(){
        return businessType;
    }

    public void setOrderCode(String orderCode){
        this.orderCode=orderCode;
    }

    public String getOrderCode(){
        return orderCode;
    }

    public void setOrderStatus(Integer orderStatus){
        this.orderStatus=orderStatus;
    }

    public Integer getOrderStatus(){
        return orderStatus;
    }

    public void setReturnStatus(Integer returnStatus){
        this.returnStatus=returnStatus;
    }

    public Integer getReturnStatus(){
        return returnStatus;
    }

    public void setSysSource(String sysSource){
        this.sysSource=sysSource;
    }

    public String getSysSource(){
        return sysSource;
    }

    public void setOrderInfoType(Integer orderInfoType){
        this.orderInfoType=orderInfoType;
    }

    public Integer getOrderInfoType(){
        return orderInfoType;
    }

    /**
     * Stores the Integer as given, and origOrderCode is left unchanged.
     */
    public void setOrigOrderNo(Integer origOrderNo){
        this.origOrderNo=origOrderNo;
    }

    public Integer getOrigOrderNo(){
        return origOrderNo;
    }

    public void setActualReturnAmount(BigDecimal actualReturnAmount){
        this.actualReturnAmount=actualReturnAmount;
    }

    public BigDecimal getActualReturnAmount(){
        return actualReturnAmount;
    }

    public void setApplyReturnAmount(BigDecimal applyReturnAmount){
        this.applyReturnAmount=applyReturnAmount;
    }

    public BigDecimal getApplyReturnAmount(){
        return applyReturnAmount;
    }

    public void setMerchantId(Long merchantId){
        this.merchantId=merchantId;
    }

    public Long getMerchantId(){
        return merchantId;
    }

    public void setOrgName(String orgName){
        this.orgName=orgName;
    }

    public String getOrgName(){
        return orgName;
    }

    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee){
        this.orderDeliveryFee=orderDeliveryFee;
    }

    public BigDecimal getOrderDeliveryFee(){
        return orderDeliveryFee;
    }

    public void setDiscountDeliveryFee(BigDecimal discountDeliveryFee){
        this.discountDeliveryFee=discountDeliveryFee;
    }

    public BigDecimal getDiscountDeliveryFee(){
        return discountDeliveryFee;
    }

    public void setOriginalDeliveryFee(BigDecimal originalDeliveryFee){
        this.originalDeliveryFee=originalDeliveryFee;
    }

    public BigDecimal getOriginalDeliveryFee(){
        return originalDeliveryFee;
    }

    public void setPlatformFreightReducedAmount(BigDecimal platformFreightReducedAmount){
        this.platformFreightReducedAmount=platformFreightReducedAmount;
    }

    public BigDecimal getPlatformFreightReducedAmount(){
        return platformFreightReducedAmount;
    }

    public void setSumFreightReducedAmount(BigDecimal sumFreightReducedAmount){
        this.sumFreightReducedAmount=sumFreightReducedAmount;
    }

    public BigDecimal getSumFreightReducedAmount(){
        return sumFreightReducedAmount;
    }

    public void setApplyPayFreightAmount(BigDecimal applyPayFreightAmount){
        this.applyPayFreightAmount=applyPayFreightAmount;
    }

    public BigDecimal getApplyPayFreightAmount(){
        return applyPayFreightAmount;
    }

    public void setProductAmount(BigDecimal productAmount){
        this.productAmount=productAmount;
    }

    public BigDecimal getProductAmount(){
        return productAmount;
    }

    public void setPlatformAmountShareCoupon(BigDecimal platformAmountShareCoupon){
        this.platformAmountShareCoupon=platformAmountShareCoupon;
    }

    public BigDecimal getPlatformAmountShareCoupon(){
        return platformAmountShareCoupon;
    }

    public void setSellerAmountShareCoupon(BigDecimal sellerAmountShareCoupon){
        this.sellerAmountShareCoupon=sellerAmountShareCoupon;
    }

    public BigDecimal getSellerAmountShareCoupon(){
        return sellerAmountShareCoupon;
    }

    public void setSumAmountShareCoupon(BigDecimal sumAmountShareCoupon){
        this.sumAmountShareCoupon=sumAmountShareCoupon;
    }

    public BigDecimal getSumAmountShareCoupon(){
        return sumAmountShareCoupon;
    }

    public void setSumProductAmount(BigDecimal sumProductAmount){
        this.sumProductAmount=sumProductAmount;
    }

    public BigDecimal getSumProductAmount(){
        return sumProductAmount;
    }

    public void setSumOrderAmount(BigDecimal sumOrderAmount){
        this.sumOrderAmount=sumOrderAmount;
    }

    public BigDecimal getSumOrderAmount(){
        return sumOrderAmount;
    }

    public void setServiceFee(BigDecimal serviceFee){
        this.serviceFee=serviceFee;
    }

    public BigDecimal getServiceFee(){
        return serviceFee;
    }

    public void setAmount(BigDecimal amount){
        this.amount=amount;
    }

    public BigDecimal getAmount(){
        return amount;
    }

    public void setPlatformGoodsReducedAmount(BigDecimal platformGoodsReducedAmount){
        this.platformGoodsReducedAmount=platformGoodsReducedAmount;
    }

    public BigDecimal getPlatformGoodsReducedAmount(){
        return platformGoodsReducedAmount;
    }

    public void setApplyAmountReceivable(BigDecimal applyAmountReceivable){
        this.applyAmountReceivable=applyAmountReceivable;
    }

    public BigDecimal getApplyAmountReceivable(){
        return applyAmountReceivable;
    }

    public void setMerchantCutAmount(BigDecimal merchantCutAmount){
        this.merchantCutAmount=merchantCutAmount;
    }

    public BigDecimal getMerchantCutAmount(){
        return merchantCutAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount){
        this.couponAmount=couponAmount;
    }

    public BigDecimal getCouponAmount(){
        return couponAmount;
    }

    public void setExtInfo(String extInfo){
        this.extInfo=extInfo;
    }

    public String getExtInfo(){
        return extInfo;
    }

    public void setExtField1(String extField1){
        this.extField1=extField1;
    }

    public String getExtField1(){
        return extField1;
    }

    public void setExtField2(String extField2){
        this.extField2=extField2;
    }

    public String getExtField2(){
        return extField2;
    }

    public void setExtField3(String extField3){
        this.extField3=extField3;
    }

    public String getExtField3(){
        return extField3;
    }

    public void setExtField4(String extField4){
        this.extField4=extField4;
    }

    public String getExtField4(){
        return extField4;
    }

    public void setExtField5(String extField5){
        this.extField5=extField5;
    }

    public String getExtField5(){
        return extField5;
    }

    public void setPresentDate(Date presentDate){
        this.presentDate=presentDate;
    }

    public Date getPresentDate(){
        return presentDate;
    }

    public void setReconciliationStatus(Integer reconciliationStatus){
        this.reconciliationStatus=reconciliationStatus;
    }

    public Integer getReconciliationStatus(){
        return reconciliationStatus;
    }

    public void setCommissionRateValue(BigDecimal commissionRateValue){
        this.commissionRateValue=commissionRateValue;
    }

    public BigDecimal getCommissionRateValue(){
        return commissionRateValue;
    }

    public void setOutOrderNo(String outOrderNo){
        this.outOrderNo=outOrderNo;
    }

    public String getOutOrderNo(){
        return outOrderNo;
    }

    public void setHealthPayAmount(BigDecimal healthPayAmount){
        this.healthPayAmount=healthPayAmount;
    }

    public BigDecimal getHealthPayAmount(){
        return healthPayAmount;
    }

    public void setPersonPay(BigDecimal personPay){
        this.personPay=personPay;
    }

    public BigDecimal getPersonPay(){
        return personPay;
    }

    public void setOrigOrderCode(String origOrderCode){
        this.origOrderCode=origOrderCode;
    }

    public String getOrigOrderCode(){
        return origOrderCode;
    }

    public void setStoreId(Long storeId){
        this.storeId=storeId;
    }

    public Long getStoreId(){
        return storeId;
    }

    public void setStoreName(String storeName){
        this.storeName=storeName;
    }

    public String getStoreName(){
        return storeName;
    }

    public void setDoctorId(Long doctorId){
        this.doctorId=doctorId;
    }

    public Long getDoctorId(){
        return doctorId;
    }

    public void setDoctorName(String doctorName){
        this.doctorName=doctorName;
    }

    public String getDoctorName(){
        return doctorName;
    }

    /**
     * Stores the flag without masking, so values outside the annotated 1 to 7 range are kept as
     * given.
     */
    public void setSettlementFlag(Long settlementFlag){
        this.settlementFlag=settlementFlag;
    }

    public Long getSettlementFlag(){
        return settlementFlag;
    }


    public void setPaymentChannelFree(BigDecimal paymentChannelFree){
        this.paymentChannelFree=paymentChannelFree;
    }

    public BigDecimal getPaymentChannelFree(){
        return paymentChannelFree;
    }

    public void setPlatformPaymentFree(BigDecimal platformPaymentFree){
        this.platformPaymentFree=platformPaymentFree;
    }

    public BigDecimal getPlatformPaymentFree(){
        return platformPaymentFree;
    }

    public void setPaymentChannelCode(String paymentChannelCode){
        this.paymentChannelCode=paymentChannelCode;
    }

    public String getPaymentChannelCode(){
        return paymentChannelCode;
    }

    public void setPrescriptionNoteFree(BigDecimal prescriptionNoteFree){
        this.prescriptionNoteFree=prescriptionNoteFree;
    }

    public BigDecimal getPrescriptionNoteFree(){
        return prescriptionNoteFree;
    }

    public void setDeliveryFree(BigDecimal deliveryFree){
        this.deliveryFree=deliveryFree;
    }

    public BigDecimal getDeliveryFree(){
        return deliveryFree;
    }

    public void setOrderCostAmount(BigDecimal orderCostAmount){
        this.orderCostAmount=orderCostAmount;
    }

    public BigDecimal getOrderCostAmount(){
        return orderCostAmount;
    }

    public void setMerchantSettlementRulesId(Long merchantSettlementRulesId){
        this.merchantSettlementRulesId=merchantSettlementRulesId;
    }

    public Long getMerchantSettlementRulesId(){
        return merchantSettlementRulesId;
    }

    /**
     * Setting the amount does not refresh merchantPaymentFreeStr or merchantPaymentFreeSt; each
     * string keeps its previous value until its own setter runs.
     */
    public void setMerchantPaymentFree(BigDecimal merchantPaymentFree){
        this.merchantPaymentFree=merchantPaymentFree;
    }

    public BigDecimal getMerchantPaymentFree(){
        return merchantPaymentFree;
    }

    public void setMerchantPlatformServiceFree(BigDecimal merchantPlatformServiceFree){
        this.merchantPlatformServiceFree=merchantPlatformServiceFree;
    }

    public BigDecimal getMerchantPlatformServiceFree(){
        return merchantPlatformServiceFree;
    }

    public void setMerchantReplaceOperateFree(BigDecimal merchantReplaceOperateFree){
        this.merchantReplaceOperateFree=merchantReplaceOperateFree;
    }

    public BigDecimal getMerchantReplaceOperateFree(){
        return merchantReplaceOperateFree;
    }

    public void setMerchantPrescriptionNoteFree(BigDecimal merchantPrescriptionNoteFree){
        this.merchantPrescriptionNoteFree=merchantPrescriptionNoteFree;
    }

    public BigDecimal getMerchantPrescriptionNoteFree(){
        return merchantPrescriptionNoteFree;
    }

    public void setMerchantDeliveryFree(BigDecimal merchantDeliveryFree){
        this.merchantDeliveryFree=merchantDeliveryFree;
    }

    public BigDecimal getMerchantDeliveryFree(){
        return merchantDeliveryFree;
    }

    public void setDoctorSettlementRulesId(Long doctorSettlementRulesId){
        this.doctorSettlementRulesId=doctorSettlementRulesId;
    }

    public Long getDoctorSettlementRulesId(){
        return doctorSettlementRulesId;
    }

    public void setDoctorPaymentFree(BigDecimal doctorPaymentFree){
        this.doctorPaymentFree=doctorPaymentFree;
    }

    public BigDecimal getDoctorPaymentFree(){
        return doctorPaymentFree;
    }

    public void setDoctorTotalAmount(BigDecimal doctorTotalAmount){
        this.doctorTotalAmount=doctorTotalAmount;
    }

    public BigDecimal getDoctorTotalAmount(){
        return doctorTotalAmount;
    }

    public void setDoctorProfitAmount(BigDecimal doctorProfitAmount){
        this.doctorProfitAmount=doctorProfitAmount;
    }

    public BigDecimal getDoctorProfitAmount(){
        return doctorProfitAmount;
    }

    public void setMerchantReceivableAmount(BigDecimal merchantReceivableAmount){
        this.merchantReceivableAmount=merchantReceivableAmount;
    }

    public BigDecimal getMerchantReceivableAmount(){
        return merchantReceivableAmount;
    }

    public void setMerchantPayableAmount(BigDecimal merchantPayableAmount){
        this.merchantPayableAmount=merchantPayableAmount;
    }

    public BigDecimal getMerchantPayableAmount(){
        return merchantPayableAmount;
    }

    /**
     * Returns the ratio that has no string companion, so display code needs its own formatting for
     * it.
     */
    public Integer getPaymentFreeRatio() {
        return paymentFreeRatio;
    }

    public void setPaymentFreeRatio(Integer paymentFreeRatio) {
        this.paymentFreeRatio = paymentFreeRatio;
    }

    public String getOriginalDeliveryFeeStr() {
        return originalDeliveryFeeStr;
    }

    public void setOriginalDeliveryFeeStr(String originalDeliveryFeeStr) {
        this.originalDeliveryFeeStr = originalDeliveryFeeStr;
    }

    public String getProductAmountStr() {
        return productAmountStr;
    }

    public void setProductAmountStr(String productAmountStr) {
        this.productAmountStr = productAmountStr;
    }

    public String getPlatformAmountShareCouponStr() {
        return platformAmountShareCouponStr;
    }

    public void setPlatformAmountShareCouponStr(String platformAmountShareCouponStr) {
        this.platformAmountShareCouponStr = platformAmountShareCouponStr;
    }

    public String getSellerAmountShareCouponStr() {
        return sellerAmountShareCouponStr;
    }

    public void setSellerAmountShareCouponStr(String sellerAmountShareCouponStr) {
        this.sellerAmountShareCouponStr = sellerAmountShareCouponStr;
    }

    public String getSumProductAmountStr() {
        return sumProductAmountStr;
    }

    public void setSumProductAmountStr(String sumProductAmountStr) {
        this.sumProductAmountStr = sumProductAmountStr;
    }

    public String getPaymentChannelFreeStr() {
        return paymentChannelFreeStr;
    }

    public void setPaymentChannelFreeStr(String paymentChannelFreeStr) {
        this.paymentChannelFreeStr = paymentChannelFreeStr;
    }

    public String getPlatformPaymentFreeStr() {
        return platformPaymentFreeStr;
    }

    public void setPlatformPaymentFreeStr(String platformPaymentFreeStr) {
        this.platformPaymentFreeStr = platformPaymentFreeStr;
    }

    public String getOrderCostAmountStr() {
        return orderCostAmountStr;
    }

    public void setOrderCostAmountStr(String orderCostAmountStr) {
        this.orderCostAmountStr = orderCostAmountStr;
    }

    public String getMerchantPaymentFreeStr() {
        return merchantPaymentFreeStr;
    }

    public void setMerchantPaymentFreeStr(String merchantPaymentFreeStr) {
        this.merchantPaymentFreeStr = merchantPaymentFreeStr;
    }

    public String getMerchantPlatformServiceFreeStr() {
        return merchantPlatformServiceFreeStr;
    }

    public void setMerchantPlatformServiceFreeStr(String merchantPlatformServiceFreeStr) {
        this.merchantPlatformServiceFreeStr = merchantPlatformServiceFreeStr;
    }

    public String getMerchantReplaceOperateFreeStr() {
        return merchantReplaceOperateFreeStr;
    }

    public void setMerchantReplaceOperateFreeStr(String merchantReplaceOperateFreeStr) {
        this.merchantReplaceOperateFreeStr = merchantReplaceOperateFreeStr;
    }

    /**
     * Reads the St companion of merchantPrescriptionNoteFree, while
     * getMerchantPrescriptionNoteFreeS further down reads the other one.
     */
    public String getMerchantPrescriptionNoteFreeSt() {
        return merchantPrescriptionNoteFreeSt;
    }

    public void setMerchantPrescriptionNoteFreeSt(String merchantPrescriptionNoteFreeSt) {
        this.merchantPrescriptionNoteFreeSt = merchantPrescriptionNoteFreeSt;
    }

    public String getMerchantDeliveryFreeStr() {
        return merchantDeliveryFreeStr;
    }

    public void setMerchantDeliveryFreeStr(String merchantDeliveryFreeStr) {
        this.merchantDeliveryFreeStr = merchantDeliveryFreeStr;
    }

    public String getMerchantReceivableAmountStr() {
        return merchantReceivableAmountStr;
    }

    public void setMerchantReceivableAmountStr(String merchantReceivableAmountStr) {
        this.merchantReceivableAmountStr = merchantReceivableAmountStr;
    }

    public String getMerchantPayableAmountStr() {
        return merchantPayableAmountStr;
    }

    public void setMerchantPayableAmountStr(String merchantPayableAmountStr) {
        this.merchantPayableAmountStr = merchantPayableAmountStr;
    }

    public String getOrderPayStr() {
        return orderPayStr;
    }

    public void setOrderPayStr(String orderPayStr) {
        this.orderPayStr = orderPayStr;
    }

    public String getPlatformServiceSourceStr() {
        return platformServiceSourceStr;
    }

    public void setPlatformServiceSourceStr(String platformServiceSourceStr) {
        this.platformServiceSourceStr = platformServiceSourceStr;
    }

    public String getSettlementMethodStr() {
        return settlementMethodStr;
    }

    public void setSettlementMethodStr(String settlementMethodStr) {
        this.settlementMethodStr = settlementMethodStr;
    }

    public String getSettlementSourceStr() {
        return settlementSourceStr;
    }

    public void setSettlementSourceStr(String settlementSourceStr) {
        this.settlementSourceStr = settlementSourceStr;
    }

    public String getPtPaymentFreeRatioStr() {
        return ptPaymentFreeRatioStr;
    }

    public void setPtPaymentFreeRatioStr(String ptPaymentFreeRatioStr) {
        this.ptPaymentFreeRatioStr = ptPaymentFreeRatioStr;
    }

    public String getMerchantPaymentFreeRatioStr() {
        return merchantPaymentFreeRatioStr;
    }

    public void setMerchantPaymentFreeRatioStr(String merchantPaymentFreeRatioStr) {
        this.merchantPaymentFreeRatioStr = merchantPaymentFreeRatioStr;
    }

    public String getPlatformServiceRatioStr() {
        return platformServiceRatioStr;
    }

    public void setPlatformServiceRatioStr(String platformServiceRatioStr) {
        this.platformServiceRatioStr = platformServiceRatioStr;
    }

    public String getMerchantPlatformServiceFreeSt() {
        return merchantPlatformServiceFreeSt;
    }

    public void setMerchantPlatformServiceFreeSt(String merchantPlatformServiceFreeSt) {
        this.merchantPlatformServiceFreeSt = merchantPlatformServiceFreeSt;
    }

    public String getMerchantReplaceOperateFreeSt() {
        return merchantReplaceOperateFreeSt;
    }

    public void setMerchantReplaceOperateFreeSt(String merchantReplaceOperateFreeSt) {
        this.merchantReplaceOperateFreeSt = merchantReplaceOperateFreeSt;
    }

    /**
     * Reads the S companion, which is independent of both the St string and the BigDecimal amount.
     */
    public String getMerchantPrescriptionNoteFreeS() {
        return merchantPrescriptionNoteFreeS;
    }

    public void setMerchantPrescriptionNoteFreeS(String merchantPrescriptionNoteFreeS) {
        this.merchantPrescriptionNoteFreeS = merchantPrescriptionNoteFreeS;
    }

    public String getMerchantDeliveryFreeSt() {
        return merchantDeliveryFreeSt;
    }

    public void setMerchantDeliveryFreeSt(String merchantDeliveryFreeSt) {
        this.merchantDeliveryFreeSt = merchantDeliveryFreeSt;
    }

    public String getMerchantPaymentFreeSt() {
        return merchantPaymentFreeSt;
    }

    public void setMerchantPaymentFreeSt(String merchantPaymentFreeSt) {
        this.merchantPaymentFreeSt = merchantPaymentFreeSt;
    }

    public String getOrderPaymentTypeStr() {
        return orderPaymentTypeStr;
    }

    public void setOrderPaymentTypeStr(String orderPaymentTypeStr) {
        this.orderPaymentTypeStr = orderPaymentTypeStr;
    }

    /**
     * Returns the update status code exactly as set, with no mapping to text.
     */
    public Integer getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(Integer updateStatus) {
        this.updateStatus = updateStatus;
    }

    @ApiModelProperty(value = "开始时间")
    private String orderStartTime;
    @ApiModelProperty(value = "结束时间")
    private String orderEndTime;

    public String getOrderStartTime() {
        return orderStartTime;
    }

    public void setOrderStartTime(String orderStartTime) {
        this.orderStartTime = orderStartTime;
    }

    public String getOrderEndTime() {
        return orderEndTime;
    }

    /**
     * Stores the end bound without comparing it to orderStartTime, so an end earlier than the
     * start is accepted.
     */
    public void setOrderEndTime(String orderEndTime) {
        this.orderEndTime = orderEndTime;
    }
}
