/*
 * Manages warehouse capital accounts through CapWarehouseAccountMapper. Accounts are created with
 * zeroed balances, can have their currency updated after being located by id or by warehouse and
 * currency, and can be fetched singly, by filter or as a page. Status changes share one pattern: a
 * partial record carrying only id and a status code goes to update, and a zero update count
 * throws. The batch entry point bounds the input size, then calls balanceOperationWithTx for each
 * item. Private helpers validate balance parameters, find or create an account, and build a log
 * record that is saved through CapWarehouseAccountLogManage, with company and user taken from
 * SystemContext and SessionHelper.
 */
package com.calvatro.finance.business.manage.account.warehouse;

import com.alibaba.fastjson.JSONObject;
import com.ksyun.ks3.utils.StringUtils;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.datastructure.CollectionUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.mapper.account.CapWarehouseAccountMapper;
import com.calvatro.finance.model.dto.account.warehouse.CapWarehouseAccountDTO;
import com.calvatro.finance.model.dto.account.warehouse.WarehouseAccountInfoDTO;
import com.calvatro.finance.model.po.account.warehouse.CapWarehouseAccountLogPO;
import com.calvatro.finance.model.po.account.warehouse.CapWarehouseAccountPO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.project.support.session.SessionHelper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.math.RandomUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("capWarehouseAccountManage")
public class CapWarehouseAccountManageImpl implements CapWarehouseAccountManage {

    private Logger logger = LoggerFactory.getLogger(CapWarehouseAccountManageImpl.class);

    /**
     * Account reads and writes in this class go through this mapper; update is called both with
     * fully loaded records and with records holding only id and status.
     */
    @Autowired
    private CapWarehouseAccountMapper capWarehouseAccountMapper;

    /**
     * Injected by bean name; addWarehouseAccountLog saves each filled log record through its
     * insert.
     */
    @Resource(name = "capWarehouseAccountLogManage")
    private CapWarehouseAccountLogManage capWarehouseAccountLogManage;


    @Override
    public CapWarehouseAccountPO addWarehouseAccountWithTx(CapWarehouseAccountPO capWarehouseAccount) throws Exception {
        // Rejects a null account or one lacking warehouseId, accountType or a non-blank
        // currencyCode. The payload is logged as JSON before business exception 060093 is thrown.
        if (capWarehouseAccount == null ||
                capWarehouseAccount.getWarehouseId() == null ||
                capWarehouseAccount.getAccountType() == null ||
                StringUtils.isBlank(capWarehouseAccount.getCurrencyCode())
        ){
            logger.warn("incomplete.addition.of.warehouse.account.parameters：" + JSONObject.toJSONString(capWarehouseAccount));
            throw OdyExceptionFactory.businessException("060093");
        }
        // Balances are zeroed whatever the caller set, so a new account cannot start with a
        // supplied amount; the same instance is then inserted and returned.
        capWarehouseAccount.setAmount(BigDecimal.ZERO);
        capWarehouseAccount.setFrozenAmount(BigDecimal.ZERO);
        capWarehouseAccountMapper.insert(capWarehouseAccount);
        return capWarehouseAccount;
    }

    /**
     * 更新支持币种一类的数据
     * @param warehouseAccountInfoDTO
     * @throws Exception
     */
    @Override
    public void updateAccountWithTx(WarehouseAccountInfoDTO warehouseAccountInfoDTO) throws Exception {
        // Requires either accountId or both warehouseId and currencyCode. For example, no
        // accountId with warehouseId=5 and currencyCode=null fails with 060094.
        if (warehouseAccountInfoDTO == null || (
                warehouseAccountInfoDTO.getAccountId() == null
                        && (warehouseAccountInfoDTO.getWarehouseId() == null || warehouseAccountInfoDTO.getCurrencyCode() == null)
        )) {
            logger.error("incomplete.addition.of.warehouse.account.parameters");
            throw OdyExceptionFactory.businessException("060094");
        }
        CapWarehouseAccountPO capWarehouseAccountPO = null;
        // With an id, the account is loaded directly and an unknown id throws 060095. Without one,
        // it is looked up by warehouseId, currencyCode and account type 1, and an empty result
        // also throws 060095.
        if (warehouseAccountInfoDTO.getAccountId() != null) {
            capWarehouseAccountPO = capWarehouseAccountMapper.selectCapWarehouseAccountById(warehouseAccountInfoDTO.getAccountId());
            if (capWarehouseAccountPO == null) {
                throw OdyExceptionFactory.businessException("060095");
            }
        }else {
            capWarehouseAccountPO = new CapWarehouseAccountPO();
            capWarehouseAccountPO.setWarehouseId(warehouseAccountInfoDTO.getWarehouseId());
            capWarehouseAccountPO.setCurrencyCode(warehouseAccountInfoDTO.getCurrencyCode());
            capWarehouseAccountPO.setAccountType(1);
            List<CapWarehouseAccountPO> list = capWarehouseAccountMapper.selectCapWarehouseAccountListByParam(capWarehouseAccountPO);
            if (CollectionUtil.isBlank(list)) {
                throw OdyExceptionFactory.businessException("060095");
            }
            // When several accounts match, the mapper's result order decides which one gets
            // updated.
            capWarehouseAccountPO = list.get(0);
        }
        // In the lookup path the currency written equals the one searched for, so only the id path
        // can actually change it; there, a null currencyCode in the DTO is what reaches update.
        capWarehouseAccountPO.setCurrencyCode(warehouseAccountInfoDTO.getCurrencyCode());
        capWarehouseAccountMapper.update(capWarehouseAccountPO);
    }

    @Override
    public CapWarehouseAccountPO getWarehouseAccountById(Long id) throws Exception {
        return capWarehouseAccountMapper.selectCapWarehouseAccountById(id);
    }

    @Override
    public CapWarehouseAccountPO getWarehouseAccountByParam(CapWarehouseAccountDTO warehouseAccountQueryDTO) throws Exception{
        // Returns null instead of throwing when the DTO is null, or when warehouseId and
        // accountType are null and currencyCode is blank, so a query with no filter is not issued.
        if (warehouseAccountQueryDTO == null ||
                (warehouseAccountQueryDTO.getWarehouseId() == null
                        && warehouseAccountQueryDTO.getAccountType() == null
                        && StringUtils.isBlank(warehouseAccountQueryDTO.getCurrencyCode())
                )
        ) {
            return null;
        }
        // Only the three filter fields are copied; any other DTO field, including companyId, plays
        // no part in the lookup.
        CapWarehouseAccountPO capWarehouseAccount = new CapWarehouseAccountPO();
        capWarehouseAccount.setWarehouseId(warehouseAccountQueryDTO.getWarehouseId());
        capWarehouseAccount.setAccountType(warehouseAccountQueryDTO.getAccountType());
        capWarehouseAccount.setCurrencyCode(warehouseAccountQueryDTO.getCurrencyCode());
        List<CapWarehouseAccountPO> list = getWarehouseAccountListByParam(capWarehouseAccount);
        if (!CollectionUtil.isBlank(list)) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public PagerResponseVO<CapWarehouseAccountDTO> getWarehouseAccountPageListByParam(CapWarehouseAccountDTO capWarehouseAccountDTO) throws Exception{
        PagerResponseVO<CapWarehouseAccountDTO> pagerResponseVO = new PagerResponseVO<>();
        // The context company replaces the caller's companyId. No PageHelper call precedes the two
        // queries, unlike the log listing, so count and page rows are fetched separately with the
        // same DTO.
        capWarehouseAccountDTO.setCompanyId(SystemContext.getCompanyId());
        int total = capWarehouseAccountMapper.selectCapWarehouseAccountCountByParam(capWarehouseAccountDTO);
        List<CapWarehouseAccountDTO> capWarehouseAccountList = capWarehouseAccountMapper.selectCapWarehouseAccountPageListByParam(capWarehouseAccountDTO);
        pagerResponseVO.setTotal(total);
        pagerResponseVO.setListObj(capWarehouseAccountList);
        return pagerResponseVO;
    }

    @Override
    public CapWarehouseAccountPO availabelAccountWithTx(Long id) throws Exception {
        // A fresh PO holding only id and status 1 is passed to update. For example, an id with no
        // stored row gives updateCounts 0, is logged, and throws 060096. The returned PO is this
        // partial object, so fields other than id and status are null.
        CapWarehouseAccountPO capWarehouseAccount = new CapWarehouseAccountPO();
        capWarehouseAccount.setId(id);
        capWarehouseAccount.setStatus(1);
        int updateCounts = capWarehouseAccountMapper.update(capWarehouseAccount);
        if (updateCounts == 0) {
            logger.error("account.information.is.incorrect>>>" +JSONObject.toJSONString(capWarehouseAccount));
            throw OdyExceptionFactory.businessException("060096");
        }
        return capWarehouseAccount;
    }

    @Override
    public void discardAccountWithTx(Long id) throws Exception {
        // Same pattern as availabelAccountWithTx, writing status 4 and returning nothing.
        CapWarehouseAccountPO capWarehouseAccount = new CapWarehouseAccountPO();
        capWarehouseAccount.setId(id);
        capWarehouseAccount.setStatus(4);
        int updateCounts = capWarehouseAccountMapper.update(capWarehouseAccount);
        if (updateCounts == 0) {
            logger.error("account.information.is.incorrect>>>" +JSONObject.toJSONString(capWarehouseAccount));
            throw OdyExceptionFactory.businessException("060096");
        }
    }

    @Override
    public void frozenedAccountWithTx(Long id) throws Exception {
        // Same pattern, writing status 2.
        CapWarehouseAccountPO capWarehouseAccount = new CapWarehouseAccountPO();
        capWarehouseAccount.setId(id);
        capWarehouseAccount.setStatus(2);
        int updateCounts = capWarehouseAccountMapper.update(capWarehouseAccount);
        if (updateCounts == 0) {
            logger.error("account.information.is.incorrect>>>" +JSONObject.toJSONString(capWarehouseAccount));
            throw OdyExceptionFactory.businessException("060096");
        }
    }

    @Override
    public void logoutAccountWithTx(Long id) throws Exception {
        // Same pattern, writing status 3.
        CapWarehouseAccountPO capWarehouseAccount = new CapWarehouseAccountPO();
        capWarehouseAccount.setId(id);
        capWarehouseAccount.setStatus(3);
        int updateCounts = capWarehouseAccountMapper.update(capWarehouseAccount);
        if (updateCounts == 0) {
            logger.error("account.information.is.incorrect>>>" +JSONObject.toJSONString(capWarehouseAccount));
            throw OdyExceptionFactory.businessException("060096");
        }
    }

    private void addBalanceWithTx(CapWarehouseAccountDTO capWarehouseAccountDTO) throws Exception{
    }

    private void subBalanceWithTx(CapWarehouseAccountDTO capWarehouseAccountDTO)throws Exception {
    }

    private void addFrozenBalanceWithTx (CapWarehouseAccountDTO capWarehouseAccountDTO) throws Exception {
    }

    private void subFrozenBalanceWithTx(CapWarehouseAccountDTO capWarehouseAccountDTO) throws Exception {
    }


    @Override
    public void balanceOperationWithTx(CapWarehouseAccountDTO capWarehouseAccountDTO) throws Exception {
    }

    /**
     * 批量处理账户操作
     * @param list
     * @throws Exception
     */
    @Override
    public void balanceOperationBatchWithTx(List<CapWarehouseAccountDTO> list) throws Exception {
        // A null or empty list throws 060101 before any item is processed.
        if (CollectionUtil.isBlank(list)){
            logger.error("batch.operation.account.balance.parameter.is.empty");
            throw OdyExceptionFactory.businessException("060101");
        }
        // At most 100 entries are allowed per call; a list of 101 throws 060102 and none of it is
        // processed.
        int maxSize = 100;
        if (list.size() > maxSize) {
            logger.error("batch.operation.data.exceeding.the.upper.limit");
            throw OdyExceptionFactory.businessException("060102");
        }
        // Items run in list order, and an exception from one item ends the loop, so the later
        // items are not reached.
        for (CapWarehouseAccountDTO capWarehouseAccountDTO : list) {
            balanceOperationWithTx(capWarehouseAccountDTO);
        }
    }

    @Override
    public List<CapWarehouseAccountPO> getWarehouseAccountListByParam(CapWarehouseAccountPO capWarehouseAccount) throws Exception{
        // Pass-through used by getWarehouseAccountByParam and getWarehouseAccountOrCreate, so both
        // share the mapper's filter rules.
        return capWarehouseAccountMapper.selectCapWarehouseAccountListByParam(capWarehouseAccount);
    }

    /**
     * 填充帐户日志对象
     * @param capWarehouseAccountDTO
     * @param capWarehouseAccountPO
     * @param capWarehouseAccountLogPO
     * @throws Exception
     */
    private void addWarehouseAccountLog (CapWarehouseAccountDTO capWarehouseAccountDTO, CapWarehouseAccountPO capWarehouseAccountPO, CapWarehouseAccountLogPO capWarehouseAccountLogPO) throws Exception {
        // Account identity fields come from the stored PO: warehouse, account id and type,
        // currency and company name. Business fields come from the request DTO: type, amount,
        // order, payment and bank data. So the log shows the stored account even if the DTO names
        // another warehouse or currency.
        capWarehouseAccountLogPO.setWarehouseId(capWarehouseAccountPO.getWarehouseId());
        capWarehouseAccountLogPO.setWarehouseCode(capWarehouseAccountPO.getWarehouseCode());
        capWarehouseAccountLogPO.setWarehouseName(capWarehouseAccountPO.getWarehouseName());
        capWarehouseAccountLogPO.setAccountId(capWarehouseAccountPO.getId());
        capWarehouseAccountLogPO.setAccountType(capWarehouseAccountPO.getAccountType());
        capWarehouseAccountLogPO.setCurrencyName(capWarehouseAccountPO.getCurrencyName());
        capWarehouseAccountLogPO.setCurrencyCode(capWarehouseAccountPO.getCurrencyCode());
        capWarehouseAccountLogPO.setCompanyName(capWarehouseAccountPO.getCompanyName());
        capWarehouseAccountLogPO.setBusinessType(capWarehouseAccountDTO.getBusinessType());
        capWarehouseAccountLogPO.setOperationAmount(capWarehouseAccountDTO.getOperationAmount());
        capWarehouseAccountLogPO.setOrderCode(capWarehouseAccountDTO.getOrderCode());
        capWarehouseAccountLogPO.setDeliveryCompany(capWarehouseAccountDTO.getDeliveryCompany());
        capWarehouseAccountLogPO.setSourceOrderCode(capWarehouseAccountDTO.getSourceOrderCode());
        capWarehouseAccountLogPO.setSourceOrderType(capWarehouseAccountDTO.getSourceOrderType());
        capWarehouseAccountLogPO.setRemark(capWarehouseAccountDTO.getRemark());
        capWarehouseAccountLogPO.setPaymentType(capWarehouseAccountDTO.getPaymentType());
        capWarehouseAccountLogPO.setPaymentVoucher(capWarehouseAccountDTO.getPaymentVoucher());
        capWarehouseAccountLogPO.setBankName(capWarehouseAccountDTO.getBankName());
        capWarehouseAccountLogPO.setBankAccountNo(capWarehouseAccountDTO.getBankAccountNo());
        capWarehouseAccountLogPO.setBankAccountName(capWarehouseAccountDTO.getBankAccountName());
        capWarehouseAccountLogPO.setCreateWarehouseId(capWarehouseAccountDTO.getCreateWarehouseId());
        capWarehouseAccountLogPO.setCreateRootWarehouseId(capWarehouseAccountDTO.getCreateRootWarehouseId());
        // Company and creating user come from the current context, not from either argument.
        capWarehouseAccountLogPO.setCompanyId(SystemContext.getCompanyId());
        capWarehouseAccountLogPO.setCreateUserid(SessionHelper.getUserId());
        // A missing transTime falls back to the current time.
        capWarehouseAccountLogPO.setTransTime(capWarehouseAccountDTO.getTransTime() == null ? new Date() : capWarehouseAccountDTO.getTransTime());
        // A blank uniqueFlag is generated as a 17-digit timestamp followed by a random number from
        // 0 to 999. That number is not zero-padded, so the flag is 18 to 20 characters long; for
        // instance, a random value of 42 adds two digits.
        if (StringUtils.isBlank(capWarehouseAccountDTO.getUniqueFlag())) {
            String uniqueFlag = DateFormatUtils.format(new Date(), "yyyyMMddHHmmssSSS") + RandomUtils.nextInt(1000);
            capWarehouseAccountLogPO.setUniqueFlag(uniqueFlag);
        } else {
            capWarehouseAccountLogPO.setUniqueFlag(capWarehouseAccountDTO.getUniqueFlag());
        }
        // The log manager inserts the filled record; the caller's logPO object is the one that
        // gets persisted.
        capWarehouseAccountLogManage.insert(capWarehouseAccountLogPO);
    }

    /**
     * 根据业务参数查询账户，如果为空则自动创建
     * @param capWarehouseAccountDTO
     * @return
     * @throws Exception
     */
    private CapWarehouseAccountPO getWarehouseAccountOrCreate(CapWarehouseAccountDTO capWarehouseAccountDTO) throws Exception {
        // Any validation failure surfaces as the same 060103; the specific reason appears only in
        // the log.
        boolean validResult = validBalanceOperationParam(capWarehouseAccountDTO);
        if (!validResult) {
            throw OdyExceptionFactory.businessException("060103");
        }
        CapWarehouseAccountPO capWarehouseAccount = null;
        //获取或者创建一个账户
        if (capWarehouseAccountDTO.getAccountId() == null) {
            // The lookup uses warehouseId, currencyCode and accountType, which validation
            // guarantees are all non-null whenever accountId is absent.
            CapWarehouseAccountPO capWarehouseAccountPO = new CapWarehouseAccountPO();
            capWarehouseAccountPO.setWarehouseId(capWarehouseAccountDTO.getWarehouseId());
            capWarehouseAccountPO.setCurrencyCode(capWarehouseAccountDTO.getCurrencyCode());
            capWarehouseAccountPO.setAccountType(capWarehouseAccountDTO.getAccountType());
            List<CapWarehouseAccountPO> capWarehouseAccountList = getWarehouseAccountListByParam(capWarehouseAccountPO);
            if (!CollectionUtil.isBlank(capWarehouseAccountList)) {
                capWarehouseAccount = capWarehouseAccountList.get(0);
            }
            // With no match, a new account is built with zero balances and the context company.
            // addWarehouseAccountWithTx then re-checks the required fields and zeroes the balances
            // again before inserting.
            if (capWarehouseAccount == null) {
                capWarehouseAccount = new CapWarehouseAccountPO();
                capWarehouseAccount.setWarehouseId(capWarehouseAccountDTO.getWarehouseId());
                capWarehouseAccount.setWarehouseCode(capWarehouseAccountDTO.getWarehouseCode());
                capWarehouseAccount.setWarehouseName(capWarehouseAccountDTO.getWarehouseName());
                capWarehouseAccount.setAccountType(capWarehouseAccountDTO.getAccountType());
                capWarehouseAccount.setAmount(BigDecimal.ZERO);
                capWarehouseAccount.setFrozenAmount(BigDecimal.ZERO);
                capWarehouseAccount.setCurrencyCode(capWarehouseAccountDTO.getCurrencyCode());
                capWarehouseAccount.setCurrencyName(capWarehouseAccountDTO.getCurrencyName());
                capWarehouseAccount.setCompanyId(SystemContext.getCompanyId());
                capWarehouseAccount = addWarehouseAccountWithTx(capWarehouseAccount);
            }
        } else {
            // With an accountId, the account is only loaded, never created; an unknown id yields
            // null and hits the check below.
            capWarehouseAccount = getWarehouseAccountById(capWarehouseAccountDTO.getAccountId());
        }
        // Reached either by an unknown accountId or by a null returned from creation; both throw
        // 060104.
        if (capWarehouseAccount == null) {
            logger.error("account.information.acquisition/creation.failure");
            throw OdyExceptionFactory.businessException("060104");
        }
        return capWarehouseAccount;
    }

    /**
     * 验证账户操作参数是否完整
     * @param capWarehouseAccountDTO 业务参数
     * @return 验证结果
     */
    private boolean validBalanceOperationParam(CapWarehouseAccountDTO capWarehouseAccountDTO) {
        // Returns false instead of throwing. The first rule needs businessType and a non-negative
        // operationAmount, so 0 passes and -0.01 fails.
        if (capWarehouseAccountDTO == null ||
                capWarehouseAccountDTO.getBusinessType() == null ||
                capWarehouseAccountDTO.getOperationAmount() == null ||
                capWarehouseAccountDTO.getOperationAmount().compareTo(BigDecimal.ZERO) < 0
        ) {
            logger.warn("incomplete.parameters");
            return false;
        }
        // Second rule: either an accountId, or else all of warehouseId, accountType and
        // currencyCode.
        if (capWarehouseAccountDTO.getAccountId() == null &&
                (
                        capWarehouseAccountDTO.getWarehouseId() == null ||
                                capWarehouseAccountDTO.getAccountType() == null ||
                                capWarehouseAccountDTO.getCurrencyCode() == null)
        ) {
            logger.warn("incomplete.account.information.parameters");
            return false;
        }
        // Third rule: at least one of orderCode, sourceOrderCode or sourceOrderType must be set;
        // unlike the first two rules, this failure is logged at error level.
        if (capWarehouseAccountDTO.getOrderCode() == null &&
                capWarehouseAccountDTO.getSourceOrderCode() == null &&
                capWarehouseAccountDTO.getSourceOrderType() == null
        ) {
            logger.error("incomplete.business.parameters");
            return false;
        }
        return true;
    }

}
