// Stand-in for the vendor's condition builder: every condition method records the field and
// values (captured now) in order; the ORM provider turns them into a WHERE clause at execution.
package com.calvatro.db.mybatis;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class AbstractFilterParam<T extends AbstractFilterParam<T>> implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Grouping and connector tokens between the filters. */
    public enum Token {
        LEFT_BRACKET, RIGHT_BRACKET, AND, OR
    }

    /** Filters and tokens in the order they were added. */
    protected final List<Object> filterItems = new ArrayList<>();

    protected T self() {
        return (T) this;
    }

    public T addFilter(Filter filter) {
        filterItems.add(filter);
        return self();
    }

    public T eq(String field, Object value) {
        return addFilter(new Filter(field, Filter.Operator.EQ, value));
    }

    public T neq(String field, Object value) {
        return addFilter(new Filter(field, Filter.Operator.NEQ, value));
    }

    public T gt(String field, Object value) {
        return addFilter(new Filter(field, Filter.Operator.GT, value));
    }

    public T gte(String field, Object value) {
        return addFilter(new Filter(field, Filter.Operator.GTE, value));
    }

    public T lt(String field, Object value) {
        return addFilter(new Filter(field, Filter.Operator.LT, value));
    }

    public T lte(String field, Object value) {
        return addFilter(new Filter(field, Filter.Operator.LTE, value));
    }

    /** Contains: the value is wrapped in % wildcards. */
    public T like(String field, Object value) {
        return addFilter(new Filter(field, Filter.Operator.LIKE, "%" + (value == null ? "" : value) + "%"));
    }

    /** Starts with: the value gets a trailing % wildcard. */
    public T likePrefix(String field, Object value) {
        return addFilter(new Filter(field, Filter.Operator.LIKE, (value == null ? "" : value) + "%"));
    }

    public T in(String field, Collection<?> values) {
        return addFilter(new Filter(field, Filter.Operator.IN, values));
    }

    public T in(String field, Object... values) {
        return addFilter(new Filter(field, Filter.Operator.IN, values));
    }

    public T notIn(String field, Collection<?> values) {
        return addFilter(new Filter(field, Filter.Operator.NOT_IN, values));
    }

    public T notIn(String field, Object... values) {
        return addFilter(new Filter(field, Filter.Operator.NOT_IN, values));
    }

    /** BETWEEN from AND to, both ends included. */
    public T bt(String field, Object from, Object to) {
        List<Object> range = new ArrayList<>(2);
        range.add(from);
        range.add(to);
        return addFilter(new Filter(field, Filter.Operator.BETWEEN, range));
    }

    public T nvl(String field) {
        return addFilter(new Filter(field, Filter.Operator.IS_NULL, null));
    }

    public T notNvl(String field) {
        return addFilter(new Filter(field, Filter.Operator.IS_NOT_NULL, null));
    }

    /** ( f1 OR f2 OR ... ), ANDed with the other conditions. */
    public T orBracket(Filter... filters) {
        return addFilter(Filter.or(filters));
    }

    public T leftBracket() {
        filterItems.add(Token.LEFT_BRACKET);
        return self();
    }

    public T rightBracket() {
        filterItems.add(Token.RIGHT_BRACKET);
        return self();
    }

    public T and() {
        filterItems.add(Token.AND);
        return self();
    }

    public T or() {
        filterItems.add(Token.OR);
        return self();
    }

    /** Copies the conditions of another param after the ones already here. */
    public T fromFilterParam(AbstractFilterParam<?> other) {
        if (other != null && other != this) {
            filterItems.addAll(other.filterItems);
        }
        return self();
    }

    public List<Object> getFilterItems() {
        return Collections.unmodifiableList(filterItems);
    }

    public boolean hasFilters() {
        for (Object o : filterItems) {
            if (o instanceof Filter) {
                return true;
            }
        }
        return false;
    }
}
