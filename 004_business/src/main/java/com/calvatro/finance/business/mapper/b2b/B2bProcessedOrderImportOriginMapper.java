/*
 * Maps imported processed-order origin data, adding nothing to BaseJdbcMapper on
 * B2bProcessedOrderImportOriginPO. Its ReplaceTable annotation names one table under type
 * b2bCheck.
 */
package com.calvatro.finance.business.mapper.b2b;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.b2b.B2bProcessedOrderImportOriginPO;

@ReplaceTable(tableNames = "b2b_processed_order_import_origin", type = "b2bCheck")
public interface B2bProcessedOrderImportOriginMapper extends BaseJdbcMapper<B2bProcessedOrderImportOriginPO, Long> {}
