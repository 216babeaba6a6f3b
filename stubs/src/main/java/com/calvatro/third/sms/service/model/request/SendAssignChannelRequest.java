// Stand-in for the vendor's SendAssignChannelRequest: one message sent on several channels (only logged here).
package com.calvatro.third.sms.service.model.request;

import java.util.List;

public class SendAssignChannelRequest {

    private List<Integer> channelCodes;

    private SendAppPushRequest sendAppPushRequest;

    private SendBatchInnerMsgRequest sendSiteInnerRequest;

    public List<Integer> getChannelCodes() {
        return channelCodes;
    }

    public void setChannelCodes(List<Integer> channelCodes) {
        this.channelCodes = channelCodes;
    }

    public SendAppPushRequest getSendAppPushRequest() {
        return sendAppPushRequest;
    }

    public void setSendAppPushRequest(SendAppPushRequest sendAppPushRequest) {
        this.sendAppPushRequest = sendAppPushRequest;
    }

    public SendBatchInnerMsgRequest getSendSiteInnerRequest() {
        return sendSiteInnerRequest;
    }

    public void setSendSiteInnerRequest(SendBatchInnerMsgRequest sendSiteInnerRequest) {
        this.sendSiteInnerRequest = sendSiteInnerRequest;
    }
}
