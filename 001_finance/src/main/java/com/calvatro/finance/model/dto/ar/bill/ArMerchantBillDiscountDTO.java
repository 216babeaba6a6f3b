/*
 * Holds one discount entry tied to a bill as a serializable value object: every instance field is
 * private, starts as null, and is read or written only through its matching getter and setter,
 * which copy nothing and check nothing.
 */
package com.calvatro.finance.model.dto.ar.bill;

import java.io.Serializable;
import java.math.BigDecimal;

public class ArMerchantBillDiscountDTO implements Serializable {
    /**
     * Fixed serial version, so Java serialization accepts streams written by builds whose fields
     * stay compatible; changing it makes earlier streams fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Label kept beside the numeric discountType; no code here keeps the two in step, so a caller
     * that sets one must set the other.
     */
    private String discountTypeText;

    private Integer discountType;

    private String billCode;

    private String discountCode;

    private BigDecimal receivableAmount;

    private Long id;

    private Long isDeleted;

    public String getDiscountTypeText() {
        return discountTypeText;
    }

    public void setDiscountTypeText(String discountTypeText) {
        this.discountTypeText = discountTypeText;
    }

    public Integer getDiscountType() {
        return discountType;
    }

    public void setDiscountType(Integer discountType) {
        this.discountType = discountType;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public BigDecimal getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(BigDecimal receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Long isDeleted) {
        this.isDeleted = isDeleted;
    }
}
