// Stand-in for the vendor's query builder base: conditions plus the select list, DISTINCT,
// GROUP BY and ORDER BY of a query.
package com.calvatro.db.mybatis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class AbstractQueryFilterParam<T extends AbstractQueryFilterParam<T>> extends AbstractFilterParam<T> {

    private static final long serialVersionUID = 1L;

    /** Each entry: {expression or property, alias or null}. */
    protected final List<String[]> selectFields = new ArrayList<>();

    protected final Set<String> ignoreSelectFields = new LinkedHashSet<>();

    protected final List<String> groupByFields = new ArrayList<>();

    protected final List<Sort> sorts = new ArrayList<>();

    protected boolean distinct;

    protected boolean selectAsAlias;

    protected boolean selectAll;

    public T select(String field) {
        selectFields.add(new String[]{field, null});
        return self();
    }

    public T select(String expression, String alias) {
        selectFields.add(new String[]{expression, alias});
        return self();
    }

    public T selects(String... fields) {
        if (fields != null) {
            for (String f : fields) {
                select(f);
            }
        }
        return self();
    }

    /** Selects every column of the entity (besides any explicit selects). */
    public T selectAll() {
        selectAll = true;
        return self();
    }

    public T excludeSelectFields(String... fields) {
        if (fields != null) {
            ignoreSelectFields.addAll(Arrays.asList(fields));
        }
        return self();
    }

    public T distinct() {
        distinct = true;
        return self();
    }

    /** Map results are keyed by property names instead of column names. */
    public T withSelectAsAlias() {
        selectAsAlias = true;
        return self();
    }

    public T groupBy(String... fields) {
        if (fields != null) {
            groupByFields.addAll(Arrays.asList(fields));
        }
        return self();
    }

    public T asc(String field) {
        sorts.add(Sort.asc(field));
        return self();
    }

    public T desc(String field) {
        sorts.add(Sort.desc(field));
        return self();
    }

    public T addSort(Sort sort) {
        if (sort != null) {
            sorts.add(sort);
        }
        return self();
    }

    @Override
    public T fromFilterParam(AbstractFilterParam<?> other) {
        super.fromFilterParam(other);
        return self();
    }

    public Set<String> getIgnoreSelectFields() {
        return ignoreSelectFields;
    }

    public List<String[]> getSelectFields() {
        return selectFields;
    }

    public List<String> getGroupByFields() {
        return groupByFields;
    }

    public List<Sort> getSorts() {
        return sorts;
    }

    public boolean isDistinct() {
        return distinct;
    }

    public boolean isSelectAsAlias() {
        return selectAsAlias;
    }

    public boolean isSelectAll() {
        return selectAll;
    }
}
