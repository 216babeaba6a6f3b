/*
 * Declares the supplier fund-account operations: balance operations applied singly or in batches,
 * opening, querying by id or by filter, paged listing, updating, activating and closing accounts.
 * Results and failures reach callers through the returned objects or through thrown exceptions.
 */
package com.calvatro.finance.business.manage.account.supplier;

import com.calvatro.finance.model.dto.account.supplier.CapSupplierAccountDTO;
import com.calvatro.finance.model.dto.account.supplier.CapSupplierAccountOprDTO;
import com.calvatro.finance.model.enums.AccountOprEnum;
import com.calvatro.finance.model.po.account.supplier.CapSupplierAccountPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;
import com.calvatro.soa.OutputDTO;

import java.util.List;

/**
 * 供应商资金账户和资金日志处理类
 */
public interface CapSupplierAccountManage {

  /**
   * Takes one operation kind for the whole list of supplier entries and answers with a single
   * OutputDTO for the batch.
   */
  public OutputDTO<CapSupplierAccountOprDTO> accountBacthOprBatchWithTx(AccountOprEnum oprEnum, List<CapSupplierAccountOprDTO> oprDTOList) throws Exception;

  /**
   * Single-entry form of the batch call: one operation kind is applied to one supplier entry, and
   * the outcome is carried in the returned OutputDTO.
   */
  public OutputDTO<CapSupplierAccountOprDTO> accountOprWithTx(AccountOprEnum oprEnum, CapSupplierAccountOprDTO capAccountOprDTO) throws Exception;

  /**
   * 用于开立供应商资金账户
   *
   * @param accountPO
   * @return
   */
  public CapSupplierAccountPO createAccountWithTx(CapSupplierAccountPO accountPO) throws Exception;

  /**
   * 根据id查询供应商资金账户
   *
   * @param supplierAcctId
   * @return
   * @throws Exception
   */
  public CapSupplierAccountDTO querySupplierAccount(Long supplierAcctId) throws Exception;

  /**
   * 根据查询条件（商家不同，供应商id)查询供应商资金账户
   *
   * @param queryDTO
   * @return
   * @throws Exception
   */
  public CapSupplierAccountDTO querySupplierAccount(CapSupplierAccountDTO queryDTO) throws Exception;

  /**
   * 分页查询供应商资金账户
   *
   * @param requestVO
   * @return
   * @throws Exception
   */
  public PageResult<CapSupplierAccountDTO> querySupplierAccountList(PagerRequestVO<CapSupplierAccountDTO> requestVO) throws Exception;

  /**
   * 更新供应商资金账户
   */
  public void updateAccountWithTx(CapSupplierAccountDTO capSupplierAccountDTO) throws Exception;

  /**
   * 激活供应商资金账户
   *
   * @param accountDTO
   * @throws Exception
   */
  public void openSupplierAccountWithTx(CapSupplierAccountDTO accountDTO) throws Exception;


  /***
   * 注销 供应商账户
   * @param dto
   * @throws Exception
   */
  void closeSupplierAccountWithTx(CapSupplierAccountDTO dto) throws Exception;
}
