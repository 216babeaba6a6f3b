/*
 * Carries a pool code, a channel code and an integer type for one check pool entry, with plain
 * accessors.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;

public class CheckPoolDetailDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String poolCode;

    private String channelCode;

    /**
     * type is a boxed Integer, so comparing it with == against another boxed value tests identity
     * rather than value; use equals.
     */
    private Integer type;

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
