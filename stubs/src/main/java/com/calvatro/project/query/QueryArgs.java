// Stand-in for the vendor's request query args: filters by property name, sorts, select fields
// and the related data the caller asks to join in.
package com.calvatro.project.query;

import com.calvatro.db.mybatis.Sort;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QueryArgs implements Serializable {

    private static final long serialVersionUID = 1L;

    private Map<String, Object> filters = new LinkedHashMap<>();

    private List<Sort> sorts = new ArrayList<>();

    private String[] selectFields;

    private List<String> joinFields = new ArrayList<>();

    public Map<String, Object> getFilters() {
        return filters;
    }

    public void setFilters(Map<String, Object> filters) {
        this.filters = filters == null ? new LinkedHashMap<String, Object>() : filters;
    }

    public List<Sort> getSorts() {
        return sorts;
    }

    public void setSorts(List<Sort> sorts) {
        this.sorts = sorts == null ? new ArrayList<Sort>() : sorts;
    }

    public QueryArgs withSort(Sort sort) {
        sorts.add(sort);
        return this;
    }

    public String[] getSelectFields() {
        return selectFields;
    }

    public void setSelectFields(String[] selectFields) {
        this.selectFields = selectFields;
    }

    public List<String> getJoinFields() {
        return joinFields;
    }

    public void setJoinFields(List<String> joinFields) {
        this.joinFields = joinFields == null ? new ArrayList<String>() : joinFields;
    }

    /** Whether the caller asked for the named related data. */
    public boolean hasJoinField(String field) {
        return joinFields.contains(field);
    }

    /** A param builder over these args (not part of the args' JSON). */
    @JsonIgnore
    public QueryParamBuilder getConverter() {
        return new QueryParamBuilder(this);
    }
}
