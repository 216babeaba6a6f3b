/*
 * Holds one sync log entry, with its id, group name, job name and creation time, as a Serializable
 * bean; unlike the other view classes in this package it does not extend BaseVO.
 */
package com.calvatro.finance.model.vo.b2c;

import java.io.Serializable;
import java.util.Date;

public class SyncLogVO implements Serializable {

    /**
     * A declared UID stays the same when fields change, so earlier serialized instances still load
     * after compatible edits.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    private String groupName;

    private String jobName;

    private Date createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
