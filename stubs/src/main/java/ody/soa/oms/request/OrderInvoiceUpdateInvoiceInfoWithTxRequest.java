// Stand-in for the vendor's oms request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with Object from the oms stand-in.
package ody.soa.oms.request;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import ody.soa.SoaSdkRequest;
import ody.soa.util.SoaDTO;

public class OrderInvoiceUpdateInvoiceInfoWithTxRequest extends SoaSdkRequest<Object> {

    private String errorMessage;
    private Integer invoiceBillingType;
    private String invoiceCode;
    private Date invoiceDate;
    private String invoiceNum;
    private BigDecimal invoiceValue;
    private String orderCode;
    private String pdfUrl;
    private String serialno;
    private Boolean success;
    private BigDecimal totalAmountWithoutTax;
    private BigDecimal totalTaxAmount;
    private List<OrderInvoiceUpdateInvoiceInfoWithTxRequest.UpdateInvoiceItemDTO> updateInvoiceItemDTOs;

    public String getErrorMessage() {
        return errorMessage;
    }

    public OrderInvoiceUpdateInvoiceInfoWithTxRequest setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    public Integer getInvoiceBillingType() {
        return invoiceBillingType;
    }

    public OrderInvoiceUpdateInvoiceInfoWithTxRequest setInvoiceBillingType(Integer invoiceBillingType) {
        this.invoiceBillingType = invoiceBillingType;
        return this;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public OrderInvoiceUpdateInvoiceInfoWithTxRequest setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
        return this;
    }

    public Date getInvoiceDate() {
        return invoiceDate;
    }

    public OrderInvoiceUpdateInvoiceInfoWithTxRequest setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
        return this;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public OrderInvoiceUpdateInvoiceInfoWithTxRequest setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
        return this;
    }

    public BigDecimal getInvoiceValue() {
        return invoiceValue;
    }

    public OrderInvoiceUpdateInvoiceInfoWithTxRequest setInvoiceValue(BigDecimal invoiceValue) {
        this.invoiceValue = invoiceValue;
        return this;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public OrderInvoiceUpdateInvoiceInfoWithTxRequest setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public OrderInvoiceUpdateInvoiceInfoWithTxRequest setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
        return this;
    }

    public String getSerialno() {
        return serialno;
    }

    public OrderInvoiceUpdateInvoiceInfoWithTxRequest setSerialno(String serialno) {
        this.serialno = serialno;
        return this;
    }

    public Boolean getSuccess() {
        return success;
    }

    public OrderInvoiceUpdateInvoiceInfoWithTxRequest setSuccess(Boolean success) {
        this.success = success;
        return this;
    }

    public BigDecimal getTotalAmountWithoutTax() {
        return totalAmountWithoutTax;
    }

    public OrderInvoiceUpdateInvoiceInfoWithTxRequest setTotalAmountWithoutTax(BigDecimal totalAmountWithoutTax) {
        this.totalAmountWithoutTax = totalAmountWithoutTax;
        return this;
    }

    public BigDecimal getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public OrderInvoiceUpdateInvoiceInfoWithTxRequest setTotalTaxAmount(BigDecimal totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
        return this;
    }

    public List<OrderInvoiceUpdateInvoiceInfoWithTxRequest.UpdateInvoiceItemDTO> getUpdateInvoiceItemDTOs() {
        return updateInvoiceItemDTOs;
    }

    public OrderInvoiceUpdateInvoiceInfoWithTxRequest setUpdateInvoiceItemDTOs(List<OrderInvoiceUpdateInvoiceInfoWithTxRequest.UpdateInvoiceItemDTO> updateInvoiceItemDTOs) {
        this.updateInvoiceItemDTOs = updateInvoiceItemDTOs;
        return this;
    }

    public static class UpdateInvoiceItemDTO extends SoaDTO {

        private String code;
        private BigDecimal itemQuantity;
        private String productCname;

        public String getCode() {
            return code;
        }

        public UpdateInvoiceItemDTO setCode(String code) {
            this.code = code;
            return this;
        }

        public BigDecimal getItemQuantity() {
            return itemQuantity;
        }

        public UpdateInvoiceItemDTO setItemQuantity(BigDecimal itemQuantity) {
            this.itemQuantity = itemQuantity;
            return this;
        }

        public String getProductCname() {
            return productCname;
        }

        public UpdateInvoiceItemDTO setProductCname(String productCname) {
            this.productCname = productCname;
            return this;
        }
    }
}
