/*
 * Declares user fund-account operations: single and batch balance operations, account creation,
 * lookup and paged listing, and updates. It also covers balance and withdrawable-balance queries
 * and the management of recharge offers (paged query, maximum-sort lookup, add, edit, audit,
 * delete, put on sale).
 */
package com.calvatro.finance.business.manage.account.user;

import com.calvatro.finance.model.dto.account.offer.CapAccountRechargeOfferDTO;
import com.calvatro.finance.model.dto.account.user.CapUserAccountDTO;
import com.calvatro.finance.model.dto.account.user.CapUserAccountOprDTO;
import com.calvatro.finance.model.enums.AccountOprEnum;
import com.calvatro.finance.model.po.account.user.CapUserAccountPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.page.PageResult;
import com.calvatro.soa.OutputDTO;

import java.math.BigDecimal;
import java.util.List;

/**
 * 用户资金账户和资金日志操作manage
 */
public interface CapUserAccountManage {

  /**
   * Applies one balance operation, chosen by the enum, to the account described in the DTO.
   * UserAccountBusinessImpl treats any result code other than "0" as failure.
   */
  public OutputDTO<CapUserAccountOprDTO> accountOprWithTx(AccountOprEnum oprEnum, CapUserAccountOprDTO capUserAccountOprDTO) throws Exception;

  /**
   * Batch form: one operation kind for the whole list, and one OutputDTO for the batch.
   */
  public OutputDTO<CapUserAccountOprDTO> accountBacthOprBatchWithTx(AccountOprEnum oprEnum, List<CapUserAccountOprDTO> capUserAccountOprDTOList) throws Exception;

  public CapUserAccountPO createAccountWithTx(CapUserAccountPO accountPO) throws Exception;

  /**
   * Looks up an account by its id alone.
   */
  public CapUserAccountDTO queryUserAccount(Long id) throws Exception;

  /**
   * Looks up one account from the criteria in the query DTO.
   */
  public CapUserAccountDTO queryUserAccount(CapUserAccountDTO queryDTO) throws Exception;

  public PagerResponseVO<CapUserAccountDTO> queryUserAccountList(PagerRequestVO<CapUserAccountDTO> requestVO) throws Exception;

  public void updateAccountWithTx(CapUserAccountDTO userAccountDTO) throws Exception;

  /**
   * 查询用户的可用余额和可提现余额
   */
  CapUserAccountDTO queryUserBalanceAndWithdrawAcct(CapUserAccountDTO queryDTO) throws Exception;

  /**
   * Paged form of the balance and withdrawable-balance query.
   */
  PageResult<CapUserAccountDTO> queryUserBalanceAndWithdrawAcctList(PagerRequestVO<CapUserAccountDTO> requestVO) throws Exception;

  public PageResult<CapAccountRechargeOfferDTO> queryVirtualRechargeOffers(PagerRequestVO<CapAccountRechargeOfferDTO> requestVO) throws Exception;

  public CapAccountRechargeOfferDTO queryVirtualRechargeOffersMaxSort(CapAccountRechargeOfferDTO offerDTO) throws Exception;

  public Long addVirtualRechargeOfferWithTx(CapAccountRechargeOfferDTO offerDTO) throws Exception;

  public Integer editVirtualRechargeOfferWithTx(CapAccountRechargeOfferDTO offerDTO) throws Exception;

  public void auditVirtualRechargeOfferWithTx(CapAccountRechargeOfferDTO offerDTO) throws Exception;

  void deleteVirtualRechargeOfferWithTx(CapAccountRechargeOfferDTO offerDTO) throws Exception;

  void deleteVirtualChangeOfferWithTx(CapAccountRechargeOfferDTO offerDTO) throws Exception;

  public void putSaleVirtualRechargeOfferWithTx(CapAccountRechargeOfferDTO offerDTO) throws Exception;

    /**
     * Takes no criteria and returns a single amount.
     */
    BigDecimal queryUserAccountBalance();

}
