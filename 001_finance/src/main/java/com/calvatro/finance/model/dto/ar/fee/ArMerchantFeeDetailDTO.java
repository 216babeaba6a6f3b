/*
 * Holds one fee detail line, with its code, amount, fee type, receipt data, the bill it refers to
 * and an id list, as a serializable value object. Fields start as null and change only through
 * plain accessors, with no checks or derived values.
 */
package com.calvatro.finance.model.dto.ar.fee;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ArMerchantFeeDetailDTO implements Serializable {
    /**
     * Fixed serial version; changing it breaks reading of instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Code and status of the referenced bill are kept as two separate fields; setting one never
     * updates the other.
     */
    private String refArBillCode;

    private Integer receiptStatus;

    private String feeCode;

    private String feeDetailCode;

    private Integer refArBillStatus;

    private Long id;

    /**
     * BigDecimal amount, null until set; use compareTo rather than equals to compare values, since
     * equals also weighs scale.
     */
    private BigDecimal feeAmt;

    /**
     * Fee type appears three ways, as id, code and name; nothing here keeps them consistent.
     */
    private Long feeTypeId;

    private String feeTypeCode;

    private String feeTypeName;

    private Integer feeTransactionType;

    private String remark;

    /**
     * Holds the caller's list reference rather than a copy, and sits beside the single id field
     * without replacing it.
     */
    private List<Long> idList;

    /**
     * Receipt code and time are independent and may each be null.
     */
    private String receiptCode;

    private Date receiptTime;

    public String getRefArBillCode() {
        return refArBillCode;
    }

    public void setRefArBillCode(String refArBillCode) {
        this.refArBillCode = refArBillCode;
    }

    public Integer getReceiptStatus() {
        return receiptStatus;
    }

    public void setReceiptStatus(Integer receiptStatus) {
        this.receiptStatus = receiptStatus;
    }

    public String getFeeCode() {
        return feeCode;
    }

    public void setFeeCode(String feeCode) {
        this.feeCode = feeCode;
    }

    public String getFeeDetailCode() {
        return feeDetailCode;
    }

    public void setFeeDetailCode(String feeDetailCode) {
        this.feeDetailCode = feeDetailCode;
    }

    public Integer getRefArBillStatus() {
        return refArBillStatus;
    }

    public void setRefArBillStatus(Integer refArBillStatus) {
        this.refArBillStatus = refArBillStatus;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BigDecimal getFeeAmt() {
        return feeAmt;
    }

    public void setFeeAmt(BigDecimal feeAmt) {
        this.feeAmt = feeAmt;
    }

    public Long getFeeTypeId() {
        return feeTypeId;
    }

    public void setFeeTypeId(Long feeTypeId) {
        this.feeTypeId = feeTypeId;
    }

    public String getFeeTypeCode() {
        return feeTypeCode;
    }

    public void setFeeTypeCode(String feeTypeCode) {
        this.feeTypeCode = feeTypeCode;
    }

    public String getFeeTypeName() {
        return feeTypeName;
    }

    public void setFeeTypeName(String feeTypeName) {
        this.feeTypeName = feeTypeName;
    }

    public Integer getFeeTransactionType() {
        return feeTransactionType;
    }

    public void setFeeTransactionType(Integer feeTransactionType) {
        this.feeTransactionType = feeTransactionType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public String getReceiptCode() {
        return receiptCode;
    }

    public void setReceiptCode(String receiptCode) {
        this.receiptCode = receiptCode;
    }

    /**
     * Returns the stored Date itself, so mutating the result changes this object.
     */
    public Date getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(Date receiptTime) {
        this.receiptTime = receiptTime;
    }
}
