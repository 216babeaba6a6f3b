/*
 * Holds one processed reconciliation record from a bill pool: the bill codes it was matched
 * against, its platform, channel and store, the order, after-sale and logistics identifiers, check
 * and manual-processing state, ERP versus actually received or paid amounts, the difference
 * classification with its responsibility departments, and a block of whole-scope totals. The class
 * only stores values: each getter returns its field as is and each setter overwrites it, with no
 * validation, conversion or arithmetic. Every field is a reference type (String, Long, Integer,
 * BigDecimal or Date), so an unset field reads back as null. Code/name pairs and amounts that look
 * derived are set independently, so whoever fills the record keeps them consistent.
 */
package com.calvatro.finance.model.po.b2c;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Extends BasePO, so instances also carry whatever state BasePO declares; the fields here add the
 * reconciliation-specific values, and no constructor or initializer assigns any of them.
 */
public class CheckPoolProcessedPO extends BasePO {

    /**
     * 账单池编码
     */
    private String poolCode;

    /**
     * 对账编码--实付对账账单
     */
    private String actualPayBills;

    /**
     * 对账编码--运费账单
     */
    private String freightBills;

    /**
     * 对账编码--ERP账单
     */
    private String erpBills;

    /**
     * 数据来源（平台编码）
     */
    private String platformCode;

    /**
     * 数据来源（平台名称）
     */
    private String platformName;

    /**
     * 渠道编码
     */
    private String channelCode;

    /**
     * 渠道名称
     */
    private String channelName;

    /**
     * 门店ID
     */
    private Long storeId;

    /**
     * 门店编码
     */
    private String storeCode;

    /**
     * 门店名称
     */
    private String storeName;
    /**
     * 账单日期(对账开始日期)
     */
    private Date billDate;

    /**
     * 账单月份(对账开始月份)
     */
    private Date billMonth;

    /**
     * 对账单据生成日期
     */
    private Date checkBillDate;

    /**
     * 对账单据月份
     */
    private Date checkBillMonth;

    /**
     * 订单号
     */
    private String orderCode;

    /**
     * 外部订单号或退单号
     */
    private String outOrderCode;

    /**
     * 平台单号
     */
    private String platformOrderNumber;

    /**
     * 支付订单号
     */
    private String payOrderNo;

    /**
     * 订单标识
     */
    private String orderFlag;

    /**
     * 售后订单详情-出库时间
     */
    private Date outOfStockTime;

    /**
     * 售后订单详情-出库单号
     */
    private String outOfStockOrderNo;

    /**
     * 出库公司
     */
    private String outCompany;

    /**
     * 物流公司
     */
    private String logisticsCompany;

    /**
     * 物流单号
     */
    private String freightNo;

    /**
     * 对账状态
     */
    private Integer checkStatus;

    /**
     * 对账时间
     */
    private Date checkTime;

    /**
     * 人工处理状态
     */
    private Integer manualProcessingStatus;

    /**
     * 人工处理类型
     */
    private Integer manualProcessingType;

    /**
     * 处理人
     */
    private String manualProcessingUsername;

    /**
     * 处理时间
     */
    private Date manualProcessingTime;

    /**
     * 人工处理备注
     */
    private String manualProcessingRemark;

    /**
     * ERP金额（订单金额）
     */
    private BigDecimal erpSaleAmount;

    /**
     * erp退款金额（退单金额）
     */
    private BigDecimal erpRefundAmount;

    /**
     * erp结算金额（实际应付金额）
     */
    private BigDecimal erpSettlementAmount;

    /**
     * 实际关税
     */
    private BigDecimal actualCustomAmount;

    /**
     * 实际保费
     */
    private BigDecimal actualInsuranceAmount;

    /**
     * 实收/实付
     */
    private BigDecimal actualTotalAmount;

    /**
     * ERP与实收实付差异
     */
    private BigDecimal diffErpActualAmount;

    /**
     * 备注
     */
    private String remark;

    /**
     * 客服核实结果
     */
    private String customerServiceVerification;

    /**
     * 客服核实意见
     */
    private String customerServiceOpinion;

    /**
     * 物流核实结果
     */
    private String logisticsVerification;

    /**
     * 物流核实意见
     */
    private String logisticsOpinion;

    /**
     * 财务意见
     */
    private String fianceOpinion;

    /**
     * 修改部门
     */
    private Integer modifyDept;
    /**
     * 修改部门name
     */
    private String modifyDeptName;

    /**
     * 订单金额
     * 订单标识orderFlag==1记账
     * 订单标识orderFlag==2 or orderFlag==3  为退单维度：
     * 退单信息-订单金额
     * 1、售后退款退货申请--APP客户要求退货（售后类型sourceType：29）/第三方取货失败退单（售后类型sourceType：36）/渠道开发-订单取消（售后类型sourceType：45）；
     * 取退单字段refundPayAmount
     * 2、售后订单单据	--商品出库失败（售后类型sourceType 2）；
     * 字段amountTotal相加
     * 3、渠道售后单据--渠道宠物活体退货（售后类型sourceValue 12）；
     * 订单金额=商品零售单价,字段sales_price*数量；
     */
    private BigDecimal orderAmount;

    /**
     * 实退金额
     * 1、订单标识orderFlag==1不统计；
     * 2、订单标识orderFlag==2 or orderFlag==3 退单维度：
     * 退款金额-实退金额
     * 根据订单编码goods_code关联售后退款退货申请--申请类型status（4-审核通过，6 退款完成，9退款审核通过）--退款金额amount
     */
    private BigDecimal actualReturnAmount;

    /**
     * 订单应收金额
     * 1、订单标识orderFlag=1，记账维度(商品出库失败无/已发货/已送达无)：
     * 售后申请维度sourceType（2-商品出库失败记账/15-部分已发货记账/29-客户要求退货已发货记账/36-第三方取货失败已送达记账/45-渠道开发-订单取消无）--退款金额amount
     * <p>
     * 2、订单标识orderFlag=2，退单（退款取消退货有退单信息）/orderFlag=3，退单维度：
     * 退单编码goods_code 关联售后退款退货申请--退款金额amount；
     * 和订单金额差异，即实退金额。
     */
    private BigDecimal orderReceivableAmount;

    /**
     * 订单状态
     */
    private Integer orderStatus;

    /**
     * 订单状态中文
     */
    private String orderStatusName;

    /**
     * 订单是否跨仓 是否重复发货
     * 重复发货（是-否）
     */
    private String orderLabel;
    /**
     * 订单是否跨仓 是否重复发货中文
     */
    private String orderLabelName;

    /**
     * 退单类型
     * 取售后退款退货申请--退单类型 returnType（退货-换货）；
     * 退货（售后类型sourceType：29/36）/换货（售后类型sourceType:2/15）
     */
    private Integer returnType;

    /**
     * 退单类型中文
     */
    private String returnTypeName;

    /**
     * 退货原因
     */
    private String returnReason;
    /**
     * 差异分类
     */
    private String diffClassify;

    /**
     * 差异分类名称
     */
    private String diffClassifyName;

    /**
     * 本地计算出的 最终责任部门 逗号隔开
     */
    private Integer finalResponsibilityDept;

    /**
     * 本地计算出的 同时会修改至计算结果里的对应责任部门；若相等，则为本地计算出的责任部门、与系统计算出的责任部门一致责任部门字段，逗号隔开
     */
    private Integer responsibilityDept;

    /**
     * 系统计算出的 系统展示末次点击确定 后的责任部门；若相等，则相应字段内为系统展示责任部门字段，逗号隔开
     */
    private Integer sysResponsibilityDept;

    /**
     * 本地计算出的 最终责任部门 名称，逗号隔开
     */
    private String finalResponsibilityDeptName;

    /**
     * 本地计算出的 同时会修改至计算结果里的对应责任部门；若相等，则为本地计算出的责任部门、与系统计算出的责任部门一致责任部门名称字段，逗号隔开
     */
    private String responsibilityDeptName;

    /**
     * 系统计算出的 系统展示末次点击确定 后的责任部门；若相等，则相应字段内为系统展示责任部门名称字段，逗号隔开
     */
    private String sysResponsibilityDeptName;

    /**
     * 本地差异分类、最终责任部门、责任部门、系统差异分类、系统责任部门、系统责任部门的简要信息，后续新增维护该字段，其余字段不维护
     */
    private String localDiffInfo;

    /*****************对账统计start***********************/
    /**
     * 全局ERP销售金额
     */
    private BigDecimal wholeErpSaleAmount;

    /**
     * 全局ERP退款金额
     */
    private BigDecimal wholeErpRefundAmount;

    /**
     * 全局ERP金额
     */
    private BigDecimal wholeErpAmount;

    /**
     * 全局实收金额
     */
    private BigDecimal wholeActualIncomeAmount;

    /**
     * 全局实付金额
     */
    private BigDecimal wholeActualPayAmount;

    /**
     * 全局实收实付
     */
    private BigDecimal wholeActualAmount;
    /*****************对账统计end***********************/

    /**
     * 物流撤销状态
     * 说明字段-拦截情况
     * 取售后退款退货申请--拦截状态（拦截中、已拦截、未拦截）；
     * 拦截中/已拦截/未拦截（同步）
     */
    private Integer logisticsCancelStatus;

    /**
     * 物流撤销状态中文拦截情况（拦截中、已拦截、未拦截）
     */
    private String logisticsCancelStatusName;

    /**
     * 业务条线
     */
    private Integer businessLine;

    /**
     * 业务条线-名称
     */
    private String businessLineName;

    /**
     * 当前差异信息id
     */
    private String sceneCode;

    /**
     * 当前差异场景
     */
    private String scene;

    /**
     * Returns the pool code unchanged; it stays null until setPoolCode is called, because nothing
     * in the class gives it a default.
     */
    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }

    /**
     * The actual-pay, freight and ERP bill codes are three separate Strings; setting one leaves
     * the other two untouched, so any of them may still be null when the others are filled.
     */
    public String getActualPayBills() {
        return actualPayBills;
    }

    public void setActualPayBills(String actualPayBills) {
        this.actualPayBills = actualPayBills;
    }

    public String getFreightBills() {
        return freightBills;
    }

    public void setFreightBills(String freightBills) {
        this.freightBills = freightBills;
    }

    /**
     * Returned as stored, with no parsing or splitting of the code held here.
     */
    public String getErpBills() {
        return erpBills;
    }

    public void setErpBills(String erpBills) {
        this.erpBills = erpBills;
    }

    /**
     * platformCode and platformName are stored separately; setting the code does not look up or
     * change the name, so the pair matches only if the caller sets both.
     */
    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    /**
     * Same as the platform pair: channelCode and channelName have no link inside this class, and
     * changing one leaves the other as it was.
     */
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
     * The Long store id sits beside storeCode and storeName with nothing tying them together; a
     * null id does not imply a null code or name, and the reverse also holds.
     */
    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Returns the stored Date object itself, not a copy, so calling setTime on the result changes
     * this record's bill date as well.
     */
    public Date getBillDate() {
        return billDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object show
     * through in this record.
     */
    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    /**
     * The month is held as a full Date; whatever day and time the caller passed are kept, so a
     * value set for the 15th at 10:30 reads back as the 15th at 10:30, and grouping by month has
     * to truncate it outside this class.
     */
    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    /**
     * Like billDate, this returns the live Date, so mutating it alters the stored check-bill date.
     */
    public Date getCheckBillDate() {
        return checkBillDate;
    }

    public void setCheckBillDate(Date checkBillDate) {
        this.checkBillDate = checkBillDate;
    }

    /**
     * A month held as a full Date, set independently of checkBillDate; nothing here keeps it in
     * the same month as that date.
     */
    public Date getCheckBillMonth() {
        return checkBillMonth;
    }

    public void setCheckBillMonth(Date checkBillMonth) {
        this.checkBillMonth = checkBillMonth;
    }

    /**
     * orderCode, outOrderCode, platformOrderNumber and payOrderNo are four independent Strings;
     * the class neither derives one from another nor checks that they belong to the same order.
     */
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

    public String getPlatformOrderNumber() {
        return platformOrderNumber;
    }

    public void setPlatformOrderNumber(String platformOrderNumber) {
        this.platformOrderNumber = platformOrderNumber;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    /**
     * The flag is a String, so the values 1, 2 and 3 described on the field arrive as text;
     * compare with "1".equals(flag), since the Integer 1 never equals the String "1".
     */
    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    /**
     * The out-of-stock order number and outOfStockTime (getter further down) are set separately,
     * so either can be present without the other.
     */
    public String getOutOfStockOrderNo() {
        return outOfStockOrderNo;
    }

    public void setOutOfStockOrderNo(String outOfStockOrderNo) {
        this.outOfStockOrderNo = outOfStockOrderNo;
    }

    public String getOutCompany() {
        return outCompany;
    }

    public void setOutCompany(String outCompany) {
        this.outCompany = outCompany;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    /**
     * The freight number is held apart from logisticsCompany; setting it does not fill in or check
     * the company.
     */
    public String getFreightNo() {
        return freightNo;
    }

    public void setFreightNo(String freightNo) {
        this.freightNo = freightNo;
    }

    /**
     * Integer, not int, so an unchecked record can return null; unboxing that into an int
     * comparison such as getCheckStatus() == 1 throws NullPointerException.
     */
    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * Also a nullable Integer; updating the status does not stamp manualProcessingTime or
     * manualProcessingUsername, so callers set those fields themselves when a record is handled.
     */
    public Integer getManualProcessingStatus() {
        return manualProcessingStatus;
    }

    public void setManualProcessingStatus(Integer manualProcessingStatus) {
        this.manualProcessingStatus = manualProcessingStatus;
    }

    public Integer getManualProcessingType() {
        return manualProcessingType;
    }

    public void setManualProcessingType(Integer manualProcessingType) {
        this.manualProcessingType = manualProcessingType;
    }

    public String getManualProcessingUsername() {
        return manualProcessingUsername;
    }

    public void setManualProcessingUsername(String manualProcessingUsername) {
        this.manualProcessingUsername = manualProcessingUsername;
    }

    /**
     * The remark is stored as given, with no trimming or length check.
     */
    public String getManualProcessingRemark() {
        return manualProcessingRemark;
    }

    public void setManualProcessingRemark(String manualProcessingRemark) {
        this.manualProcessingRemark = manualProcessingRemark;
    }

    /**
     * BigDecimal amounts must be compared with compareTo rather than equals: 10.00 and 10.0 give
     * compareTo 0 but equals false, because equals also checks scale.
     */
    public BigDecimal getErpSaleAmount() {
        return erpSaleAmount;
    }

    public void setErpSaleAmount(BigDecimal erpSaleAmount) {
        this.erpSaleAmount = erpSaleAmount;
    }

    /**
     * Nullable like the other amounts; BigDecimal.add throws NullPointerException on a null
     * argument, so summing refunds across records needs a null check first.
     */
    public BigDecimal getErpRefundAmount() {
        return erpRefundAmount;
    }

    public void setErpRefundAmount(BigDecimal erpRefundAmount) {
        this.erpRefundAmount = erpRefundAmount;
    }

    public BigDecimal getErpSettlementAmount() {
        return erpSettlementAmount;
    }

    public void setErpSettlementAmount(BigDecimal erpSettlementAmount) {
        this.erpSettlementAmount = erpSettlementAmount;
    }

    /**
     * Customs and insurance are separate fields; nothing here adds them into actualTotalAmount or
     * subtracts them from it.
     */
    public BigDecimal getActualCustomAmount() {
        return actualCustomAmount;
    }

    public void setActualCustomAmount(BigDecimal actualCustomAmount) {
        this.actualCustomAmount = actualCustomAmount;
    }

    public BigDecimal getActualInsuranceAmount() {
        return actualInsuranceAmount;
    }

    public void setActualInsuranceAmount(BigDecimal actualInsuranceAmount) {
        this.actualInsuranceAmount = actualInsuranceAmount;
    }

    /**
     * Returned exactly as set, with no rounding or scale change applied.
     */
    public BigDecimal getActualTotalAmount() {
        return actualTotalAmount;
    }

    public void setActualTotalAmount(BigDecimal actualTotalAmount) {
        this.actualTotalAmount = actualTotalAmount;
    }

    /**
     * Stored, not computed: changing the ERP or actual amounts leaves this value as it was, so it
     * is right only if whoever updates either side recomputes it and sets it again. For example,
     * after the actual amount changes from 90 to 95, a stored difference of 10 stays 10 until it
     * is reset.
     */
    public BigDecimal getDiffErpActualAmount() {
        return diffErpActualAmount;
    }

    public void setDiffErpActualAmount(BigDecimal diffErpActualAmount) {
        this.diffErpActualAmount = diffErpActualAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the live Date, so mutating the result changes this record's out-of-stock time.
     */
    public Date getOutOfStockTime() {
        return outOfStockTime;
    }

    public void setOutOfStockTime(Date outOfStockTime) {
        this.outOfStockTime = outOfStockTime;
    }

    /**
     * The check time is independent of checkStatus; setting a status does not record a time.
     */
    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public Date getManualProcessingTime() {
        return manualProcessingTime;
    }

    /**
     * Stores the caller's Date reference, not a copy.
     */
    public void setManualProcessingTime(Date manualProcessingTime) {
        this.manualProcessingTime = manualProcessingTime;
    }

    /**
     * The customer-service verification result and opinion are two free-text Strings with no link
     * between them.
     */
    public String getCustomerServiceVerification() {
        return customerServiceVerification;
    }

    public void setCustomerServiceVerification(String customerServiceVerification) {
        this.customerServiceVerification = customerServiceVerification;
    }

    public String getCustomerServiceOpinion() {
        return customerServiceOpinion;
    }

    public void setCustomerServiceOpinion(String customerServiceOpinion) {
        this.customerServiceOpinion = customerServiceOpinion;
    }

    /**
     * The logistics verification result and opinion are likewise two independent free-text
     * Strings.
     */
    public String getLogisticsVerification() {
        return logisticsVerification;
    }

    public void setLogisticsVerification(String logisticsVerification) {
        this.logisticsVerification = logisticsVerification;
    }

    public String getLogisticsOpinion() {
        return logisticsOpinion;
    }

    public void setLogisticsOpinion(String logisticsOpinion) {
        this.logisticsOpinion = logisticsOpinion;
    }

    /**
     * The property name follows the field spelling fianceOpinion exactly, so mapping by JavaBeans
     * property name uses fianceOpinion.
     */
    public String getFianceOpinion() {
        return fianceOpinion;
    }

    public void setFianceOpinion(String fianceOpinion) {
        this.fianceOpinion = fianceOpinion;
    }

    /**
     * An Integer department code held apart from modifyDeptName; setting the code leaves the name
     * unchanged.
     */
    public Integer getModifyDept() {
        return modifyDept;
    }

    public void setModifyDept(Integer modifyDept) {
        this.modifyDept = modifyDept;
    }

    public String getModifyDeptName() {
        return modifyDeptName;
    }

    public void setModifyDeptName(String modifyDeptName) {
        this.modifyDeptName = modifyDeptName;
    }

    /**
     * The setter takes the value as given; the per-orderFlag sourcing rules written on the field
     * are not applied here, so the caller picks the right source before setting it.
     */
    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * Nothing here enforces the rule on the field that orderFlag 1 rows are not counted, so a
     * caller can set this for any flag, and unset rows return null rather than zero.
     */
    public BigDecimal getActualReturnAmount() {
        return actualReturnAmount;
    }

    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        this.actualReturnAmount = actualReturnAmount;
    }

    /**
     * Held independently of orderAmount and actualReturnAmount; the class does no subtraction
     * between them, so all three only agree if the caller sets them together.
     */
    public BigDecimal getOrderReceivableAmount() {
        return orderReceivableAmount;
    }

    public void setOrderReceivableAmount(BigDecimal orderReceivableAmount) {
        this.orderReceivableAmount = orderReceivableAmount;
    }

    /**
     * The numeric status and orderStatusName are a pair that this class does not keep in step.
     */
    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    /**
     * Unlike the status fields, the label is a String, so compare it as text; orderLabelName next
     * to it is set separately.
     */
    public String getOrderLabel() {
        return orderLabel;
    }

    public void setOrderLabel(String orderLabel) {
        this.orderLabel = orderLabel;
    }

    public String getOrderLabelName() {
        return orderLabelName;
    }

    public void setOrderLabelName(String orderLabelName) {
        this.orderLabelName = orderLabelName;
    }

    /**
     * The Integer return type and returnTypeName are set independently, and returnReason is free
     * text unrelated to either.
     */
    public Integer getReturnType() {
        return returnType;
    }

    public void setReturnType(Integer returnType) {
        this.returnType = returnType;
    }

    public String getReturnTypeName() {
        return returnTypeName;
    }

    public void setReturnTypeName(String returnTypeName) {
        this.returnTypeName = returnTypeName;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    /**
     * The classification is a String code; diffClassifyName further down is its separately set
     * name.
     */
    public String getDiffClassify() {
        return diffClassify;
    }

    public void setDiffClassify(String diffClassify) {
        this.diffClassify = diffClassify;
    }

    /**
     * The Integer interception status and its Chinese name are separate fields; setting the status
     * does not update the name.
     */
    public Integer getLogisticsCancelStatus() {
        return logisticsCancelStatus;
    }

    public void setLogisticsCancelStatus(Integer logisticsCancelStatus) {
        this.logisticsCancelStatus = logisticsCancelStatus;
    }

    public String getLogisticsCancelStatusName() {
        return logisticsCancelStatusName;
    }

    public void setLogisticsCancelStatusName(String logisticsCancelStatusName) {
        this.logisticsCancelStatusName = logisticsCancelStatusName;
    }

    /**
     * These whole-scope totals sit on each record, but nothing in this class fills them; each is
     * read and written on its own.
     */
    public BigDecimal getWholeErpSaleAmount() {
        return wholeErpSaleAmount;
    }

    public void setWholeErpSaleAmount(BigDecimal wholeErpSaleAmount) {
        this.wholeErpSaleAmount = wholeErpSaleAmount;
    }

    public BigDecimal getWholeErpRefundAmount() {
        return wholeErpRefundAmount;
    }

    public void setWholeErpRefundAmount(BigDecimal wholeErpRefundAmount) {
        this.wholeErpRefundAmount = wholeErpRefundAmount;
    }

    /**
     * Not derived here from wholeErpSaleAmount and wholeErpRefundAmount; it holds only what was
     * last set.
     */
    public BigDecimal getWholeErpAmount() {
        return wholeErpAmount;
    }

    public void setWholeErpAmount(BigDecimal wholeErpAmount) {
        this.wholeErpAmount = wholeErpAmount;
    }

    public BigDecimal getWholeActualIncomeAmount() {
        return wholeActualIncomeAmount;
    }

    public void setWholeActualIncomeAmount(BigDecimal wholeActualIncomeAmount) {
        this.wholeActualIncomeAmount = wholeActualIncomeAmount;
    }

    public BigDecimal getWholeActualPayAmount() {
        return wholeActualPayAmount;
    }

    public void setWholeActualPayAmount(BigDecimal wholeActualPayAmount) {
        this.wholeActualPayAmount = wholeActualPayAmount;
    }

    /**
     * Likewise not computed from wholeActualIncomeAmount and wholeActualPayAmount inside this
     * class.
     */
    public BigDecimal getWholeActualAmount() {
        return wholeActualAmount;
    }

    public void setWholeActualAmount(BigDecimal wholeActualAmount) {
        this.wholeActualAmount = wholeActualAmount;
    }

    /**
     * The Integer business line and businessLineName form another code/name pair kept consistent
     * only by the caller.
     */
    public Integer getBusinessLine() {
        return businessLine;
    }

    public void setBusinessLine(Integer businessLine) {
        this.businessLine = businessLine;
    }

    public String getBusinessLineName() {
        return businessLineName;
    }

    public void setBusinessLineName(String businessLineName) {
        this.businessLineName = businessLineName;
    }

    /**
     * Set separately from diffClassify, so changing the classification code leaves the old name in
     * place until this is also set.
     */
    public String getDiffClassifyName() {
        return diffClassifyName;
    }

    public void setDiffClassifyName(String diffClassifyName) {
        this.diffClassifyName = diffClassifyName;
    }

    /**
     * The three department fields are independent Integers; setting one does not change
     * finalResponsibilityDept, responsibilityDept or sysResponsibilityDept, and their name fields
     * are not refreshed either.
     */
    public Integer getFinalResponsibilityDept() {
        return finalResponsibilityDept;
    }

    public void setFinalResponsibilityDept(Integer finalResponsibilityDept) {
        this.finalResponsibilityDept = finalResponsibilityDept;
    }

    public Integer getResponsibilityDept() {
        return responsibilityDept;
    }

    /**
     * Overwrites only this field; the system-computed department is kept as it was.
     */
    public void setResponsibilityDept(Integer responsibilityDept) {
        this.responsibilityDept = responsibilityDept;
    }

    public Integer getSysResponsibilityDept() {
        return sysResponsibilityDept;
    }

    public void setSysResponsibilityDept(Integer sysResponsibilityDept) {
        this.sysResponsibilityDept = sysResponsibilityDept;
    }

    /**
     * The name strings are stored as given; the class neither joins nor splits them, so any
     * comma-separated form is up to the caller.
     */
    public String getFinalResponsibilityDeptName() {
        return finalResponsibilityDeptName;
    }

    public void setFinalResponsibilityDeptName(String finalResponsibilityDeptName) {
        this.finalResponsibilityDeptName = finalResponsibilityDeptName;
    }

    public String getResponsibilityDeptName() {
        return responsibilityDeptName;
    }

    public void setResponsibilityDeptName(String responsibilityDeptName) {
        this.responsibilityDeptName = responsibilityDeptName;
    }

    public String getSysResponsibilityDeptName() {
        return sysResponsibilityDeptName;
    }

    public void setSysResponsibilityDeptName(String sysResponsibilityDeptName) {
        this.sysResponsibilityDeptName = sysResponsibilityDeptName;
    }

    /**
     * A single free-text String; the class does not build it from the difference and department
     * fields, so it reflects them only as last written.
     */
    public String getLocalDiffInfo() {
        return localDiffInfo;
    }

    public void setLocalDiffInfo(String localDiffInfo) {
        this.localDiffInfo = localDiffInfo;
    }

    /**
     * sceneCode is a String and is set independently of scene, so the code and its description
     * match only when the caller sets both.
     */
    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public String getScene() {
        return scene;
    }

    /**
     * Overwrites the scene text alone; sceneCode keeps its previous value.
     */
    public void setScene(String scene) {
        this.scene = scene;
    }
}
