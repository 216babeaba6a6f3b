/*
 * Reads configuration values by key through OSCServiceFacade and returns them in the BaseAction
 * success or failure envelope. One GET endpoint returns the raw value, and the other parses the
 * value as a JSON array. Both catch any exception, log it and return a generic system-error
 * failure instead of propagating it.
 */
package com.calvatro.finance.web.common;

import com.alibaba.fastjson.JSONArray;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.facade.facade.OSCServiceFacade;
import com.calvatro.finance.web.BaseAction;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/osc/")
public class OscAction extends BaseAction {

    @Autowired
    private OSCServiceFacade oscServiceFacade;

    @GetMapping("/getConfigByKey")
    @ResponseBody
    public Object getConfigByKey(@RequestParam(value = "configKey") String configKey) {
        try {
            return successReturnObject(oscServiceFacade.getOPPConfigValue(configKey));
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return failReturnObject("系统异常");
        }
    }

    @GetMapping("/getConfigListByKey")
    @ResponseBody
    public Object getConfigListByKey(@RequestParam(value = "configKey") String configKey) {
        try {
            // Starts as an empty array, so a null or blank config value yields [] without any
            // parse attempt.
            JSONArray resultArray = new JSONArray();
            String result = oscServiceFacade.getOPPConfigValue(configKey);

            if (!StringUtil.isBlank(result)) {
                // Parsed with fastjson; a value that is not a JSON array throws, and the catch
                // below turns that into the system-error failure.
                resultArray = JSONArray.parseArray(result);
            }
            return successReturnObject(resultArray);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            // Besides the exception factory log, this writes the message and full stack trace to
            // this class's logger.
            LogUtils.getLogger(OscAction.class).error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }
}
