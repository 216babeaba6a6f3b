/*
 * Carries one row of an export listing orders whose ERP amount and remitted amount disagree,
 * written through EasyExcel annotations. The headers spell out the arithmetic: settlement ③ is
 * sale ① plus return ②, total remittance ⑥ is customer payment ④ plus insurance claim ⑤, and the
 * difference ⑦ is ③ minus ⑥. All values, the derived ones included, are preformatted strings
 * filled by the caller, so the class neither computes nor checks these sums. The id is left out of
 * the sheet, and the remaining columns follow the order in which the fields are declared.
 */
package com.calvatro.finance.model.vo.b2c;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import java.io.Serializable;

public class CheckNotMatchExcelVO implements Serializable {

    @ExcelIgnore
    private Long id;
    @ExcelProperty("渠道")
    private String channelName;
    @ExcelProperty("店铺")
    private String storeName;
    @ExcelProperty("订单号")
    private String orderCode;
    @ExcelProperty("平台订单号")
    private String platformOrderNumber;
    @ExcelProperty("出库订单号")
    private String outOfStockOrderNo;
    @ExcelProperty("订单标识")
    private String orderFlag;
    /**
     * The period and shipping dates are stored as display strings, so formatting happens before
     * they are set.
     */
    @ExcelProperty("账单账期")
    private String billMonthStr;
    @ExcelProperty("出库日期")
    private String outOfStockTimeStr;
    @ExcelProperty("发货公司")
    private String outCompany;
    /**
     * Shipping company, logistics company and waybill number are free text, and nothing ties them
     * to each other.
     */
    @ExcelProperty("物流公司")
    private String logisticsCompany;
    @ExcelProperty("运单号")
    private String freightNo;
    /**
     * Worked example of the header formulas: a sale of 100.00 and a return of -20.00 give a
     * settlement of 80.00. A customer payment of 70.00 plus insurance of 5.00 gives 75.00, and the
     * difference is 80.00 - 75.00 = 5.00. Because the return is added in ③, it lowers the
     * settlement only when it is supplied as a negative figure.
     */
    @ExcelProperty("ERP销售出库①")
    private String erpSaleAmountStr;
    @ExcelProperty("ERP销售退回②")
    private String erpRefundAmountStr;
    /**
     * This value is a string set separately, so it can drift from ① and ② if a caller changes one
     * of them without recomputing it.
     */
    @ExcelProperty("ERP应结算金额③=①+②")
    private String erpSettlementAmountStr;
    @ExcelProperty("顾客付款回款④")
    private String actualCustomAmountStr;
    @ExcelProperty("保险理赔回款金额⑤")
    private String actualInsuranceAmountStr;
    @ExcelProperty("回款合计⑥=④+⑤")
    private String actualTotalAmountStr;
    /**
     * A zero difference means the ERP settlement and the remittance agree; a positive one, such as
     * 5.00, means the ERP side expects more than was remitted.
     */
    @ExcelProperty("Erp回款核对差异⑦=③-⑥")
    private String diffErpActualAmountStr;
    /**
     * The manual handling status, time, user and remark are the last four columns, and each stays
     * null until set.
     */
    @ExcelProperty("处理状态")
    private String manualProcessingStatusStr;
    @ExcelProperty("处理时间")
    private String manualProcessingTimeStr;
    @ExcelProperty("处理人")
    private String manualProcessingUsername;
    @ExcelProperty("处理备注")
    private String manualProcessingRemark;



    /**
     * The accessors appear in a different order from the fields, for example billMonthStr before
     * orderCode. The sheet's column order follows the field declarations, not these methods.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getBillMonthStr() {
        return billMonthStr;
    }

    public void setBillMonthStr(String billMonthStr) {
        this.billMonthStr = billMonthStr;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPlatformOrderNumber() {
        return platformOrderNumber;
    }

    public void setPlatformOrderNumber(String platformOrderNumber) {
        this.platformOrderNumber = platformOrderNumber;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getOutOfStockTimeStr() {
        return outOfStockTimeStr;
    }

    public void setOutOfStockTimeStr(String outOfStockTimeStr) {
        this.outOfStockTimeStr = outOfStockTimeStr;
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


    public String getErpSaleAmountStr() {
        return erpSaleAmountStr;
    }

    public void setErpSaleAmountStr(String erpSaleAmountStr) {
        this.erpSaleAmountStr = erpSaleAmountStr;
    }

    public String getErpRefundAmountStr() {
        return erpRefundAmountStr;
    }

    public void setErpRefundAmountStr(String erpRefundAmountStr) {
        this.erpRefundAmountStr = erpRefundAmountStr;
    }

    public String getErpSettlementAmountStr() {
        return erpSettlementAmountStr;
    }

    public void setErpSettlementAmountStr(String erpSettlementAmountStr) {
        this.erpSettlementAmountStr = erpSettlementAmountStr;
    }

    public String getActualCustomAmountStr() {
        return actualCustomAmountStr;
    }

    public void setActualCustomAmountStr(String actualCustomAmountStr) {
        this.actualCustomAmountStr = actualCustomAmountStr;
    }

    public String getActualInsuranceAmountStr() {
        return actualInsuranceAmountStr;
    }

    public void setActualInsuranceAmountStr(String actualInsuranceAmountStr) {
        this.actualInsuranceAmountStr = actualInsuranceAmountStr;
    }

    public String getActualTotalAmountStr() {
        return actualTotalAmountStr;
    }

    public void setActualTotalAmountStr(String actualTotalAmountStr) {
        this.actualTotalAmountStr = actualTotalAmountStr;
    }

    public String getDiffErpActualAmountStr() {
        return diffErpActualAmountStr;
    }

    public void setDiffErpActualAmountStr(String diffErpActualAmountStr) {
        this.diffErpActualAmountStr = diffErpActualAmountStr;
    }

    public String getManualProcessingStatusStr() {
        return manualProcessingStatusStr;
    }

    public void setManualProcessingStatusStr(String manualProcessingStatusStr) {
        this.manualProcessingStatusStr = manualProcessingStatusStr;
    }

    public String getManualProcessingTimeStr() {
        return manualProcessingTimeStr;
    }

    public void setManualProcessingTimeStr(String manualProcessingTimeStr) {
        this.manualProcessingTimeStr = manualProcessingTimeStr;
    }

    public String getManualProcessingUsername() {
        return manualProcessingUsername;
    }

    public void setManualProcessingUsername(String manualProcessingUsername) {
        this.manualProcessingUsername = manualProcessingUsername;
    }

    public String getManualProcessingRemark() {
        return manualProcessingRemark;
    }

    public void setManualProcessingRemark(String manualProcessingRemark) {
        this.manualProcessingRemark = manualProcessingRemark;
    }
}
