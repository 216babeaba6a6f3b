package com.calvatro.finance.business.manage.customer;

import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.customer.ContractAttachPO;

import java.util.List;

/**
 * <p>Title: ContractAttachManage</p>
 * <p>Description: 合同附件Service
 */
public interface ContractAttachManage {

    /**
     * @Description : 获取合同附件列表通过合同ID
     * @param contractId
     * @return List<ContractAttachPO>
     */
    List<ContractAttachPO> getListByContractId(Long contractId) throws FinanceException;


    /**
     * @Description : 新增合同附件
     * @param record
     * @return void
     */
    void addWithTx(ContractAttachPO record) throws FinanceException;

    /**
     * @Description : 修改合同附件
     * @param record
     * @return void
     */
    void upateWithTx(ContractAttachPO record) throws FinanceException;

    /**
     * @Description : 删除合同附件
     * @param id
     * @return void
     */
    void deleteWithTx(Long id) throws FinanceException;

	/**
	 * Which columns change is decided by the mapper's setConfirmCancel statement.
	 */
	void setConfirmCancelWithTx(ContractAttachPO record) throws FinanceException;

	/**
	 * Takes a single record and inserts it exactly as addWithTx does.
	 */
	void saveListWithTx(ContractAttachPO record) throws Exception;

}
