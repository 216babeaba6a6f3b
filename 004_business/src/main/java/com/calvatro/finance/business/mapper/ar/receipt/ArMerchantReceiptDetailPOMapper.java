/*
 * Maps merchant receipt detail data: single-row calls by Long id, a batch insert from a list, and
 * deletes and list queries driven by an ArMerchantReceiptDetailDTO.
 */
package com.calvatro.finance.business.mapper.ar.receipt;

import com.calvatro.finance.model.dto.ar.receipt.ArMerchantReceiptDetailDTO;
import com.calvatro.finance.model.po.ar.receipt.ArMerchantReceiptDetailPO;

import java.util.List;

public interface ArMerchantReceiptDetailPOMapper {
    int deleteByPrimaryKey(Long id);

    int insert(ArMerchantReceiptDetailPO record);

    int batchInsert(List<ArMerchantReceiptDetailPO> list);

    /**
     * Unlike the id-list batchDelete of ArMerchantFeeDetailPOMapper, this one takes DTO criteria
     * and returns the deleted-row count.
     */
    int batchDelete(ArMerchantReceiptDetailDTO queryParam);

    ArMerchantReceiptDetailPO selectByPrimaryKey(Long id);

    List<ArMerchantReceiptDetailPO> queryListByParam(ArMerchantReceiptDetailDTO queryParam);

    int updateByPrimaryKeySelective(ArMerchantReceiptDetailPO record);

    List<ArMerchantReceiptDetailDTO> queryRelationArBillList(ArMerchantReceiptDetailDTO queryParam);

}
