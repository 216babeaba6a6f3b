/*
 * Describes one task log entry: a parent code, a name, content, a TaskLogKeyDTO key, a third
 * operator and a remark, each with plain accessors.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;

public class TaskLogDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String parentCode;

    private String name;

    private String content;

    /**
     * Holds the key object by reference, so changes made to that key after it is set show here as
     * well. A null key means none was attached. The key's own fields are filled through its
     * constructors or setters.
     */
    private TaskLogKeyDTO taskLogKeyDTO;

    private String thirdOperator;

    private String remark;

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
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

    public TaskLogKeyDTO getTaskLogKeyDTO() {
        return taskLogKeyDTO;
    }

    public void setTaskLogKeyDTO(TaskLogKeyDTO taskLogKeyDTO) {
        this.taskLogKeyDTO = taskLogKeyDTO;
    }

    public String getThirdOperator() {
        return thirdOperator;
    }

    public void setThirdOperator(String thirdOperator) {
        this.thirdOperator = thirdOperator;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
