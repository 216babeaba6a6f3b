// Stand-in for the user system (ouser): users, roles and user accounts from soa/user.json; answers the
// ouser requests of SoaSdk and keeps account balances up to date for the run.
package ody.soa.remote;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import com.alibaba.fastjson.JSONObject;

import ody.soa.SoaSdk;
import ody.soa.ouser.request.EmployeeQueryUserMerchantPositionRequest;
import ody.soa.ouser.request.UserAccountProcessUserAccountRequest;
import ody.soa.ouser.request.UserAccountQueryUserAccountRequest;
import ody.soa.ouser.request.UserGetUserByConditionsRequest;
import ody.soa.ouser.request.UserRoleQueryRolesPGRequest;
import ody.soa.ouser.request.UserRoleQueryUserRoleListByUserIdAndRoleIdRequest;
import ody.soa.ouser.response.EmployeeQueryUserMerchantPositionResponse;
import ody.soa.ouser.response.UserAccountProcessUserAccountResponse;
import ody.soa.ouser.response.UserAccountQueryUserAccountResponse;
import ody.soa.ouser.response.UserGetUserByConditionsResponse;
import ody.soa.ouser.response.UserRoleQueryRolesPGResponse;
import ody.soa.ouser.response.UserRoleQueryUserRoleListByUserIdAndRoleIdResponse;
import ody.soa.util.PageResponse;

public final class UserRemote {

    /** Cash-out applied: the amount moves from the balance to frozen. */
    private static final int PROCESS_FREEZE = 20;
    /** Cash-out paid: the frozen amount leaves the account. */
    private static final int PROCESS_DEDUCT_FROZEN = 21;
    /** Cash-out rejected: the frozen amount goes back to the balance. */
    private static final int PROCESS_UNFREEZE = 22;
    /** The account kind that user account processing works on (commission account of a user). */
    private static final int COMMISSION_ACCOUNT_TYPE = 3;

    private static final RemoteData DATA = RemoteData.load("user");

    private UserRemote() {
    }

    static void register() {
        SoaSdk.register(UserGetUserByConditionsRequest.class, UserRemote::usersByConditions);
        SoaSdk.register(UserRoleQueryRolesPGRequest.class, UserRemote::rolesPage);
        SoaSdk.register(UserRoleQueryUserRoleListByUserIdAndRoleIdRequest.class, UserRemote::userRoles);
        SoaSdk.register(EmployeeQueryUserMerchantPositionRequest.class, UserRemote::position);
        SoaSdk.register(UserAccountQueryUserAccountRequest.class, UserRemote::queryAccount);
        SoaSdk.register(UserAccountProcessUserAccountRequest.class, UserRemote::processAccount);
    }

    static List<UserGetUserByConditionsResponse> usersByConditions(UserGetUserByConditionsRequest request) {
        return DATA.find("users", u -> request.getUserIdList() != null && !request.getUserIdList().isEmpty()
                && RemoteData.in(u, "userId", request.getUserIdList()), UserGetUserByConditionsResponse.class);
    }

    static PageResponse<UserRoleQueryRolesPGResponse> rolesPage(UserRoleQueryRolesPGRequest request) {
        List<UserRoleQueryRolesPGResponse> rows = DATA.find("roles", r -> RemoteData.eq(r, "companyId", request.getCompanyId()),
                UserRoleQueryRolesPGResponse.class);
        return RemoteData.page(rows, request.getCurrentPage(), request.getItemsPerPage());
    }

    static List<UserRoleQueryUserRoleListByUserIdAndRoleIdResponse> userRoles(UserRoleQueryUserRoleListByUserIdAndRoleIdRequest request) {
        JSONObject user = DATA.first("users", u -> request.getUserId() != null && RemoteData.eq(u, "userId", request.getUserId()));
        if (user == null || user.getJSONArray("roleIds") == null) {
            return new ArrayList<>();
        }
        return user.getJSONArray("roleIds").stream().map(roleId -> {
            UserRoleQueryUserRoleListByUserIdAndRoleIdResponse r = new UserRoleQueryUserRoleListByUserIdAndRoleIdResponse();
            r.setRoleId(Long.valueOf(String.valueOf(roleId)));
            return r;
        }).collect(Collectors.toList());
    }

    /** The request carries no employee key, so there is no position to answer with. */
    static EmployeeQueryUserMerchantPositionResponse position(EmployeeQueryUserMerchantPositionRequest request) {
        return null;
    }

    static UserAccountQueryUserAccountResponse queryAccount(UserAccountQueryUserAccountRequest request) {
        return DATA.first("accounts", a -> request.getEntityId() != null
                && RemoteData.eq(a, "entityId", request.getEntityId())
                && RemoteData.eq(a, "entityType", request.getEntityType())
                && RemoteData.eq(a, "type", request.getType())
                && RemoteData.eq(a, "subType", request.getSubType()), UserAccountQueryUserAccountResponse.class);
    }

    static UserAccountProcessUserAccountResponse processAccount(UserAccountProcessUserAccountRequest request) {
        if (request.getEntityId() == null || request.getAmount() == null || request.getProcessType() == null) {
            throw DATA.fail("entityId, amount and processType are required");
        }
        synchronized (DATA) {
            String key = request.getUniqueIdentification() + "#" + request.getProcessType();
            if (request.getUniqueIdentification() != null
                    && DATA.first("accountFlows", f -> key.equals(f.getString("key"))) != null) {
                return new UserAccountProcessUserAccountResponse();
            }
            JSONObject account = DATA.first("accounts", a -> RemoteData.eq(a, "entityId", request.getEntityId())
                    && RemoteData.eq(a, "type", COMMISSION_ACCOUNT_TYPE));
            if (account == null) {
                throw DATA.fail("no account for user " + request.getEntityId());
            }
            BigDecimal balance = RemoteData.amount(account, "balanceAmount");
            BigDecimal frozen = RemoteData.amount(account, "frozenAmount");
            BigDecimal amount = request.getAmount();
            switch (request.getProcessType()) {
                case PROCESS_FREEZE:
                    if (balance.compareTo(amount) < 0) {
                        throw DATA.fail("balance " + balance + " is less than " + amount);
                    }
                    balance = balance.subtract(amount);
                    frozen = frozen.add(amount);
                    break;
                case PROCESS_DEDUCT_FROZEN:
                    frozen = frozen.subtract(amount);
                    break;
                case PROCESS_UNFREEZE:
                    frozen = frozen.subtract(amount);
                    balance = balance.add(amount);
                    break;
                default:
                    throw DATA.fail("unknown processType " + request.getProcessType());
            }
            account.put("balanceAmount", balance);
            account.put("frozenAmount", frozen);
            JSONObject flow = new JSONObject();
            flow.put("key", key);
            flow.put("entityId", request.getEntityId());
            flow.put("amount", amount);
            flow.put("processType", request.getProcessType());
            flow.put("relId", request.getRelId());
            flow.put("processDetail", request.getProcessDetailStr());
            DATA.add("accountFlows", flow);
        }
        return new UserAccountProcessUserAccountResponse();
    }
}
