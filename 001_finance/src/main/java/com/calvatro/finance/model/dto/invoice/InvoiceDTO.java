/*
 * Gathers invoice data in one mutable serializable bean. It holds start and end dates, an id and
 * an idEnd, order and invoice numbers, tax-inclusive, tax-exclusive and tax amounts, buyer and
 * seller details, and Integer codes paired with separate text fields. It also holds a list of
 * InvoiceItemDTO items and the result fields success and errorMessage. Each getter returns the
 * stored value or reference unchanged and each setter overwrites one field, so no field is
 * computed from, validated against or kept in step with another. InvoiceItemDTO is referenced
 * without an import and so sits in this same package.
 */
package com.calvatro.finance.model.dto.invoice;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class InvoiceDTO implements Serializable {
    /**
     * Serializing this bean also writes the invoiceItemDTOs list and every InvoiceItemDTO in it,
     * so it succeeds only if that item type is serializable. The fixed serialVersionUID keeps
     * older streams readable after fields are added, with missing fields read as null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * auditStatus and auditStatusText, like the other code and Text pairs below, are stored
     * independently. Updating the code leaves the text stale until the text is set as well.
     */
    private Integer auditStatus;

    private Long companyId;

    /**
     * Boxed Integer codes such as invoiceStatus are null until set, so a switch on
     * getInvoiceStatus() or unboxing into an int throws NullPointerException on an unset value.
     */
    private Integer invoiceStatus;

    /**
     * createStartDate and createEndDate are separate Date fields with no check that the start
     * comes before the end. The getters return the stored mutable Date instances themselves.
     */
    private Date createStartDate;

    private Date createEndDate;

    /**
     * id and idEnd are independent Longs, and nothing requires idEnd to be at least id. Compare
     * them with equals or longValue, since == on Long matches by value only for cached values from
     * -128 to 127.
     */
    private Long id;

    /**
     * orderCode is a single string while orderCodes further down is a list. The two are not
     * synchronised, so setting one leaves the other unchanged.
     */
    private String orderCode;

    private String invoiceTradeNo;

    private String proInvoiceTradeNo;

    private Integer invoiceBillingType;

    private String invoiceCode;

    private String invoiceNo;

    /**
     * The three amount fields are not derived from each other. Setting invoiceWithoutTaxAmount to
     * 100 and invoiceTaxAmount to 13 leaves invoiceWithtaxAmount null or at its previous value
     * rather than 113.
     */
    private BigDecimal invoiceWithtaxAmount;

    private BigDecimal invoiceWithoutTaxAmount;

    /**
     * BigDecimal.equals also counts scale, so 113.0 and 113.00 are unequal; use compareTo when
     * checking these amounts against each other.
     */
    private BigDecimal invoiceTaxAmount;

    private String orderCodeInner;

    private Integer invoiceType;

    /**
     * isDeleted is an Integer rather than a Boolean, so any integer value is accepted, and this
     * class maps none of them to true or false.
     */
    private Integer isDeleted;

    /**
     * The item list is held by reference, and the getter returns the same list, so edits made
     * through it change this invoice. An unset list is null rather than empty.
     */
    private List<InvoiceItemDTO> invoiceItemDTOs;

    private Long returnId;

    private Long userId;

    private Date orderCreateTime;

    private Integer invoiceFileType;

    private Integer buyerType;

    private Integer invoiceTaxType;

    /**
     * deductAmount is stored as given and is not subtracted from any of the invoice amounts within
     * this class.
     */
    private BigDecimal deductAmount;

    /**
     * Buyer fields are plain strings with no format or length checks; an empty string and null are
     * both stored unchanged.
     */
    private String buyerTaxpayerIdentificationCode;

    private String buyerName;

    private String buyerMobile;

    private String buyerEmail;

    private Long merchantId;

    private Long storeId;

    private String pdfUrl;

    /**
     * success is a Boolean wrapper, so getSuccess returns null when no result was recorded.
     * Boolean.TRUE.equals(getSuccess()) tests it without unboxing an unset value.
     */
    private Boolean success;

    /**
     * errorMessage and success are separate fields, and setting one does not reset the other. A
     * reused instance keeps its earlier message until setErrorMessage is called.
     */
    private String errorMessage;

    /**
     * invoiceDate sits beside invoiceStartDate and invoiceEndDate, and no code here checks that it
     * falls between them.
     */
    private Date invoiceDate;

    private Date invoiceStartDate;

    private Date invoiceEndDate;

    private String storeName;

    private String storeCode;

    /**
     * proInvoiceNo and proInvoiceCode are strings kept apart from invoiceNo and invoiceCode, and
     * nothing copies values between them.
     */
    private String proInvoiceNo;

    private String proInvoiceCode;

    /**
     * Seller fields, like the buyer fields, are stored verbatim without validation or defaults.
     */
    private String sellerBankAccount;

    private String sellerAddress;

    private String sellerTaxpayerIdentificationCode;

    private String sellerName;

    private String sellerBankAddress;

    private String sellerTel;

    /**
     * drawer, payee and checker are plain strings, with no constraint that they are present or
     * differ from each other.
     */
    private String drawer;

    private String payee;

    private String checker;

    private String auditStatusText;

    private String auditTypeText;

    private Integer auditType;

    private String invoiceStatusText;

    private String invoiceTypeText;

    private String invoiceBillingTypeText;

    private String invoiceFileTypeText;

    private String invoiceTaxTypeText;

    /**
     * pdfUrlText is independent of pdfUrl, so changing the URL does not refresh this text.
     */
    private String pdfUrlText;

    private String merchantName;

    /**
     * pushCount is a boxed Integer with no increment method here. A caller adding one must read
     * it, handle null first, then write the result back: reading 2 means setting 3.
     */
    private Integer pushCount;

    /**
     * orderCodes is stored by reference and is null until set; duplicates in it are kept as given.
     */
    private List<String> orderCodes;

    private String interfaceCode;

    /**
     * interfaceCode and invoiceCheckCode are strings stored unchanged, with nothing derived from
     * them in this class.
     */
    private String invoiceCheckCode;

    private String buyerAddress;

    private String buyerTel;

    private String buyerBankAddress;

    private String buyerBankAccount;

    /**
     * buyerTypeText is not derived from buyerType, so both must be set for them to agree.
     */
    private String buyerTypeText;

    /**
     * merchantIds is a list kept separately from the single merchantId, and this class does not
     * check that the one appears in the other.
     */
    private List<Long> merchantIds;

    private Long idEnd;

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(Integer invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public Date getCreateStartDate() {
        return createStartDate;
    }

    public void setCreateStartDate(Date createStartDate) {
        this.createStartDate = createStartDate;
    }

    public Date getCreateEndDate() {
        return createEndDate;
    }

    public void setCreateEndDate(Date createEndDate) {
        this.createEndDate = createEndDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getInvoiceTradeNo() {
        return invoiceTradeNo;
    }

    public void setInvoiceTradeNo(String invoiceTradeNo) {
        this.invoiceTradeNo = invoiceTradeNo;
    }

    public String getProInvoiceTradeNo() {
        return proInvoiceTradeNo;
    }

    public void setProInvoiceTradeNo(String proInvoiceTradeNo) {
        this.proInvoiceTradeNo = proInvoiceTradeNo;
    }

    public Integer getInvoiceBillingType() {
        return invoiceBillingType;
    }

    public void setInvoiceBillingType(Integer invoiceBillingType) {
        this.invoiceBillingType = invoiceBillingType;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public BigDecimal getInvoiceWithtaxAmount() {
        return invoiceWithtaxAmount;
    }

    public void setInvoiceWithtaxAmount(BigDecimal invoiceWithtaxAmount) {
        this.invoiceWithtaxAmount = invoiceWithtaxAmount;
    }

    public BigDecimal getInvoiceWithoutTaxAmount() {
        return invoiceWithoutTaxAmount;
    }

    public void setInvoiceWithoutTaxAmount(BigDecimal invoiceWithoutTaxAmount) {
        this.invoiceWithoutTaxAmount = invoiceWithoutTaxAmount;
    }

    public BigDecimal getInvoiceTaxAmount() {
        return invoiceTaxAmount;
    }

    public void setInvoiceTaxAmount(BigDecimal invoiceTaxAmount) {
        this.invoiceTaxAmount = invoiceTaxAmount;
    }

    public String getOrderCodeInner() {
        return orderCodeInner;
    }

    public void setOrderCodeInner(String orderCodeInner) {
        this.orderCodeInner = orderCodeInner;
    }

    public Integer getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Integer invoiceType) {
        this.invoiceType = invoiceType;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public List<InvoiceItemDTO> getInvoiceItemDTOs() {
        return invoiceItemDTOs;
    }

    public void setInvoiceItemDTOs(List<InvoiceItemDTO> invoiceItemDTOs) {
        this.invoiceItemDTOs = invoiceItemDTOs;
    }

    public Long getReturnId() {
        return returnId;
    }

    public void setReturnId(Long returnId) {
        this.returnId = returnId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public Integer getInvoiceFileType() {
        return invoiceFileType;
    }

    public void setInvoiceFileType(Integer invoiceFileType) {
        this.invoiceFileType = invoiceFileType;
    }

    public Integer getBuyerType() {
        return buyerType;
    }

    public void setBuyerType(Integer buyerType) {
        this.buyerType = buyerType;
    }

    public Integer getInvoiceTaxType() {
        return invoiceTaxType;
    }

    public void setInvoiceTaxType(Integer invoiceTaxType) {
        this.invoiceTaxType = invoiceTaxType;
    }

    public BigDecimal getDeductAmount() {
        return deductAmount;
    }

    public void setDeductAmount(BigDecimal deductAmount) {
        this.deductAmount = deductAmount;
    }

    public String getBuyerTaxpayerIdentificationCode() {
        return buyerTaxpayerIdentificationCode;
    }

    public void setBuyerTaxpayerIdentificationCode(String buyerTaxpayerIdentificationCode) {
        this.buyerTaxpayerIdentificationCode = buyerTaxpayerIdentificationCode;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerMobile() {
        return buyerMobile;
    }

    public void setBuyerMobile(String buyerMobile) {
        this.buyerMobile = buyerMobile;
    }

    public String getBuyerEmail() {
        return buyerEmail;
    }

    public void setBuyerEmail(String buyerEmail) {
        this.buyerEmail = buyerEmail;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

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

    public Date getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public Date getInvoiceStartDate() {
        return invoiceStartDate;
    }

    public void setInvoiceStartDate(Date invoiceStartDate) {
        this.invoiceStartDate = invoiceStartDate;
    }

    public Date getInvoiceEndDate() {
        return invoiceEndDate;
    }

    public void setInvoiceEndDate(Date invoiceEndDate) {
        this.invoiceEndDate = invoiceEndDate;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getProInvoiceNo() {
        return proInvoiceNo;
    }

    public void setProInvoiceNo(String proInvoiceNo) {
        this.proInvoiceNo = proInvoiceNo;
    }

    public String getProInvoiceCode() {
        return proInvoiceCode;
    }

    public void setProInvoiceCode(String proInvoiceCode) {
        this.proInvoiceCode = proInvoiceCode;
    }

    public String getSellerBankAccount() {
        return sellerBankAccount;
    }

    public void setSellerBankAccount(String sellerBankAccount) {
        this.sellerBankAccount = sellerBankAccount;
    }

    public String getSellerAddress() {
        return sellerAddress;
    }

    public void setSellerAddress(String sellerAddress) {
        this.sellerAddress = sellerAddress;
    }

    public String getSellerTaxpayerIdentificationCode() {
        return sellerTaxpayerIdentificationCode;
    }

    public void setSellerTaxpayerIdentificationCode(String sellerTaxpayerIdentificationCode) {
        this.sellerTaxpayerIdentificationCode = sellerTaxpayerIdentificationCode;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getSellerBankAddress() {
        return sellerBankAddress;
    }

    public void setSellerBankAddress(String sellerBankAddress) {
        this.sellerBankAddress = sellerBankAddress;
    }

    public String getSellerTel() {
        return sellerTel;
    }

    public void setSellerTel(String sellerTel) {
        this.sellerTel = sellerTel;
    }

    public String getDrawer() {
        return drawer;
    }

    public void setDrawer(String drawer) {
        this.drawer = drawer;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getChecker() {
        return checker;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public String getAuditStatusText() {
        return auditStatusText;
    }

    public void setAuditStatusText(String auditStatusText) {
        this.auditStatusText = auditStatusText;
    }

    public String getAuditTypeText() {
        return auditTypeText;
    }

    public void setAuditTypeText(String auditTypeText) {
        this.auditTypeText = auditTypeText;
    }

    public Integer getAuditType() {
        return auditType;
    }

    public void setAuditType(Integer auditType) {
        this.auditType = auditType;
    }

    public String getInvoiceStatusText() {
        return invoiceStatusText;
    }

    public void setInvoiceStatusText(String invoiceStatusText) {
        this.invoiceStatusText = invoiceStatusText;
    }

    public String getInvoiceTypeText() {
        return invoiceTypeText;
    }

    public void setInvoiceTypeText(String invoiceTypeText) {
        this.invoiceTypeText = invoiceTypeText;
    }

    public String getInvoiceBillingTypeText() {
        return invoiceBillingTypeText;
    }

    public void setInvoiceBillingTypeText(String invoiceBillingTypeText) {
        this.invoiceBillingTypeText = invoiceBillingTypeText;
    }

    public String getInvoiceFileTypeText() {
        return invoiceFileTypeText;
    }

    public void setInvoiceFileTypeText(String invoiceFileTypeText) {
        this.invoiceFileTypeText = invoiceFileTypeText;
    }

    public String getInvoiceTaxTypeText() {
        return invoiceTaxTypeText;
    }

    public void setInvoiceTaxTypeText(String invoiceTaxTypeText) {
        this.invoiceTaxTypeText = invoiceTaxTypeText;
    }

    public String getPdfUrlText() {
        return pdfUrlText;
    }

    public void setPdfUrlText(String pdfUrlText) {
        this.pdfUrlText = pdfUrlText;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Integer getPushCount() {
        return pushCount;
    }

    public void setPushCount(Integer pushCount) {
        this.pushCount = pushCount;
    }

    public List<String> getOrderCodes() {
        return orderCodes;
    }

    public void setOrderCodes(List<String> orderCodes) {
        this.orderCodes = orderCodes;
    }

    public String getInterfaceCode() {
        return interfaceCode;
    }

    public void setInterfaceCode(String interfaceCode) {
        this.interfaceCode = interfaceCode;
    }

    public String getInvoiceCheckCode() {
        return invoiceCheckCode;
    }

    public void setInvoiceCheckCode(String invoiceCheckCode) {
        this.invoiceCheckCode = invoiceCheckCode;
    }

    public String getBuyerAddress() {
        return buyerAddress;
    }

    public void setBuyerAddress(String buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    public String getBuyerTel() {
        return buyerTel;
    }

    public void setBuyerTel(String buyerTel) {
        this.buyerTel = buyerTel;
    }

    public String getBuyerBankAddress() {
        return buyerBankAddress;
    }

    public void setBuyerBankAddress(String buyerBankAddress) {
        this.buyerBankAddress = buyerBankAddress;
    }

    public String getBuyerBankAccount() {
        return buyerBankAccount;
    }

    public void setBuyerBankAccount(String buyerBankAccount) {
        this.buyerBankAccount = buyerBankAccount;
    }

    public String getBuyerTypeText() {
        return buyerTypeText;
    }

    public void setBuyerTypeText(String buyerTypeText) {
        this.buyerTypeText = buyerTypeText;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public Long getIdEnd() {
        return idEnd;
    }

    public void setIdEnd(Long idEnd) {
        this.idEnd = idEnd;
    }
}
