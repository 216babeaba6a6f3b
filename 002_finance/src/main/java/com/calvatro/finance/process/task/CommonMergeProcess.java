/*
 * Deprecated template that folds source rows into merged result rows, one page at a time. merge
 * pulls pages through list, using the last row's id as the next cursor. batchMerge groups each
 * page by getMergeKey, looks up existing results for those keys once, and lets mergeToResult fold
 * each group into a found or fresh result. It then inserts the new results and updates the found
 * ones in chunks of 1000. Implementors supply the queries, the key, the folding and the
 * persistence calls.
 */
package com.calvatro.finance.process.task;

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
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
public interface CommonMergeProcess<T extends BasePO, S, R> {

    Logger logger = LoggerFactory.getLogger(CommonMergeProcess.class);

    @MethodLog
    default void merge(S dto) {
        this.initSelfField(dto);
        Long maxId = this.getMaxId();
        if (ObjectUtil.isEmpty(maxId)) {
            return;
        }
        // The value from getMaxId is lowered by one before it serves as the first cursor; each
        // later cursor is the id of the last row of the previous page.
        maxId = maxId - 1;
        int currentSize;
        // Paging ends on an empty page or on any page shorter than 4000 rows; a full page always
        // triggers another fetch.
        do {
            List<T> list = this.list(maxId);
            if (CollectionUtil.isEmpty(list)) {
                return;
            }
            currentSize = list.size();
            maxId = list.get(currentSize - 1).getId();
            batchMerge(dto, list);
        } while (currentSize == 4000);
    }

    @MethodLog
    default void batchMerge(S dto,List<T> list) {
        logger.info("{}.{}调用前传递的参数为：dto = {} list=", this.getClass().getSimpleName(), "merge", JSON.toJSONStringWithDateFormat(dto, "yyyy-MM-dd", new SerializerFeature[0]), list.size());
        Long startTime = System.nanoTime();
        List<R> posToAdd = new ArrayList<>();
        List<R> posToUpdate = new ArrayList<>();

        // getMergeKey runs for every row here and again in the grouping below, so it must give the
        // same key each time. Rows with an empty key reach only emptyKeyToAdd, and the default
        // hook adds nothing, so they are dropped unless that hook is overridden.
        List<T> emptyKeyList = list.stream().filter(p -> ObjectUtil.isEmpty(this.getMergeKey(p))).collect(Collectors.toList());
        this.emptyKeyToAdd(posToAdd,emptyKeyList);

        // Rows sharing a key form one group; for example, three rows keyed A and one keyed B give
        // two groups and two result objects.
        Map<String, List<T>> posGroup = list.stream().filter(p -> ObjectUtil.isNotEmpty(this.getMergeKey(p))).collect(Collectors.groupingBy(this::getMergeKey));
        // There is one lookup for all keys in this page. Keys that are found are updated in place;
        // the rest get a fresh object from getEmptyPO. A page without keys looks nothing up.
        Map<String, R> mergePOSMap = posGroup.isEmpty() ? Collections.emptyMap() : this.mergePOSMap(posGroup.keySet());
        for (Map.Entry<String, List<T>> entry : posGroup.entrySet()) {
            List<T> poList = entry.getValue();
            String mergeKey = entry.getKey();
            if (mergePOSMap.containsKey(mergeKey)) {
                R po = mergePOSMap.get(mergeKey);
                this.mergeToResult(mergeKey, poList, po);
                posToUpdate.add(po);
            } else {
                R po = this.getEmptyPO();
                this.mergeToResult(mergeKey, poList, po);
                posToAdd.add(po);
            }
        }
        // Inserts run before updates, in chunks of at most 1000 rows, each sent through batchAdd.
        if (CollectionUtil.isNotEmpty(posToAdd)) {
            List<List<R>> insertTemp = ListUtil.split(posToAdd, 1000);
            for (List<R> insertList : insertTemp) {
                logger.info("批量插入 list.size= {}", insertList.size());
                Long batchAddStartTime = System.nanoTime();
                BatchInsertParam param = new BatchInsertParam(insertList);
                logger.info("批量插入构建对象 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchAddStartTime));
                this.batchAdd(param);
                logger.info("批量插入 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchAddStartTime));
            }
        }

        String[] updateFields = this.getUpdateFields();
        if (CollectionUtil.isNotEmpty(posToUpdate)) {
            List<List<R>> updateTemp = ListUtil.split(posToUpdate, 1000);
            for (List<R> updateList : updateTemp) {
                logger.info("批量更新 list.size= {}", updateList.size());

                Long batchUpdateStartTime = System.nanoTime();
                // The update column list is the union of getUpdateFields and the three audit
                // columns; the set removes duplicates, and rebuilding it on later chunks yields
                // the same columns.
                Set<String> updateFieldsSet = new HashSet<>();
                updateFieldsSet.addAll(Arrays.asList(updateFields));
                updateFieldsSet.addAll(Arrays.asList("updateUserid", "updateUsername", "updateTime"));
                updateFields = updateFieldsSet.toArray(new String[0]);
                // Each result row is matched on its id, so objects returned by mergePOSMap must
                // carry their id.
                BatchUpdateParam poolParam = new BatchUpdateParam(updateList).withUpdateFields(updateFields).eqField("id");
                logger.info("批量更新构建对象 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchUpdateStartTime));
                this.batchUpdate(poolParam);
                logger.info("批量更新 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchUpdateStartTime));
            }
        }

        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", this.getClass().getSimpleName(), "computeAndSave", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), "void");
    }

    /**
     * Hook for rows without a merge key; the default leaves posToAdd untouched.
     */
    default void emptyKeyToAdd(List<R> posToAdd,List<T> emptyKeyList){

    }

    void initSelfField(S dto);

    @MethodLog
    Long getMaxId();

    @MethodLog
    List<T> list(Long maxId);

    String getMergeKey(T item);

    Map<String, R> mergePOSMap(Set<String> mergeKeys);

    R getEmptyPO();

    void mergeToResult(String mergeKey, List<T> poList, R po);

    @MethodLog
    int batchAdd(BatchInsertParam param);

    @MethodLog
    int batchUpdate(BatchUpdateParam poolParam);

    String[] getUpdateFields();
}
