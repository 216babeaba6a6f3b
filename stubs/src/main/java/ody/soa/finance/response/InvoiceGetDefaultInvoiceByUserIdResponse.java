// Stand-in for the vendor's finance response class: a plain bean with the invoice fields the service answers.
package ody.soa.finance.response;

import java.math.BigDecimal;
import java.util.Date;

import ody.soa.util.SoaDTO;

public class InvoiceGetDefaultInvoiceByUserIdResponse extends SoaDTO {

    private String orderCode;
    private String orderCodeInner;
    private Long userId;
    private Integer invoiceBillingType;
    private Integer invoiceType;
    private Integer invoiceStatus;
    private String invoiceCode;
    private String invoiceNo;
    private Date invoiceDate;
    private String pdfUrl;
    private BigDecimal invoiceWithtaxAmount;
    private BigDecimal invoiceWithoutTaxAmount;
    private BigDecimal invoiceTaxAmount;
    private Integer buyerType;
    private String buyerName;
    private String buyerTaxpayerIdentificationCode;

    public String getOrderCode() {
        return orderCode;
    }

    public InvoiceGetDefaultInvoiceByUserIdResponse setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    public String getOrderCodeInner() {
        return orderCodeInner;
    }

    public InvoiceGetDefaultInvoiceByUserIdResponse setOrderCodeInner(String orderCodeInner) {
        this.orderCodeInner = orderCodeInner;
        return this;
    }

    public Long getUserId() {
        return userId;
    }

    public InvoiceGetDefaultInvoiceByUserIdResponse setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    public Integer getInvoiceBillingType() {
        return invoiceBillingType;
    }

    public InvoiceGetDefaultInvoiceByUserIdResponse setInvoiceBillingType(Integer invoiceBillingType) {
        this.invoiceBillingType = invoiceBillingType;
        return this;
    }

    public Integer getInvoiceType() {
        return invoiceType;
    }

    public InvoiceGetDefaultInvoiceByUserIdResponse setInvoiceType(Integer invoiceType) {
        this.invoiceType = invoiceType;
        return this;
    }

    public Integer getInvoiceStatus() {
        return invoiceStatus;
    }

    public InvoiceGetDefaultInvoiceByUserIdResponse setInvoiceStatus(Integer invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
        return this;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public InvoiceGetDefaultInvoiceByUserIdResponse setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
        return this;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public InvoiceGetDefaultInvoiceByUserIdResponse setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
        return this;
    }

    public Date getInvoiceDate() {
        return invoiceDate;
    }

    public InvoiceGetDefaultInvoiceByUserIdResponse setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
        return this;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public InvoiceGetDefaultInvoiceByUserIdResponse setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
        return this;
    }

    public BigDecimal getInvoiceWithtaxAmount() {
        return invoiceWithtaxAmount;
    }

    public InvoiceGetDefaultInvoiceByUserIdResponse setInvoiceWithtaxAmount(BigDecimal invoiceWithtaxAmount) {
        this.invoiceWithtaxAmount = invoiceWithtaxAmount;
        return this;
    }

    public BigDecimal getInvoiceWithoutTaxAmount() {
        return invoiceWithoutTaxAmount;
    }

    public InvoiceGetDefaultInvoiceByUserIdResponse setInvoiceWithoutTaxAmount(BigDecimal invoiceWithoutTaxAmount) {
        this.invoiceWithoutTaxAmount = invoiceWithoutTaxAmount;
        return this;
    }

    public BigDecimal getInvoiceTaxAmount() {
        return invoiceTaxAmount;
    }

    public InvoiceGetDefaultInvoiceByUserIdResponse setInvoiceTaxAmount(BigDecimal invoiceTaxAmount) {
        this.invoiceTaxAmount = invoiceTaxAmount;
        return this;
    }

    public Integer getBuyerType() {
        return buyerType;
    }

    public InvoiceGetDefaultInvoiceByUserIdResponse setBuyerType(Integer buyerType) {
        this.buyerType = buyerType;
        return this;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public InvoiceGetDefaultInvoiceByUserIdResponse setBuyerName(String buyerName) {
        this.buyerName = buyerName;
        return this;
    }

    public String getBuyerTaxpayerIdentificationCode() {
        return buyerTaxpayerIdentificationCode;
    }

    public InvoiceGetDefaultInvoiceByUserIdResponse setBuyerTaxpayerIdentificationCode(String buyerTaxpayerIdentificationCode) {
        this.buyerTaxpayerIdentificationCode = buyerTaxpayerIdentificationCode;
        return this;
    }
}
