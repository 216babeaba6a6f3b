/*
 * Declares operations on contract contact records: single and list inserts, a PO-filtered list and
 * count, and delete and update by contract.
 */
package com.calvatro.finance.business.mapper.customer;

import com.calvatro.finance.model.po.customer.ContractContactPO;

import java.util.List;

public interface ContractContactMapper {
    int insert(ContractContactPO record);

    /**
     * Takes the whole list in one call instead of looping over insert.
     */
    int batchInsert(List<ContractContactPO> records);

    ContractContactPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective( ContractContactPO record );

    //查询合同联系人
    List<ContractContactPO> queryList(ContractContactPO record);

    int count(ContractContactPO contractContact);

    int deleteConcatByContractId(ContractContactPO contractContact);

    int updateConcatByContractId(ContractContactPO contractContact);
}
