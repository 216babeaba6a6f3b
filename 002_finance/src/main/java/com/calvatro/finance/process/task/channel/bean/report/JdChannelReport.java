/*
 * Supplies the report's JD business-type map, from code to name, by delegating to the injected JD
 * enum parse service.
 */
package com.calvatro.finance.process.task.channel.bean.report;

import com.calvatro.finance.business.manage.pop.JdEnumParseServiceImpl;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.process.task.channel.ChannelReport;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class JdChannelReport implements ChannelReport {
    @Resource
    private JdEnumParseServiceImpl jdEnumParseService;

    /**
     * The service receives the FinCommonEnum.NORMAL key, and the service decides which business
     * types that key selects; this class adds no filtering or ordering of its own.
     */
    @Override
    public Map<Integer, String> getChannelBusinessType() {
        return  jdEnumParseService.getValueNameBusinessTypes(FinCommonEnum.NORMAL.getKey());
    }
}
