// Stand-in for the vendor's ChannelInfo (type of EmployeeContainer.getChannelInfo()): the channels the signed-in employee may see.
package com.calvatro.user.client.model.dto;

import java.util.List;

public class ChannelInfo {

    private List<ChannelInfoOutDTO> authChannelList;

    public List<ChannelInfoOutDTO> getAuthChannelList() {
        return authChannelList;
    }

    public void setAuthChannelList(List<ChannelInfoOutDTO> authChannelList) {
        this.authChannelList = authChannelList;
    }
}
