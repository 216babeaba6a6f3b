/*
 * Employee entries of a sale commission rule are inserted one at a time or as a list, deleted by
 * id, by a list of ids or by code, updated by id, and read by code as DTOs.
 */
package com.calvatro.finance.business.mapper.common.rule;

import com.calvatro.finance.model.dto.common.rule.SaleCommissionEmployeeDTO;
import com.calvatro.finance.model.po.common.rule.SaleCommissionEmployeePO;

import java.util.List;

public interface SaleCommissionEmployeeMapper {
    int deleteByPrimaryKey(Long id);

    int batchDelete(List<Long> ids);

    int insert(SaleCommissionEmployeePO record);

    void batchInsert(List<SaleCommissionEmployeePO> com);

    int insertSelective(SaleCommissionEmployeePO record);

    List<SaleCommissionEmployeeDTO> selectByCode(String code);

    /**
     * Uses the same code key as selectByCode, but removes entries instead of listing them.
     */
    int deleteByCode(String code);

    int updateByPrimaryKeySelective(SaleCommissionEmployeePO record);

    int updateByPrimaryKey(SaleCommissionEmployeePO record);
}
