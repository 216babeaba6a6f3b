/*
 * Holds two string filters, a groupName and a jobName, both null until set.
 */
package com.calvatro.finance.model.dto.b2c;

import java.io.Serializable;

public class SyncLogQueryDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String groupName;

    private String jobName;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }
}
