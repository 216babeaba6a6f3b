/*
 * Exposes a POST endpoint that returns the current login's UserInfo from UserContainer, wrapped in
 * BaseAction's success response. Any exception is logged and returned as a failure carrying its
 * message.
 */
package com.calvatro.finance.web.common;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping({"user"})
public class QryUserController extends BaseAction{
    @PostMapping({"/loginInfo"})
    @ResponseBody
    public Object queryCustomerList() {
        try {
            // No login check is made here; whatever UserContainer returns is wrapped as it is.
            UserInfo userCache = UserContainer.getUserInfo();
            return this.successReturnObject(userCache);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return this.returnFail(e.getMessage());
        }
    }
}
