package com.calvatro.finance.business.manage.customer;

import com.calvatro.finance.model.dto.customer.ContractContactDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.customer.ContractContactPO;

import java.util.List;

/**
 * <p>Title: ContractContactManage</p>
 * <p>Description: 合同联系人Service
 */
public interface ContractContactManage {

    /**
     * @Description : 查询列表
     * @param queryVO
     * @return List<ContractContactPO>
     */
    List<ContractContactPO> queryList(ContractContactDTO queryVO) throws FinanceException;

    /**
     * @Description : 通过合同ID查询列表
     * @param contractId
     * @return List<ContractContactPO>
     */
    List<ContractContactPO> queryListByContractId(Long contractId) throws FinanceException;

    /**
     * @Description : 通过联系人ID查询
     * @param id
     * @return ContractContactPO
     */
    ContractContactPO queryById(Long id) throws FinanceException;

    /**
     * @Description : 增加联系人
     * @param record
     * @return void
     */
    void addWithTx(ContractContactPO record) throws FinanceException;

    /**
     * @Description : 批量增加联系人
     * @param records
     * @return void
     */
    void addWithTx(List<ContractContactPO> records) throws FinanceException;

    /**
     * @Description : 增加联系人
     * @param record
     * @return void
     */
    void addWithTx(ContractContactDTO record) throws FinanceException;
    
    /**
     * @Description : 更新联系人
     * @param record
     * @return void
     */
    void updateWithTx(ContractContactDTO record) throws FinanceException;

    /**
     * @Description : 删除联系人
     * @param id
     * @return void
     */
    void deleteWithTx(Long id) throws FinanceException;
    
}
