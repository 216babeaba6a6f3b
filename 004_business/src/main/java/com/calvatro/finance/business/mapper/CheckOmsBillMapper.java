package com.calvatro.finance.business.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.b2c.CheckOmsBillPO;

/**
 * oms账单
 */
@ReplaceTable(tableNames = "check_oms_bill", type = "check", replaceArg = "platformCode")
public interface CheckOmsBillMapper extends BaseJdbcMapper<CheckOmsBillPO, Long>, BaseCheckDelDataMapper {

}
