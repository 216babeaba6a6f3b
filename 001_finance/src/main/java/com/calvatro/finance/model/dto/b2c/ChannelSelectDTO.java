/*
 * Describes one selectable channel by its code and name, with a platform flag.
 */
package com.calvatro.finance.model.dto.b2c;

import java.io.Serializable;

public class ChannelSelectDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String channelCode;

    private String channelName;

    /**
     * A Boolean that is null until set, so it has three possible states: true, false and unset.
     */
    private Boolean platform;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Boolean getPlatform() {
        return platform;
    }

    public void setPlatform(Boolean platform) {
        this.platform = platform;
    }
}
