/*
 * Row model for a spreadsheet of orders with their claim amounts, one row per order, handled by
 * EasyExcel. All fields are annotated, so all become columns in declaration order. The first five
 * columns and the order number use the same header text as ThagOrderProductDetailExcelDTO, so the
 * two sheets line up on the policy, person and order columns.
 */
package com.calvatro.finance.model.dto.dhag;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.alibaba.excel.annotation.ExcelProperty;

import java.math.BigDecimal;
import java.util.Date;

@ExcelIgnoreUnannotated
public class ThagOrderDetailExcelDTO {

    @ExcelProperty("团体保单号")
    private String groupPolicyCode;
    @ExcelProperty("投保单位名称")
    private String insuredCompanyName;
    @ExcelProperty("个人保单号")
    private String policyCode;
    @ExcelProperty("姓名")
    private String insuredName;
    @ExcelProperty("证件号码")
    private String insuredCertNo;
    @ExcelProperty("支付时间")
    private Date billDate;
    /**
     * The order code is what links a row here to the product lines of the same order in the
     * product-detail sheet.
     */
    @ExcelProperty("订单号")
    private String orderCode;
    /**
     * A single exact BigDecimal claim amount per order; this class does not derive it from the
     * product lines.
     */
    @ExcelProperty("理赔金额")
    private BigDecimal settlementAmount;

    public String getGroupPolicyCode() {
        return groupPolicyCode;
    }

    public void setGroupPolicyCode(String groupPolicyCode) {
        this.groupPolicyCode = groupPolicyCode;
    }

    public String getInsuredCompanyName() {
        return insuredCompanyName;
    }

    public void setInsuredCompanyName(String insuredCompanyName) {
        this.insuredCompanyName = insuredCompanyName;
    }

    public String getPolicyCode() {
        return policyCode;
    }

    public void setPolicyCode(String policyCode) {
        this.policyCode = policyCode;
    }

    public String getInsuredName() {
        return insuredName;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public String getInsuredCertNo() {
        return insuredCertNo;
    }

    public void setInsuredCertNo(String insuredCertNo) {
        this.insuredCertNo = insuredCertNo;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public BigDecimal getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(BigDecimal settlementAmount) {
        this.settlementAmount = settlementAmount;
    }
}
