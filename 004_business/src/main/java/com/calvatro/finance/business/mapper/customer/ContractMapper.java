/*
 * Declares contract operations: delete by id, insert, select by a supplier contract code string,
 * update by id and a PO-filtered list.
 */
package com.calvatro.finance.business.mapper.customer;

import com.calvatro.finance.model.po.customer.ContractPO;

import java.util.List;

public interface ContractMapper {
    int deleteByPrimaryKey(Long id);

    Long insert(ContractPO record);

    ContractPO selectContractByCode(String supplierContractCode);

    int updateContractById(ContractPO contract);

    List<ContractPO> queryContractList(ContractPO record);
}
