// Stand-in for the vendor's merchant response class: a plain bean with the fields this program uses.
package ody.soa.merchant.response;

import ody.soa.util.SoaDTO;

public class ChannelQueryChannelResponse extends SoaDTO {

    private String channelName;
    private String channelMode;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelMode() {
        return channelMode;
    }

    public void setChannelMode(String channelMode) {
        this.channelMode = channelMode;
    }
}
