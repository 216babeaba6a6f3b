/*
 * Carries lookup input for accounts by a single supplier id, a list of supplier ids or a top-level
 * merchant id; the class only holds these values and checks nothing, so any of them may be null.
 */
package com.calvatro.finance.model.dto.account;

import java.io.Serializable;
import java.util.List;

/**
 * 账户信息
 *
 */
@Deprecated
public class AccountInfoInDTO implements Serializable {

	private static final long serialVersionUID = -4172908565336003686L;
	//供应商id列表
	private List<Long> supplierIdList;

	/**
	 * 供应商id
	 */
	private  Long   supplierId;

	/**
	 * 顶层商家id
	 */
	private  Long rootMerchantId;

	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public Long getRootMerchantId() {
		return rootMerchantId;
	}

	public void setRootMerchantId(Long rootMerchantId) {
		this.rootMerchantId = rootMerchantId;
	}

	/**
	 * Returns the stored list reference itself, so a caller that changes the list changes it for
	 * every holder of this object.
	 */
	public List<Long> getSupplierIdList() {
		return supplierIdList;
	}

	public void setSupplierIdList(List<Long> supplierIdList) {
		this.supplierIdList = supplierIdList;
	}

	
}
