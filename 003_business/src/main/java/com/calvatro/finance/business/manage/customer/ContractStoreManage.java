package com.calvatro.finance.business.manage.customer;

import com.calvatro.finance.model.dto.customer.ContractStoreDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.customer.ContractStorePO;
import com.calvatro.page.PageResult;

import java.util.List;

/**
 * 合同关联门店
 */
public interface ContractStoreManage {

	/**
	 * 查询合同关联门店信息
	 * @param contractInfoId
	 * @return
	 * @throws FinanceException
	 */
	List<ContractStorePO> queryContractInfoList(Long contractInfoId) throws FinanceException;

	/**
	 * 合同关联门店列表查询方法
	 * @param queryDTO
	 * @return
	 * @throws FinanceException
	 */
	PageResult<ContractStoreDTO> queryList(ContractStoreDTO queryDTO) throws FinanceException;

	/**
	 * 合同关联门店信息批量新增方法
	 * @param list
	 * @throws FinanceException
	 */
	void addWithTx(List<ContractStoreDTO> list) throws FinanceException;

	/**
	 * 新合同关联门店方法
	 * @param record
	 * @throws FinanceException
	 */
	void addWithTx(ContractStoreDTO record) throws FinanceException;

	/**
	 * 保存合同关联门店
	 * @param record
	 * @throws FinanceException
	 */
	void saveWithTx(ContractStorePO record) throws FinanceException;

	/**
	 * 更新合同关联门店的供应商信息
	 * @param record
	 * @throws FinanceException
	 */
	void updateSupplierWithTx(ContractStoreDTO record) throws FinanceException;

	/**
	 * 批量更新合同关联门店的供应商信息
	 * @param records
	 * @throws FinanceException
	 */
	void updateSupplierWithTx(List<ContractStoreDTO> records) throws FinanceException;

	/**
	 * 删除合同关联门店信息
	 * @param id
	 * @throws FinanceException
	 */
	void deleteWithTx(Long id) throws FinanceException;

	/**
	 * API 合同关联门店信息
	 * @param list
	 * @return
	 */
    String associateContractStoreWithTx(List<ContractStoreDTO> list);
}
