/*
 * Carries the query parameters for a page-configuration lookup as a plain bean: each field has a
 * matching getter and setter, and nothing is validated or derived. Jackson binding skips unknown
 * JSON properties because of the class-level annotation. toString renders the bean through
 * json-lib as a JSON object, so every exposed property appears in log output.
 */
package com.calvatro.finance.model.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * 页面配置查询入参
 *
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class PageConfigInputDTO  implements Serializable {

	/**
	 * Fixed, so serialized instances stay compatible as long as the field set keeps the same
	 * shape.
	 */
	private static final long serialVersionUID = -7077393402033811568L;

	private String configId;

	private Long companyId;

    private Integer productId;

    private String configKey;

    private String configValue;

    private String parentConfigId;
 
    private String configDesc;

    private Integer configOrder;

	/** 是否使用缓存 */
	private Boolean useCache;
    
    /**
     * Held as a json-lib JSONArray rather than a Java list, so binding needs a source that yields
     * that type, and toString embeds it as a nested array.
     */
    private  JSONArray configKeyArray;
    
    private  String configRuleDesc;

	/**
	 * 排序语句
	 */
	private String orderByClause;


	public Long getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public String getConfigKey() {
		return configKey;
	}

	public void setConfigKey(String configKey) {
		this.configKey = configKey;
	}

	public String getConfigValue() {
		return configValue;
	}

	public void setConfigValue(String configValue) {
		this.configValue = configValue;
	}

	public String getParentConfigId() {
		return parentConfigId;
	}

	public void setParentConfigId(String parentConfigId) {
		this.parentConfigId = parentConfigId;
	}

	public String getConfigDesc() {
		return configDesc;
	}

	public void setConfigDesc(String configDesc) {
		this.configDesc = configDesc;
	}

	public Integer getConfigOrder() {
		return configOrder;
	}

	public void setConfigOrder(Integer configOrder) {
		this.configOrder = configOrder;
	}

 

	public String getConfigId() {
		return configId;
	}

	public void setConfigId(String configId) {
		this.configId = configId;
	}

	/**
	 * Boxed, so null is a third state next to true and false; callers must null-check before
	 * unboxing.
	 */
	public Boolean getUseCache() {
		return useCache;
	}

	public void setUseCache(Boolean useCache) {
		this.useCache = useCache;
	}

 

    /**
     * JSONObject.fromObject walks the bean's getter properties, so a new field only shows up in
     * this text once it has a getter.
     */
    @Override  
    public String toString(){    
	JSONObject jsonObject = JSONObject.fromObject(this);  
    return jsonObject.toString();  
    }  

	public JSONArray getConfigKeyArray() {
		return configKeyArray;
	}

	public void setConfigKeyArray(JSONArray configKeyArray) {
		this.configKeyArray = configKeyArray;
	}

	public String getConfigRuleDesc() {
		return configRuleDesc;
	}

	public void setConfigRuleDesc(String configRuleDesc) {
		this.configRuleDesc = configRuleDesc;
	}

	/**
	 * Stored as raw text with no checking here; consumers receive the string unchanged.
	 */
	public String getOrderByClause() {
		return orderByClause;
	}

	public void setOrderByClause(String orderByClause) {
		this.orderByClause = orderByClause;
	}
}
