package com.calvatro.finance.business.mapper.retail;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.retail.RetailImportBatchPO;

/**
 * 零售导入批次 Mapper
 */
public interface RetailImportBatchMapper extends BaseJdbcMapper<RetailImportBatchPO, Long> {
}
