/*
 * Pairs an org id with its name as two strings, with plain accessors.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;

public class ErpOrgDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * orgId is held as a String, not a number.
     */
    private String orgId;

    private String orgName;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
