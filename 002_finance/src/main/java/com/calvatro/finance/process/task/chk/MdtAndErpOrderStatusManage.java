package com.calvatro.finance.process.task.chk;

import com.calvatro.finance.model.dto.fin.QueryCheckDTO;

/**
 * Checks the order status of the delivery report rows (MDT) against the ERP order status.
 */
public interface MdtAndErpOrderStatusManage {

    /**
     * Marks the delivery report rows whose MDT and ERP order status differ.
     */
    void checkERPOrderStatus(QueryCheckDTO queryCheckDTO);
}
