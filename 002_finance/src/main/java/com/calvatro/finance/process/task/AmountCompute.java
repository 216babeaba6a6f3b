/*
 * Contract for a component that computes amounts and stores the results.
 */
package com.calvatro.finance.process.task;

public interface AmountCompute {

    /**
     * 计算并存储入库
     */
    void computeAndSave();
}
