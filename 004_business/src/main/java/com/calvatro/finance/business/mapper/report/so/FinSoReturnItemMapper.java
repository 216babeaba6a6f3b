/*
 * Handles sales-order return items through a filtered DTO list, single-row CRUD by a Long primary
 * key and a PO-based select. The Selective variants take the same PO as their full counterparts.
 */
package com.calvatro.finance.business.mapper.report.so;

import com.calvatro.finance.model.dto.report.so.FinSoReturnItemDTO;
import com.calvatro.finance.model.po.report.so.FinSoReturnItemPO;

import java.util.List;

public interface FinSoReturnItemMapper {

    List<FinSoReturnItemDTO> queryFinSoReturnItemList(FinSoReturnItemDTO param);

    int deleteByPrimaryKey(Long id);

    int insert(FinSoReturnItemPO record);

    int insertSelective(FinSoReturnItemPO record);

    FinSoReturnItemPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(FinSoReturnItemPO record);

    int updateByPrimaryKey(FinSoReturnItemPO record);

    List<FinSoReturnItemPO> select(FinSoReturnItemPO finSoReturnItemPO);

}
