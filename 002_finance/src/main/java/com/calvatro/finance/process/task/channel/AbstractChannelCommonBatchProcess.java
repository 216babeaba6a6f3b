/*
 * Runs a batch job in two phases: a subclass's innerBatchProcess fills the instance buffers
 * toAddResultList and toUpdateResultList, then batchProcess flushes them through batchAdd and
 * batchUpdate in chunks of at most 1000 rows. Each buffer is cleared only after all of its chunks
 * have been written. Updates match rows on "id" and always include the three audit fields on top
 * of the subclass's getUpdateFields.
 */
package com.calvatro.finance.process.task.channel;

import cn.hutool.core.collection.ListUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.process.task.CommonBatchProcess;
import com.calvatro.project.support.base.model.BasePO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * S is the call's parameter object, P the rows handed in for processing, and R the result rows
 * that are buffered and written to the database.
 */
public abstract class AbstractChannelCommonBatchProcess<S, P extends BasePO, R> implements CommonBatchProcess<S, P, R> {

    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Filled by innerBatchProcess during batchProcess. If a batchAdd or batchUpdate call throws,
     * clear() is not reached and the rows stay in the buffer.
     */
    protected List<R> toAddResultList = new ArrayList<>();
    protected List<R> toUpdateResultList = new ArrayList<>();

    @Override
    public void batchProcess(S dto, List<P> toProcessList) {
        logger.info("{}.{}调用前传递的参数为：dto = {} list={}", this.getClass().getSimpleName(), "batchProcess",
                JSON.toJSONStringWithDateFormat(dto, "yyyy-MM-dd", new SerializerFeature[0]), toProcessList.size());
        Long startTime = System.nanoTime();

        innerBatchProcess(dto, toProcessList);
        if (CollectionUtil.isNotEmpty(toAddResultList)) {
            // Chunking caps each statement's size. For example, 2500 buffered rows become chunks
            // of 1000, 1000 and 500, which means three batchAdd calls.
            List<List<R>> insertTemp = ListUtil.split(toAddResultList, 1000);
            for (List<R> insertList : insertTemp) {
                logger.info("批量插入 list.size= {}", insertList.size());
                Long batchAddStartTime = System.nanoTime();
                BatchInsertParam param = new BatchInsertParam(insertList);
                logger.info("批量插入构建对象 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchAddStartTime));
                batchAdd(param);
                logger.info("批量插入 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchAddStartTime));
            }
            // Emptying the buffer here keeps the next batchProcess call on this instance from
            // inserting the same rows again.
            toAddResultList.clear();
        }

        // Fetched on every call, even when nothing is buffered for update. The result must be
        // non-null whenever updates exist, because Arrays.asList below reads it.
        String[] updateFields = getUpdateFields();
        if (CollectionUtil.isNotEmpty(toUpdateResultList)) {
            List<List<R>> updateTemp = ListUtil.split(toUpdateResultList, 1000);
            for (List<R> updateList : updateTemp) {
                logger.info("批量更新 list.size= {}", updateList.size());
                Long batchUpdateStartTime = System.nanoTime();

                // A set merges the subclass fields with the audit fields and drops duplicates, so
                // {"status","updateTime"} becomes four fields in no fixed order. Reassigning
                // updateFields on each chunk repeats the same union and yields the same set.
                Set<String> updateFieldsSet = new HashSet<>();
                updateFieldsSet.addAll(Arrays.asList(updateFields));
                updateFieldsSet.addAll(Arrays.asList(new String[]{"updateUserid", "updateUsername", "updateTime"}));
                updateFields = updateFieldsSet.toArray(new String[0]);
                // Rows are matched on "id", so every R placed in toUpdateResultList must carry its
                // id.
                BatchUpdateParam poolParam = new BatchUpdateParam(updateList).withUpdateFields(updateFields).eqField("id");
                logger.info("批量更新构建对象 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchUpdateStartTime));
                batchUpdate(poolParam);
                logger.info("批量更新 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchUpdateStartTime));
            }
            toUpdateResultList.clear();
        }

        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", this.getClass().getSimpleName(), "batchProcess", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), "void");
    }

    public abstract String[] getUpdateFields();

    /**
     * Must put its output into toAddResultList and/or toUpdateResultList. batchProcess flushes
     * only what is in those buffers when this returns.
     */
    public abstract void innerBatchProcess(S dto, List<P> toProcessList);


    @MethodLog
    public abstract void batchAdd(BatchInsertParam param) ;

    @MethodLog
    public abstract void batchUpdate(BatchUpdateParam param) ;


}
