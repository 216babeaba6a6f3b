/*
 * Declares primary-key insert, select, update and delete on StmSoReturnItemPO records, each write
 * in plain and selective forms, plus a list query filtered by the PO itself.
 */
package com.calvatro.finance.business.mapper.stm.so;

import com.calvatro.finance.model.po.stm.so.StmSoReturnItemPO;

import java.util.List;

public interface StmSoReturnItemMapper {
    int deleteByPrimaryKey(Long id);

    int insert(StmSoReturnItemPO record);

    int insertSelective(StmSoReturnItemPO record);

    StmSoReturnItemPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(StmSoReturnItemPO record);

    int updateByPrimaryKey(StmSoReturnItemPO record);

	List<StmSoReturnItemPO> select(StmSoReturnItemPO stmSoReturnItemPO);
}
