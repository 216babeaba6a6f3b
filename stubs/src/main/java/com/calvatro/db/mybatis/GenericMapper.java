// Part of the ORM stand-in: the generic mapper methods shared by BaseJdbcMapper and BaseMapper.
// Each runs SQL that MapperSqlProvider builds from the mapper's entity class (its first type
// argument) and the param, through MyBatis, so interceptors such as PageHelper apply.
package com.calvatro.db.mybatis;

import com.calvatro.db.mybatis.internal.RowConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.DeleteProvider;
import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.UpdateProvider;

public interface GenericMapper<T, ID> {

    /** Rows of a multi-row insert per statement. */
    int BATCH_ADD_CHUNK = 500;

    @SelectProvider(type = MapperSqlProvider.class, method = "list")
    List<T> list(@Param("param") AbstractQueryFilterParam<?> param);

    @SelectProvider(type = MapperSqlProvider.class, method = "get")
    T get(@Param("param") AbstractQueryFilterParam<?> param);

    @SelectProvider(type = MapperSqlProvider.class, method = "count")
    int count(@Param("param") AbstractFilterParam<?> param);

    @SelectProvider(type = MapperSqlProvider.class, method = "listForMap")
    List<Map<String, Object>> listForMap(@Param("param") AbstractQueryFilterParam<?> param);

    @SelectProvider(type = MapperSqlProvider.class, method = "get")
    Map<String, Object> getForMap(@Param("param") AbstractQueryFilterParam<?> param);

    @SelectProvider(type = MapperSqlProvider.class, method = "list")
    List<Long> listForLong(@Param("param") AbstractQueryFilterParam<?> param);

    @SelectProvider(type = MapperSqlProvider.class, method = "get")
    Long getForLong(@Param("param") AbstractQueryFilterParam<?> param);

    @SelectProvider(type = MapperSqlProvider.class, method = "list")
    List<String> listForString(@Param("param") AbstractQueryFilterParam<?> param);

    /** Join query rows as maps keyed by the select aliases (property names). */
    @SelectProvider(type = MapperSqlProvider.class, method = "listForMap")
    List<Map<String, Object>> listEntityRows(@Param("param") EntityQueryParam param);

    /** Join query rows mapped to the param's result class. */
    @SuppressWarnings("unchecked")
    default <R> List<R> listForEntity(EntityQueryParam param) {
        List<Map<String, Object>> rows = listEntityRows(param);
        List<R> result = new ArrayList<>(rows.size());
        for (Map<String, Object> row : rows) {
            result.add((R) RowConverter.toBean(row, param.getResultClass()));
        }
        return result;
    }

    /** First row of the join query mapped to the param's result class, or null. */
    default <R> R getForEntity(EntityQueryParam param) {
        List<R> list = listForEntity(param);
        return list.isEmpty() ? null : list.get(0);
    }

    @InsertProvider(type = MapperSqlProvider.class, method = "add")
    int add(@Param("param") InsertParam<?> param);

    @InsertProvider(type = MapperSqlProvider.class, method = "batchAddRows")
    int batchAddRows(@Param("param") BatchInsertParam<?> param, @Param("from") int from, @Param("to") int to);

    /** Multi-row INSERT, in statements of at most BATCH_ADD_CHUNK rows. */
    default int batchAdd(BatchInsertParam<?> param) {
        int n = param.getEntities().length;
        int count = 0;
        for (int from = 0; from < n; from += BATCH_ADD_CHUNK) {
            count += batchAddRows(param, from, Math.min(n, from + BATCH_ADD_CHUNK));
        }
        return count;
    }

    @UpdateProvider(type = MapperSqlProvider.class, method = "update")
    int update(@Param("param") UpdateParam<?> param);

    @UpdateProvider(type = MapperSqlProvider.class, method = "updateField")
    int updateField(@Param("param") UpdateFieldParam param);

    @UpdateProvider(type = MapperSqlProvider.class, method = "batchUpdateRow")
    int batchUpdateRow(@Param("param") BatchUpdateParam<?> param, @Param("index") int index);

    /** One UPDATE per entity; returns the total of updated rows. */
    default int batchUpdate(BatchUpdateParam<?> param) {
        int count = 0;
        for (int i = 0; i < param.getEntities().length; i++) {
            if (MapperSqlProvider.hasBatchUpdateSet(param, i)) {
                count += batchUpdateRow(param, i);
            }
        }
        return count;
    }

    @DeleteProvider(type = MapperSqlProvider.class, method = "delete")
    int delete(@Param("param") AbstractFilterParam<?> param);

    /** Runs the given SQL; #{name} (or #{params.name}) reads the named parameter. */
    @SelectProvider(type = MapperSqlProvider.class, method = "listMapBySql")
    List<Map<String, Object>> listMapBySql(@Param("sql") String sql, @Param("params") Map<String, Object> params);

    /** Declared for mappers that supply it in their mapper XML. */
    int insert(T entity);

    /** Declared for mappers that supply it in their mapper XML. */
    int insertSelective(T entity);
}
