/*
 * Describes a merchant's receiving account: account type, enterprise name, bank and sub-bank names
 * and account number, plus the merchant's id, code, name and type and the record's own id. Values
 * are stored as given and returned unchanged. There is no validation, copying or equality logic,
 * so two instances with identical fields are not equal under equals.
 */
package com.calvatro.finance.model.dto.stm.merchant;

import java.io.Serializable;

public class StmMerchantAccountDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Integer code that may be null; the class gives no meaning to any of its values.
     */
    private Integer receiverAccountType;

    private String receiverEnterpriseName;

    private String receiverSubBankName;

    private String receiverBankName;

    /**
     * Kept as a String, so every character of the number, including leading zeros, is preserved as
     * given.
     */
    private String receiverAccountNo;

    /**
     * merchantId and id are separate boxed Longs; nothing here links or checks them.
     */
    private Long merchantId;

    private Long id;

    /**
     * Boxed Integer, so unlike a primitive it defaults to null rather than 0.
     */
    private Integer merchantType;

    private String merchantCode;

    private String merchantName;

    public Integer getReceiverAccountType() {
        return receiverAccountType;
    }

    public void setReceiverAccountType(Integer receiverAccountType) {
        this.receiverAccountType = receiverAccountType;
    }

    public String getReceiverEnterpriseName() {
        return receiverEnterpriseName;
    }

    public void setReceiverEnterpriseName(String receiverEnterpriseName) {
        this.receiverEnterpriseName = receiverEnterpriseName;
    }

    public String getReceiverSubBankName() {
        return receiverSubBankName;
    }

    public void setReceiverSubBankName(String receiverSubBankName) {
        this.receiverSubBankName = receiverSubBankName;
    }

    public String getReceiverBankName() {
        return receiverBankName;
    }

    public void setReceiverBankName(String receiverBankName) {
        this.receiverBankName = receiverBankName;
    }

    public String getReceiverAccountNo() {
        return receiverAccountNo;
    }

    public void setReceiverAccountNo(String receiverAccountNo) {
        this.receiverAccountNo = receiverAccountNo;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(Integer merchantType) {
        this.merchantType = merchantType;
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
}
