package com.calvatro.finance.model.po.report;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table so_type; columns as in its sibling SoTypeVO; the audit columns come from BasePO.
 */
public class SoTypePO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    private Integer isAvailable;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }
}
