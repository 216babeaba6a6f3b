/*
 * Declares the MyBatis mapper for merchant fee detail data. Single-row calls are keyed by a Long
 * id and take or return ArMerchantFeeDetailPO. It also has a batch insert and a batch delete over
 * lists, and filtered queries that read their criteria from an ArMerchantFeeDetailDTO. Each int
 * returned by an insert, update or delete is the affected-row count that MyBatis reports.
 */
package com.calvatro.finance.business.mapper.ar.fee;

import com.calvatro.finance.model.dto.ar.fee.ArMerchantFeeDetailDTO;
import com.calvatro.finance.model.po.ar.fee.ArMerchantFeeDetailPO;

import java.util.List;

public interface ArMerchantFeeDetailPOMapper {
    int deleteByPrimaryKey(Long id);

    int insert(ArMerchantFeeDetailPO record);

    int insertSelective(ArMerchantFeeDetailPO record);

    ArMerchantFeeDetailPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ArMerchantFeeDetailPO record);

    int updateByPrimaryKey(ArMerchantFeeDetailPO record);

    int count(ArMerchantFeeDetailDTO arMerchantFeeDetailDTO);

    void batchInsert(List<ArMerchantFeeDetailPO> feeDetailPOList);

    int batchDelete(List<Long> ids);

    List<ArMerchantFeeDetailPO> find(ArMerchantFeeDetailDTO arMerchantFeeDetailDTO);

    List<ArMerchantFeeDetailPO> queryUnRelatedFeeBillDetailList(ArMerchantFeeDetailDTO params);

    List<ArMerchantFeeDetailPO> queryRelatedFeeBillDetailList(ArMerchantFeeDetailDTO params);

    void updateFeeDetailStatus(ArMerchantFeeDetailDTO feeDetailDTO);

    List<ArMerchantFeeDetailPO> queryFeeBillDetailList(ArMerchantFeeDetailDTO params);

    /**
     * Takes a bare fee bill number rather than a DTO and returns ids only, not full rows.
     */
    List<Long> queryFeeBillDetailIds(String feeBillNo);
}
