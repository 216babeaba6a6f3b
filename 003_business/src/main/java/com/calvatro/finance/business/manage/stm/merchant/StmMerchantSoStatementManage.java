/*
 * Declares operations on merchant sale-order statements: create, update, paged listing,
 * adjustment, and confirmation from the back office and from the merchant. MerchantSoSettleImpl
 * calls createStatementWithTx with a DTO whose id list holds the sale order ids to settle.
 */
package com.calvatro.finance.business.manage.stm.merchant;

import com.calvatro.finance.model.dto.stm.so.StmMerchantSoStatementDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

public interface StmMerchantSoStatementManage {
    void updateStatementWithTx(StmMerchantSoStatementDTO statementDTO) throws Exception;

    PageResult<StmMerchantSoStatementDTO> queryStatementList(PagerRequestVO<StmMerchantSoStatementDTO> statementDTO) throws Exception;

    void statementAdjust(StmMerchantSoStatementDTO statementDTO) throws Exception;

    void confirmStatementForBackWithTx(StmMerchantSoStatementDTO statementDTO) throws Exception;

    void confirmStatementForMerchantWithTx(StmMerchantSoStatementDTO statementDTO) throws Exception;

    void createStatementWithTx(StmMerchantSoStatementDTO statementDTO) throws Exception;
}
