/*
 * Identifies a group of order details by pool code, platform code, channel code and an
 * order-detail type code. Each value has a plain getter and setter with no checks.
 */
package com.calvatro.finance.model.dto.b2c;

public class CheckOrderDetailDTO {

    /**
     * 池子编码
     */
    private String poolCode;

    /**
     * 平台编码
     */
    private String platformCode;

    /**
     * 渠道编码
     */
    private String channelCode;

    /**
     * 订单明细类型
     */
    private Integer orderDetailType;

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getOrderDetailType() {
        return orderDetailType;
    }

    /**
     * The type is stored as a raw Integer code. Any value, including null, is accepted, and this
     * class does not define what the values mean.
     */
    public void setOrderDetailType(Integer orderDetailType) {
        this.orderDetailType = orderDetailType;
    }
}
