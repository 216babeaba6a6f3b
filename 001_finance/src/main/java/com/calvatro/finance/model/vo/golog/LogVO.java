/*
 * Holds one log entry as a serializable bean: the time as text, the user's name, a note, the
 * operator type and the operator's Long id.
 */
package com.calvatro.finance.model.vo.golog;

import java.io.Serializable;

public class LogVO implements Serializable {

    /**
     * timeStr holds no parsed date, so sorting by it is text order, which matches time order only
     * when every value uses the same fixed-width format.
     */
    private String timeStr;
    private String userName;
    private String note;
    private String operatorType;
    private Long operatorUserId;

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    public Long getOperatorUserId() {
        return operatorUserId;
    }

    public void setOperatorUserId(Long operatorUserId) {
        this.operatorUserId = operatorUserId;
    }
}
