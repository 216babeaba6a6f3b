/*
 * Identifies a configuration log scope by a module string, a referenced id and a sub-module
 * string, in a serializable bean with plain accessors.
 */
package com.calvatro.finance.model.dto.common.log;

import java.io.Serializable;

public class SysConfigLogDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String model;

    /**
     * A Long reference that stays null until set.
     */
    private Long refId;

    private String subModel;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public String getSubModel() {
        return subModel;
    }

    public void setSubModel(String subModel) {
        this.subModel = subModel;
    }
}
