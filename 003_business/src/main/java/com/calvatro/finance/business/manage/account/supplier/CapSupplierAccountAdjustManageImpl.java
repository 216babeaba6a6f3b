/*
 * Carries a supplier advance-payment adjustment order through its life: creation against the
 * supplier's type-8 account, confirmation of a signed amount, audit, and payment that changes the
 * account balance. Each stage reads the stored row through the mapper and checks its confirm,
 * audit and pay status codes, which start at 1 and move to 2, so calls must come in that order.
 * Decreases are checked against the amount of the source order they reference. Listing, soft
 * delete and print counting work on the same rows, and each state change writes an operation log
 * entry.
 */
package com.calvatro.finance.business.manage.account.supplier;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.common.utils.LogHelper;
import com.calvatro.finance.business.manage.account.distributor.AccountOprLogManage;
import com.calvatro.finance.business.manage.account.user.CapUserAccountManage;
import com.calvatro.finance.business.mapper.account.supplier.CapSupplierAccountAdjustMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.account.supplier.CapSupplierAccountAdjustDTO;
import com.calvatro.finance.model.dto.account.supplier.CapSupplierAccountDTO;
import com.calvatro.finance.model.dto.account.supplier.CapSupplierAccountOprDTO;
import com.calvatro.finance.model.enums.AccountOprEnum;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.po.account.supplier.CapSupplierAccountAdjustPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.soa.OutputDTO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("capSuupplierAccountAdjustManage")
public class CapSupplierAccountAdjustManageImpl implements CapSupplierAccountAdjustManage {
    private final static transient Logger log = LogUtils.getLogger(CapSupplierAccountAdjustManageImpl.class);

    /**
     * Direction codes stored in operationType: confirm picks 2 for a zero or positive amount and 1
     * for a negative one, pay maps 2 to a balance increase and any other code to a decrease, and
     * audit checks only code 1 against the source order.
     */
    private static int add = 2;
    private static int sub = 1;

    /**
     * Reads and updates adjustment rows; the same list query serves the source-order lookup, the
     * adjustment sums and the paged listing.
     */
    @Autowired
    private CapSupplierAccountAdjustMapper capSupplierAccountAdjustMapper;

    @Resource
    private CapUserAccountManage capUserAccountManage;

    /**
     * Finds the supplier account by query object or by id, and applies the balance change during
     * payment.
     */
    @Resource(name = "capSupplierAccountManage")
    private CapSupplierAccountManage capSupplierAccountManage;

    @Resource(name = "accountOprLogManage")
    private AccountOprLogManage accountOprLogManage;

    /**
     * Looks up the supplier's type-8 account for the request's supplier code and merchant, and
     * refuses to create the order unless it exists, has status 1 and has a currency. The new row
     * takes its account id and currency from that account, not from the request, and starts with
     * every stage status at 1. Returns the inserted row with its generated id and order code.
     */
    @Override
    public CapSupplierAccountAdjustPO createAdvanceAdjustOrder(CapSupplierAccountAdjustDTO queryDTO) throws Exception {
        CapSupplierAccountDTO accountQueryDTO = new CapSupplierAccountDTO();
        accountQueryDTO.setSupplierCode(queryDTO.getSupplierCode());
        accountQueryDTO.setMerchantId(queryDTO.getMerchantId());
        accountQueryDTO.setAccountType(8);
        CapSupplierAccountDTO supplierAdvanceAccount = capSupplierAccountManage.querySupplierAccount(accountQueryDTO);
        if (supplierAdvanceAccount == null) {
            log.error(JSonUtils.toJsonString(supplierAdvanceAccount));
            throw OdyExceptionFactory.businessException("060052");
        }
        if (!supplierAdvanceAccount.getStatus().equals(1)) {
            throw OdyExceptionFactory.businessException("060053");
        }
        if (supplierAdvanceAccount.getCurrencyCode() == null) {
            log.error(JSonUtils.toJsonString(supplierAdvanceAccount));
            throw OdyExceptionFactory.businessException("060054");
        }
        // Converts the request into the stored type; the id, code and values set below override
        // whatever the request carried.
        CapSupplierAccountAdjustPO insert = FinBeanUtils.transferObject(queryDTO, CapSupplierAccountAdjustPO.class);
        insert.setId(DBAspect.getUUID());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd");
        // The code is YF, the creation day as six digits in yyMMdd form, then the generated id.
        String orderCode = "YF" + dateFormat.format(new Date()) + String.valueOf(insert.getId());
        insert.setOrderCode(orderCode);
        //默认初始化参数
        {
            // Status 1 for confirm, audit and pay is the starting point the later stages check:
            // confirm and pay require pay status 1, and audit requires a confirm status other than
            // 1.
            insert.setConfirmStatus(1);
            insert.setAuditStatus(1);
            insert.setPayStatus(1);
            insert.setAccountId(supplierAdvanceAccount.getId());
            insert.setCurrencyCode(supplierAdvanceAccount.getCurrencyCode());
            // Account type 8 and operation type 1402 are the same values the paged listing filters
            // on, so new orders show up there.
            insert.setAccountType(8);
            insert.setAccountOprType(1402);
            insert.setBalanceType(1);
            insert.setBusinessType(1101);
            insert.setRemark(queryDTO.getRemark());
        }
        capSupplierAccountAdjustMapper.insert(insert);
        {
            Map<String, Object> context = Maps.newHashMap();
            context.put("operatorType", "新增");
            LogHelper.logOperation("创建预付款申请单", "CapSupplierAccountAdjust", insert.getId().toString(), context);
        }
        return insert;
    }


    /**
     * Runs every check in checkAdvanceAdjustOrder, then writes the amount, its direction and
     * confirm status 2. Audit status goes back to 1, so an order rejected at audit can be
     * confirmed again and returns to the pending state.
     */
    @Override
    public void confirmAdvanceAdjustOrderWithTx(CapSupplierAccountAdjustDTO queryDTO) throws Exception {
        if (queryDTO.getId() == null) {
            throw OdyExceptionFactory.businessException("060055");
        }
        checkAdvanceAdjustOrder(queryDTO);
        CapSupplierAccountAdjustPO update = new CapSupplierAccountAdjustPO();
        {
            update.setId(queryDTO.getId());
            // The stored amount is always the magnitude and the sign moves into operationType: -50
            // is stored as 50 with type 1, while 50 or 0 gets type 2.
            update.setOperationAmount(queryDTO.getOperationAmount().abs());
            update.setOperationType(queryDTO.getOperationAmount().compareTo(BigDecimal.ZERO) >= 0 ? add : sub);
            update.setConfirmStatus(2);
            update.setAuditStatus(1);
            update.setRemark(queryDTO.getRemark());
            // Source order code and amount come from the request, so a re-confirmation can point
            // the order at another source.
            update.setSourceOperationAmount(queryDTO.getSourceOperationAmount());
            update.setSourceOrderCode(queryDTO.getSourceOrderCode());
            update.setCurrencyCode(queryDTO.getCurrencyCode());
        }
        capSupplierAccountAdjustMapper.updateAdjustOrderById(update);
        {
            Map<String, Object> context = Maps.newHashMap();
            context.put("operatorType", "确认");
            LogHelper.logOperation("确认预付款申请单", "CapSupplierAccountAdjust", update.getId().toString(), context);
        }
    }

    /**
     * Sums the magnitudes of this order's amount and every approved adjustment that references the
     * same source order, and returns false when the sum is larger than the source order's amount.
     * Throws when the source code is missing, or when it matches no order or more than one.
     * Example: source 100, approved adjustments 30 and 40, this order -40 gives 110, so false; -30
     * gives 100, which passes because equality is allowed.
     */
    private boolean validateOperationAmount(CapSupplierAccountAdjustDTO adjustDTO) {

        if (adjustDTO.getSourceOrderCode() == null) {
            throw OdyExceptionFactory.businessException("060056");
        }
        BigDecimal sourceOperationAmount = BigDecimal.ZERO;
        BigDecimal totalNegativeAmount = adjustDTO.getOperationAmount().abs();
        {
            CapSupplierAccountAdjustDTO queryDTO = new CapSupplierAccountAdjustDTO();
            queryDTO.setOrderCode(adjustDTO.getSourceOrderCode());
            // Looking the source up by its own order code must yield exactly one row; that row's
            // amount is the ceiling.
            List<CapSupplierAccountAdjustDTO> resultList = capSupplierAccountAdjustMapper.querySupplierAccountAdjustList(queryDTO);
            if (CollectionUtils.isNotEmpty(resultList)) {
                if (resultList.size() > 1) {
                    throw OdyExceptionFactory.businessException("060057");
                }
                sourceOperationAmount = resultList.get(0).getOperationAmount();
            } else {
                throw OdyExceptionFactory.businessException("060058");
            }
            //从源头单开始，查询调整单，将已审核通过的金额相加，再和源头单对比，看看是否超过源头单金额
            CapSupplierAccountAdjustDTO query2 = new CapSupplierAccountAdjustDTO();
            query2.setSourceOrderCode(adjustDTO.getSourceOrderCode());
            List<CapSupplierAccountAdjustDTO> adjustList = capSupplierAccountAdjustMapper.querySupplierAccountAdjustList(query2);
            if (CollectionUtils.isNotEmpty(adjustList)) {
                for (CapSupplierAccountAdjustDTO resultDTO : adjustList) {
                    // The order's own row is left out once confirmed, so its stored amount is not
                    // added next to the amount already taken from the argument.
                    if (resultDTO.getId().equals(adjustDTO.getId()) && resultDTO.getConfirmStatus().intValue() == 2) {
                        continue;
                    }
                    // Only approved adjustments (audit status 2) count toward the total; pending
                    // or rejected ones are ignored.
                    if (!resultDTO.getAuditStatus().equals(2)) {
                        continue;
                    }
                    // Stored amounts are magnitudes because confirm saves the absolute value, so
                    // this adds sizes whatever their direction.
                    totalNegativeAmount = totalNegativeAmount.add(resultDTO.getOperationAmount());
                }
                if (totalNegativeAmount.abs().compareTo(sourceOperationAmount) > 0) {
                    return false;
                }
            } else {
                // With no adjustment rows referencing the source, the check passes without
                // comparing this order's amount to the source.
                return true;
            }
        }
        return true;
    }

    /**
     * Records the audit decision for an order that is confirmed but not yet approved. Status 2 in
     * the request means approval and any other value is logged as a rejection; a rejected order
     * can be audited again or re-confirmed.
     */
    @Override
    public void auditAdvanceAdjustOrderWithTx(CapSupplierAccountAdjustDTO queryDTO) {
        if (queryDTO == null || queryDTO.getId() == null) {
            throw OdyExceptionFactory.businessException("060059");
        }
        CapSupplierAccountAdjustDTO resultDTO = capSupplierAccountAdjustMapper.selectAdjustOrderById(queryDTO.getId());
        if (resultDTO == null) {
            throw OdyExceptionFactory.businessException("060059");
        }
        if (resultDTO.getConfirmStatus().equals(1)) {
            throw OdyExceptionFactory.businessException("060060");
        }
        if (resultDTO.getAuditStatus().equals(2)) {
            throw OdyExceptionFactory.businessException("060061");
        }
        //调整金额校验
        if (resultDTO.getOperationType().equals(1) && queryDTO.getAuditStatus().equals(2)) {
            boolean canBeConfirm = validateOperationAmount(resultDTO);
            if (!canBeConfirm) {
                throw OdyExceptionFactory.businessException("060062");
            }
        }
        CapSupplierAccountAdjustPO update = new CapSupplierAccountAdjustPO();
        {
            update.setId(resultDTO.getId());
            update.setAuditStatus(queryDTO.getAuditStatus());
            // The audit time is the server's current time, not a value from the request.
            update.setAuditTime(new Date());
            update.setAuditUserid(queryDTO.getAuditUserid());
            update.setAuditUsername(queryDTO.getAuditUsername());
            update.setAuditRemark(queryDTO.getAuditRemark());
        }
        capSupplierAccountAdjustMapper.updateAdjustOrderById(update);
        {
            Map<String, Object> context = Maps.newHashMap();
            context.put("operatorType", "审核");
            LogHelper.logOperation(update.getAuditStatus().equals(Integer.valueOf(2)) ? "预付款审核通过" : "预付款审核驳回", "CapSupplierAccountAdjust", update.getId().toString(), context);
        }
    }

    /**
     * Applies an approved, unpaid order to the supplier account balance and then marks it paid
     * with the request's payment details. The balance change comes first: if the account operation
     * reports failure, an exception is thrown before the order's pay status changes, so the order
     * is still unpaid.
     */
    @Override
    public void payAdvanceAdjustOrderWithTx(CapSupplierAccountAdjustDTO queryDTO) throws Exception {
        if (queryDTO == null || queryDTO.getId() == null || queryDTO.getPayType() == null) {
            throw OdyExceptionFactory.businessException("060059");
        }

        CapSupplierAccountAdjustDTO resultDTO = capSupplierAccountAdjustMapper.selectAdjustOrderById(queryDTO.getId());
        if (resultDTO == null) {
            throw OdyExceptionFactory.businessException("060059");
        }
        if (resultDTO.getCurrencyCode() == null) {
            throw OdyExceptionFactory.businessException("060063");
        }
        if (!resultDTO.getAuditStatus().equals(2)) {
            throw OdyExceptionFactory.businessException("060064");
        }
        if (!resultDTO.getPayStatus().equals(1)) {
            throw OdyExceptionFactory.businessException("060065");
        }
        // The account is read again by id, so its current status, not the one seen at creation,
        // decides whether payment may go ahead.
        CapSupplierAccountDTO accountDTO = capSupplierAccountManage.querySupplierAccount(resultDTO.getAccountId());
        if (accountDTO.getStatus().intValue() != 1) {
            throw OdyExceptionFactory.businessException("060066");
        }
        {
            // Type 2 raises the balance and any other type lowers it; the amount passed is the
            // stored magnitude, so the direction comes only from this choice.
            AccountOprEnum oprEnum = resultDTO.getOperationType().equals(Integer.valueOf(add)) ? AccountOprEnum.BALANCE_INCREASE : AccountOprEnum.BALANCE_REDUCE;
            CapSupplierAccountOprDTO capSupplierAccountOprDTO = new CapSupplierAccountOprDTO();
            capSupplierAccountOprDTO.setAccountId(resultDTO.getAccountId());
            capSupplierAccountOprDTO.setCurrencyCode(resultDTO.getCurrencyCode());
            capSupplierAccountOprDTO.setBusinessType(41141);
            capSupplierAccountOprDTO.setTransAmount(resultDTO.getOperationAmount());
            // The account change records this order's code and type 1402 as its source, tying the
            // balance movement back to this order.
            capSupplierAccountOprDTO.setSourceOrderCode(resultDTO.getOrderCode());
            capSupplierAccountOprDTO.setSourceOrderType(1402);
            capSupplierAccountOprDTO.setSupplierCode(resultDTO.getSupplierCode());
            capSupplierAccountOprDTO.setSupplierName(resultDTO.getSupplierName());
            capSupplierAccountOprDTO.setPaymentType(queryDTO.getPayType());
            capSupplierAccountOprDTO.setPaymentVoucher(queryDTO.getPaySerial());
            capSupplierAccountOprDTO.setRemark(queryDTO.getPayRemark());
            OutputDTO result = capSupplierAccountManage.accountOprWithTx(oprEnum, capSupplierAccountOprDTO);
            // The account operation reports failure through its result code rather than by
            // throwing, so any code other than the common success code is turned into business
            // exception 060002 carrying the returned message.
            if (!FinExceptionEnum.COMMON_SUCCESS.getCode().equals(result.getCode())) {
                throw OdyExceptionFactory.businessException(new Exception(result.getErrorMessage()), "060002");
            }
        }
        {
            CapSupplierAccountAdjustPO update = new CapSupplierAccountAdjustPO();
            update.setId(resultDTO.getId());
            // Pay status 2 blocks a second payment, because the checks above require status 1.
            update.setPayStatus(2);
            update.setPayAcctNo(queryDTO.getPayAcctNo());
            update.setPayRemark(queryDTO.getPayRemark());
            update.setPaySerial(queryDTO.getPaySerial());
            update.setPayTime(queryDTO.getPayTime());
            update.setPayType(queryDTO.getPayType());
            update.setPayRemark(queryDTO.getPayRemark());
            capSupplierAccountAdjustMapper.updateAdjustOrderById(update);
            {
                Map<String, Object> context = Maps.newHashMap();
                context.put("operatorType", "付款");
                LogHelper.logOperation("预付款付款", "CapSupplierAccountAdjust", update.getId().toString(), context);
            }
        }
    }

    /**
     * Returns one page of type-8, operation-type-1402 adjustment orders for the current company
     * that match the filter, with display text added to each row. Throws 060045 when the request
     * or its filter is missing.
     */
    @Override
    public PageResult<CapSupplierAccountAdjustDTO> pageQueryAdvanceAdjustList(PagerRequestVO<CapSupplierAccountAdjustDTO> pagerRequestVO) throws Exception {
        if (pagerRequestVO == null || pagerRequestVO.getObj() == null) {
            throw OdyExceptionFactory.businessException("060045");
        }

        CapSupplierAccountAdjustDTO queryDTO = pagerRequestVO.getObj();
        // Each date range is widened to whole days, the start to the beginning of its day and the
        // end to the end of its day, so a one-day range covers that full day.
        queryDTO.setCreateTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getCreateTimeStart()));
        queryDTO.setCreateTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getCreateTimeEnd()));
        queryDTO.setPayTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getPayTimeStart()));
        queryDTO.setPayTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getPayTimeEnd()));
        queryDTO.setAuditTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getAuditTimeStart()));
        queryDTO.setAuditTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getAuditTimeEnd()));
        // Company, account type and operation type are overwritten on the caller's filter, so a
        // request cannot list another company's orders or other kinds of order.
        queryDTO.setCompanyId(SystemContext.getCompanyId());
        queryDTO.setAccountType(8);
        queryDTO.setAccountOprType(1402);
        // PageHelper applies paging to the next query run on this thread, so the mapper call must
        // come straight after it; the list that query returns is a Page, which is why the cast
        // works and the total is available.
        PageHelper.startPage(pagerRequestVO.getCurrentPage().intValue(), pagerRequestVO.getItemsPerPage().intValue());
        Page<CapSupplierAccountAdjustDTO> page = (Page) capSupplierAccountAdjustMapper.querySupplierAccountAdjustList(queryDTO);
        PageResult<CapSupplierAccountAdjustDTO> pageResult = new PageResult();

        List<CapSupplierAccountAdjustDTO> resultList = page.getResult();
        if (CollectionUtils.isNotEmpty(resultList)) {
            for (CapSupplierAccountAdjustDTO resultDTO : resultList) {
                // Pay type and status codes become display text through dictionary lookups.
                resultDTO.setPayTypeText(DictionaryUtil.getDicValue("supplierPaymentType", resultDTO.getPayType()));
                resultDTO.setPayStatusText(DictionaryUtil.getDicValue("supplierAdvanceAccountPayStatus", resultDTO.getPayStatus()));
                resultDTO.setAuditStatusText(DictionaryUtil.getDicValue("supplierAdvanceAccountAuditStatus", resultDTO.getAuditStatus()));
                resultDTO.setConfirmStatusText(DictionaryUtil.getDicValue("supplierAdvanceAccountConfirmStatus", resultDTO.getConfirmStatus()));
                if (resultDTO != null && resultDTO.getOperationType() != null && resultDTO.getOperationType().equals(1)) {
                    // Decreases (type 1) get the dictionary's directSymbol value for that type in
                    // front of the amount, scaled to two decimals; other rows show the amount
                    // alone.
                    resultDTO.setOperationAmountText(DictionaryUtil.getDicValue("directSymbol", resultDTO.getOperationType()) + FinNumUtils.to2Sacle(resultDTO.getOperationAmount()));
                } else {
                    resultDTO.setOperationAmountText(FinNumUtils.to2Sacle(resultDTO.getOperationAmount()).toString());
                }
                // Every row carries the current session user as the printing user, not a stored
                // value.
                resultDTO.setPrintUserId(SessionHelper.getUserId());
                resultDTO.setPrintUsername(SessionHelper.getUsername());
            }
        }
        pageResult.setListObj(page.getResult());
        // The total from PageHelper is narrowed to int for the result.
        pageResult.setTotal((int) page.getTotal());
        return pageResult;
    }


    /**
     * Soft-deletes an order that has been confirmed but not approved; unconfirmed orders (confirm
     * status 1) and approved ones (audit status 2) are refused. The row stays in the table with
     * its delete flag set, and the updater and remark from the request are saved with it.
     */
    @Override
    public void deleteAdvanceAdjustOrderWithTx(CapSupplierAccountAdjustDTO queryDTO) {
        if (queryDTO == null || queryDTO.getId() == null) {
            throw OdyExceptionFactory.businessException("060059");
        }
        CapSupplierAccountAdjustDTO resultDTO = capSupplierAccountAdjustMapper.selectAdjustOrderById(queryDTO.getId());
        if (resultDTO == null) {
            throw OdyExceptionFactory.businessException("060059");
        }
        if (resultDTO.getConfirmStatus().equals(1)) {
            throw OdyExceptionFactory.businessException("060067");
        }
        if (resultDTO.getAuditStatus().equals(2)) {
            throw OdyExceptionFactory.businessException("060068");
        }
        CapSupplierAccountAdjustPO update = new CapSupplierAccountAdjustPO();
        {
            update.setId(resultDTO.getId());
            update.setUpdateUserid(queryDTO.getUpdateUserid());
            update.setUpdateUsername(queryDTO.getUpdateUsername());
            update.setAuditRemark(queryDTO.getAuditRemark());
            update.setIsDeleted(Long.valueOf(CommonConst.IS_DELETED_YES));
        }
        capSupplierAccountAdjustMapper.updateAdjustOrderById(update);
        {
            Map<String, Object> context = Maps.newHashMap();
            context.put("operatorType", "删除");
            LogHelper.logOperation("删除预付款申请单", "CapSupplierAccountAdjust", update.getId().toString(), context);
        }
    }

    /**
     * Passes the whole request to the mapper's print-count update; an id is required, so a request
     * without one fails with 060069 and changes nothing.
     */
    @Override
    public void updatePrintTimesWithTx(CapSupplierAccountAdjustDTO requestDTO) throws Exception {
        if (requestDTO.getId() != null) {
            capSupplierAccountAdjustMapper.updatePrintTimes(requestDTO);
        } else {
            throw OdyExceptionFactory.businessException("060069");
        }
    }

    /**
     * Guards confirmation: the order must exist, its account must still have status 1, and the
     * order must be neither approved nor paid. A repeated confirmation must change the amount, the
     * amount must be non-zero, and a negative amount must fit within what the source order still
     * allows.
     */
    private void checkAdvanceAdjustOrder(CapSupplierAccountAdjustDTO queryDTO) throws Exception {
        if (queryDTO == null || queryDTO.getId() == null) {
            throw OdyExceptionFactory.businessException("060059");
        }
        // The stored order names its supplier, merchant and account, so the confirm request needs
        // only the id and the amount.
        CapSupplierAccountAdjustDTO resultDTO = capSupplierAccountAdjustMapper.selectAdjustOrderById(queryDTO.getId());
        if (resultDTO == null) {
            throw OdyExceptionFactory.businessException("060059");
        }
        CapSupplierAccountDTO supplierAdvanceAccount = capSupplierAccountManage.querySupplierAccount(resultDTO.getAccountId());
        if (supplierAdvanceAccount == null) {
            log.error(JSonUtils.toJsonString(supplierAdvanceAccount));
            throw OdyExceptionFactory.businessException("060052");
        }
        if (!supplierAdvanceAccount.getStatus().equals(1)) {
            throw OdyExceptionFactory.businessException("060053");
        }
        if (resultDTO.getAuditStatus().equals(2)) {
            throw OdyExceptionFactory.businessException("060061");
        }
        if (!resultDTO.getPayStatus().equals(1)) {
            throw OdyExceptionFactory.businessException("060065");
        }
        // Once confirmed, an order can be confirmed again only with a different amount, compared
        // with BigDecimal.equals against the stored value: stored 50 and requested 50 are refused.
        if (!resultDTO.getConfirmStatus().equals(1) && queryDTO.getOperationAmount().equals(resultDTO.getOperationAmount())) {
            throw OdyExceptionFactory.businessException("060072");
        }
        if (queryDTO.getOperationAmount() == null || queryDTO.getOperationAmount().equals(BigDecimal.ZERO)) {
            throw OdyExceptionFactory.businessException("060073");
        }
        {
            // Only negative requests, which confirm stores as decreases, are checked against the
            // source order; the request itself is passed, so its sourceOrderCode is the one
            // checked.
            if (queryDTO.getOperationAmount().compareTo(BigDecimal.ZERO) < 0) {
                boolean canBeConfirm = validateOperationAmount(queryDTO);
                if (!canBeConfirm) {
                    throw OdyExceptionFactory.businessException("060062");
                }
            }
        }
    }
}
