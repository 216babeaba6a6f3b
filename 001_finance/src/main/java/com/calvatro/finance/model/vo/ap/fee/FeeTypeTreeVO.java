/*
 * Models one node of a fee type tree: its id, code, name, level, parent code, preset flag and open
 * flag, with child nodes of the same type held in children. It implements Serializable directly,
 * so serializing a node also serializes its whole subtree, and the List implementation used must
 * itself be serializable.
 */
package com.calvatro.finance.model.vo.ap.fee;

import java.io.Serializable;
import java.util.List;

public class FeeTypeTreeVO implements Serializable {

    private Long feeTypeId;
    private String feeTypeCode;
    private String name;
    private Integer feeTypeLevel;
    /**
     * parentFeeTypeCode and children are separate links. Adding a node to another's children does
     * not set its parentFeeTypeCode, and nothing stops a node from appearing in its own subtree.
     */
    private String parentFeeTypeCode;
    private Integer isPreset;
    private Boolean open;
    private List<FeeTypeTreeVO> children;

    public Long getFeeTypeId() {
        return feeTypeId;
    }

    public void setFeeTypeId(Long feeTypeId) {
        this.feeTypeId = feeTypeId;
    }

    public String getFeeTypeCode() {
        return feeTypeCode;
    }

    public void setFeeTypeCode(String feeTypeCode) {
        this.feeTypeCode = feeTypeCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getFeeTypeLevel() {
        return feeTypeLevel;
    }

    public void setFeeTypeLevel(Integer feeTypeLevel) {
        this.feeTypeLevel = feeTypeLevel;
    }

    public String getParentFeeTypeCode() {
        return parentFeeTypeCode;
    }

    public void setParentFeeTypeCode(String parentFeeTypeCode) {
        this.parentFeeTypeCode = parentFeeTypeCode;
    }

    public Integer getIsPreset() {
        return isPreset;
    }

    public void setIsPreset(Integer isPreset) {
        this.isPreset = isPreset;
    }

    public Boolean getOpen() {
        return open;
    }

    public void setOpen(Boolean open) {
        this.open = open;
    }

    public List<FeeTypeTreeVO> getChildren() {
        return children;
    }

    public void setChildren(List<FeeTypeTreeVO> children) {
        this.children = children;
    }
}
