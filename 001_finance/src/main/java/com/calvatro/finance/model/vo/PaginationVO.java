package com.calvatro.finance.model.vo;

import java.io.Serializable;

/**
 * Base of paged query VOs (with the company the query runs for); subclasses keep their own id.
 */
public class PaginationVO implements Serializable {

    private Long id;

    private Long companyId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
