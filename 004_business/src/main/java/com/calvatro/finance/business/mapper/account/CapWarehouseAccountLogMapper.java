package com.calvatro.finance.business.mapper.account;

import com.calvatro.finance.model.dto.account.warehouse.CapWarehouseAccountLogDTO;
import com.calvatro.finance.model.po.account.warehouse.CapWarehouseAccountLogPO;

import java.sql.SQLException;
import java.util.List;

/**
 * Warehouse account log mapper: insert and reads only. The page query takes a DTO, the plain list
 * query a PO, and no count method is declared.
 */
public interface CapWarehouseAccountLogMapper {
    /**
     * 新增capWarehouseAccountLog
     * @param record
     * @return
     * @throws SQLException
     */
    Long insert(CapWarehouseAccountLogPO record) throws SQLException;

    /**
     * 根据Id获取capWarehouseAccountLog
     * @param id
     * @return
     * @throws SQLException
     */
    CapWarehouseAccountLogPO selectCapWarehouseAccountLogById(Long id) throws SQLException;

    /**
     * 根据条件获取capWarehouseAccountLog list
     * @param condition
     * @return
     * @throws SQLException
     */
    List<CapWarehouseAccountLogPO> selectCapWarehouseAccountLogListByParam(CapWarehouseAccountLogPO condition) throws SQLException;

    /**
     * 根据条件获取capWarehouseAccountLog DTO List
     * @param condition
     * @return
     * @throws SQLException
     */
    List<CapWarehouseAccountLogDTO> selectCapWarehouseAccountLogPageListByParam(CapWarehouseAccountLogDTO condition) throws SQLException;

}
