/*
 * Identifies a task log by an integer type plus optional scope values: either a channel and store,
 * or a payment type and merchant account number. The overloaded constructors fill these
 * combinations, and any field not passed stays null.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;

public class TaskLogKeyDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer paymentType;

    private String merchantAccountNo;

    private Integer type;

    private String channelCode;

    private Long storeId;

    /**
     * The no-argument form leaves every field null, so the key can then be filled through the
     * setters.
     */
    public TaskLogKeyDTO() {
    }

    public TaskLogKeyDTO(Integer type) {
        this.type = type;
    }

    public TaskLogKeyDTO(Integer type, String channelCode) {
        this.type = type;
        this.channelCode = channelCode;
    }

    public TaskLogKeyDTO(Integer type, String channelCode, Long storeId) {
        this.type = type;
        this.channelCode = channelCode;
        this.storeId = storeId;
    }

    /**
     * This constructor and the (type, channelCode, storeId) one both take three arguments, and the
     * type of the second argument decides which one runs. A bare null there is ambiguous and fails
     * to compile until it is cast to Integer or String.
     */
    public TaskLogKeyDTO(Integer type, Integer paymentType, String merchantAccountNo) {
        this.type = type;
        this.paymentType = paymentType;
        this.merchantAccountNo = merchantAccountNo;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}
