/*
 * Reads and writes fee types (ComFeeTypePO): inserts, a selective update by Long id, lookups by id
 * or by fee-type code, and filtered queries for which one ComFeeTypePO serves as the filter.
 */
package com.calvatro.finance.business.mapper.common;

import com.calvatro.finance.model.po.ap.fee.ComFeeTypePO;

import java.util.List;

public interface ComFeeTypeMapper {

    int insert(ComFeeTypePO record);

    int insertSelective(ComFeeTypePO record);

    ComFeeTypePO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ComFeeTypePO record);

    List<ComFeeTypePO> find(ComFeeTypePO feeTypePO);

    List<ComFeeTypePO> findByPage(ComFeeTypePO feeTypePO);

    int countByPage(ComFeeTypePO feeTypePO);

    /**
     * Returns an int count for the same kind of filter object that find and findByPage take.
     */
    int countRepeat(ComFeeTypePO feeTypePO);

    ComFeeTypePO findByPrimaryKey(Long id);

    ComFeeTypePO findByCode(String feeTypeCode);
}
