/*
 * Serializable argument bean for sending a message, made of a template code, its variables, the
 * receiver map and a company id. It has plain getters and setters and no logic.
 */
package com.calvatro.finance.business.facade.client.message;

import java.io.Serializable;
import java.util.Map;

public class SendMessageArgs implements Serializable {

	private String templateCode;

	/**
	 * Raw Map types leave key and value types unchecked, so sender and receiver must agree on
	 * them.
	 */
	private Map vars;

	private Map recevier;

	private Long companyId;

	public Map getRecevier() {
		return recevier;
	}

	public void setRecevier(Map recevier) {
		this.recevier = recevier;
	}

	public Long getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}

	public Map getVars() {
		return vars;
	}

	public void setVars(Map vars) {
		this.vars = vars;
	}

	public String getTemplateCode() {
		return templateCode;
	}

	public void setTemplateCode(String templateCode) {
		this.templateCode = templateCode;
	}
}
