/*
 * Holds a settlement bill detail's code, channel code, the string ut and a numeric id, with one
 * getter and setter per field and no logic.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;

public class ChannelSettlementBillDetailDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;

    private String channelCode;

    private String ut;

    /**
     * The only numeric field; the three strings are stored exactly as given, with no trimming or
     * validation.
     */
    private Long id;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
