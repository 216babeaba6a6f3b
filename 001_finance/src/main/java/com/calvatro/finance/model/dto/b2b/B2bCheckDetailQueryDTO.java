/*
 * Carries a channel code, a pool code and a bill type as a serializable bean whose accessors read
 * and write the fields directly, without checks.
 */
package com.calvatro.finance.model.dto.b2b;

import java.io.Serializable;

public class B2bCheckDetailQueryDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String channelCode;

    private String poolCode;

    /**
     * Because this is a boxed Integer, an unset bill type is null, and unboxing it into an int
     * throws NullPointerException.
     */
    private Integer billType;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }
}
