// Stand-in for the vendor's entity update: SET the update fields to the entity's values
// (captured into getValues() in getFields() order), WHERE the eqFields match the entity, or the
// added conditions, or else the entity's id.
package com.calvatro.db.mybatis;

import com.calvatro.db.mybatis.internal.EntityMeta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class UpdateParam<T> extends AbstractFilterParam<UpdateParam<T>> {

    private static final long serialVersionUID = 1L;

    private final T entity;

    private final boolean updateNullValue;

    private final List<String> fields = new ArrayList<>();

    private final List<Object> values = new ArrayList<>();

    private final List<String> eqFields = new ArrayList<>();

    private final List<Object> eqValues = new ArrayList<>();

    /** Updates the entity's non-null properties (except id). */
    public UpdateParam(T entity) {
        this(entity, true);
    }

    /** ignoreNullValue: the entity's null properties are left out (callers pass true with a new entity holding only what changes). */
    public UpdateParam(T entity, boolean ignoreNullValue) {
        this.entity = entity;
        this.updateNullValue = !ignoreNullValue;
        List<String> all = new ArrayList<>(EntityMeta.of(entity.getClass()).getProperties());
        all.remove("id");
        setFields(all);
    }

    private void setFields(List<String> names) {
        fields.clear();
        values.clear();
        for (String f : names) {
            Object v = EntityMeta.getValue(entity, f);
            if (v == null && !updateNullValue) {
                continue;
            }
            fields.add(f);
            values.add(v);
        }
    }

    public UpdateParam<T> withUpdateFields(String... updateFields) {
        setFields(updateFields == null ? new ArrayList<String>() : Arrays.asList(updateFields));
        return this;
    }

    public UpdateParam<T> excludeFields(String... excluded) {
        if (excluded != null) {
            List<String> keep = new ArrayList<>(fields);
            keep.removeAll(Arrays.asList(excluded));
            setFields(keep);
        }
        return this;
    }

    /** WHERE field = the entity's value of field. */
    public UpdateParam<T> eqField(String field) {
        eqFields.add(field);
        eqValues.add(EntityMeta.getValue(entity, field));
        return this;
    }

    public T getEntity() {
        return entity;
    }

    /** The update fields, in the order of getValues() (an array, so that the raw type also yields Strings). */
    public String[] getFields() {
        return fields.toArray(new String[0]);
    }

    public List<Object> getValues() {
        return values;
    }

    public List<String> getEqFields() {
        return eqFields;
    }

    public List<Object> getEqValues() {
        return eqValues;
    }

    // Overridden with this class as return type so that chains on the raw type keep it.

    @Override
    public UpdateParam<T> addFilter(Filter filter) {
        return super.addFilter(filter);
    }

    @Override
    public UpdateParam<T> eq(String field, Object value) {
        return super.eq(field, value);
    }

    @Override
    public UpdateParam<T> neq(String field, Object value) {
        return super.neq(field, value);
    }

    @Override
    public UpdateParam<T> gt(String field, Object value) {
        return super.gt(field, value);
    }

    @Override
    public UpdateParam<T> gte(String field, Object value) {
        return super.gte(field, value);
    }

    @Override
    public UpdateParam<T> lt(String field, Object value) {
        return super.lt(field, value);
    }

    @Override
    public UpdateParam<T> lte(String field, Object value) {
        return super.lte(field, value);
    }

    @Override
    public UpdateParam<T> like(String field, Object value) {
        return super.like(field, value);
    }

    @Override
    public UpdateParam<T> likePrefix(String field, Object value) {
        return super.likePrefix(field, value);
    }

    @Override
    public UpdateParam<T> in(String field, Collection<?> values) {
        return super.in(field, values);
    }

    @Override
    public UpdateParam<T> in(String field, Object... values) {
        return super.in(field, values);
    }

    @Override
    public UpdateParam<T> notIn(String field, Collection<?> values) {
        return super.notIn(field, values);
    }

    @Override
    public UpdateParam<T> notIn(String field, Object... values) {
        return super.notIn(field, values);
    }

    @Override
    public UpdateParam<T> bt(String field, Object from, Object to) {
        return super.bt(field, from, to);
    }

    @Override
    public UpdateParam<T> nvl(String field) {
        return super.nvl(field);
    }

    @Override
    public UpdateParam<T> notNvl(String field) {
        return super.notNvl(field);
    }

    @Override
    public UpdateParam<T> orBracket(Filter... filters) {
        return super.orBracket(filters);
    }

    @Override
    public UpdateParam<T> leftBracket() {
        return super.leftBracket();
    }

    @Override
    public UpdateParam<T> rightBracket() {
        return super.rightBracket();
    }

    @Override
    public UpdateParam<T> and() {
        return super.and();
    }

    @Override
    public UpdateParam<T> or() {
        return super.or();
    }

    @Override
    public UpdateParam<T> fromFilterParam(AbstractFilterParam<?> other) {
        return super.fromFilterParam(other);
    }
}
