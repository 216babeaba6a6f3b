/*
 * Declares insert, selective update for one record or a list, example query and count for refund
 * records, plus one update that takes a CapRefundDetailPO rather than a CapRefundPO, tying this
 * mapper to the detail row type.
 */
package com.calvatro.finance.business.mapper.cap.refund;

import com.calvatro.finance.model.po.cap.refund.CapRefundDetailPO;
import com.calvatro.finance.model.po.cap.refund.CapRefundPO;

import java.sql.SQLException;
import java.util.List;

public interface CapRefundMapper  {

    Long insert(CapRefundPO capRefund) throws SQLException;
    
    int updateByPrimaryKeySelective(CapRefundPO capRefund) throws SQLException;

    void batchUpdateByPrimaryKeySelective(List<CapRefundPO> capRefundList) throws SQLException;

    List selectByExample(CapRefundPO capRefund) throws SQLException;
    
    int countByExample(CapRefundPO capRefund)throws SQLException;
    /**
     * 更新售后纠正金额-汇总
     */
    void updateRefundManageRefundedAmount(CapRefundDetailPO capRefundDetail) throws SQLException;
}
