/*
 * Mapper on BaseJdbcMapper typed on FinThirdOriginBillItemPO, adding one query that returns a Long
 * id from a Map filter.
 */
package com.calvatro.finance.business.mapper.retail;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.retail.FinThirdOriginBillItemPO;

import java.util.Map;

/**
 * 三方原始账单明细 Mapper
 */
public interface FinThirdOriginBillItemMapper extends BaseJdbcMapper<FinThirdOriginBillItemPO, Long> {
    Long selectMinId(Map<String, Object> params);
}
