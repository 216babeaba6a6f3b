/*
 * Template for reading a source table in pages of 4000 rows in ascending numeric id, handing each
 * page to a subclass and then writing the results it queued. process finds the starting id,
 * selectList fetches each page after the last id seen, and batchProcess calls innerBatchProcess to
 * fill toAddResultList and toUpdateResultList before inserting and updating them in chunks of 1000
 * and clearing them. Subclasses must set selectMapper, resultMapper and any filter in queryParam
 * before process runs. The dedup helpers split candidate results into new and already stored rows
 * by a key column, using one IN query on the result table.
 */
package com.calvatro.finance.process.task;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReflectUtil;

import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BaseEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 批量处理
 */
public abstract class AbstractBatchProcess<P, R extends BasePO> implements BatchProcess {

    ///////////////////////////////////////////////////////////////////////////
    // Field
    ///////////////////////////////////////////////////////////////////////////
    protected BaseMapper<P, Long> selectMapper;
    /**
     * Target table mapper: it receives the batch inserts and updates and is queried by the dedup
     * helpers.
     */
    protected BaseMapper<R, Long> resultMapper;
    /**
     * Filter conditions shared by every query; each query copies them through fromFilterParam, and
     * the paging adds only the id bounds on top.
     */
    protected QueryParam queryParam = new Q();
    /**
     * Rows to insert for the current page; innerBatchProcess fills it, or buildDeduplicationResult
     * replaces it wholesale, and batchProcess clears it after writing so later pages do not insert
     * the same rows again.
     */
    protected List<R> toAddResultList = new ArrayList<>();
    /**
     * Rows to update for the current page; each needs the stored record's id, because the batch
     * update matches on id.
     */
    protected List<R> toUpdateResultList = new ArrayList<>();

    /**
     * 查询待处理数据中的最小id，作为分批查询的起点
     */
    protected Long getMaxId() {
        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前", this.getClass().getSimpleName(), "getMaxId");
        QueryParam maxIdQueryParam = new Q<>("min(id)");
        maxIdQueryParam.fromFilterParam(this.queryParam);
        // The minimum id under the shared filter; process ends at once when this comes back empty,
        // meaning no row matches.
        Long maxId = selectMapper.getForLong(maxIdQueryParam);
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", this.getClass().getSimpleName(), "getMaxId",
                FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), maxId);
        return maxId;
    }

    protected List<P> selectList(Long maxId) {
        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前，参数：maxId={}", this.getClass().getSimpleName(), "selectList", maxId);
        QueryParam listQueryParam = new Q();
        listQueryParam.fromFilterParam(this.queryParam);
        listQueryParam.gt("id", maxId);
        // The third argument false turns off the count query. PageHelper attaches this limit and
        // the following ordering to the next mapper query, so both must come right before list;
        // together with id > maxId each call returns the next 4000 rows after the previous page.
        com.github.pagehelper.PageHelper.startPage(1, 4000, false);
        PageHelper.orderBy("id asc");
        List<P> list = selectMapper.list(listQueryParam);
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", this.getClass().getSimpleName(), "selectList",
                FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), list.size());
        return list;
    }

    @Override
    public void process() {
        Long maxId = this.getMaxId();
        if (ObjectUtil.isEmpty(maxId)) {
            return;
        }
        // Example: a smallest id of 101 becomes 100, so the first condition id > 100 still
        // includes row 101.
        maxId = maxId - 1; // 为了sql语句gt

        do {
            List<P> list = this.selectList(maxId);
            if (CollectionUtil.isEmpty(list)) {
                return;
            }
            int currentSize = getCurrentSize(list);

            // The last id of this page becomes the lower bound for the next query.
            maxId = getListMaxId(list);

            // 批量处理
            batchProcess(list);

            // A short page means the end was reached. Example: 9000 matching rows give pages of
            // 4000, 4000 and 1000, stopping after the third; with exactly 8000 rows a third query
            // returns nothing and the empty check ends the loop.
            if (currentSize != 4000) {
                return;
            }
        } while (true);
    }

    protected int getCurrentSize(List<P> list) {
        int currentSize = list.size();
        return currentSize;
    }

    protected Long getListMaxId(List<P> list) {
        Integer currentSize = getCurrentSize(list);
        // Relies on the ascending id order set in selectList, so the last element holds the page's
        // largest id.
        Object lastObj = list.get(currentSize - 1);
        /* 父类无法确定子类PO的主键生成策略 父类使用long类型，子类使用字符串ID会有冲突*/
        Long maxId = (Long) ReflectUtil.invoke(lastObj, "getId");

        return maxId;
    }

    private void batchProcess(List<P> toProcessList) {
        logger.info("{}.{}调用前传递的参数为：list={}", this.getClass().getSimpleName(), "batchProcess", toProcessList.size());
        Long startTime = System.nanoTime();
        // 由innerBatchProcess填充新增、更新列表，此处再分批入库
        this.innerBatchProcess(toProcessList);

        if (CollectionUtil.isNotEmpty(toAddResultList)) {
            // Example: 2500 queued rows become three batchAdd calls of 1000, 1000 and 500.
            List<List<R>> insertTemp = ListUtil.split(toAddResultList, 1000);
            for (List<R> insertList : insertTemp) {
                logger.info("批量插入 list.size= {}", insertList.size());
                Long batchAddStartTime = System.nanoTime();
                BatchInsertParam param = new BatchInsertParam<>(insertList);
                logger.info("批量插入构建对象 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchAddStartTime));
                resultMapper.batchAdd(param);
                logger.info("批量插入 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchAddStartTime));
            }
            // Cleared only after every chunk is written, so the next page starts with an empty
            // insert list.
            toAddResultList.clear();
        }
        String[] updateFields = this.getUpdateFields();
        if (CollectionUtil.isNotEmpty(toUpdateResultList)) {
            // 更新字段中补充更新人、更新时间
            List<List<R>> updateTemp = ListUtil.split(toUpdateResultList, 1000);
            for (List<R> updateList : updateTemp) {
                logger.info("批量更新 list.size= {}", updateList.size());
                Long batchUpdateStartTime = System.nanoTime();
                Set<String> updateFieldsSet = new HashSet<>();
                updateFieldsSet.addAll(Arrays.asList(updateFields));
                // The set merges the subclass fields with the audit columns without duplicates;
                // because updateFields is reassigned, later chunks rebuild the same set from the
                // already merged array.
                updateFieldsSet.addAll(Arrays.asList("updateUserid", "updateUsername", "updateTime"));
                updateFields = updateFieldsSet.toArray(new String[0]);
                BatchUpdateParam poolParam = new BatchUpdateParam(updateList).withUpdateFields(updateFields).eqField("id");

                logger.info("批量更新构建对象 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchUpdateStartTime));
                resultMapper.batchUpdate(poolParam);
                logger.info("批量更新 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchUpdateStartTime));
            }
            // Cleared after writing so rows are not updated again on the next page.
            toUpdateResultList.clear();
        }

        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", this.getClass().getSimpleName(), "batchProcess",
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

    /**
     * @param toProcessList  待处理数据
     * @param key            去重字段
     * @param queryCodeFunction 获取待处理列表去重字段的方法，比如po::getSettlementOrderCode
     * @param compareCodeFunction 获取结果集合中去重字段的方法，比如po::getSettlementOrderCode
     */
    public void buildDeduplicationResult(List<R> toProcessList, String key, Function<R, Object> queryCodeFunction, Function<R, Object> compareCodeFunction) {
        buildDeduplicationResult(toProcessList, key, queryCodeFunction, compareCodeFunction, false);
    }

    /**
     * @param toProcessList  待处理数据
     * @param key            去重字段
     * @param queryCodeFunction 获取待处理列表去重字段的方法，比如po::getSettlementOrderCode
     * @param compareCodeFunction 获取结果集合中去重字段的方法，比如po::getSettlementOrderCode
     * @param update 是否将已存在的数据放入更新列表并设置已存在记录的id
     */
    public void buildDeduplicationResult(List<R> toProcessList, String key, Function<R, Object> queryCodeFunction, Function<R, Object> compareCodeFunction, Boolean update) {
        // Distinct dedup codes of the candidates, used as the IN list of a single query that
        // fetches only the key column and id from the result table.
        Set<Object> queryCodeSet = toProcessList.stream().map(queryCodeFunction).collect(Collectors.toSet());
        logger.info("buildDeduplicationResult插入条数size={}", queryCodeSet.size());
        List<R> existResultList = resultMapper.list(new Q<>(key, "id").in(key, queryCodeSet));
        logger.info("buildDeduplicationResult已存在size={}", existResultList.size());

        Set<Object> existCodeSet = existResultList.stream().map(compareCodeFunction).collect(Collectors.toSet());
        // Replaces toAddResultList rather than adding to it. Example: candidates A, B and C where
        // B is stored with id 7 leave A and C to insert.
        toAddResultList = toProcessList.stream().filter(p -> !existCodeSet.contains(queryCodeFunction.apply(p))).collect(Collectors.toList());
        logger.info("buildDeduplicationResult去重后size={}", toAddResultList.size());

        if (update){
            // Continuing the example, B goes to the update list and gets id 7, so the id-matched
            // batch update overwrites the stored row.
            toUpdateResultList = toProcessList.stream().filter(p -> existCodeSet.contains(queryCodeFunction.apply(p))).collect(Collectors.toList());

            // When several stored rows share one code, the id of the first row is kept.
            Map<Object, Long> existIdMap = existResultList.stream().collect(Collectors.toMap(
                    compareCodeFunction,
                    BaseEntity::getId,
                    (o1, o2) -> o1
            ));
            toUpdateResultList.forEach(p ->
                    p.setId(existIdMap.get(queryCodeFunction.apply(p)))
            );
        }

    }

    /**
     * @param toProcessList  待处理数据
     * @param key            去重字段
     * @param queryCodeFunction 获取待处理列表去重字段的方法，比如po::getSettlementOrderCode
     * @param compareCodeFunction 获取结果集合中去重字段的方法，比如po::getSettlementOrderCode
     */
    public <K> List<K> beforeBuildDeduplicationResult(List<K> toProcessList, String key, Function<K, Object> queryCodeFunction, Function<R, Object> compareCodeFunction) {
        // Same lookup as buildDeduplicationResult, but for candidates of any type; it fetches only
        // the key column, leaves the queued lists untouched and returns the candidates whose code
        // is not stored yet.
        Set<Object> queryCodeSet = toProcessList.stream().map(queryCodeFunction).collect(Collectors.toSet());
        logger.info("buildDeduplicationResult插入条数size={}", queryCodeSet.size());
        List<R> existResultList = resultMapper.list(new Q<>(key).in(key, queryCodeSet));
        logger.info("buildDeduplicationResult已存在size={}", existResultList.size());

        Set<Object> existCodeSet = existResultList.stream().map(compareCodeFunction).collect(Collectors.toSet());
        return toProcessList.stream().filter(p -> !existCodeSet.contains(queryCodeFunction.apply(p))).collect(Collectors.toList());
    }
}
