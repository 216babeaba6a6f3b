/*
 * Holds one merchant account row as plain mutable state: a merchant given by a Long id and a
 * String code, plus five receiver fields that describe the receiving account. Each private field
 * is read and written only through its own getter and setter, which store and return the value
 * unchanged, so every field stays null until set and no call order is needed.
 */
package com.calvatro.finance.model.po.stm.merchant;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table stm_merchant_account; the audit columns come from BasePO.
 */
public class StmMerchantAccountPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L. Changing it makes instances serialized under the old value fail to deserialize
     * with InvalidClassException. Adding a field without changing it leaves that field null when
     * older data is read.
     */
    private static final long serialVersionUID = 1L;

    private Long merchantId;

    private String merchantCode;

    private String merchantName;

    /**
     * merchantType and receiverAccountType are boxed Integer codes. Compare them with equals,
     * because == on two Integers holding 1000 is false outside the -128 to 127 cache. Unboxing a
     * null value throws NullPointerException.
     */
    private Integer merchantType;

    private Integer receiverAccountType;

    private String receiverAccountNo;

    private String receiverBankName;

    private String receiverSubBankName;

    private String receiverEnterpriseName;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Integer getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(Integer merchantType) {
        this.merchantType = merchantType;
    }

    public Integer getReceiverAccountType() {
        return receiverAccountType;
    }

    public void setReceiverAccountType(Integer receiverAccountType) {
        this.receiverAccountType = receiverAccountType;
    }

    public String getReceiverAccountNo() {
        return receiverAccountNo;
    }

    public void setReceiverAccountNo(String receiverAccountNo) {
        this.receiverAccountNo = receiverAccountNo;
    }

    public String getReceiverBankName() {
        return receiverBankName;
    }

    public void setReceiverBankName(String receiverBankName) {
        this.receiverBankName = receiverBankName;
    }

    public String getReceiverSubBankName() {
        return receiverSubBankName;
    }

    public void setReceiverSubBankName(String receiverSubBankName) {
        this.receiverSubBankName = receiverSubBankName;
    }

    public String getReceiverEnterpriseName() {
        return receiverEnterpriseName;
    }

    public void setReceiverEnterpriseName(String receiverEnterpriseName) {
        this.receiverEnterpriseName = receiverEnterpriseName;
    }
}
