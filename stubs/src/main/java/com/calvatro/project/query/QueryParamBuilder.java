// Stand-in for the vendor's builder of query params from request query args: each filter with
// a value becomes a condition (IN for collections, LIKE for the like keys, EQ otherwise; keys
// that name no column of the queried entity are left out), plus the args' sorts and selects.
package com.calvatro.project.query;

import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.Filter;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.Sort;
import com.calvatro.project.support.base.db.EQ;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class QueryParamBuilder {

    private final QueryArgs args;

    private final Set<String> searchFields;

    private final Set<String> likeKeys = new HashSet<>();

    private final Set<String> ignoredKeys = new HashSet<>();

    public QueryParamBuilder(QueryArgs args) {
        this(args, null);
    }

    /** searchFields: when given, only these filter keys are used. */
    public QueryParamBuilder(QueryArgs args, String[] searchFields) {
        this.args = args;
        this.searchFields = searchFields == null ? null : new HashSet<>(Arrays.asList(searchFields));
    }

    public QueryParamBuilder withLikeKeys(String... keys) {
        if (keys != null) {
            likeKeys.addAll(Arrays.asList(keys));
        }
        return this;
    }

    /** Filter keys to leave out. */
    public QueryParamBuilder ignore(String... keys) {
        if (keys != null) {
            ignoredKeys.addAll(Arrays.asList(keys));
        }
        return this;
    }

    public QueryParam buildQueryParam() {
        return apply(new QueryParam());
    }

    public EntityQueryParam buildParam(EQ param) {
        return apply(param);
    }

    public EntityQueryParam buildEntityQueryParam(Class<?> entityClass, String alias) {
        return apply(new EntityQueryParam(entityClass, alias));
    }

    private <P extends AbstractQueryFilterParam<?>> P apply(P param) {
        if (args == null) {
            return param;
        }
        for (Map.Entry<String, Object> e : args.getFilters().entrySet()) {
            String key = e.getKey();
            Object value = e.getValue();
            if (ignoredKeys.contains(key) || (searchFields != null && !searchFields.contains(key)) || isEmpty(value)) {
                continue;
            }
            if (value instanceof Collection || value.getClass().isArray()) {
                param.addFilter(Filter.argument(key, Filter.Operator.IN, value));
            } else if (likeKeys.contains(key)) {
                param.addFilter(Filter.argument(key, Filter.Operator.LIKE, "%" + value + "%"));
            } else {
                param.addFilter(Filter.argument(key, Filter.Operator.EQ, value));
            }
        }
        if (args.getSelectFields() != null) {
            param.selects(args.getSelectFields());
        }
        for (Sort s : args.getSorts()) {
            if (s != null && s.getField() != null && (searchFields == null || searchFields.contains(s.getField()))) {
                param.addSort(s);
            }
        }
        return param;
    }

    private static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return value.toString().trim().isEmpty();
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        return value.getClass().isArray() && java.lang.reflect.Array.getLength(value) == 0;
    }
}
