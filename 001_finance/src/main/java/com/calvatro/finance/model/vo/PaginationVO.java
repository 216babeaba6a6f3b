package com.calvatro.finance.model.vo;

import java.io.Serializable;

/**
 * Base of paged query VOs; subclasses keep their own id.
 */
public class PaginationVO implements Serializable {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
