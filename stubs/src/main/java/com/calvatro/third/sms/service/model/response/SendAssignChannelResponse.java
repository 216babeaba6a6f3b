// Stand-in for the vendor's SendAssignChannelResponse: the outcome of a multi-channel send.
package com.calvatro.third.sms.service.model.response;

public class SendAssignChannelResponse {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
