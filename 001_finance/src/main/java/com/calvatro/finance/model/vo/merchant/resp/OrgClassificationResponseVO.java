/*
 * Pairs a classification id with its name. The id is a primitive long, so unlike a boxed Long it
 * defaults to 0 and can never be null.
 */
package com.calvatro.finance.model.vo.merchant.resp;

public class OrgClassificationResponseVO {

    private long orgClassificationId;
    private String orgClassificationName;

    public long getOrgClassificationId() {
        return orgClassificationId;
    }

    public void setOrgClassificationId(long orgClassificationId) {
        this.orgClassificationId = orgClassificationId;
    }

    public String getOrgClassificationName() {
        return orgClassificationName;
    }

    public void setOrgClassificationName(String orgClassificationName) {
        this.orgClassificationName = orgClassificationName;
    }
}
