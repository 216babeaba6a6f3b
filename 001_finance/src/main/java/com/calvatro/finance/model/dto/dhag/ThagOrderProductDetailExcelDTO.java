/*
 * Row model for a spreadsheet listing the products inside each order, one row per product, handled
 * by EasyExcel. The policy, person and order columns repeat the header text used in
 * ThagOrderDetailExcelDTO, and after them come the product name, quantity, unit price and claim
 * amount. productTotalPrice has no @ExcelProperty, so under @ExcelIgnoreUnannotated it is kept in
 * memory only and never becomes a column. No price field is computed from another here.
 */
package com.calvatro.finance.model.dto.dhag;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.alibaba.excel.annotation.ExcelProperty;

import java.math.BigDecimal;

@ExcelIgnoreUnannotated
public class ThagOrderProductDetailExcelDTO {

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
    @ExcelProperty("订单号")
    private String orderCode;
    @ExcelProperty("商品名称")
    private String productName;
    /**
     * BigDecimal rather than an integer type, so fractional quantities are kept exactly.
     */
    @ExcelProperty("商品数量")
    private BigDecimal productNum;
    /**
     * Not annotated, so it is neither written to nor read from the sheet; it stays null on read.
     */
    private BigDecimal productTotalPrice;
    /**
     * Set independently of the quantity and the total; nothing in this class checks that the unit
     * price times the quantity equals the total.
     */
    @ExcelProperty("商品单价")
    private BigDecimal productUnitPrice;
    /**
     * Held per product line and separate from productTotalPrice; this class does not total these
     * amounts for the order.
     */
    @ExcelProperty("理赔金额")
    private BigDecimal productClaimsPrice;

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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public BigDecimal getProductNum() {
        return productNum;
    }

    public void setProductNum(BigDecimal productNum) {
        this.productNum = productNum;
    }

    public BigDecimal getProductUnitPrice() {
        return productUnitPrice;
    }

    public void setProductUnitPrice(BigDecimal productUnitPrice) {
        this.productUnitPrice = productUnitPrice;
    }

    public BigDecimal getProductClaimsPrice() {
        return productClaimsPrice;
    }

    public void setProductClaimsPrice(BigDecimal productClaimsPrice) {
        this.productClaimsPrice = productClaimsPrice;
    }

    public BigDecimal getProductTotalPrice() {
        return productTotalPrice;
    }

    /**
     * This setter is the only way the unannotated total is filled, since spreadsheet reading never
     * populates it.
     */
    public void setProductTotalPrice(BigDecimal productTotalPrice) {
        this.productTotalPrice = productTotalPrice;
    }
}
