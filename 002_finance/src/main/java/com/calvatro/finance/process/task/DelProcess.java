package com.calvatro.finance.process.task;

import java.util.Map;

/**
 * 删除data数据接口
 */
public interface DelProcess {
    /**
     * 删除data表数据
     */
    void delData(Map<String, Object> filterMap);
}
