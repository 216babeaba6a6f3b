/*
 * Exposes BaseJdbcMapper operations for AccountCycleConfigPO with a Long type argument and adds
 * nothing.
 */
package com.calvatro.finance.business.mapper.account.cycle;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.account.cycle.AccountCycleConfigPO;

public interface AccountCycleConfigMapper extends BaseJdbcMapper<AccountCycleConfigPO, Long> {

}
