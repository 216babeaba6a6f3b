/*
 * Exposes two POST endpoints that read and save a credit check rule through CreditCheckRuleManage;
 * each wraps the outcome in the BaseAction success or failure envelope and turns any exception
 * into a logged failure response.
 */
package com.calvatro.finance.web.common.rule;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.manage.common.rule.CreditCheckRuleManage;
import com.calvatro.finance.model.dto.com.rule.ComCreditCheckRuleDTO;
import com.calvatro.finance.web.BaseAction;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 信用额度
 */
@Controller
@RequestMapping("creditCheckController")
public class CreditCheckController extends BaseAction {
    private static final Logger logger = LogUtils.getLogger(CreditCheckController.class);

    @Resource(name = "creditCheckRuleManage")
    private CreditCheckRuleManage creditCheckRuleManage;

    @PostMapping("queryRuleInfo")
    @ResponseBody
    public Object queryRuleInfo(@RequestBody ComCreditCheckRuleDTO queryDTO){
        try {
            // The query DTO is forwarded unchanged, and whatever the manage layer returns becomes
            // the success payload.
            return successReturnObject(creditCheckRuleManage.queryRuleInfo(queryDTO));
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }
    }

    @PostMapping("saveRuleInfo")
    @ResponseBody
    public Object saveRuleInfo(@RequestBody ComCreditCheckRuleDTO queryDTO){
        try {
            // No session or company check is made here; the DTO goes to saveRuleInfo exactly as
            // bound from the body.
            creditCheckRuleManage.saveRuleInfo(queryDTO);
            return successReturnObject();
        } catch (Exception e) {
            // Any exception ends here: it is recorded twice and its message is returned, so the
            // client sees the manage layer's text.
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }
    }

}
