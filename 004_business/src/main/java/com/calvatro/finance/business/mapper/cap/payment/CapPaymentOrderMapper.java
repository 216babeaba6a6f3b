/*
 * Declares access to payment orders: insert, select by primary key, example-based select and
 * count, selective updates for one record or a list, and a paid-amount sum. Every method declares
 * SQLException.
 */
package com.calvatro.finance.business.mapper.cap.payment;

import com.calvatro.finance.model.po.cap.payment.CapPaymentOrderPO;

import java.sql.SQLException;
import java.util.List;

public interface CapPaymentOrderMapper {
    Long insert(CapPaymentOrderPO order) throws SQLException;

    CapPaymentOrderPO selectByPrimaryKey(Long id) throws SQLException;

    /**
     * Returns a raw List, so callers must cast its elements.
     */
    List selectByExample(CapPaymentOrderPO capPaymentOrderPO) throws SQLException;

    int countByExample(CapPaymentOrderPO capPaymentOrderPO) throws SQLException;

    int updateByPrimaryKeySelective(CapPaymentOrderPO capPaymentOrderPO) throws SQLException;

    /**
     * Overloads the single-record selective update with a list form that returns no count.
     */
    void updateByPrimaryKeySelective(List<CapPaymentOrderPO> paymentOrderList) throws SQLException;

    /**
     * The paid amount comes back as a Long, not a BigDecimal.
     */
    Long sumPaidAmount(CapPaymentOrderPO capPaymentOrderPO) throws SQLException;
}
