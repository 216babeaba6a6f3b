/*
 * Holds one store rule line of a store check project: an id, which store or store group it points
 * to, the kind of rule, a display value and a remark. Its accessors store and return fields as
 * given.
 */
package com.calvatro.finance.model.vo.b2b;

import com.calvatro.project.support.base.model.BaseVO;

public class B2bStoreCheckProjectDetailVO extends BaseVO {

    /**主键id*/
    private Long id;
    /**门店规则ID(对账方案时：门店组ID，门店及门店分组时:门店ID)*/
    private Long storeRuleId;
    /**门店规则类型 0：门店，1：门店组*/
    private Integer storeRuleType;
    /**门店规则值(前台展示用)*/
    private String storeRuleValue;
    /**备注*/
    private String remark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStoreRuleId() {
        return storeRuleId;
    }

    public void setStoreRuleId(Long storeRuleId) {
        this.storeRuleId = storeRuleId;
    }

    public Integer getStoreRuleType() {
        return storeRuleType;
    }

    /**
     * Any Integer or null is accepted, including values outside the two documented kinds, since
     * nothing checks it.
     */
    public void setStoreRuleType(Integer storeRuleType) {
        this.storeRuleType = storeRuleType;
    }

    public String getStoreRuleValue() {
        return storeRuleValue;
    }

    /**
     * Only the display text; it is not derived from storeRuleId and can fall out of step with it.
     */
    public void setStoreRuleValue(String storeRuleValue) {
        this.storeRuleValue = storeRuleValue;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
