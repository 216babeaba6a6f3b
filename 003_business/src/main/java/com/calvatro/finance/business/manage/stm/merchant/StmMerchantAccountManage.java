/*
 * Defines creating, updating and looking up a merchant's account record; the implementation allows
 * at most one account per merchant id by checking on insert.
 */
package com.calvatro.finance.business.manage.stm.merchant;

import com.calvatro.finance.model.dto.stm.merchant.StmMerchantAccountDTO;
import com.calvatro.finance.model.exception.FinanceException;

public interface StmMerchantAccountManage {

    /**
     * 插入商户账户
     * @param dto
     * @return
     * @throws FinanceException
     */
    Long insertMerchantAccountWithTx(StmMerchantAccountDTO dto)throws FinanceException ;

    void updateMerchantAccountWithTx(StmMerchantAccountDTO dto) throws FinanceException;

    StmMerchantAccountDTO selectByMerchantId(Long merchantId);
}
