package com.calvatro.finance.business.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.CashOutRecordsPO;

/**
 * CashOutRecordsMapper
 * @description 提现记录mapper
 */
public interface CashOutRecordsMapper extends BaseJdbcMapper<CashOutRecordsPO, Long> {
}
