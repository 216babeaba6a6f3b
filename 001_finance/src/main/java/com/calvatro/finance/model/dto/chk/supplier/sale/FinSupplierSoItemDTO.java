/*
 * Combines, in one serializable getter/setter bean, list and Start/End range fields alongside
 * per-record fields such as orderCode, storeCode, saleDate and amounts. No method fills, checks or
 * derives any field, so both groups are optional and null until set. Each status code has a
 * separate Text label with no link between them. Cost and sale amounts are held as independent
 * BigDecimal values, and none is calculated from another.
 */
package com.calvatro.finance.model.dto.chk.supplier.sale;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class FinSupplierSoItemDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * orderTypeList and storeCodeList are stored alongside the single orderType and storeCode.
     * Nothing keeps a single value among its list, so orderType 3 with orderTypeList [1, 2] is
     * accepted.
     */
    private List<Integer> orderTypeList;

    private List<String> storeCodeList;

    private String supplierCode;

    private Date saleDateStart;

    private Date saleDateEnd;

    private Integer chkStatus;

    private String chkBillCode;

    private BigDecimal costTaxAmt;

    private BigDecimal costWithTaxAmt;

    private BigDecimal costWithoutTaxAmt;

    /**
     * saleNum is an Integer while the amounts are BigDecimal. Multiplying it into an amount needs
     * BigDecimal.valueOf(saleNum), and doing so while saleNum is null throws NullPointerException
     * on unboxing.
     */
    private Integer saleNum;

    /**
     * The three sale amount fields are not linked. Setting saleWithTaxAmt to 226 and
     * saleWithoutTaxAmt to 200 leaves saleTaxAmt null unless 26 is stored explicitly.
     */
    private BigDecimal saleTaxAmt;

    private BigDecimal saleWithTaxAmt;

    private BigDecimal saleWithoutTaxAmt;

    /**
     * orderTypeText and orderType are written by separate setters. Changing the code alone leaves
     * an outdated label in place.
     */
    private String orderTypeText;

    private Integer orderType;

    private String contractTypeText;

    private Integer contractType;

    private String chkStatusText;

    private String settleStatusText;

    private Integer settleStatus;

    private String payStatusText;

    private Integer payStatus;

    /**
     * Each Start/End date pair is kept exactly as set. Nothing here checks that apDateStart
     * precedes apDateEnd or that both sides are present.
     */
    private Date apDateStart;

    private Date apDateEnd;

    private Date chkTimeStart;

    private Date chkTimeEnd;

    private Date createTimeStart;

    private Date createTimeEnd;

    private Date payTimeStart;

    private Date payTimeEnd;

    private Date settleTimeStart;

    private Date settleTimeEnd;

    /**
     * From id onward the fields describe one record, while those above hold lists and bounds. Any
     * instance can carry values from both groups at once.
     */
    private Long id;

    private String orderCode;

    private String storeCode;

    /**
     * saleDate and the other single Date fields share their instance with the setter's caller.
     * Mutating that Date afterwards also changes this bean.
     */
    private Date saleDate;

    private Date chkTime;

    private Date settleTime;

    private Date payTime;

    private Date apDate;

    public List<Integer> getOrderTypeList() {
        return orderTypeList;
    }

    /**
     * The caller's list is kept by reference, so later additions to it appear through
     * getOrderTypeList.
     */
    public void setOrderTypeList(List<Integer> orderTypeList) {
        this.orderTypeList = orderTypeList;
    }

    public List<String> getStoreCodeList() {
        return storeCodeList;
    }

    public void setStoreCodeList(List<String> storeCodeList) {
        this.storeCodeList = storeCodeList;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public Date getSaleDateStart() {
        return saleDateStart;
    }

    public void setSaleDateStart(Date saleDateStart) {
        this.saleDateStart = saleDateStart;
    }

    public Date getSaleDateEnd() {
        return saleDateEnd;
    }

    public void setSaleDateEnd(Date saleDateEnd) {
        this.saleDateEnd = saleDateEnd;
    }

    public Integer getChkStatus() {
        return chkStatus;
    }

    public void setChkStatus(Integer chkStatus) {
        this.chkStatus = chkStatus;
    }

    public String getChkBillCode() {
        return chkBillCode;
    }

    public void setChkBillCode(String chkBillCode) {
        this.chkBillCode = chkBillCode;
    }

    public BigDecimal getCostTaxAmt() {
        return costTaxAmt;
    }

    public void setCostTaxAmt(BigDecimal costTaxAmt) {
        this.costTaxAmt = costTaxAmt;
    }

    public BigDecimal getCostWithTaxAmt() {
        return costWithTaxAmt;
    }

    public void setCostWithTaxAmt(BigDecimal costWithTaxAmt) {
        this.costWithTaxAmt = costWithTaxAmt;
    }

    public BigDecimal getCostWithoutTaxAmt() {
        return costWithoutTaxAmt;
    }

    public void setCostWithoutTaxAmt(BigDecimal costWithoutTaxAmt) {
        this.costWithoutTaxAmt = costWithoutTaxAmt;
    }

    /**
     * Returns the boxed value as is. The result is null when setSaleNum was never called, rather
     * than 0.
     */
    public Integer getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(Integer saleNum) {
        this.saleNum = saleNum;
    }

    public BigDecimal getSaleTaxAmt() {
        return saleTaxAmt;
    }

    public void setSaleTaxAmt(BigDecimal saleTaxAmt) {
        this.saleTaxAmt = saleTaxAmt;
    }

    public BigDecimal getSaleWithTaxAmt() {
        return saleWithTaxAmt;
    }

    public void setSaleWithTaxAmt(BigDecimal saleWithTaxAmt) {
        this.saleWithTaxAmt = saleWithTaxAmt;
    }

    public BigDecimal getSaleWithoutTaxAmt() {
        return saleWithoutTaxAmt;
    }

    public void setSaleWithoutTaxAmt(BigDecimal saleWithoutTaxAmt) {
        this.saleWithoutTaxAmt = saleWithoutTaxAmt;
    }

    public String getOrderTypeText() {
        return orderTypeText;
    }

    public void setOrderTypeText(String orderTypeText) {
        this.orderTypeText = orderTypeText;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getContractTypeText() {
        return contractTypeText;
    }

    public void setContractTypeText(String contractTypeText) {
        this.contractTypeText = contractTypeText;
    }

    public Integer getContractType() {
        return contractType;
    }

    public void setContractType(Integer contractType) {
        this.contractType = contractType;
    }

    public String getChkStatusText() {
        return chkStatusText;
    }

    public void setChkStatusText(String chkStatusText) {
        this.chkStatusText = chkStatusText;
    }

    public String getSettleStatusText() {
        return settleStatusText;
    }

    public void setSettleStatusText(String settleStatusText) {
        this.settleStatusText = settleStatusText;
    }

    public Integer getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(Integer settleStatus) {
        this.settleStatus = settleStatus;
    }

    public String getPayStatusText() {
        return payStatusText;
    }

    public void setPayStatusText(String payStatusText) {
        this.payStatusText = payStatusText;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Date getApDateStart() {
        return apDateStart;
    }

    public void setApDateStart(Date apDateStart) {
        this.apDateStart = apDateStart;
    }

    public Date getApDateEnd() {
        return apDateEnd;
    }

    public void setApDateEnd(Date apDateEnd) {
        this.apDateEnd = apDateEnd;
    }

    public Date getChkTimeStart() {
        return chkTimeStart;
    }

    public void setChkTimeStart(Date chkTimeStart) {
        this.chkTimeStart = chkTimeStart;
    }

    public Date getChkTimeEnd() {
        return chkTimeEnd;
    }

    public void setChkTimeEnd(Date chkTimeEnd) {
        this.chkTimeEnd = chkTimeEnd;
    }

    public Date getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(Date createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public Date getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public Date getPayTimeStart() {
        return payTimeStart;
    }

    public void setPayTimeStart(Date payTimeStart) {
        this.payTimeStart = payTimeStart;
    }

    public Date getPayTimeEnd() {
        return payTimeEnd;
    }

    public void setPayTimeEnd(Date payTimeEnd) {
        this.payTimeEnd = payTimeEnd;
    }

    public Date getSettleTimeStart() {
        return settleTimeStart;
    }

    public void setSettleTimeStart(Date settleTimeStart) {
        this.settleTimeStart = settleTimeStart;
    }

    public Date getSettleTimeEnd() {
        return settleTimeEnd;
    }

    public void setSettleTimeEnd(Date settleTimeEnd) {
        this.settleTimeEnd = settleTimeEnd;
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

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public Date getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(Date saleDate) {
        this.saleDate = saleDate;
    }

    public Date getChkTime() {
        return chkTime;
    }

    public void setChkTime(Date chkTime) {
        this.chkTime = chkTime;
    }

    public Date getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(Date settleTime) {
        this.settleTime = settleTime;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public Date getApDate() {
        return apDate;
    }

    public void setApDate(Date apDate) {
        this.apDate = apDate;
    }
}
