/*
 * Gives the sales-order type PO generic data access through BaseJdbcMapper with a Long key.
 */
package com.calvatro.finance.business.mapper.report.so;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.report.SoTypePO;

public interface SoTypeMapper extends BaseJdbcMapper<SoTypePO, Long> {

}
