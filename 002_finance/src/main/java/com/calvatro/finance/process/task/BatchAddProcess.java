/*
 * Contract for inserting a list of persistent objects in one batch call.
 */
package com.calvatro.finance.process.task;

import com.calvatro.project.support.base.model.BasePO;

import java.util.List;

public interface BatchAddProcess<P extends BasePO> {

    /**
     * 批量插入
     * @param toAddList
     */
    void batchAdd(List<P> toAddList);
}
