package com.calvatro.finance.process.task.channel;

import java.util.Map;

/**
 * @description: 渠道结算单导出，待定方法
 */
public interface ChannelReport {

    /**
     * key业务类型，value该业务类型名称
     *
     * @return
     */
    Map<Integer, String> getChannelBusinessType();
}
