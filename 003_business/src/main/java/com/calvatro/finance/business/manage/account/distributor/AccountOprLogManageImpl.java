/*
 * Applies balance and frozen-balance changes to accounts and records each change as an
 * operation-log row, and pages through those log rows for display. A change enters through
 * accountBalanceOprWithTx (or the batch wrapper, which calls it once per item). It resolves the
 * account by id or by company/entity/account-type key, creating it when allowed, reads it with
 * lockAcct set, and dispatches on the operation code to a helper. The helper computes the new
 * amount from the account snapshot, updates the account through accountInfoManage and inserts log
 * rows through accountOprLogMapper. On the query side, a filter of inner transaction types is
 * derived from the request, paging limits are applied, and rows are mapped to view objects with
 * dictionary texts.
 */
package com.calvatro.finance.business.manage.account.distributor;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.mapper.account.AccountOprLogMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.account.AccountInfoDTO;
import com.calvatro.finance.model.dto.account.AccountOprLogDTO;
import com.calvatro.finance.model.dto.account.AccountOprLogManageDTO;
import com.calvatro.finance.model.enums.AccountOprEnum;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.account.AccountOprLogManagePO;
import com.calvatro.finance.model.po.account.AccountOprLogPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.account.AccountOprLogManageVO;
import com.calvatro.page.PageResult;
import com.calvatro.page.Pagination;
import com.calvatro.soa.CommonInputDTO;
import com.calvatro.soa.OutputDTO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring bean registered as "accountOprLogManage". It holds no state beyond the two injected
 * collaborators, so each call works only from its arguments and SystemContext.
 */
@Service("accountOprLogManage")
public class AccountOprLogManageImpl implements AccountOprLogManage {

    /**
     * Reads and inserts the operation-log rows, and runs the list and count queries used by the
     * paging methods.
     */
    @Autowired
    private AccountOprLogMapper accountOprLogMapper;

    /**
     * Used to look up, create and update the account records whose balances the log rows describe.
     */
    @Resource(name = "accountInfoManage")
    private AccountInfoManage accountInfoManage;

    /**
     * Copies the given DTO's properties into a PO used as the query condition; a null DTO gives an
     * empty condition. Only the first matching row is returned, and null is returned when nothing
     * matches.
     */
    @Override
    public AccountOprLogDTO selectOprLogByCondition(AccountOprLogDTO dtoModel) throws Exception {
        AccountOprLogPO condition = new AccountOprLogPO();
        if (null != dtoModel) {
            BeanUtils.copyProperties(dtoModel, condition);
        }
        List<AccountOprLogPO> accountOprLogPos = accountOprLogMapper.selectByCondition(condition);
        AccountOprLogDTO accountOprLogResultDto = null;
        if (!CollectionUtils.isEmpty(accountOprLogPos)) {
            accountOprLogResultDto = new AccountOprLogDTO();
            BeanUtils.copyProperties(accountOprLogPos.get(0), accountOprLogResultDto);
        }
        return accountOprLogResultDto;
    }


    /**
     * Returns an illegal-parameter output only for an empty list or a null code. Once the items
     * start running, a failed item is not reported through the returned OutputDTO: the method logs
     * it and throws.
     */
    @Override
    public OutputDTO accountBalanceBatchOprWithTx(AccountOprEnum oprCode, List<AccountOprLogDTO> list) throws Exception {
        OutputDTO outputDTO = new OutputDTO();
        outputDTO.setCode(FinExceptionEnum.COMMON_SUCCESS.getCode());
        outputDTO.setSuccessMsg(FinExceptionEnum.COMMON_SUCCESS.getName());
        outputDTO.setFlag(true);
        if (CollectionUtils.isEmpty(list) || null == oprCode) {
            LogUtils.getLogger(AccountOprLogManageImpl.class).error(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
            outputDTO.setCode(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getCode());
            outputDTO.setErrorMessage(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
            outputDTO.setFlag(false);
            return outputDTO;
        }

        // Items run in list order. The loop stops at the first item whose code is not success,
        // logs that item's account, order and reference fields, and throws business exception
        // "060041". Items processed before it have already called the update and insert methods.
        for (AccountOprLogDTO accountOprLogDTO : list) {
            OutputDTO result = this.accountBalanceOprWithTx(oprCode, accountOprLogDTO);
            if (!FinExceptionEnum.COMMON_SUCCESS.getCode().equals(result.getCode())) {
                LogUtils.getLogger(AccountOprLogManageImpl.class).error(FinExceptionEnum.ACCOUNT_BALANCE_BATCH_OPR_EXCEPTION.getName() + "[" + "accountBalanceBatchOprWithTx" + "] error: resultCode=" + result.getCode()
                        + " resultMsg=" + result.getErrorMessage()
                        + " error acctId=" + accountOprLogDTO.getAccountId()
                        + " orderNo=" + accountOprLogDTO.getOrderNo()
                        + " outTransType=" + accountOprLogDTO.getOuterTransType()
                        + " refNo=" + accountOprLogDTO.getRefNo());
                throw OdyExceptionFactory.businessException("060041");
            }
        }
        return outputDTO;
    }

    /**
     * The returned OutputDTO starts as success and is switched to failure by parameter checks, by
     * account lookup results, or by a FinanceException from the dispatched helper. Exceptions of
     * any other type are not caught here and leave the method.
     */
    @Override
    public OutputDTO accountBalanceOprWithTx(AccountOprEnum oprCode, AccountOprLogDTO accountOprLogDTO) throws Exception {
        OutputDTO outputDTO = new OutputDTO();
        outputDTO.setCode(FinExceptionEnum.COMMON_SUCCESS.getCode());
        outputDTO.setSuccessMsg(FinExceptionEnum.COMMON_SUCCESS.getName());
        outputDTO.setFlag(true);
        // The DTO's companyId must be non-null even though the value actually used is taken from
        // SystemContext first, at the next step.
        if (null == accountOprLogDTO || null == oprCode || null == accountOprLogDTO.getCompanyId()) {
            LogUtils.getLogger(AccountOprLogManageImpl.class).error(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
            outputDTO.setCode(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getCode());
            outputDTO.setErrorMessage(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
            outputDTO.setFlag(false);
            return outputDTO;
        }
        Long accountId = accountOprLogDTO.getAccountId();
        Long entityId = accountOprLogDTO.getEntityId();
        Integer entityType = accountOprLogDTO.getEntityType();
        Integer accountType = accountOprLogDTO.getAccountType();
        // The company from SystemContext takes precedence. The DTO's companyId is used only when
        // the context has none.
        Long companyId = SystemContext.getCompanyId();
        Long merchantId = accountOprLogDTO.getMerchantId();
        Long rootMerchantId = accountOprLogDTO.getRootMerchantId();
        if (null == companyId) {
            companyId = accountOprLogDTO.getCompanyId();
        }
        String entityName = accountOprLogDTO.getEntityName();
        String entityCode = accountOprLogDTO.getEntityCode();
        // Either an accountId is given, or the full key (company, entity id, entity type, account
        // type) must be complete. Otherwise the method returns an illegal-parameter output and
        // does no lookup.
        if (null == accountId && ((null == companyId || null == entityId || null == entityType || null == accountType))) {
            LogUtils.getLogger(AccountOprLogManageImpl.class).error(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
            outputDTO.setCode(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getCode());
            outputDTO.setErrorMessage(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
            outputDTO.setFlag(false);
            return outputDTO;
        }
        AccountInfoDTO acctResult = null;
        AccountInfoDTO accountInfoQueryDTO = new AccountInfoDTO();
        // By-id path: a single query with lockAcct set. Any non-success code, including a missing
        // account, is copied into the output, and the method returns without creating anything.
        if (accountId != null) {
            accountInfoQueryDTO.setId(accountId);
            accountInfoQueryDTO.setLockAcct(true);
            OutputDTO<AccountInfoDTO> accountOutputDTO = this.accountInfoManage.selectAccountInfo(accountInfoQueryDTO);
            if (!accountOutputDTO.getCode().equals(FinExceptionEnum.COMMON_SUCCESS.getCode())) {
                outputDTO.setCode(accountOutputDTO.getCode());
                outputDTO.setErrorMessage(accountOutputDTO.getErrorMessage());
                outputDTO.setFlag(false);
                return outputDTO;
            }
            acctResult = accountOutputDTO.getData();
            accountOprLogDTO.setAccountId(acctResult.getId());
        } else {
            // By-key path. rootMerchantId is added to the lookup here, and it is passed on to
            // account creation below.
            accountInfoQueryDTO.setCompanyId(companyId);
            accountInfoQueryDTO.setEntityId(accountOprLogDTO.getEntityId());
            accountInfoQueryDTO.setEntityType(accountOprLogDTO.getEntityType());
            accountInfoQueryDTO.setAccountType(accountOprLogDTO.getAccountType());
            accountInfoQueryDTO.setRootMerchantId(rootMerchantId); // 添加rootMerchantId 条件
            OutputDTO<AccountInfoDTO> accountOutputDTO = this.accountInfoManage.selectAccountInfo(accountInfoQueryDTO);
            // Found: the account is queried a second time with lockAcct set, and that second
            // result becomes the snapshot the balance math uses.
            if (accountOutputDTO.getCode().equals(FinExceptionEnum.COMMON_SUCCESS.getCode())) {
                accountInfoQueryDTO.setLockAcct(true);
                accountOutputDTO = this.accountInfoManage.selectAccountInfo(accountInfoQueryDTO);
                acctResult = accountOutputDTO.getData();
                accountOprLogDTO.setAccountId(acctResult.getId());
            } else if (accountOutputDTO.getCode().equals(FinExceptionEnum.ACCOUNT_NOT_EXIST.getCode()) && accountOprLogDTO.isAutoCreateAcct()) {
                acctResult = createAccountInfo(entityId, entityType, accountType, companyId, entityName, entityCode, true, merchantId, rootMerchantId);
                accountInfoQueryDTO.setLockAcct(true);
                // The result of this locked re-query is not read. acctResult stays the DTO
                // returned by createAccountInfo, so the balance math starts from that object's
                // balance and frozen balance.
                accountOutputDTO = this.accountInfoManage.selectAccountInfo(accountInfoQueryDTO);
                accountOprLogDTO.setAccountId(acctResult.getId());
            } else {
                outputDTO.setCode(accountOutputDTO.getCode());
                outputDTO.setErrorMessage(accountOutputDTO.getErrorMessage());
                outputDTO.setFlag(false);
                return outputDTO;
            }
        }
        // Entity id and type are overwritten from the resolved account, so log rows carry the
        // stored values even when the caller supplied only an accountId.
        accountOprLogDTO.setEntityId(acctResult.getEntityId());
        accountOprLogDTO.setEntityType(acctResult.getEntityType());
        try {
            // The inner transaction type is set before dispatch because the log-writing helpers
            // copy it from this DTO into the inserted rows. An operation code not listed in the
            // switch changes nothing and still returns success.
            accountOprLogDTO.setInnerTransType(AccountOprEnum.convertInnerTransType(oprCode));
            switch (oprCode) {
                case BALANCE_INCREASE:
                    accountBalanceIncrease(acctResult, accountOprLogDTO);
                    break;
                case BALANCE_REDUCE:
                    accountBalanceReduce(acctResult, accountOprLogDTO);
                    break;
                case FROZEN_INCREASE:
                    accountFrozenIncrease(acctResult, accountOprLogDTO);
                    break;
                case FROZEN_REDUCE:
                    accountFrozenReduce(acctResult, accountOprLogDTO);
                    break;
                case BALANCE_ADD_FROZEN_REDUCE:
                    accountBalanceAddFrozenReduce(acctResult, accountOprLogDTO);
                    break;
                default:
                    break;
            }
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(AccountOprLogManageImpl.class).error(e.getCode() + " [" + "accountBalanceOprWithTx"
                            + "] error acctId=" + accountOprLogDTO.getAccountId()
                            + " orderNo=" + accountOprLogDTO.getOrderNo()
                            + " outTransType=" + accountOprLogDTO.getOuterTransType()
                            + " refNo=" + accountOprLogDTO.getRefNo()
                            , e.getMessage());
            outputDTO.setCode(e.getCode());
            outputDTO.setErrorMessage(e.getMessage());
            outputDTO.setFlag(false);
        }
        return outputDTO;
    }

    /**
     * Creates an account with zero balance and zero frozen balance, status 1 and currency 1, and
     * returns the DTO with the new id filled in. An SQLException from creation is retried at most
     * once, and only when isRedo is true.
     */
    private AccountInfoDTO createAccountInfo(long entityId, int entityType, int accountType, long companyId, String entityName, String entityCode, boolean isRedo, Long merchantId, Long rootMerchantId) throws Exception {
        AccountInfoDTO accountInfoDTO = new AccountInfoDTO();
        accountInfoDTO.setEntityId(entityId);
        accountInfoDTO.setEntityType(entityType);
        accountInfoDTO.setEntityCode(entityCode);
        accountInfoDTO.setEntityName(entityName);
        accountInfoDTO.setAccountType(accountType);
        accountInfoDTO.setBalance(0L);
        accountInfoDTO.setFrozenBalance(0L);
        accountInfoDTO.setAcctStatus(1);
        accountInfoDTO.setCurrency(1);
        accountInfoDTO.setCompanyId(companyId);
        accountInfoDTO.setMerchantId(merchantId);
        accountInfoDTO.setRootMerchantId(rootMerchantId);
        long acctId = 0l;
        try {
            acctId = this.accountInfoManage.createAccountInfoWithTx(accountInfoDTO).getId();
        } catch (SQLException e) {
            // First failure: the method waits 200 ms and looks the account up by company, entity
            // id, entity type and account type with lockAcct set. If it is found, that account is
            // returned. Otherwise creation recurses with isRedo=false, so a second SQLException
            // ends in business exception "060002".
            if (isRedo) {
                Thread.sleep(200);
                AccountInfoDTO accountInfoQueryDTO = new AccountInfoDTO();
                accountInfoQueryDTO.setCompanyId(companyId);
                accountInfoQueryDTO.setEntityId(entityId);
                accountInfoQueryDTO.setEntityType(entityType);
                accountInfoQueryDTO.setAccountType(accountType);
                accountInfoQueryDTO.setLockAcct(true);
                OutputDTO<AccountInfoDTO> accountOutputDTO = this.accountInfoManage.selectAccountInfo(accountInfoQueryDTO);
                if (!accountOutputDTO.getCode().equals(FinExceptionEnum.COMMON_SUCCESS.getCode())) {
                    return createAccountInfo(entityId, entityType, accountType, companyId, entityName, entityCode, false, merchantId, rootMerchantId);
                } else {
                    return accountOutputDTO.getData();
                }
            } else {
                LogUtils.getLogger(this).error("new.account.retry.abnormal.retry" + e.getMessage(), e);
                throw OdyExceptionFactory.businessException(e, "060002");
            }
        }
        accountInfoDTO.setId(acctId);
        return accountInfoDTO;
    }

    /**
     * Only the magnitude of the amount is used, so the sign of the input is ignored. Example:
     * balance 1000 and amount -500 or 500 give balance-after 1500 with direction 2. The
     * after-amount comes from the snapshot read in the caller, not from a fresh read.
     */
    private void accountBalanceIncrease(AccountInfoDTO accountInfoDTO, AccountOprLogDTO accountOprLogDTO) throws Exception {
        long covertedBalanceTransAmount = Math.abs(accountOprLogDTO.getAmount().longValue());
        Long afterBalanceAmount = accountInfoDTO.getBalance() + covertedBalanceTransAmount;
        accountOprLogDTO.setBalanceDcDirect(2);
        accountOprLogDTO.setBalanceTransAmount(covertedBalanceTransAmount);
        accountOprLogDTO.setBalanceAfterAmount(afterBalanceAmount);
        accountBalanceOprBalanceModify(accountOprLogDTO);
    }

    /**
     * Example: balance 1000 and amount 1500 give -500. That throws "060042" unless the DTO's
     * isOutBlanceRange flag is set, in which case the negative balance is written. Direction 1
     * marks a reduction.
     */
    private void accountBalanceReduce(AccountInfoDTO accountInfoDTO, AccountOprLogDTO accountOprLogDTO) throws Exception {
        long covertedBalanceTransAmount = Math.abs(accountOprLogDTO.getAmount().longValue());
        Long afterBalanceAmount = accountInfoDTO.getBalance() - covertedBalanceTransAmount;
        if (afterBalanceAmount < CommonConst.ZERO && !accountOprLogDTO.isOutBlanceRange()) {
            throw OdyExceptionFactory.businessException("060042");
        }
        accountOprLogDTO.setBalanceDcDirect(1);
        accountOprLogDTO.setBalanceTransAmount(covertedBalanceTransAmount);
        accountOprLogDTO.setBalanceAfterAmount(afterBalanceAmount);
        accountBalanceOprBalanceModify(accountOprLogDTO);
    }

    /**
     * Writes the new balance (passed through to2ScaleDBLong) and the update time to the account,
     * then inserts one log row.
     */
    private void accountBalanceOprBalanceModify(AccountOprLogDTO accountOprLogDTO) throws Exception {
        AccountInfoDTO dtoModel = new AccountInfoDTO();
        dtoModel.setId(accountOprLogDTO.getAccountId());
        dtoModel.setBalance(FinNumUtils.to2ScaleDBLong(accountOprLogDTO.getBalanceAfterAmount()));
        dtoModel.setUpdateTime(new Date());
        accountInfoManage.updateAccountInfoWithTx(dtoModel);
        AccountOprLogDTO logDtoModel = new AccountOprLogDTO();
        // The id and all freeze fields are left out of the copy, so a balance log row carries only
        // balance data and does not take the caller DTO's id.
        String[] ignoreProperties = new String[]{"id", "freezeDcDirect", "freezeTransAmount", "freezeAfterAmount"};
        BeanUtils.copyProperties(accountOprLogDTO, logDtoModel, ignoreProperties);
        AccountOprLogPO poModel = FinBeanUtils.transferObject(logDtoModel, AccountOprLogPO.class);
        poModel.setIsDeleted(CommonConst.IS_DELETED_NO);
        poModel.setCreateTime(new Date());
        accountOprLogMapper.insert(poModel);
    }

    /**
     * Mirrors accountBalanceIncrease on the frozen balance. Example: frozen 300 plus amount 200
     * gives 500 with freeze direction 2.
     */
    private void accountFrozenIncrease(AccountInfoDTO accountInfoDTO, AccountOprLogDTO accountOprLogDTO) throws Exception {
        long covertedFreezeTransAmount = Math.abs(accountOprLogDTO.getAmount().longValue());
        Long freezeAfterAmount = accountInfoDTO.getFrozenBalance() + covertedFreezeTransAmount;
        accountOprLogDTO.setFreezeDcDirect(2);
        accountOprLogDTO.setFreezeTransAmount(covertedFreezeTransAmount);
        accountOprLogDTO.setFreezeAfterAmount(freezeAfterAmount);
        accountBalanceOprFrozenModify(accountOprLogDTO);
    }

    /**
     * Example: frozen 300 minus amount 500 gives -200. That throws "060043" unless
     * isOutBlanceRange is set.
     */
    private void accountFrozenReduce(AccountInfoDTO accountInfoDTO, AccountOprLogDTO accountOprLogDTO) throws FinanceException, Exception {
        long covertedFreezeTransAmount = Math.abs(accountOprLogDTO.getAmount().longValue());
        Long freezeAfterAmount = accountInfoDTO.getFrozenBalance() - covertedFreezeTransAmount;
        if (freezeAfterAmount < CommonConst.ZERO && !accountOprLogDTO.isOutBlanceRange()) {
            throw OdyExceptionFactory.businessException("060043");
        }
        accountOprLogDTO.setFreezeDcDirect(1);
        accountOprLogDTO.setFreezeTransAmount(covertedFreezeTransAmount);
        accountOprLogDTO.setFreezeAfterAmount(freezeAfterAmount);
        accountBalanceOprFrozenModify(accountOprLogDTO);
    }

    /**
     * Same sequence as the balance variant, but only the frozen balance is updated and the balance
     * fields are excluded from the log copy.
     */
    private void accountBalanceOprFrozenModify(AccountOprLogDTO accountOprLogDTO) throws Exception {
        AccountInfoDTO dtoModel = new AccountInfoDTO();
        dtoModel.setId(accountOprLogDTO.getAccountId());
        dtoModel.setFrozenBalance(FinNumUtils.to2ScaleDBLong(accountOprLogDTO.getFreezeAfterAmount()));
        dtoModel.setUpdateTime(new Date());
        accountInfoManage.updateAccountInfoWithTx(dtoModel);
        AccountOprLogDTO logDtoModel = new AccountOprLogDTO();
        String[] ignoreProperties = new String[]{"id", "balanceDcDirect", "balanceTransAmount", "balanceAfterAmount"};
        BeanUtils.copyProperties(accountOprLogDTO, logDtoModel, ignoreProperties);
        AccountOprLogPO poModel = FinBeanUtils.transferObject(logDtoModel, AccountOprLogPO.class);
        poModel.setIsDeleted(CommonConst.IS_DELETED_NO);
        poModel.setCreateTime(new Date());
        accountOprLogMapper.insert(poModel);
    }

    /**
     * Moves the same absolute amount from the frozen balance to the balance. Only the frozen side
     * is checked against zero. Example: balance 1000, frozen 300 and amount 200 give balance 1200
     * and frozen 100, while amount 400 would give frozen -100 and throw "060043" unless
     * isOutBlanceRange is set.
     */
    private void accountBalanceAddFrozenReduce(AccountInfoDTO accountInfoDTO, AccountOprLogDTO accountOprLogDTO) throws Exception {
        long covertedFreezeTransAmount = Math.abs(accountOprLogDTO.getAmount().longValue());
        long covertedBalanceTransAmount = Math.abs(accountOprLogDTO.getAmount().longValue());
        Long afterBalanceAmount = accountInfoDTO.getBalance() + covertedBalanceTransAmount;
        Long freezeAfterAmount = accountInfoDTO.getFrozenBalance() - covertedFreezeTransAmount;
        if (freezeAfterAmount < CommonConst.ZERO && !accountOprLogDTO.isOutBlanceRange()) {
            throw OdyExceptionFactory.businessException("060043");
        }
        // Both balances go to the account in a single update, before any log row is written.
        AccountInfoDTO dtoModel = new AccountInfoDTO();
        dtoModel.setId(accountOprLogDTO.getAccountId());
        dtoModel.setBalance(FinNumUtils.to2ScaleDBLong(afterBalanceAmount));
        dtoModel.setFrozenBalance(FinNumUtils.to2ScaleDBLong(freezeAfterAmount));
        dtoModel.setUpdateTime(new Date());
        accountInfoManage.updateAccountInfoWithTx(dtoModel);
        // Two log rows are written, each with its own UUID so they do not collide. This row is
        // tagged as a frozen reduction with direction 1 and carries the freeze figures.
        AccountOprLogPO frozenLogModel = FinBeanUtils.transferObject(accountOprLogDTO, AccountOprLogPO.class);
        frozenLogModel.setId(DBAspect.getUUID());
        frozenLogModel.setFreezeDcDirect(1);
        frozenLogModel.setFreezeTransAmount(covertedFreezeTransAmount);
        frozenLogModel.setFreezeAfterAmount(freezeAfterAmount);
        frozenLogModel.setInnerTransType(AccountOprEnum.convertInnerTransType(AccountOprEnum.FROZEN_REDUCE));
        frozenLogModel.setIsDeleted(CommonConst.IS_DELETED_NO);
        frozenLogModel.setCreateTime(new Date());
        accountOprLogMapper.insert(frozenLogModel);
        // This second row is tagged as a balance increase with direction 2 and carries the balance
        // figures. Both rows are copied from the full DTO, so any other fields set on it appear in
        // both.
        AccountOprLogPO balanceLogModel = FinBeanUtils.transferObject(accountOprLogDTO, AccountOprLogPO.class);
        balanceLogModel.setId(DBAspect.getUUID());
        balanceLogModel.setBalanceDcDirect(2);
        balanceLogModel.setBalanceTransAmount(covertedBalanceTransAmount);
        balanceLogModel.setBalanceAfterAmount(afterBalanceAmount);
        balanceLogModel.setInnerTransType(AccountOprEnum.convertInnerTransType(AccountOprEnum.BALANCE_INCREASE));
        balanceLogModel.setIsDeleted(CommonConst.IS_DELETED_NO);
        balanceLogModel.setCreateTime(new Date());
        accountOprLogMapper.insert(balanceLogModel);
    }

    /**
     * An explicit innerTransTypeList in the request is returned unchanged. Otherwise a list is
     * built from balanceType and operDirectType, with null treated as 0. Example: balanceType 2
     * and operDirectType 1 give [4, 6]. balanceType 0 with operDirectType 0, or any balanceType
     * other than 0, 1 or 2, gives an empty list, which the paging query treats as no inner-type
     * filter.
     */
    private List<Integer> queryInnerTransTypeList(AccountOprLogManageVO queryVO) {
        List<Integer> innerTransTypeList = queryVO.getInnerTransTypeList();
        Integer operDirectType = queryVO.getOperDirectType() == null ? 0 : queryVO.getOperDirectType(); // 操作类型 :无 0，减少 1，增加 2
        Integer balanceType = queryVO.getBalanceType() == null ? 0 : queryVO.getBalanceType(); //  余额类型 :无 0，商家余额 1， 商家冻结金额 2
        if (!CollectionUtils.isEmpty(innerTransTypeList)) {
            return innerTransTypeList;
        } else {
            innerTransTypeList = new ArrayList<Integer>();
            if (balanceType.intValue() == 0) { // 查全部：商家余额、商家冻结金额
                if (operDirectType.intValue() == 2) { // 增加： 余额增加、冻结增加、部分冻结转余额
                    innerTransTypeList.add(1);
                    innerTransTypeList.add(3);
                    innerTransTypeList.add(5);
                } else if (operDirectType.intValue() == 1) { // 减少 冻结减少、余额减少、部分余额转冻结
                    innerTransTypeList.add(2);
                    innerTransTypeList.add(4);
                    innerTransTypeList.add(6);
                } // else 0 无 全部
            } else if (balanceType.intValue() == 1) { // 商家余额
                if (operDirectType.intValue() == 2) { // 余额增加
                    innerTransTypeList.add(1);
                } else if (operDirectType.intValue() == 1) { // 余额减少
                    innerTransTypeList.add(2);
                } else {                        // 0 无，查余额 增加 + 减少
                    innerTransTypeList.add(1);
                    innerTransTypeList.add(2);
                }
            } else if (balanceType.intValue() == 2) { // 商家冻结金额
                if (operDirectType.intValue() == 2) { // 冻结增加 增加： 冻结增加、部分冻结转余额
                    innerTransTypeList.add(3);
                    innerTransTypeList.add(5);
                } else if (operDirectType.intValue() == 1) { // 冻结减少
                    innerTransTypeList.add(4);
                    innerTransTypeList.add(6);
                } else {                        // 0 无 查全部
                    innerTransTypeList.add(3);
                    innerTransTypeList.add(4);
                    innerTransTypeList.add(5);
                    innerTransTypeList.add(6);
                }
            }

        }
        return innerTransTypeList;
    }

    @Override
    public PagerResponseVO<AccountOprLogManageVO> queryAccountOprLogList(PagerRequestVO<AccountOprLogManageVO> requestVO) throws Exception {
        PagerResponseVO<AccountOprLogManageVO> pagerResponseVO = new PagerResponseVO<AccountOprLogManageVO>();
        AccountOprLogManageVO queryVO = requestVO.getObj();
        CommonInputDTO<AccountOprLogManageDTO> commonInputDTO = new CommonInputDTO<AccountOprLogManageDTO>();
        commonInputDTO.setCompanyId(SystemContext.getCompanyId());
        AccountOprLogManageDTO accountOprLogManageDTO = new AccountOprLogManageDTO();
        if (queryVO != null) {
            accountOprLogManageDTO = FinBeanUtils.transferObject(queryVO, AccountOprLogManageDTO.class);
            accountOprLogManageDTO.setOuterTransTypeList(queryVO.getOuterTransTypeList());
            // 查询需要区分 balance 和 freeze
            accountOprLogManageDTO.setInnerTransTypeList(queryInnerTransTypeList(queryVO));
        }
        accountOprLogManageDTO.setItemsPerPage(requestVO.getItemsPerPage());
        accountOprLogManageDTO.setCurrentPage(requestVO.getCurrentPage());
        commonInputDTO.setData(accountOprLogManageDTO);

        PageResult<AccountOprLogManagePO> pageResult = queryAccountOprLogList(commonInputDTO);

        // List and total are set only when at least one row comes back. Otherwise the response is
        // returned without a list or total.
        if (null != pageResult && null != pageResult.getListObj() && 0 < pageResult.getListObj().size() ) {
            List<AccountOprLogManageVO> accountOprLogManageVos = new ArrayList<AccountOprLogManageVO>();
            for (AccountOprLogManagePO accountOprLogManagepo : pageResult.getListObj()) {
                AccountOprLogManageVO accountOprLogManageVO = FinBeanUtils.transferObject(accountOprLogManagepo, AccountOprLogManageVO.class);
                accountOprLogManageVO.setTransTimeStr(FinDateUtils.transferDateTimeStr(accountOprLogManagepo.getCreateTime()));
                accountOprLogManageVO.setOutTransType(accountOprLogManagepo.getOuterTransType());
                accountOprLogManageVO.setOuterTransTypeText(DictionaryUtil.getDicValue("accountOprType",accountOprLogManageVO.getOuterTransType()));
                accountOprLogManageVO.setOrderTypeText(DictionaryUtil.getDicValue("outerTransOrderType",accountOprLogManagepo.getOuterTransType())); // 单据类型
                accountOprLogManageVO.setBalanceType(AccountOprEnum.getOperBalanceType(accountOprLogManageVO.getInnerTransType()));// 余额类型
                accountOprLogManageVO.setBalanceTypeText(DictionaryUtil.getDicValue("balanceType",accountOprLogManageVO.getBalanceType()));
                // The shared fields (operation amount text, after-amount, direction) are filled
                // from whichever side has a transaction amount. A row with both sides set ends up
                // with the freeze values, because that branch runs second.
                if(null != accountOprLogManagepo.getBalanceTransAmount()){
                    String directSymbolText = DictionaryUtil.getDicValue("directSymbol",accountOprLogManagepo.getBalanceDcDirect());
                    accountOprLogManageVO.setOperAmountText(directSymbolText + FinNumUtils.toShowStrFromDBLong(accountOprLogManagepo.getBalanceTransAmount()));
                    accountOprLogManageVO.setBalanceTransAmountText(directSymbolText + FinNumUtils.to2ScaleBigDecimal(accountOprLogManagepo.getBalanceTransAmount()));
                    accountOprLogManageVO.setBalanceAfterAmount(FinNumUtils.to2ScaleBigDecimal(accountOprLogManagepo.getBalanceAfterAmount()));
                    accountOprLogManageVO.setOperAfterAmount(accountOprLogManageVO.getBalanceAfterAmount());
                    accountOprLogManageVO.setOperDirectType(accountOprLogManagepo.getBalanceDcDirect());// 操作类型值
                    accountOprLogManageVO.setOperDirectTypeText(DictionaryUtil.getDicValue("directText",accountOprLogManagepo.getBalanceDcDirect())); // 操作类型
                }
                if(null != accountOprLogManagepo.getFreezeTransAmount()){
                    String directSymbolText = DictionaryUtil.getDicValue("directSymbol",accountOprLogManagepo.getFreezeDcDirect());
                    accountOprLogManageVO.setOperAmountText(directSymbolText + FinNumUtils.toShowStrFromDBLong(accountOprLogManagepo.getFreezeTransAmount()));
                    accountOprLogManageVO.setFreezeTransAmountText(directSymbolText + FinNumUtils.to2ScaleBigDecimal(accountOprLogManagepo.getFreezeTransAmount()));
                    accountOprLogManageVO.setFreezeAfterAmount(FinNumUtils.to2ScaleBigDecimal(accountOprLogManagepo.getFreezeAfterAmount()));
                    accountOprLogManageVO.setOperAfterAmount(accountOprLogManageVO.getFreezeAfterAmount());
                    accountOprLogManageVO.setOperDirectType(accountOprLogManagepo.getFreezeDcDirect());// 操作类型值
                    accountOprLogManageVO.setOperDirectTypeText(DictionaryUtil.getDicValue("directText",accountOprLogManagepo.getFreezeDcDirect())); // 操作类型
                }
                accountOprLogManageVos.add(accountOprLogManageVO);
            }
            pagerResponseVO.setListObj(accountOprLogManageVos);
            pagerResponseVO.setTotal(pageResult.getTotal());
        }
        return pagerResponseVO;
    }

    @Override
    public List<AccountOprLogManagePO> queryAccountOprLogList(AccountOprLogManagePO accountOprLogManagePo) throws FinanceException, SQLException {
        if (!CollectionUtils.isEmpty(accountOprLogManagePo.getOuterTransTypeList())){
            accountOprLogManagePo.setOuterTransType(null);
        }
        List<AccountOprLogManagePO> accountOprLogManagePos = accountOprLogMapper.selectAccountOprLogList(accountOprLogManagePo);
        return accountOprLogManagePos;
    }

    /**
     * Converts the DTO into a query PO and runs the list and count queries. It returns null only
     * when the input has no data, which the public paging method above never sends.
     */
    private PageResult<AccountOprLogManagePO> queryAccountOprLogList(CommonInputDTO<AccountOprLogManageDTO> commonInputDTO) throws FinanceException, SQLException {
        AccountOprLogManageDTO accountOprLogManageDTO = commonInputDTO.getData();
        Long companyId = commonInputDTO.getCompanyId();
        if (null == accountOprLogManageDTO) {
            return null;
        }
        AccountOprLogManagePO accountOprLogManagePo = FinBeanUtils.transferObject(accountOprLogManageDTO, AccountOprLogManagePO.class);
        if (accountOprLogManageDTO.getOuterTransType() != null){
            accountOprLogManagePo.setOuterTransType(accountOprLogManageDTO.getOuterTransType());
        }
        // A non-empty list filter replaces the single-value filter of the same kind, for both
        // outer and inner types, so only one form reaches the mapper. An empty list leaves the
        // single value as it was.
        if (!CollectionUtils.isEmpty(accountOprLogManageDTO.getOuterTransTypeList())){
            accountOprLogManagePo.setOuterTransType(null);
            accountOprLogManagePo.setOuterTransTypeList(accountOprLogManageDTO.getOuterTransTypeList());
        }
        if (!CollectionUtils.isEmpty(accountOprLogManageDTO.getInnerTransTypeList())){
            accountOprLogManagePo.setInnerTransType(null);
            accountOprLogManagePo.setInnerTransTypeList(accountOprLogManageDTO.getInnerTransTypeList());
        }
        // Limits are set only for a positive page size. Otherwise every matching row is returned.
        if (accountOprLogManageDTO.getItemsPerPage() > 0){
            int itemsPerPage = accountOprLogManageDTO.getItemsPerPage();
            int start = Pagination.getStartItem(
                    accountOprLogManageDTO.getCurrentPage(), itemsPerPage);
            accountOprLogManagePo.setLimitClauseStart(new Long(start));
            accountOprLogManagePo.setLimitClauseCount(new Long(itemsPerPage));
        }
        accountOprLogManagePo.setCompanyId(companyId);
        accountOprLogManagePo.setIsDeleted(CommonConst.IS_DELETED_NO);
        PageResult<AccountOprLogManagePO> resultList = new PageResult<AccountOprLogManagePO>();
        List<AccountOprLogManagePO> accountOprLogManagePos = accountOprLogMapper.selectAccountOprLogList(accountOprLogManagePo);
        // Limits are cleared before counting, so the total counts all matching rows, not just the
        // current page.
        accountOprLogManagePo.setLimitClauseStart(null);
        accountOprLogManagePo.setLimitClauseCount(null);
        int count = accountOprLogMapper.countAccountOprLogList(accountOprLogManagePo);
        resultList.setListObj(accountOprLogManagePos);
        resultList.setTotal(count);
        return resultList;
    }

    @Override
    public PageResult<AccountOprLogManageVO> getAccountOprLogForOrderCommission(PagerRequestVO<AccountOprLogManagePO> pagerRequestVO) throws Exception{
        AccountOprLogManagePO record = pagerRequestVO.getObj();
        int itemsPerPage = pagerRequestVO.getItemsPerPage();
        int start = Pagination.getStartItem(
                pagerRequestVO.getCurrentPage(), itemsPerPage);
        record.setLimitClauseStart(new Long(start));
        record.setLimitClauseCount(new Long(itemsPerPage));

        PageResult<AccountOprLogManageVO> pageResult = new PageResult<>();
        int count = accountOprLogMapper.countAccountOprLogForOrderCommission(record);
        pageResult.setTotal(count);
        if(count == 0){
            return pageResult;
        }

        List<AccountOprLogManagePO> poList = accountOprLogMapper.getAccountOprLogForOrderCommission(record);
        List<AccountOprLogManageVO> voList = new ArrayList<>();
        AccountOprLogManageVO vo = null;
        // Each row is copied to a view object. Only the balance amounts are converted to two-scale
        // decimals, so freeze amounts are left as copied.
        for(AccountOprLogManagePO po : poList){
            vo = FinBeanUtils.transferObject(po, AccountOprLogManageVO.class);
            vo.setBalanceTransAmount(FinNumUtils.to2ScaleBigDecimal(po.getBalanceTransAmount()));
            vo.setBalanceAfterAmount(FinNumUtils.to2ScaleBigDecimal(po.getBalanceAfterAmount()));
            voList.add(vo);
        }
        pageResult.setListObj(voList);

        return pageResult;
    }


}
