/*
 * Rewrites MyBatis queries as they run so that they carry a filter on the current employee's
 * authorized channels and, optionally, stores. intercept reads the DataAuth annotation and
 * employee token from thread-bound context. If either is missing, or the mapper is listed in
 * disableNamespace, it runs the query unchanged. Otherwise it swaps in a copied MappedStatement
 * holding new SQL. parseSql builds that SQL by splicing the output of buildDataAuthSql in right
 * after the first WHERE, so the filter is ANDed ahead of the existing predicates.
 */
package com.calvatro.finance.business.common.interceptors;

import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.annotation.DataAuthAspectContext;
import com.calvatro.user.client.api.EmployeeContainer;
import com.calvatro.user.client.model.dto.AuthStoreDTO;
import com.calvatro.user.client.model.dto.ChannelInfoOutDTO;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Matches only the four-argument Executor.query overload; other query overloads pass through
 * untouched.
 */
@Intercepts(
        @Signature(type = Executor.class, method = "query", args = {MappedStatement.class, Object.class, RowBounds.class, ResultHandler.class})
)
public class DataAuthInterceptor implements Interceptor {
    // A leading "OR" followed by a space, newline, carriage return or tab; buildDataAuthSql uses
    // this to strip the first "or" from the joined condition.
    private static final List<String> prefixList = Arrays.asList(new String[]{"OR ", "OR\n", "OR\r", "OR\t"});
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    public DataAuthInterceptor() {
    }

    public Object intercept(Invocation invocation) throws Throwable {
        DataAuth annotation = DataAuthAspectContext.getDataAuthKey();
        if (annotation == null) {
            return invocation.proceed();
        } else if (StringUtils.isEmpty(EmployeeContainer.getUt())) {
            return invocation.proceed();
        } else {
            Object[] args = invocation.getArgs();
            MappedStatement ms = (MappedStatement)args[0];
            String namespace = ms.getId();
            // A statement id such as "com.x.OrderMapper.list" yields "com.x.OrderMapper", the form
            // disableNamespace entries are compared against.
            String className = namespace.substring(0, namespace.lastIndexOf("."));
            List<Object> disableNamespaceArray = org.assertj.core.util.Arrays.asList(annotation.disableNamespace());
            if (CollectionUtils.isNotEmpty(disableNamespaceArray) && disableNamespaceArray.contains(className)) {
                return invocation.proceed();
            } else {
                Object parameterObject = args[1];
                BoundSql boundSql = ms.getBoundSql(parameterObject);
                // parseSql recomputes the BoundSql from the same arguments. The original parameter
                // mappings are reused, so the placeholders still bind in their original order.
                String newSql = this.parseSql(annotation, invocation);
                MappedStatement mappedStatement = MybatisStatementUtils.copyFromNewSql(ms, boundSql, newSql, boundSql.getParameterMappings(), boundSql.getParameterObject());
                // Replacing the argument in place makes the following proceed execute the
                // rewritten statement.
                args[0] = mappedStatement;
                return invocation.proceed();
            }
        }
    }

    public String parseSql(DataAuth annotation, Invocation invocation) {
        String[] tableAliasNames = annotation.tableAliasNames();
        Object[] args = invocation.getArgs();
        MappedStatement ms = (MappedStatement)args[0];
        Object parameterObject = args[1];
        BoundSql boundSql = ms.getBoundSql(parameterObject);
        String sql = boundSql.getSql();
        // Takes the first case-insensitive occurrence of WHERE, which may lie inside a subquery or
        // an identifier containing that word.
        int index = StringUtils.indexOfIgnoreCase(sql, "WHERE");
        if (index < 0) {
            throw new IllegalStateException("DataAuth query has no WHERE clause: " + ms.getId());
        }
        // index + 6 keeps "WHERE" plus the one character after it, normally a space. At least one
        // character must follow WHERE, or substring fails.
        String substring1 = sql.substring(0, index + 6);
        String substring2 = sql.substring(index + 6);
        StringBuilder builder = new StringBuilder(substring1);
        String dataAutSql = "";
        // If aliases are configured but none appears as " alias ", dataAutSql stays empty and the
        // SQL comes back unchanged. For example, alias "o" in "from orders o where" becomes the
        // prefix "o.".
        if (!org.assertj.core.util.Arrays.isNullOrEmpty(tableAliasNames)) {
            for (String tableAliasName : tableAliasNames) {
                String space = " " + tableAliasName + " ";
                // The loop stops at the first alias found as " alias " in the SQL, and the
                // condition is built for that alias.
                if (StringUtils.containsIgnoreCase(sql, space)) {
                    tableAliasName = tableAliasName + ".";
                    dataAutSql = this.buildDataAuthSql(tableAliasName, annotation);
                    break;
                }
            }
        } else {
            dataAutSql = this.buildDataAuthSql("", annotation);
        }

        builder.append(dataAutSql);
        builder.append(substring2);
        this.logger.info("DataAuthInterceptor原sql:{},新sql:{}", sql, builder.toString());
        return builder.toString();
    }

    // Builds the "(channel_code in (...) or store_id in (...)) and " condition from the employee's authorized channels and stores
    private String buildDataAuthSql(String tableAliasName, DataAuth annotation) {
        StringBuilder endBuild = new StringBuilder();
        StringBuilder builder = new StringBuilder();
        boolean enableStore = annotation.enableStore();
        Set<String> channelCodeList = (Set)EmployeeContainer.getEmployeeAuthInfo().getAuthChannelList().stream().map(ChannelInfoOutDTO::getChannelCode).collect(Collectors.toSet());
        Set<Long> storeList = (Set)EmployeeContainer.getEmployeeAuthInfo().getAuthStoreList().stream().map(AuthStoreDTO::getStoreId).collect(Collectors.toSet());
        // Doubling single quotes keeps a code like O'B inside its string literal.
        Set<String> escapedChannelCodes = channelCodeList.stream().map(code -> StringUtils.replace(code, "'", "''")).collect(Collectors.toSet());
        String channelCodeJoin = StringUtils.join(escapedChannelCodes, "','");
        // The channel clause is always added. An empty channel set produces "in ('')".
        builder.append("or ").append(tableAliasName).append("channel_code in").append(" ('").append(channelCodeJoin).append("') ");
        if (enableStore && !storeList.isEmpty()) {
            String storeListJoin = StringUtils.join(storeList, ",");
            builder.append("or ").append(tableAliasName).append("store_id in").append(" (").append(storeListJoin).append(") ");
        }

        // Because the builder always starts with "or ", this check matches and removes exactly
        // those two letters. With alias "o.", channels {A,B} and store 7, the method returns " (
        // o.channel_code in ('A','B') or o.store_id in (7) )  and ". The order of values inside
        // each list is not fixed.
        String trimmedUppercaseSql = builder.toString().toUpperCase(Locale.ENGLISH).trim();
        for (String toRemove : prefixList) {
            if (trimmedUppercaseSql.startsWith(toRemove)) {
                builder.delete(0, toRemove.trim().length());
                break;
            }
        }

        if (builder.length() > 0) {
            endBuild.append(" (").append(builder).append(") ").append(" and ");
        }

        return endBuild.toString();
    }

}
