/*
 * Read-only queries for the store payable report. StmStorePaymentDTO serves as both the filter and
 * the result type: queryStorePaymentList returns a list of rows, and sumPaymentAmt returns a
 * single DTO rather than a list.
 */
package com.calvatro.finance.business.mapper.stm.store;

import com.calvatro.finance.model.dto.stm.store.StmStorePaymentDTO;

import java.util.List;

/********************************************************************************************************  
 * 说明：门店应付款表  
 ********************************************************************************************************/ 
public interface StmStorePaymentReportMapper {

    public List<StmStorePaymentDTO> queryStorePaymentList(StmStorePaymentDTO stmStorePayment);

    public StmStorePaymentDTO sumPaymentAmt(StmStorePaymentDTO stmStorePaymentDTO);
}
