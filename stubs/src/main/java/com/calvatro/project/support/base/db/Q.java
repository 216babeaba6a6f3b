// Stand-in for the vendor's short-named query param (QueryParam on the mapper's table).
package com.calvatro.project.support.base.db;

import com.calvatro.db.mybatis.AbstractFilterParam;
import com.calvatro.db.mybatis.Filter;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.Sort;

import java.util.Collection;

public class Q<T> extends QueryParam {

    private static final long serialVersionUID = 1L;

    public Q() {
    }

    public Q(String... selectFields) {
        super(selectFields);
    }

    // Overridden with this class as return type so that chains on the raw type keep it.

    @Override
    public Q<T> addFilter(Filter filter) {
        super.addFilter(filter);
        return this;
    }

    @Override
    public Q<T> eq(String field, Object value) {
        super.eq(field, value);
        return this;
    }

    @Override
    public Q<T> neq(String field, Object value) {
        super.neq(field, value);
        return this;
    }

    @Override
    public Q<T> gt(String field, Object value) {
        super.gt(field, value);
        return this;
    }

    @Override
    public Q<T> gte(String field, Object value) {
        super.gte(field, value);
        return this;
    }

    @Override
    public Q<T> lt(String field, Object value) {
        super.lt(field, value);
        return this;
    }

    @Override
    public Q<T> lte(String field, Object value) {
        super.lte(field, value);
        return this;
    }

    @Override
    public Q<T> like(String field, Object value) {
        super.like(field, value);
        return this;
    }

    @Override
    public Q<T> likePrefix(String field, Object value) {
        super.likePrefix(field, value);
        return this;
    }

    @Override
    public Q<T> in(String field, Collection<?> values) {
        super.in(field, values);
        return this;
    }

    @Override
    public Q<T> in(String field, Object... values) {
        super.in(field, values);
        return this;
    }

    @Override
    public Q<T> notIn(String field, Collection<?> values) {
        super.notIn(field, values);
        return this;
    }

    @Override
    public Q<T> notIn(String field, Object... values) {
        super.notIn(field, values);
        return this;
    }

    @Override
    public Q<T> bt(String field, Object from, Object to) {
        super.bt(field, from, to);
        return this;
    }

    @Override
    public Q<T> nvl(String field) {
        super.nvl(field);
        return this;
    }

    @Override
    public Q<T> notNvl(String field) {
        super.notNvl(field);
        return this;
    }

    @Override
    public Q<T> orBracket(Filter... filters) {
        super.orBracket(filters);
        return this;
    }

    @Override
    public Q<T> leftBracket() {
        super.leftBracket();
        return this;
    }

    @Override
    public Q<T> rightBracket() {
        super.rightBracket();
        return this;
    }

    @Override
    public Q<T> and() {
        super.and();
        return this;
    }

    @Override
    public Q<T> or() {
        super.or();
        return this;
    }

    @Override
    public Q<T> fromFilterParam(AbstractFilterParam<?> other) {
        super.fromFilterParam(other);
        return this;
    }

    @Override
    public Q<T> select(String field) {
        super.select(field);
        return this;
    }

    @Override
    public Q<T> select(String expression, String alias) {
        super.select(expression, alias);
        return this;
    }

    @Override
    public Q<T> selects(String... fields) {
        super.selects(fields);
        return this;
    }

    @Override
    public Q<T> selectAll() {
        super.selectAll();
        return this;
    }

    @Override
    public Q<T> excludeSelectFields(String... fields) {
        super.excludeSelectFields(fields);
        return this;
    }

    @Override
    public Q<T> distinct() {
        super.distinct();
        return this;
    }

    @Override
    public Q<T> withSelectAsAlias() {
        super.withSelectAsAlias();
        return this;
    }

    @Override
    public Q<T> groupBy(String... fields) {
        super.groupBy(fields);
        return this;
    }

    @Override
    public Q<T> asc(String field) {
        super.asc(field);
        return this;
    }

    @Override
    public Q<T> desc(String field) {
        super.desc(field);
        return this;
    }

    @Override
    public Q<T> addSort(Sort sort) {
        super.addSort(sort);
        return this;
    }
}
