/*
 * Deprecated contract: first initialise fields from an input, then compute amounts from it and
 * save them.
 */
package com.calvatro.finance.process.task;

import com.calvatro.finance.model.annotation.MethodLog;

@Deprecated
public interface BookkeepingAmountCompute<S> {

    /**
     * 初始化字段
     *
     * @param s
     */
    void initSelfField(S s);

    /**
     * 计算并存储入库
     * 
     * @param   s 
     */
    @MethodLog
    void computeAndSave(S s);
}
