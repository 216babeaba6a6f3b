/*
 * Describes one task record: a parent id, a code, free-text content and remark, an operator label,
 * a type and a status, start and end times and a total count. The accessors only store and return
 * values.
 */
package com.calvatro.finance.model.vo.retail;

import com.calvatro.project.support.base.model.BaseVO;
import java.util.Date;

public class RetailTaskVO extends BaseVO {
    /**
     * A null parentId and a set one are both accepted; no check that the parent exists happens
     * here.
     */
    private Long parentId;
    private String code;
    private String content;
    private String thirdOperator;
    /**
     * type and status are boxed Integers with no allowed values listed here, so any int or null is
     * stored.
     */
    private Integer type;
    private Integer status;
    private Date startTime;
    private String remark;
    /**
     * endTime is not checked against startTime, so an end before the start is stored as given.
     */
    private Date endTime;
    /**
     * Integer, so it holds at most 2147483647.
     */
    private Integer totalCount;

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
