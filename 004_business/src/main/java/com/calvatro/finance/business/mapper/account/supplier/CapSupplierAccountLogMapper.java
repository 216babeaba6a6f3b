/*
 * Declares supplier account log persistence: insert takes a CapSupplierAccountLogPO and returns a
 * Long, while the condition query takes and returns CapSupplierAccountLogDTO. Both declare
 * SQLException.
 */
package com.calvatro.finance.business.mapper.account.supplier;

import com.calvatro.finance.model.dto.account.supplier.CapSupplierAccountLogDTO;
import com.calvatro.finance.model.po.account.supplier.CapSupplierAccountLogPO;

import java.sql.SQLException;
import java.util.List;

public interface CapSupplierAccountLogMapper {
    Long insert(CapSupplierAccountLogPO record) throws SQLException;

    /**
     * 根据条件获取
     * @param condition
     * @return
     * @throws SQLException
     */
    List<CapSupplierAccountLogDTO> queryCapSupplierAccountLogList(CapSupplierAccountLogDTO condition) throws SQLException;
}
