/*
 * Holds one record of identifiers, money amounts, dates, Integer status codes and their display
 * texts as a mutable bean, with a private field and a plain get/set pair for each value. Jackson
 * and similar bean tools read and fill it through those accessors. The @JsonFormat annotations on
 * most Date fields make them travel as "yyyy-MM-dd HH:mm:ss" text in GMT+8. Several values appear
 * twice, as a raw field and a String companion, and the class never derives one from the other.
 * Whoever fills an instance keeps each pair consistent, since no setter validates, copies or
 * normalizes its argument and every field starts as null.
 */
package com.calvatro.finance.model.vo.b2c;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * EasyExcel's ignore-unannotated switch makes only fields marked with its property annotation
 * become sheet columns when this class is used as an Excel model. None of the fields here carries
 * that annotation, so a field meant to appear in a sheet needs it added on the field itself.
 */
@ExcelIgnoreUnannotated
public class CheckPoolProcessedDTO {
    /** 主键id */
    private Long id;
    /**
     * The identifier strings from here on are stored exactly as set: the class imposes no format,
     * length or trimming. An empty string and null stay distinct, so lookups keyed on them must
     * treat the two cases separately.
     */
    private String poolCode;

    private String actualPayBills;
    private String erpBills;
    private String orderCode;
    private String outOrderCode;
    private String originalOrderNo;
    private String outOfStockOrderNo;
    /**
     * Numeric code whose meanings are not defined in this class. Its display text lives in
     * accessPlatformStr and is never computed from it, so setting one leaves the other unchanged.
     */
    private Integer accessPlatform;
    private String payOrderNo;
    private String payChannel;
    private String orderFlag;
    /**
     * Jackson writes and parses this field as yyyy-MM-dd HH:mm:ss in GMT+8, whatever the server's
     * zone. For example, an instant at 00:00:00 UTC is written with the time 08:00:00 on the same
     * day, and incoming text is read as GMT+8 wall-clock time.
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date billDate;
    /**
     * The full date-time pattern applies here too, so JSON carries day, hour, minute and second
     * parts. billMonthStr is a separate text that this class never fills from this value.
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date billMonth;
    private Date currBillMonth;
    private Long merchantId;
    private String merchantNo;
    private String merchantName;
    private String merchantAccountNo;
    private String channelCode;
    private String channelName;
    private String checkCode;
    /**
     * Integer codes with no meanings defined here. A null means the value was never set, which is
     * distinct from any code, and unboxing a null into an int throws NullPointerException.
     */
    private Integer checkStatus;
    private Integer checkType;
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date checkTime;
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date checkAgreementTime;
    private Integer manualProcessingStatus; // 处理状态
    /**
     * A Date and the text in manualProcessingTimeStr are both kept and both serialized: one
     * formatted by the annotation, the other exactly as set. They disagree if only one is updated.
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date manualProcessingTime;
    private String manualProcessingTimeStr;
    private String manualProcessingRemark;
    /**
     * Money amounts are BigDecimal and are stored as given, with no scale or rounding applied.
     * BigDecimal.equals treats 1.0 and 1.00 as different, so compare these with compareTo.
     */
    private BigDecimal erpSaleAmount;
    private BigDecimal erpRefundAmount;
    private BigDecimal erpSettlementAmount;
    private BigDecimal actualCustomAmount;
    private BigDecimal actualInsuranceAmount;
    private BigDecimal actualTotalAmount;

    /**
     * Nothing in this class computes this from the ERP and actual amounts. It holds whatever the
     * caller set and stays null or stale if those amounts change afterwards.
     */
    private BigDecimal diffErpActualAmount;
    private String diffCode;
    private String diffRemark;
    private String remark;

    private String accessPlatformStr; // 接入平台
    private String billMonthStr; // 账单月
    private String manualProcessingStatusStr; // 处理状态
    private String storeName; // 门店名称
    private Long storeId; // 门店id
    /**
     * Kept as text rather than Date, so the GMT+8 pattern does not cover it and it is serialized
     * exactly as set. outOfStockTimeStr below behaves the same way.
     */
    private String minSaleOutDate; // 销售日期
    private String manualProcessingUsername; // 处理人
    private String outCompany; // 外部公司名称(仓库名称)
    private String logisticsCompany; // 物流公司
    private String freightNo; // 运单号
    private String platformOrderNumber; // 第三方平台订单号
    private String outOfStockTimeStr;// 出库时间
    private BigDecimal orderAmount;// 订单金额
    private BigDecimal actualReturnAmount;// 实际退款金额
    private BigDecimal orderReceivableAmount;// 订单应收金额

    private String orderStatusName; // 订单状态
    private String orderLabelName;// 订单标签
    private String returnTypeName;// 退款属性
    private String returnReason; // 退款原因
    private String logisticsCancelStatusName; // 物流取消状态

    /**
     * These whole-row totals sit beside the per-row ERP amounts above and are set independently.
     * Nothing here checks that sale and refund figures add up to the combined total.
     */
    private BigDecimal wholeErpSaleAmount;// ERP销售金额(整条数据)
    private BigDecimal wholeErpRefundAmount;// ERP退款金额(整条数据)
    private BigDecimal wholeErpAmount;// ERP金额(整条数据)

    private BigDecimal wholeActualIncomeAmount;// 平台实收金额(整条数据)
    private BigDecimal wholeActualPayAmount;// 平台实付金额(整条数据)
    private BigDecimal wholeActualAmount;// 平台金额(整条数据)

    /**
     * Free-text department notes with no length limit or format enforced by the class. Each is
     * kept as set, including null and empty text.
     */
    private String businessLineName;//业务线
    private String diffClassifyName;//差异分类
    private String finalResponsibilityDeptName;//最终责任部门
    private String customerServiceVerification;//客服部-核实情况
    private String customerServiceOpinion;//客服部-意见
    private String logisticsVerification;//物流部-核实情况
    private String logisticsOpinion;//物流部-意见
    private String fianceOpinion;//财务部-意见

    /** 修改部门 */
    private String modifyDeptName;

    private String updateTimeStr;

    /** 修改时间 */
    private Date updateTime;


    /**
     * Each getter returns the field itself and each setter stores its argument, with no null check
     * and no copy. Jackson derives JSON property names from these accessor names, so getId gives
     * the key "id", and renaming an accessor renames the key clients see.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }

    public String getActualPayBills() {
        return actualPayBills;
    }

    public void setActualPayBills(String actualPayBills) {
        this.actualPayBills = actualPayBills;
    }

    public String getErpBills() {
        return erpBills;
    }

    public void setErpBills(String erpBills) {
        this.erpBills = erpBills;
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

    public String getOriginalOrderNo() {
        return originalOrderNo;
    }

    public void setOriginalOrderNo(String originalOrderNo) {
        this.originalOrderNo = originalOrderNo;
    }

    public String getOutOfStockOrderNo() {
        return outOfStockOrderNo;
    }

    public void setOutOfStockOrderNo(String outOfStockOrderNo) {
        this.outOfStockOrderNo = outOfStockOrderNo;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    /**
     * Returns the boxed code. Assigning the result to an int while the field is unset throws
     * NullPointerException.
     */
    public Integer getAccessPlatform() {
        return accessPlatform;
    }

    public void setAccessPlatform(Integer accessPlatform) {
        this.accessPlatform = accessPlatform;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    /**
     * Returns the stored Date reference itself. A caller that mutates it changes this object's
     * billDate too, and the same holds for every Date getter here.
     */
    public Date getBillDate() {
        return billDate;
    }

    /**
     * Stores the caller's Date without copying it. Later changes made to that Date object through
     * the caller's reference show up in this bean.
     */
    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Date getCurrBillMonth() {
        return currBillMonth;
    }

    public void setCurrBillMonth(Date currBillMonth) {
        this.currBillMonth = currBillMonth;
    }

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

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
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

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Integer getCheckType() {
        return checkType;
    }

    public void setCheckType(Integer checkType) {
        this.checkType = checkType;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public Date getCheckAgreementTime() {
        return checkAgreementTime;
    }

    public void setCheckAgreementTime(Date checkAgreementTime) {
        this.checkAgreementTime = checkAgreementTime;
    }

    /**
     * Returns the raw status code. The text form in manualProcessingStatusStr is a separate field
     * and is not looked up from this value.
     */
    public Integer getManualProcessingStatus() {
        return manualProcessingStatus;
    }

    public void setManualProcessingStatus(Integer manualProcessingStatus) {
        this.manualProcessingStatus = manualProcessingStatus;
    }

    public Date getManualProcessingTime() {
        return manualProcessingTime;
    }

    public void setManualProcessingTime(Date manualProcessingTime) {
        this.manualProcessingTime = manualProcessingTime;
    }

    public String getManualProcessingRemark() {
        return manualProcessingRemark;
    }

    public void setManualProcessingRemark(String manualProcessingRemark) {
        this.manualProcessingRemark = manualProcessingRemark;
    }

    /**
     * Returns null until set. Arithmetic with this value must guard against that first, since
     * BigDecimal methods such as add throw NullPointerException on a null argument.
     */
    public BigDecimal getErpSaleAmount() {
        return erpSaleAmount;
    }

    public void setErpSaleAmount(BigDecimal erpSaleAmount) {
        this.erpSaleAmount = erpSaleAmount;
    }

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

    public BigDecimal getActualTotalAmount() {
        return actualTotalAmount;
    }

    public void setActualTotalAmount(BigDecimal actualTotalAmount) {
        this.actualTotalAmount = actualTotalAmount;
    }

    /**
     * Returns only the stored value. Reading it right after changing erpSaleAmount or
     * actualTotalAmount still gives the earlier figure.
     */
    public BigDecimal getDiffErpActualAmount() {
        return diffErpActualAmount;
    }

    public void setDiffErpActualAmount(BigDecimal diffErpActualAmount) {
        this.diffErpActualAmount = diffErpActualAmount;
    }

    public String getDiffCode() {
        return diffCode;
    }

    public void setDiffCode(String diffCode) {
        this.diffCode = diffCode;
    }

    public String getDiffRemark() {
        return diffRemark;
    }

    public void setDiffRemark(String diffRemark) {
        this.diffRemark = diffRemark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns only the text stored by its setter. It is not looked up from accessPlatform, so it
     * stays null unless filled explicitly.
     */
    public String getAccessPlatformStr() {
        return accessPlatformStr;
    }

    public void setAccessPlatformStr(String accessPlatformStr) {
        this.accessPlatformStr = accessPlatformStr;
    }

    public String getBillMonthStr() {
        return billMonthStr;
    }

    public void setBillMonthStr(String billMonthStr) {
        this.billMonthStr = billMonthStr;
    }

    public String getManualProcessingStatusStr() {
        return manualProcessingStatusStr;
    }

    /**
     * Stores the display text alone. manualProcessingStatus keeps its previous code, so both
     * fields must be set together to stay aligned.
     */
    public void setManualProcessingStatusStr(String manualProcessingStatusStr) {
        this.manualProcessingStatusStr = manualProcessingStatusStr;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * The store is identified twice, by storeId and storeName. The class does not tie them
     * together, so one can be set without the other.
     */
    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getMinSaleOutDate() {
        return minSaleOutDate;
    }

    public void setMinSaleOutDate(String minSaleOutDate) {
        this.minSaleOutDate = minSaleOutDate;
    }

    public String getManualProcessingTimeStr() {
        return manualProcessingTimeStr;
    }

    /**
     * Replaces only the text form. manualProcessingTime keeps its previous Date, and both still
     * appear in serialized output.
     */
    public void setManualProcessingTimeStr(String manualProcessingTimeStr) {
        this.manualProcessingTimeStr = manualProcessingTimeStr;
    }

    public String getManualProcessingUsername() {
        return manualProcessingUsername;
    }

    public void setManualProcessingUsername(String manualProcessingUsername) {
        this.manualProcessingUsername = manualProcessingUsername;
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

    public String getFreightNo() {
        return freightNo;
    }

    public void setFreightNo(String freightNo) {
        this.freightNo = freightNo;
    }

    public String getPlatformOrderNumber() {
        return platformOrderNumber;
    }

    public void setPlatformOrderNumber(String platformOrderNumber) {
        this.platformOrderNumber = platformOrderNumber;
    }

    public String getOutOfStockTimeStr() {
        return outOfStockTimeStr;
    }

    public void setOutOfStockTimeStr(String outOfStockTimeStr) {
        this.outOfStockTimeStr = outOfStockTimeStr;
    }

    /**
     * Like the other amounts, the stored value comes back with its scale unchanged. An order
     * amount set as 10 and one set as 10.00 therefore print differently.
     */
    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getActualReturnAmount() {
        return actualReturnAmount;
    }

    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        this.actualReturnAmount = actualReturnAmount;
    }

    public BigDecimal getOrderReceivableAmount() {
        return orderReceivableAmount;
    }

    public void setOrderReceivableAmount(BigDecimal orderReceivableAmount) {
        this.orderReceivableAmount = orderReceivableAmount;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getOrderLabelName() {
        return orderLabelName;
    }

    public void setOrderLabelName(String orderLabelName) {
        this.orderLabelName = orderLabelName;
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

    public String getLogisticsCancelStatusName() {
        return logisticsCancelStatusName;
    }

    public void setLogisticsCancelStatusName(String logisticsCancelStatusName) {
        this.logisticsCancelStatusName = logisticsCancelStatusName;
    }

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

    public BigDecimal getWholeErpAmount() {
        return wholeErpAmount;
    }

    /**
     * Stores the combined ERP figure as given. No check is made against wholeErpSaleAmount or
     * wholeErpRefundAmount.
     */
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

    public BigDecimal getWholeActualAmount() {
        return wholeActualAmount;
    }

    /**
     * Stores the combined platform figure as given. It is not recomputed from the income and pay
     * amounts held beside it.
     */
    public void setWholeActualAmount(BigDecimal wholeActualAmount) {
        this.wholeActualAmount = wholeActualAmount;
    }

    public String getBusinessLineName() {
        return businessLineName;
    }

    public void setBusinessLineName(String businessLineName) {
        this.businessLineName = businessLineName;
    }

    public String getDiffClassifyName() {
        return diffClassifyName;
    }

    public void setDiffClassifyName(String diffClassifyName) {
        this.diffClassifyName = diffClassifyName;
    }

    public String getFinalResponsibilityDeptName() {
        return finalResponsibilityDeptName;
    }

    public void setFinalResponsibilityDeptName(String finalResponsibilityDeptName) {
        this.finalResponsibilityDeptName = finalResponsibilityDeptName;
    }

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
     * The accessor name fixes the JSON key "fianceOpinion". Changing the accessor's spelling
     * changes the key that serialized output and incoming JSON use.
     */
    public String getFianceOpinion() {
        return fianceOpinion;
    }

    public void setFianceOpinion(String fianceOpinion) {
        this.fianceOpinion = fianceOpinion;
    }

    public String getModifyDeptName() {
        return modifyDeptName;
    }

    public void setModifyDeptName(String modifyDeptName) {
        this.modifyDeptName = modifyDeptName;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    /**
     * Returns the Date without any pattern annotation. How it appears in JSON depends on the
     * mapper's configuration alone.
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Sets only the Date. updateTimeStr is left as it was, so callers that show both must update
     * each one.
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
