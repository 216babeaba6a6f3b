package com.calvatro.finance.model.dto.ap.invoice;

import com.calvatro.finance.model.dto.common.file.BaseFileAttachmentDTO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ApSupplierInvoiceDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<ApSupplierInvoiceDetailDTO> supplierInvoiceDetail;

    private String invoiceCode;

    private BigDecimal invoiceTaxAmt;

    private BigDecimal invoiceTaxedAmt;

    private BigDecimal invoiceUnTaxedAmt;

    private List<BaseFileAttachmentDTO> attachments;

    private Long id;

    private Integer status;

    private String paymentStatusText;

    private Integer paymentStatus;

    private String settlementStatusText;

    private Integer settlementStatus;

    private String createSrcTypeText;

    private Integer createSrcType;

    private String invoiceTypeText;

    private Integer invoiceType;

    private String invoiceTitleTypeText;

    private Integer invoiceTitleType;

    private String openStatusText;

    private Integer openStatus;

    private String statusText;

    private Integer invoiceBillingType;

    private Long proInvoiceId;

    private List<Long> idList;

    private Long companyId;

    private List<Long> merchantIds;

    public List<ApSupplierInvoiceDetailDTO> getSupplierInvoiceDetail() {
        return supplierInvoiceDetail;
    }

    public void setSupplierInvoiceDetail(List<ApSupplierInvoiceDetailDTO> supplierInvoiceDetail) {
        this.supplierInvoiceDetail = supplierInvoiceDetail;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public BigDecimal getInvoiceTaxAmt() {
        return invoiceTaxAmt;
    }

    public void setInvoiceTaxAmt(BigDecimal invoiceTaxAmt) {
        this.invoiceTaxAmt = invoiceTaxAmt;
    }

    public BigDecimal getInvoiceTaxedAmt() {
        return invoiceTaxedAmt;
    }

    public void setInvoiceTaxedAmt(BigDecimal invoiceTaxedAmt) {
        this.invoiceTaxedAmt = invoiceTaxedAmt;
    }

    public BigDecimal getInvoiceUnTaxedAmt() {
        return invoiceUnTaxedAmt;
    }

    public void setInvoiceUnTaxedAmt(BigDecimal invoiceUnTaxedAmt) {
        this.invoiceUnTaxedAmt = invoiceUnTaxedAmt;
    }

    public List<BaseFileAttachmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<BaseFileAttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getPaymentStatusText() {
        return paymentStatusText;
    }

    public void setPaymentStatusText(String paymentStatusText) {
        this.paymentStatusText = paymentStatusText;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getSettlementStatusText() {
        return settlementStatusText;
    }

    public void setSettlementStatusText(String settlementStatusText) {
        this.settlementStatusText = settlementStatusText;
    }

    public Integer getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(Integer settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public String getCreateSrcTypeText() {
        return createSrcTypeText;
    }

    public void setCreateSrcTypeText(String createSrcTypeText) {
        this.createSrcTypeText = createSrcTypeText;
    }

    public Integer getCreateSrcType() {
        return createSrcType;
    }

    public void setCreateSrcType(Integer createSrcType) {
        this.createSrcType = createSrcType;
    }

    public String getInvoiceTypeText() {
        return invoiceTypeText;
    }

    public void setInvoiceTypeText(String invoiceTypeText) {
        this.invoiceTypeText = invoiceTypeText;
    }

    public Integer getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Integer invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTitleTypeText() {
        return invoiceTitleTypeText;
    }

    public void setInvoiceTitleTypeText(String invoiceTitleTypeText) {
        this.invoiceTitleTypeText = invoiceTitleTypeText;
    }

    public Integer getInvoiceTitleType() {
        return invoiceTitleType;
    }

    public void setInvoiceTitleType(Integer invoiceTitleType) {
        this.invoiceTitleType = invoiceTitleType;
    }

    public String getOpenStatusText() {
        return openStatusText;
    }

    public void setOpenStatusText(String openStatusText) {
        this.openStatusText = openStatusText;
    }

    public Integer getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(Integer openStatus) {
        this.openStatus = openStatus;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public Integer getInvoiceBillingType() {
        return invoiceBillingType;
    }

    public void setInvoiceBillingType(Integer invoiceBillingType) {
        this.invoiceBillingType = invoiceBillingType;
    }

    public Long getProInvoiceId() {
        return proInvoiceId;
    }

    public void setProInvoiceId(Long proInvoiceId) {
        this.proInvoiceId = proInvoiceId;
    }

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }
}
