/*
 * Holds a channelCode plus two Integer codes, status and paramType, each next to its own text
 * field, in a serializable bean. The text fields are never filled from the codes, so a setter call
 * on one leaves the other as it was.
 */
package com.calvatro.finance.model.dto.invoice;

import java.io.Serializable;

public class InvoiceChannelConfigDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String channelCode;

    private String statusText;

    /**
     * Boxed Integer, so it is null until set. Comparing two values with == is reliable only within
     * the cached range -128 to 127, so use equals.
     */
    private Integer status;

    private String paramTypeText;

    private Integer paramType;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getParamTypeText() {
        return paramTypeText;
    }

    public void setParamTypeText(String paramTypeText) {
        this.paramTypeText = paramTypeText;
    }

    public Integer getParamType() {
        return paramType;
    }

    public void setParamType(Integer paramType) {
        this.paramType = paramType;
    }
}
