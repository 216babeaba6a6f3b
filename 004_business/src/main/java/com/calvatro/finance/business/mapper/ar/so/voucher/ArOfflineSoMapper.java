/*
 * Maps offline sales-order records. Writes are keyed by id and take ArOfflineSoPO, while reads
 * return ArOfflineSoDTO by code or by DTO filter.
 */
package com.calvatro.finance.business.mapper.ar.so.voucher;

import com.calvatro.finance.model.dto.ar.so.voucher.ArOfflineSoDTO;
import com.calvatro.finance.model.po.ar.so.voucher.ArOfflineSoPO;

import java.util.List;

public interface ArOfflineSoMapper {
    int deleteByPrimaryKey(Long id);

    int insert(ArOfflineSoPO record);

    int insertSelective(ArOfflineSoPO record);

    int updateByPrimaryKeySelective(ArOfflineSoPO record);

    int updateByPrimaryKey(ArOfflineSoPO record);

    List<ArOfflineSoDTO> selectArOffineSoList(ArOfflineSoDTO arOfflineSoDTO);

    /**
     * With a single-object return, more than one matching row makes MyBatis throw.
     */
    ArOfflineSoDTO selectByCode(String code);
}
