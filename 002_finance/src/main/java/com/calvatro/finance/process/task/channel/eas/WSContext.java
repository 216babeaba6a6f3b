package com.calvatro.finance.process.task.channel.eas;

import java.io.Serializable;

/**
 * Login context returned by the voucher web service's login call (SOAP type urn:client
 * WSContext); its session id goes with the later calls.
 */
public class WSContext implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
