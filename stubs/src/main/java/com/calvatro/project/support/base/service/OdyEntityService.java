// Stand-in for the vendor's entity service base: implements IBaseService on the subclass's
// mapper (getMapper()) with the ORM stand-in's generic mapper methods; entities are copied to the
// PO type on the way in and rows to the VO type on the way out; pages are 1-based.
package com.calvatro.project.support.base.service;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.GenericMapper;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.mybatis.WhereParam;
import com.calvatro.db.mybatis.internal.EntityMeta;
import com.calvatro.db.mybatis.internal.RowConverter;
import com.calvatro.db.query.PageVO;
import com.calvatro.project.base.BatchUpdateParamBuilder;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.base.UpdateParamBuilder;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.query.QueryParamBuilder;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.core.ResolvableType;
import org.springframework.transaction.annotation.Transactional;

@SuppressWarnings("unchecked")
public abstract class OdyEntityService<PO, VO, PA, QA, M>
        implements IBaseService<Long, PO, IEntity, VO, PA, QA> {

    protected final Logger logger = LogUtils.getLogger(getClass());

    private volatile Class<PO> poClass;

    private volatile Class<VO> voClass;

    protected abstract M getMapper();

    /** The query for list(QueryArgs): the args' filters, sorts and selects. */
    protected AbstractQueryFilterParam<?> toQueryFilterParam(QueryArgs args) {
        return new QueryParamBuilder(args).buildQueryParam();
    }

    /** The query for listPage(PageQueryArgs): the args' filters, sorts and selects. */
    protected AbstractQueryFilterParam<?> toQueryFilterParam(PageQueryArgs args) {
        return new QueryParamBuilder(args).buildQueryParam();
    }

    protected void afterAdd(PO po, IEntity entity) throws Exception {
    }

    protected void afterUpdate(PO po, IEntity entity) throws Exception {
    }

    public boolean byJdbcOnBatchUpdate() {
        return false;
    }

    /** Whether batch updates of named fields leave out fields that are null in an entity. */
    public boolean getSkipNullFieldsOnBatchUpdateField() {
        return false;
    }

    protected void notNull(Object value) {
        if (value == null) {
            throw new VisibleException("参数不能为空");
        }
    }

    private GenericMapper<PO, Long> mapper() {
        return (GenericMapper<PO, Long>) getMapper();
    }

    protected Class<PO> getPOClass() {
        if (poClass == null) {
            poClass = (Class<PO>) ResolvableType.forClass(getClass()).as(OdyEntityService.class).getGeneric(0).resolve();
        }
        return poClass;
    }

    protected Class<VO> getVOClass() {
        if (voClass == null) {
            voClass = (Class<VO>) ResolvableType.forClass(getClass()).as(OdyEntityService.class).getGeneric(1).resolve();
        }
        return voClass;
    }

    private static <T> T copy(Object source, Class<T> type) {
        if (source == null) {
            return null;
        }
        if (type.isInstance(source)) {
            return (T) source;
        }
        T target = BeanUtils.instantiateClass(type);
        BeanUtils.copyProperties(source, target);
        return target;
    }

    private VO toVO(Object row) {
        return copy(row, getVOClass());
    }

    private List<VO> toVOList(List<?> rows) {
        List<VO> list = new ArrayList<>(rows.size());
        for (Object row : rows) {
            list.add(toVO(row));
        }
        return (List<VO>) keepPage(rows, list);
    }

    /** A paged query's converted rows stay a Page (total, page number) for callers that read them as one. */
    private static List<?> keepPage(List<?> rows, List<?> converted) {
        if (!(rows instanceof Page)) {
            return converted;
        }
        Page<Object> page = (Page<Object>) rows;
        page.clear();
        page.addAll(converted);
        return page;
    }

    private static Long idOf(Object entity) {
        Object id = EntityMeta.getValue(entity, "id");
        return id == null ? null : ((Number) id).longValue();
    }

    private static String[] join(String field, String... fields) {
        List<String> all = new ArrayList<>();
        all.add(field);
        if (fields != null) {
            all.addAll(Arrays.asList(fields));
        }
        return all.toArray(new String[0]);
    }

    private void runAfterAdd(PO po, IEntity entity) {
        try {
            afterAdd(po, entity);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void runAfterUpdate(PO po, IEntity entity) {
        try {
            afterUpdate(po, entity);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- writes

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long addWithTx(IEntity entity) {
        PO po = toEntity(entity);
        mapper().add(new InsertParam<>(po));
        Long id = idOf(po);
        if (entity != po && entity != null) {
            entity.setId(id);
        }
        runAfterAdd(po, entity);
        return id;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long[] batchAddWithTx(List<? extends IEntity> entities) {
        if (entities == null || entities.isEmpty()) {
            return new Long[0];
        }
        List<PO> pos = new ArrayList<>(entities.size());
        for (IEntity e : entities) {
            pos.add(toEntity(e));
        }
        mapper().batchAdd(new BatchInsertParam<>(pos));
        Long[] ids = new Long[pos.size()];
        for (int i = 0; i < pos.size(); i++) {
            ids[i] = idOf(pos.get(i));
            IEntity e = entities.get(i);
            if (e != pos.get(i)) {
                e.setId(ids[i]);
            }
            runAfterAdd(pos.get(i), e);
        }
        return ids;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int updateWithTx(IEntity entity) {
        PO po = toEntity(entity);
        int n = mapper().update(new UpdateParam<>(po));
        runAfterUpdate(po, entity);
        return n;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int updateWithTx(IEntity entity, UpdateParamBuilder builder) {
        PO po = toEntity(entity);
        int n = mapper().update(builder.build(po));
        runAfterUpdate(po, entity);
        return n;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int updateFieldsByIdWithTx(IEntity entity, String field, String... fields) {
        PO po = toEntity(entity);
        int n = mapper().update(new UpdateParam<>(po, false).withUpdateFields(join(field, fields)).eqField("id"));
        runAfterUpdate(po, entity);
        return n;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int updateFieldsWithTx(IEntity entity, String whereField, String field, String... fields) {
        PO po = toEntity(entity);
        int n = mapper().update(new UpdateParam<>(po, false).withUpdateFields(join(field, fields)).eqField(whereField));
        runAfterUpdate(po, entity);
        return n;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int updateFieldsWithTx(IEntity entity, Consumer<UpdateParam> where, String... fields) {
        PO po = toEntity(entity);
        UpdateParam<PO> param = new UpdateParam<>(po, false).withUpdateFields(fields);
        where.accept(param);
        int n = mapper().update(param);
        runAfterUpdate(po, entity);
        return n;
    }

    private List<PO> toEntities(List<? extends IEntity> entities) {
        List<PO> pos = new ArrayList<>(entities.size());
        for (IEntity e : entities) {
            pos.add(toEntity(e));
        }
        return pos;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchUpdateWithTx(List<? extends IEntity> entities) {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        mapper().batchUpdate(new BatchUpdateParam<>(toEntities(entities), true).eqField("id"));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchUpdateWithTx(List<? extends IEntity> entities, BatchUpdateParamBuilder builder) {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        mapper().batchUpdate(builder.build(toEntities(entities)));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchUpdateFieldsByIdWithTx(List<? extends IEntity> entities, String field, String... fields) {
        batchUpdateFieldsWithTx(entities, "id", field, fields);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchUpdateFieldsWithTx(List<? extends IEntity> entities, String whereField, String field, String... fields) {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        mapper().batchUpdate(new BatchUpdateParam<>(toEntities(entities), getSkipNullFieldsOnBatchUpdateField())
                .withUpdateFields(join(field, fields)).eqField(whereField));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchUpdateFieldsWithTx(List<? extends IEntity> entities, Consumer<BatchUpdateParam> where, String... fields) {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        BatchUpdateParam<PO> param = new BatchUpdateParam<>(toEntities(entities), getSkipNullFieldsOnBatchUpdateField())
                .withUpdateFields(fields);
        where.accept(param);
        mapper().batchUpdate(param);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteWithTx(Long id) {
        notNull(id);
        mapper().delete(new QueryParam().eq("id", id));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deletesWithTx(Long[] ids) {
        if (ids == null || ids.length == 0) {
            return;
        }
        mapper().delete(new QueryParam().in("id", Arrays.asList(ids)));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deletesWithTx(WhereParam where) {
        mapper().delete(where);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int updateFieldsByParamWithTx(UpdateFieldParam param) {
        return mapper().updateField(param);
    }

    // ---------------------------------------------------------------- reads

    @Override
    public <T> PO toEntity(T source) {
        return copy(source, getPOClass());
    }

    @Override
    public <T> PageVO<T> listPage(PA args) {
        PageQueryArgs pageArgs = (PageQueryArgs) args;
        AbstractQueryFilterParam<?> param = toQueryFilterParam(pageArgs);
        int page = pageArgs.getPage() == null ? 1 : pageArgs.getPage();
        int limit = pageArgs.getLimit() == null ? 10 : pageArgs.getLimit();
        return (PageVO<T>) listPage(param, page, limit);
    }

    @Override
    public PageVO<VO> listPage(AbstractQueryFilterParam<?> param, int page, int limit) {
        Page<Object> rows = PageHelper.startPage(page < 1 ? 1 : page, limit, true);
        try {
            query(param);
        } finally {
            PageHelper.clearPage();
        }
        return new PageVO<>(rows.getTotal(), rows.getPages(), toVOList(rows.getResult()));
    }

    /** Rows of the query: POs, or for a join query rows of its result class. */
    private List<?> query(AbstractQueryFilterParam<?> param) {
        if (param instanceof EntityQueryParam) {
            EntityQueryParam eq = (EntityQueryParam) param;
            List<Map<String, Object>> rows = mapper().listEntityRows(eq);
            List<Object> list = new ArrayList<>(rows.size());
            for (Map<String, Object> row : rows) {
                list.add(RowConverter.toBean(row, eq.getResultClass()));
            }
            if (rows instanceof Page) {
                Page<Object> page = (Page<Object>) (List<?>) rows;
                page.clear();
                page.addAll(list);
                return page;
            }
            return list;
        }
        return mapper().list(param);
    }

    @Override
    public <T> List<T> list(QA args) {
        return (List<T>) list(toQueryFilterParam((QueryArgs) args));
    }

    @Override
    public List<VO> list(AbstractQueryFilterParam<?> param) {
        return toVOList(query(param));
    }

    @Override
    public List<PO> listPO(AbstractQueryFilterParam<?> param) {
        List<?> rows = query(param);
        List<PO> list = new ArrayList<>(rows.size());
        for (Object row : rows) {
            list.add(toEntity(row));
        }
        return (List<PO>) keepPage(rows, list);
    }

    @Override
    public VO getById(Long id) {
        return toVO(getPOById(id));
    }

    @Override
    public PO getPOById(Long id) {
        if (id == null) {
            return null;
        }
        return mapper().get(new QueryParam().eq("id", id));
    }

    @Override
    public <T> T get(QA args) {
        return (T) get(toQueryFilterParam((QueryArgs) args));
    }

    @Override
    public VO get(AbstractQueryFilterParam<?> param) {
        return toVO(first(param));
    }

    @Override
    public PO getPO(AbstractQueryFilterParam<?> param) {
        return toEntity(first(param));
    }

    private Object first(AbstractQueryFilterParam<?> param) {
        if (param instanceof EntityQueryParam) {
            List<?> rows = query(param);
            return rows.isEmpty() ? null : rows.get(0);
        }
        return mapper().get(param);
    }

    @Override
    public boolean exists(QA args) {
        return mapper().count(toQueryFilterParam((QueryArgs) args)) > 0;
    }

    @Override
    public boolean exists(QueryParam param) {
        return mapper().count(param) > 0;
    }

    /** An empty list when the given one is null. */
    protected static <T> List<T> nullToEmpty(List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }
}
