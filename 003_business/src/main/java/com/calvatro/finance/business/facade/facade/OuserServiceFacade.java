/*
 * Contract for user-service calls. It reads a user's mobile number, a user by id and the company's
 * roles. It reads user-role links, a merchant employee's department and position, and users for a
 * list of ids. It also batch-updates gift card balances and processes a payee account for a
 * withdrawal amount.
 */
package com.calvatro.finance.business.facade.facade;

import java.math.BigDecimal;
import java.util.List;

import ody.soa.ouser.request.EmployeeQueryUserMerchantPositionRequest;
import ody.soa.ouser.response.EmployeeQueryUserMerchantPositionResponse;
import ody.soa.ouser.response.UserAccountProcessUserAccountResponse;
import ody.soa.ouser.response.UserGetUserByConditionsResponse;
import ody.soa.ouser.response.UserRoleQueryRolesPGResponse;
import ody.soa.ouser.response.UserRoleQueryUserRoleListByUserIdAndRoleIdResponse;
import ody.soa.promotion.request.MyGiftCardBatchUpdateGiftCardBalanceRequest;
import ody.soa.util.PageResponse;

/**
 * queryRolesByCompanyId takes no argument, so the company is not passed in by the caller.
 */
public interface OuserServiceFacade {

    /**
     * 查询手机号码
     *
     * @param userId
     * @return
     */
    String queryMobileNum(Long userId);

    /**
     * 根据 userId
     */
    @Deprecated
    Object queryUserByUserId(Long userId);

    /**
     * 查询角色 list
     *
     * @return
     */
    PageResponse<UserRoleQueryRolesPGResponse> queryRolesByCompanyId();

    /**
     * 查询用户角色关联信息
     * @param userId
     * @param roleId
     * @return
     */
    List<UserRoleQueryUserRoleListByUserIdAndRoleIdResponse> queryUserRoleInfo(Long userId, Long roleId);

    /**
     * 根据商户下的员工信息查询商户员工的所在部门和职位的名称
     * @param request
     * @return
     */
    EmployeeQueryUserMerchantPositionResponse queryPositionInfo(EmployeeQueryUserMerchantPositionRequest request) throws Exception;

    /**
     * 查询用户信息
     * @param userIdList
     * @return
     */
    List<UserGetUserByConditionsResponse> queryUserByIdList(List<Long> userIdList);

    /**
     * 批量更新礼卡余额
     * @param request
     * @return
     */
    Boolean batchUpdateGiftCardBalance(MyGiftCardBatchUpdateGiftCardBalanceRequest request);

    /**
     * Takes the payee id, the withdrawal amount, a client system string and an Integer process
     * type. It is one of only two methods here that declare a checked Exception.
     */
    UserAccountProcessUserAccountResponse processUserAccount(Long payeeId, BigDecimal withdrawAmount, String clientSystem, Integer processType) throws Exception;
}
