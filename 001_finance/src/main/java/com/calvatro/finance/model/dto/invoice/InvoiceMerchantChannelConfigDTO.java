/*
 * Holds one configuration parameter of a merchant channel as a serializable holder, linked to its
 * channel by invoiceMerchantChannelId and channelCode. The value can sit in three fields: a
 * String, a byte array and a second String. The class converts between none of them, so readers
 * see only what a caller set in each.
 */
package com.calvatro.finance.model.dto.invoice;

import java.io.Serializable;

public class InvoiceMerchantChannelConfigDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private Long companyId;

    private String channelCode;

    private Long invoiceMerchantChannelId;

    private Integer paramType;

    private String paramKey;

    /**
     * The getter and setter pass the array reference through unchanged, so a caller who edits the
     * returned array alters this object's value too; serialization writes the array's bytes.
     */
    private byte[] paramValue2;

    private String paramValue;

    /**
     * Integer wrapper, so it can be null as well as any number; no range is enforced here.
     */
    private Integer isMust;

    private String paramName;

    private String valueBase64;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getInvoiceMerchantChannelId() {
        return invoiceMerchantChannelId;
    }

    public void setInvoiceMerchantChannelId(Long invoiceMerchantChannelId) {
        this.invoiceMerchantChannelId = invoiceMerchantChannelId;
    }

    public Integer getParamType() {
        return paramType;
    }

    public void setParamType(Integer paramType) {
        this.paramType = paramType;
    }

    public String getParamKey() {
        return paramKey;
    }

    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    public byte[] getParamValue2() {
        return paramValue2;
    }

    public void setParamValue2(byte[] paramValue2) {
        this.paramValue2 = paramValue2;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public Integer getIsMust() {
        return isMust;
    }

    public void setIsMust(Integer isMust) {
        this.isMust = isMust;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getValueBase64() {
        return valueBase64;
    }

    public void setValueBase64(String valueBase64) {
        this.valueBase64 = valueBase64;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
