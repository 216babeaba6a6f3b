/*
 * Position entries of a sale commission rule are inserted one at a time or as a list, deleted by
 * id, by a list of ids or by code, updated by id, and read by code as DTOs.
 */
package com.calvatro.finance.business.mapper.common.rule;

import com.calvatro.finance.model.dto.common.rule.SaleCommissionPositionDTO;
import com.calvatro.finance.model.po.common.rule.SaleCommissionPositionPO;

import java.util.List;

public interface SaleCommissionPositionMapper {
    int deleteByPrimaryKey(Long id);

    int batchDelete(List<Long> ids);

    int insert(SaleCommissionPositionPO record);

    void batchInsert(List<SaleCommissionPositionPO> com);

    int insertSelective(SaleCommissionPositionPO record);

    List<SaleCommissionPositionDTO> selectByCode(String code);

    /**
     * Uses the same code key as selectByCode, but removes entries instead of listing them.
     */
    int deleteByCode(String code);

    int updateByPrimaryKeySelective(SaleCommissionPositionPO record);

    int updateByPrimaryKey(SaleCommissionPositionPO record);
}
