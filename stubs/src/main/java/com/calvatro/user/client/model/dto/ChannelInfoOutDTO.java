// Stand-in for the vendor's ChannelInfoOutDTO: a sales channel the signed-in user may see.
package com.calvatro.user.client.model.dto;

public class ChannelInfoOutDTO {

    private String channelCode;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
