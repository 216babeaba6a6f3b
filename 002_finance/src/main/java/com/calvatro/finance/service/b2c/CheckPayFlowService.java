/*
 * Declares one bill-generation operation fed an ErpPaymentChainDTO, without extending the base
 * service.
 */
package com.calvatro.finance.service.b2c;

import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;

public interface CheckPayFlowService {
    void generateChannelActualPayBill(ErpPaymentChainDTO paramDto) throws RuntimeException;
}
