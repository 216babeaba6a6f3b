/*
 * Manages withdrawal applications: computes withdrawal fees from a company's configuration, lists
 * and loads withdrawal rows with dictionary texts, and moves rows through audit pass, transfer,
 * failure, cancel and refund-back. updateWithDrawDetailWithTx is the main entry point. It loads
 * the targeted rows and checks their current status. Rejections credit the applied amount back to
 * the distributor or user account. It then writes the new status, logs one operation per id and,
 * after a transfer, sends SMS and in-site messages. In the update, refund and log paths a
 * non-empty withdrawManageIdList takes precedence over withdrawManageId.
 */
package com.calvatro.finance.business.manage.cap.withdraw;

import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinModelUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.common.utils.LogHelper;
import com.calvatro.finance.business.facade.facade.SocialFacade;
import com.calvatro.finance.business.manage.account.distributor.AccountInfoManage;
import com.calvatro.finance.business.manage.account.distributor.AccountOprLogManage;
import com.calvatro.finance.business.manage.account.user.CapUserAccountManage;
import com.calvatro.finance.business.manage.common.audit.AuditConfigManage;
import com.calvatro.finance.business.mapper.cap.withdraw.WithdrawManageMapper;
import com.calvatro.finance.model.constant.BusinessConst;
import com.calvatro.finance.model.dto.account.AccountInfoDTO;
import com.calvatro.finance.model.dto.account.AccountOprLogDTO;
import com.calvatro.finance.model.dto.account.user.CapUserAccountDTO;
import com.calvatro.finance.model.dto.account.user.CapUserAccountOprDTO;
import com.calvatro.finance.model.dto.commission.WithdrawDTO;
import com.calvatro.finance.model.dto.commission.WithdrawOutDTO;
import com.calvatro.finance.model.dto.common.audit.AuditResultDTO;
import com.calvatro.finance.model.dto.withdraw.WithdrawConfigDTO;
import com.calvatro.finance.model.dto.withdraw.WithdrawFeeDetailDTO;
import com.calvatro.finance.model.enums.AccountOprEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.commission.WithdrawManagePO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.cap.WithdrawVO;
import com.calvatro.page.PageResult;
import com.calvatro.page.Pagination;
import com.calvatro.soa.CommonInputDTO;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Registered under the bean name withdrawManage; it holds only injected collaborators and a
 * logger, so nothing is shared between calls.
 */
@Service("withdrawManage")
public class WithdrawManageImpl implements WithdrawManage {
    /**
     * Static so that the static withdrawOprLog can log the exceptions it swallows.
     */
    private static final transient Logger logger = LogUtils.getLogger(WithdrawManageImpl.class);

    /**
     * Sends the SMS and in-site notices after a successful transfer.
     */
    @Autowired
    private SocialFacade socialFacade;

    /**
     * Persistence for withdrawal rows; single-row and list updates both go through
     * updateByPrimaryKeySelective.
     */
    @Autowired
    private WithdrawManageMapper withdrawManageMapper;

    @Resource(name = "withDrawDataValidate")
    private WithdrawDataValidate withdrawDataValidate;

    /**
     * Supplies the per-company, per-type fee configuration read by calWithdrawFee.
     */
    @Resource(name = "withdrawConfigManage")
    private WithdrawConfigManage withdrawConfigManage;

    /**
     * Runs the audit chain when a withdrawal is passed and sets the audit-button flags on listed
     * rows.
     */
    @Resource(name = "auditConfigManage")
    private AuditConfigManage auditConfigManage;

    /**
     * Looks up the distributor account that is credited when a type 1 withdrawal is rejected,
     * cancelled or refunded back.
     */
    @Resource(name = "accountInfoManage")
    private AccountInfoManage accountInfoManage;

    /**
     * Applies the batched balance increases to distributor accounts.
     */
    @Resource(name = "accountOprLogManage")
    private AccountOprLogManage accountOprLogManage;

    /**
     * Looks up and credits the user account for type 2 withdrawals.
     */
    @Resource
    private CapUserAccountManage capUserAccountManage;

    /**
     * Returns null when the request, its data, the applied amount or the config type is missing.
     * Returns a result with zero fee and zero donation when no configuration or no fee tiers exist
     * for the company and type. Otherwise the income-tax share is deducted first and the fee is
     * computed on the remainder, by proportional tiers or by a fixed-amount tier. Both figures are
     * rounded to two decimals.
     */
    @Override
    public WithdrawOutDTO calWithdrawFee(CommonInputDTO<WithdrawDTO> commonInputDTO, Integer withdrawConfigType)
            throws Exception {

        WithdrawOutDTO withdrawOutDTO = null;

        boolean isValidateNew = commonInputDTO != null && commonInputDTO.getData() != null
                && commonInputDTO.getData().getWithdrawApplyAmount() != null && withdrawConfigType != null;

        if (!isValidateNew) {
            return withdrawOutDTO;
        }

        Long companyId = commonInputDTO.getCompanyId();
        withdrawOutDTO = new WithdrawOutDTO();
        // Defaults are set up front so every early return after this point reports zero amounts
        // rather than nulls.
        BigDecimal feeAmount = new BigDecimal(0);
        withdrawOutDTO.setWithdrawFee(feeAmount);
        BigDecimal donationAmount = new BigDecimal(0);
        withdrawOutDTO.setDonationAmount(donationAmount);
        // 获取对应平台配置的提成设置信息
        WithdrawConfigDTO withdrawQueryConfigDTO = new WithdrawConfigDTO();
        withdrawQueryConfigDTO.setCompanyId(companyId);
        withdrawQueryConfigDTO.setWithdrawType(withdrawConfigType);
        // The lookup key is the request's company plus the config type passed in, not any type
        // carried on the DTO.
        WithdrawConfigDTO withdrawConfigDTO = withdrawConfigManage.selectByCondition(withdrawQueryConfigDTO);
        if (withdrawConfigDTO == null) {
            return withdrawOutDTO;
        }

        BigDecimal applyAmount = commonInputDTO.getData().getWithdrawApplyAmount();
        // 个税计算
        BigDecimal contingentIncomeTax = withdrawConfigDTO.getContingentIncomeTax();
        BigDecimal contingentIncomeTaxPer = BigDecimal.ZERO;
        // contingentIncomeTax is a percentage. With 20 and an applied amount of 1000, the rate is
        // 0.2, the donation is 200 and the fee base becomes 800. The reported donation is rounded
        // to two decimals, but the unrounded value is what gets subtracted.
        if (null != contingentIncomeTax && contingentIncomeTax.doubleValue() > 0) {
            contingentIncomeTaxPer = FinNumUtils.div(contingentIncomeTax, new BigDecimal(100));
            donationAmount = applyAmount.multiply(contingentIncomeTaxPer);
            withdrawOutDTO.setDonationAmount(FinNumUtils.to2Sacle(donationAmount));
            applyAmount = applyAmount.subtract(donationAmount);
        }

        // Fee type null or 2 selects the proportional tiers and 1 selects the fixed tiers. Any
        // other value leaves this list null, so the method returns with a zero fee.
        List<WithdrawFeeDetailDTO> feeDetailList = null;
        // 获取应付手续费比例/固定
        if (withdrawConfigDTO.getWithdrawFeeType() == null || withdrawConfigDTO.getWithdrawFeeType() == 2) {
            feeDetailList = withdrawConfigDTO.getFeeDetailList();
        } else if (withdrawConfigDTO.getWithdrawFeeType() == 1) {
            feeDetailList = withdrawConfigDTO.getFeeFixedDetailList();
        }

        if (CollectionUtils.isEmpty(feeDetailList)) {
            return withdrawOutDTO;
        }

        // 按比例计算
        if (withdrawConfigDTO.getWithdrawFeeType() == null || withdrawConfigDTO.getWithdrawFeeType() == 2) {
            // Tiers are read in list order and are progressive. A fully passed tier adds (end
            // minus start) times its percent; the tier holding the amount adds (amount minus
            // start) times its percent and stops. Example with tiers 0–1000 at 1%, 1000–5000 at 2%
            // and 5000 upward at 3%, and a base of 3000: the first tier adds 10, then the second
            // adds 2000 × 0.02 = 40 and breaks, for a fee of 50.
            int i = 0;
            for (WithdrawFeeDetailDTO withdrawFeeDetailDTO : feeDetailList) {
                i++;
                // 百分比
                BigDecimal feePercent = FinNumUtils.div(withdrawFeeDetailDTO.getFeePercent(), new BigDecimal(100));
                // 开始金额
                BigDecimal startAmount = withdrawFeeDetailDTO.getStartAmount();

                // An amount below a tier's start ends the walk, so later tiers are not reached;
                // this relies on tiers being ascending by start amount.
                if (applyAmount.compareTo(startAmount) >= 0) {
                    // 结束金额
                    if (withdrawFeeDetailDTO.getEndAmount() != null && i != feeDetailList.size()) {
                        BigDecimal endAmount = withdrawFeeDetailDTO.getEndAmount();
                        // An end amount whose integer part is zero counts as having no upper
                        // bound: the tier charges from its start up to the amount and stops.
                        if (applyAmount.compareTo(endAmount) >= 0 && endAmount.intValue() != 0) {
                            feeAmount = feeAmount.add(endAmount.subtract(startAmount).multiply(feePercent));
                        } else {
                            feeAmount = feeAmount.add(applyAmount.subtract(startAmount).multiply(feePercent));
                            break;
                        }
                    } else {
                        // Reached for the last tier or for a tier without an end amount. It
                        // charges everything above its start, so the last tier acts as open-ended
                        // whatever its end amount says.
                        feeAmount = feeAmount.add(applyAmount.subtract(startAmount).multiply(feePercent));
                        break;
                    }

                } else {
                    break;
                }
            }
        } else if (withdrawConfigDTO.getWithdrawFeeType() == 1) {
            // 固定金额计算
            for (int i = feeDetailList.size() - 1; i >= 0; i--) {
                // Fixed tiers are scanned from last to first, and the first tier whose start is
                // strictly below the amount sets the whole fee. With tiers starting at 0 (fee 2)
                // and 1000 (fee 5), an amount of 1500 pays 5, exactly 1000 pays 2, and 0 pays
                // nothing.
                WithdrawFeeDetailDTO withdrawFeeDetailDTO = feeDetailList.get(i);
                // A tier with no fee amount stops the scan, leaving the tiers before it unchecked.
                if (withdrawFeeDetailDTO.getFeeAmount() == null) {
                    break;
                }
                // 开始金额
                BigDecimal startAmount = withdrawFeeDetailDTO.getStartAmount();
                // 固定金额
                BigDecimal feeFixedAmount = withdrawFeeDetailDTO.getFeeAmount();

                if (applyAmount.compareTo(startAmount) > 0) {
                    feeAmount = feeFixedAmount;
                    break;
                }
            }

        }

        withdrawOutDTO.setWithdrawFee(FinNumUtils.to2Sacle(feeAmount));

        return withdrawOutDTO;

    }


    /**
     * Builds a query example from the DTO, scoped to the company in SystemContext and restricted
     * to rows with isDeleted 0. Returns one page of rows plus the count of all matching rows. Each
     * row gets id copied from withdrawManageId and dictionary texts for receiver account type and
     * status.
     */
    @Override
    public PageResult<WithdrawManagePO> queryWithdrawManageList(WithdrawDTO withdrawDTO)
            throws FinanceException, SQLException {

        Long companyId = SystemContext.getCompanyId();

        WithdrawManagePO withdrawManage = FinBeanUtils.transferObject(withdrawDTO, WithdrawManagePO.class);
        // The id and status lists are set on the example explicitly, so these filters reach the
        // mapper.
        if (!CollectionUtils.isEmpty(withdrawDTO.getWithdrawManageIdList())) {
            withdrawManage.setWithdrawManageIdList(withdrawDTO.getWithdrawManageIdList());
        }
        if(!CollectionUtils.isEmpty(withdrawDTO.getWithdrawStatuList())){
            withdrawManage.setWithdrawStatuList(withdrawDTO.getWithdrawStatuList());
        }

        // Paging applies only with a positive page size; otherwise the select carries no limit
        // clause and returns all matches.
        if (withdrawDTO.getItemsPerPage() > 0) {
            int itemsPerPage = withdrawDTO.getItemsPerPage();
            int start = Pagination.getStartItem(withdrawDTO.getCurrentPage(), itemsPerPage);
            withdrawManage.setLimitClauseStart((long) start);
            withdrawManage.setLimitClauseCount((long) itemsPerPage);
        }

        withdrawManage.setCompanyId(companyId);
        withdrawManage.setIsDeleted(0);
        PageResult<WithdrawManagePO> resultList = new PageResult<WithdrawManagePO>();

        // 查询分页
        List<WithdrawManagePO> withdrawManageList = this.withdrawManageMapper.selectByExample(withdrawManage, false);
        List<WithdrawManagePO> pos = new ArrayList<WithdrawManagePO>();

        // Limits are cleared before counting so the total covers every matching row, not just the
        // current page.
        withdrawManage.setLimitClauseStart(null);
        withdrawManage.setLimitClauseCount(null);
        for (WithdrawManagePO po : withdrawManageList) {
            // The single-row audit path performs this same copy by hand on rows it loads by key.
            po.setId(po.getWithdrawManageId());
            if (po.getReceiverAccountType() != null) {
                po.setReceiverAccountTypeText(DictionaryUtil.getDicValue("receiverAccountType", po.getReceiverAccountType()));
            }
            if (po.getWithdrawStatus() != null) {
                po.setWithdrawStatusText(DictionaryUtil.getDicValue("withdrawStatus",
                        po.getWithdrawStatus()));
            }
            pos.add(po);
        }

        int count = this.withdrawManageMapper.countByExample(withdrawManage, false);
        resultList.setListObj(pos);
        resultList.setTotal(count);
        return resultList;

    }


    /**
     * Returns null without querying when no withdrawManageId is given; otherwise loads the single
     * row by its key.
     */
    @Override
    public WithdrawManagePO queryWithdrawManageDetail(WithdrawDTO withdrawDTO)
            throws FinanceException, SQLException {

        if (withdrawDTO.getWithdrawManageId() == null) {
            return null;
        }

        return this.withdrawManageMapper.selectByPrimaryKey(withdrawDTO.getWithdrawManageId(), false);
    }


    /**
     * Writes the DTO's fields onto the targeted rows. With an id list, one PO per id is built as a
     * copy of the DTO with only the key changed, and all of them go into one batch update.
     * Otherwise the single PO built from the DTO is updated by withdrawManageId. Does nothing when
     * neither form of id is present.
     */
    @Override
    public void updateWithdrawManageWithTx(
            CommonInputDTO<WithdrawDTO> commonInputDTO) throws FinanceException, SQLException {

        WithdrawDTO withdrawDTO = commonInputDTO.getData();
        WithdrawManagePO withdrawManage = FinBeanUtils.transferObject(withdrawDTO, WithdrawManagePO.class);
        // The request carries the serial as offlinePaySerial, while the row stores it as
        // paySerial.
        withdrawManage.setPaySerial(withdrawDTO.getOfflinePaySerial());


        List<Long> withdrawManageIdList = withdrawDTO.getWithdrawManageIdList();

        if (CollectionUtils.isEmpty(withdrawManageIdList)
                && withdrawDTO.getWithdrawManageId() == null) {
            return;
        }

        // The id list wins over the single id when both are set.
        if (!CollectionUtils.isEmpty(withdrawManageIdList)) {

            List<WithdrawManagePO> withdrawManageList = new ArrayList<WithdrawManagePO>();

            for (Long withdrawManageId : withdrawManageIdList) {
                WithdrawManagePO withdrawManageTemp = FinBeanUtils.transferObject(withdrawDTO, WithdrawManagePO.class);
                withdrawManageTemp.setWithdrawManageId(withdrawManageId);
                withdrawManageList.add(withdrawManageTemp);
            }

            this.withdrawManageMapper.updateByPrimaryKeySelective(withdrawManageList);

        } else if (withdrawDTO.getWithdrawManageId() != null) {
            this.withdrawManageMapper.updateByPrimaryKeySelective(withdrawManage);
        }
    }

    /**
     * Advances the targeted rows one step in the audit chain. Rows come from the list query or
     * from a single detail load. A finished audit sets status 1 and the request's remark; an
     * unfinished one records the next audit level and its name. All loaded rows are then written
     * back in one batch, including any that got no matching result.
     */
    private void updateWithdrawAuditPassWithTx(
            CommonInputDTO<WithdrawDTO> commonInputDTO) throws Exception {

        WithdrawDTO withdrawDTO = commonInputDTO.getData();
        Long companyId = commonInputDTO.getCompanyId();
        // Copies the request's company onto the DTO before the DTO is used as the query example.
        withdrawDTO.setCompanyId(companyId);

        List<Long> withdrawManageIdList = withdrawDTO.getWithdrawManageIdList();

        if (CollectionUtils.isEmpty(withdrawManageIdList)
                && withdrawDTO.getWithdrawManageId() == null) {
            return;
        }

        List<WithdrawManagePO> withdrawList = null;

        if (!CollectionUtils.isEmpty(withdrawManageIdList)) {
            // Loads the first page, up to 100 rows, that match the id list.
            withdrawDTO.setCurrentPage(0);
            withdrawDTO.setItemsPerPage(100);
            PageResult<WithdrawManagePO> withdrawResult = this
                    .queryWithdrawManageList(commonInputDTO.getData());
            withdrawList = withdrawResult.getListObj();
        } else if (withdrawDTO.getWithdrawManageId() != null) {

            withdrawList = new ArrayList<WithdrawManagePO>();
            WithdrawManagePO withdrawManage = this.queryWithdrawManageDetail(withdrawDTO);
            // The detail query does not fill id, so it is copied here as the list query does.
            withdrawManage.setId(withdrawManage.getWithdrawManageId());
            withdrawList.add(withdrawManage);
        }

        if (CollectionUtils.isEmpty(withdrawList)) {
            return;
        }

        List<AuditResultDTO> resultList = this.auditConfigManage.batchAuidt(withdrawList, 0,
                "withdraw", true, "");

        // Results are matched back to rows by withdrawManageId, so the order of the returned list
        // does not matter.
        for (AuditResultDTO resultDTO : resultList) {
            for (WithdrawManagePO withdrawManage : withdrawList) {
                if (resultDTO.getId() != null && resultDTO.getId().equals(withdrawManage.getWithdrawManageId())) {
                    // A finished chain moves the row to status 1; otherwise the loaded status is
                    // kept and only the audit level changes.
                    if (resultDTO.getIsAuditFinish()) {
                        withdrawManage.setWithdrawStatus(1);
                        withdrawManage.setRemark(withdrawDTO.getRemark());
                    } else {
                        withdrawManage.setAuditLevel(resultDTO.getAuditLevel());
                        withdrawManage.setAuditLevelName(resultDTO.getAuditLevelName());
                    }
                    break;
                }

            }
        }

        this.withdrawManageMapper.updateByPrimaryKeySelective(withdrawList);
    }

    /**
     * Counts an applicant's applications of one withdraw type whose apply time falls within the
     * calendar day of cal, or of the current time when cal is null. The Calendar passed in is
     * changed in place and holds the last second of that day after the call.
     */
    @Override
    public int withdrawManageDayCount(WithdrawDTO withdrawDTO, Calendar cal)
            throws FinanceException, SQLException {

        WithdrawManagePO withdrawManage = new WithdrawManagePO();

        withdrawManage.setApplicantId(withdrawDTO.getApplicantId());
        withdrawManage.setWithdrawType(withdrawDTO.getWithdrawType());

        if(cal == null) {
            cal = Calendar.getInstance();
        }
        // Truncating to midnight, then adding one day and subtracting one second, gives the
        // window. For a cal at 14:30 the range runs from 00:00:00.000 to 23:59:59.000 of that same
        // day.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Date startTime = cal.getTime();
        cal.add(Calendar.DAY_OF_YEAR, 1);
        cal.add(Calendar.SECOND, -1);
        Date endTime = cal.getTime();

        withdrawManage.setApplyStartTime(startTime);
        withdrawManage.setApplyEndTime(endTime);
        // No limit is set, so the count covers all matches.
        withdrawManage.setLimitClauseStart(null);
        withdrawManage.setLimitClauseCount(null);

        int count = this.withdrawManageMapper.countByExample(withdrawManage, false);

        return count;
    }

    /**
     * Returns the PO's id as read after the insert; a null id would throw when unboxed to the long
     * return type.
     */
    @Override
    public long insertWithdrawManageWithTx(WithdrawManagePO withdrawManage)
            throws Exception {
        this.withdrawManageMapper.insert(withdrawManage);
        return withdrawManage.getId();
    }
    /**
     * Soft delete: the row is flagged with isDeleted 1 and kept, which hides it from
     * queryWithdrawManageList because that query filters on isDeleted 0.
     */
    @Override
    public void deleteWithdrawManageWithTx(WithdrawManagePO withdrawManage)
            throws FinanceException, SQLException {
        withdrawManage.setIsDeleted(1);
        this.withdrawManageMapper.updateByPrimaryKeySelective(withdrawManage);
    }

    /**
     * Writes one operation-log entry per targeted withdrawal, named after the audit type. The id
     * list is used when non-empty, else the single id; with neither, nothing is logged. Exceptions
     * are logged and swallowed, so a logging failure does not abort the caller's status change.
     */
    public static void withdrawOprLog(CommonInputDTO<WithdrawDTO> commonInputDTO) {
        try {
            WithdrawDTO withdrawDTO = commonInputDTO.getData();
            String operLog = "";
            // An audit type other than these four, such as CANCEL_WITHDRAW, leaves the log name
            // empty.
            if ("AUDIT_PASS_TYPE".equals(withdrawDTO.getAuditType())) {
                operLog = BusinessConst.WITHDRAW_AUDIT_SUC_NAME;
            } else if ("AUDIT_FAIL_TYPE".equals(withdrawDTO.getAuditType())) {
                operLog += BusinessConst.WITHDRAW_AUDIT_FAIL_NAME;
            } else if ("TRANSFER_TYPE".equals(withdrawDTO.getAuditType())) {
                operLog = BusinessConst.WITHDRAW_AUDIT_PAY_NAME;
            } else if ("REFUND_BACK_TYPE".equals(withdrawDTO.getAuditType())) {
                operLog = BusinessConst.WITHDRAW_REFUND_BACK_NAME;
            }

            List<Long> withdrawManageIdList = withdrawDTO.getWithdrawManageIdList();
            if (withdrawManageIdList == null || withdrawManageIdList.isEmpty()) {
                if (withdrawDTO.getWithdrawManageId() != null) {
                    withdrawManageIdList = new ArrayList<>();
                    withdrawManageIdList.add(withdrawDTO.getWithdrawManageId());
                }
            } else {
                withdrawManageIdList = withdrawDTO.getWithdrawManageIdList();
            }

            if(!CollectionUtils.isEmpty(withdrawManageIdList)) {
                for (Long withdrawManageId : withdrawManageIdList) {
                    Map<String, Object> context = Maps.newHashMap();
                    context.put("operatorType", operLog);
                    // Passes the name, the module string CapWithdraw and the id as text, with the
                    // name repeated in the context map under operatorType.
                    LogHelper.logOperation(operLog, "CapWithdraw", withdrawManageId.toString(), context);
                }
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
        }

    }

    /**
     * Loads one withdrawal for display. Returns null when the request or its id is missing or no
     * row exists. Otherwise returns a VO with paySerial copied into offlinePaySerial, long fields
     * turned into strings, times formatted, and dictionary texts for pay type, status and receiver
     * account type.
     */
    @Override
    public WithdrawVO queryWithdrawManageDetail(WithdrawVO requestVO) throws Exception {

        if (requestVO == null || requestVO.getWithdrawManageId() == null) {
            return null;
        }

        WithdrawDTO withdrawInDTO = null;
        if (requestVO != null) {
            withdrawInDTO = FinBeanUtils.transferObject(requestVO, WithdrawDTO.class);
        }

        WithdrawVO resultWithdrawVO = null;
        WithdrawManagePO withdrawManage = this.queryWithdrawManageDetail(withdrawInDTO);

        if (withdrawManage != null) {
            resultWithdrawVO = FinBeanUtils.transferObject(withdrawManage, WithdrawVO.class);
            resultWithdrawVO.setOfflinePaySerial(withdrawManage.getPaySerial());

            FinModelUtils.transferDBLongToStr(withdrawManage, resultWithdrawVO);
            if (resultWithdrawVO.getPayType() != null) {
                resultWithdrawVO.setPayTypeText(DictionaryUtil.getDicValue("payType", resultWithdrawVO.getPayType()));
            }
            if (resultWithdrawVO.getWithdrawStatus() != null) {
                resultWithdrawVO.setWithdrawStatusText(DictionaryUtil.getDicValue("withdrawStatus",
                        resultWithdrawVO.getWithdrawStatus()));
            }
            if (resultWithdrawVO.getApplyTime() != null) {
                resultWithdrawVO.setApplyTimeStr(FinDateUtils.transferDateTimeStr(resultWithdrawVO.getApplyTime()));

            }
            if (resultWithdrawVO.getPayTime() != null) {
                resultWithdrawVO.setPayTimeStr(FinDateUtils.transferDateTimeStr(resultWithdrawVO.getPayTime()));
            }
            // Pay type and receiver account type texts are set here even when their codes are
            // null.
            resultWithdrawVO.setPayTypeText(DictionaryUtil.getDicValue("payType", resultWithdrawVO.getPayType()));
            resultWithdrawVO.setReceiverAccountTypeText(DictionaryUtil.getDicValue("receiverAccountType",
                    resultWithdrawVO.getReceiverAccountType()));
        }

        return resultWithdrawVO;
    }

    /**
     * Rejects withdrawals without the status checks of updateWithDrawDetailWithTx. It wraps the VO
     * in a request for the SystemContext company, credits the applied amounts back, writes the
     * VO's fields onto the rows and logs the operation. The status written is whatever the VO
     * carries, since nothing here sets one.
     */
    public void withDrawFailTx(WithdrawVO withdrawVO) throws Exception {

        InputDTO<WithdrawDTO> inputDTO = new InputDTO<WithdrawDTO>();
        inputDTO.setCompanyId(SystemContext.getCompanyId());
        CommonInputDTO<WithdrawDTO> commonInputDTO = CommonInputDTO.commonInputDTO(inputDTO);
        WithdrawDTO withdrawDTO = FinBeanUtils.transferObject(withdrawVO, WithdrawDTO.class);
        // 提现id列表
        if (!CollectionUtils.isEmpty(withdrawVO.getWithdrawManageIdList())) {
            withdrawDTO.setWithdrawManageIdList(withdrawVO.getWithdrawManageIdList());
        }
        commonInputDTO.setData(withdrawDTO);
        // The refund runs before the row update, so it reads the rows as they stood before this
        // call.
        this.accoutReduceForAuditFail(commonInputDTO);
        this.updateWithdrawManageWithTx(commonInputDTO);

        withdrawOprLog(commonInputDTO);
    }

    /**
     * Applies one audit action, chosen by auditType, to one or many withdrawals. Returns false
     * only when neither an id nor an id list is given. Throws a business error when no rows match
     * or a row's current status does not allow the action. Rejections credit the applied amount
     * back before the status write, a transfer sends success messages per row, and an operation
     * log is written afterwards.
     */
    @Override
    public boolean updateWithDrawDetailWithTx(WithdrawVO withdrawVO) throws Exception {

        if (withdrawVO == null || (withdrawVO.getWithdrawManageId() == null && withdrawVO.getWithdrawManageIdList() == null)) {
            return false;
        }

        InputDTO<WithdrawDTO> inputDTO = new InputDTO<WithdrawDTO>();
        inputDTO.setCompanyId(SystemContext.getCompanyId());
        CommonInputDTO<WithdrawDTO> commonInputDTO = CommonInputDTO.commonInputDTO(inputDTO);
        WithdrawDTO withdrawDTO = FinBeanUtils.transferObject(withdrawVO, WithdrawDTO.class);
        // 提现id列表
        if (!CollectionUtils.isEmpty(withdrawVO.getWithdrawManageIdList())) {
            withdrawDTO.setWithdrawManageIdList(withdrawVO.getWithdrawManageIdList());
        }

        commonInputDTO.setData(withdrawDTO);

        // A separate query DTO carries only the ids and paging, so other request fields do not
        // narrow the lookup.
        WithdrawDTO withDrawQueryDTO = new WithdrawDTO();
        withDrawQueryDTO.setCurrentPage(0);
        List<Long> withdrawIdList = new ArrayList<Long>();
        if (!CollectionUtils.isEmpty(withdrawDTO.getWithdrawManageIdList())) {
            withdrawIdList.addAll(withdrawDTO.getWithdrawManageIdList());
        } else if (withdrawDTO.getWithdrawManageId() != null) {
            withdrawIdList.add(withdrawDTO.getWithdrawManageId());
        }
        // The page size is at least the number of ids, so one page holds every target: 250 ids
        // give 250, 3 ids give 100.
        withDrawQueryDTO.setItemsPerPage(Math.max(withdrawIdList.size(), 100));
        withDrawQueryDTO.setWithdrawManageIdList(withdrawIdList);

        PageResult<WithdrawManagePO> withdrawResult = this.queryWithdrawManageList(withDrawQueryDTO);
        if (withdrawResult == null || CollectionUtils.isEmpty(withdrawResult.getListObj())) {
            throw OdyExceptionFactory.businessException("060257");
        }

        WithdrawDTO checkDTO = new WithdrawDTO();
        BeanUtils.copyProperties(withdrawDTO, checkDTO);
        // Transfer, failure and cancel require every row to be in status 0 or 1, while refund-back
        // checks nothing. The new status is set on withdrawDTO, the same object commonInputDTO
        // carries, which is how updateWithdrawManageWithTx gets to write it.
        if ("TRANSFER_TYPE".equals(withdrawVO.getAuditType()) || "AUDIT_FAIL_TYPE".equals(withdrawVO.getAuditType())||"REFUND_BACK_TYPE".equals(withdrawVO.getAuditType())||"CANCEL_WITHDRAW".equals(withdrawVO.getAuditType())) {
            if("TRANSFER_TYPE".equals(withdrawVO.getAuditType())){
                for (WithdrawManagePO withdrawManage : withdrawResult.getListObj()) {
                    if(!withdrawManage.getWithdrawStatus().equals(0)&&!withdrawManage.getWithdrawStatus().equals(1)){
                        throw OdyExceptionFactory.businessException("060258",withdrawManage.getWithdrawCode());
                    }
                }
                // A transfer records the given pay serial, status 2 and the current time as pay
                // time.
                withdrawDTO.setPaySerial(withdrawVO.getPaySerial());
                withdrawDTO.setWithdrawStatus(2);
                withdrawDTO.setPayTime(new Date());
            }
            if("AUDIT_FAIL_TYPE".equals(withdrawVO.getAuditType())){
                for (WithdrawManagePO withdrawManage : withdrawResult.getListObj()) {
                    if(!withdrawManage.getWithdrawStatus().equals(0)&&!withdrawManage.getWithdrawStatus().equals(1)){
                        throw OdyExceptionFactory.businessException("060259",withdrawManage.getWithdrawCode());
                    }
                }
                // The balance is credited back before status 3 is set on the shared DTO, because
                // accoutReduceForAuditFail builds its row lookup from that same DTO.
                this.accoutReduceForAuditFail(commonInputDTO);
                withdrawDTO.setWithdrawStatus(3);
            }
            if("CANCEL_WITHDRAW".equals(withdrawVO.getAuditType())){
                for (WithdrawManagePO withdrawManage : withdrawResult.getListObj()) {
                    if(!withdrawManage.getWithdrawStatus().equals(0)&&!withdrawManage.getWithdrawStatus().equals(1)){
                        throw OdyExceptionFactory.businessException("060260",withdrawManage.getWithdrawCode());
                    }
                }
                // Cancel credits the balance back as a failure does, but ends in status 9.
                this.accoutReduceForAuditFail(commonInputDTO);
                withdrawDTO.setWithdrawStatus(9);
            }
            if("REFUND_BACK_TYPE".equals(withdrawVO.getAuditType())){
                // Refund-back credits the balance and sets status 8 with transfer status 7,
                // without checking the current status.
                this.accoutReduceForAuditFail(commonInputDTO);
                withdrawDTO.setWithdrawStatus(8);
                withdrawDTO.setTransferStatus(7);
            }
            this.updateWithdrawManageWithTx(commonInputDTO);
        }

        // Audit pass needs every row in status 0. Rows whose audit chain is unfinished keep status
        // 0 in the database even though the DTO now says 1.
        if ("AUDIT_PASS_TYPE".equals(withdrawVO.getAuditType())) {
            for (WithdrawManagePO withdrawManage : withdrawResult.getListObj()) {
                if(!withdrawManage.getWithdrawStatus().equals(0)){
                    throw OdyExceptionFactory.businessException("060261",withdrawManage.getWithdrawCode());
                }
            }
            withdrawDTO.setWithdrawStatus(1);
            this.updateWithdrawAuditPassWithTx(commonInputDTO);// 审核通过
        }

        withdrawOprLog(commonInputDTO);

        // Status 2 comes from the transfer branch or from the request itself; only then do success
        // messages go out.
        if (withdrawDTO.getWithdrawStatus().equals(2)) {

            // Each row is reloaded so the message carries its stored amounts, mobile and user; the
            // shared DTO is overwritten for each row before sending.
            for (Long withdrawId : withdrawIdList) {
            WithdrawManagePO manage = new WithdrawManagePO();

            manage = this.withdrawManageMapper.selectByPrimaryKey(withdrawId, false);
            if (manage != null) {
                withdrawDTO.setWithdrawApplyAmount(FinNumUtils.to2ScaleBigDecimal(manage
                        .getWithdrawApplyAmount()));
                withdrawDTO.setWithdrawFee(FinNumUtils.to2ScaleBigDecimal(manage.getWithdrawFee()));
                withdrawDTO.setWithdrawActualAmount(FinNumUtils.to2ScaleBigDecimal(manage.getWithdrawActualAmount()));
                withdrawDTO.setReceiverMobile(manage.getReceiverMobile());
                withdrawDTO.setUserId(manage.getUserId());
                withdrawDTO.setUserName(manage.getUserName());
                sendMessageForWithdrawSuccess(withdrawDTO);
            }
            }
        }

        return true;
    }

    /**
     * Credits each targeted withdrawal's applied amount back to the account it was drawn from.
     * Type 1 rows go to the applicant's distributor account (entity type 2, account type 4) and
     * type 2 rows to the applicant's user account (account type 1); other types are skipped.
     * Entries are gathered first and then applied as batch BALANCE_INCREASE calls. A missing user
     * account or a result code other than "0" raises a business error.
     */
    private void accoutReduceForAuditFail(
            CommonInputDTO<WithdrawDTO> commonInputDTO) throws Exception {

        WithdrawDTO withdrawDTO = commonInputDTO.getData();
        Long companyId = commonInputDTO.getCompanyId();
        List<WithdrawManagePO> withdrawList = null;

        if (!CollectionUtils.isEmpty(withdrawDTO.getWithdrawManageIdList())) {
            withdrawDTO.setCurrentPage(0);
            // Page size equals the number of ids, so one page covers all targets.
            withdrawDTO.setItemsPerPage(withdrawDTO.getWithdrawManageIdList().size());
            PageResult<WithdrawManagePO> withdrawResult = this
                    .queryWithdrawManageList(commonInputDTO.getData());
            withdrawList = withdrawResult.getListObj();
        } else if (withdrawDTO.getWithdrawManageId() != null) {
            withdrawList = new ArrayList<WithdrawManagePO>();
            withdrawList.add(this.queryWithdrawManageDetail(withdrawDTO));
        }

        if (!CollectionUtils.isEmpty(withdrawList)) {
            List<AccountOprLogDTO> distributorAccountOprLogList = new ArrayList<AccountOprLogDTO>();
            List<CapUserAccountOprDTO> userAccountLogList = new ArrayList<CapUserAccountOprDTO>();
            for (WithdrawManagePO withdrawManageResult : withdrawList) {

                if (withdrawManageResult.getWithdrawType() == 1) {
                    AccountInfoDTO accountInfoQueryDTO = new AccountInfoDTO();
                    accountInfoQueryDTO.setCompanyId(SystemContext.getCompanyId());
                    accountInfoQueryDTO.setEntityId(withdrawManageResult.getApplicantId());
                    accountInfoQueryDTO
                            .setEntityType(2);
                    accountInfoQueryDTO
                            .setAccountType(4);
                    OutputDTO<AccountInfoDTO> outputDTO = accountInfoManage
                            .selectAccountInfo(accountInfoQueryDTO);
                    AccountInfoDTO accountInfoDTO = outputDTO.getData();
                    // Failing here aborts before any balance changes, since entries are applied
                    // only after the loop ends.
                    if (!"0".equals(outputDTO.getCode())) {
                        throw OdyExceptionFactory.businessException("060299",
                                outputDTO.getErrorMessage());
                    }
                    AccountOprLogDTO accountOprLogDTO = new AccountOprLogDTO();
                    accountOprLogDTO.setEntityId(withdrawManageResult.getApplicantId());
                    accountOprLogDTO.setAccountId(accountInfoDTO.getId());
                    accountOprLogDTO.setCompanyId(companyId);
                    accountOprLogDTO.setAmount(withdrawManageResult.getWithdrawApplyAmount());
                    accountOprLogDTO
                            .setOuterTransType(10);
                    // The withdrawal id is the reference number that ties the ledger entry to this
                    // withdrawal.
                    accountOprLogDTO.setRefNo(String.valueOf(withdrawManageResult
                            .getWithdrawManageId()));
                    distributorAccountOprLogList.add(accountOprLogDTO);
                }

                if (withdrawManageResult.getWithdrawType() == 2) {
                    CapUserAccountDTO capUserAccountDTO = new CapUserAccountDTO();
                    capUserAccountDTO.setUserId(withdrawManageResult.getApplicantId());
                    capUserAccountDTO.setAccountType(1);
                    CapUserAccountDTO userAccountDTO = capUserAccountManage.queryUserAccount(capUserAccountDTO);
                    if (userAccountDTO == null) {
                        throw OdyExceptionFactory.businessException("060262", withdrawManageResult.getWithdrawManageId());
                    }
                    CapUserAccountOprDTO userAccountLogDTO = new CapUserAccountOprDTO();
                    userAccountLogDTO.setAccountId(userAccountDTO.getAccountId());
                    userAccountLogDTO.setAccountType(1);
                    userAccountLogDTO.setUserId(withdrawManageResult.getApplicantId());
                    userAccountLogDTO.setTransTime(new Date());
                    userAccountLogDTO.setTransAmount(FinNumUtils.to2ScaleBigDecimal(withdrawManageResult.getWithdrawApplyAmount()));
                    // The withdrawal id serves as both the source order code and the unique flag
                    // of the user ledger entry.
                    userAccountLogDTO.setBusinessType(21104);
                    userAccountLogDTO.setSourceOrderCode(String.valueOf(withdrawManageResult.getWithdrawManageId()));
                    userAccountLogDTO.setSourceOrderType(1101);
                    userAccountLogDTO.setUniqueFlag(userAccountLogDTO.getSourceOrderCode());
                    userAccountLogList.add(userAccountLogDTO);
                }
            }

            // Distributor entries are applied before user entries, so a failure in the user batch
            // comes after the distributor batch has run.
            if (!CollectionUtils.isEmpty(distributorAccountOprLogList)) {
                OutputDTO outputDTO = accountOprLogManage
                        .accountBalanceBatchOprWithTx(AccountOprEnum.BALANCE_INCREASE,
                                distributorAccountOprLogList);
                if (!"0".equals(outputDTO.getCode())) {
                    throw OdyExceptionFactory.businessException("060299",
                            outputDTO.getErrorMessage());
                }
            }
            if(!CollectionUtils.isEmpty(userAccountLogList)){
                OutputDTO outputDTO = capUserAccountManage.accountBacthOprBatchWithTx(AccountOprEnum.BALANCE_INCREASE,userAccountLogList);
                if (!"0".equals(outputDTO.getCode())) {
                    throw OdyExceptionFactory.businessException("060299",
                            outputDTO.getErrorMessage());
                }
            }
        }
    }

    /**
     * Pages withdrawals for display. It converts the filter VO, or an empty DTO when none is
     * given, copies paging from the request and runs the PO list query. Each row becomes a VO with
     * texts and formatted times, and auditConfigManage then sets audit-button flags from each VO's
     * status. With no rows the response is returned without list or total set.
     */
    @Override
    public PagerResponseVO<WithdrawVO> queryWithdrawManageList(PagerRequestVO<WithdrawVO> requestVO)
            throws Exception {
        PagerResponseVO<WithdrawVO> pagerResponseVO = new PagerResponseVO<WithdrawVO>();

        WithdrawVO withdrawRequestVO = requestVO.getObj();

        InputDTO<WithdrawDTO> inputDTO = new InputDTO<WithdrawDTO>();
        inputDTO.setCompanyId(SystemContext.getCompanyId());
        // The company in this wrapper is not read by the list query, which takes its company from
        // SystemContext itself.
        CommonInputDTO<WithdrawDTO> commonInputDTO = CommonInputDTO.commonInputDTO(inputDTO);
        WithdrawDTO withdrawDTO = new WithdrawDTO();
        if (withdrawRequestVO != null) {
            withdrawDTO = FinBeanUtils.transferObject(withdrawRequestVO, WithdrawDTO.class);
        }

        // 设置分页参数
        withdrawDTO.setItemsPerPage(requestVO.getItemsPerPage());
        withdrawDTO.setCurrentPage(requestVO.getCurrentPage());
        commonInputDTO.setData(withdrawDTO);
        PageResult<WithdrawManagePO> pageResult = this
                .queryWithdrawManageList(commonInputDTO.getData());

        if (pageResult != null && pageResult.getListObj() != null && pageResult.getListObj().size() > 0) {
            List<WithdrawVO> withdrawList = new ArrayList<WithdrawVO>();
            for (WithdrawManagePO withdrawManage : pageResult.getListObj()) {
                WithdrawVO withdrawTemp = FinBeanUtils.transferObject(withdrawManage, WithdrawVO.class);
                // Transfer status is copied explicitly onto each VO.
                withdrawTemp.setTransferStatus(withdrawManage.getTransferStatus());
                FinModelUtils.transferDBLongToStr(withdrawManage, withdrawTemp);
                if (withdrawTemp.getPayType() != null) {
                    withdrawTemp.setPayTypeText(DictionaryUtil.getDicValue("payType",
                            withdrawTemp.getPayType()));
                }
                if (withdrawTemp.getWithdrawStatus() != null) {
                    withdrawTemp.setWithdrawStatusText(DictionaryUtil.getDicValue("withdrawStatus",
                            withdrawTemp.getWithdrawStatus()));
                }
                if (withdrawTemp.getApplyTime() != null) {
                    withdrawTemp.setApplyTimeStr(FinDateUtils
                            .transferDateTimeStr(withdrawTemp.getApplyTime()));
                }
                if (withdrawTemp.getPayTime() != null) {
                    withdrawTemp.setPayTimeStr(FinDateUtils.transferDateTimeStr(withdrawTemp
                            .getPayTime()));
                }
                if (withdrawTemp.getReceiverAccountType() != null) {
                    withdrawTemp.setReceiverAccountTypeText(DictionaryUtil.getDicValue("receiverAccountType",
                            withdrawTemp.getReceiverAccountType()));
                }

                withdrawList.add(withdrawTemp);
            }

            // 获取按钮值
            this.auditConfigManage.isShowAuditBtn(withdrawList,
                    0, "getWithdrawStatus",
                    0);

            pagerResponseVO.setListObj(withdrawList);
            pagerResponseVO.setTotal(pageResult.getTotal());

        }

        return pagerResponseVO;
    }


    /**
     * Sends the SMS and then the in-site message with the withdrawal's actual amount. Any failure
     * is logged and not rethrown, so the transfer that triggered it still returns true.
     */
    @Override
    public void sendMessageForWithdrawSuccess(WithdrawDTO outDTO) {


        try {
            this.sendSms(outDTO.getReceiverMobile(), outDTO.getWithdrawActualAmount());
            this.sendInnerSiteMessageMember(outDTO.getUserId(), outDTO.getWithdrawActualAmount());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("withdrawSendMessage " + e.getMessage(), e);
        }

    }

    /**
     * Fills the amount placeholder of template WITHDRAW_DEPOSIT_SUC. A null amount throws here;
     * the caller's catch absorbs it, and the in-site message is then skipped.
     */
    private void sendSms(String mobile, BigDecimal withDrawApplyAmount) {
        Map<String, String> mapVar = new HashMap<String, String>();
        mapVar.put("{提现金额}", withDrawApplyAmount.toString());
        this.socialFacade.sendSms(mobile, "WITHDRAW_DEPOSIT_SUC", mapVar);
    }

    /**
     * Returns silently when the user or amount is missing; otherwise uses the same template and
     * placeholder as the SMS.
     */
    private void sendInnerSiteMessageMember(Long userId, BigDecimal withDrawApplyAmount) {
        if (userId == null || withDrawApplyAmount == null) {
            return;
        }
        Map<String, String> vars = new HashMap<String, String>();
        vars.put("{提现金额}", withDrawApplyAmount.toString());
        this.socialFacade.sendInnerSms(userId, "WITHDRAW_DEPOSIT_SUC", vars);
    }

}
