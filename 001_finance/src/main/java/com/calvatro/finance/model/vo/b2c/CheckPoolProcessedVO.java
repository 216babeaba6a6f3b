/*
 * Mutable holder for one processed reconciliation pool record. It groups three String bill
 * references, pool, platform, channel and store identity, bill and check dates, order and
 * logistics details, check and manual-processing state, ERP, actual and difference amounts,
 * department opinions, order status and return data, difference classification with three
 * responsibility departments, whole-order totals, and business line and scene codes. Each field
 * has one getter and one setter that read or overwrite it directly. No amount is summed and no
 * name is looked up from a code, so callers must keep related fields consistent.
 */
package com.calvatro.finance.model.vo.b2c;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Extends BaseVO, so instances also carry whatever state that class declares; the accessors below
 * touch only the fields declared here.
 */
public class CheckPoolProcessedVO extends BaseVO {

    /**
     * Each bill field is one opaque String; the class neither splits it into separate references
     * nor checks it against the amounts below.
     */
    private String actualPayBills;
    private String freightBills;
    private String erpBills;
    /**
     * poolCode is a plain String; this class enforces no format or uniqueness on it.
     */
    private String poolCode;
    /**
     * Platform, channel and store are each held as a code and a name, and store also has storeId;
     * all are set one by one and never kept in step.
     */
    private String platformCode;
    private String platformName;
    private String channelCode;
    private String channelName;
    private Long storeId;
    private String storeCode;
    private String storeName;
    /**
     * billDate and billMonth sit beside checkBillDate and checkBillMonth as four independent
     * Dates; setting one pair does not fill the other.
     */
    private Date billDate;
    /**
     * No month truncation is done, so a billMonth set to an instant in the middle of a month keeps
     * its day and time.
     */
    private Date billMonth;
    /**
     * checkBillDate and checkBillMonth can differ from billDate and billMonth; nothing here
     * compares or aligns them.
     */
    private Date checkBillDate;
    private Date checkBillMonth;
    /**
     * orderCode, outOrderCode, platformOrderNumber and payOrderNo are independent Strings; none is
     * copied from another.
     */
    private String orderCode;
    private String outOrderCode;
    private String platformOrderNumber;
    private String payOrderNo;
    /**
     * orderFlag is a String flag, and this class enforces no set of allowed values.
     */
    private String orderFlag;
    /**
     * Mutable Date: getOutOfStockTime returns the stored object, so editing it changes this
     * record.
     */
    private Date outOfStockTime;
    /**
     * The outbound and logistics references are plain Strings with no format check.
     */
    private String outOfStockOrderNo;
    private String outCompany;
    private String logisticsCompany;
    private String freightNo;
    /**
     * checkStatus and checkTime are set separately; updating the status does not stamp the time.
     */
    private Integer checkStatus;
    private Date checkTime;
    /**
     * The manual-processing fields form one group but are independent: setting a status leaves the
     * type, user name, time and remark as they were, or null if never set.
     */
    private Integer manualProcessingStatus;
    /**
     * manualProcessingType is a separate Integer from manualProcessingStatus; the class does not
     * constrain which combinations are allowed.
     */
    private Integer manualProcessingType;
    private String manualProcessingUsername;
    /**
     * Date held by reference: the setter stores the object passed in, so later changes the caller
     * makes to that object show up here.
     */
    private Date manualProcessingTime;
    private String manualProcessingRemark;
    /**
     * ERP amounts are stored, not computed: with sale 100 and refund 30, erpSettlementAmount holds
     * whatever was set, not 70 unless the caller sets 70.
     */
    private BigDecimal erpSaleAmount;
    /**
     * A refund is stored as given, so its sign is whatever the caller passed; the class neither
     * negates nor checks it.
     */
    private BigDecimal erpRefundAmount;
    private BigDecimal erpSettlementAmount;
    /**
     * The actual custom, insurance and total amounts are independent too; actualTotalAmount is not
     * the sum of the other two unless the caller makes it so.
     */
    private BigDecimal actualCustomAmount;
    private BigDecimal actualInsuranceAmount;
    private BigDecimal actualTotalAmount;
    /**
     * The difference amount is not derived from erpSettlementAmount and actualTotalAmount here;
     * for 70 and 65 it holds only what was set.
     */
    private BigDecimal diffErpActualAmount;
    /**
     * remark and the opinion and verification Strings below are free text, with no length limit or
     * trimming here.
     */
    private String remark;
    /**
     * Each department's verification and opinion Strings are separate fields; filling one leaves
     * the others null.
     */
    private String customerServiceVerification;
    private String customerServiceOpinion;
    private String logisticsVerification;
    private String logisticsOpinion;
    /**
     * The accessor names follow this field's spelling, getFianceOpinion and setFianceOpinion, so
     * any mapping by property name must use that exact spelling.
     */
    private String fianceOpinion;
    /**
     * modifyDept is an Integer code whose name is held in modifyDeptName; the two are written by
     * separate setters.
     */
    private Integer modifyDept;
    private String modifyDeptName;
    /**
     * orderAmount, actualReturnAmount and orderReceivableAmount share names and types with
     * CheckOmsBillVO, but nothing in this class copies or recomputes them.
     */
    private BigDecimal orderAmount;
    private BigDecimal actualReturnAmount;
    private BigDecimal orderReceivableAmount;
    /**
     * The code and display-name pairs for status, label and return type are independent; changing
     * a code keeps the old name until the name is overwritten.
     */
    private Integer orderStatus;
    private String orderStatusName;
    /**
     * The label code is a String compared with equals, while orderStatus and returnType are boxed
     * Integers.
     */
    private String orderLabel;
    private String orderLabelName;
    /**
     * Unboxing a null Integer, such as an unset returnType, into an int throws
     * NullPointerException.
     */
    private Integer returnType;
    private String returnTypeName;
    private String returnReason;
    /**
     * diffClassify is a String code with its display name beside it; no lookup ties the two
     * together.
     */
    private String diffClassify;
    private String diffClassifyName;
    /**
     * finalResponsibilityDept, responsibilityDept and sysResponsibilityDept are three separate
     * codes; this class never picks one from the others, and each has its own name field.
     */
    private Integer finalResponsibilityDept;
    private Integer responsibilityDept;
    private Integer sysResponsibilityDept;
    /**
     * A name field matches its code only if the caller sets both; setFinalResponsibilityDept
     * leaves finalResponsibilityDeptName unchanged.
     */
    private String finalResponsibilityDeptName;
    private String responsibilityDeptName;
    private String sysResponsibilityDeptName;
    /**
     * localDiffInfo is one String, and this class does not parse any structure inside it.
     */
    private String localDiffInfo;
    /**
     * The whole-order totals are independent of the per-record amounts above: wholeErpAmount is
     * not computed from wholeErpSaleAmount and wholeErpRefundAmount, nor is wholeActualAmount
     * computed from the income and pay amounts.
     */
    private BigDecimal wholeErpSaleAmount;
    /**
     * wholeErpRefundAmount keeps its given sign and scale; nothing here negates or rounds it.
     */
    private BigDecimal wholeErpRefundAmount;
    private BigDecimal wholeErpAmount;
    /**
     * Compare these amounts with compareTo: BigDecimal equals also checks scale, so 0 and 0.00 are
     * unequal by equals yet compareTo returns 0.
     */
    private BigDecimal wholeActualIncomeAmount;
    private BigDecimal wholeActualPayAmount;
    private BigDecimal wholeActualAmount;
    /**
     * Same code-and-name pattern as the order status fields: the name is not derived from the
     * code.
     */
    private Integer logisticsCancelStatus;
    private String logisticsCancelStatusName;
    /**
     * businessLine is an Integer code with its own name field; both read null until set.
     */
    private Integer businessLine;
    private String businessLineName;
    /**
     * sceneCode and scene are independent Strings; setting the code does not fill the scene text.
     */
    private String sceneCode;
    private String scene;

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

    public String getErpBills() {
        return erpBills;
    }

    public void setErpBills(String erpBills) {
        this.erpBills = erpBills;
    }

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }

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

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Date getCheckBillDate() {
        return checkBillDate;
    }

    public void setCheckBillDate(Date checkBillDate) {
        this.checkBillDate = checkBillDate;
    }

    public Date getCheckBillMonth() {
        return checkBillMonth;
    }

    public void setCheckBillMonth(Date checkBillMonth) {
        this.checkBillMonth = checkBillMonth;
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

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public Date getOutOfStockTime() {
        return outOfStockTime;
    }

    public void setOutOfStockTime(Date outOfStockTime) {
        this.outOfStockTime = outOfStockTime;
    }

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

    public String getFreightNo() {
        return freightNo;
    }

    public void setFreightNo(String freightNo) {
        this.freightNo = freightNo;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * Returns the stored Date itself, so mutating it alters this record's checkTime.
     */
    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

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
     * Returns the stored reference, so a caller that adjusts the time should copy it first to
     * leave this record unchanged.
     */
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

    public String getFianceOpinion() {
        return fianceOpinion;
    }

    public void setFianceOpinion(String fianceOpinion) {
        this.fianceOpinion = fianceOpinion;
    }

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

    public String getDiffClassify() {
        return diffClassify;
    }

    public void setDiffClassify(String diffClassify) {
        this.diffClassify = diffClassify;
    }

    public String getDiffClassifyName() {
        return diffClassifyName;
    }

    public void setDiffClassifyName(String diffClassifyName) {
        this.diffClassifyName = diffClassifyName;
    }

    public Integer getFinalResponsibilityDept() {
        return finalResponsibilityDept;
    }

    public void setFinalResponsibilityDept(Integer finalResponsibilityDept) {
        this.finalResponsibilityDept = finalResponsibilityDept;
    }

    public Integer getResponsibilityDept() {
        return responsibilityDept;
    }

    public void setResponsibilityDept(Integer responsibilityDept) {
        this.responsibilityDept = responsibilityDept;
    }

    public Integer getSysResponsibilityDept() {
        return sysResponsibilityDept;
    }

    public void setSysResponsibilityDept(Integer sysResponsibilityDept) {
        this.sysResponsibilityDept = sysResponsibilityDept;
    }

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

    public String getLocalDiffInfo() {
        return localDiffInfo;
    }

    public void setLocalDiffInfo(String localDiffInfo) {
        this.localDiffInfo = localDiffInfo;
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

    public void setWholeActualAmount(BigDecimal wholeActualAmount) {
        this.wholeActualAmount = wholeActualAmount;
    }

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

    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }
}
