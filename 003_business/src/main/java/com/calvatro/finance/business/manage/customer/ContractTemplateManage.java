/*
 * Declares the contract-template operations: paged and unpaged queries, add, update and delete,
 * each taking a ContractTemplateDTO, plus a name check that returns an Integer.
 */
package com.calvatro.finance.business.manage.customer;

import com.calvatro.finance.model.dto.customer.ContractTemplateDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.page.PageResult;

import java.util.List;

public interface ContractTemplateManage {
    public PageResult<ContractTemplateDTO> queryPage(ContractTemplateDTO queryVO) throws FinanceException;	
    
    public List<ContractTemplateDTO> queryList(ContractTemplateDTO queryVO) throws FinanceException;
	
	public void addWithTx(ContractTemplateDTO inputVO) throws Exception;

	public void updateWithTx(ContractTemplateDTO vo) throws Exception;
	
	void deleteWithTx(ContractTemplateDTO vo) throws FinanceException;

	/**
	 * Returns a count of matching templates; the implementation's addWithTx rejects an add when
	 * this is above zero.
	 */
	public Integer checkName(ContractTemplateDTO queryVO) throws FinanceException;
}
