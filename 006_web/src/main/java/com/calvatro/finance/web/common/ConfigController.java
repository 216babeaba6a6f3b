/*
 * Serves one GET endpoint under "/config" that accepts a required configKey parameter but ignores
 * it. It always returns the same fixed string through the BaseAction success wrapper.
 */
package com.calvatro.finance.web.common;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.web.BaseAction;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value="/config")
public class ConfigController extends BaseAction {

    @GetMapping(value = "/getRootMerchantConfigByKey")
    @ResponseBody
    public Object getRootMerchantConfigByKey(@RequestParam("configKey") String configKey){
        // The result never depends on configKey, so every key yields the identical response.
        try {
            return successReturnObject("带配置");
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(ConfigController.class).error(e.getMessage(),e);
            return failReturnObject("系统异常");
        }
    }

}
