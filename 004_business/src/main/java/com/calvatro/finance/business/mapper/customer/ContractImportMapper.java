/*
 * Declares operations on contract import rows: single and batch inserts, a primary-key select and
 * two update forms, with no delete method.
 */
package com.calvatro.finance.business.mapper.customer;

import com.calvatro.finance.model.po.customer.ContractImportPO;

import java.util.List;

public interface ContractImportMapper {
    int insert(ContractImportPO record);

    int insertSelective(ContractImportPO record);

    ContractImportPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ContractImportPO record);

    int updateByPrimaryKey(ContractImportPO record);

    int batchInsert(List<ContractImportPO> list);
}
