/*
 * Gives the default channel report its business-type code-to-name map, taken whole from
 * AlipayEnumParseServiceImpl's list of all business types with no filtering.
 */
package com.calvatro.finance.process.task.channel.bean;

import com.calvatro.finance.business.manage.pop.AlipayEnumParseServiceImpl;
import com.calvatro.finance.process.task.channel.ChannelReport;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class BaseChannelReport implements ChannelReport {

    @Resource
    private AlipayEnumParseServiceImpl alipayEnumParseService;

    @Override
    public Map<Integer, String> getChannelBusinessType() {
        return alipayEnumParseService.getAllBusinessTypesValueName();
    }
}
