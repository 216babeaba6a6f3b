/*
 * Extends BaseJdbcMapper for AccountCycleDetailPO and adds a lookup of the maximum year for a
 * cycle id, returned as an Integer.
 */
package com.calvatro.finance.business.mapper.account.cycle;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.account.cycle.AccountCycleDetailPO;

public interface AccountCycleDetailMapper extends BaseJdbcMapper<AccountCycleDetailPO, Long> {


    Integer selectMaxYear(Long cycleId);

}
