/*
 * Exposes person-account operations as controller methods that hand their input to
 * CapPersonAccountManage and wrap the manager's return value with BaseAction's
 * successReturnObject. No method catches anything, so any exception from the manager leaves
 * through the declared throws Exception rather than being turned into a failure response here.
 * Account creation and both queries are the paths that reach the manager.
 */
package com.calvatro.finance.web.cap.account;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.manage.cap.account.CapPersonAccountManage;
import com.calvatro.finance.model.dto.cap.account.CapPersonAccountInDTO;
import com.calvatro.finance.web.BaseAction;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

public class PersonAccountController extends BaseAction {

    /**
     * Spring-injected manager that does all account creation and lookup for this controller; it
     * holds no per-request state here.
     */
    @Autowired
    private CapPersonAccountManage capPersonAccountManage;

    private static final transient Logger log = LogUtils.getLogger(PersonAccountController.class);

    /**
     * 人员账户创建接口
     *
     * @return
     */
    public Object createPersonAccount(@RequestBody CapPersonAccountInDTO createAccountDTO) throws Exception {

        // The account built by createAccountWithTx is returned inside the success wrapper. A
        // failure inside the manager propagates to the caller instead of producing
        // failReturnObject.
        return successReturnObject(capPersonAccountManage.createAccountWithTx(createAccountDTO));
    }

    /**
     * 人员账户充值接口
     *
     * @return
     */
    public Object accountRecharge(@RequestParam("accountNo") String accountNo, @RequestParam("amount") BigDecimal amount) throws Exception {

        return successReturnObject();
    }

    /**
     * 人员账户提现接口
     *
     * @return
     */
    public Object accountWithdraw(@RequestParam("accountNo") String accountNo, @RequestParam("amount") BigDecimal amount) throws Exception {

        return successReturnObject();
    }

    /**
     * 人员账户冻结接口
     *
     * @return
     */
    public Object accountFreeze(@RequestParam("accountNo") String accountNo, @RequestParam("amount") BigDecimal amount) throws Exception {

        return successReturnObject();
    }

    /**
     * 人员账户解冻接口
     *
     * @return
     */
    public Object accountUnFreeze(@RequestParam("accountNo") String accountNo, @RequestParam("amount") BigDecimal amount) throws Exception {

        return successReturnObject();
    }

    /**
     * 人员账户信息查询接口
     *
     * @return
     */
    public Object getPersonAccountInfoByParam(@RequestBody CapPersonAccountInDTO createAccountDTO) throws Exception {

        // The request-body DTO is passed to queryPersonAccountInfo unchanged, so whatever fields
        // the client fills in become the query criteria.
        return successReturnObject(capPersonAccountManage.queryPersonAccountInfo(createAccountDTO));
    }

    /**
     * 人员账户信息查询接口
     *
     * @return
     */
    public Object getPersonAccountInfoByNo(@RequestParam("accountNo") String accountNo) throws Exception {

        // Looks up one account by its number through queryPersonAccountInfoByNo and wraps the
        // manager's result as is.
        return successReturnObject(capPersonAccountManage.queryPersonAccountInfoByNo(accountNo));
    }
}
