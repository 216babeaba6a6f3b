// Stand-in for the vendor's query condition: field, operator and value(s), captured when the
// condition is made and turned into SQL (values as JDBC parameters) when the statement runs.
package com.calvatro.db.mybatis;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class Filter implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum Operator {
        EQ, NEQ, GT, GTE, LT, LTE, LIKE, NOT_LIKE, IN, NOT_IN, BETWEEN, IS_NULL, IS_NOT_NULL, OR
    }

    private final String field;

    private final Operator operator;

    private final Object value;

    private boolean argument;

    /** The value is used as given (for LIKE: the pattern with its wildcards). */
    public Filter(String field, Operator operator, Object value) {
        this.field = field;
        this.operator = operator;
        this.value = (operator == Operator.IN || operator == Operator.NOT_IN) ? toList(value) : value;
    }

    public static Filter eq(String field, Object value) {
        return new Filter(field, Operator.EQ, value);
    }

    public static Filter in(String field, Collection<?> values) {
        return new Filter(field, Operator.IN, values);
    }

    public static Filter in(String field, Object... values) {
        return new Filter(field, Operator.IN, values);
    }

    /**
     * A condition taken from request query args: it applies only when the key names a column
     * property of the queried entity; a key "startX" / "endX" whose X is such a property becomes
     * X >= value / X <= value; any other key is left out.
     */
    public static Filter argument(String key, Operator operator, Object value) {
        Filter f = new Filter(key, operator, value);
        f.argument = true;
        return f;
    }

    static Filter or(Filter... filters) {
        return new Filter(null, Operator.OR, new ArrayList<>(Arrays.asList(filters)));
    }

    /** Flattens a collection, an array, or varargs holding one collection/array into a list. */
    static List<Object> toList(Object value) {
        List<Object> list = new ArrayList<>();
        if (value == null) {
            return list;
        }
        if (value instanceof Collection) {
            list.addAll((Collection<?>) value);
        } else if (value.getClass().isArray()) {
            int n = Array.getLength(value);
            if (n == 1) {
                Object only = Array.get(value, 0);
                if (only instanceof Collection || (only != null && only.getClass().isArray())) {
                    return toList(only);
                }
            }
            for (int i = 0; i < n; i++) {
                list.add(Array.get(value, i));
            }
        } else {
            list.add(value);
        }
        return list;
    }

    public boolean isArgument() {
        return argument;
    }

    public String getField() {
        return field;
    }

    public Operator getOperator() {
        return operator;
    }

    public Object getValue() {
        return value;
    }
}
