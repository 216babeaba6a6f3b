/*
 * Maps freight bill rows, adding an export-row query and the shared delete-by-map call.
 */
package com.calvatro.finance.business.mapper.b2c;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.b2c.CheckFreightBillPO;
import com.calvatro.finance.model.vo.b2c.CheckFreightBillExcelVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@ReplaceTable(tableNames = "check_freight_bill", type = "check", replaceArg = "platformCode")
public interface CheckFreightBillMapper extends BaseJdbcMapper<CheckFreightBillPO, Long>,BaseCheckDelDataMapper {


    /**
     * The filter and the result share the type CheckFreightBillExcelVO; bound as param, so the SQL
     * reads param.field.
     */
    List<CheckFreightBillExcelVO> selectPage(@Param("param") CheckFreightBillExcelVO platformCheckFreightBillPO);
}
