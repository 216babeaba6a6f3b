/*
 * Serves the logged-in member's account data over POST endpoints: a balance summary and a paged
 * ledger, each in a plain and a credit variant, plus a withdrawable-amount lookup. Each handler
 * except getCash reads the user id from UserContainer, puts it on the query in place of any user
 * id the client sent, and fixes the account type. It then delegates to capUserAccountManage or
 * capUserAccountLogManage. Single-account lookups go through queryUserAccount, which substitutes a
 * zero-filled DTO when nothing is found. Handlers with try/catch turn any exception into a fail
 * response via failReturnObject; getCash lets exceptions escape.
 */
package com.calvatro.finance.web.api.account;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.manage.account.user.CapUserAccountLogManage;
import com.calvatro.finance.business.manage.account.user.CapUserAccountManage;
import com.calvatro.finance.business.manage.cap.account.CapPersonAccountManage;
import com.calvatro.finance.model.ajax.ResultVO;
import com.calvatro.finance.model.dto.account.user.CapUserAccountDTO;
import com.calvatro.finance.model.dto.account.user.CapUserAccountLogDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.user.client.api.UserContainer;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 会员账户接口
 */
@Api(value = "会员账户api",tags = "会员账户相关接口")
@Controller
@RequestMapping("api/userAccount")
public class UserAccountApiAction extends BaseAction {
    /**
     * Backs the balance lookup in queryUserAccount and the amount returned by getCash.
     */
    @Resource(name = "capUserAccountManage")
    private CapUserAccountManage capUserAccountManage;
    /**
     * Shared by all three paged ledger endpoints, which differ only in account type and merchant
     * handling.
     */
    @Resource(name = "capUserAccountLogManage")
    private CapUserAccountLogManage capUserAccountLogManage;
    @Autowired
    private CapPersonAccountManage capPersonAccountManage;

    private static final transient Logger log = LogUtils.getLogger(UserAccountApiAction.class);


    /**
     * 查询用户支付账户及提现账户数据
     */
    @PostMapping("/getUserAccount")
    @ResponseBody
    public Object getUserAccountInfo(CapUserAccountDTO requestDTO) {
        // This read sits outside the try block, so an exception thrown here is not converted into
        // a fail response the way errors inside the block are.
        Long userId = UserContainer.getUserInfo().getUserId();
        if (userId == null) {
            return failReturnObject("没有找到当前登录用户信息");
        }
        try {
            // The query carries only the session user id and account type 1, so the result depends
            // on the login alone.
            CapUserAccountDTO queryDTO = new CapUserAccountDTO();
            queryDTO.setUserId(userId);
            queryDTO.setAccountType(1);
            CapUserAccountDTO resultDTO = queryUserAccount(queryDTO);
            return successReturnObject(resultDTO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // Unlike the other handlers, the exception message itself goes back to the client
            // rather than the generic 系统异常 text.
            return failReturnObject(e.getMessage());
        }
    }
    /**
     * 查询用户账户流水记录
     */
    @PostMapping("/queryUserAccountLogList")
    @ResponseBody
    public Object queryUserAccountLogList(CapUserAccountLogDTO queryDTO) {
        try {
            // Zero paging values are rejected before any lookup. For example, currentPage=0 with
            // itemsPerPage=10 returns 参数缺失, while any non-zero pair passes this check.
            if (queryDTO == null || queryDTO.getCurrentPage() == 0 || queryDTO.getItemsPerPage() == 0) {
                return failReturnObject("参数缺失");
            }
            Long userId = UserContainer.getUserInfo().getUserId();
            if (userId == null) {
                return failReturnObject("没有找到当前登录用户信息");
            }
            // The session user id replaces whatever userId was posted, so the ledger is scoped to
            // the caller; other fields of queryDTO are passed along unchanged as the filter
            // object.
            queryDTO.setUserId(userId);
            queryDTO.setAccountType(1);
            // Page number and size travel on the wrapper, and the DTO rides along as its obj
            // filter.
            PagerRequestVO<CapUserAccountLogDTO> requestVO = new PagerRequestVO();
            requestVO.setCurrentPage(queryDTO.getCurrentPage());
            requestVO.setItemsPerPage(queryDTO.getItemsPerPage());
            requestVO.setObj(queryDTO);
            PagerResponseVO<CapUserAccountLogDTO> resultVO = capUserAccountLogManage.queryUserAccountLogList(requestVO);
            return successReturnObject(resultVO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }


    /**
     * 查询用户授信账户(不限商家)
     */
    @PostMapping("/queryUserCreditAccountInMerchant")
    @ResponseBody
    public Object queryUserCreditAccountInMerchant(CapUserAccountDTO queryDTO) {
        try {
            if (queryDTO == null) {
                return failReturnObject("参数缺失");
            }
            Long userId = UserContainer.getUserInfo().getUserId();
            if (userId == null) {
                return failReturnObject("没有找到当前登录用户信息");
            }
            queryDTO.setUserId(UserContainer.getUserInfo().getUserId());
            // merchantId is cleared so a merchant supplied by the client does not reach the
            // lookup; queryUserCreditAccount keeps it instead.
            queryDTO.setMerchantId(null);
            queryDTO.setAccountType(6);
            CapUserAccountDTO resultDTO = queryUserAccount(queryDTO);
            return successReturnObject(resultDTO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }


    /**
     * 查询用户授信账户流水记录(不限商家)
     */
    @PostMapping("/queryUserCreditAccountLogListInMerchant")
    @ResponseBody
    public Object queryUserCreditAccountLogListInMerchant(CapUserAccountLogDTO queryDTO) {
        try {
            if (queryDTO == null || queryDTO.getCurrentPage() == 0 || queryDTO.getItemsPerPage() == 0) {
                // This check returns a message key, whereas queryUserAccountLogList returns the
                // 参数缺失 text for the same condition.
                return failReturnObject("query.parameter.missing");
            }
            Long userId = UserContainer.getUserInfo().getUserId();
            if (userId == null) {
                return failReturnObject("没有找到当前登录用户信息");
            }
            queryDTO.setUserId(UserContainer.getUserInfo().getUserId());
            // With merchantId cleared here, this endpoint and queryUserCreditAccountLogList differ
            // only in whether the request's merchantId reaches the ledger query.
            queryDTO.setMerchantId(null);
            queryDTO.setAccountType(6);
            PagerRequestVO<CapUserAccountLogDTO> requestVO = new PagerRequestVO();
            requestVO.setCurrentPage(queryDTO.getCurrentPage());
            requestVO.setItemsPerPage(queryDTO.getItemsPerPage());
            requestVO.setObj(queryDTO);
            PagerResponseVO<CapUserAccountLogDTO> resultVO = capUserAccountLogManage.queryUserAccountLogList(requestVO);
            return successReturnObject(resultVO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }


    /**
     * 查询用户授信账户数据
     */
    @PostMapping("/queryUserCreditAccount")
    @ResponseBody
    public Object queryUserCreditAccount(CapUserAccountDTO queryDTO) {
        try {
            if (queryDTO == null) {
                return failReturnObject("参数缺失");
            }
            Long userId = UserContainer.getUserInfo().getUserId();
            if (userId == null) {
                return failReturnObject("没有找到当前登录用户信息");
            }
            // merchantId is left as the client sent it, so unlike queryUserCreditAccountInMerchant
            // it stays part of the lookup filter.
            queryDTO.setUserId(UserContainer.getUserInfo().getUserId());
            queryDTO.setAccountType(6);
            CapUserAccountDTO resultDTO = queryUserAccount(queryDTO);
            return successReturnObject(resultDTO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }


    /**
     * 查询用户授信账户流水记录
     */
    @PostMapping("/queryUserCreditAccountLogList")
    @ResponseBody
    public Object queryUserCreditAccountLogList(CapUserAccountLogDTO queryDTO) {
        try {
            if (queryDTO == null || queryDTO.getCurrentPage() == 0 || queryDTO.getItemsPerPage() == 0) {
                return failReturnObject("query.parameter.missing");
            }
            Long userId = UserContainer.getUserInfo().getUserId();
            if (userId == null) {
                return failReturnObject("没有找到当前登录用户信息");
            }
            queryDTO.setUserId(UserContainer.getUserInfo().getUserId());
            // Account type 6 is forced over any client value, as in the other two credit
            // endpoints.
            queryDTO.setAccountType(6);

            PagerRequestVO<CapUserAccountLogDTO> requestVO = new PagerRequestVO();
            requestVO.setCurrentPage(queryDTO.getCurrentPage());
            requestVO.setItemsPerPage(queryDTO.getItemsPerPage());
            requestVO.setObj(queryDTO);
            PagerResponseVO<CapUserAccountLogDTO> resultVO = capUserAccountLogManage.queryUserAccountLogList(requestVO);
            return successReturnObject(resultVO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * 查询会员账户信息, 无账户时返回金额均为0的默认数据
     */
    private CapUserAccountDTO queryUserAccount(CapUserAccountDTO queryDTO) throws Exception {
        // A null result means no account matched. The default built below keeps the response data
        // non-null, so callers always get amount fields to read.
        CapUserAccountDTO resultDTO = capUserAccountManage.queryUserBalanceAndWithdrawAcct(queryDTO);
        if (resultDTO == null) {
            // Only userId and accountType are echoed from the query; id and the other identifying
            // fields stay unset. Each of the five amounts is BigDecimal.ZERO passed through
            // FinNumUtils.to2Sacle.
            resultDTO = new CapUserAccountDTO();
            resultDTO.setUserId(queryDTO.getUserId());
            resultDTO.setAccountType(queryDTO.getAccountType());
            resultDTO.setBalanceAmount(FinNumUtils.to2Sacle(BigDecimal.ZERO));
            resultDTO.setCreditLinesAmount(FinNumUtils.to2Sacle(BigDecimal.ZERO));
            resultDTO.setAvailableCreditAmount(FinNumUtils.to2Sacle(BigDecimal.ZERO));
            resultDTO.setFrozenAmount(FinNumUtils.to2Sacle(BigDecimal.ZERO));
            resultDTO.setWithdrawingAmount(FinNumUtils.to2Sacle(BigDecimal.ZERO));
        }
        return resultDTO;
    }

    /**
     * No user id check is made here. queryUserAccountBalance takes no arguments, so it works out
     * which balance to return without any input from this handler, and any exception propagates
     * out of the handler instead of becoming a fail response.
     */
    @ApiOperation(value = "前台提现页获取可提现金额接口",notes = "前台提现页获取可提现金额接口")
    @PostMapping("getCash")
    @ResponseBody
    public ResultVO<BigDecimal> getCash() throws Exception {
        BigDecimal queryUserAccountBalance = capUserAccountManage.queryUserAccountBalance();
        return successResultVO(queryUserAccountBalance);

    }
}
