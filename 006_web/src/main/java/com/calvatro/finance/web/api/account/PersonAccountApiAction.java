/*
 * Exposes JSON POST endpoints under api/personAccount that return the logged-in user's account
 * statistics, either as a single result or as a list. Both handlers take the user id from
 * UserContainer, write it over the request's userId, and pass the request to
 * CapPersonAccountManage. Exceptions are declared and propagate rather than being caught here.
 */
package com.calvatro.finance.web.api.account;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.manage.cap.account.CapPersonAccountManage;
import com.calvatro.finance.model.ajax.PersonAccountReq;
import com.calvatro.finance.model.ajax.ResultVO;
import com.calvatro.finance.model.dto.cap.account.PersonAccountRes;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.user.client.api.UserContainer;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>个人账户 PersonAccountApiAction</p>
 */
@Api(value = "个人账户", tags = "员工/用户佣金账户相关接口")
@RequestMapping(value = "api/personAccount", consumes = "application/json")
@Controller
public class PersonAccountApiAction extends BaseAction {
    private static final Logger log = LogUtils.getLogger(PersonAccountApiAction.class);


    /**
     * Injected manage bean shared by both handlers.
     */
    @Autowired
    private CapPersonAccountManage capPersonAccountManage;


    @ApiOperation(value = "查询个人账户信息", notes = "前台导购员/用户查询账户信息")
    @PostMapping("/info")
    @ResponseBody
    public ResultVO<PersonAccountRes> getPersonAccountInfo(@RequestBody PersonAccountReq queryAccountReq)
            throws Exception {
        // Only a user info without an id leads to the failure message. Otherwise the client-posted
        // userId is replaced, so a caller cannot query another user's account.
        Long userId = UserContainer.getUserInfo().getUserId();
        if (userId == null) {
            return failResultVO("没有找到当前登录用户信息");
        }
        queryAccountReq.setUserId(userId);
        PersonAccountRes resultDTO = capPersonAccountManage.queryAccountStatisticAmt(queryAccountReq);

        return successResultVO(resultDTO);
    }
    /**
     * Same flow as /info, but the manage layer returns a list of results.
     */
    @ApiOperation("查询个人账户信息")
    @PostMapping("/infoList")
    @ResponseBody
    public ResultVO<List<PersonAccountRes>> getPersonAccountInfoList(@RequestBody PersonAccountReq queryAccountReq)
            throws Exception {
        // Same identity rule as the single-result handler: a missing id fails and the posted
        // userId is overwritten.
        Long userId = UserContainer.getUserInfo().getUserId();
        if (userId == null) {
            return failResultVO("没有找到当前登录用户信息");
        }
        queryAccountReq.setUserId(userId);
        List<PersonAccountRes> resultDTO = capPersonAccountManage.queryAccountStatisticAmtList(queryAccountReq);

        return successResultVO(resultDTO);
    }


}
