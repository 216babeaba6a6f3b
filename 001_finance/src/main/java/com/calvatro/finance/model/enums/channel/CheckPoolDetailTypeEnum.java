/*
 * Names the four detail queries on a check pool: snapshot, matched, difference and processed. They
 * carry keys 1 to 4 with labels, and no lookup-by-key helper is defined here.
 */
package com.calvatro.finance.model.enums.channel;

public enum CheckPoolDetailTypeEnum {

    /**
     * 快照详情查询
     */
    SNAPSHOT(1,"快照详情查询"),

    /**
     * 核对一致详情查询
     */
    AGREEMENT(2,"核对一致详情查询"),

    /**
     * 差异详情查询
     */
    DIFF(3,"差异详情查询"),


    /**
     * 已处理详情查询
     */
    PROCESSED(4,"已处理详情查询");

    private Integer key;
    private String value;

    public Integer getKey() {
        return key;
    }

    /**
     * These setters modify the shared enum constant itself, not a copy.
     */
    public void setKey(Integer key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    CheckPoolDetailTypeEnum() {
    }

    CheckPoolDetailTypeEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }
}
