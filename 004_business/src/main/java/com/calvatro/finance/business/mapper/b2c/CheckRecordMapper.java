package com.calvatro.finance.business.mapper.b2c;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.b2c.CheckRecordPO;

/**
 * <p>
 *  Mapper接口
 * </p>
 */
@ReplaceTable(tableNames = "check_record", type = "check", replaceArg = "platformCode")
public interface CheckRecordMapper extends BaseJdbcMapper<CheckRecordPO, Long>,BaseCheckDelDataMapper {

}
