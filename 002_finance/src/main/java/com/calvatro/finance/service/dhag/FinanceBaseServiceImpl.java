/*
 * Abstract base for finance entity services that adds two upsert helpers on top of
 * OdyEntityService, both working through the subclass's mapper. The batch helper finds which ids
 * already exist with one query and splits the list into a batch update and a batch insert. The
 * single helper looks up one row by a caller-named field and either inserts, or copies the found
 * id onto the PO and updates. Both return true on every normal return.
 */
package com.calvatro.finance.service.dhag;

import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.db.query.IPage;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;
import com.calvatro.project.support.base.model.ILogicDeleted;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

public abstract class FinanceBaseServiceImpl<
        E extends IBaseId<Long> & IEntity & ILogicDeleted,
        U extends IEntity,
        PQ extends IPage,
        Q,
        Mapper extends BaseMapper<E,Long>
        >
        extends OdyEntityService<E, U, PQ, Q, Mapper> {

    /**
     * 批量新增或修改,不处理逻辑删除
     *
     * @param list
     * @return
     */
    public Boolean saveOrUpdateBatchWithTx(List<? extends BasePO> list) {
        if (CollectionUtils.isEmpty(list)) {
            return true;
        }
        List<Long> ids = list.stream().map(BasePO::getId).collect(Collectors.toList());
        // The cast lets the mapper take BasePO items, which is how the incoming list is typed,
        // instead of E.
        BaseMapper<BasePO, Long> mapper = (BaseMapper<BasePO, Long>) this.getMapper();
        // Q is a type parameter here, so the query class is referenced by its full name
        Set<Long> existIds = mapper.list(new com.calvatro.project.support.base.db.Q().in("id", ids)).stream().map(BasePO::getId).collect(Collectors.toSet());
        // Example: for items with ids 5, 7 and 9 where only 5 and 9 are stored, 5 and 9 go to the
        // update list and 7 to the insert list.
        Map<Boolean, List<BasePO>> saveOrUpdateMap = list.stream().collect(Collectors.partitioningBy(item -> existIds.contains(item.getId())));
        // partitioningBy always yields both keys, so neither get returns null, but either list may
        // be empty, hence the isNotEmpty checks.
        List<BasePO> updateList = saveOrUpdateMap.get(true);
        List<BasePO> addList = saveOrUpdateMap.get(false);
        if (CollectionUtils.isNotEmpty(updateList)) {
            mapper.batchUpdate(new BatchUpdateParam(updateList).eqField("id"));
        }
        if (CollectionUtils.isNotEmpty(addList)) {
            mapper.batchAdd(new BatchInsertParam(addList));
        }
        return true;
    }

    /**
     * 根据字段新增或修改
     * @param PO
     * @param getField
     * @param field
     * @return
     */
    public Boolean saveOrUpdateByFunctionWithTx(E PO,Function<E,Object> getField,String field) {
        Object apply = getField.apply(PO);
        BaseMapper<BasePO, Long> mapper = (BaseMapper<BasePO, Long>) this.getMapper();
        // The stored row is found by the named field equal to the value getField read from the PO.
        BasePO po = mapper.get(new com.calvatro.project.support.base.db.Q().eq(field, apply));
        if(po == null){
            mapper.add(new InsertParam(PO));
        }else{
            // Copying the stored id onto the PO makes the update, matched on id, hit that row; the
            // PO passed in is changed by this.
            PO.setId(po.getId());
            mapper.update(new UpdateParam(PO).eqField("id"));
        }
        return true;
    }
}
