/*
 * Contract for a step that first sets implementation-specific fields from the parameter, then
 * computes amounts and saves them.
 */
package com.calvatro.finance.process.task.channel;

import com.calvatro.finance.model.annotation.MethodLog;

public interface ChannelBookkeepingAmountCompute<S> {

    /**
     * 初始化子类独有字段；
     */
    void initSelfField(S param);

    /**
     * 计算& 入库
     */
    @MethodLog
    void computeAndSave(S param);



}
