/*
 * Merges source rows into result records, paging through the sources by id cursor. Each page is
 * grouped by merge key, and the results that already exist for those keys are loaded in one call
 * to mergePOSMap. Matched results are merged in place and updated, while unmatched keys get a
 * fresh object from getEmptyPO and are inserted. Writes go out in chunks of 1000, with inserts
 * before updates.
 */
package com.calvatro.finance.process.task.channel;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.project.support.base.model.BasePO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public interface ChannelCommonMergeProcess<T extends BasePO,S,R> {

    /**
     * Interface fields are implicitly static and final, so this one logger, named after the
     * interface, is shared by all implementations.
     */
    Logger logger = LoggerFactory.getLogger(ChannelCommonMergeProcess.class);

    /**
     * 合并
     * @param param
     */
    @MethodLog
    default void merge(S param) {
        //第一步 初始化子类独有字段
        initSelfField(param);
        //第二步获取最大的ID
        Long maxId = getMaxId();
        // A null starting id ends the merge before any page is read.
        if(ObjectUtil.isEmpty(maxId)){
            return;
        }
        // The cursor passed to list starts one below the returned id so that the row with that id
        // is included.
        maxId = maxId - 1 ;
        List<T> list ;
        int size = 0;
        // Each pass moves the cursor to the last row's id and continues only while a page holds
        // exactly 4000 rows; for example, pages of 4000, 4000 and 12 rows give three merges.
        do{
            list = list(maxId);
            if(CollectionUtil.isEmpty(list)){
                return ;
            }
            //当前列表数
            size = list.size();
            //当前最大ID数
            maxId = list.get(size-1).getId();
            //处理批量数据记账
            batchMerge(param,list);
        }while (size == 4000);
    }
    @MethodLog
    default void batchMerge(S dto, List<T> list){
        // Logs the implementation class, the parameter as JSON with yyyy-MM-dd dates, and only the
        // page size, not the rows themselves.
        logger.info("调用前：{}：{},传递的参数为：dto = {} list={}",
                new Object[]{getClass().getName(), "merge",
                JSON.toJSONStringWithDateFormat(dto, "yyyy-MM-dd", new SerializerFeature[0]),
                list.size()});
        Long startTime = System.nanoTime();
        List<R> posToAdd = new ArrayList<>();
        List<R> posToUpdate = new ArrayList<>();
        //按合并key分组
        Map<String, List<T>> posGroup = list.stream()
                .filter(p->ObjectUtil.isNotEmpty(getMergeKey(p)))
                .collect(Collectors.groupingBy(this::getMergeKey));
        //批量查询已存在的数据
        Map<String,R> mergePOSMap = mergePOSMap(posGroup.keySet());
        for (Map.Entry<String, List<T>> entry : posGroup.entrySet()) {
            List<T> poList = entry.getValue();
            String mergeKey = entry.getKey();
            // A key found among the existing results is merged into that loaded object and queued
            // for update; any other key is merged into a new object and queued for insert.
            if( mergePOSMap.containsKey(mergeKey)){
                R po = mergePOSMap.get(mergeKey);
                //合并逻辑
                mergeToResult(mergeKey,poList, po);
                posToUpdate.add(po);
            }else{
                R po = getEmptyPO();
                //合并逻辑
                mergeToResult(mergeKey,poList, po);
                posToAdd.add(po);
            }
        }
        if(CollectionUtil.isNotEmpty(posToAdd)){
            // Splits the inserts into chunks of 1000; for example, 2500 new results become calls
            // of 1000, 1000 and 500.
            List<List<R>>  insertTemp = ListUtil.split(posToAdd, 1000);
            for (List<R> insertList : insertTemp) {
                logger.info("批量插入 list.size= {}",insertList.size());
                Long batchAddStartTime = System.nanoTime();
                BatchInsertParam param = new BatchInsertParam(insertList);
                // Elapsed times come from nanoTime readings converted by
                // FinDateTimeUtils.convertSeconds; the later log also covers the insert itself.
                logger.info("批量插入构建对象 耗时 = {}",FinDateTimeUtils.convertSeconds(System.nanoTime(),batchAddStartTime));
                batchAdd(param);
                logger.info("批量插入 耗时 = {}",FinDateTimeUtils.convertSeconds(System.nanoTime(),batchAddStartTime));
            }
        }

        String[] updateFields = getUpdateFields();
        if(CollectionUtil.isNotEmpty(posToUpdate)){
            List<List<R>>  updateTemp = ListUtil.split(posToUpdate, 1000);
            for (List<R> updateList : updateTemp) {
                logger.info("批量更新 list.size= {}",updateList.size());
                Long batchUpdateStartTime = System.nanoTime();
                // Each update chunk writes only the fields from getUpdateFields, with id given as
                // the equality field.
                BatchUpdateParam poolParam = new BatchUpdateParam(updateList)
                        .withUpdateFields(updateFields)
                        .eqField("id");
                logger.info("批量更新构建对象 耗时 = {}",FinDateTimeUtils.convertSeconds(System.nanoTime(),batchUpdateStartTime));
                batchUpdate(poolParam);
                logger.info("批量更新 耗时 = {}",FinDateTimeUtils.convertSeconds(System.nanoTime(),batchUpdateStartTime));
            }
        }
        logger.info("调用后：{}：{}, 耗时：{}, 返回值为：{}",
                new Object[]{getClass().getName(), "computeAndSave",
                FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), "void"});

    }

    void initSelfField(S param);

    @MethodLog
    Long getMaxId();

    @MethodLog
    List<T> list(Long param);

    /**
     * 合并关键因子
     * @param po
     */
    String getMergeKey(T po);


    /**
     * Must return the stored results for the given keys, keyed by merge key; any key missing from
     * the map is treated as new.
     */
    Map<String,R> mergePOSMap(Set<String> keys);

    /**
     * 初始化新对象
     */
    R getEmptyPO();

    /**
     * 合并
     * @param mergeKey
     * @param poList
     * @param po
     */
    void mergeToResult(String mergeKey,List<T> poList,R po);

    @MethodLog
    int batchAdd(BatchInsertParam param);

    @MethodLog
    int batchUpdate(BatchUpdateParam param);

    String[] getUpdateFields();
}
