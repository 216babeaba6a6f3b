/*
 * Gives ERP offline import rows generic operations plus one page query driven by a parameter map.
 */
package com.calvatro.finance.business.mapper.b2c;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.b2c.ErpOfflineImportPO;

import java.util.List;
import java.util.Map;

/**
 * <p>
 *  Mapper接口
 * </p>
 */
@ReplaceTable(tableNames = "erp_offline_import", type = "check", replaceArg = "platformCode")
public interface ErpOfflineImportMapper extends BaseJdbcMapper<ErpOfflineImportPO, Long> {

    /**
     * Map keys are read by bare name in the SQL.
     */
    List<ErpOfflineImportPO> selectPage(Map<String, Object> params);
}
