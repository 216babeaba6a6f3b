/*
 * Groups warehouse account fields in one mutable serializable bean. There are fields for an
 * account operation (business type, operationAmount, order and source-order references, payment
 * type and voucher, bank details, creating-warehouse ids, transaction time, uniqueFlag), for an
 * account row (id, accountId, amount, frozenAmount, availableBalance, status, display names) and
 * for paging (currentPage, itemsPerPage). Each accessor only stores or returns its own field, so
 * fields a caller does not set stay null. No value is computed from another, so availableBalance
 * is not kept equal to amount minus frozenAmount.
 */
package com.calvatro.finance.model.dto.account.warehouse;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CapWarehouseAccountDTO implements Serializable {
    /**
     * Fixed at 1L so serialized instances remain compatible while both sides share it.
     */
    private static final long serialVersionUID = 1L;

    private Long warehouseId;

    private Integer accountType;

    private String currencyCode;

    private Long companyId;

    /**
     * Held as a String here, while CapWarehouseAccountLogDTO uses an Integer businessType. Copying
     * between them needs an explicit conversion such as Integer.valueOf, which throws
     * NumberFormatException on non-numeric text.
     */
    private String businessType;

    /**
     * Separate from amount; setting one never changes the other.
     */
    private BigDecimal operationAmount;

    private String orderCode;

    private String deliveryCompany;

    private String sourceOrderCode;

    private Integer sourceOrderType;

    private String remark;

    /**
     * Nullable Integer code; no range or allowed-value check is made here.
     */
    private Integer paymentType;

    private String paymentVoucher;

    /**
     * Bank name, account number and account name are free strings with no format or length check.
     */
    private String bankName;

    private String bankAccountNo;

    private String bankAccountName;

    /**
     * createWarehouseId and createRootWarehouseId are independent Longs; nothing here requires
     * either to match warehouseId.
     */
    private Long createWarehouseId;

    private Long createRootWarehouseId;

    /**
     * Stored by reference without copying, so the caller's later changes to the Date show through
     * the getter.
     */
    private Date transTime;

    /**
     * Free string with no uniqueness check here.
     */
    private String uniqueFlag;

    private Long accountId;

    private String warehouseCode;

    /**
     * Display names sit beside the ids but are not kept in step with them; changing warehouseId
     * leaves warehouseCode and warehouseName as they were.
     */
    private String warehouseName;

    private String currencyName;

    /**
     * Paging inputs are nullable with no defaults; a null or zero page size is passed on as given.
     */
    private Integer currentPage;

    private Integer itemsPerPage;

    private Long id;

    private BigDecimal amount;

    private BigDecimal frozenAmount;

    /**
     * Stored, not computed. With amount 100.00 and frozenAmount 30.00 it reads 70.00 only if the
     * caller set it that way.
     */
    private BigDecimal availableBalance;

    /**
     * Nullable Integer, so an unset status is null rather than a default code.
     */
    private Integer status;

    private String companyName;

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public BigDecimal getOperationAmount() {
        return operationAmount;
    }

    public void setOperationAmount(BigDecimal operationAmount) {
        this.operationAmount = operationAmount;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getDeliveryCompany() {
        return deliveryCompany;
    }

    public void setDeliveryCompany(String deliveryCompany) {
        this.deliveryCompany = deliveryCompany;
    }

    public String getSourceOrderCode() {
        return sourceOrderCode;
    }

    public void setSourceOrderCode(String sourceOrderCode) {
        this.sourceOrderCode = sourceOrderCode;
    }

    public Integer getSourceOrderType() {
        return sourceOrderType;
    }

    public void setSourceOrderType(Integer sourceOrderType) {
        this.sourceOrderType = sourceOrderType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentVoucher() {
        return paymentVoucher;
    }

    public void setPaymentVoucher(String paymentVoucher) {
        this.paymentVoucher = paymentVoucher;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public Long getCreateWarehouseId() {
        return createWarehouseId;
    }

    public void setCreateWarehouseId(Long createWarehouseId) {
        this.createWarehouseId = createWarehouseId;
    }

    public Long getCreateRootWarehouseId() {
        return createRootWarehouseId;
    }

    public void setCreateRootWarehouseId(Long createRootWarehouseId) {
        this.createRootWarehouseId = createRootWarehouseId;
    }

    public Date getTransTime() {
        return transTime;
    }

    public void setTransTime(Date transTime) {
        this.transTime = transTime;
    }

    public String getUniqueFlag() {
        return uniqueFlag;
    }

    public void setUniqueFlag(String uniqueFlag) {
        this.uniqueFlag = uniqueFlag;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(BigDecimal frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public BigDecimal getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(BigDecimal availableBalance) {
        this.availableBalance = availableBalance;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
