// Stand-in for the vendor's join query: an entity class with a table alias, its selects and
// conditions, joined entity params (JOIN / LEFT JOIN ... ON), and the class rows are mapped to.
package com.calvatro.db.mybatis;

import java.util.ArrayList;
import java.util.List;

public class EntityQueryParam extends AbstractQueryFilterParam<EntityQueryParam> {

    private static final long serialVersionUID = 1L;

    /** One joined param with its join kind and ON pairs {left field, right field}. */
    public static class Join implements java.io.Serializable {

        private static final long serialVersionUID = 1L;

        private final EntityQueryParam param;

        private final boolean left;

        private final List<String[]> on = new ArrayList<>();

        Join(EntityQueryParam param, boolean left) {
            this.param = param;
            this.left = left;
        }

        public EntityQueryParam getParam() {
            return param;
        }

        public boolean isLeft() {
            return left;
        }

        public List<String[]> getOn() {
            return on;
        }
    }

    private final Class<?> entityClass;

    private final String alias;

    private Class<?> resultClass;

    private final List<Join> joins = new ArrayList<>();

    public EntityQueryParam(Class<?> entityClass) {
        this(entityClass, null);
    }

    public EntityQueryParam(Class<?> entityClass, String alias) {
        this.entityClass = entityClass;
        this.alias = alias == null || alias.isEmpty() ? "t" : alias;
        this.resultClass = entityClass;
    }

    public EntityQueryParam join(EntityQueryParam other) {
        joins.add(new Join(other, false));
        return this;
    }

    public EntityQueryParam leftJoin(EntityQueryParam other) {
        joins.add(new Join(other, true));
        return this;
    }

    /** ON this.leftField = joined.rightField, for the last join added. */
    public EntityQueryParam on(String leftField, String rightField) {
        if (joins.isEmpty()) {
            throw new IllegalStateException("on() without join()");
        }
        joins.get(joins.size() - 1).on.add(new String[]{leftField, rightField});
        return this;
    }

    public EntityQueryParam withResultClass(Class<?> resultClass) {
        this.resultClass = resultClass;
        return this;
    }

    public Class<?> getEntityClass() {
        return entityClass;
    }

    public String getAlias() {
        return alias;
    }

    public Class<?> getResultClass() {
        return resultClass;
    }

    public List<Join> getJoins() {
        return joins;
    }
}
