/*
 * Payment check results. Besides a count and a list over one DTO filter and an update by id over a
 * list, it holds three groups of writes: refunds, refunds without RseqNo, and payments. Each group
 * has an update named NoChecked TO Result, one named From Result To Source, and an insert of check
 * rows to the result, all taking the same DTO.
 */
package com.calvatro.finance.business.mapper.chk.payment;

import com.calvatro.finance.model.dto.chk.payment.ChkPaymentOrderResultDTO;
import com.calvatro.finance.model.po.chk.payment.ChkPaymentOrderResultPO;

import java.sql.SQLException;
import java.util.List;

/**
 * 支付对账结果 Mapper; the callers handle SQLException themselves.
 */
public interface ChkPaymentOrderResultMapper {
    /**
     * Count and list take the same DTO type, so a page and its total can come from one filter.
     */
    Integer countBySelective(ChkPaymentOrderResultDTO query) throws SQLException;

    List<ChkPaymentOrderResultPO> queryListBySelective(ChkPaymentOrderResultDTO query) throws SQLException;

    int updateById(List<ChkPaymentOrderResultPO> list) throws SQLException;

    int updateRefundNoCheckedTOResult(ChkPaymentOrderResultDTO param) throws SQLException;

    int updateRefundFromResultToSource(ChkPaymentOrderResultDTO param) throws SQLException;

    int insertRefundCheckToResult(ChkPaymentOrderResultDTO param) throws SQLException;

    int updateRefundNoRseqNoCheckedTOResult(ChkPaymentOrderResultDTO param) throws SQLException;

    int updateRefundNoRseqNoFromResultToSource(ChkPaymentOrderResultDTO param) throws SQLException;

    int insertRefundNoRseqNoCheckToResult(ChkPaymentOrderResultDTO param) throws SQLException;

    int updatePaymentNoCheckedTOResult(ChkPaymentOrderResultDTO param) throws SQLException;

    int updatePaymentFromResultToSource(ChkPaymentOrderResultDTO param) throws SQLException;

    int insertPaymentCheckToResult(ChkPaymentOrderResultDTO param) throws SQLException;
}
