/*
 * Exposes user account operations as a registered SOA service: creating accounts, querying balance
 * and credit accounts, charging an order to either account, reversing such a charge, and
 * pre-checking an order against available credit. Each public method first validates the InputDTO,
 * and some also require a company id in SystemContext; it then copies the request into an internal
 * DTO and delegates to CapUserAccountManage. The pay and rollback methods consult
 * CapUserAccountLogManage first. A pay is refused if a matching business type 21601 log exists,
 * and a rollback needs 21601 logs for the order and no 21602 log. The read paths share the private
 * queryAccount helper, and all failures come back as error OutputDTOs rather than thrown
 * exceptions.
 */
package com.calvatro.finance.service.cap.account;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.manage.account.user.CapUserAccountLogManage;
import com.calvatro.finance.business.manage.account.user.CapUserAccountManage;
import com.calvatro.finance.business.manage.account.user.UserAccountBusiness;
import com.calvatro.finance.business.manage.common.rule.RuleConfigManage;
import com.calvatro.finance.model.constant.account.AccountErrorEnum;
import com.calvatro.finance.model.constant.common.RuleConst;
import com.calvatro.finance.model.dto.account.user.CapUserAccountDTO;
import com.calvatro.finance.model.dto.account.user.CapUserAccountOprDTO;
import com.calvatro.finance.model.dto.account.user.CapUserAccountOrderDTO;
import com.calvatro.finance.model.dto.com.rule.ComCreditCheckRuleDTO;
import com.calvatro.finance.model.enums.AccountOprEnum;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.po.account.user.CapUserAccountLogPO;
import com.calvatro.finance.model.po.account.user.CapUserAccountPO;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaServiceRegister;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import ody.soa.finance.UserAccountService;
import ody.soa.finance.request.UserAccountCashierAccountPayOrderRequest;
import ody.soa.finance.request.UserAccountCashierAccountPayOrderRollbackRequest;
import ody.soa.finance.request.UserAccountCreateAccountRequest;
import ody.soa.finance.request.UserAccountCreditAccountPayOrderRequest;
import ody.soa.finance.request.UserAccountCreditAccountPayOrderRollbackRequest;
import ody.soa.finance.request.UserAccountCreditCheckForPayOrderRequest;
import ody.soa.finance.request.UserAccountQueryAccountInfoRequest;
import ody.soa.finance.request.UserAccountQueryCashierAccountRequest;
import ody.soa.finance.request.UserAccountQueryCreditAccountRequest;
import ody.soa.finance.response.UserAccountCashierAccountPayOrderResponse;
import ody.soa.finance.response.UserAccountCashierAccountPayOrderRollbackResponse;
import ody.soa.finance.response.UserAccountCreateAccountResponse;
import ody.soa.finance.response.UserAccountCreditAccountPayOrderResponse;
import ody.soa.finance.response.UserAccountCreditAccountPayOrderRollbackResponse;
import ody.soa.finance.response.UserAccountCreditCheckForPayOrderResponse;
import ody.soa.finance.response.UserAccountQueryAccountInfoResponse;
import ody.soa.finance.response.UserAccountQueryCashierAccountResponse;
import ody.soa.finance.response.UserAccountQueryCreditAccountResponse;
import ody.soa.util.SoaDTO;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 账户操作Service实现类
 */
@Service("userAccountService")
@SoaServiceRegister(interfaceClass = UserAccountService.class)
public class UserAccountServiceImpl implements UserAccountService {

    private static final Logger logger = LoggerFactory.getLogger(UserAccountServiceImpl.class);
    /**
     * Account store used for the account lookups, account creation, and the single and batch
     * balance operations below.
     */
    @Resource(name = "capUserAccountManage")
    private CapUserAccountManage capUserAccountManage;
    /**
     * Operation log store; the pay methods search it for earlier debits and the rollback methods
     * read from it the debits to reverse.
     */
    @Resource(name = "capUserAccountLogManage")
    private CapUserAccountLogManage capUserAccountLogManage;
    @Resource(name = "userAccountBusiness")
    private UserAccountBusiness userAccountBusiness;
    /**
     * Rule configuration source, read only by creditCheckForPayOrder for the per-merchant
     * over-limit rule.
     */
    @Resource
    private RuleConfigManage configRuleManage;

    /**
     * Creates one account for a user, account type and merchant. The company id is only checked
     * for presence; the duplicate lookup uses userId, accountType and merchantId from the copied
     * request. If queryUserAccount finds a match, ACCOUNT_CREATE_EXIST is returned and nothing is
     * written. Otherwise createAccountWithTx persists the PO. Any exception, from either the
     * lookup or the creation, maps to CREATE_ACCOUNT_ERROR.
     */
    @Override
    public OutputDTO<UserAccountCreateAccountResponse> createAccount(InputDTO<UserAccountCreateAccountRequest> inputDTO) {
        //1.非空数据检查
        if (inputDTO == null || inputDTO.getData() == null || SystemContext.getCompanyId() == null
                || inputDTO.getData().getUserId() == null || inputDTO.getData().getAccountType() == null) {
            logger.error("UserAccountService.createAccount入参缺失" + JSONObject.toJSONString(inputDTO));
            return SoaUtil.resultError(FinExceptionEnum.CREATE_ACCOUNT_NO_PARAM.getName(), FinExceptionEnum.CREATE_ACCOUNT_NO_PARAM.getCode());
        }
        // The same PO supplies the duplicate-lookup keys and is the entity handed to
        // createAccountWithTx, so its userId, accountType and merchantId are both the search keys
        // and the stored values.
        CapUserAccountPO create = inputDTO.getData().copyTo(CapUserAccountPO.class);
        try {
            //2.账户已存在时不重复创建
            CapUserAccountDTO queryAcctDTO = new CapUserAccountDTO();
            queryAcctDTO.setUserId(create.getUserId());
            queryAcctDTO.setAccountType(create.getAccountType());
            queryAcctDTO.setMerchantId(create.getMerchantId());
            if (capUserAccountManage.queryUserAccount(queryAcctDTO) != null) {
                return SoaUtil.resultError(FinExceptionEnum.ACCOUNT_CREATE_EXIST.getName(), FinExceptionEnum.ACCOUNT_CREATE_EXIST.getCode());
            }
            CapUserAccountPO result = capUserAccountManage.createAccountWithTx(create);
            UserAccountCreateAccountResponse response = new UserAccountCreateAccountResponse().copyFrom(result);
            // Callers read the new account's key from accountId, which is taken from the id of the
            // PO returned by createAccountWithTx, in a separate step after copyFrom.
            response.setAccountId(result.getId());
            return SoaUtil.resultSucess(response);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("UserAccountService.createAccount创建账户失败" + e);
            return SoaUtil.resultError(FinExceptionEnum.CREATE_ACCOUNT_ERROR.getName(), FinExceptionEnum.CREATE_ACCOUNT_ERROR.getCode());
        }
    }


    /**
     * Looks up the user's balance account (type 1) through queryAccount. merchantId is passed
     * through as given and may be null, unlike queryCreditAccount, which requires it. This read
     * path makes no company id check.
     */
    @Override
    public OutputDTO<UserAccountQueryCashierAccountResponse> queryCashierAccount(InputDTO<UserAccountQueryCashierAccountRequest> inputDTO) {
        if (inputDTO == null || inputDTO.getData() == null || inputDTO.getData().getUserId() == null) {
            logger.error("UserAccountService.queryCashierAccount入参缺失" + JSONObject.toJSONString(inputDTO));
            return SoaUtil.resultError(FinExceptionEnum.QUERY_ACCOUNT_NO_PARAM.getName(), FinExceptionEnum.QUERY_ACCOUNT_NO_PARAM.getCode());
        }
        //余额账户
        return queryAccount(null, inputDTO.getData().getUserId(), 1, inputDTO.getData().getMerchantId(), UserAccountQueryCashierAccountResponse.class);
    }

    /**
     * Debits the user's balance account (type 1) for a sales order. Validation runs in this order:
     * the envelope and company id, then userId, orderCode and a payAmount above zero (NOT_DATA on
     * any miss), then a batch number when isBatchPay is true (NOT_BATCHNO_DATA). After the
     * duplicate check against earlier 21601 logs, one BALANCE_REDUCE operation goes to
     * accountOprWithTx. Success means code "0" from the manage layer; any other code and its
     * message are copied onto the pre-built result.
     */
    @Override
    public OutputDTO<UserAccountCashierAccountPayOrderResponse> cashierAccountPayOrder(InputDTO<UserAccountCashierAccountPayOrderRequest> inputDTO) {
        // Pre-built success result with no data. The duplicate branch and the manage-layer failure
        // branch reuse it by overwriting the code and message, so callers see those failures only
        // through these two fields.
        OutputDTO<UserAccountCashierAccountPayOrderResponse> resultOutputDTO = SoaUtil.resultSucess(null);
        //1.非空数据检查
        if(inputDTO == null || inputDTO.getData()==null || SystemContext.getCompanyId() == null){
            logger.error(JSonUtils.toJsonString(inputDTO));
            return SoaUtil.resultError(FinExceptionEnum.NOT_DATA.getName(), FinExceptionEnum.NOT_DATA.getCode());
        }
        //检查入参
        CapUserAccountOrderDTO orderInDTO = inputDTO.getData().copyTo(CapUserAccountOrderDTO.class);
        // A zero or negative amount fails here; for example, payAmount 0.00 has doubleValue 0.0.
        // As a result, the later abs() call only ever receives positive amounts.
        if(orderInDTO.getUserId()==null||StringUtils.isEmpty(orderInDTO.getOrderCode())||orderInDTO.getPayAmount()==null||orderInDTO.getPayAmount().doubleValue()<=0){
            logger.error(JSonUtils.toJsonString(inputDTO));
            return SoaUtil.resultError(FinExceptionEnum.NOT_DATA.getName(), FinExceptionEnum.NOT_DATA.getCode());
        }
        //如果是批量结账，但是没有传tradeBatchNo 提示
        if(orderInDTO.getIsBatchPay() != null && orderInDTO.getIsBatchPay() && StringUtils.isBlank(orderInDTO.getTradeBatchNo())){
            logger.error(JSonUtils.toJsonString(inputDTO));
            return SoaUtil.resultError(FinExceptionEnum.NOT_BATCHNO_DATA.getName(), FinExceptionEnum.NOT_BATCHNO_DATA.getCode());
        }
        // batchNo stays empty unless isBatchPay is true. A tradeBatchNo sent without the flag is
        // left out of the operation and the uniqueFlag, but the duplicate query below still uses
        // the raw tradeBatchNo from the request.
        String batchNo = "";
        if(orderInDTO.getIsBatchPay() != null && orderInDTO.getIsBatchPay()){
            batchNo = orderInDTO.getTradeBatchNo();
        }
        try {
            //校验是否重复扣款
            CapUserAccountLogPO queryLog = new CapUserAccountLogPO();
            queryLog.setUserId(orderInDTO.getUserId());
            queryLog.setOrderCode(orderInDTO.getOrderCode());
            queryLog.setTradeBatchNo(orderInDTO.getTradeBatchNo());
            // 21601 is the business type this method writes further down, so the lookup finds
            // earlier debits with the same user, order and batch number. No account type is set on
            // this query. Any hit returns ACCOUNT_PAY_REPEAT before the balance is touched.
            queryLog.setBusinessType(21601);
            List<CapUserAccountLogPO> accountOprLogManageList = capUserAccountLogManage.queryUserAccountLogList(queryLog);
            if(!CollectionUtils.isEmpty(accountOprLogManageList)){
                resultOutputDTO.setCode(FinExceptionEnum.ACCOUNT_PAY_REPEAT.getCode());
                resultOutputDTO.setErrorMessage(FinExceptionEnum.ACCOUNT_PAY_REPEAT.getName());
                return resultOutputDTO;
            }
            CapUserAccountOprDTO oprDTO = new CapUserAccountOprDTO();
            oprDTO.setUserId(orderInDTO.getUserId());
            oprDTO.setMerchantId(orderInDTO.getMerchantId());
            oprDTO.setAccountType(1);//余额账户
            oprDTO.setBusinessType(21601);
            oprDTO.setTransAmount(orderInDTO.getPayAmount().abs());
            oprDTO.setOrderCode(orderInDTO.getOrderCode());
            oprDTO.setSourceOrderCode(orderInDTO.getOrderCode());
            oprDTO.setSourceOrderType(1601);//销售订单
            oprDTO.setTradeBatchNo(batchNo);
            // uniqueFlag is orderCode alone for a single pay and orderCode|tradeBatchNo for a
            // batch pay. For example, order SO100 in batch B7 gives "SO100|B7", while a plain pay
            // gives "SO100", so several batches of one order carry distinct flags. The rollback
            // methods copy this flag back from the log.
            if(!StringUtils.isBlank(batchNo)){
                oprDTO.setUniqueFlag(orderInDTO.getOrderCode()+"|"+orderInDTO.getTradeBatchNo());
            }else{
                oprDTO.setUniqueFlag(orderInDTO.getOrderCode());
            }
            // This path passes false to setAllowBlanceOut. creditAccountPayOrder builds the same
            // operation with account type 6 and true.
            oprDTO.setAllowBlanceOut(false);
            OutputDTO<CapUserAccountOprDTO> outputDTO = capUserAccountManage.accountOprWithTx(AccountOprEnum.BALANCE_REDUCE, oprDTO);
            if("0".equals(outputDTO.getCode())){
                return resultOutputDTO;
            }else{
                resultOutputDTO.setCode(outputDTO.getCode());
                resultOutputDTO.setErrorMessage(outputDTO.getErrorMessage());
                return resultOutputDTO;
            }
        } catch (Exception e) {
            // Exceptions become an error that carries only the exception message and no
            // FinExceptionEnum code. The rollback methods, by contrast, pass code "1".
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(),e);
            return SoaUtil.resultError(e.getMessage());
        }
    }

    /**
     * Reverses every balance debit recorded for an order. userId and orderCode are required, but
     * the log lookups below filter only by orderCode and business type. With no 21601 log the
     * result is ACCOUNT_REFUND_NO_ORDER. If any 21602 log already exists, the whole rollback is
     * refused with ACCOUNT_PAY_REPEAT. Otherwise one BALANCE_INCREASE operation per pay log is
     * sent in a single batch call.
     */
    @Override
    public OutputDTO<UserAccountCashierAccountPayOrderRollbackResponse> cashierAccountPayOrderRollback(InputDTO<UserAccountCashierAccountPayOrderRollbackRequest> inputDTO) {
        OutputDTO<UserAccountCashierAccountPayOrderRollbackResponse> resultOutputDTO = SoaUtil.resultSucess(null);
        //1.非空数据检查
        if(inputDTO == null || inputDTO.getData()==null || SystemContext.getCompanyId() == null){
            logger.error(JSonUtils.toJsonString(inputDTO));
            return SoaUtil.resultError(FinExceptionEnum.NOT_DATA.getName(), FinExceptionEnum.NOT_DATA.getCode());
        }
        //检查入参
        CapUserAccountOrderDTO orderInDTO = inputDTO.getData().copyTo(CapUserAccountOrderDTO.class);
        if(orderInDTO.getUserId()==null||StringUtils.isEmpty(orderInDTO.getOrderCode())){
            logger.error(JSonUtils.toJsonString(inputDTO));
            return SoaUtil.resultError(FinExceptionEnum.NOT_DATA.getName(), FinExceptionEnum.NOT_DATA.getCode());
        }
        try {
            //校验是否订单有支付
            CapUserAccountLogPO queryPayLog = new CapUserAccountLogPO();
            queryPayLog.setOrderCode(orderInDTO.getOrderCode());
            queryPayLog.setBusinessType(21601);
            // An order paid in several batches yields several 21601 logs here, and all of them are
            // reversed together below.
            List<CapUserAccountLogPO> payOprLogs = capUserAccountLogManage.queryUserAccountLogList(queryPayLog);
            if(CollectionUtils.isEmpty(payOprLogs)){
                resultOutputDTO.setCode(FinExceptionEnum.ACCOUNT_REFUND_NO_ORDER.getCode());
                resultOutputDTO.setErrorMessage(FinExceptionEnum.ACCOUNT_REFUND_NO_ORDER.getName());
                return resultOutputDTO;
            }
            //校验是否订单退过款
            CapUserAccountLogPO queryPayCancelLog = new CapUserAccountLogPO();
            queryPayCancelLog.setOrderCode(orderInDTO.getOrderCode());
            queryPayCancelLog.setBusinessType(21602);
            List<CapUserAccountLogPO> payCancelOprLogs = capUserAccountLogManage.queryUserAccountLogList(queryPayCancelLog);
            // A single existing 21602 log blocks the entire rollback. A partly reversed order
            // therefore cannot be finished through this method.
            if(!CollectionUtils.isEmpty(payCancelOprLogs)){
                resultOutputDTO.setCode(FinExceptionEnum.ACCOUNT_PAY_REPEAT.getCode());
                resultOutputDTO.setErrorMessage(FinExceptionEnum.ACCOUNT_PAY_REPEAT.getName());
                return resultOutputDTO;
            }
            List<CapUserAccountOprDTO> oprList = new ArrayList<>();
            // Each operation targets the account id stored on its pay log rather than a fresh
            // lookup by user, and credits back the absolute logged amount. For example, two logs
            // with transAmount 40 and 60 produce two increases, one of 40 and one of 60.
            for(CapUserAccountLogPO payOprLog : payOprLogs){
                CapUserAccountOprDTO oprDTO = new CapUserAccountOprDTO();
                oprDTO.setAccountId(payOprLog.getAccountId());
                oprDTO.setBusinessType(21602);
                oprDTO.setTransAmount(payOprLog.getTransAmount().abs());
                oprDTO.setOrderCode(payOprLog.getOrderCode());
                oprDTO.setSourceOrderCode(orderInDTO.getOrderCode());
                oprDTO.setSourceOrderType(1601);//销售订单
                // Reusing the pay log's uniqueFlag, including any batch suffix, ties each reversal
                // to the exact debit it undoes.
                oprDTO.setUniqueFlag(payOprLog.getUniqueFlag());
                oprList.add(oprDTO);
            }
            // All reversals go through one accountBacthOprBatchWithTx call. A code other than "0"
            // is passed back to the caller with its message.
            OutputDTO<CapUserAccountOprDTO> outputDTO = capUserAccountManage.accountBacthOprBatchWithTx(AccountOprEnum.BALANCE_INCREASE, oprList);
            if("0".equals(outputDTO.getCode())){
                return resultOutputDTO;
            }else{
                resultOutputDTO.setCode(outputDTO.getCode());
                resultOutputDTO.setErrorMessage(outputDTO.getErrorMessage());
                return resultOutputDTO;
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(),e);
            // Exceptions map to an error with code "1" and the exception message.
            return SoaUtil.resultError(e.getMessage(),"1");
        }
    }


    /**
     * Looks up the credit account (type 6) for the user and merchant through queryAccount,
     * returning ACCOUNT_NOT_EXIST when no account matches.
     */
    @Override
    public OutputDTO<UserAccountQueryCreditAccountResponse> queryCreditAccount(InputDTO<UserAccountQueryCreditAccountRequest> inputDTO) {
        // The credit account is kept per merchant, so the merchant id is required as in creditCheckForPayOrder.
        if (inputDTO == null || inputDTO.getData() == null || inputDTO.getData().getUserId() == null || inputDTO.getData().getMerchantId() == null) {
            logger.error("UserAccountService.queryCreditAccount入参缺失" + JSONObject.toJSONString(inputDTO));
            return SoaUtil.resultError(FinExceptionEnum.QUERY_ACCOUNT_NO_PARAM.getName(), FinExceptionEnum.QUERY_ACCOUNT_NO_PARAM.getCode());
        }
        //信控账户
        return queryAccount(null, inputDTO.getData().getUserId(), 6, inputDTO.getData().getMerchantId(), UserAccountQueryCreditAccountResponse.class);
    }

    /**
     * Debits the credit account (type 6) for a sales order, using the same validation, duplicate
     * check and uniqueFlag scheme as cashierAccountPayOrder. The duplicate lookup again uses
     * business type 21601 with no account type, so an existing 21601 log for this user, order and
     * batch number blocks the call whichever pay method wrote it. The operation sent differs only
     * in account type 6 and setAllowBlanceOut true.
     */
    @Override
    public OutputDTO<UserAccountCreditAccountPayOrderResponse> creditAccountPayOrder(InputDTO<UserAccountCreditAccountPayOrderRequest> inputDTO) {
        OutputDTO<UserAccountCreditAccountPayOrderResponse> resultOutputDTO = SoaUtil.resultSucess(null);
        //1.非空数据检查
        if(inputDTO == null || inputDTO.getData()==null || SystemContext.getCompanyId() == null){
            logger.error(JSonUtils.toJsonString(inputDTO));
            return SoaUtil.resultError(FinExceptionEnum.NOT_DATA.getName(), FinExceptionEnum.NOT_DATA.getCode());
        }
        //检查入参
        CapUserAccountOrderDTO orderInDTO = inputDTO.getData().copyTo(CapUserAccountOrderDTO.class);
        if(orderInDTO.getUserId()==null||StringUtils.isEmpty(orderInDTO.getOrderCode())||orderInDTO.getPayAmount()==null||orderInDTO.getPayAmount().doubleValue()<=0){
            logger.error(JSonUtils.toJsonString(inputDTO));
            return SoaUtil.resultError(FinExceptionEnum.NOT_DATA.getName(), FinExceptionEnum.NOT_DATA.getCode());
        }
        //如果是批量结账，但是没有传tradeBatchNo 提示
        if(orderInDTO.getIsBatchPay() != null && orderInDTO.getIsBatchPay() && StringUtils.isBlank(orderInDTO.getTradeBatchNo())){
            logger.error(JSonUtils.toJsonString(inputDTO));
            return SoaUtil.resultError(FinExceptionEnum.NOT_BATCHNO_DATA.getName(), FinExceptionEnum.NOT_BATCHNO_DATA.getCode());
        }
        String batchNo = "";
        if(orderInDTO.getIsBatchPay() != null && orderInDTO.getIsBatchPay()){
            batchNo = orderInDTO.getTradeBatchNo();
        }
        try {
            //校验是否重复扣款
            CapUserAccountLogPO queryLog = new CapUserAccountLogPO();
            queryLog.setUserId(orderInDTO.getUserId());
            queryLog.setOrderCode(orderInDTO.getOrderCode());
            queryLog.setTradeBatchNo(orderInDTO.getTradeBatchNo());
            queryLog.setBusinessType(21601);
            List<CapUserAccountLogPO> accountOprLogManageList = capUserAccountLogManage.queryUserAccountLogList(queryLog);
            if(!CollectionUtils.isEmpty(accountOprLogManageList)){
                resultOutputDTO.setCode(FinExceptionEnum.ACCOUNT_PAY_REPEAT.getCode());
                resultOutputDTO.setErrorMessage(FinExceptionEnum.ACCOUNT_PAY_REPEAT.getName());
                return resultOutputDTO;
            }
            CapUserAccountOprDTO oprDTO = new CapUserAccountOprDTO();
            oprDTO.setUserId(orderInDTO.getUserId());
            oprDTO.setMerchantId(orderInDTO.getMerchantId());
            oprDTO.setAccountType(6);//信控账户
            oprDTO.setBusinessType(21601);
            oprDTO.setTransAmount(orderInDTO.getPayAmount().abs());
            oprDTO.setOrderCode(orderInDTO.getOrderCode());
            oprDTO.setSourceOrderCode(orderInDTO.getOrderCode());
            oprDTO.setSourceOrderType(1601);//销售订单
            oprDTO.setTradeBatchNo(batchNo);
            if(!StringUtils.isBlank(batchNo)){
                oprDTO.setUniqueFlag(orderInDTO.getOrderCode()+"|"+orderInDTO.getTradeBatchNo());
            }else{
                oprDTO.setUniqueFlag(orderInDTO.getOrderCode());
            }
            // Passing true is the one flag that separates this debit from the balance-account
            // debit.
            oprDTO.setAllowBlanceOut(true);
            OutputDTO<CapUserAccountOprDTO> outputDTO = capUserAccountManage.accountOprWithTx(AccountOprEnum.BALANCE_REDUCE, oprDTO);
            if("0".equals(outputDTO.getCode())){
                return resultOutputDTO;
            }else{
                resultOutputDTO.setCode(outputDTO.getCode());
                resultOutputDTO.setErrorMessage(outputDTO.getErrorMessage());
                return resultOutputDTO;
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(),e);
            return SoaUtil.resultError(e.getMessage());
        }
    }

    /**
     * Mirrors cashierAccountPayOrderRollback. It queries pay and reversal logs by orderCode only,
     * with no account type, and reverses each 21601 log against the account id recorded on it. The
     * account credited is therefore the one each log names, not one chosen by account type 6.
     */
    @Override
    public OutputDTO<UserAccountCreditAccountPayOrderRollbackResponse> creditAccountPayOrderRollback(InputDTO<UserAccountCreditAccountPayOrderRollbackRequest> inputDTO) {
        OutputDTO<UserAccountCreditAccountPayOrderRollbackResponse> resultOutputDTO = SoaUtil.resultSucess(null);
        //1.非空数据检查
        if(inputDTO == null || inputDTO.getData()==null || SystemContext.getCompanyId() == null){
            logger.error(JSonUtils.toJsonString(inputDTO));
            return SoaUtil.resultError(FinExceptionEnum.NOT_DATA.getName(), FinExceptionEnum.NOT_DATA.getCode());
        }
        //检查入参
        CapUserAccountOrderDTO orderInDTO = inputDTO.getData().copyTo(CapUserAccountOrderDTO.class);
        if(orderInDTO.getUserId()==null||StringUtils.isEmpty(orderInDTO.getOrderCode())){
            logger.error(JSonUtils.toJsonString(inputDTO));
            return SoaUtil.resultError(FinExceptionEnum.NOT_DATA.getName(), FinExceptionEnum.NOT_DATA.getCode());
        }
        try {
            //校验是否订单有支付
            CapUserAccountLogPO queryPayLog = new CapUserAccountLogPO();
            queryPayLog.setOrderCode(orderInDTO.getOrderCode());
            queryPayLog.setBusinessType(21601);
            List<CapUserAccountLogPO> payOprLogs = capUserAccountLogManage.queryUserAccountLogList(queryPayLog);
            if(CollectionUtils.isEmpty(payOprLogs)){
                resultOutputDTO.setCode(FinExceptionEnum.ACCOUNT_REFUND_NO_ORDER.getCode());
                resultOutputDTO.setErrorMessage(FinExceptionEnum.ACCOUNT_REFUND_NO_ORDER.getName());
                return resultOutputDTO;
            }
            //校验是否订单退过款
            CapUserAccountLogPO queryPayCancelLog = new CapUserAccountLogPO();
            queryPayCancelLog.setOrderCode(orderInDTO.getOrderCode());
            queryPayCancelLog.setBusinessType(21602);
            List<CapUserAccountLogPO> payCancelOprLogs = capUserAccountLogManage.queryUserAccountLogList(queryPayCancelLog);
            if(!CollectionUtils.isEmpty(payCancelOprLogs)){
                resultOutputDTO.setCode(FinExceptionEnum.ACCOUNT_PAY_REPEAT.getCode());
                resultOutputDTO.setErrorMessage(FinExceptionEnum.ACCOUNT_PAY_REPEAT.getName());
                return resultOutputDTO;
            }
            List<CapUserAccountOprDTO> oprList = new ArrayList<>();
            for(CapUserAccountLogPO payOprLog : payOprLogs){
                CapUserAccountOprDTO oprDTO = new CapUserAccountOprDTO();
                oprDTO.setAccountId(payOprLog.getAccountId());
                oprDTO.setBusinessType(21602);
                oprDTO.setTransAmount(payOprLog.getTransAmount().abs());
                oprDTO.setOrderCode(payOprLog.getOrderCode());
                oprDTO.setSourceOrderCode(orderInDTO.getOrderCode());
                oprDTO.setSourceOrderType(1601);//销售订单
                oprDTO.setUniqueFlag(payOprLog.getUniqueFlag());
                oprList.add(oprDTO);
            }
            OutputDTO<CapUserAccountOprDTO> outputDTO = capUserAccountManage.accountBacthOprBatchWithTx(AccountOprEnum.BALANCE_INCREASE, oprList);
            if("0".equals(outputDTO.getCode())){
                return resultOutputDTO;
            }else{
                resultOutputDTO.setCode(outputDTO.getCode());
                resultOutputDTO.setErrorMessage(outputDTO.getErrorMessage());
                return resultOutputDTO;
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(),e);
            return SoaUtil.resultError(e.getMessage(),"1");
        }
    }


    /**
     * Classifies an order against the user's credit account with one merchant, without changing
     * any balance. A missing or status-4 account gives CREDIT_CHECK_RESULT_CODE_1. Available
     * credit of at least the order amount gives CREDIT_CHECK_RESULT_CODE_SUCC. Otherwise the
     * merchant's rule chooses between CODE_2 and CODE_3. All four outcomes return a success
     * OutputDTO with the verdict in creditCheckResultCode, so callers must read that field; only
     * bad input or an exception yields an error.
     */
    @Override
    public OutputDTO<UserAccountCreditCheckForPayOrderResponse> creditCheckForPayOrder(InputDTO<UserAccountCreditCheckForPayOrderRequest> inputDTO) {
        if (inputDTO == null || inputDTO.getData() == null) {
            logger.error("UserAccountService.creditCheckForPayOrder入参缺失" + JSONObject.toJSONString(inputDTO));
            // Unlike the other methods, both input errors here carry only a message and no error
            // code.
            return SoaUtil.resultError(FinExceptionEnum.QUERY_ACCOUNT_NO_PARAM.getName());
        }
        CapUserAccountOrderDTO inDataDTO = inputDTO.getData().copyTo(CapUserAccountOrderDTO.class);
        // compareTo is used, so an orderAmount of exactly zero passes and only a negative one
        // fails, whereas the pay methods reject zero.
        if (inDataDTO.getUserId() == null || inDataDTO.getOrderAmount() == null || inDataDTO.getOrderAmount().compareTo(BigDecimal.ZERO) < 0 || inDataDTO.getMerchantId() == null) {
            logger.error("UserAccountService.creditCheckForPayOrder入参缺失" + JSONObject.toJSONString(inDataDTO));
            return SoaUtil.resultError(AccountErrorEnum.PARAM_ERROR.getName());
        }
        CapUserAccountDTO resultDTO = new CapUserAccountDTO();
        try {
            //1. 查询用户对应的账户
            BigDecimal orderAmount = inDataDTO.getOrderAmount();
            Long merchantId = inDataDTO.getMerchantId();
            CapUserAccountDTO queryAcctDTO = new CapUserAccountDTO();
            // This is the only account lookup in the service that sets the company id on the query
            // from SystemContext.
            queryAcctDTO.setCompanyId(SystemContext.getCompanyId());
            queryAcctDTO.setMerchantId(merchantId);//只查询该商家的信控账户
            queryAcctDTO.setUserId(inDataDTO.getUserId());
            queryAcctDTO.setAccountType(6);//信控账户
            CapUserAccountDTO capUserAccountDTO = capUserAccountManage.queryUserAccount(queryAcctDTO);
            //如果账户为空或用户账户已冻结，则直接返回没账户
            if (capUserAccountDTO == null || capUserAccountDTO.getStatus().equals(4)) {
                // Status 4 is handled the same way as a missing account. The response then carries
                // only the result code and message, with userId and the credit amounts left unset.
                resultDTO.setCreditCheckResultCode(AccountErrorEnum.CREDIT_CHECK_RESULT_CODE_1.getCode());
                resultDTO.setCreditCheckMsg(AccountErrorEnum.CREDIT_CHECK_RESULT_CODE_1.getName());
                return SoaUtil.resultSucess(new UserAccountCreditCheckForPayOrderResponse().copyFrom(resultDTO));
            }
            // From here on, the response echoes the account's user, credit line and available
            // credit, whatever the verdict.
            resultDTO.setUserId(capUserAccountDTO.getUserId());
            resultDTO.setCreditLinesAmount(capUserAccountDTO.getCreditLinesAmount());
            resultDTO.setAvailableCreditAmount(capUserAccountDTO.getAvailableCreditAmount());
            //2. 订单金额 小于 账户信控金额
            if (capUserAccountDTO.getAvailableCreditAmount().compareTo(orderAmount) >= 0) {
                // 满足校验规则 校验通过
                resultDTO.setCreditCheckResultCode(AccountErrorEnum.CREDIT_CHECK_RESULT_CODE_SUCC.getCode());
            } else {
                // Reached only when available credit is below the order amount. For example, 500
                // available passes an order of 500 (compareTo gives 0), but an order of 800 lands
                // here. The rule key is per merchant, so merchant 42 reads rule COAR001_42. Only a
                // rule that is present and whose acceptable value equals DISALLOWED gives CODE_2.
                // A missing rule or any other value falls through to CODE_3.
                String ruleCode = "COAR001_" + merchantId;
                ComCreditCheckRuleDTO ruleDetail = configRuleManage.getRuleDetails(ruleCode, ComCreditCheckRuleDTO.class);
                //3. 信控超额订单是否允许挂起
                if (ruleDetail != null && ruleDetail.getAcceptable().equals(RuleConst.CREDIT_AMOUNT_CHECK_RULE.DISALLOWED)) {
                    //设置不允许挂起
                    resultDTO.setCreditCheckResultCode(AccountErrorEnum.CREDIT_CHECK_RESULT_CODE_2.getCode());
                } else {
                    //允许超额订单挂起
                    resultDTO.setCreditCheckResultCode(AccountErrorEnum.CREDIT_CHECK_RESULT_CODE_3.getCode());
                }
            }
            return SoaUtil.resultSucess(new UserAccountCreditCheckForPayOrderResponse().copyFrom(resultDTO));
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("UserAccountService.creditCheckForPayOrder账户信息查询失败" + e);
            // Exceptions, including failures while reading the rule, map to QUERY_ACCOUNT_ERROR.
            return SoaUtil.resultError(FinExceptionEnum.QUERY_ACCOUNT_ERROR.getName(), FinExceptionEnum.QUERY_ACCOUNT_ERROR.getCode());
        }
    }




    /**
     * Input passes when accountId is set, or when userId and accountType are both set. For
     * example, a userId with neither accountType nor accountId is rejected with
     * QUERY_ACCOUNT_NO_PARAM. All four request values, null or not, are handed to queryAccount as
     * query filters.
     */
    @Override
    @Deprecated
    public OutputDTO<UserAccountQueryAccountInfoResponse> queryAccountInfo(InputDTO<UserAccountQueryAccountInfoRequest> inputDTO) {
        if (inputDTO == null || inputDTO.getData() == null || (inputDTO.getData().getAccountId() == null
                && (inputDTO.getData().getUserId() == null || inputDTO.getData().getAccountType() == null))) {
            logger.error("UserAccountService.queryAccountInfo入参缺失" + JSONObject.toJSONString(inputDTO));
            return SoaUtil.resultError(FinExceptionEnum.QUERY_ACCOUNT_NO_PARAM.getName(), FinExceptionEnum.QUERY_ACCOUNT_NO_PARAM.getCode());
        }
        UserAccountQueryAccountInfoRequest request = inputDTO.getData();
        return queryAccount(request.getAccountId(), request.getUserId(), request.getAccountType(), request.getMerchantId(), UserAccountQueryAccountInfoResponse.class);
    }

    /**
     * 查询用户账户并转为出参；账户不存在时返回ACCOUNT_NOT_EXIST
     */
    private <T extends SoaDTO> OutputDTO<T> queryAccount(Long accountId, Long userId, Integer accountType, Long merchantId, Class<T> responseClass) {
        // Shared read path for queryCashierAccount, queryCreditAccount and queryAccountInfo. The
        // four arguments are set on one CapUserAccountDTO, and queryUserAccount returns a single
        // account DTO or null.
        try {
            CapUserAccountDTO queryAcctDTO = new CapUserAccountDTO();
            queryAcctDTO.setId(accountId);
            queryAcctDTO.setUserId(userId);
            queryAcctDTO.setAccountType(accountType);
            queryAcctDTO.setMerchantId(merchantId);
            CapUserAccountDTO capUserAccountDTO = capUserAccountManage.queryUserAccount(queryAcctDTO);
            if (capUserAccountDTO == null) {
                return SoaUtil.resultError(FinExceptionEnum.ACCOUNT_NOT_EXIST.getName(), FinExceptionEnum.ACCOUNT_NOT_EXIST.getCode());
            }
            // newInstance needs an accessible no-argument constructor on the response class. If it
            // fails, the exception is caught below and reported as QUERY_ACCOUNT_ERROR, the same
            // as a failed lookup.
            T response = responseClass.newInstance();
            response.copyFrom(capUserAccountDTO);
            return SoaUtil.resultSucess(response);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("UserAccountService.queryAccount账户信息查询失败" + e);
            return SoaUtil.resultError(FinExceptionEnum.QUERY_ACCOUNT_ERROR.getName(), FinExceptionEnum.QUERY_ACCOUNT_ERROR.getCode());
        }
    }
}
