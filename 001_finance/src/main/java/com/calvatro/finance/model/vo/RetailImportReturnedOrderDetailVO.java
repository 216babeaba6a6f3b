package com.calvatro.finance.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

public class RetailImportReturnedOrderDetailVO extends BaseVO {

    private String outOrderCode;
    private String channelCode;
    private Integer isAgent;

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(Integer isAgent) {
        this.isAgent = isAgent;
    }
}
