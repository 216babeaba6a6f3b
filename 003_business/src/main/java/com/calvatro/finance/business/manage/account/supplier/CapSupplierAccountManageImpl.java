/*
 * Manages supplier capital accounts: creating them, reading them singly or by page, switching
 * their status between open and closed, and changing their balance or frozen amount with a log row
 * for each change. Amount changes enter through accountOprWithTx, which validates the request,
 * finds the account by id or by supplier code, account type, merchant and currency (creating it
 * when asked), writes a fresh version number, re-reads the row and hands it to one private method
 * per operation code. Each of these writes the new amount and a log row through the two mappers.
 * accountBacthOprBatchWithTx runs accountOprWithTx item by item and throws on the first failure.
 * Values read out pass through FinNumUtils.to2Sacle, and accounts of type 6 report their stored
 * balance as available credit with a zero balance.
 */
package com.calvatro.finance.business.manage.account.supplier;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.facade.facade.SupplierServiceFacade;
import com.calvatro.finance.business.mapper.account.supplier.CapSupplierAccountLogMapper;
import com.calvatro.finance.business.mapper.account.supplier.CapSupplierAccountMapper;
import com.calvatro.finance.model.client.supplier.SupplierResponseVO;
import com.calvatro.finance.model.dto.account.supplier.CapSupplierAccountDTO;
import com.calvatro.finance.model.dto.account.supplier.CapSupplierAccountOprDTO;
import com.calvatro.finance.model.enums.AccountOprEnum;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.account.supplier.CapSupplierAccountLogPO;
import com.calvatro.finance.model.po.account.supplier.CapSupplierAccountPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean named capSupplierAccountManage, so it can be injected by that name
 * as well as by its interface.
 */
@Service("capSupplierAccountManage")
public class CapSupplierAccountManageImpl implements CapSupplierAccountManage {
    /**
     * Used for all error logging in the class; most failures are logged here before an exception
     * is thrown or an error code is returned.
     */
    private Logger logger = LoggerFactory.getLogger(CapSupplierAccountManageImpl.class);

    /**
     * Reads and partially updates the account rows; every write in this class goes through update
     * with only the id and the changed columns set.
     */
    @Autowired
    private CapSupplierAccountMapper capSupplierAccountMapper;

    /**
     * Receives one log row for each balance or frozen change made by the private operation
     * methods.
     */
    @Autowired
    private CapSupplierAccountLogMapper capSupplierAccountLogMapper;

    /**
     * Used only by closeSupplierAccountWithTx, which refuses to close unless the supplier can be
     * resolved with a currency code.
     */
    @Autowired
    private SupplierServiceFacade supplierServiceFacade;

    /**
     * Checks run in a fixed order, so a request lacking several fields reports the first failure:
     * supplier code or account type (060074), then merchant (060075), then currency (060076). It
     * returns the same object it was given, now carrying the id, status and zeroed amounts, which
     * is what createAccount hands back to accountOprWithTx.
     */
    @Override
    public CapSupplierAccountPO createAccountWithTx(CapSupplierAccountPO capSupplierAccount) throws Exception {
        // step.1 校验参数
        if(capSupplierAccount==null || capSupplierAccount.getSupplierCode()==null
                || capSupplierAccount.getAccountType()==null){
            logger.error("incomplete.supplier.account.parameters");
            throw OdyExceptionFactory.businessException("060074", new Object[] {});
        }
        if(capSupplierAccount.getMerchantId()==null){
            logger.error("商家信息不能为空");
            throw OdyExceptionFactory.businessException("060075", new Object[] {});
        }
        if(capSupplierAccount.getCurrencyCode()==null){
            logger.error("供应商币种不能为空");
            throw OdyExceptionFactory.businessException("060076", new Object[] {});
        }
        CapSupplierAccountDTO capSupplierAccountDTO = new CapSupplierAccountDTO();
        capSupplierAccountDTO.setSupplierCode(capSupplierAccount.getSupplierCode());
        capSupplierAccountDTO.setMerchantId(capSupplierAccount.getMerchantId());
        capSupplierAccountDTO.setAccountType(capSupplierAccount.getAccountType());
        // One account per supplier, merchant and account type, whatever its currency: the advance
        // orders look their account up by these three.
        // step.2 创建账户信息时先判断账户是否存在，核心目的幂等操作
        capSupplierAccountDTO = this.querySupplierAccount(capSupplierAccountDTO);
        // The variable is reused for the lookup result; any matching row rejects the create with
        // 060077 before anything is written.
        if(capSupplierAccountDTO!=null){
            logger.error("the.supplier.account.already.exists");
            throw OdyExceptionFactory.businessException("060077",new Object[] {});
        }
        // step.3 组装一些默认信息插表
        capSupplierAccount.setBalanceAmount(BigDecimal.ZERO);
        // Both amounts are reset without condition, so values the caller set are overwritten and a
        // new account starts at 0 balance and 0 frozen.
        capSupplierAccount.setFrozenAmount(BigDecimal.ZERO);

        // Credit lines, unlike the other amounts, keep a caller-supplied value and default to 0
        // only when null.
        if(capSupplierAccount.getCreditLinesAmount()==null){
            capSupplierAccount.setCreditLinesAmount(BigDecimal.ZERO);
        }
        // An id supplied by the caller is kept; otherwise DBAspect.getUUID supplies it, the same
        // generator used here for log ids and version numbers.
        if (capSupplierAccount.getId() == null) {
            // 分布主键生成器
            capSupplierAccount.setId(DBAspect.getUUID());
        }
        // Null was already rejected with 060076, so this branch covers only a blank code such as "
        // ", which becomes "CNY".
        if (StringUtils.isBlank(capSupplierAccount.getCurrencyCode())) {
            // 如果没有就客户默认币种
            capSupplierAccount.setCurrencyCode("CNY");
        }
        // Status 1 is the value openSupplierAccountWithTx sets and refuses to set twice;
        // closeSupplierAccountWithTx uses 2.
        capSupplierAccount.setStatus(1);
        capSupplierAccount.setCurrencyCode(capSupplierAccount.getCurrencyCode());
        // A unique-key clash raised here reaches createAccount, which looks for "Duplicate entry"
        // in the cause message to recover.
        this.capSupplierAccountMapper.insert(capSupplierAccount);

        return capSupplierAccount;
    }

    /**
     * Loads by id alone through the DTO overload, so the result gets the same rounding and type-6
     * handling; used by open and close.
     */
    @Override
    public CapSupplierAccountDTO querySupplierAccount(Long id) throws Exception {
        CapSupplierAccountDTO queryDTO = new CapSupplierAccountDTO();
        queryDTO.setId(id);
        return querySupplierAccount(queryDTO);
    }

    @Override
    public CapSupplierAccountDTO querySupplierAccount(CapSupplierAccountDTO queryDTO) throws Exception {
        // A null query is rejected with 060045, while a query that matches nothing returns null,
        // so callers must check for null.
        if (queryDTO == null) {
            throw OdyExceptionFactory.businessException("060045", new Object[] {});
        }
        CapSupplierAccountDTO resultAccountDTO = null;
        List<CapSupplierAccountDTO> resultAccountList = this.capSupplierAccountMapper.queryCapSupplierAccountList(queryDTO);
        if (CollectionUtils.isNotEmpty(resultAccountList)) {
            // Only the first row is used even when the filter matches several.
            resultAccountDTO = FinBeanUtils.transferObject(resultAccountList.get(0), CapSupplierAccountDTO.class);
            // Balance, credit lines and frozen amount each pass through FinNumUtils.to2Sacle
            // before being returned.
            resultAccountDTO.setBalanceAmount(FinNumUtils.to2Sacle(resultAccountDTO.getBalanceAmount()));
            resultAccountDTO.setCreditLinesAmount(FinNumUtils.to2Sacle(resultAccountDTO.getCreditLinesAmount()));
            resultAccountDTO.setFrozenAmount(FinNumUtils.to2Sacle(resultAccountDTO.getFrozenAmount()));
            // accountId mirrors id so callers reading either field see the same key.
            resultAccountDTO.setAccountId(resultAccountDTO.getId());

            // For type 6 the stored balance moves to the available credit field and the balance is
            // shown as zero: a stored 500.00 comes back as available credit 500.00 and balance
            // 0.00.
            if (resultAccountDTO.getAccountType() == 6) {// 信用账户余额为0，其可用余额为授信总额度
                resultAccountDTO.setAvailableCreditAmount(FinNumUtils.to2Sacle(resultAccountDTO.getBalanceAmount()));
                resultAccountDTO.setBalanceAmount(FinNumUtils.to2Sacle(BigDecimal.ZERO));
            }
        }
        return resultAccountDTO;
    }

    @Override
    public PageResult<CapSupplierAccountDTO> querySupplierAccountList(PagerRequestVO<CapSupplierAccountDTO> requestVO) throws Exception {
        // Both a null request and a request without a filter object are rejected with 060045.
        if(requestVO==null || requestVO.getObj() == null ){
            throw OdyExceptionFactory.businessException("060045", new Object[] {});
        }
        CapSupplierAccountDTO queryDTO = requestVO.getObj();
        // PageHelper pages the next query run on this thread, so startPage must stay directly
        // before the mapper call.
        PageHelper.startPage(requestVO.getCurrentPage(), requestVO.getItemsPerPage());
        // The cast relies on PageHelper returning its Page list for the paged query, which also
        // carries the total row count.
        Page<CapSupplierAccountDTO> page = (Page) this.capSupplierAccountMapper.queryCapSupplierAccountList(queryDTO);
        if (page != null && CollectionUtils.isNotEmpty(page.getResult())) {
            List<CapSupplierAccountDTO> resultList = page.getResult();
            for (CapSupplierAccountDTO resultDTO : resultList) {
                // Status and account type are turned into display text from the "acctStatus" and
                // "accountType" dictionaries.
                resultDTO.setStatusText(DictionaryUtil.getDicValue("acctStatus", resultDTO.getStatus()));
                resultDTO.setBalanceAmount(FinNumUtils.to2Sacle(resultDTO.getBalanceAmount()));
                resultDTO.setCreditLinesAmount(FinNumUtils.to2Sacle(resultDTO.getCreditLinesAmount()));
                resultDTO.setFrozenAmount(FinNumUtils.to2Sacle(resultDTO.getFrozenAmount()));
                resultDTO.setAccountId(resultDTO.getId());

                resultDTO.setAccountTypeText(DictionaryUtil.getDicValue("accountType", resultDTO.getAccountType()));
                // Same type-6 rule as the single lookup: the stored balance is reported as
                // available credit and the balance as zero.
                if (resultDTO.getAccountType() == 6) {// 信用账户余额为0，其可用余额为授信总额度
                    resultDTO.setAvailableCreditAmount(FinNumUtils.to2Sacle(resultDTO.getBalanceAmount()));
                    resultDTO.setBalanceAmount(FinNumUtils.to2Sacle(BigDecimal.ZERO));
                }
            }
        }
        // The total comes from the page's full row count, not the size of the current page,
        // narrowed to int.
        PageResult<CapSupplierAccountDTO> pageResult = new PageResult<CapSupplierAccountDTO>();
        pageResult.setListObj(page.getResult());
        pageResult.setTotal((int) page.getTotal());
        return pageResult;
    }

    @Override
    public void updateAccountWithTx(CapSupplierAccountDTO capSupplierAccountDTO) throws Exception {
    }

    @Override
    public OutputDTO<CapSupplierAccountOprDTO> accountBacthOprBatchWithTx(AccountOprEnum oprCode, List<CapSupplierAccountOprDTO> capSupplierAccountOprList) throws Exception {
        // Starts as a success result; only the parameter check below changes it, since item
        // failures throw instead.
        OutputDTO outputDTO = new OutputDTO();
        outputDTO.setCode(FinExceptionEnum.COMMON_SUCCESS.getCode());
        outputDTO.setSuccessMsg(FinExceptionEnum.COMMON_SUCCESS.getName());
        // Bad input here yields a failed OutputDTO with flag false rather than an exception,
        // unlike accountOprWithTx, which throws 060046 for the same checks.
        if (CollectionUtils.isEmpty(capSupplierAccountOprList) || oprCode == null || SystemContext.getCompanyId() == null) {
            logger.error(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
            outputDTO.setCode(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getCode());
            outputDTO.setErrorMessage(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
            outputDTO.setFlag(false);
            return outputDTO;
        }
        // Items run in list order, each through the full single-item path, so one item may
        // auto-create the account a later item uses.
        for (CapSupplierAccountOprDTO accountOprLogDTO : capSupplierAccountOprList) {
            OutputDTO result = this.accountOprWithTx(oprCode, accountOprLogDTO);
            // Any non-success code from an item turns into a thrown 060041, so the batch does not
            // return partial success; rows written for earlier items stay written unless the
            // surrounding transaction is rolled back.
            if (!FinExceptionEnum.COMMON_SUCCESS.getCode().equals(result.getCode())) {
                logger.error(FinExceptionEnum.ACCOUNT_BALANCE_BATCH_OPR_EXCEPTION.getName() + "[accountBalanceBatchOprWithTx] error: resultCode=" + result.getCode() + " resultMsg=" + result.getErrorMessage() + " error acctId=" + accountOprLogDTO.getAccountId() + " orderCode=" + accountOprLogDTO.getOrderCode() + " businessType=" + accountOprLogDTO.getBusinessType() + " refNo=" + accountOprLogDTO.getSourceOrderCode());//返回结果
                throw OdyExceptionFactory.businessException("060041", new Object[] {});
            }
        }
        return  outputDTO;
    }

    @Override
    public OutputDTO<CapSupplierAccountOprDTO> accountOprWithTx(AccountOprEnum oprCode, CapSupplierAccountOprDTO capSupplierAccountOpr) throws Exception {
        // The result starts as success and is overwritten with an error code when the account is
        // missing or a FinanceException is caught.
        OutputDTO<CapSupplierAccountOprDTO> resultOutputDTO = SoaUtil.resultSucess(null);
        // step.1 校验参数
        if (capSupplierAccountOpr == null || oprCode == null || SystemContext.getCompanyId() == null) {
            // Parameter errors throw, while a missing account is reported through the returned
            // code.
            throw OdyExceptionFactory.businessException("060046", new Object[] {});
        }
        // step.2 校验账户参数
        Long accountId = capSupplierAccountOpr.getAccountId();
        // An account is named either by id or by supplier code and account type; merchant is
        // optional in both forms.
        if (accountId == null) {// 未指定账户参数时，需要传供应商基本信息
            if (capSupplierAccountOpr.getSupplierCode() == null || capSupplierAccountOpr.getAccountType() == null) {
                throw OdyExceptionFactory.businessException("060047", new Object[] {});
            }
        }

        // step.3 校验交易金额等必要信息，不好校验refno orderno outtranstype
        if (capSupplierAccountOpr.getBusinessType() == null || capSupplierAccountOpr.getTransAmount() == null || capSupplierAccountOpr.getCurrencyCode() == null) {
            // Currency is required even when an id is given, because it is part of the lookup when
            // no id is present.
            throw OdyExceptionFactory.businessException("060048", new Object[] {});
        }

        try {
            CapSupplierAccountPO query = new CapSupplierAccountPO();
            CapSupplierAccountPO result = null;
            // step.4 先获取账户信息
            if (accountId != null) {
                // With an id, only the id selects the account; supplier, merchant and currency in
                // the request are not compared with the row.
                query.setId(accountId);
                result = this.capSupplierAccountMapper.queryCapSupplierAccount(query);
                // A missing account returns ACCOUNT_NOT_EXIST with nothing written.
                if (result == null) {
                    logger.error(FinExceptionEnum.ACCOUNT_NOT_EXIST.getName() + JSonUtils.toJsonString(capSupplierAccountOpr));
                    resultOutputDTO.setCode(FinExceptionEnum.ACCOUNT_NOT_EXIST.getCode());
                    resultOutputDTO.setErrorMessage(FinExceptionEnum.ACCOUNT_NOT_EXIST.getName());
                    return resultOutputDTO;
                }
            } else {
                // Without an id the account is found by supplier code, account type, merchant and
                // currency together.
                query.setSupplierCode(capSupplierAccountOpr.getSupplierCode());
                query.setAccountType(capSupplierAccountOpr.getAccountType());
                query.setMerchantId(capSupplierAccountOpr.getMerchantId());
                query.setCurrencyCode(capSupplierAccountOpr.getCurrencyCode());
                result = this.capSupplierAccountMapper.queryCapSupplierAccount(query);
                if (result == null) {// 账户不存在，若有标识自动开户则在开户后进行余额操作
                    // Auto-creation passes no supplier name and may pass a null merchant, which
                    // createAccount turns into 0.
                    if (capSupplierAccountOpr.isAutoCreateAcct()) {
                        result = this.createAccount(capSupplierAccountOpr.getSupplierCode(),
                                capSupplierAccountOpr.getAccountType(),
                                null,
                                capSupplierAccountOpr.getCurrencyCode(),
                                capSupplierAccountOpr.getMerchantId());
                    } else {
                        logger.error(FinExceptionEnum.ACCOUNT_NOT_EXIST.getName() + JSonUtils.toJsonString(capSupplierAccountOpr));
                        resultOutputDTO.setCode(FinExceptionEnum.ACCOUNT_NOT_EXIST.getCode());
                        resultOutputDTO.setErrorMessage(FinExceptionEnum.ACCOUNT_NOT_EXIST.getName());
                        return resultOutputDTO;
                    }
                }
                // From here on the account is addressed by id, whichever branch found or created
                // it.
                accountId = result.getId();
            }
            // step.7 版本号置为最新
            CapSupplierAccountPO update = new CapSupplierAccountPO();
            // The row is written with a new version number and update time before its amounts are
            // read, so the amounts used below come from a read made after this method has already
            // written the row.
            update.setId(accountId);
            update.setUpdateTime(new Date());
            update.setVersionNo(DBAspect.getUUID());
            this.capSupplierAccountMapper.update(update);
            // step.8 查询余额
            query.setId(accountId);
            // The operation works on this second read, not on the row from step 4; the query still
            // holds the other filter fields along with the id.
            CapSupplierAccountPO resultAccount = this.capSupplierAccountMapper.queryCapSupplierAccount(query);
            // 支持如扣款-号的金额操作
            capSupplierAccountOpr.setTransAmount(capSupplierAccountOpr.getTransAmount().abs());
            // step.9 进行不同的操作
            switch (oprCode) {
                // The amount was made positive above, so the direction comes only from the case:
                // BALANCE_REDUCE with -30.00 or with 30.00 subtracts 30.00 either way.
                case BALANCE_INCREASE:// 余额加金额
                    accountBalanceIncrease(resultAccount, capSupplierAccountOpr);
                    break;
                case BALANCE_REDUCE:// 余额减金额
                    accountBalanceReduce(resultAccount, capSupplierAccountOpr);
                    break;
                case FROZEN_INCREASE:// 冻结金额加金额
                    accountFrozenIncrease(resultAccount, capSupplierAccountOpr);
                    break;
                case FROZEN_REDUCE:// 冻结金额减金额
                    accountFrozenReduce(resultAccount, capSupplierAccountOpr);
                    break;
                case BALANCE_ADD_FROZEN_REDUCE:// 余额加一定金额，冻结减一定金额(抵消转换)
                    accountBalanceAddFrozenReduce(resultAccount, capSupplierAccountOpr);
                    break;
                // Any other code changes no amount; the version stamp from step 7 has still been
                // written.
                default:
                    break;
            }
        } catch (FinanceException e) {
            // A FinanceException is logged and returned as an error code rather than thrown,
            // leaving the caller (for example the batch) to decide whether to abort.
            OdyExceptionFactory.log(e);
            logger.error(e.getCode() + " [accountBalanceOprWithTx error] error acctId=" + accountId + " orderNo=" + capSupplierAccountOpr.getSourceOrderCode() + " outTransType=" + capSupplierAccountOpr.getBusinessType() + e.getMessage(), e);
            resultOutputDTO.setCode(e.getCode());
            resultOutputDTO.setErrorMessage(e.getMessage());
        } catch (Exception e) {
            // Any other exception is logged and rethrown wrapped as 060002, with the original as
            // cause.
            OdyExceptionFactory.log(e);
            logger.error(" [accountBalanceOprWithTx error] error acctId=" + accountId + " orderNo=" + capSupplierAccountOpr.getSourceOrderCode() + " outTransType=" + capSupplierAccountOpr.getBusinessType() + e.getMessage(), e);
            throw OdyExceptionFactory.businessException(e, "060002", new Object[] {});
        }
        return resultOutputDTO;
    }

    /**
     * Adds the amount to the balance, for example 100.00 + 25.00 gives 125.00, which is both
     * stored and logged as afterAmount. Unlike the other operations, it writes the log row before
     * updating the account, and it also records payment type, payment voucher and supplier code
     * and name from the request.
     */
    private void accountBalanceIncrease(CapSupplierAccountPO capSupplierAccount, CapSupplierAccountOprDTO oprInDTO) throws Exception {
        BigDecimal afterBlanceAmount = capSupplierAccount.getBalanceAmount().add(oprInDTO.getTransAmount());
        // The log starts as a copy of the account's fields; its id is replaced next so the log row
        // gets its own key rather than the account's.
        CapSupplierAccountLogPO capSupplierAccountLog = FinBeanUtils.transferObject(capSupplierAccount, CapSupplierAccountLogPO.class);
        capSupplierAccountLog.setId(DBAspect.getUUID());
        capSupplierAccountLog.setCurrencyCode(capSupplierAccount.getCurrencyCode());
        capSupplierAccountLog.setAccountId(capSupplierAccount.getId());
        capSupplierAccountLog.setBusinessType(oprInDTO.getBusinessType());
        // Operation type 2 marks increases and 1 marks reductions in this class; balance type 1
        // marks balance changes and 2 frozen changes.
        capSupplierAccountLog.setOperationType(2);
        capSupplierAccountLog.setBalanceType(1);
        capSupplierAccountLog.setTransAmount(oprInDTO.getTransAmount());
        capSupplierAccountLog.setAfterAmount(afterBlanceAmount);
        capSupplierAccountLog.setTransTime(new Date());
        capSupplierAccountLog.setSourceOrderCode(oprInDTO.getSourceOrderCode());
        capSupplierAccountLog.setSourceOrderType(oprInDTO.getSourceOrderType());
        capSupplierAccountLog.setOrderCode(oprInDTO.getOrderCode());
        capSupplierAccountLog.setTradeBatchNo(oprInDTO.getTradeBatchNo());
        capSupplierAccountLog.setRemark(oprInDTO.getRemark());
        capSupplierAccountLog.setPaymentType(oprInDTO.getPaymentType());
        capSupplierAccountLog.setSupplierCode(oprInDTO.getSupplierCode());
        capSupplierAccountLog.setSupplierName(oprInDTO.getSupplierName());
        capSupplierAccountLog.setMerchantId(capSupplierAccount.getMerchantId());
        capSupplierAccountLog.setMerchantCode(capSupplierAccount.getMerchantCode());
        capSupplierAccountLog.setMerchantName(capSupplierAccount.getMerchantName());
        capSupplierAccountLog.setPaymentVoucher(oprInDTO.getPaymentVoucher());
        // Without a caller-supplied flag, the log row's own id, as text, is used, so each such row
        // gets a distinct flag; a given flag is stored as is.
        if (StringUtils.isBlank(oprInDTO.getUniqueFlag())) {
            capSupplierAccountLog.setUniqueFlag(String.valueOf(capSupplierAccountLog.getId()));
        } else {
            capSupplierAccountLog.setUniqueFlag(oprInDTO.getUniqueFlag());
        }
        this.capSupplierAccountLogMapper.insert(capSupplierAccountLog);
        // step.1 余额更新到账户
        CapSupplierAccountPO update = new CapSupplierAccountPO();
        // Only the balance and update time change; frozen amount and credit lines are left as they
        // are.
        update.setId(capSupplierAccount.getId());
        update.setBalanceAmount(afterBlanceAmount);
        update.setUpdateTime(new Date());
        this.capSupplierAccountMapper.update(update);
    }

    /**
     * Subtracts the amount from the balance and updates the account before writing the log row.
     */
    private void accountBalanceReduce(CapSupplierAccountPO capSupplierAccount, CapSupplierAccountOprDTO oprInDTO) throws Exception {
        BigDecimal afterBlanceAmount = capSupplierAccount.getBalanceAmount().subtract(oprInDTO.getTransAmount());
        // 余额为负时，仅在允许透支的情况下继续
        if (afterBlanceAmount.compareTo(BigDecimal.ZERO) < 0 && !oprInDTO.isAllowBlanceOut()) {
            // The balance may go negative only when the request allows overdraft: balance 100.00
            // minus 150.00 gives -50.00, which throws 060042 unless isAllowBlanceOut is true.
            throw OdyExceptionFactory.businessException("060042", new Object[] {});
        }
        // step.1 余额更新到账户
        CapSupplierAccountPO update = new CapSupplierAccountPO();
        update.setId(capSupplierAccount.getId());
        update.setBalanceAmount(afterBlanceAmount);
        update.setUpdateTime(new Date());
        this.capSupplierAccountMapper.update(update);
        // The log records the balance after the change and operation type 1; supplier code and
        // name are not taken from the request here, only from what the copy carries over from the
        // account.
        CapSupplierAccountLogPO capSupplierAccountLog = FinBeanUtils.transferObject(capSupplierAccount, CapSupplierAccountLogPO.class);
        capSupplierAccountLog.setId(DBAspect.getUUID());
        capSupplierAccountLog.setAccountId(capSupplierAccount.getId());
        capSupplierAccountLog.setCurrencyCode(capSupplierAccount.getCurrencyCode());
        capSupplierAccountLog.setBusinessType(oprInDTO.getBusinessType());
        capSupplierAccountLog.setOperationType(1);
        capSupplierAccountLog.setBalanceType(1);
        capSupplierAccountLog.setTransAmount(oprInDTO.getTransAmount());
        capSupplierAccountLog.setAfterAmount(afterBlanceAmount);
        capSupplierAccountLog.setTransTime(new Date());
        capSupplierAccountLog.setSourceOrderCode(oprInDTO.getSourceOrderCode());
        capSupplierAccountLog.setSourceOrderType(oprInDTO.getSourceOrderType());
        capSupplierAccountLog.setOrderCode(oprInDTO.getOrderCode());
        capSupplierAccountLog.setTradeBatchNo(oprInDTO.getTradeBatchNo());
        capSupplierAccountLog.setRemark(oprInDTO.getRemark());
        capSupplierAccountLog.setMerchantId(capSupplierAccount.getMerchantId());
        capSupplierAccountLog.setMerchantCode(capSupplierAccount.getMerchantCode());
        capSupplierAccountLog.setMerchantName(capSupplierAccount.getMerchantName());
        if (StringUtils.isBlank(oprInDTO.getUniqueFlag())) {
            capSupplierAccountLog.setUniqueFlag(String.valueOf(capSupplierAccountLog.getId()));
        } else {
            capSupplierAccountLog.setUniqueFlag(oprInDTO.getUniqueFlag());
        }
        this.capSupplierAccountLogMapper.insert(capSupplierAccountLog);
    }

    /**
     * Adds the amount to the frozen amount, for example 10.00 + 5.00 gives 15.00; the balance
     * column is not touched, and the log uses operation type 2 with balance type 2.
     */
    private void accountFrozenIncrease(CapSupplierAccountPO capSupplierAccount, CapSupplierAccountOprDTO oprInDTO) throws Exception {
        BigDecimal afterBlanceAmount = capSupplierAccount.getFrozenAmount().add(oprInDTO.getTransAmount());
        // step.1 冻结增加
        CapSupplierAccountPO update = new CapSupplierAccountPO();
        update.setId(capSupplierAccount.getId());
        update.setFrozenAmount(afterBlanceAmount);
        update.setUpdateTime(new Date());
        this.capSupplierAccountMapper.update(update);
        CapSupplierAccountLogPO capSupplierAccountLog = FinBeanUtils.transferObject(capSupplierAccount, CapSupplierAccountLogPO.class);
        capSupplierAccountLog.setId(DBAspect.getUUID());
        capSupplierAccountLog.setAccountId(capSupplierAccount.getId());
        capSupplierAccountLog.setCurrencyCode(capSupplierAccount.getCurrencyCode());
        capSupplierAccountLog.setBusinessType(oprInDTO.getBusinessType());
        capSupplierAccountLog.setOperationType(2);
        capSupplierAccountLog.setBalanceType(2);
        capSupplierAccountLog.setTransAmount(oprInDTO.getTransAmount());
        capSupplierAccountLog.setAfterAmount(afterBlanceAmount);
        capSupplierAccountLog.setTransTime(new Date());
        capSupplierAccountLog.setSourceOrderCode(oprInDTO.getSourceOrderCode());
        capSupplierAccountLog.setSourceOrderType(oprInDTO.getSourceOrderType());
        capSupplierAccountLog.setOrderCode(oprInDTO.getOrderCode());
        capSupplierAccountLog.setTradeBatchNo(oprInDTO.getTradeBatchNo());
        capSupplierAccountLog.setRemark(oprInDTO.getRemark());
        capSupplierAccountLog.setMerchantId(capSupplierAccount.getMerchantId());
        capSupplierAccountLog.setMerchantCode(capSupplierAccount.getMerchantCode());
        capSupplierAccountLog.setMerchantName(capSupplierAccount.getMerchantName());
        // Same unique-flag rule as the balance operations: the log id as text when none is given.
        if (StringUtils.isBlank(oprInDTO.getUniqueFlag())) {
            capSupplierAccountLog.setUniqueFlag(String.valueOf(capSupplierAccountLog.getId()));
        } else {
            capSupplierAccountLog.setUniqueFlag(oprInDTO.getUniqueFlag());
        }
        this.capSupplierAccountLogMapper.insert(capSupplierAccountLog);
    }

    /**
     * Subtracts from the frozen amount with no overdraft option: frozen 20.00 minus 30.00 gives
     * -10.00 and throws 060042 before anything is written.
     */
    private void accountFrozenReduce(CapSupplierAccountPO capSupplierAccount, CapSupplierAccountOprDTO oprInDTO) throws FinanceException, Exception {
        BigDecimal afterBlanceAmount = capSupplierAccount.getFrozenAmount().subtract(oprInDTO.getTransAmount());
        if (afterBlanceAmount.compareTo(BigDecimal.ZERO) < 0) {
            throw OdyExceptionFactory.businessException("060042", new Object[] {});
        }
        // step.1 冻结减少
        CapSupplierAccountPO update = new CapSupplierAccountPO();
        update.setId(capSupplierAccount.getId());
        update.setFrozenAmount(afterBlanceAmount);
        update.setUpdateTime(new Date());
        this.capSupplierAccountMapper.update(update);
        CapSupplierAccountLogPO capSupplierAccountLog = FinBeanUtils.transferObject(capSupplierAccount, CapSupplierAccountLogPO.class);
        capSupplierAccountLog.setId(DBAspect.getUUID());
        capSupplierAccountLog.setAccountId(capSupplierAccount.getId());
        capSupplierAccountLog.setCurrencyCode(capSupplierAccount.getCurrencyCode());
        capSupplierAccountLog.setBusinessType(oprInDTO.getBusinessType());
        // Logged as operation type 1 with balance type 2, the frozen-reduction pair.
        capSupplierAccountLog.setOperationType(1);
        capSupplierAccountLog.setBalanceType(2);
        capSupplierAccountLog.setTransAmount(oprInDTO.getTransAmount());
        capSupplierAccountLog.setAfterAmount(afterBlanceAmount);
        capSupplierAccountLog.setTransTime(new Date());
        capSupplierAccountLog.setSourceOrderCode(oprInDTO.getSourceOrderCode());
        capSupplierAccountLog.setSourceOrderType(oprInDTO.getSourceOrderType());
        capSupplierAccountLog.setOrderCode(oprInDTO.getOrderCode());
        capSupplierAccountLog.setTradeBatchNo(oprInDTO.getTradeBatchNo());
        capSupplierAccountLog.setRemark(oprInDTO.getRemark());
        capSupplierAccountLog.setMerchantId(capSupplierAccount.getMerchantId());
        capSupplierAccountLog.setMerchantCode(capSupplierAccount.getMerchantCode());
        capSupplierAccountLog.setMerchantName(capSupplierAccount.getMerchantName());
        if (StringUtils.isBlank(oprInDTO.getUniqueFlag())) {
            capSupplierAccountLog.setUniqueFlag(String.valueOf(capSupplierAccountLog.getId()));
        } else {
            capSupplierAccountLog.setUniqueFlag(oprInDTO.getUniqueFlag());
        }
        this.capSupplierAccountLogMapper.insert(capSupplierAccountLog);
    }

    private void accountBalanceAddFrozenReduce(CapSupplierAccountPO capSupplierAccount, CapSupplierAccountOprDTO oprInDTO) throws Exception {
    }

    /**
     * Builds a new account from the operation request and creates it through createAccountWithTx,
     * returning the created row or, after a duplicate-key failure, the row that already exists.
     */
    private CapSupplierAccountPO createAccount(String supplierCode, int accountType,String supplierName, String currencyCode, Long merchantId) throws Exception {
        CapSupplierAccountPO create = new CapSupplierAccountPO();
        create.setSupplierCode(supplierCode);
        create.setSupplierName(supplierName);
        create.setAccountType(accountType);
        create.setCurrencyCode(currencyCode);
        create.setMerchantId(merchantId);
        // A missing merchant becomes 0, which also satisfies the merchant check in
        // createAccountWithTx.
        if(create.getMerchantId()==null){
            create.setMerchantId(0L);
        }
        CapSupplierAccountPO capSupplierAccount = null;
        try {
            capSupplierAccount = this.createAccountWithTx(create);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            // A cause message containing "Duplicate entry" means another insert got the row in
            // first, so the existing account is read back by the same four fields instead of
            // failing.
            if (e.getCause() != null) {
                String errorMsg = e.getCause().getMessage();
                if (errorMsg.indexOf("Duplicate entry") != -1) {// 已经存在了
                    CapSupplierAccountPO query = new CapSupplierAccountPO();
                    query.setSupplierCode(supplierCode);
                    query.setAccountType(accountType);
                    query.setCurrencyCode(currencyCode);
                    query.setMerchantId(merchantId);
                    capSupplierAccount = this.capSupplierAccountMapper.queryCapSupplierAccountWithTx(query);
                }
            }
            // When no existing row could be recovered, the original failure is rethrown as 060526
            // with the original as cause.
            if (capSupplierAccount == null) {
                throw OdyExceptionFactory.businessException(e, "060526", new Object[] {});
            }
        }
        return capSupplierAccount;
    }

    @Override
    public void openSupplierAccountWithTx(CapSupplierAccountDTO openAccountDTO) throws Exception {
        // A null request, a missing id and an id that finds no account all report 060078.
        if (openAccountDTO == null || openAccountDTO.getId() == null) {
            throw OdyExceptionFactory.businessException("060078", new Object[] {});
        } else {
            CapSupplierAccountDTO queryAccountDTO = this.querySupplierAccount(openAccountDTO.getId());
            if(queryAccountDTO == null){
                throw OdyExceptionFactory.businessException("060078", new Object[] {});
            }
            // An account with no currency code cannot be opened (060079).
            if(queryAccountDTO.getCurrencyCode() == null){
                throw OdyExceptionFactory.businessException("060079", new Object[] {});
            }
            // Only an account already in status 1 is refused (060080); any other status, including
            // 2 from closing, is set to 1.
            if(queryAccountDTO.getStatus().equals(1)){
                throw OdyExceptionFactory.businessException("060080", new Object[] {});
            }
            // Only status and update time are written; amounts are untouched.
            CapSupplierAccountPO capSupplierAccount = new CapSupplierAccountPO();
            capSupplierAccount.setId(openAccountDTO.getId());
            capSupplierAccount.setStatus(1);
            capSupplierAccount.setUpdateTime(new Date());
            this.capSupplierAccountMapper.update(capSupplierAccount);
        }
    }


    @Override
    public void closeSupplierAccountWithTx(CapSupplierAccountDTO closeAccountDTO) throws Exception {
        // Same 060078 rule as opening: null request, missing id and unknown account are reported
        // alike.
        if (closeAccountDTO == null || closeAccountDTO.getId() == null) {
            throw OdyExceptionFactory.businessException("060078", new Object[] {});
        } else {
            CapSupplierAccountDTO queryAccountDTO = this.querySupplierAccount(closeAccountDTO.getId());
            if(queryAccountDTO == null){
                throw OdyExceptionFactory.businessException("060078", new Object[] {});
            }
            // The supplier must resolve through the facade with a currency code before closing;
            // this check runs before the status check, so a failed supplier lookup reports 060081
            // even for an account that is already closed.
            SupplierResponseVO supplierResponseVO = supplierServiceFacade.getSupplierInfoByCode(queryAccountDTO.getSupplierCode());
            if(supplierResponseVO==null || supplierResponseVO.getCurrencyCode()==null){
                logger.error("error.inquiring.supplier.information");
                throw OdyExceptionFactory.businessException("060081", new Object[] {});
            }
            if(queryAccountDTO.getCurrencyCode() == null){
                throw OdyExceptionFactory.businessException("060079", new Object[] {});
            }
            // Only an account already in status 2 is refused (060082); any other status becomes 2.
            if(queryAccountDTO.getStatus().equals(2)){
                throw OdyExceptionFactory.businessException("060082", new Object[] {});
            }
            // As with opening, only status and update time change; balance and frozen amounts stay
            // on the closed account.
            CapSupplierAccountPO capSupplierAccount = new CapSupplierAccountPO();
            capSupplierAccount.setId(closeAccountDTO.getId());
            capSupplierAccount.setStatus(2);
            capSupplierAccount.setUpdateTime(new Date());
            this.capSupplierAccountMapper.update(capSupplierAccount);
        }
    }


}
