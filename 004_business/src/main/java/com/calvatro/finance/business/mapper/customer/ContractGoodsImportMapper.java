/*
 * Declares goods import row operations of the same shape: primary-key delete, select and updates,
 * single inserts, and a list batchInsert.
 */
package com.calvatro.finance.business.mapper.customer;

import com.calvatro.finance.model.po.customer.ContractGoodsImportPO;

import java.util.List;

public interface ContractGoodsImportMapper {
    int deleteByPrimaryKey(Long id);

    int insert(ContractGoodsImportPO record);

    int insertSelective(ContractGoodsImportPO record);

    ContractGoodsImportPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ContractGoodsImportPO record);

    int updateByPrimaryKey(ContractGoodsImportPO record);

    int batchInsert(List<ContractGoodsImportPO> list);
}
