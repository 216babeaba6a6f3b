/*
 * Groups invoice data for one order code: the invoice value, invoice identifiers, the amount
 * without tax and the tax amount, a PDF download path, a success flag with an error message, a
 * billing type, an invoice date and a list of UpdateInvoiceItemDTO lines. It is a mutable bean
 * whose Swagger annotations document maximum lengths that no constraint in this class enforces.
 */
package com.calvatro.finance.model.dto.invoice;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class UpdateInvoiceDTO implements Serializable {
    /**
     * Stays 1L when fields change, so Java serialization matches old and new forms by field name
     * and fills fields missing from the stream with defaults.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 订单编号
     */
    @ApiModelProperty(value = "订单编号", notes = "最大长度：20")
    private String orderCode;
    /**
     * 发票金额
     */
    @ApiModelProperty(value = "发票金额", notes = "最大长度：18")
    private BigDecimal invoiceValue;
    /**
     * 流水号
     */
    @ApiModelProperty(value = "流水号", notes = "最大长度：200")
    private String serialno;

    /**
     * 发票编码
     */
    @ApiModelProperty(value = "发票编码", notes = "最大长度：500")
    private String invoiceCode;

    /**
     * 发票代码
     */
    @ApiModelProperty(value = "发票代码", notes = "最大长度：60")
    private String invoiceNum;

    /**
     * 合计不含税金额
     */
    @ApiModelProperty(value = "合计不含税金额", notes = "最大长度：20")
    private BigDecimal totalAmountWithoutTax;
    /**
     * 合计税额
     */
    @ApiModelProperty(value = "合计税额", notes = "最大长度：20")
    private BigDecimal totalTaxAmount;
    /**
     * pdf文件下载路径
     */
    @ApiModelProperty(value = "pdf文件下载路径", notes = "最大长度：255")
    private String pdfUrl;

    //发票返回参数，状态
    private Boolean success;
    /**
     * Paired with success, which as a Boolean has three states; unboxing a null success in a
     * condition throws NullPointerException.
     */
    private String errorMessage;

    /**
     * No range is set for the billing type in this class, so any Integer, including null, is
     * accepted.
     */
    private Integer invoiceBillingType;

    /**
     * Date is mutable, and the getter and setter share the same instance with callers.
     */
    private Date invoiceDate;

    /**
     * Has package access, so classes in this package can read or replace the list without the
     * accessors. For serialization, the list's runtime type must itself be Serializable, as
     * UpdateInvoiceItemDTO is.
     */
    List<UpdateInvoiceItemDTO> updateInvoiceItemDTOs;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BigDecimal getInvoiceValue() {
        return invoiceValue;
    }

    public void setInvoiceValue(BigDecimal invoiceValue) {
        this.invoiceValue = invoiceValue;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public void setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public BigDecimal getTotalAmountWithoutTax() {
        return totalAmountWithoutTax;
    }

    public void setTotalAmountWithoutTax(BigDecimal totalAmountWithoutTax) {
        this.totalAmountWithoutTax = totalAmountWithoutTax;
    }

    public BigDecimal getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public void setTotalTaxAmount(BigDecimal totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    /**
     * Returns the list itself, which is null until a list is set.
     */
    public List<UpdateInvoiceItemDTO> getUpdateInvoiceItemDTOs() {
        return updateInvoiceItemDTOs;
    }

    public void setUpdateInvoiceItemDTOs(List<UpdateInvoiceItemDTO> updateInvoiceItemDTOs) {
        this.updateInvoiceItemDTOs = updateInvoiceItemDTOs;
    }

    public Integer getInvoiceBillingType() {
        return invoiceBillingType;
    }

    public void setInvoiceBillingType(Integer invoiceBillingType) {
        this.invoiceBillingType = invoiceBillingType;
    }

    public Date getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }
}
