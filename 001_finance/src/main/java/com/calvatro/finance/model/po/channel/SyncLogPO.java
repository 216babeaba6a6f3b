/*
 * Holds one sync log row as a plain bean with just a group name and a job name besides what BasePO
 * provides; both are Strings passed through unchanged by their accessors.
 */
package com.calvatro.finance.model.po.channel;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table sync_log; the audit columns come from BasePO.
 */
public class SyncLogPO extends BasePO implements Serializable {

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
