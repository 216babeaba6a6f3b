/*
 * Carries one row of the reconciliation export sheet that the EasyExcel library writes: each field
 * annotated with ExcelProperty becomes a column whose header is the annotation text, and the id
 * field is left out. Every value is a String, so amounts and dates are written as text exactly as
 * the caller formatted them, with no number or date format applied by the sheet. The class
 * computes nothing; callers fill it through the setters before handing a list of rows to the
 * writer.
 */
package com.calvatro.finance.model.vo.b2c;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import java.io.Serializable;

/**
 * @ClassName CheckPoolAgreementExcelVO
 * @Description 导出数据
 */
public class CheckPoolAgreementExcelVO implements Serializable {
    /**
     * Marked ExcelIgnore, so the id stays available to code that builds or matches rows but never
     * becomes a column. Removing the annotation would add an unlabelled numeric column to the
     * export.
     */
    @ExcelIgnore
    private Long id;
    /**
     * 渠道
     */
    @ExcelProperty("渠道")
    private String channelName;

    /**
     * 店铺
     */
    @ExcelProperty("店铺")
    private String storeName;

    /**
     * 订单编号
     */
    @ExcelProperty("订单号")
    private String orderCode;

    /**
     * 平台订单号
     */
    @ExcelProperty("平台订单号")
    private String platformOrderNumber;

    /**
     * 出库订单号
     */
    @ExcelProperty("出库订单号")
    private String outOfStockOrderNo;

    /**
     * 订单标识
     */
    @ExcelProperty("订单标识")
    private String orderFlag;

    /**
     * 账期
     */
    @ExcelProperty("账期")
    private String billMonthStr;

    /**
     * 出库日期
     */
    @ExcelProperty("出库日期")
    private String outOfStockTimeStr;

    /**
     * 发货公司
     */
    @ExcelProperty("发货公司")
    private String outCompany;

    /**
     * 物流公司
     */
    @ExcelProperty("物流公司")
    private String logisticsCompany;

    /**
     * 运单号
     */
    @ExcelProperty("运单号")
    private String freightNo;
    /**
     * ERP销售出库①
     */
    @ExcelProperty("ERP销售出库①")
    private String erpSaleAmountStr;
    /**
     * ERP销售退回②
     */
    @ExcelProperty("ERP销售退回②")
    private String erpRefundAmountStr;
    /**
     * ERP应结算金额③=①+②
     */
    @ExcelProperty("ERP应结算金额③=①+②")
    private String erpSettlementAmountStr;
    /**
     * 顾客付款回款④
     */
    @ExcelProperty("顾客付款回款④")
    private String actualCustomAmountStr;
    /**
     * 保险理赔回款金额⑤
     */
    @ExcelProperty("保险理赔回款金额⑤")
    private String actualInsuranceAmountStr;
    /**
     * 回款合计⑥=④+⑤
     */
    @ExcelProperty("回款合计⑥=④+⑤")
    private String actualTotalAmountStr;
    /**
     * Erp回款核对差异⑦=③-⑥
     */
    @ExcelProperty("Erp回款核对差异⑦=③-⑥")
    private String diffErpActualAmountStr;
    /**
     * 核对一致账期
     */
    @ExcelProperty("核对一致账期")
    private String checkBillMonthStr;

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

    /**
     * The getters are not in field order (this one follows storeName while billMonthStr is
     * declared after orderFlag). Since no column index is set, columns follow the field
     * declarations, so reordering these accessors leaves the sheet unchanged while moving a field
     * moves its column.
     */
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

    /**
     * The amount fields are strings, so the sheet shows whatever text the caller set, including
     * its decimal places and sign. A null leaves the cell empty rather than showing zero.
     */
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

    /**
     * The header states ③=①+②, but nothing here enforces it; the caller must supply a consistent
     * value. Because refunds are added, ② must carry a negative sign for the settlement to shrink:
     * sale 100.00 plus refund -20.00 gives 80.00.
     */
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

    /**
     * Header formula ⑥=④+⑤ is likewise only a label; for example customer payment 70.00 plus
     * insurance claim 5.00 should be set as 75.00.
     */
    public String getActualTotalAmountStr() {
        return actualTotalAmountStr;
    }

    public void setActualTotalAmountStr(String actualTotalAmountStr) {
        this.actualTotalAmountStr = actualTotalAmountStr;
    }

    /**
     * Header formula ⑦=③-⑥ ties this column to the two totals above; continuing the example, 80.00
     * minus 75.00 gives a difference of 5.00, and a fully reconciled row would show 0.
     */
    public String getDiffErpActualAmountStr() {
        return diffErpActualAmountStr;
    }

    public void setDiffErpActualAmountStr(String diffErpActualAmountStr) {
        this.diffErpActualAmountStr = diffErpActualAmountStr;
    }

    /**
     * Last column of the sheet, holding the reconciled period as text; it has the same label as
     * checkAgreementTime on the display object, which is kept there as a Date.
     */
    public String getCheckBillMonthStr() {
        return checkBillMonthStr;
    }

    public void setCheckBillMonthStr(String checkBillMonthStr) {
        this.checkBillMonthStr = checkBillMonthStr;
    }
}
