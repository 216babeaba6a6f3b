/*
 * Holds one wholesale order entry tied to a bill, with its settlement state, amount and referenced
 * order, as a serializable value object; every instance field starts as null and changes only
 * through its setter, and no member computes or checks anything.
 */
package com.calvatro.finance.model.dto.ar.bill;

import java.io.Serializable;
import java.math.BigDecimal;

public class ArMerchantBillWholesaleDTO implements Serializable {
    /**
     * Fixed serial version; keep it unless serialized forms from earlier builds must stop
     * deserializing.
     */
    private static final long serialVersionUID = 1L;

    private String billCode;

    /**
     * Boxed status, null when unset; unboxing a null into an int throws NullPointerException.
     */
    private Integer settleStatus;

    private String wholesaleCode;

    private Long merchantId;

    private Long customerId;

    /**
     * Kept as a separate code from wholesaleCode and refOrderCode; nothing here links or checks
     * the three.
     */
    private String chkOrderCode;

    /**
     * Amount held as BigDecimal to avoid binary rounding; null until set, and equals is
     * scale-sensitive, so use compareTo for value checks.
     */
    private BigDecimal settleOrderAmount;

    private Long id;

    private String refOrderCode;

    /**
     * Label paired with refOrderType; each setter updates only its own field.
     */
    private String refOrderTypeText;

    private Integer refOrderType;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Integer getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(Integer settleStatus) {
        this.settleStatus = settleStatus;
    }

    public String getWholesaleCode() {
        return wholesaleCode;
    }

    public void setWholesaleCode(String wholesaleCode) {
        this.wholesaleCode = wholesaleCode;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getChkOrderCode() {
        return chkOrderCode;
    }

    public void setChkOrderCode(String chkOrderCode) {
        this.chkOrderCode = chkOrderCode;
    }

    public BigDecimal getSettleOrderAmount() {
        return settleOrderAmount;
    }

    public void setSettleOrderAmount(BigDecimal settleOrderAmount) {
        this.settleOrderAmount = settleOrderAmount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRefOrderCode() {
        return refOrderCode;
    }

    public void setRefOrderCode(String refOrderCode) {
        this.refOrderCode = refOrderCode;
    }

    public String getRefOrderTypeText() {
        return refOrderTypeText;
    }

    public void setRefOrderTypeText(String refOrderTypeText) {
        this.refOrderTypeText = refOrderTypeText;
    }

    public Integer getRefOrderType() {
        return refOrderType;
    }

    public void setRefOrderType(Integer refOrderType) {
        this.refOrderType = refOrderType;
    }
}
