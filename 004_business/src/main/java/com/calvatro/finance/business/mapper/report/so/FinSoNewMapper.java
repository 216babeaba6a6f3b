/*
 * Gives the sales-order PO generic data access through BaseJdbcMapper with a Long key.
 */
package com.calvatro.finance.business.mapper.report.so;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.report.FinSoPO;

public interface FinSoNewMapper extends BaseJdbcMapper<FinSoPO, Long> {

}
