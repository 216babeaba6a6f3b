/*
 * Serializable holder pairing a uuid string with a list of ContractStoreDTO entries, read and
 * replaced only through plain accessors.
 */
package com.calvatro.finance.model.dto.customer.productprice;

import com.calvatro.finance.model.dto.customer.ContractStoreDTO;

import java.io.Serializable;
import java.util.ArrayList;

public class StepMerchantStoreQueryDTO implements Serializable {
	private String uuid;

	/**
	 * Typed as the concrete ArrayList, so callers must supply an ArrayList rather than any List;
	 * the setter stores the caller's list reference itself.
	 */
	private ArrayList<ContractStoreDTO> contractStoreList;

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public ArrayList<ContractStoreDTO> getContractStoreList() {
		return contractStoreList;
	}

	public void setContractStoreList(ArrayList<ContractStoreDTO> contractStoreList) {
		this.contractStoreList = contractStoreList;
	}
}
