package com.calvatro.finance.business.common.interceptors;

import java.util.List;

import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.mapping.SqlSource;
import org.apache.ibatis.session.Configuration;

/**
 * Builds a copy of a MappedStatement that runs other SQL text with the original parameter
 * mappings, for interceptors that rewrite SQL before it runs.
 */
class MybatisStatementUtils {

    private MybatisStatementUtils() {
    }

    /**
     * A copy of ms whose SQL is newSql, bound with parameterMappings to parameterObject. The
     * additional parameters of the original BoundSql (those of foreach and bind) are carried over.
     */
    static MappedStatement copyFromNewSql(MappedStatement ms, BoundSql boundSql, String newSql,
            List<ParameterMapping> parameterMappings, Object parameterObject) {
        Configuration configuration = ms.getConfiguration();
        BoundSql newBoundSql = new BoundSql(configuration, newSql, parameterMappings, parameterObject);
        for (ParameterMapping mapping : parameterMappings) {
            String property = mapping.getProperty();
            String name = new org.apache.ibatis.reflection.property.PropertyTokenizer(property).getName();
            if (boundSql.hasAdditionalParameter(name)) {
                newBoundSql.setAdditionalParameter(name, boundSql.getAdditionalParameter(name));
            }
        }
        SqlSource sqlSource = parameter -> newBoundSql;
        MappedStatement.Builder builder = new MappedStatement.Builder(configuration, ms.getId(), sqlSource,
                ms.getSqlCommandType());
        builder.resource(ms.getResource());
        builder.fetchSize(ms.getFetchSize());
        builder.statementType(ms.getStatementType());
        builder.keyGenerator(ms.getKeyGenerator());
        if (ms.getKeyProperties() != null && ms.getKeyProperties().length > 0) {
            builder.keyProperty(String.join(",", ms.getKeyProperties()));
        }
        builder.timeout(ms.getTimeout());
        builder.parameterMap(ms.getParameterMap());
        builder.resultMaps(ms.getResultMaps());
        builder.resultSetType(ms.getResultSetType());
        builder.cache(ms.getCache());
        builder.flushCacheRequired(ms.isFlushCacheRequired());
        builder.useCache(ms.isUseCache());
        return builder.build();
    }
}
