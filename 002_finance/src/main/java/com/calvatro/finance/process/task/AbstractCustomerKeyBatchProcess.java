/*
 * Variant of the batch template that pages by a column named in key instead of numeric id. The
 * first query has no lower bound; each later query fetches rows whose key is greater than the last
 * page's final key value, 4000 at a time in ascending key order. Each page goes to
 * innerBatchProcess, and the inserts and updates it queues are written in chunks of 1000 and then
 * cleared. key and both mappers must be set before process runs.
 */
package com.calvatro.finance.process.task;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.util.ReflectUtil;

import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.project.support.base.db.Q;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractCustomerKeyBatchProcess<P, R,K > {
    private static final Logger log = LoggerFactory.getLogger(AbstractCustomerKeyBatchProcess.class);

    ///////////////////////////////////////////////////////////////////////////
    // Field
    ///////////////////////////////////////////////////////////////////////////
    protected BaseMapper<P, Long> selectMapper;
    protected BaseMapper<R, Long> resultMapper;
    protected QueryParam queryParam = new Q();
    protected List<R> toAddResultList = new ArrayList<>();
    protected List<R> toUpdateResultList = new ArrayList<>();
    /**
     * Serves both as the query column and as the Java field name read by reflection, so it must
     * match both. Paging uses a strict greater-than on this value, so each row is visited once
     * only when key values are distinct.
     */
    public String key;


    protected List<P> selectList(K maxId) {
        Long startTime = System.nanoTime();
        log.info("{}.{}调用前，参数：maxId={}", this.getClass().getSimpleName(), "selectList", maxId);
        QueryParam listQueryParam = new Q();
        listQueryParam.fromFilterParam(this.queryParam);
        // maxId is null only on the first call, so the first page starts from the lowest key
        // value.
        if (maxId!=null) {
            listQueryParam.gt(key, maxId);
        }
        // Applies to the next mapper query only, with the count query turned off.
        PageHelper.startPage(1, 4000, false);
        listQueryParam.asc(key);
        List<P> list = selectMapper.list(listQueryParam);
        log.info("{}.{}调用后耗时：{}, 返回值为：{}", this.getClass().getSimpleName(), "selectList",
                FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), list.size());
        return list;
    }


    public void process() {
        K maxId = null;

        do {
            List<P> list = this.selectList(maxId);
            if (CollectionUtil.isEmpty(list)) {
                return;
            }
            int currentSize = getCurrentSize(list);

            // The final row's key value becomes the lower bound of the next query.
            maxId = this.getListMaxId(list);

            // 批量处理
            batchProcess(list);

            // A page of fewer than 4000 rows is the last one; a full page triggers another query,
            // which may come back empty and end the loop.
            if (currentSize != 4000) {
                return;
            }
        } while (true);
    }

    protected int getCurrentSize(List<P> list) {
        int currentSize = list.size();
        return currentSize;
    }

    protected K getListMaxId(List<P> list) {
        Integer currentSize = getCurrentSize(list);
        Object lastObj = list.get(currentSize - 1);
        // Reads the field named by key directly rather than through a getter; the cast to K is
        // unchecked.
        return (K) ReflectUtil.getFieldValue(lastObj, key);
    }

    private void batchProcess( List<P> toProcessList) {
        log.info("{}.{}调用前传递的参数为：list={}", this.getClass().getSimpleName(), "batchProcess", toProcessList.size());
        Long startTime = System.nanoTime();
        // 由innerBatchProcess填充新增、更新列表，此处再分批入库
        this.innerBatchProcess(toProcessList);

        if (CollectionUtil.isNotEmpty(toAddResultList)) {
            List<List<R>> insertTemp = ListUtil.split(toAddResultList, 1000);
            for (List<R> insertList : insertTemp) {
                log.info("批量插入 list.size= {}", insertList.size());
                Long batchAddStartTime = System.nanoTime();
                BatchInsertParam param = new BatchInsertParam<>(insertList);
                log.info("批量插入构建对象 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchAddStartTime));
                resultMapper.batchAdd(param);
                log.info("批量插入 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchAddStartTime));
            }
            // Cleared after all chunks are written so the next page does not insert them again.
            toAddResultList.clear();
        }
        String[] updateFields = this.getUpdateFields();
        if (CollectionUtil.isNotEmpty(toUpdateResultList)) {
            // 更新字段中补充更新人、更新时间
            List<List<R>> updateTemp = ListUtil.split(toUpdateResultList, 1000);
            for (List<R> updateList : updateTemp) {
                log.info("批量更新 list.size= {}", updateList.size());
                Long batchUpdateStartTime = System.nanoTime();
                Set<String> updateFieldsSet = new HashSet<>();
                updateFieldsSet.addAll(Arrays.asList(updateFields));
                updateFieldsSet.addAll(Arrays.asList("updateUserid", "updateUsername", "updateTime"));
                updateFields = updateFieldsSet.toArray(new String[0]);
                // Updates match on id, not on key, so queued rows must carry the stored record's
                // id.
                BatchUpdateParam poolParam = new BatchUpdateParam(updateList).withUpdateFields(updateFields).eqField("id");

                log.info("批量更新构建对象 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchUpdateStartTime));
                resultMapper.batchUpdate(poolParam);
                log.info("批量更新 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchUpdateStartTime));
            }
            // Cleared so the next page does not update the same rows again.
            toUpdateResultList.clear();
        }

        log.info("{}.{}调用后耗时：{}, 返回值为：{}", this.getClass().getSimpleName(), "batchProcess",
                FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), "void");
    }

    /**
     * 更新字段
     */
    protected abstract String[] getUpdateFields();


    /**
     * 内层批量处理
     *
     * @param toProcessList
     */
    protected abstract void innerBatchProcess(List<P> toProcessList);

}
