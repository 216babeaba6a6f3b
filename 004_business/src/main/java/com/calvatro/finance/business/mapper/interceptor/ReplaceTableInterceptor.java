package com.calvatro.finance.business.mapper.interceptor;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.enums.ReplaceTableNameModelEnum;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.channel.ChannelEnum;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.ibatis.executor.statement.StatementHandler;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Plugin;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.reflection.SystemMetaObject;
import org.apache.ibatis.session.Configuration;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

/**
 * Reads {@link ReplaceTable} on a mapper interface (or on its method) and, before the statement is
 * prepared, swaps each listed table name in the SQL for its physical copy. The copy is chosen by the
 * value of {@code replaceArg} in the statement's parameter: {@code type} "channelCheck" takes the
 * suffix from {@link ChannelEnum} (an unknown code keeps the base table), "check" from
 * {@link PlatformCodeEnum#getTableFlagByChannelCode} (an unknown or missing code gives "_platform").
 * Other types have no suffix list and keep the base table.
 */
@Component
@Intercepts({@Signature(type = StatementHandler.class, method = "prepare", args = {Connection.class, Integer.class})})
public class ReplaceTableInterceptor implements Interceptor {
    private static final Logger logger = LogUtils.getLogger(ReplaceTableInterceptor.class);

    private static final String TYPE_CHANNEL_CHECK = "channelCheck";
    private static final String TYPE_CHECK = "check";
    /** PageHelper runs its count query under the statement id plus this suffix. */
    private static final String COUNT_SUFFIX = "_COUNT";
    /** How deep nested parameter objects (e.g. an @Param wrapper around a DTO) are searched. */
    private static final int MAX_DEPTH = 3;

    /** Annotation per statement id; Optional.empty() when the mapper has none. */
    private final Map<String, Optional<ReplaceTable>> annotationCache = new ConcurrentHashMap<>();

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        MetaObject handler = SystemMetaObject.forObject(realTarget(invocation.getTarget()));
        MappedStatement ms = (MappedStatement) handler.getValue("delegate.mappedStatement");
        ReplaceTable replaceTable = findAnnotation(ms.getId());
        if (replaceTable == null || replaceTable.replaceTableNameModelEnum() != ReplaceTableNameModelEnum.SUFFIX) {
            return invocation.proceed();
        }
        BoundSql boundSql = (BoundSql) handler.getValue("delegate.boundSql");
        Object value = findArgValue(ms.getConfiguration(), boundSql, replaceTable.replaceArg());
        String suffix = suffixOf(replaceTable.type(), toCode(value));
        if (suffix != null && !suffix.isEmpty()) {
            String sql = replaceTableNames(boundSql.getSql(), replaceTable.tableNames(), suffix);
            handler.setValue("delegate.boundSql.sql", sql);
            if (logger.isDebugEnabled()) {
                logger.debug("ReplaceTable {} {}={} suffix {}", ms.getId(), replaceTable.replaceArg(), value, suffix);
            }
        }
        return invocation.proceed();
    }

    /**
     * Other plugins may have wrapped the handler in proxies; the fields live on the innermost one.
     */
    private Object realTarget(Object target) {
        Object current = target;
        while (Proxy.isProxyClass(current.getClass()) && Proxy.getInvocationHandler(current) instanceof Plugin) {
            current = SystemMetaObject.forObject(Proxy.getInvocationHandler(current)).getValue("target");
        }
        return current;
    }

    /**
     * The statement id is "mapper FQN.method", possibly followed by PageHelper's "_COUNT" or by
     * "!selectKey". A method-level annotation wins over the type-level one.
     */
    private ReplaceTable findAnnotation(String statementId) {
        // a look-up that failed returns null, so it is not cached and is tried again
        Optional<ReplaceTable> found = annotationCache.computeIfAbsent(statementId, id -> {
            int dot = id.lastIndexOf('.');
            if (dot < 0) {
                return Optional.empty();
            }
            String className = id.substring(0, dot);
            String methodName = id.substring(dot + 1);
            int bang = methodName.indexOf('!');
            if (bang >= 0) {
                methodName = methodName.substring(0, bang);
            }
            if (methodName.endsWith(COUNT_SUFFIX)) {
                methodName = methodName.substring(0, methodName.length() - COUNT_SUFFIX.length());
            }
            Class<?> mapperClass;
            try {
                // The program's own loader: a common-pool worker thread's context loader is the system
                // loader, which in the packaged program does not see the mappers.
                mapperClass = Class.forName(className, false, ReplaceTableInterceptor.class.getClassLoader());
            } catch (ClassNotFoundException | LinkageError e) {
                return null;
            }
            for (Method method : mapperClass.getMethods()) {
                if (method.getName().equals(methodName) && method.isAnnotationPresent(ReplaceTable.class)) {
                    return Optional.of(method.getAnnotation(ReplaceTable.class));
                }
            }
            return Optional.ofNullable(mapperClass.getAnnotation(ReplaceTable.class));
        });
        return found == null ? null : found.orElse(null);
    }

    /**
     * Looks for the argument as a key or property of the parameter object (directly, in an @Param
     * map or in a bean it holds), then among the statement's additional parameters, and last as the
     * value bound to "column = ?" in the SQL, which covers query builders whose filters are not
     * properties.
     */
    private Object findArgValue(Configuration configuration, BoundSql boundSql, String arg) {
        Object parameter = boundSql.getParameterObject();
        Object value = findInObject(configuration, parameter, arg, 0);
        if (value == null && boundSql.hasAdditionalParameter(arg)) {
            value = boundSql.getAdditionalParameter(arg);
        }
        if (value == null) {
            value = findBoundValue(configuration, boundSql, toColumn(arg));
        }
        return value;
    }

    private Object findInObject(Configuration configuration, Object parameter, String arg, int depth) {
        if (parameter == null || depth > MAX_DEPTH || isSimple(configuration, parameter)) {
            return null;
        }
        if (parameter instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) parameter;
            if (map.containsKey(arg) && map.get(arg) != null) {
                return map.get(arg);
            }
            for (Object nested : map.values()) {
                Object value = findInObject(configuration, nested, arg, depth + 1);
                if (value != null) {
                    return value;
                }
            }
            return null;
        }
        if (parameter instanceof Collection || parameter instanceof Object[]) {
            // rows of a batch write: the first row names the table copy
            Iterator<?> rows = parameter instanceof Collection ? ((Collection<?>) parameter).iterator()
                    : Arrays.asList((Object[]) parameter).iterator();
            return rows.hasNext() ? findInObject(configuration, rows.next(), arg, depth + 1) : null;
        }
        if (parameter.getClass().isArray()) {
            return null;
        }
        MetaObject metaObject = configuration.newMetaObject(parameter);
        if (metaObject.hasGetter(arg)) {
            try {
                return metaObject.getValue(arg);
            } catch (RuntimeException e) {
                return null;
            }
        }
        // a bean that holds the entity (e.g. an insert param): look into its properties
        for (String name : metaObject.getGetterNames()) {
            try {
                Object value = findInObject(configuration, metaObject.getValue(name), arg, depth + 1);
                if (value != null) {
                    return value;
                }
            } catch (RuntimeException e) {
                // a getter that can't be read here is skipped
            }
        }
        return null;
    }

    /**
     * Value of the placeholder in the first "column = ?" (column optionally quoted or qualified by
     * an alias), resolved the way MyBatis binds it.
     */
    private Object findBoundValue(Configuration configuration, BoundSql boundSql, String column) {
        String sql = boundSql.getSql();
        Matcher matcher = Pattern.compile("(?i)(?<![\\w])`?" + Pattern.quote(column) + "`?\\s*=\\s*\\?").matcher(sql);
        if (!matcher.find()) {
            return null;
        }
        int index = countPlaceholders(sql, matcher.end() - 1);
        List<ParameterMapping> mappings = boundSql.getParameterMappings();
        if (mappings == null || index >= mappings.size()) {
            return null;
        }
        String property = mappings.get(index).getProperty();
        Object parameter = boundSql.getParameterObject();
        if (boundSql.hasAdditionalParameter(property)) {
            return boundSql.getAdditionalParameter(property);
        }
        if (parameter == null) {
            return null;
        }
        if (configuration.getTypeHandlerRegistry().hasTypeHandler(parameter.getClass())) {
            return parameter;
        }
        try {
            return configuration.newMetaObject(parameter).getValue(property);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Number of "?" placeholders before the position, ignoring those inside quoted literals.
     */
    private int countPlaceholders(String sql, int end) {
        int count = 0;
        boolean inQuote = false;
        for (int i = 0; i < end; i++) {
            char c = sql.charAt(i);
            if (c == '\'') {
                inQuote = !inQuote;
            } else if (c == '?' && !inQuote) {
                count++;
            }
        }
        return count;
    }

    private boolean isSimple(Configuration configuration, Object value) {
        return configuration.getTypeHandlerRegistry().hasTypeHandler(value.getClass());
    }

    /**
     * The code as a string. Enums are read through their getCode(), a one-element collection by its
     * element.
     */
    private String toCode(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Collection) {
            Collection<?> collection = (Collection<?>) value;
            return collection.size() == 1 ? toCode(collection.iterator().next()) : null;
        }
        if (value instanceof Enum) {
            try {
                Object code = value.getClass().getMethod("getCode").invoke(value);
                return code == null ? null : code.toString();
            } catch (ReflectiveOperationException e) {
                return ((Enum<?>) value).name();
            }
        }
        return value.toString();
    }

    private String suffixOf(String type, String code) {
        if (TYPE_CHANNEL_CHECK.equals(type)) {
            return code == null ? null : ChannelEnum.getSuffixByCode(code);
        }
        if (TYPE_CHECK.equals(type)) {
            PlatformCodeEnum platformCodeEnum = code == null ? PlatformCodeEnum.PLATFORM : PlatformCodeEnum.getTableFlagByChannelCode(code);
            return platformCodeEnum.getSuffix();
        }
        return null;
    }

    /**
     * Replaces whole table names only, so "check_pool" does not touch "check_pool_agreement" or a
     * name that already carries a suffix.
     */
    private String replaceTableNames(String sql, String[] tableNames, String suffix) {
        String result = sql;
        for (String tableName : tableNames) {
            Pattern pattern = Pattern.compile("(?<![\\w])(`?)" + Pattern.quote(tableName) + "(`?)(?![\\w])");
            result = pattern.matcher(result).replaceAll("$1" + Matcher.quoteReplacement(tableName + suffix) + "$2");
        }
        return result;
    }

    /** channelCode gives channel_code. */
    private String toColumn(String property) {
        StringBuilder column = new StringBuilder();
        for (char c : property.toCharArray()) {
            if (Character.isUpperCase(c)) {
                column.append('_').append(Character.toLowerCase(c));
            } else {
                column.append(c);
            }
        }
        return column.toString();
    }
}
