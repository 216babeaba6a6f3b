/*
 * Declares operations on fee-term import rows: delete, select and two update forms keyed by
 * primary key, single inserts, and a batchInsert that takes a whole list.
 */
package com.calvatro.finance.business.mapper.customer;

import com.calvatro.finance.model.po.customer.ContractFeeTermImportPO;

import java.util.List;

public interface ContractFeeTermImportMapper {
    int deleteByPrimaryKey(Long id);

    int insert(ContractFeeTermImportPO record);

    int insertSelective(ContractFeeTermImportPO record);

    ContractFeeTermImportPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ContractFeeTermImportPO record);

    int updateByPrimaryKey(ContractFeeTermImportPO record);

    int batchInsert(List<ContractFeeTermImportPO> list);
}
