package com.calvatro.finance.business.mapper.retail;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.retail.RetailImportFailRecordsPO;

/**
 * 零售导入失败记录 Mapper
 */
public interface RetailImportFailRecordsMapper extends BaseJdbcMapper<RetailImportFailRecordsPO, Long> {
}
