/*
 * Holds an import-time window with a task code, user name, channel code and check type, as a
 * serializable bean. Every field is boxed or a reference, so any field left unset reads as null,
 * and no method validates or combines them.
 */
package com.calvatro.finance.model.dto;

import java.io.Serializable;
import java.util.Date;

public class RetailImportReturnedOrderBatchDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The start and end of the import-time window have no enforced order. Both Date objects are
     * kept by reference, so mutating one after setting it also changes this DTO.
     */
    private Date importTimeStart;

    private Date importTimeEnd;

    private String taskCode;

    private String updateUsername;

    private String channelCode;

    private Integer checkType;

    public Date getImportTimeStart() {
        return importTimeStart;
    }

    public void setImportTimeStart(Date importTimeStart) {
        this.importTimeStart = importTimeStart;
    }

    public Date getImportTimeEnd() {
        return importTimeEnd;
    }

    public void setImportTimeEnd(Date importTimeEnd) {
        this.importTimeEnd = importTimeEnd;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public void setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getCheckType() {
        return checkType;
    }

    public void setCheckType(Integer checkType) {
        this.checkType = checkType;
    }
}
