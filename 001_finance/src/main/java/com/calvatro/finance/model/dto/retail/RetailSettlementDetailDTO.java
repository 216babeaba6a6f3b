/*
 * Holds lookup values for settlement detail rows: several identifying strings, an Integer isAgent
 * value and a min/max id window. Each field is mutable, null by default and unvalidated.
 */
package com.calvatro.finance.model.dto.retail;

import java.io.Serializable;

public class RetailSettlementDetailDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Plain String fields; empty strings and null are stored as given and are not normalised.
     */
    private String code;

    private String channelCode;

    private String orderCode;

    private String outOrderCode;

    private String returnCode;

    /**
     * Boxed, so callers that unbox it must handle null first.
     */
    private Integer isAgent;

    /**
     * The two id bounds are set separately. The class does not compare them or require both to be
     * present, so one bound can be set while the other stays null.
     */
    private Long maxId;

    private Long minId;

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

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public Integer getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(Integer isAgent) {
        this.isAgent = isAgent;
    }

    public Long getMaxId() {
        return maxId;
    }

    public void setMaxId(Long maxId) {
        this.maxId = maxId;
    }

    public Long getMinId() {
        return minId;
    }

    public void setMinId(Long minId) {
        this.minId = minId;
    }
}
