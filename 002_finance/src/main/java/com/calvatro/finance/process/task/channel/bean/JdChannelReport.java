/*
 * Provides the Jd report business-type map by asking JdEnumParseServiceImpl for the value-name
 * business types under the FinCommonEnum.NORMAL key.
 */
package com.calvatro.finance.process.task.channel.bean;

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

    @Override
    public Map<Integer, String> getChannelBusinessType() {
        return jdEnumParseService.getValueNameBusinessTypes(FinCommonEnum.NORMAL.getKey());
    }

}
