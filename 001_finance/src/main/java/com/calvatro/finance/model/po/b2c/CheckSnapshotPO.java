/*
 * Holds one record of reconciliation data as a plain mutable bean: private fields, each read and
 * written through a public getter and setter pair, with no logic between them. Setters store the
 * argument as given, with no validation, trimming or copying, and every field accepts null because
 * each is an object type. Values that look derived, such as diffErpActualAmount or the whole*
 * totals, are not computed from the other fields here, so whoever fills the object must keep them
 * consistent. No call order is required, and an unset field reads back as null.
 */
package com.calvatro.finance.model.po.b2c;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and every field below
 * starts as null until its setter is called.
 */
public class CheckSnapshotPO  extends BasePO {
    /**
     * Stored as an arbitrary String; this class places no limit on its length or format.
     */
    private String poolCode;
    /**
     * These three bill fields each hold a single String; callers can put any content in them, and
     * this class does not split, parse or check it.
     */
    private String actualPayBills;
    private String freightBills;
    private String erpBills;
    /**
     * Codes and names come in pairs (platform, channel, store), but each half is set on its own,
     * so changing a code does not update the matching name.
     */
    private String platformCode;
    private String platformName;
    private String channelCode;
    private String channelName;
    /**
     * A boxed Long, so an unset store reads back as null rather than 0; unboxing it into a long
     * without a null check throws NullPointerException.
     */
    private Long storeId;
    private String storeCode;
    private String storeName;
    /**
     * All time values use java.util.Date, which is mutable; the setters keep the caller's object
     * and the getters hand that same object back, so calling setTime on either side also changes
     * this record.
     */
    private java.util.Date billDate;
    /**
     * Although named as months, billMonth and checkBillMonth are full Date values, and nothing
     * here trims them to the start of a month, so any such rounding has to happen before the
     * setter is called.
     */
    private java.util.Date billMonth;
    private java.util.Date checkBillDate;
    private java.util.Date checkBillMonth;
    /**
     * The order identifiers are independent Strings; nothing links orderCode, outOrderCode,
     * platformOrderNumber and payOrderNo, or requires any of them to be present.
     */
    private String orderCode;
    private String outOrderCode;
    private String platformOrderNumber;
    private String payOrderNo;
    private String orderFlag;
    private java.util.Date outOfStockTime;
    private String outOfStockOrderNo;
    private String outCompany;
    private String logisticsCompany;
    private String freightNo;
    /**
     * Status and type fields are Integer codes whose values are not defined in this class, and
     * null is a separate state from every code. Compare them with equals, because == on two
     * Integer objects compares references and only matches reliably for values held by the Integer
     * cache, -128 to 127 by default.
     */
    private Integer checkStatus;
    private java.util.Date checkTime;
    private java.util.Date checkAgreementTime;
    /**
     * The manual processing fields are set one by one, so a status can be present while the
     * username, time or remark are still null.
     */
    private Integer manualProcessingStatus;
    private Integer manualProcessingType;
    private String manualProcessingUsername;
    private java.util.Date manualProcessingTime;
    private String manualProcessingRemark;
    /**
     * Money is held as BigDecimal, whose equals also compares scale: 10.0 and 10.00 are unequal
     * under equals, but compareTo returns 0 for them, so comparisons of these amounts should use
     * compareTo.
     */
    private BigDecimal erpSaleAmount;
    private BigDecimal erpRefundAmount;
    private BigDecimal erpSettlementAmount;
    private BigDecimal actualCustomAmount;
    private BigDecimal actualInsuranceAmount;
    private BigDecimal actualTotalAmount;
    /**
     * Holds whatever the caller sets and is not recomputed when erpSettlementAmount or
     * actualTotalAmount change, so after either changes it may no longer match them.
     */
    private BigDecimal diffErpActualAmount;
    private String remark;
    private String customerServiceVerification;
    private String customerServiceOpinion;
    private String logisticsVerification;
    private String logisticsOpinion;
    /**
     * The opinion and verification fields are plain Strings; this class enforces no length limit
     * or allowed values on them.
     */
    private String fianceOpinion;
    /**
     * Like the responsibility department fields further down, modifyDept is an Integer paired with
     * a String name that is set separately.
     */
    private Integer modifyDept;
    private String modifyDeptName;
    /**
     * orderAmount, actualReturnAmount and orderReceivableAmount are stored independently; this
     * class enforces no relation between them.
     */
    private BigDecimal orderAmount;
    private BigDecimal actualReturnAmount;
    private BigDecimal orderReceivableAmount;
    private Integer orderStatus;
    private String orderStatusName;
    private String orderLabel;
    private String orderLabelName;
    private Integer returnType;
    private String returnTypeName;
    private String returnReason;
    private Integer logisticsCancelStatus;
    private String logisticsCancelStatusName;
    /**
     * The whole* amounts are set independently of each other and of the per-row ERP and actual
     * amounts above; for example, wholeErpAmount is not derived here from wholeErpSaleAmount and
     * wholeErpRefundAmount.
     */
    private BigDecimal wholeErpSaleAmount;
    private BigDecimal wholeErpRefundAmount;
    private BigDecimal wholeErpAmount;
    private BigDecimal wholeActualIncomeAmount;
    private BigDecimal wholeActualPayAmount;
    private BigDecimal wholeActualAmount;
    private Integer businessLine;
    private String businessLineName;
    private String diffClassify;
    private String diffClassifyName;
    /**
     * Three department codes are kept side by side, each with its own name field below. None is
     * filled from another, so finalResponsibilityDept stays null unless it is set, even when
     * responsibilityDept or sysResponsibilityDept has a value.
     */
    private Integer finalResponsibilityDept;
    private Integer responsibilityDept;
    private Integer sysResponsibilityDept;
    private String finalResponsibilityDeptName;
    private String responsibilityDeptName;
    private String sysResponsibilityDeptName;


    public String getPoolCode(){
        return poolCode;
    }

    public void setPoolCode(String poolCode){
        this.poolCode = poolCode;
    }

    public String getActualPayBills(){
        return actualPayBills;
    }

    public void setActualPayBills(String actualPayBills){
        this.actualPayBills = actualPayBills;
    }

    public String getFreightBills(){
        return freightBills;
    }

    public void setFreightBills(String freightBills){
        this.freightBills = freightBills;
    }

    public String getErpBills(){
        return erpBills;
    }

    public void setErpBills(String erpBills){
        this.erpBills = erpBills;
    }

    public String getPlatformCode(){
        return platformCode;
    }

    public void setPlatformCode(String platformCode){
        this.platformCode = platformCode;
    }

    public String getPlatformName(){
        return platformName;
    }

    public void setPlatformName(String platformName){
        this.platformName = platformName;
    }

    public String getChannelCode(){
        return channelCode;
    }

    public void setChannelCode(String channelCode){
        this.channelCode = channelCode;
    }

    public String getChannelName(){
        return channelName;
    }

    public void setChannelName(String channelName){
        this.channelName = channelName;
    }

    public Long getStoreId(){
        return storeId;
    }

    public void setStoreId(Long storeId){
        this.storeId = storeId;
    }

    public String getStoreCode(){
        return storeCode;
    }

    public void setStoreCode(String storeCode){
        this.storeCode = storeCode;
    }

    public String getStoreName(){
        return storeName;
    }

    public void setStoreName(String storeName){
        this.storeName = storeName;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that modifies the result also
     * modifies this record.
     */
    public java.util.Date getBillDate(){
        return billDate;
    }

    /**
     * Keeps a reference to the argument, so later changes the caller makes to that Date show up in
     * this record.
     */
    public void setBillDate(java.util.Date billDate){
        this.billDate = billDate;
    }

    public java.util.Date getBillMonth(){
        return billMonth;
    }

    public void setBillMonth(java.util.Date billMonth){
        this.billMonth = billMonth;
    }

    public java.util.Date getCheckBillDate(){
        return checkBillDate;
    }

    public void setCheckBillDate(java.util.Date checkBillDate){
        this.checkBillDate = checkBillDate;
    }

    public java.util.Date getCheckBillMonth(){
        return checkBillMonth;
    }

    public void setCheckBillMonth(java.util.Date checkBillMonth){
        this.checkBillMonth = checkBillMonth;
    }

    public String getOrderCode(){
        return orderCode;
    }

    public void setOrderCode(String orderCode){
        this.orderCode = orderCode;
    }

    public String getOutOrderCode(){
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode){
        this.outOrderCode = outOrderCode;
    }

    public String getPlatformOrderNumber(){
        return platformOrderNumber;
    }

    public void setPlatformOrderNumber(String platformOrderNumber){
        this.platformOrderNumber = platformOrderNumber;
    }

    public String getPayOrderNo(){
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo){
        this.payOrderNo = payOrderNo;
    }

    public String getOrderFlag(){
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag){
        this.orderFlag = orderFlag;
    }

    public java.util.Date getOutOfStockTime(){
        return outOfStockTime;
    }

    public void setOutOfStockTime(java.util.Date outOfStockTime){
        this.outOfStockTime = outOfStockTime;
    }

    public String getOutOfStockOrderNo(){
        return outOfStockOrderNo;
    }

    public void setOutOfStockOrderNo(String outOfStockOrderNo){
        this.outOfStockOrderNo = outOfStockOrderNo;
    }

    public String getOutCompany(){
        return outCompany;
    }

    public void setOutCompany(String outCompany){
        this.outCompany = outCompany;
    }

    public String getLogisticsCompany(){
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany){
        this.logisticsCompany = logisticsCompany;
    }

    public String getFreightNo(){
        return freightNo;
    }

    public void setFreightNo(String freightNo){
        this.freightNo = freightNo;
    }

    /**
     * Returns null when no status was set; unboxing that result into an int throws
     * NullPointerException.
     */
    public Integer getCheckStatus(){
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus){
        this.checkStatus = checkStatus;
    }

    public java.util.Date getCheckTime(){
        return checkTime;
    }

    public void setCheckTime(java.util.Date checkTime){
        this.checkTime = checkTime;
    }

    public java.util.Date getCheckAgreementTime(){
        return checkAgreementTime;
    }

    public void setCheckAgreementTime(java.util.Date checkAgreementTime){
        this.checkAgreementTime = checkAgreementTime;
    }

    public Integer getManualProcessingType(){
        return manualProcessingType;
    }

    public void setManualProcessingType(Integer manualProcessingType){
        this.manualProcessingType = manualProcessingType;
    }

    public String getManualProcessingUsername(){
        return manualProcessingUsername;
    }

    public void setManualProcessingUsername(String manualProcessingUsername){
        this.manualProcessingUsername = manualProcessingUsername;
    }

    public Integer getManualProcessingStatus() {
        return manualProcessingStatus;
    }

    public void setManualProcessingStatus(Integer manualProcessingStatus) {
        this.manualProcessingStatus = manualProcessingStatus;
    }

    public java.util.Date getManualProcessingTime(){
        return manualProcessingTime;
    }

    public void setManualProcessingTime(java.util.Date manualProcessingTime){
        this.manualProcessingTime = manualProcessingTime;
    }

    public String getManualProcessingRemark(){
        return manualProcessingRemark;
    }

    public void setManualProcessingRemark(String manualProcessingRemark){
        this.manualProcessingRemark = manualProcessingRemark;
    }

    public BigDecimal getErpSaleAmount(){
        return erpSaleAmount;
    }

    public void setErpSaleAmount(BigDecimal erpSaleAmount){
        this.erpSaleAmount = erpSaleAmount;
    }

    public BigDecimal getErpRefundAmount(){
        return erpRefundAmount;
    }

    /**
     * Stores the argument as given in erpRefundAmount; passing null clears the amount.
     */
    public void setErpRefundAmount(BigDecimal Amount){
        this.erpRefundAmount = Amount;
    }

    public BigDecimal getErpSettlementAmount(){
        return erpSettlementAmount;
    }

    public void setErpSettlementAmount(BigDecimal erpSettlementAmount){
        this.erpSettlementAmount = erpSettlementAmount;
    }

    public BigDecimal getActualCustomAmount(){
        return actualCustomAmount;
    }

    public void setActualCustomAmount(BigDecimal actualCustomAmount){
        this.actualCustomAmount = actualCustomAmount;
    }

    public BigDecimal getActualInsuranceAmount(){
        return actualInsuranceAmount;
    }

    public void setActualInsuranceAmount(BigDecimal actualInsuranceAmount){
        this.actualInsuranceAmount = actualInsuranceAmount;
    }

    public BigDecimal getActualTotalAmount(){
        return actualTotalAmount;
    }

    public void setActualTotalAmount(BigDecimal actualTotalAmount){
        this.actualTotalAmount = actualTotalAmount;
    }

    /**
     * Returns only the stored difference and does no arithmetic on the ERP and actual amounts at
     * read time.
     */
    public BigDecimal getDiffErpActualAmount(){
        return diffErpActualAmount;
    }

    public void setDiffErpActualAmount(BigDecimal diffErpActualAmount){
        this.diffErpActualAmount = diffErpActualAmount;
    }

    public String getRemark(){
        return remark;
    }

    public void setRemark(String remark){
        this.remark = remark;
    }

    public String getCustomerServiceVerification(){
        return customerServiceVerification;
    }

    public void setCustomerServiceVerification(String customerServiceVerification){
        this.customerServiceVerification = customerServiceVerification;
    }

    public String getCustomerServiceOpinion(){
        return customerServiceOpinion;
    }

    public void setCustomerServiceOpinion(String customerServiceOpinion){
        this.customerServiceOpinion = customerServiceOpinion;
    }

    public String getLogisticsVerification(){
        return logisticsVerification;
    }

    public void setLogisticsVerification(String logisticsVerification){
        this.logisticsVerification = logisticsVerification;
    }

    public String getLogisticsOpinion(){
        return logisticsOpinion;
    }

    public void setLogisticsOpinion(String logisticsOpinion){
        this.logisticsOpinion = logisticsOpinion;
    }

    public String getFianceOpinion(){
        return fianceOpinion;
    }

    public void setFianceOpinion(String fianceOpinion){
        this.fianceOpinion = fianceOpinion;
    }

    public Integer getModifyDept() {
        return modifyDept;
    }

    public void setModifyDept(Integer modifyDept) {
        this.modifyDept = modifyDept;
    }

    public String getModifyDeptName(){
        return modifyDeptName;
    }

    public void setModifyDeptName(String modifyDeptName){
        this.modifyDeptName = modifyDeptName;
    }

    public BigDecimal getOrderAmount(){
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount){
        this.orderAmount = orderAmount;
    }

    public BigDecimal getActualReturnAmount(){
        return actualReturnAmount;
    }

    public void setActualReturnAmount(BigDecimal actualReturnAmount){
        this.actualReturnAmount = actualReturnAmount;
    }

    public BigDecimal getOrderReceivableAmount(){
        return orderReceivableAmount;
    }

    public void setOrderReceivableAmount(BigDecimal orderReceivableAmount){
        this.orderReceivableAmount = orderReceivableAmount;
    }

    public Integer getOrderStatus(){
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus){
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusName(){
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName){
        this.orderStatusName = orderStatusName;
    }

    public String getOrderLabel(){
        return orderLabel;
    }

    public void setOrderLabel(String orderLabel){
        this.orderLabel = orderLabel;
    }

    public String getOrderLabelName(){
        return orderLabelName;
    }

    public void setOrderLabelName(String orderLabelName){
        this.orderLabelName = orderLabelName;
    }

    public Integer getReturnType(){
        return returnType;
    }

    public void setReturnType(Integer returnType){
        this.returnType = returnType;
    }

    public String getReturnTypeName(){
        return returnTypeName;
    }

    public void setReturnTypeName(String returnTypeName){
        this.returnTypeName = returnTypeName;
    }

    public String getReturnReason(){
        return returnReason;
    }

    public void setReturnReason(String returnReason){
        this.returnReason = returnReason;
    }

    public Integer getLogisticsCancelStatus(){
        return logisticsCancelStatus;
    }

    public void setLogisticsCancelStatus(Integer logisticsCancelStatus){
        this.logisticsCancelStatus = logisticsCancelStatus;
    }

    public String getLogisticsCancelStatusName(){
        return logisticsCancelStatusName;
    }

    public void setLogisticsCancelStatusName(String logisticsCancelStatusName){
        this.logisticsCancelStatusName = logisticsCancelStatusName;
    }

    public BigDecimal getWholeErpSaleAmount(){
        return wholeErpSaleAmount;
    }

    public void setWholeErpSaleAmount(BigDecimal wholeErpSaleAmount){
        this.wholeErpSaleAmount = wholeErpSaleAmount;
    }

    public BigDecimal getWholeErpRefundAmount(){
        return wholeErpRefundAmount;
    }

    public void setWholeErpRefundAmount(BigDecimal wholeErpRefundAmount){
        this.wholeErpRefundAmount = wholeErpRefundAmount;
    }

    /**
     * Returns the stored value, which may be null even when the sale and refund totals are both
     * set.
     */
    public BigDecimal getWholeErpAmount(){
        return wholeErpAmount;
    }

    public void setWholeErpAmount(BigDecimal wholeErpAmount){
        this.wholeErpAmount = wholeErpAmount;
    }

    public BigDecimal getWholeActualIncomeAmount(){
        return wholeActualIncomeAmount;
    }

    public void setWholeActualIncomeAmount(BigDecimal wholeActualIncomeAmount){
        this.wholeActualIncomeAmount = wholeActualIncomeAmount;
    }

    public BigDecimal getWholeActualPayAmount(){
        return wholeActualPayAmount;
    }

    public void setWholeActualPayAmount(BigDecimal wholeActualPayAmount){
        this.wholeActualPayAmount = wholeActualPayAmount;
    }

    /**
     * Like the other whole* getters, returns only what was last set and does not sum
     * wholeActualIncomeAmount and wholeActualPayAmount.
     */
    public BigDecimal getWholeActualAmount(){
        return wholeActualAmount;
    }

    public void setWholeActualAmount(BigDecimal wholeActualAmount){
        this.wholeActualAmount = wholeActualAmount;
    }

    /**
     * businessLine is an Integer code and businessLineName a String; setting one does not update
     * the other.
     */
    public Integer getBusinessLine(){
        return businessLine;
    }

    public void setBusinessLine(Integer businessLine){
        this.businessLine = businessLine;
    }

    public String getBusinessLineName(){
        return businessLineName;
    }

    public void setBusinessLineName(String businessLineName){
        this.businessLineName = businessLineName;
    }

    /**
     * diffClassify is a String code, unlike the Integer codes elsewhere, and its name in
     * diffClassifyName is set separately.
     */
    public String getDiffClassify(){
        return diffClassify;
    }

    public void setDiffClassify(String diffClassify){
        this.diffClassify = diffClassify;
    }

    public String getDiffClassifyName(){
        return diffClassifyName;
    }

    public void setDiffClassifyName(String diffClassifyName){
        this.diffClassifyName = diffClassifyName;
    }

    /**
     * Returns null when no final department was set; it does not fall back to responsibilityDept
     * or sysResponsibilityDept.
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
     * The department names read back exactly as set and are not looked up from the matching
     * Integer codes.
     */
    public String getFinalResponsibilityDeptName(){
        return finalResponsibilityDeptName;
    }

    public void setFinalResponsibilityDeptName(String finalResponsibilityDeptName){
        this.finalResponsibilityDeptName = finalResponsibilityDeptName;
    }

    public String getResponsibilityDeptName(){
        return responsibilityDeptName;
    }

    public void setResponsibilityDeptName(String responsibilityDeptName){
        this.responsibilityDeptName = responsibilityDeptName;
    }

    public String getSysResponsibilityDeptName(){
        return sysResponsibilityDeptName;
    }

    /**
     * Accepts any String, including null or empty, and does not check it against
     * sysResponsibilityDept.
     */
    public void setSysResponsibilityDeptName(String sysResponsibilityDeptName){
        this.sysResponsibilityDeptName = sysResponsibilityDeptName;
    }
}
