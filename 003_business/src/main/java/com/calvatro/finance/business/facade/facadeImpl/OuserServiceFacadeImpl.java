/*
 * Wraps remote user-service calls made through SoaSdk for the finance module: each method builds a
 * request object, fills it from its arguments or from SystemContext, and returns the invoked
 * response as is or lightly picked apart. The only shared state is the per-thread
 * PROCESS_DETAIL_INFO map. A caller fills it on its own thread before calling processUserAccount,
 * which reads it into the account request and then clears it, so one setting serves exactly one
 * call.
 */
package com.calvatro.finance.business.facade.facadeImpl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.ImmutableList;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.finance.business.facade.facade.OuserServiceFacade;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import ody.soa.SoaSdk;
import ody.soa.ouser.request.EmployeeQueryUserMerchantPositionRequest;
import ody.soa.ouser.request.UserAccountProcessUserAccountRequest;
import ody.soa.ouser.request.UserGetUserByConditionsRequest;
import ody.soa.ouser.request.UserRoleQueryRolesPGRequest;
import ody.soa.ouser.request.UserRoleQueryUserRoleListByUserIdAndRoleIdRequest;
import ody.soa.ouser.response.EmployeeQueryUserMerchantPositionResponse;
import ody.soa.ouser.response.UserAccountProcessUserAccountResponse;
import ody.soa.ouser.response.UserGetUserByConditionsResponse;
import ody.soa.ouser.response.UserRoleQueryRolesPGResponse;
import ody.soa.ouser.response.UserRoleQueryUserRoleListByUserIdAndRoleIdResponse;
import ody.soa.promotion.request.MyGiftCardBatchUpdateGiftCardBalanceRequest;
import ody.soa.util.PageResponse;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class OuserServiceFacadeImpl implements OuserServiceFacade {

    /**
     * Looks up a single user by id and returns the mobile number, falling back to the username
     * when the mobile is null or empty. The response must hold at least one user, since the first
     * element is read directly without a size check.
     */
    @Override
    public String queryMobileNum(Long userId) {
        UserGetUserByConditionsRequest request = new UserGetUserByConditionsRequest();
        request.setUserIdList(ImmutableList.of(userId));
        List<UserGetUserByConditionsResponse> response = SoaSdk.invoke(request);
        String mobileNum = response.get(0).getMobile();
        if(StringUtils.isEmpty(mobileNum)) {
            mobileNum = response.get(0).getUsername();
        }
        return mobileNum;
    }

    @Override
    public Object queryUserByUserId(Long userId) {
        return null;
    }

    /**
     * Lists roles of the company taken from the current SystemContext, asking for page 1 with 1000
     * items, so at most the first 1000 roles come back in one call.
     */
    @Override
    public PageResponse<UserRoleQueryRolesPGResponse> queryRolesByCompanyId() {
        UserRoleQueryRolesPGRequest request = new UserRoleQueryRolesPGRequest();
        request.setCompanyId(SystemContext.getCompanyId());
        request.setCurrentPage(1);
        request.setItemsPerPage(1000);
        return SoaSdk.invoke(request);
    }

    @Override
    public List<UserRoleQueryUserRoleListByUserIdAndRoleIdResponse> queryUserRoleInfo(Long userId, Long companyId) {
        UserRoleQueryUserRoleListByUserIdAndRoleIdRequest request = new UserRoleQueryUserRoleListByUserIdAndRoleIdRequest();
        request.setUserId(userId);
        return SoaSdk.invoke(request);
    }

    @Override
    public EmployeeQueryUserMerchantPositionResponse queryPositionInfo(EmployeeQueryUserMerchantPositionRequest request) {
        return SoaSdk.invoke(request);
    }

    @Override
    public List<UserGetUserByConditionsResponse> queryUserByIdList(List<Long> userId) {
        UserGetUserByConditionsRequest request = new UserGetUserByConditionsRequest();
        request.setUserIdList(userId);
        return SoaSdk.invoke(request);
    }

    @Override
    public Boolean batchUpdateGiftCardBalance(MyGiftCardBatchUpdateGiftCardBalanceRequest request){
        return SoaSdk.invoke(request);
    }

    /**
     * Per-thread detail map for the next processUserAccount call on the same thread; it is
     * serialized to JSON there and removed right after being read.
     */
    public static final ThreadLocal<Map<String, ? extends Object>> PROCESS_DETAIL_INFO = new ThreadLocal<>();

    @Override
    public UserAccountProcessUserAccountResponse processUserAccount(Long userId, BigDecimal amount, String code, Integer userAccountProcessType) throws Exception {
//        1.构造参数
        UserAccountProcessUserAccountRequest accountDTO = new UserAccountProcessUserAccountRequest();
        accountDTO.setEntityId(userId);
        accountDTO.setRelId(-1L);
        accountDTO.setAmount(amount);
        accountDTO.setUniqueIdentification(code);
        accountDTO.setProcessType(userAccountProcessType);
        // When no map was set, processDetailStr is left unset rather than sent as an empty JSON
        // object.
        Map<String, ? extends Object> processDetail = PROCESS_DETAIL_INFO.get();
        if (processDetail != null) {
            accountDTO.setProcessDetailStr(JSON.toJSONString(processDetail));
        }
        // 移除threadlocal变量
        PROCESS_DETAIL_INFO.remove();
        //2.调用更新用户账户

        return SoaSdk.invoke(accountDTO);
    }
}
