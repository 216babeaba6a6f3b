// Stand-in for the POP gateway client's SystemParams: command, channel and time of a gateway call.
package com.jzt.jk.center.odts.model.dto.client;

import com.jzt.jk.center.odts.model.enums.CmdTypeEnum;

public class SystemParams {

    private CmdTypeEnum cmd;

    private String channelCode;

    private long timestamp;

    public CmdTypeEnum getCmd() {
        return cmd;
    }

    public void setCmd(CmdTypeEnum cmd) {
        this.cmd = cmd;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
