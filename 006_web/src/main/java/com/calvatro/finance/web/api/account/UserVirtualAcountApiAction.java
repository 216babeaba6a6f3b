/*
 * Serves the logged-in member's virtual-currency account: balance, paged ledger, recharge offers,
 * recharge order creation and red-packet rewards. Every handler first reads the user id from
 * UserContainer and returns a fail ResultVO when it is null. Request bodies are bound with
 * @RequestBody. Account reads and ledger paging use userAccountBusiness with account type 11,
 * offers come from capUserAccountManage, and orders are created through
 * onlineRechargeOrderBusiness. No handler catches exceptions, so failures leave the method as
 * thrown rather than as fail results.
 */
package com.calvatro.finance.web.api.account;

import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.manage.account.user.CapUserAccountManage;
import com.calvatro.finance.business.manage.account.user.UserAccountBusiness;
import com.calvatro.finance.business.manage.cap.recharge.OnlineRechargeOrderBusiness;
import com.calvatro.finance.model.ajax.RechargeOrderReq;
import com.calvatro.finance.model.ajax.RedPacketRewardReq;
import com.calvatro.finance.model.ajax.ResultVO;
import com.calvatro.finance.model.ajax.VirtualAccountLogReq;
import com.calvatro.finance.model.ajax.VirtualAccountLogRes;
import com.calvatro.finance.model.ajax.VirtualAccountRes;
import com.calvatro.finance.model.ajax.VirtualAcctRechargeOfferRes;
import com.calvatro.finance.model.ajax.VirtualRechargeMenuRes;
import com.calvatro.finance.model.dto.account.offer.CapAccountRechargeOfferDTO;
import com.calvatro.finance.model.dto.account.user.CapUserAccountDTO;
import com.calvatro.finance.model.dto.account.user.CapUserAccountLogDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.UserContainer;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description: 虚拟币账户api接口
 */
@Api("虚拟币账户接口")
@Controller
@RequestMapping("api/userVirtualAcount")
public class UserVirtualAcountApiAction extends BaseAction {

    /**
     * Supplies the account lookup, ledger paging and the reward transfer.
     */
    @Autowired
    private UserAccountBusiness userAccountBusiness;
    /**
     * Creates recharge orders from an offer code and the session user.
     */
    @Autowired
    private OnlineRechargeOrderBusiness onlineRechargeOrderBusiness;
    /**
     * Used here only to list recharge offers.
     */
    @Autowired
    private CapUserAccountManage capUserAccountManage;


    @ApiOperation(value = "会员虚拟币账户信息查询")
    @PostMapping("/queryVirtualAccount")
    @ResponseBody
    public ResultVO<VirtualAccountRes> queryVirtualAccount() throws Exception{
        Long userId = UserContainer.getUserInfo().getUserId();
        if (userId == null) {
            return failResultVO("没有找到当前登录用户信息");
        }
        VirtualAccountRes virtualAccountRes = new VirtualAccountRes();
        CapUserAccountDTO queryDTO = new CapUserAccountDTO();
        queryDTO.setUserId(userId);
        queryDTO.setAccountType(11);
        // This goes through userAccountBusiness rather than the zero-default helper in
        // UserAccountApiAction.
        CapUserAccountDTO resultAccount = userAccountBusiness.queryUserAccount(queryDTO);
        // When no account exists, the response is an empty VirtualAccountRes with every field
        // unset, so balances come back null rather than 0.
        if (resultAccount != null) {
            virtualAccountRes.setId(resultAccount.getId());
            // balanceAmount is exposed as availableBalance as is; frozenAmount is reported
            // alongside it, not subtracted from it.
            virtualAccountRes.setAvailableBalance(resultAccount.getBalanceAmount());
            virtualAccountRes.setCurrencyCode(resultAccount.getCurrencyCode());
            virtualAccountRes.setUserId(resultAccount.getUserId());
            virtualAccountRes.setFrozenBalance(resultAccount.getFrozenAmount());
        }
        return successResultVO(virtualAccountRes);
    }


    @ApiOperation(value = "会员虚拟币账户明细列表查询")
    @PostMapping("/queryVirtualAccountLogList")
    @ResponseBody
    public ResultVO<PagerResponseVO<VirtualAccountLogRes>> queryVirtualAccountLogList(@RequestBody VirtualAccountLogReq queryLogReq) throws Exception{
        Long userId = UserContainer.getUserInfo().getUserId();
        if (userId == null) {
            return failResultVO("没有找到当前登录用户信息");
        }
        PagerRequestVO<CapUserAccountLogDTO> requestVO = new PagerRequestVO();
        CapUserAccountLogDTO capUserAccountLogDTO = new CapUserAccountLogDTO();
        capUserAccountLogDTO.setUserId(userId);
        // Only businessType and sourceOrderType come from the request as filters. The user and
        // account type 11 are set server-side, so the log is always the caller's own.
        capUserAccountLogDTO.setBusinessType(queryLogReq.getBusinessType());
        capUserAccountLogDTO.setSourceOrderType(queryLogReq.getSourceOrderType());
        capUserAccountLogDTO.setAccountType(11);
        // Page values pass straight through without the zero check UserAccountApiAction applies;
        // queryUserAccountLogList alone decides how they are treated.
        requestVO.setItemsPerPage(queryLogReq.getItemsPerPage());
        requestVO.setCurrentPage(queryLogReq.getCurrentPage());
        requestVO.setObj(capUserAccountLogDTO);
        return successResultVO(userAccountBusiness.queryUserAccountLogList(requestVO));
    }
    @ApiOperation(value = "充值套餐查询")
    @PostMapping("/queryVirtualOffer")
    @ResponseBody
    public ResultVO<VirtualAcctRechargeOfferRes> queryVirtualOffer() throws Exception {
        // The user id only gates access; the offer query below does not use it, so every logged-in
        // user sees the same list.
        Long userId = UserContainer.getUserInfo().getUserId();
        if (userId == null) {
            return failResultVO("没有找到当前登录用户信息");
        }
        // Offers are fetched as a single page of at most 100 filtered to effectStatus 0, so no
        // offer past the hundredth match is returned.
        PagerRequestVO<CapAccountRechargeOfferDTO> pagerRequestVO = new PagerRequestVO<>();
        pagerRequestVO.setCurrentPage(1);
        pagerRequestVO.setItemsPerPage(100);
        CapAccountRechargeOfferDTO capAccountRechargeOfferDTO = new CapAccountRechargeOfferDTO();
        capAccountRechargeOfferDTO.setEffectStatus(0);
        pagerRequestVO.setObj(capAccountRechargeOfferDTO);
        PageResult<CapAccountRechargeOfferDTO> pageResult = capUserAccountManage.queryVirtualRechargeOffers(pagerRequestVO);
        VirtualAcctRechargeOfferRes virtualAcctRechargeOfferRes = new VirtualAcctRechargeOfferRes();
        List<VirtualRechargeMenuRes> offers;
        // Each offer DTO on the page is mapped into a VirtualRechargeMenuRes for the response.
        offers = FinBeanUtils.transferObjectList(pageResult.getListObj(), VirtualRechargeMenuRes.class);
        // The exchange rate is a constant 1 rather than a value read from the offer data.
        virtualAcctRechargeOfferRes.setExchangeRate(1);
        virtualAcctRechargeOfferRes.setOffers(offers);
        return successResultVO(virtualAcctRechargeOfferRes);
    }

    @ApiOperation(value = "充值申请单生成")
    @PostMapping("/createRechargeOrder")
    @ResponseBody
    public ResultVO<String> createRechargeOrder(@RequestBody RechargeOrderReq createOrderReq) throws Exception {
        Long userId = UserContainer.getUserInfo().getUserId();
        if (userId == null) {
            return failResultVO("没有找到当前登录用户信息");
        }
        // Only the offer code and the session user id reach the business call, and the string it
        // returns becomes the response data.
        return successResultVO(onlineRechargeOrderBusiness.insertRechargeOrderWithTx(createOrderReq.getOfferCode(), userId));
    }

    @ApiOperation(value = "红包打赏")
    @PostMapping("/redPacketReward")
    @ResponseBody
    public ResultVO<String> redPacketReward(@RequestBody RedPacketRewardReq redPacketRewardReq) throws Exception {
        Long userId = UserContainer.getUserInfo().getUserId();
        if (userId == null) {
            return failResultVO("没有找到当前登录用户信息");
        }
        // The payer is overwritten with the session user, so any payerUserId in the body is
        // replaced and rewards are always paid by the caller.
        redPacketRewardReq.setPayerUserId(userId);
        userAccountBusiness.redPackageRewardWithTx(redPacketRewardReq);
        // Success carries an empty string. A failure inside the reward call propagates as an
        // exception instead of a fail ResultVO.
        return successResultVO("");
    }
}
