/*
 * Holds one purchase receive order header row as a logic-free bean. It covers the receive code,
 * type and date, the supplier, the receiving merchant and store, the contract, currency data and a
 * tax-inclusive cost total. Every field is boxed, there is no declared constructor, and setters
 * store values as given. No total is summed from line rows here, and no currency conversion takes
 * place.
 */
package com.calvatro.finance.model.po.chk.purchase;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table purchase_receive_order_job; the audit columns come from BasePO.
 */
public class PurchaseReceiveOrderJobPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * PurchaseReceiveProductJobPO also has a receiveCode String, but neither class checks that the
     * two values match.
     */
    private String receiveCode;

    private Integer receiveType;

    /**
     * The total is stored as set and is not computed from any line rows. BigDecimal equals also
     * compares scale, so use compareTo to check whether two totals are the same value.
     */
    private BigDecimal costWithTaxAmt;

    /**
     * receiveDate is a mutable java.util.Date passed by reference both in and out. Changing the
     * Date object after a set or get therefore changes this row.
     */
    private Date receiveDate;

    private String supplierName;

    private String supplierCode;

    /**
     * The merchant id, code and name are three independent fields, so changing the id does not
     * update the code or name. The same holds for the store trio below.
     */
    private Long receiveMerchantId;

    private String receiveMerchantCode;

    private String receiveMerchantName;

    private String contractCode;

    private Long receiveStoreId;

    private String receiveStoreCode;

    private String receiveStoreName;

    private String currencyCode;

    /**
     * exchangeRate is held beside currencyCode but is not applied to costWithTaxAmt anywhere in
     * this class. A null rate is accepted.
     */
    private BigDecimal exchangeRate;

    public String getReceiveCode() {
        return receiveCode;
    }

    public void setReceiveCode(String receiveCode) {
        this.receiveCode = receiveCode;
    }

    public Integer getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(Integer receiveType) {
        this.receiveType = receiveType;
    }

    public BigDecimal getCostWithTaxAmt() {
        return costWithTaxAmt;
    }

    public void setCostWithTaxAmt(BigDecimal costWithTaxAmt) {
        this.costWithTaxAmt = costWithTaxAmt;
    }

    public Date getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(Date receiveDate) {
        this.receiveDate = receiveDate;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public Long getReceiveMerchantId() {
        return receiveMerchantId;
    }

    public void setReceiveMerchantId(Long receiveMerchantId) {
        this.receiveMerchantId = receiveMerchantId;
    }

    public String getReceiveMerchantCode() {
        return receiveMerchantCode;
    }

    public void setReceiveMerchantCode(String receiveMerchantCode) {
        this.receiveMerchantCode = receiveMerchantCode;
    }

    public String getReceiveMerchantName() {
        return receiveMerchantName;
    }

    public void setReceiveMerchantName(String receiveMerchantName) {
        this.receiveMerchantName = receiveMerchantName;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public Long getReceiveStoreId() {
        return receiveStoreId;
    }

    public void setReceiveStoreId(Long receiveStoreId) {
        this.receiveStoreId = receiveStoreId;
    }

    public String getReceiveStoreCode() {
        return receiveStoreCode;
    }

    public void setReceiveStoreCode(String receiveStoreCode) {
        this.receiveStoreCode = receiveStoreCode;
    }

    public String getReceiveStoreName() {
        return receiveStoreName;
    }

    public void setReceiveStoreName(String receiveStoreName) {
        this.receiveStoreName = receiveStoreName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }
}
