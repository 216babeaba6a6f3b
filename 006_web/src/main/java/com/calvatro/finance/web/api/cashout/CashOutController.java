/*
 * Offers cash-out endpoints for the logged-in front-end user. A user can start a withdrawal that
 * is approved in the same call, submit a commission withdrawal request, page through their
 * withdrawal records, or read the gift-card service charge. Each endpoint hands its work to
 * CashOutManage or GiftCardServiceFacade. Before the list endpoint returns a page, it masks each
 * record's account number with dimAccountNo.
 */
package com.calvatro.finance.web.api.cashout;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.facade.facade.GiftCardServiceFacade;
import com.calvatro.finance.business.manage.CashOutManage;
import com.calvatro.finance.model.ajax.ResultVO;
import com.calvatro.finance.model.dto.CashOutDTO;
import com.calvatro.finance.model.po.CashOutPO;
import com.calvatro.finance.model.vo.CashOutApplyVO;
import com.calvatro.finance.model.vo.CashOutVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.project.util.ValidUtils;
import com.calvatro.user.client.api.UserContainer;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 提现信息表 前端控制器
 * </p>
 */
@Api(tags = "提现相关方法")
@RestController
@RequestMapping("api/cashOut")
public class CashOutController extends BaseAction {

    /**
     * Masking prefix of a fixed seven stars, so the masked text never shows how long the hidden
     * part was.
     */
    private static final String STAR = "*******";

    @Autowired
    private CashOutManage cashOutManage;

    @Autowired
    private GiftCardServiceFacade giftCardServiceFacade;

    @ApiOperation(value = "发起提现并且自动审批通过")
    @PostMapping("addAndConfirm")
    public Object addAndConfirm(@RequestBody CashOutDTO cashOut){

        try {
            // Only the session user's id and the requested amount are copied into the record;
            // other fields of the request body are not passed on.
            CashOutPO param = new CashOutPO();
            param.setUserId(UserContainer.getUserInfo().getUserId());
            param.setCashAmount(cashOut.getCashAmount());
            cashOutManage.addAndConfirmWithTx(param);
            // Reached only when addAndConfirmWithTx returned without throwing.
            SessionHelper.enableFilterMerchantIds();
        } catch (Exception e){
            // Any exception from the steps above is logged, and its message is returned as a
            // failure response instead of propagating.
            OdyExceptionFactory.log(e);
            return failReturnObject(e.getMessage());
        }
        return successReturnObject();
    }

    @ApiOperation(value = "个人提现列表",notes = "前台用户查询提现记录")
    @PostMapping("list")
    public ResultVO<PageResult<CashOutVO>> list(@RequestBody CashOutDTO cashOut){

        // The user id sent in the body is overwritten with the session user's, which limits the
        // page query to the caller's own records.
        cashOut.setUserId(UserContainer.getUserInfo().getUserId());
        PageResult<CashOutVO> result = cashOutManage.listByPage(cashOut);

        List<CashOutVO> list = result.getListObj();
        // A null or empty page list skips masking.
        if(CollectionUtils.isNotEmpty(list)){
            for(CashOutVO vo : list){
                vo.setAccountNo(dimAccountNo(vo.getAccountNo()));
            }
        }

        return successResultVO(result);
    }

    @ApiOperation(value = "前台申请提现接口", notes = "前台用户申请佣金提现时使用")
    @PostMapping("addCashOut")
    public ResultVO<Object> addCashOut(@RequestBody CashOutApplyVO param) throws Exception {
        // The amount field is the only one checked here before the request goes to the manager.
        ValidUtils.fieldNotNull(param, "amount");
        cashOutManage.addCashOutWithTx(param);
        return successResultVO(null);
    }


    @ApiOperation(value = "获取手续费（目前只有礼金卡）", notes = "前台用户查询礼金卡提现手续费")
    @PostMapping("getCharge")
    public Object getCharge() throws Exception {
        BigDecimal giftCardServiceCharge = giftCardServiceFacade.getGiftCardServiceCharge();

        return successReturnObject(giftCardServiceCharge);
    }

    private String dimAccountNo(String accountNo){
        if(StringUtils.isNotEmpty(accountNo)){

            StringBuilder result = new StringBuilder();

            int index = accountNo.indexOf("@");
            boolean existEmail = index < 0 ? false : true;

            if( existEmail ){

                int before = Math.max(index-2,0);

                result.append(STAR);
                result.append(accountNo.substring(before));

            } else {
                int before = Math.max(accountNo.length()-4,0);

                result.append(STAR);
                result.append(accountNo.substring(before));
            }

            return result.toString();


        }
        return accountNo;
    }
}
