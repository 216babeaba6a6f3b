/*
 * Declares operations on the stores attached to a contract: primary-key insert, select and
 * updates, a DTO-filtered list and count, delete and update by contract, and a batch existence
 * query and insert.
 */
package com.calvatro.finance.business.mapper.customer;

import com.calvatro.finance.model.dto.customer.ContractStoreDTO;
import com.calvatro.finance.model.po.customer.ContractStorePO;

import java.util.List;

public interface  ContractStoreMapper{

    int insert(ContractStorePO record);

    int insertSelective(ContractStorePO record);

    ContractStorePO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective( ContractStorePO record );

    /**
     * A separate update from updateByPrimaryKeySelective that takes the same PO type.
     */
    int updateSupplierByPrimaryKey(ContractStorePO contractStore);
    //查询合同主体门店信息
    List<ContractStorePO> queryList(ContractStoreDTO record);

    int count(ContractStoreDTO contractStore);

    int deleteStoreByContractId(ContractStorePO store);
    int updateStoreByContractId(ContractStorePO store);

    /**
     * 批量查询合同存在的供应商，电商平台OD信息 保存的有效性
     */
    List<ContractStoreDTO> batchQueryExistStoreList(ContractStoreDTO contractStoreDTO);

    /**
     * 批量插入合同所属主体
     */
    void batchInsert(List<ContractStorePO> contractStoreList);


}
