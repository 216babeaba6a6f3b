/*
 * CRUD by Long id for fee-type import records (FeeTypeImportPO), with a list insert alongside the
 * single-record inserts; every write returns an int.
 */
package com.calvatro.finance.business.mapper.common;

import com.calvatro.finance.model.po.ap.fee.FeeTypeImportPO;

import java.util.List;

public interface ComFeeTypeImportMapper {
    int deleteByPrimaryKey(Long id);

    int insert(FeeTypeImportPO record);

    int insertSelective(FeeTypeImportPO record);

    FeeTypeImportPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(FeeTypeImportPO record);

    int updateByPrimaryKey(FeeTypeImportPO record);

    int batchInsert(List<FeeTypeImportPO> importPOs);
}
