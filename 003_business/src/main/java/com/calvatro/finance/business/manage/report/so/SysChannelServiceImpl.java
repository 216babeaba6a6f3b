/*
 * On every call, reads the SYS_CHANNEL code list from ConfigManager and turns it into a code to
 * name map, with nothing cached between calls.
 */
package com.calvatro.finance.business.manage.report.so;

import com.calvatro.project.support.config.code.Code;
import com.calvatro.project.support.config.code.ConfigManager;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SysChannelServiceImpl implements SysChannelService {

    @Resource
    private ConfigManager configManager;

    @Override
    public Map<String, String> mapAll() {
        List<Code> list = configManager.list("SYS_CHANNEL");
        // Collectors.toMap throws IllegalStateException on a repeated code and
        // NullPointerException on a null name, so the list must hold unique codes, each with a
        // name.
        return list.stream().collect(Collectors.toMap(Code::getCode, Code::getName));
    }
}
