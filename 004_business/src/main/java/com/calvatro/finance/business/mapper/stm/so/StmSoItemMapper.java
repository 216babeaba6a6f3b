/*
 * Declares primary-key and filter based operations on StmSoItemPO records.
 */
package com.calvatro.finance.business.mapper.stm.so;

import com.calvatro.finance.model.dto.stm.so.StmSoItemDTO;
import com.calvatro.finance.model.po.stm.so.StmSoItemPO;

import java.util.List;

public interface StmSoItemMapper {

    /**
     * Filters with a StmSoItemDTO, while selectList filters with the PO itself; both return PO
     * lists.
     */
    List<StmSoItemPO> querySoItemList(StmSoItemDTO stmSoItemDTO);

    int insert(StmSoItemPO stmSoItemPO);

    int updateByPrimaryKeySelective(StmSoItemPO stmSoItemPO);

	int deleteByPrimaryKey(Long id);

	/**
	 * Sits beside insert with the same parameter type, as updateByPrimaryKeySelective sits beside
	 * updateByPrimaryKey, so callers pick the variant by name.
	 */
	int insertSelective(StmSoItemPO record);

	StmSoItemPO selectByPrimaryKey(Long id);

	int updateByPrimaryKey(StmSoItemPO stmSoItemPO);

	List<StmSoItemPO> selectList(StmSoItemPO stmSoItemPO);
}
