/*
 * Declares insert, lookup and selective update of StmMerchantAccountPO records; the lookup takes a
 * StmMerchantAccountDTO and returns a single PO.
 */
package com.calvatro.finance.business.mapper.stm.merchant;

import com.calvatro.finance.model.dto.stm.merchant.StmMerchantAccountDTO;
import com.calvatro.finance.model.po.stm.merchant.StmMerchantAccountPO;

public interface StmMerchantAccountMapper {

	int insert(StmMerchantAccountPO stmMerchantAccount);

	StmMerchantAccountPO selectByMerchantId(StmMerchantAccountDTO stmMerchantAccount);

	int updateByPrimaryKeySelective(StmMerchantAccountPO stmMerchantAccount);
}
