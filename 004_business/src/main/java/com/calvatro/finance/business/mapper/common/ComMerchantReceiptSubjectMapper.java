/*
 * Plain CRUD keyed by a Long id for merchant receipt subject records; no list or search method
 * exists, so callers must already hold the id.
 */
package com.calvatro.finance.business.mapper.common;

import com.calvatro.finance.model.po.common.ComMerchantReceiptSubjectPO;

public interface ComMerchantReceiptSubjectMapper {
    int deleteByPrimaryKey(Long id);

    int insert(ComMerchantReceiptSubjectPO record);

    int insertSelective(ComMerchantReceiptSubjectPO record);

    ComMerchantReceiptSubjectPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ComMerchantReceiptSubjectPO record);

    int updateByPrimaryKey(ComMerchantReceiptSubjectPO record);
}
