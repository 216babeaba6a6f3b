// Stand-in for the vendor's SendBatchInnerMsgRequest: an in-site message (only logged here).
package com.calvatro.third.sms.service.model.request;

import java.util.Map;

public class SendBatchInnerMsgRequest {

    private String userId;

    private String templateCode;

    private int userType;

    private Map<String, Object> templateParams;

    private String nodeCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public Map<String, Object> getTemplateParams() {
        return templateParams;
    }

    public void setTemplateParams(Map<String, Object> templateParams) {
        this.templateParams = templateParams;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }
}
