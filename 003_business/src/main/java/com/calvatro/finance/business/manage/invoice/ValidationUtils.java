package com.calvatro.finance.business.manage.invoice;

import com.calvatro.exception.factory.OdyExceptionFactory;

import java.util.Collection;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

/**
 * Required-field checks of request objects.
 */
public class ValidationUtils {

    /** 请求参数不能为空 */
    private static final String REQUIRED_CODE = "060045";

    private ValidationUtils() {
    }

    /**
     * Throws business exception 060045 (with the property name) when obj is null or one of the
     * named properties is null, blank text or an empty collection or map.
     */
    public static void checkNotNullByNecessary(Object obj, String[] necessaryFieldNames) {
        if (obj == null) {
            throw OdyExceptionFactory.businessException(REQUIRED_CODE);
        }
        if (necessaryFieldNames == null) {
            return;
        }
        BeanWrapper bean = PropertyAccessorFactory.forBeanPropertyAccess(obj);
        for (String fieldName : necessaryFieldNames) {
            Object value = bean.isReadableProperty(fieldName) ? bean.getPropertyValue(fieldName) : null;
            if (isEmpty(value)) {
                throw OdyExceptionFactory.businessException(REQUIRED_CODE, fieldName);
            }
        }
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
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        return false;
    }
}
