/*
 * A mutable holder of three detail-page layout settings with no behaviour of its own. The three
 * constructors differ only in how many settings they take, and any setting left out keeps the Java
 * default: false for the flags, null for the mapping.
 */
package com.calvatro.finance.process.task.channel.bookkeeping;

import java.util.Map;

/**
 * How a channel's settlement bill detail page is laid out: whether amounts are shown split by
 * business type, whether the four main businesses get their own sub-tables, and fixed sub-table
 * names by business type.
 */
public class DetailPageConfig {

    /**
     * 是否按业务类型拆分展示
     */
    private boolean businessSplitShowFlag;

    /**
     * 四项主营业务是否拆分子表
     */
    private boolean fourMainBusinessSplitTableFlag;

    /**
     * 业务类型 -> 固定子表名称
     */
    private Map<Integer, String> fixSubTableNameMapping;

    /**
     * Only the split-show flag is set here, so fourMainBusinessSplitTableFlag stays false and
     * fixSubTableNameMapping stays null until a setter runs; code reading the mapping must handle
     * null.
     */
    public DetailPageConfig(boolean businessSplitShowFlag) {
        this.businessSplitShowFlag = businessSplitShowFlag;
    }

    public DetailPageConfig(boolean businessSplitShowFlag, boolean fourMainBusinessSplitTableFlag) {
        this.businessSplitShowFlag = businessSplitShowFlag;
        this.fourMainBusinessSplitTableFlag = fourMainBusinessSplitTableFlag;
    }

    /**
     * The map is stored by reference, not copied, so later changes the caller makes to it show
     * through getFixSubTableNameMapping.
     */
    public DetailPageConfig(boolean businessSplitShowFlag, boolean fourMainBusinessSplitTableFlag, Map<Integer, String> fixSubTableNameMapping) {
        this.businessSplitShowFlag = businessSplitShowFlag;
        this.fourMainBusinessSplitTableFlag = fourMainBusinessSplitTableFlag;
        this.fixSubTableNameMapping = fixSubTableNameMapping;
    }

    public boolean getBusinessSplitShowFlag() {
        return businessSplitShowFlag;
    }

    public void setBusinessSplitShowFlag(boolean businessSplitShowFlag) {
        this.businessSplitShowFlag = businessSplitShowFlag;
    }

    public boolean getFourMainBusinessSplitTableFlag() {
        return fourMainBusinessSplitTableFlag;
    }

    public void setFourMainBusinessSplitTableFlag(boolean fourMainBusinessSplitTableFlag) {
        this.fourMainBusinessSplitTableFlag = fourMainBusinessSplitTableFlag;
    }

    public Map<Integer, String> getFixSubTableNameMapping() {
        return fixSubTableNameMapping;
    }

    public void setFixSubTableNameMapping(Map<Integer, String> fixSubTableNameMapping) {
        this.fixSubTableNameMapping = fixSubTableNameMapping;
    }
}
