package com.calvatro.finance.business.mapper.retail;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.retail.FinThirdOriginBillBatchPO;

/**
 * 三方原始账单批次 Mapper
 */
public interface FinThirdOriginBillBatchMapper extends BaseJdbcMapper<FinThirdOriginBillBatchPO, Long> {
}
