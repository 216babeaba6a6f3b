/*
 * Records one task run as plain properties: status and type codes, identity strings (code,
 * parentCode, taskKey, name), content, an operator string, start and end times, and a remark. It
 * implements Serializable directly rather than extending BaseVO, so it has only the fields
 * declared here.
 */
package com.calvatro.finance.model.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes it and makes previously serialized instances fail to
 * deserialize.
 */
public class TaskLogVO implements Serializable {
    private Integer status;
    private String code;
    /**
     * startTime and endTime are independent: nothing checks that endTime follows startTime, and
     * both are kept as the caller's Date objects rather than copies.
     */
    private Date endTime;
    private String parentCode;
    private Integer type;
    private String taskKey;
    private String name;
    private String content;
    private String thirdOperator;
    private Date startTime;
    private String remark;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getThirdOperator() {
        return thirdOperator;
    }

    public void setThirdOperator(String thirdOperator) {
        this.thirdOperator = thirdOperator;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
