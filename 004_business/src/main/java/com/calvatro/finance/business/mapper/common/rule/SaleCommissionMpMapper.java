/*
 * Mp entries of a sale commission rule are inserted one at a time or as a list, deleted by id, by
 * a list of ids or by code, updated by id, and read by code as SaleCommissionMpDTO.
 */
package com.calvatro.finance.business.mapper.common.rule;

import com.calvatro.finance.model.dto.common.rule.SaleCommissionMpDTO;
import com.calvatro.finance.model.po.common.rule.SaleCommissionMpPO;

import java.util.List;

public interface SaleCommissionMpMapper {
    int deleteByPrimaryKey(Long id);

    int batchDelete(List<Long> ids);

    int insert(SaleCommissionMpPO record);

    void batchInsert(List<SaleCommissionMpPO> com);

    int insertSelective(SaleCommissionMpPO record);

    List<SaleCommissionMpDTO> selectByCode(String code);

    /**
     * Uses the same code key as selectByCode, but removes entries instead of listing them.
     */
    int deleteByCode(String code);

    int updateByPrimaryKeySelective(SaleCommissionMpPO record);

    int updateByPrimaryKey(SaleCommissionMpPO record);
}
