/*
 * Describes one logged operation: the module, the object acted on by name and id, a numeric
 * operation type, a description, and the values before and after as strings. The bean only carries
 * these values; it does not compare oldValue with newValue or build opDesc.
 */
package com.calvatro.finance.model.dto.common.log;

import java.io.Serializable;

public class OpLogDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String model;

    private String opObject;

    private Long opObjectId;

    private Integer opType;

    private String opDesc;

    /**
     * Held as plain strings, so any structured before or after state must be turned into text by
     * whoever sets it.
     */
    private String oldValue;

    private String newValue;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOpObject() {
        return opObject;
    }

    public void setOpObject(String opObject) {
        this.opObject = opObject;
    }

    public Long getOpObjectId() {
        return opObjectId;
    }

    public void setOpObjectId(Long opObjectId) {
        this.opObjectId = opObjectId;
    }

    public Integer getOpType() {
        return opType;
    }

    public void setOpType(Integer opType) {
        this.opType = opType;
    }

    public String getOpDesc() {
        return opDesc;
    }

    public void setOpDesc(String opDesc) {
        this.opDesc = opDesc;
    }

    public String getOldValue() {
        return oldValue;
    }

    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    public String getNewValue() {
        return newValue;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }
}
