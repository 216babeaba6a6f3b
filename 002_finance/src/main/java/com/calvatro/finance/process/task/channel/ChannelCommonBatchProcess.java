/*
 * Runs a batch job paged by an id cursor: deepPagination sets implementation fields, reads a
 * starting id, then repeatedly fetches a page past the cursor and hands it to batchProcess.
 */
package com.calvatro.finance.process.task.channel;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.project.support.base.model.BasePO;

import java.util.List;

public interface ChannelCommonBatchProcess<S,P extends BasePO,R> {

    /**
     * 初始化子类独有字段；
     */
    void initSelfField(S p);


    @MethodLog
    Long selectMaxId();

    /**
     *
     * @param maxId 最大id数
     */
    @MethodLog
    List<P> selectList(Long maxId);


    /**
     * 分页处理，采用深分页（按id游标）来处理，每批4000条
     * @param s
     */
     @MethodLog
     default void deepPagination(S s){
         //第一步 初始化子类独有字段
         initSelfField(s);
         //第二步获取最大的ID
         Long maxId = selectMaxId();
         // A null id means there is nothing to process, so no page is fetched.
         if(ObjectUtil.isEmpty(maxId)){
             return;
         }
         //减1使该id本身也被查询到
         maxId = maxId - 1 ;
         List<P> list ;
         int size = 0;
         // The cursor moves to the last row's id, and only a page of exactly 4000 rows triggers
         // another fetch; for example, pages of 4000 then 1500 rows give two batches.
         do{
             list = selectList(maxId);
             if(CollectionUtil.isEmpty(list)){
                 return ;
             }
             //当前列表数
             size = getCurrentSize(list);
             //当前最大ID数
             maxId = getListMaxId(list);
             //处理批量数据记账
             batchProcess(s,list);
         }while (size == 4000);

     }

     default int getCurrentSize(List<P> list){
        int currentSize = list.size();
        return currentSize;
     }
     /**
      * Takes the last element's id, which is the page maximum only when selectList returns rows in
      * ascending id order; an empty list would throw here, but deepPagination returns before
      * calling it on one.
      */
     default Long getListMaxId(List<P> list){
         Integer currentSize = getCurrentSize(list);
         Long maxId = list.get(currentSize-1).getId();
         return maxId;
     }

    @MethodLog
    void batchProcess(S s, List<P> list);
}
