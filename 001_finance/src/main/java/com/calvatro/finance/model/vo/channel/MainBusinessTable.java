/*
 * Groups a sub-table name, an integer business-type code and the list of TaxSplitRecordVO rows for
 * that sub-table, so that one main-business entry carries its rows together. It has no export
 * annotations and only holds these three values.
 */
package com.calvatro.finance.model.vo.channel;

import java.util.List;

public class MainBusinessTable {
    /**
     * 主营业务-子表名称
     */
    private String subTableName;

    /**
     * 业务类型枚举
     */
    private Integer businessTypeEnum;

    /**
     * 主营业务下的子表交易信息
     */
    private List<TaxSplitRecordVO> threeSubTaxSplitRecords;

    /**
     * This is the class's only constructor, so Java adds no no-argument one. The list is stored by
     * reference rather than copied, so later changes to the caller's list show through the getter.
     */
    public MainBusinessTable(String subTableName, Integer businessTypeEnum, List<TaxSplitRecordVO> threeSubTaxSplitRecords) {
        this.subTableName = subTableName;
        this.businessTypeEnum = businessTypeEnum;
        this.threeSubTaxSplitRecords = threeSubTaxSplitRecords;
    }

    public String getSubTableName() {
        return subTableName;
    }

    public void setSubTableName(String subTableName) {
        this.subTableName = subTableName;
    }

    public Integer getBusinessTypeEnum() {
        return businessTypeEnum;
    }

    public void setBusinessTypeEnum(Integer businessTypeEnum) {
        this.businessTypeEnum = businessTypeEnum;
    }

    public List<TaxSplitRecordVO> getThreeSubTaxSplitRecords() {
        return threeSubTaxSplitRecords;
    }

    public void setThreeSubTaxSplitRecords(List<TaxSplitRecordVO> threeSubTaxSplitRecords) {
        this.threeSubTaxSplitRecords = threeSubTaxSplitRecords;
    }

}
