// Stand-in for the vendor's batch update: one UPDATE per entity, SET the update fields to the
// entity's values WHERE the eqFields (default id; chained eqField calls add up) match the entity,
// plus any shared conditions.
package com.calvatro.db.mybatis;

import com.calvatro.db.mybatis.internal.EntityMeta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class BatchUpdateParam<T> extends AbstractFilterParam<BatchUpdateParam<T>> {

    private static final long serialVersionUID = 1L;

    private final Object[] entities;

    private boolean skipNullValue;

    private String[] updateFields;

    private String[] eqFields;

    public BatchUpdateParam(Collection<? extends T> entities) {
        this(entities, false);
    }

    /** skipNullValue: a field whose value is null in an entity is left out of that entity's SET. */
    public BatchUpdateParam(Collection<? extends T> entities, boolean skipNullValue) {
        this.entities = entities == null ? new Object[0] : entities.toArray();
        this.skipNullValue = skipNullValue;
    }

    public BatchUpdateParam<T> withUpdateFields(String... fields) {
        this.updateFields = fields;
        return this;
    }

    public BatchUpdateParam<T> eqField(String... fields) {
        if (fields != null && fields.length > 0) {
            List<String> all = new ArrayList<>(eqFields == null ? new ArrayList<>() : Arrays.asList(eqFields));
            all.addAll(Arrays.asList(fields));
            this.eqFields = all.toArray(new String[0]);
        }
        return this;
    }

    public BatchUpdateParam<T> withSkipNullValueFilter(boolean skipNullValue) {
        this.skipNullValue = skipNullValue;
        return this;
    }

    public Object[] getEntities() {
        return entities;
    }

    /** The update fields: the ones named, else every property except id and the eqFields. */
    public String[] getUpdateFields() {
        if (updateFields != null) {
            return updateFields;
        }
        if (entities.length == 0) {
            return new String[0];
        }
        List<String> all = new ArrayList<>(EntityMeta.of(entities[0].getClass()).getProperties());
        all.remove("id");
        all.removeAll(Arrays.asList(getEqFields()));
        return all.toArray(new String[0]);
    }

    /** The update fields as named, or null when none were named. */
    public String[] getUpdateFieldsOrNull() {
        return updateFields;
    }

    public String[] getEqFields() {
        return eqFields == null ? new String[]{"id"} : eqFields;
    }

    public boolean isSkipNullValue() {
        return skipNullValue;
    }

    /** Current values of the update fields, one array per entity. */
    public List<Object[]> getUpdateValues() {
        String[] fields = getUpdateFields();
        List<Object[]> rows = new ArrayList<>(entities.length);
        for (Object e : entities) {
            Object[] row = new Object[fields.length];
            for (int i = 0; i < fields.length; i++) {
                row[i] = EntityMeta.getValue(e, fields[i]);
            }
            rows.add(row);
        }
        return rows;
    }

    // Overridden with this class as return type so that chains on the raw type keep it.

    @Override
    public BatchUpdateParam<T> addFilter(Filter filter) {
        return super.addFilter(filter);
    }

    @Override
    public BatchUpdateParam<T> eq(String field, Object value) {
        return super.eq(field, value);
    }

    @Override
    public BatchUpdateParam<T> neq(String field, Object value) {
        return super.neq(field, value);
    }

    @Override
    public BatchUpdateParam<T> gt(String field, Object value) {
        return super.gt(field, value);
    }

    @Override
    public BatchUpdateParam<T> gte(String field, Object value) {
        return super.gte(field, value);
    }

    @Override
    public BatchUpdateParam<T> lt(String field, Object value) {
        return super.lt(field, value);
    }

    @Override
    public BatchUpdateParam<T> lte(String field, Object value) {
        return super.lte(field, value);
    }

    @Override
    public BatchUpdateParam<T> like(String field, Object value) {
        return super.like(field, value);
    }

    @Override
    public BatchUpdateParam<T> likePrefix(String field, Object value) {
        return super.likePrefix(field, value);
    }

    @Override
    public BatchUpdateParam<T> in(String field, Collection<?> values) {
        return super.in(field, values);
    }

    @Override
    public BatchUpdateParam<T> in(String field, Object... values) {
        return super.in(field, values);
    }

    @Override
    public BatchUpdateParam<T> notIn(String field, Collection<?> values) {
        return super.notIn(field, values);
    }

    @Override
    public BatchUpdateParam<T> notIn(String field, Object... values) {
        return super.notIn(field, values);
    }

    @Override
    public BatchUpdateParam<T> bt(String field, Object from, Object to) {
        return super.bt(field, from, to);
    }

    @Override
    public BatchUpdateParam<T> nvl(String field) {
        return super.nvl(field);
    }

    @Override
    public BatchUpdateParam<T> notNvl(String field) {
        return super.notNvl(field);
    }

    @Override
    public BatchUpdateParam<T> orBracket(Filter... filters) {
        return super.orBracket(filters);
    }

    @Override
    public BatchUpdateParam<T> leftBracket() {
        return super.leftBracket();
    }

    @Override
    public BatchUpdateParam<T> rightBracket() {
        return super.rightBracket();
    }

    @Override
    public BatchUpdateParam<T> and() {
        return super.and();
    }

    @Override
    public BatchUpdateParam<T> or() {
        return super.or();
    }

    @Override
    public BatchUpdateParam<T> fromFilterParam(AbstractFilterParam<?> other) {
        return super.fromFilterParam(other);
    }
}
