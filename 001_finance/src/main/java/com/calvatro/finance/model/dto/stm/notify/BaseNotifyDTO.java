/*
 * Holds one notification's data: id, time, number, error count, type, status, content text and
 * company id, all mutable and serializable. The class is not final, so it can be extended, and
 * subclasses inherit these accessors unchanged.
 */
package com.calvatro.finance.model.dto.stm.notify;

import java.io.Serializable;
import java.util.Date;

public class BaseNotifyDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private Date notifyTime;

    private String notifyNo;

    /**
     * Boxed Integer, so an unset count is null rather than 0. Arithmetic must handle null first;
     * for example, incrementing an unset count by unboxing it throws NullPointerException.
     */
    private Integer errorCount;

    private Integer notifyType;

    private Integer status;

    /**
     * Free-form String; its format is not parsed or checked here.
     */
    private String content;

    private Long companyId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getNotifyTime() {
        return notifyTime;
    }

    public void setNotifyTime(Date notifyTime) {
        this.notifyTime = notifyTime;
    }

    public String getNotifyNo() {
        return notifyNo;
    }

    public void setNotifyNo(String notifyNo) {
        this.notifyNo = notifyNo;
    }

    public Integer getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(Integer errorCount) {
        this.errorCount = errorCount;
    }

    public Integer getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(Integer notifyType) {
        this.notifyType = notifyType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
