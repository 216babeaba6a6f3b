/*
 * Carries an audit action on one record: the record id, a status code, a result code and free-text
 * remarks. The two Integer codes are independent, and none has a range or default here.
 */
package com.calvatro.finance.model.dto.transfer;

import java.io.Serializable;

public class ToExamineDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private Integer status;

    private String auditRemarks;

    /**
     * result is separate from status. Setting one does not affect the other, and either may be
     * null.
     */
    private Integer result;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getAuditRemarks() {
        return auditRemarks;
    }

    public void setAuditRemarks(String auditRemarks) {
        this.auditRemarks = auditRemarks;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }
}
