/*
 * Declares the warehouse account operations: creation, lookup by id or by filter, paged listing,
 * status changes, balance operations singly or in batches, and currency updates. Lookups are named
 * get..., while creation, status, balance and update methods carry the WithTx suffix.
 */
package com.calvatro.finance.business.manage.account.warehouse;

import com.calvatro.finance.model.dto.account.warehouse.CapWarehouseAccountDTO;
import com.calvatro.finance.model.dto.account.warehouse.WarehouseAccountInfoDTO;
import com.calvatro.finance.model.po.account.warehouse.CapWarehouseAccountPO;
import com.calvatro.finance.model.vo.PagerResponseVO;

import java.util.List;

public interface CapWarehouseAccountManage {

    /**
     * 新增仓库账户
     * @param capWarehouseAccount 数据
     * @return 新增的数据
     * @throws Exception
     */
    CapWarehouseAccountPO addWarehouseAccountWithTx(CapWarehouseAccountPO capWarehouseAccount) throws Exception;

    /**
     * CapWarehouseAccountManageImpl returns the mapper result as is, with no not-found check, so
     * callers must handle null for an unknown id.
     */
    CapWarehouseAccountPO getWarehouseAccountById(Long id) throws Exception;

    /**
     * Yields the first account matching the given warehouseId, accountType and currencyCode. It
     * returns null when nothing matches, or when the DTO is null or has none of the three filters
     * set.
     */
    CapWarehouseAccountPO getWarehouseAccountByParam(CapWarehouseAccountDTO warehouseAccountQueryDTO) throws Exception;

    /**
     * In CapWarehouseAccountManageImpl the total and the page rows come from two separate mapper
     * queries, with companyId forced from SystemContext before both.
     */
    PagerResponseVO<CapWarehouseAccountDTO> getWarehouseAccountPageListByParam(CapWarehouseAccountDTO capWarehouseAccountDTO) throws Exception;

    /**
     * 将账户变更成可用
     * @param id 账户ID
     * @return 修改状态之后的账户信息
     * @throws Exception
     */
    CapWarehouseAccountPO availabelAccountWithTx(Long id) throws Exception;

    /**
     * Each status method writes a fixed status code by id: discard 4, frozen 2, logout 3, and
     * available 1 for availabelAccountWithTx. Each throws a business exception when no row is
     * updated.
     */
    void discardAccountWithTx(Long id) throws Exception;

    void frozenedAccountWithTx(Long id) throws Exception;

    void logoutAccountWithTx(Long id) throws Exception;

    /**
     * 账户操作
     * @param capWarehouseAccountDTO
     */
    void balanceOperationWithTx(CapWarehouseAccountDTO capWarehouseAccountDTO) throws Exception;

    /**
     * 批量处理账户操作
     * @param list
     * @throws Exception
     */
    void balanceOperationBatchWithTx(List<CapWarehouseAccountDTO> list) throws Exception;

    /**
     * 根据参数查询仓库账户信息
     * @param capWarehouseAccount
     * @return
     * @throws Exception
     */
    List<CapWarehouseAccountPO> getWarehouseAccountListByParam(CapWarehouseAccountPO capWarehouseAccount) throws Exception;


    /**
     * 更新仓库账户数据[一般情况只更新币种信息]
     * @param warehouseAccountInfoDTO
     * @throws Exception
     */
    void updateAccountWithTx(WarehouseAccountInfoDTO warehouseAccountInfoDTO) throws Exception;


}
