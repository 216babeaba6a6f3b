/*
 * Persistent record for one detail line of a check rule: a rule reference, stream-rule type,
 * business type, wallet business-types string and on/off status, with plain accessors and no
 * logic.
 */
package com.calvatro.finance.model.po.b2c;

import com.calvatro.project.support.base.model.BasePO;

public class SettingCheckRuleDetailPO extends BasePO {
    /**
     * Overridden so that id reads and writes use the field declared below, not BasePO's own
     * storage.
     */
    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    private Long id;

    private Long ruleId;
    /**
     * 收入/支出/打款
     */
    private String streamRuleType;
    /**
     * 业务类型：大的业务范围
     */
    private String businessType;

    /**
     * One String despite the plural name; nothing here splits or validates it.
     */
    private String walletBusinessTypes;
    /**
     * 是否开启
     */
    private Integer status;

	public Long getRuleId() {
		return ruleId;
	}

	public void setRuleId(Long ruleId) {
		this.ruleId = ruleId;
	}

	public String getStreamRuleType() {
		return streamRuleType;
	}

	public void setStreamRuleType(String streamRuleType) {
		this.streamRuleType = streamRuleType;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getWalletBusinessTypes() {
		return walletBusinessTypes;
	}

	public void setWalletBusinessTypes(String walletBusinessTypes) {
		this.walletBusinessTypes = walletBusinessTypes;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
    
}
