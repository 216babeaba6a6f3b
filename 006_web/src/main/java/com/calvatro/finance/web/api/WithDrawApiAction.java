/*
 * Serves the user-facing withdrawal endpoints under api/withdraw: applying for a withdrawal,
 * listing the caller's applications page by page, cancelling one or more, counting a day's
 * applications and reading the withdrawal configuration. The apply, list and cancel handlers
 * overwrite the request's identity fields with the session user and force withdraw type 2 before
 * calling a manage bean, so clients cannot pick whose records they touch. Apply validates the
 * request locally, including a balance check on the user's type-1 account, before the
 * transactional manage call. Each handler catches exceptions from its manage call, logs them and
 * returns a failure object carrying the exception message.
 */
package com.calvatro.finance.web.api;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinModelUtils;
import com.calvatro.finance.business.manage.account.user.CapUserAccountManage;
import com.calvatro.finance.business.manage.cap.withdraw.UserWithdrawManage;
import com.calvatro.finance.business.manage.cap.withdraw.WithdrawConfigManage;
import com.calvatro.finance.business.manage.cap.withdraw.WithdrawManage;
import com.calvatro.finance.model.constant.cap.WithdrawConst;
import com.calvatro.finance.model.dto.account.user.CapUserAccountDTO;
import com.calvatro.finance.model.dto.commission.WithdrawDTO;
import com.calvatro.finance.model.dto.commission.WithdrawOutDTO;
import com.calvatro.finance.model.dto.withdraw.WithdrawConfigDTO;
import com.calvatro.finance.model.po.commission.WithdrawManagePO;
import com.calvatro.finance.model.vo.cap.WithdrawVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>提现申请</p>
 * <p>文件位置：com.calvatro.finance.web.api.WithDrawApiAction.java</p>
 */
@Deprecated
@Controller
@RequestMapping(value = "api/withdraw")
public class WithDrawApiAction extends BaseAction {
    private static final Logger LOG = LogUtils.getLogger(WithDrawApiAction.class);
    // 默认查询页码
    private static final Integer DEFAULT_PAGE_NO = 1;
    // 默认分页大小
    private static final Integer DEFAULT_PAGE_SIZE = 10;
    /**
     * Used only by the apply handler, for the transactional withdrawal.
     */
    @Resource(name = "userWithdrawManage")
    private UserWithdrawManage userWithdrawManage;
    /**
     * Used only by queryWithdrawConfig.
     */
    @Resource(name = "withdrawConfigManage")
    private WithdrawConfigManage withdrawConfigManage;
    /**
     * Shared by the list, cancel and day-count handlers.
     */
    @Resource(name = "withdrawManage")
    private WithdrawManage withdrawManage;
    /**
     * Used only by validateWithdrawApplyParam, for the balance check.
     */
    @Resource(name = "capUserAccountManage")
    private CapUserAccountManage capUserAccountManage;


    /**
     * 申请提现
     *
     * @param requestDTO 提现申请参数
     */
    @PostMapping(value = "user/userWithdrawApply")
    @ResponseBody
    public Object userWithdrawApply(WithdrawDTO requestDTO, HttpServletRequest request) {
        // Element 1 of the stack trace is this method's own frame, so the log tag names the
        // handler. The whole request DTO is written to the log as JSON.
        LOG.info("【" + Thread.currentThread().getStackTrace()[1]
                .getMethodName() + "】 RequestParam：" + JSONObject.toJSONString(requestDTO));
        try {
            // Identity comes from the session and user container and replaces anything the client
            // posted, so the application is always made for the logged-in user.
            Long userId = SessionHelper.getUserId();
            UserInfo userCache = UserContainer.getUserInfo();
            requestDTO.setApplicantId(userId);
            requestDTO.setApplicantName(userCache.getUsername());
            requestDTO.setUserId(userId);
            requestDTO.setUserName(userCache.getUsername());
            // Type is fixed at 2 whatever the client sends. The list and cancel handlers set the
            // same value.
            requestDTO.setWithdrawType(2);
            // Validation must run after userId is set, because the balance check reads
            // requestDTO.getUserId(). Moving it above the setters would query with the client's
            // value or null.
            validateWithdrawApplyParam(requestDTO);
            WithdrawOutDTO result = userWithdrawManage.userApplyWithdrawWithTx(requestDTO);
            LOG.info("【" + Thread.currentThread().getStackTrace()[1]
                    .getMethodName() + "】 RequestParam：" + JSONObject.toJSONString(result));
            return successReturnObject(result);
        } catch (Exception e) {
            // Validation business exceptions and runtime errors alike end here. Each is logged and
            // its message becomes the failure payload.
            OdyExceptionFactory.log(e);
            LOG.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }
    }

    /**
     * 提现申请列表
     *
     * @param requestDTO 提现参数
     */
    @PostMapping(value = "user/queryUserWithDrawList")
    @ResponseBody
    public Object queryUserWithDrawList(WithdrawDTO requestDTO) {
        LOG.info("【" + Thread.currentThread().getStackTrace()[1]
                .getMethodName() + "】 RequestParam：" + JSONObject.toJSONString(requestDTO));
        try {
            // A fresh page is built so the response carries VOs rather than the manage layer's
            // POs.
            PageResult<WithdrawVO> pageResult = new PageResult();
            ArrayList<WithdrawVO> resultList = new ArrayList<>();
            Long userId = SessionHelper.getUserId();
            requestDTO.setWithdrawType(2);
            requestDTO.setApplicantId(userId);
            // Zero falls back to the defaults. For example, a request with currentPage 0 and
            // itemsPerPage 0 asks for page 1 with 10 rows.
            if (requestDTO.getCurrentPage() == 0) {
                requestDTO.setCurrentPage(DEFAULT_PAGE_NO);
            }
            if (requestDTO.getItemsPerPage() == 0) {
                requestDTO.setItemsPerPage(DEFAULT_PAGE_SIZE);
            }
            // Results are filtered by the applicantId and type set above, so only the caller's
            // type-2 applications are returned.
            PageResult<WithdrawManagePO> queryResult = this.withdrawManage.queryWithdrawManageList(requestDTO);
            if (queryResult != null && CollectionUtils.isNotEmpty(queryResult.getListObj())) {
                for (WithdrawManagePO withdrawManage : queryResult.getListObj()) {
                    // Each PO is bean-copied into a VO, then FinModelUtils.transferDBLongToStr is
                    // applied to the pair before the VO is collected.
                    WithdrawVO resultWithdrawVO = FinBeanUtils.transferObject(withdrawManage, WithdrawVO.class);
                    FinModelUtils.transferDBLongToStr(withdrawManage, resultWithdrawVO);
                    resultList.add(resultWithdrawVO);
                }
            }
            // If the manage layer returns null, the response has an unset total and an empty list
            // instead of failing.
            if (queryResult != null) {
                pageResult.setTotal(queryResult.getTotal());
            }
            pageResult.setListObj(resultList);
            // The log shows the raw PO page, not the converted response.
            LOG.info("【" + Thread.currentThread().getStackTrace()[1]
                    .getMethodName() + "】 ResponseContent：" + JSONObject.toJSONString(queryResult));
            return successReturnObject(pageResult);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LOG.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }

    }

    /**
     * 提现中
     */
    private static final Integer WITHDRAWING = 0;

    /**
     * 提现完成
     */
    private static final Integer WITHDRAW_FINISHED = 1;

    /**
     * 提现取消
     */
    private static final Integer WITHDRAW_CANCEL = 2;

    /**
     * Maps a status group to a list of raw status values: 0 gives [0, 1, 5, 0], 1 gives [2, 6, 2],
     * 2 gives [8, 3].
     */
    private List<Integer> getwithdrawStatusList(Integer withdrawStatus) {
        // Null input yields null, while any other unmatched value yields an empty list, so callers
        // can tell the two cases apart.
        if (withdrawStatus == null) {
            return null;
        }

        List<Integer> withdrawStatusList = new ArrayList<>();

        // equals compares Integer values, so the match does not depend on both sides being the
        // same boxed instance.
        if (withdrawStatus.equals(WITHDRAWING)) {
            withdrawStatusList.add(Integer.valueOf(0));
            withdrawStatusList.add(Integer.valueOf(1));
            withdrawStatusList.add(Integer.valueOf(5));
            withdrawStatusList.add(Integer.valueOf(0));

        } else if (withdrawStatus.equals(WITHDRAW_FINISHED)) {
            withdrawStatusList.add(Integer.valueOf(2));
            withdrawStatusList.add(Integer.valueOf(6));
            withdrawStatusList.add(Integer.valueOf(2));

        } else if (withdrawStatus.equals(WITHDRAW_CANCEL)) {
            withdrawStatusList.add(Integer.valueOf(8));
            withdrawStatusList.add(Integer.valueOf(3));
        }
        return withdrawStatusList;
    }


    /**
     * 取消提现申请
     *
     * @param requestVO 取消提现参数
     */
    @PostMapping(value = "user/cancelUserWithdrawApply")
    @ResponseBody
    public Object cancelUserWithdrawApply(WithdrawVO requestVO, HttpServletRequest request) {
        LOG.info("【" + Thread.currentThread().getStackTrace()[1]
                .getMethodName() + "】 RequestParam：" + JSONObject.toJSONString(requestVO));
        try {
            // The request needs either a withdrawCode or a non-empty withdrawManageIdList. It is
            // rejected only when both are missing.
            if (StringUtils.isEmpty(requestVO.getWithdrawCode())) {
                if (CollectionUtils.isEmpty(requestVO.getWithdrawManageIdList())) {
                    return failReturnObject("参数缺失");
                }
            }

            // The code is parsed as the record id. A non-numeric code throws
            // NumberFormatException, which the catch below turns into a failure response.
            if (StringUtils.isNotEmpty(requestVO.getWithdrawCode())) {
                requestVO.setWithdrawManageId(Long.valueOf(requestVO.getWithdrawCode()));
            }

            // As in apply, identity and type come from the session, not the client.
            Long userId = SessionHelper.getUserId();
            UserInfo userCache = UserContainer.getUserInfo();
            requestVO.setApplicantId(userId);
            requestVO.setApplicantName(userCache.getUsername());
            requestVO.setUserId(userId);
            requestVO.setUserName(userCache.getUsername());
            requestVO.setWithdrawType(2);
            // The shared update method is told the action through auditType; this handler always
            // passes CANCEL_WITHDRAW.
            requestVO.setAuditType("CANCEL_WITHDRAW");
            withdrawManage.updateWithDrawDetailWithTx(requestVO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LOG.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }
    }

    /**
     * 查询一天提现申请记录
     */
    @RequestMapping(value = "distributor/countDayWithdrawTimes", method = {
            RequestMethod.POST,
            RequestMethod.GET
    })
    @ResponseBody
    public Object countDayWithdrawTimes() {

        // The filter is sent with a null distributor id and a null second argument. The resulting
        // count is returned as the payload.
        WithdrawDTO withdrawDTO = new WithdrawDTO();
        Long distributorId=null;
        withdrawDTO.setDistributorId(distributorId);
        try {
            int count = this.withdrawManage.withdrawManageDayCount(withdrawDTO,null);
            return successReturnObject(count);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LOG.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }
    }


    /**
     * 查询提现配置信息
     */
    @RequestMapping(value = "queryWithdrawConfig", method = {
            RequestMethod.POST,
            RequestMethod.GET
    })
    @ResponseBody
    public Object queryWithdrawConfig() {
        WithdrawConfigDTO withdrawConfigQueryDTO = new WithdrawConfigDTO();
        // This call sits outside the try, so an exception from SystemContext propagates rather
        // than becoming a failure object. The query is scoped to the current company.
        withdrawConfigQueryDTO.setCompanyId(SystemContext.getCompanyId());
        if (withdrawConfigQueryDTO.getWithdrawType() == null) {
            // If the DTO carries no withdraw type, the DISTRIBUTOR config type is used.
            withdrawConfigQueryDTO.setWithdrawType(WithdrawConst.WITHDRAW_CONFIG.DISTRIBUTOR);
        }
        try {
            WithdrawOutDTO withdrawOutDTO = new WithdrawOutDTO();
            withdrawOutDTO.setLimitMinFee(new BigDecimal(0));
            withdrawOutDTO.setLimitMaxTimes(0);
            // The response payload is whatever selectByCondition returns for this company and
            // type.
            WithdrawConfigDTO withdrawConfigDTO = withdrawConfigManage.selectByCondition(withdrawConfigQueryDTO);
            return successReturnObject(withdrawConfigDTO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LOG.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }
    }

    /**
     * 提现申请参数校验
     *
     * @param requestDTO
     * @throws Exception 校验有问题时返回错误，否则无错误
     */
    private void validateWithdrawApplyParam(WithdrawDTO requestDTO) throws Exception {
        // Amount, account type and account number are all required. The same code is thrown below
        // for missing bank details.
        if (requestDTO.getWithdrawApplyAmount() == null || requestDTO.getReceiverAccountType() == null
                || requestDTO.getReceiverAccountNo() == null) {
            throw OdyExceptionFactory.businessException("060489");
        }
        //申请提现金额要大于零

        BigDecimal withdrawApplyAmount = requestDTO.getWithdrawApplyAmount();
        // compareTo ignores scale, so 0 and 0.00 are both rejected. For example, -5 and 0.00 fail
        // while 0.01 passes.
        if (withdrawApplyAmount.compareTo(new BigDecimal(0)) <= 0) {
            throw OdyExceptionFactory.businessException("060490");
        }

        // Receiver account type 0 also needs bank name, real name and sub-bank name. isEmpty
        // treats null and "" as missing, but a single space passes.
        if (requestDTO.getReceiverAccountType() == 0
                && (StringUtils.isEmpty(requestDTO.getReceiverBankName())
                || StringUtils.isEmpty(requestDTO.getReceiverRealName())
                || StringUtils.isEmpty(requestDTO.getReceiverSubBankName()))) {
            throw OdyExceptionFactory.businessException("060489");
        }

        //申请提现金额不能大于当前余额
        CapUserAccountDTO queryDTO = new CapUserAccountDTO();
        // The balance is read from the type-1 account of the session user set by the caller.
        queryDTO.setUserId(requestDTO.getUserId());
        queryDTO.setAccountType(1);
        CapUserAccountDTO capUserAccountDTO = capUserAccountManage.queryUserAccount(queryDTO);
        // A missing account fails. Only a balance strictly below the amount fails, so balance 100
        // with amount 100 passes and amount 100.01 is rejected.
        if (capUserAccountDTO == null ||
                capUserAccountDTO.getBalanceAmount().compareTo(requestDTO.getWithdrawApplyAmount()) < 0) {
            throw OdyExceptionFactory.businessException("060491");
        }

    }


}
