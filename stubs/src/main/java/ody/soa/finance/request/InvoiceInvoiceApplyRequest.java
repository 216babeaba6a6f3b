// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses (the invoice
// application: order, buyer, amounts and item lines, copied by name into the program's InvoiceDTO).
package ody.soa.finance.request;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import ody.soa.util.SoaDTO;

public class InvoiceInvoiceApplyRequest extends SoaDTO {

    private String orderCode;
    private Long companyId;
    private Long merchantId;
    private Long storeId;
    private Long userId;
    private Integer invoiceBillingType;
    private String proInvoiceTradeNo;
    private Date orderCreateTime;
    private Integer invoiceType;
    private Integer invoiceFileType;
    private Integer invoiceTaxType;
    private BigDecimal deductAmount;
    private BigDecimal invoiceWithtaxAmount;
    private Integer buyerType;
    private String buyerName;
    private String buyerTaxpayerIdentificationCode;
    private String buyerMobile;
    private String buyerEmail;
    private String buyerAddress;
    private String buyerTel;
    private String buyerBankAddress;
    private String buyerBankAccount;
    private List<InvoiceInvoiceApplyRequest.InvoiceItemDTO> invoiceItemDTOs;

    public String getOrderCode() {
        return orderCode;
    }

    public InvoiceInvoiceApplyRequest setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public InvoiceInvoiceApplyRequest setCompanyId(Long companyId) {
        this.companyId = companyId;
        return this;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public InvoiceInvoiceApplyRequest setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public Long getStoreId() {
        return storeId;
    }

    public InvoiceInvoiceApplyRequest setStoreId(Long storeId) {
        this.storeId = storeId;
        return this;
    }

    public Long getUserId() {
        return userId;
    }

    public InvoiceInvoiceApplyRequest setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    public Integer getInvoiceBillingType() {
        return invoiceBillingType;
    }

    public InvoiceInvoiceApplyRequest setInvoiceBillingType(Integer invoiceBillingType) {
        this.invoiceBillingType = invoiceBillingType;
        return this;
    }

    public String getProInvoiceTradeNo() {
        return proInvoiceTradeNo;
    }

    public InvoiceInvoiceApplyRequest setProInvoiceTradeNo(String proInvoiceTradeNo) {
        this.proInvoiceTradeNo = proInvoiceTradeNo;
        return this;
    }

    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    public InvoiceInvoiceApplyRequest setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
        return this;
    }

    public Integer getInvoiceType() {
        return invoiceType;
    }

    public InvoiceInvoiceApplyRequest setInvoiceType(Integer invoiceType) {
        this.invoiceType = invoiceType;
        return this;
    }

    public Integer getInvoiceFileType() {
        return invoiceFileType;
    }

    public InvoiceInvoiceApplyRequest setInvoiceFileType(Integer invoiceFileType) {
        this.invoiceFileType = invoiceFileType;
        return this;
    }

    public Integer getInvoiceTaxType() {
        return invoiceTaxType;
    }

    public InvoiceInvoiceApplyRequest setInvoiceTaxType(Integer invoiceTaxType) {
        this.invoiceTaxType = invoiceTaxType;
        return this;
    }

    public BigDecimal getDeductAmount() {
        return deductAmount;
    }

    public InvoiceInvoiceApplyRequest setDeductAmount(BigDecimal deductAmount) {
        this.deductAmount = deductAmount;
        return this;
    }

    public BigDecimal getInvoiceWithtaxAmount() {
        return invoiceWithtaxAmount;
    }

    public InvoiceInvoiceApplyRequest setInvoiceWithtaxAmount(BigDecimal invoiceWithtaxAmount) {
        this.invoiceWithtaxAmount = invoiceWithtaxAmount;
        return this;
    }

    public Integer getBuyerType() {
        return buyerType;
    }

    public InvoiceInvoiceApplyRequest setBuyerType(Integer buyerType) {
        this.buyerType = buyerType;
        return this;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public InvoiceInvoiceApplyRequest setBuyerName(String buyerName) {
        this.buyerName = buyerName;
        return this;
    }

    public String getBuyerTaxpayerIdentificationCode() {
        return buyerTaxpayerIdentificationCode;
    }

    public InvoiceInvoiceApplyRequest setBuyerTaxpayerIdentificationCode(String buyerTaxpayerIdentificationCode) {
        this.buyerTaxpayerIdentificationCode = buyerTaxpayerIdentificationCode;
        return this;
    }

    public String getBuyerMobile() {
        return buyerMobile;
    }

    public InvoiceInvoiceApplyRequest setBuyerMobile(String buyerMobile) {
        this.buyerMobile = buyerMobile;
        return this;
    }

    public String getBuyerEmail() {
        return buyerEmail;
    }

    public InvoiceInvoiceApplyRequest setBuyerEmail(String buyerEmail) {
        this.buyerEmail = buyerEmail;
        return this;
    }

    public String getBuyerAddress() {
        return buyerAddress;
    }

    public InvoiceInvoiceApplyRequest setBuyerAddress(String buyerAddress) {
        this.buyerAddress = buyerAddress;
        return this;
    }

    public String getBuyerTel() {
        return buyerTel;
    }

    public InvoiceInvoiceApplyRequest setBuyerTel(String buyerTel) {
        this.buyerTel = buyerTel;
        return this;
    }

    public String getBuyerBankAddress() {
        return buyerBankAddress;
    }

    public InvoiceInvoiceApplyRequest setBuyerBankAddress(String buyerBankAddress) {
        this.buyerBankAddress = buyerBankAddress;
        return this;
    }

    public String getBuyerBankAccount() {
        return buyerBankAccount;
    }

    public InvoiceInvoiceApplyRequest setBuyerBankAccount(String buyerBankAccount) {
        this.buyerBankAccount = buyerBankAccount;
        return this;
    }

    public List<InvoiceInvoiceApplyRequest.InvoiceItemDTO> getInvoiceItemDTOs() {
        return invoiceItemDTOs;
    }

    public InvoiceInvoiceApplyRequest setInvoiceItemDTOs(List<InvoiceInvoiceApplyRequest.InvoiceItemDTO> invoiceItemDTOs) {
        this.invoiceItemDTOs = invoiceItemDTOs;
        return this;
    }

    public static class InvoiceItemDTO extends SoaDTO {

        private String itemName;
        private Integer itemType;
        private BigDecimal itemCount;
        private BigDecimal itemWithTaxUnitAmount;
        private BigDecimal itemTaxRate;
        private String itemMpCode;
        private String itemThirdMpCode;

        public String getItemName() {
            return itemName;
        }

        public InvoiceItemDTO setItemName(String itemName) {
            this.itemName = itemName;
            return this;
        }

        public Integer getItemType() {
            return itemType;
        }

        public InvoiceItemDTO setItemType(Integer itemType) {
            this.itemType = itemType;
            return this;
        }

        public BigDecimal getItemCount() {
            return itemCount;
        }

        public InvoiceItemDTO setItemCount(BigDecimal itemCount) {
            this.itemCount = itemCount;
            return this;
        }

        public BigDecimal getItemWithTaxUnitAmount() {
            return itemWithTaxUnitAmount;
        }

        public InvoiceItemDTO setItemWithTaxUnitAmount(BigDecimal itemWithTaxUnitAmount) {
            this.itemWithTaxUnitAmount = itemWithTaxUnitAmount;
            return this;
        }

        public BigDecimal getItemTaxRate() {
            return itemTaxRate;
        }

        public InvoiceItemDTO setItemTaxRate(BigDecimal itemTaxRate) {
            this.itemTaxRate = itemTaxRate;
            return this;
        }

        public String getItemMpCode() {
            return itemMpCode;
        }

        public InvoiceItemDTO setItemMpCode(String itemMpCode) {
            this.itemMpCode = itemMpCode;
            return this;
        }

        public String getItemThirdMpCode() {
            return itemThirdMpCode;
        }

        public InvoiceItemDTO setItemThirdMpCode(String itemThirdMpCode) {
            this.itemThirdMpCode = itemThirdMpCode;
            return this;
        }
    }
}
