/*
 * Abstract base that folds rows from a source table into a merged result table. merge walks the
 * source rows matching queryParam in id-ordered pages of 4000. batchMerge groups each page by
 * getSelectMergeKey and fetches the existing merged rows for those keys in one query filtered by
 * mergeParam. mergeToResult then folds each group into a found or fresh result object, and the new
 * ones are inserted and the found ones updated in chunks of 1000. Subclasses provide the two
 * mappers, the keys, the folding and the update columns; logging uses the logger declared on
 * MergeProcess.
 */
package com.calvatro.finance.process.task;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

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
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * DefaultMergeProcess 默认汇总统计流程
 * <p>
 * 1.汇总其他数据，并以更新的方式合并到汇总表
 *
 */
public abstract class DefaultMergeProcess<T, R> implements MergeProcess {

    /**
     * 查询满足条件的data表的数据
     * ORM映射
     */
    protected BaseMapper<T, Long> selectMapper;

    /**
     * 查询并更新已存在的合并表的数据
     * ORM映射
     */
    protected BaseMapper<R, Long> mergeResultMapper;

    /**
     * 是否将关键字为空的数据，补齐并插入到合并表
     */
    protected Boolean nullKeyAddToMergeData = false;

    /**
     * 执行任务全量条件，供 merge() 查询data表时使用
     */
    protected QueryParam queryParam = new Q();

    /**
     * 合并表的条件
     */
    protected QueryParam mergeParam = new Q();


    @Override
    public void merge() {
        // Despite the variable name, the starting point is the smallest matching id; subtracting
        // one lets the first page, which asks for ids greater than the cursor, include that row.
        Long maxId = getMaxId();
        if (ObjectUtil.isEmpty(maxId)) {
            return;
        }
        maxId = maxId - 1;
        int currentSize;
        // Each pass reads the next page and moves the cursor to its last id; the loop ends on an
        // empty page or a page shorter than 4000, so 8000 matching rows need three queries, the
        // last returning nothing.
        do {
            List<T> list = selectList(maxId);
            if (CollectionUtil.isEmpty(list)) {
                return;
            }
            currentSize = list.size();
            Object lastObj = list.get(currentSize - 1);
            // T has no bound, so the id is read by calling getId reflectively; the row type needs
            // a getId method that returns Long.
            maxId = (Long) ReflectUtil.invoke(lastObj, "getId");
            batchMerge(list);
        } while (currentSize == 4000);
    }

    private Long getMaxId() {
        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前", this.getClass().getSimpleName(), "getMaxId");

        // Selects min(id) under the same filters as queryParam; a null result makes merge return
        // before any page is read.
        QueryParam maxIdQueryParam = new Q(new String[]{"min(id)"});
        maxIdQueryParam.fromFilterParam(queryParam);
        Long maxId = selectMapper.getForLong(maxIdQueryParam);
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", this.getClass().getSimpleName(), "getMaxId", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), maxId);
        return maxId;
    }

    private List<T> selectList(Long maxId) {
        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前，参数：maxId={}", this.getClass().getSimpleName(), "selectList", maxId);
        QueryParam listQueryParam = new Q();
        // Copies the task filters and adds id greater than the cursor, which together with the id
        // ordering below gives cursor-based paging.
        listQueryParam.fromFilterParam(queryParam);
        listQueryParam.gt("id", maxId);
        // PageHelper applies this page request and ordering to the next query on the thread, so
        // these calls must stay directly before selectMapper.list; false skips the count query.
        PageHelper.startPage(1, 4000, false);
        PageHelper.orderBy("id asc");
        List<T> list = selectMapper.list(listQueryParam);
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", this.getClass().getSimpleName(), "selectList", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), list.size());
        return list;
    }

    protected void batchMerge(List<T> list) {
        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前，参数：list={}", this.getClass().getSimpleName(), "batchMerge", list.size());
        List<R> posToAdd = new ArrayList<>();
        List<R> posToUpdate = new ArrayList<>();
        // getSelectMergeKey is called here and again in the grouping, so it must return the same
        // key for a given row each time.
        List<T> emptyKeyList = list.stream()
                .filter(p -> ObjectUtil.isEmpty(getSelectMergeKey(p)))
                .collect(Collectors.toList());
        // With the flag left false, rows without a key are dropped; when it is true, each becomes
        // its own result row through buildMergePO and is inserted, never updated.
        if (nullKeyAddToMergeData) {
            posToAdd.addAll(emptyKeyList.stream().map(this::buildMergePO).collect(Collectors.toList()));
        }
        Map<String, List<T>> posGroup = list.stream()
                .filter(p -> ObjectUtil.isNotEmpty(getSelectMergeKey(p)))
                .collect(Collectors.groupingBy(this::getSelectMergeKey));
        if (ObjectUtil.isNotEmpty(posGroup)) {
            Map<String, R> mergePOSMap = mergePOSMap(posGroup.keySet());
            for (Map.Entry<String, List<T>> entry : posGroup.entrySet()) {
                List<T> poList = entry.getValue();
                String mergeKey = entry.getKey();
                // A key found in the result table is folded into the stored object and updated; an
                // unmatched key is folded into a fresh object from getEmptyPO and inserted.
                if (mergePOSMap.containsKey(mergeKey)) {
                    // 更新的数据
                    R po = mergePOSMap.get(mergeKey);
                    mergeToResult(mergeKey, poList, po);
                    posToUpdate.add(po);
                } else {
                    // 插入的数据
                    R po = this.getEmptyPO();
                    mergeToResult(mergeKey, poList, po);
                    posToAdd.add(po);
                }
            }
        }
        // Inserts run before updates; both split their input into chunks of at most 1000, so 2500
        // rows become three mapper calls.
        batchAdd(posToAdd);
        batchUpdate(posToUpdate);
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", this.getClass().getSimpleName(), "batchMerge", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), "void");
    }

    protected void batchUpdate(List<R> posToUpdate) {
        // Read once; inside the loop the array is replaced by its union with the audit columns
        // updateUserid, updateUsername and updateTime, and repeating that union on later chunks
        // adds nothing.
        String[] updateFields = getUpdateFields();
        if (CollectionUtil.isNotEmpty(posToUpdate)) {
            List<List<R>> updateTemp = ListUtil.split(posToUpdate, 1000);
            for (List<R> updateList : updateTemp) {
                logger.info("{}.{}批量更新 list.size= {}", this.getClass().getSimpleName(), "batchMerge", updateList.size());
                Long batchUpdateStartTime = System.nanoTime();
                Set<String> updateFieldsSet = new HashSet<>();
                updateFieldsSet.addAll(Arrays.asList(updateFields));
                updateFieldsSet.addAll(Arrays.asList("updateUserid", "updateUsername", "updateTime"));
                updateFields = updateFieldsSet.toArray(new String[0]);
                // Rows are matched on id, so every result object passed here must carry the id it
                // was loaded with.
                BatchUpdateParam poolParam = new BatchUpdateParam(updateList).withUpdateFields(updateFields).eqField("id");
                logger.info("{}.{}批量更新构建对象 耗时 = {}", this.getClass().getSimpleName(), "batchMerge", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchUpdateStartTime));
                mergeResultMapper.batchUpdate(poolParam);
                logger.info("{}.{}批量更新 耗时 = {}", this.getClass().getSimpleName(), "batchMerge", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchUpdateStartTime));
            }
        }
    }

    /**
     * An empty list makes no mapper call; otherwise each chunk of up to 1000 goes to
     * mergeResultMapper.batchAdd.
     */
    protected void batchAdd(List<R> posToAdd) {
        if (CollectionUtil.isNotEmpty(posToAdd)) {
            List<List<R>> insertTemp = ListUtil.split(posToAdd, 1000);
            for (List<R> insertList : insertTemp) {
                logger.info("{}.{}批量插入 list.size= {}", this.getClass().getSimpleName(), "batchMerge", insertList.size());
                Long batchAddStartTime = System.nanoTime();
                BatchInsertParam param = new BatchInsertParam(insertList);
                logger.info("{}.{}批量插入构建对象 耗时 = {}", this.getClass().getSimpleName(), "batchMerge", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchAddStartTime));
                mergeResultMapper.batchAdd(param);
                logger.info("{}.{}批量插入 耗时 = {}", this.getClass().getSimpleName(), "batchMerge", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchAddStartTime));
            }
        }
    }

    /**
     * 获取查询条件-data表的合并键 eg:店铺id
     *
     * @param item
     * @return 查询条件-data表的合并键
     */
    protected abstract String getSelectMergeKey(T item);

    /**
     * 获取合并表的合并键字段名 eg:店铺id
     *
     * @return 合并表的合并键字段名
     */
    protected abstract String getResultMergeKeyField();

    /**
     * 根据合并键为空的data数据构建合并表对象
     *
     * @param item
     * @return
     */
    protected abstract R buildMergePO(T item);

    /**
     * 查询已合并的数据
     *
     * @param mergeKeys 数据拆分键
     * @return
     */
    protected Map<String, R> mergePOSMap(Set<String> mergeKeys) {
        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前，参数：mergeKeys={}", this.getClass().getSimpleName(), "mergePOSMap", mergeKeys.size());
        // This local shadows the queryParam field, so the lookup uses only mergeParam's filters
        // plus an IN over the requested keys.
        QueryParam queryParam = new QueryParam();
        queryParam.fromFilterParam(mergeParam);
        queryParam.in(getResultMergeKeyField(), mergeKeys);
        List<R> orderMergePOS = mergeResultMapper.list(queryParam);
        // Keys the map through the getter named after getResultMergeKeyField (a field keyId is
        // read by getKeyId), whose value must be a String; two stored rows with the same key make
        // Collectors.toMap throw IllegalStateException.
        Map<String, R> result = orderMergePOS.stream().collect(Collectors.toMap(r -> (String) ReflectUtil.invoke(r, "get" + StrUtil.upperFirst(getResultMergeKeyField())), Function.identity()));
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", this.getClass().getSimpleName(), "mergePOSMap", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), orderMergePOS.size());
        return result;
    }

    /**
     * 合并数据
     *
     * @param mergeKey 拆分键
     * @param poList   同一个合并键对应的多条data数据
     * @param po       合并表数据
     */
    protected abstract void mergeToResult(String mergeKey, List<T> poList, R po);

    /**
     * 获取空的合并表数据对象
     *
     * @return 空的合并表数据对象
     */
    protected abstract R getEmptyPO();


    /**
     * 返回更新字段
     *
     * @return
     */
    protected abstract String[] getUpdateFields();
}
