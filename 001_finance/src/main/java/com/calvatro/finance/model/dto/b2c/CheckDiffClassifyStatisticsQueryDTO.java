/*
 * Holds the filters for statistics on classified check differences. These are a month range, a
 * business line, a list of difference classifications, a responsible department, a query type, and
 * a maxId/count batch window. The integer codes are stored raw, and nothing here validates them or
 * ties the date bounds together.
 */
package com.calvatro.finance.model.dto.b2c;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;
import java.util.List;

public class CheckDiffClassifyStatisticsQueryDTO {

    // 开始月份
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date billMonthStart;
    // 结束月份
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date billMonthEnd;
    //业务线
    private Integer businessLine;
    //差异类型
    private List<String> diffClassify;
    //责任部门
    private Integer responsibilityDept;
    //查询类型(0-按账单状态查询 , 1-按账期查询)
    private Integer type;
    // id最大值
    private Long maxId;
    // 每次扫描多少条记录
    private Integer count;

    public Date getBillMonthStart() {
        return billMonthStart;
    }

    public void setBillMonthStart(Date billMonthStart) {
        this.billMonthStart = billMonthStart;
    }

    public Date getBillMonthEnd() {
        return billMonthEnd;
    }

    public void setBillMonthEnd(Date billMonthEnd) {
        this.billMonthEnd = billMonthEnd;
    }

    public Integer getBusinessLine() {
        return businessLine;
    }

    public void setBusinessLine(Integer businessLine) {
        this.businessLine = businessLine;
    }

    public List<String> getDiffClassify() {
        return diffClassify;
    }

    /**
     * Keeps the caller's list reference. An empty list and null are both stored as given, and this
     * class does not tell them apart.
     */
    public void setDiffClassify(List<String> diffClassify) {
        this.diffClassify = diffClassify;
    }

    public Integer getResponsibilityDept() {
        return responsibilityDept;
    }

    public void setResponsibilityDept(Integer responsibilityDept) {
        this.responsibilityDept = responsibilityDept;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Only 0 and 1 are described for type. Any other value, or null, is stored unchanged, and
     * nothing here rejects it.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public Long getMaxId() {
        return maxId;
    }

    public void setMaxId(Long maxId) {
        this.maxId = maxId;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
