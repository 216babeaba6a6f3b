/*
 * CRUD keyed by a Long id for receipt subject records, plus two filtered list queries that take a
 * ComReceiptSubjectDTO and return PO lists.
 */
package com.calvatro.finance.business.mapper.common;

import com.calvatro.finance.model.dto.common.ComReceiptSubjectDTO;
import com.calvatro.finance.model.po.common.ComReceiptSubjectPO;

import java.util.List;

public interface ComReceiptSubjectMapper {
    int deleteByPrimaryKey(Long id);

    int insert(ComReceiptSubjectPO record);

    int insertSelective(ComReceiptSubjectPO record);

    ComReceiptSubjectPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ComReceiptSubjectPO record);

    int updateByPrimaryKey(ComReceiptSubjectPO record);

    List<ComReceiptSubjectPO> selectByPageCondition(ComReceiptSubjectDTO dto);

    /**
     * Takes the same ComReceiptSubjectDTO filter and returns the same PO type as
     * selectByPageCondition, but it is declared as a separate query.
     */
    List<ComReceiptSubjectPO> selectPaymentByPageCondition(ComReceiptSubjectDTO dto);
}
