/*
 * Declares a deprecated cursor-paging loop. deepPagination first initialises the implementor from
 * the dto and fetches a starting id, then repeatedly loads a page with selectList and hands it to
 * batchProcess, moving the cursor to the page's last id.
 */
package com.calvatro.finance.process.task;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.project.support.base.model.BasePO;

import java.util.List;

@Deprecated
public interface CommonBatchProcess<S, P extends BasePO, R> {


    void initSelfField(S dto);

    @MethodLog
    Long selectMaxId();

    @MethodLog
    List<P> selectList(Long maxId);

    @MethodLog
    default void deepPagination(S dto) {

        this.initSelfField(dto);
        Long maxId = this.selectMaxId();
        if (ObjectUtil.isEmpty(maxId)) {
            return;
        }
        maxId = maxId - 1;
        int currentSize;

        // Stops on an empty page or after any page whose size is not 4000; with exactly 8000 rows
        // the third call returns nothing and breaks.
        do {
            List<P> list = this.selectList(maxId);
            if (CollectionUtil.isEmpty(list)) {
                break;
            }
            currentSize = this.getCurrentSize(list);
            maxId = this.getListMaxId(list);
            batchProcess(dto, list);
        } while (currentSize == 4000);
    }

    default int getCurrentSize(List<P> list) {
        int currentSize = list.size();
        return currentSize;
    }

    default Long getListMaxId(List<P> list) {
        Integer currentSize = this.getCurrentSize(list);
        // Takes the last element's id, so the cursor advances correctly only when selectList
        // returns rows in ascending id order.
        Long maxId = list.get(currentSize - 1).getId();
        return maxId;
    }

    @MethodLog
    void batchProcess(S dto,List<P> list);


}
