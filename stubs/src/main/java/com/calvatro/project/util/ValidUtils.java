// Stand-in for the vendor's ValidUtils: argument checks that throw a user-visible error when a value or a
// bean's field is missing (null; "empty" also counts blank texts and empty collections or arrays).
package com.calvatro.project.util;

import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.message.ICodeMessage;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import org.springframework.beans.BeanWrapperImpl;

public final class ValidUtils {

    private ValidUtils() {
    }

    public static void notNull(Object value) {
        if (value == null) {
            throw new VisibleException("参数不能为空");
        }
    }

    public static void notNull(Object value, ICodeMessage codeMessage) {
        if (value == null) {
            throw new VisibleException(codeMessage == null ? "参数不能为空" : codeMessage.getMessage());
        }
    }

    public static void notEmpty(Object[] values) {
        if (values == null || values.length == 0) {
            throw new VisibleException("参数不能为空");
        }
    }

    public static void notEmpty(Collection<?> values) {
        if (values == null || values.isEmpty()) {
            throw new VisibleException("参数不能为空");
        }
    }

    /**
     * Each named field of the bean must not be null (a null bean fails too).
     */
    public static void fieldNotNull(Object bean, String... fields) {
        notNull(bean);
        BeanWrapperImpl wrapper = new BeanWrapperImpl(bean);
        for (String field : fields) {
            if (wrapper.getPropertyValue(field) == null) {
                throw new VisibleException(field + "不能为空");
            }
        }
    }

    public static void fieldNotNull(Class<?> type, String field, Object value) {
        if (value == null) {
            throw new VisibleException(field + "不能为空");
        }
    }

    public static void fieldNotEmpty(Object bean, String field) {
        notNull(bean);
        if (isEmpty(new BeanWrapperImpl(bean).getPropertyValue(field))) {
            throw new VisibleException(field + "不能为空");
        }
    }

    public static void fieldNotEmpty(Class<?> type, String field, Object[] values) {
        if (values == null || values.length == 0) {
            throw new VisibleException(field + "不能为空");
        }
    }

    private static boolean isEmpty(Object v) {
        if (v == null) {
            return true;
        }
        if (v instanceof CharSequence) {
            return v.toString().trim().isEmpty();
        }
        if (v instanceof Collection) {
            return ((Collection<?>) v).isEmpty();
        }
        if (v instanceof Map) {
            return ((Map<?, ?>) v).isEmpty();
        }
        return v.getClass().isArray() && Array.getLength(v) == 0;
    }
}
