package com.calvatro.finance.business.manage.account.warehouse;

import com.calvatro.finance.model.dto.account.warehouse.CapWarehouseAccountLogDTO;
import com.calvatro.finance.model.po.account.warehouse.CapWarehouseAccountLogPO;
import com.calvatro.page.PageResult;

/**
 * 账户操作日志
 */
public interface CapWarehouseAccountLogManage {

    /**
     * 新增仓库账户操作日志
     * @param capWarehouseAccountLog
     * @return
     * @throws Exception
     */
    CapWarehouseAccountLogPO insert(CapWarehouseAccountLogPO capWarehouseAccountLog) throws Exception;


    /**
     * 根据ID查询仓库账户操作日志
     * @param id
     * @return
     * @throws Exception
     */
    CapWarehouseAccountLogPO selectWarehouseAccountLogById(Long id) throws Exception;

    /**
     * 分页根据条件查询仓库账户操作日志
     * @param capWarehouseAccountLogDTO
     * @return
     * @throws Exception
     */
    PageResult<CapWarehouseAccountLogDTO> selectWarehouseAccountLogPageListByParam(CapWarehouseAccountLogDTO capWarehouseAccountLogDTO) throws Exception;


}
