/*
 * MyBatis mapper for NovoSettlementOperationLogPO rows, relying wholly on the inherited base
 * operations.
 */
package com.calvatro.finance.business.mapper.novo;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.po.novo.NovoSettlementOperationLogPO;

public interface NovoSettlementOperationLogMapper extends BaseJdbcMapper<NovoSettlementOperationLogPO, Long>, BaseMapper<NovoSettlementOperationLogPO, Long> {

}
