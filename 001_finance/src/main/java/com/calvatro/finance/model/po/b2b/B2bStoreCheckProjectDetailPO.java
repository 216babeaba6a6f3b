/*
 * Holds one store-rule entry of a reconciliation project as a plain bean: an id, the rule's id, a
 * numeric rule type, the rule value as text and a remark. Accessors store and return fields
 * unchanged with no validation. The id accessors override BasePO's and use a field declared in
 * this class.
 */
package com.calvatro.finance.model.po.b2b;

import com.calvatro.project.support.base.model.BasePO;

/**
 * 对账项目关联门店
 */
public class B2bStoreCheckProjectDetailPO extends BasePO {

	/** id **/
	private Long id;
	/** 门店规则id 对应门店规则表 **/
	private Long storeRuleId;
	/** 门店规则类型 1 省 2渠道 3整体**/
	private Integer storeRuleType;
	/** 门店规则值 **/
	private String storeRuleValue;
	/** 备注 **/
	private String remark;

	@Override
	public Long getId() {
		return this.id;
	}
	
	@Override
	public void setId(Long id){
		this.id = id;
	}
	
	public Long getStoreRuleId() {
    	return storeRuleId;
    }
    
    public void setStoreRuleId(Long storeRuleId) {
    	this.storeRuleId = storeRuleId;
    }
    
    /**
     * Boxed Integer that may be null, and nothing here checks it against the text held in
     * storeRuleValue.
     */
    public Integer getStoreRuleType() {
    	return storeRuleType;
    }
    
    public void setStoreRuleType(Integer storeRuleType) {
    	this.storeRuleType = storeRuleType;
    }
    
    public String getStoreRuleValue() {
    	return storeRuleValue;
    }
    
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
