/*
 * Declares query, insert, update and delete on BaseNotifyPO records; the query filters by a
 * BaseNotifyDTO while writes take the PO, singly or in batches.
 */
package com.calvatro.finance.business.mapper.stm;

import com.calvatro.finance.model.dto.stm.notify.BaseNotifyDTO;
import com.calvatro.finance.model.po.stm.BaseNotifyPO;

import java.util.List;

public interface BaseNotifyMapper {

	List<BaseNotifyPO> queryBaseNotifyByParam(BaseNotifyDTO baseNotifyDTO);

	int batchUpdate(List<BaseNotifyPO> baseNotifyPO);

	int deleteByPrimaryKey(Long id);

	int insert(BaseNotifyPO record);

	int updateByPrimaryKeySelective(BaseNotifyPO record);

	int batchInsert(List<BaseNotifyPO> notifyPOList);
}
