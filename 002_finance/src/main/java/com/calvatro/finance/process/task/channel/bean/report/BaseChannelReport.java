/*
 * Supplies the report's channel business-type map, from code to name, by handing the request
 * straight to the injected Alipay enum parse service.
 */
package com.calvatro.finance.process.task.channel.bean.report;

import com.calvatro.finance.business.manage.pop.AlipayEnumParseServiceImpl;
import com.calvatro.finance.process.task.channel.ChannelReport;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class BaseChannelReport implements ChannelReport {
    @Resource
    private AlipayEnumParseServiceImpl alipayEnumParseService;

    /**
     * The entries and their order come entirely from getAllBusinessTypesValueName on the service;
     * nothing is filtered or sorted here.
     */
    @Override
    public Map<Integer, String> getChannelBusinessType() {
        return alipayEnumParseService.getAllBusinessTypesValueName();
    }
}
