/*
 * Defines the MyBatis mapper for merchant receipts: id-keyed insert, select and update on
 * ArMerchantReceiptPO, plus a list query, an update and a delete driven by a DTO. Each int result
 * is the affected-row count, so a caller can detect an update or delete that matched no row.
 */
package com.calvatro.finance.business.mapper.ar.receipt;

import com.calvatro.finance.model.dto.ar.receipt.ArMerchantReceiptDTO;
import com.calvatro.finance.model.po.ar.receipt.ArMerchantReceiptPO;

import java.util.List;

public interface ArMerchantReceiptPOMapper {
    int deleteByPrimaryKey(Long id);

    int insert(ArMerchantReceiptPO record);

    int insertSelective(ArMerchantReceiptPO record);

    ArMerchantReceiptPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ArMerchantReceiptPO record);

    int updateByPrimaryKey(ArMerchantReceiptPO record);

    List<ArMerchantReceiptPO> queryMerchantReceiptList(ArMerchantReceiptDTO queryParam);

    int updateArMerchantReceiptAmount(ArMerchantReceiptPO ponew);

    int updateArMerchantReceipt(ArMerchantReceiptDTO queryParam);

    int deleteArMerchantReceipt(ArMerchantReceiptDTO queryParam);

}
