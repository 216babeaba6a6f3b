// Part of the ORM stand-in: builds the SQL of the generic mapper methods from the mapper's
// entity class and the param's captured fields and values, at execution time. Table and column
// names come from the code (snake_case of class/field names); every value is bound as a JDBC
// parameter (#{...} entries added to the statement's parameter map), never written into the SQL.
package com.calvatro.db.mybatis;

import com.calvatro.db.mybatis.internal.EntityMeta;
import com.calvatro.db.mybatis.internal.Names;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.builder.annotation.ProviderContext;
import org.springframework.core.ResolvableType;

public final class MapperSqlProvider {

    private MapperSqlProvider() {
    }

    /** Collects the bound values of one statement into its parameter map. */
    static final class Binder {

        private final Map<String, Object> params;

        private int next;

        Binder(Map<String, Object> params) {
            this.params = params;
        }

        String bind(Object value) {
            String key = "__p" + (next++);
            params.put(key, value);
            return "#{" + key + "}";
        }
    }

    // ---------------------------------------------------------------- statements

    public static String list(Map<String, Object> params, ProviderContext context) {
        return select(params, context, true);
    }

    public static String get(Map<String, Object> params, ProviderContext context) {
        boolean entity = !Map.class.isAssignableFrom(context.getMapperMethod().getReturnType());
        return select(params, context, entity) + " LIMIT 1";
    }

    public static String listForMap(Map<String, Object> params, ProviderContext context) {
        return select(params, context, false);
    }

    public static String count(Map<String, Object> params, ProviderContext context) {
        Object p = params.get("param");
        Binder b = new Binder(params);
        if (p instanceof EntityQueryParam) {
            return "SELECT COUNT(1) FROM (" + entitySelect((EntityQueryParam) p, b) + ") c_";
        }
        EntityMeta meta = EntityMeta.of(entityClass(context));
        if (p instanceof AbstractQueryFilterParam) {
            AbstractQueryFilterParam<?> q = (AbstractQueryFilterParam<?>) p;
            if (q.isDistinct() || !q.getGroupByFields().isEmpty()) {
                return "SELECT COUNT(1) FROM (" + tableSelect(meta, q, b, false) + ") c_";
            }
        }
        return "SELECT COUNT(1) FROM " + meta.getTable() + where((AbstractFilterParam<?>) p, meta, b, true);
    }

    public static String add(Map<String, Object> params, ProviderContext context) {
        InsertParam<?> p = (InsertParam<?>) params.get("param");
        Binder b = new Binder(params);
        String[] fields = p.getInsertFields();
        Object[] values = p.getInsertValues();
        List<String> cols = new ArrayList<>();
        List<String> vals = new ArrayList<>();
        for (int i = 0; i < fields.length; i++) {
            if (values[i] == null) {
                continue;
            }
            cols.add(column(fields[i]));
            vals.add(b.bind(values[i]));
        }
        for (Map.Entry<String, String> e : p.getSqlValues().entrySet()) {
            cols.add(column(e.getKey()));
            vals.add(e.getValue());
        }
        return "INSERT INTO " + EntityMeta.of(entityClass(context)).getTable()
                + " (" + String.join(", ", cols) + ") VALUES (" + String.join(", ", vals) + ")";
    }

    public static String batchAddRows(Map<String, Object> params, ProviderContext context) {
        BatchInsertParam<?> p = (BatchInsertParam<?>) params.get("param");
        int from = ((Number) params.get("from")).intValue();
        int to = ((Number) params.get("to")).intValue();
        Binder b = new Binder(params);
        String[] fields = p.getInsertFields();
        List<Object[]> rows = p.getInsertValues();
        // A column is left out only when it is null in every row, so the table default applies.
        List<Integer> used = new ArrayList<>();
        for (int i = 0; i < fields.length; i++) {
            for (int r = from; r < to; r++) {
                if (rows.get(r)[i] != null) {
                    used.add(i);
                    break;
                }
            }
        }
        StringBuilder sql = new StringBuilder("INSERT INTO ").append(EntityMeta.of(entityClass(context)).getTable()).append(" (");
        for (int k = 0; k < used.size(); k++) {
            sql.append(k > 0 ? ", " : "").append(column(fields[used.get(k)]));
        }
        sql.append(") VALUES ");
        for (int r = from; r < to; r++) {
            sql.append(r > from ? ", (" : "(");
            Object[] row = rows.get(r);
            for (int k = 0; k < used.size(); k++) {
                sql.append(k > 0 ? ", " : "").append(b.bind(row[used.get(k)]));
            }
            sql.append(")");
        }
        return sql.toString();
    }

    public static String update(Map<String, Object> params, ProviderContext context) {
        UpdateParam<?> p = (UpdateParam<?>) params.get("param");
        Binder b = new Binder(params);
        String table = EntityMeta.of(entityClass(context)).getTable();
        List<String> fields = Arrays.asList(p.getFields());
        List<Object> values = p.getValues();
        if (fields.isEmpty()) {
            return "UPDATE " + table + " SET id = id WHERE 1 = 0";
        }
        StringBuilder sql = new StringBuilder("UPDATE ").append(table).append(" SET ");
        for (int i = 0; i < fields.size(); i++) {
            sql.append(i > 0 ? ", " : "").append(column(fields.get(i))).append(" = ").append(b.bind(values.get(i)));
        }
        List<String> conds = new ArrayList<>();
        for (int i = 0; i < p.getEqFields().size(); i++) {
            conds.add(condition(column(p.getEqFields().get(i)), Filter.Operator.EQ, p.getEqValues().get(i), b));
        }
        String filters = conditions(p.getFilterItems(), null, EntityMeta.of(entityClass(context)), b);
        if (!filters.isEmpty()) {
            conds.add("(" + filters + ")");
        }
        if (conds.isEmpty()) {
            conds.add("id = " + b.bind(EntityMeta.getValue(p.getEntity(), "id")));
        }
        return sql.append(" WHERE ").append(String.join(" AND ", conds)).toString();
    }

    public static String updateField(Map<String, Object> params, ProviderContext context) {
        UpdateFieldParam p = (UpdateFieldParam) params.get("param");
        Binder b = new Binder(params);
        String table = EntityMeta.of(entityClass(context)).getTable();
        if (p.getFields().isEmpty()) {
            return "UPDATE " + table + " SET id = id WHERE 1 = 0";
        }
        StringBuilder sql = new StringBuilder("UPDATE ").append(table).append(" SET ");
        for (int i = 0; i < p.getFields().size(); i++) {
            sql.append(i > 0 ? ", " : "").append(column(p.getFields().get(i))).append(" = ").append(b.bind(p.getValues().get(i)));
        }
        return sql.append(where(p, EntityMeta.of(entityClass(context)), b, false)).toString();
    }

    /** Whether entity #index has anything to SET (with skip-null, all-null rows are skipped). */
    static boolean hasBatchUpdateSet(BatchUpdateParam<?> p, int index) {
        return !batchSetFields(p, index).isEmpty();
    }

    private static List<String> batchSetFields(BatchUpdateParam<?> p, int index) {
        Object entity = p.getEntities()[index];
        List<String> set = new ArrayList<>();
        // Without named update fields only the entity's non-null properties are written.
        boolean skipNull = p.isSkipNullValue() || p.getUpdateFieldsOrNull() == null;
        for (String f : p.getUpdateFields()) {
            if (!skipNull || EntityMeta.getValue(entity, f) != null) {
                set.add(f);
            }
        }
        return set;
    }

    public static String batchUpdateRow(Map<String, Object> params, ProviderContext context) {
        BatchUpdateParam<?> p = (BatchUpdateParam<?>) params.get("param");
        int index = ((Number) params.get("index")).intValue();
        Binder b = new Binder(params);
        Object entity = p.getEntities()[index];
        StringBuilder sql = new StringBuilder("UPDATE ").append(EntityMeta.of(entityClass(context)).getTable()).append(" SET ");
        List<String> set = batchSetFields(p, index);
        for (int i = 0; i < set.size(); i++) {
            sql.append(i > 0 ? ", " : "").append(column(set.get(i))).append(" = ").append(b.bind(EntityMeta.getValue(entity, set.get(i))));
        }
        List<String> conds = new ArrayList<>();
        for (String f : p.getEqFields()) {
            conds.add(condition(column(f), Filter.Operator.EQ, EntityMeta.getValue(entity, f), b));
        }
        String filters = conditions(p.getFilterItems(), null, EntityMeta.of(entityClass(context)), b);
        if (!filters.isEmpty()) {
            conds.add("(" + filters + ")");
        }
        return sql.append(" WHERE ").append(String.join(" AND ", conds)).toString();
    }

    public static String delete(Map<String, Object> params, ProviderContext context) {
        AbstractFilterParam<?> p = (AbstractFilterParam<?>) params.get("param");
        EntityMeta meta = EntityMeta.of(entityClass(context));
        return "DELETE FROM " + meta.getTable() + where(p, meta, new Binder(params), false);
    }

    @SuppressWarnings("unchecked")
    public static String listMapBySql(Map<String, Object> params, ProviderContext context) {
        Object named = params.get("params");
        if (named instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) named).entrySet()) {
                if (!params.containsKey(e.getKey())) {
                    params.put(e.getKey(), e.getValue());
                }
            }
        }
        return (String) params.get("sql");
    }

    // ---------------------------------------------------------------- select building

    private static String select(Map<String, Object> params, ProviderContext context, boolean entityRows) {
        Object p = params.get("param");
        Binder b = new Binder(params);
        if (p instanceof EntityQueryParam) {
            return entitySelect((EntityQueryParam) p, b);
        }
        AbstractQueryFilterParam<?> q = (AbstractQueryFilterParam<?>) p;
        return tableSelect(EntityMeta.of(entityClass(context)), q, b, entityRows);
    }

    private static String tableSelect(EntityMeta meta, AbstractQueryFilterParam<?> q, Binder b, boolean entityRows) {
        boolean aliasProperties = entityRows || q.isSelectAsAlias();
        List<String> cols = new ArrayList<>();
        for (String[] s : q.getSelectFields()) {
            cols.add(selectItem(null, s[0], s[1], aliasProperties));
        }
        if (cols.isEmpty() || q.isSelectAll()) {
            for (String prop : meta.getProperties()) {
                if (!q.getIgnoreSelectFields().contains(prop)) {
                    cols.add(selectItem(null, prop, null, aliasProperties));
                }
            }
        }
        StringBuilder sql = new StringBuilder("SELECT ");
        if (q.isDistinct()) {
            sql.append("DISTINCT ");
        }
        sql.append(String.join(", ", cols)).append(" FROM ").append(meta.getTable());
        sql.append(where(q, meta, b, true));
        appendGroupAndOrder(sql, q, null);
        return sql.toString();
    }

    private static String entitySelect(EntityQueryParam main, Binder b) {
        List<String> cols = new ArrayList<>();
        StringBuilder from = new StringBuilder();
        List<String> conds = new ArrayList<>();
        collectEntity(main, true, cols, from, conds, b);
        StringBuilder sql = new StringBuilder("SELECT ");
        if (main.isDistinct()) {
            sql.append("DISTINCT ");
        }
        sql.append(String.join(", ", cols)).append(" FROM ").append(from);
        if (!conds.isEmpty()) {
            sql.append(" WHERE ").append(String.join(" AND ", conds));
        }
        appendGroupAndOrder(sql, main, main.getAlias());
        for (EntityQueryParam.Join j : main.getJoins()) {
            appendJoinedOrder(sql, j.getParam());
        }
        return sql.toString();
    }

    private static void appendJoinedOrder(StringBuilder sql, EntityQueryParam p) {
        if (!p.getSorts().isEmpty()) {
            sql.append(sql.indexOf(" ORDER BY ") >= 0 ? ", " : " ORDER BY ");
            List<String> items = new ArrayList<>();
            for (Sort s : p.getSorts()) {
                items.add(qualify(p.getAlias(), s.getField()) + (s.isAsc() ? " ASC" : " DESC"));
            }
            sql.append(String.join(", ", items));
        }
    }

    private static void collectEntity(EntityQueryParam p, boolean isMain, List<String> cols, StringBuilder from,
                                      List<String> conds, Binder b) {
        EntityMeta meta = EntityMeta.of(p.getEntityClass());
        String alias = p.getAlias();
        for (String[] s : p.getSelectFields()) {
            cols.add(selectItem(alias, s[0], s[1], true));
        }
        if ((isMain && p.getSelectFields().isEmpty()) || p.isSelectAll()) {
            for (String prop : meta.getProperties()) {
                if (!p.getIgnoreSelectFields().contains(prop)) {
                    cols.add(selectItem(alias, prop, null, true));
                }
            }
        }
        if (isMain) {
            from.append(meta.getTable()).append(' ').append(alias);
        }
        String own = conditions(p.getFilterItems(), alias, meta, b);
        own = isMain ? notDeleted(p, alias, meta, own) : own;
        if (!own.isEmpty()) {
            conds.add("(" + own + ")");
        }
        for (EntityQueryParam.Join j : p.getJoins()) {
            EntityQueryParam other = j.getParam();
            from.append(j.isLeft() ? " LEFT JOIN " : " JOIN ")
                    .append(EntityMeta.of(other.getEntityClass()).getTable()).append(' ').append(other.getAlias());
            List<String> on = new ArrayList<>();
            for (String[] pair : j.getOn()) {
                on.add(qualify(alias, pair[0]) + " = " + qualify(other.getAlias(), pair[1]));
            }
            String live = notDeleted(other, other.getAlias(), EntityMeta.of(other.getEntityClass()), "");
            if (!live.isEmpty()) {
                on.add(live);
            }
            if (!on.isEmpty()) {
                from.append(" ON ").append(String.join(" AND ", on));
            }
            collectEntity(other, false, cols, from, conds, b);
        }
    }

    private static String selectItem(String alias, String field, String as, boolean aliasProperties) {
        if (Names.isPlainName(field) || isQualifiedName(field)) {
            String prop = field.substring(field.lastIndexOf('.') + 1);
            // plain columns are back-quoted: some are reserved words (row_number)
            String col = Names.isPlainName(field) ? (alias != null ? alias + "." : "") + "`" + Names.toSql(field) + "`"
                    : qualify(alias, field);
            String label = as != null ? as : (aliasProperties ? prop : null);
            return label == null || label.equals(col) ? col : col + " AS " + label;
        }
        String expr = Names.toSql(field);
        return as == null ? expr : expr + " AS " + as;
    }

    private static boolean isQualifiedName(String field) {
        int dot = field.indexOf('.');
        return dot > 0 && Names.isPlainName(field.substring(0, dot)) && Names.isPlainName(field.substring(dot + 1));
    }

    private static void appendGroupAndOrder(StringBuilder sql, AbstractQueryFilterParam<?> q, String alias) {
        if (!q.getGroupByFields().isEmpty()) {
            List<String> items = new ArrayList<>();
            for (String g : q.getGroupByFields()) {
                items.add(qualify(alias, g));
            }
            sql.append(" GROUP BY ").append(String.join(", ", items));
        }
        if (!q.getSorts().isEmpty()) {
            List<String> items = new ArrayList<>();
            for (Sort s : q.getSorts()) {
                items.add(qualify(alias, s.getField()) + (s.isAsc() ? " ASC" : " DESC"));
            }
            sql.append(" ORDER BY ").append(String.join(", ", items));
        }
    }

    // ---------------------------------------------------------------- conditions

    private static String where(AbstractFilterParam<?> p, EntityMeta meta, Binder b, boolean read) {
        String c = p == null ? "" : conditions(p.getFilterItems(), null, meta, b);
        c = read ? notDeleted(p, null, meta, c) : c;
        return c.isEmpty() ? "" : " WHERE " + c;
    }

    /**
     * As the framework did, a select or count of an entity with isDeleted reads only rows not
     * soft-deleted (is_deleted = 0), unless the query itself names isDeleted.
     */
    private static String notDeleted(AbstractFilterParam<?> p, String alias, EntityMeta meta, String conds) {
        if (!meta.hasProperty("isDeleted") || (p != null && namesDeleted(p.getFilterItems()))) {
            return conds;
        }
        String live = qualify(alias, "isDeleted") + " = 0";
        return conds.isEmpty() ? live : "(" + conds + ") AND " + live;
    }

    @SuppressWarnings("unchecked")
    private static boolean namesDeleted(List<Object> items) {
        for (Object item : items) {
            if (item instanceof Filter && (((Filter) item).getOperator() == Filter.Operator.OR
                    ? namesDeleted((List<Object>) ((Filter) item).getValue())
                    : String.valueOf(column(((Filter) item).getField())).matches("(?i)(\\w+\\.)?`?is_deleted`?"))) {
                return true;
            }
        }
        return false;
    }

    /** Filters joined by AND unless an or()/and() token says otherwise; brackets as given. */
    static String conditions(List<Object> items, String alias, EntityMeta meta, Binder b) {
        List<String> out = new ArrayList<>();
        boolean needConnector = false;
        String connector = null;
        for (Object item : items) {
            if (item == AbstractFilterParam.Token.AND || item == AbstractFilterParam.Token.OR) {
                if (needConnector) {
                    connector = item == AbstractFilterParam.Token.OR ? "OR" : "AND";
                }
            } else if (item == AbstractFilterParam.Token.LEFT_BRACKET) {
                if (needConnector) {
                    out.add(connector == null ? "AND" : connector);
                }
                out.add("(");
                needConnector = false;
                connector = null;
            } else if (item == AbstractFilterParam.Token.RIGHT_BRACKET) {
                if (!out.isEmpty() && "(".equals(out.get(out.size() - 1))) {
                    out.remove(out.size() - 1);
                    if (!out.isEmpty() && ("AND".equals(out.get(out.size() - 1)) || "OR".equals(out.get(out.size() - 1)))) {
                        out.remove(out.size() - 1);
                    }
                    needConnector = !out.isEmpty() && !"(".equals(out.get(out.size() - 1));
                } else {
                    out.add(")");
                    needConnector = true;
                }
                connector = null;
            } else if (item instanceof Filter) {
                String sql = filter((Filter) item, alias, meta, b);
                if (sql.isEmpty()) {
                    continue;
                }
                if (needConnector) {
                    out.add(connector == null ? "AND" : connector);
                }
                out.add(sql);
                needConnector = true;
                connector = null;
            }
        }
        return String.join(" ", out);
    }

    @SuppressWarnings("unchecked")
    private static String filter(Filter f, String alias, EntityMeta meta, Binder b) {
        if (f.getOperator() == Filter.Operator.OR) {
            List<String> parts = new ArrayList<>();
            for (Object o : (List<Object>) f.getValue()) {
                String s = filter((Filter) o, alias, meta, b);
                if (!s.isEmpty()) {
                    parts.add(s);
                }
            }
            return parts.isEmpty() ? "" : "(" + String.join(" OR ", parts) + ")";
        }
        if (f.isArgument() && meta != null) {
            return argument(f, alias, meta, b);
        }
        return condition(qualify(alias, f.getField()), f.getOperator(), f.getValue(), b);
    }

    /** A query-args condition: on a column property, or a start/end range on one, else left out. */
    private static String argument(Filter f, String alias, EntityMeta meta, Binder b) {
        String key = f.getField();
        if (meta.hasProperty(key)) {
            return condition(qualify(alias, key), f.getOperator(), f.getValue(), b);
        }
        String[][] ranges = {{"start", "GTE"}, {"end", "LTE"}};
        for (String[] r : ranges) {
            int n = r[0].length();
            if (key.length() > n && key.startsWith(r[0]) && Character.isUpperCase(key.charAt(n))) {
                String prop = Character.toLowerCase(key.charAt(n)) + key.substring(n + 1);
                if (meta.hasProperty(prop) && f.getOperator() == Filter.Operator.EQ) {
                    return condition(qualify(alias, prop), Filter.Operator.valueOf(r[1]), f.getValue(), b);
                }
            }
        }
        return "";
    }

    private static String condition(String col, Filter.Operator op, Object value, Binder b) {
        switch (op) {
            case EQ:
                return col + " = " + b.bind(value);
            case NEQ:
                return col + " <> " + b.bind(value);
            case GT:
                return col + " > " + b.bind(value);
            case GTE:
                return col + " >= " + b.bind(value);
            case LT:
                return col + " < " + b.bind(value);
            case LTE:
                return col + " <= " + b.bind(value);
            case LIKE:
                return col + " LIKE " + b.bind(value);
            case NOT_LIKE:
                return col + " NOT LIKE " + b.bind(value);
            case IS_NULL:
                return col + " IS NULL";
            case IS_NOT_NULL:
                return col + " IS NOT NULL";
            case BETWEEN: {
                List<Object> range = Filter.toList(value);
                return col + " BETWEEN " + b.bind(range.get(0)) + " AND " + b.bind(range.size() > 1 ? range.get(1) : null);
            }
            case IN:
            case NOT_IN: {
                Collection<Object> list = Filter.toList(value);
                if (list.isEmpty()) {
                    return op == Filter.Operator.IN ? "1 = 0" : "1 = 1";
                }
                List<String> marks = new ArrayList<>(list.size());
                for (Object v : list) {
                    marks.add(b.bind(v));
                }
                return col + (op == Filter.Operator.IN ? " IN (" : " NOT IN (") + String.join(", ", marks) + ")";
            }
            default:
                throw new IllegalArgumentException("operator " + op);
        }
    }

    // ---------------------------------------------------------------- names

    /** Column of a property name, back-quoted (row_number is a keyword); expressions are converted by Names.toSql. */
    static String column(String field) {
        return Names.isPlainName(field) ? "`" + Names.toSql(field) + "`" : Names.toSql(field);
    }

    /** Column qualified with the table alias when the field is a plain property name. */
    private static String qualify(String alias, String field) {
        String col = Names.toSql(field);
        return alias != null && Names.isPlainName(field) ? alias + "." + col : col;
    }

    /** The entity class of a mapper: the first type argument of BaseJdbcMapper / BaseMapper. */
    static Class<?> entityClass(ProviderContext context) {
        Class<?> type = ResolvableType.forClass(context.getMapperType()).as(GenericMapper.class).getGeneric(0).resolve();
        if (type == null) {
            throw new IllegalStateException("no entity type on mapper " + context.getMapperType().getName());
        }
        return type;
    }
}
