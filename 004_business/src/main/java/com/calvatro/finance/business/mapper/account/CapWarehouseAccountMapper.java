package com.calvatro.finance.business.mapper.account;

import com.calvatro.finance.model.dto.account.warehouse.CapWarehouseAccountDTO;
import com.calvatro.finance.model.po.account.warehouse.CapWarehouseAccountPO;

import java.sql.SQLException;
import java.util.List;

/**
 * addBalance and subBalance change the balance apart from update and return an int; check it
 * instead of assuming the balance moved. The count query takes the DTO, like the page query, not
 * the PO.
 */
public interface CapWarehouseAccountMapper {

    /**
     * 新增capWarehouseAccount
     * @param record
     * @return
     * @throws SQLException
     */
    Long insert(CapWarehouseAccountPO record) throws SQLException;

    /**
     * 更新capWarehouseAccount
     * @param record
     * @return
     * @throws SQLException
     */
    int update(CapWarehouseAccountPO record) throws SQLException;

    /**
     * 根据Id获取
     * @param id
     * @return
     * @throws SQLException
     */
    CapWarehouseAccountPO selectCapWarehouseAccountById(Long id) throws SQLException;

    /**
     * 根据条件获取capWarehouseAccount list
     * @param condition
     * @return
     * @throws SQLException
     */
    List<CapWarehouseAccountPO> selectCapWarehouseAccountListByParam(CapWarehouseAccountPO condition) throws SQLException;

    /**
     * 根据条件获取capWarehouseAccount count
     * @param condition
     * @return
     * @throws SQLException
     */
    int selectCapWarehouseAccountCountByParam(CapWarehouseAccountDTO condition) throws SQLException;

    /**
     * 根据条件获取capWarehouseAccountDto list
     * @param condition
     * @return
     * @throws SQLException
     */
    List<CapWarehouseAccountDTO> selectCapWarehouseAccountPageListByParam(CapWarehouseAccountDTO condition) throws SQLException;

    /**
     * 仓余额增加
     * @param record
     * @return
     * @throws SQLException
     */
    int addBalance(CapWarehouseAccountPO record) throws SQLException;

    /**
     * 仓余额减少
     * @param record
     * @return
     * @throws SQLException
     */
    int subBalance(CapWarehouseAccountPO record) throws SQLException;

}
