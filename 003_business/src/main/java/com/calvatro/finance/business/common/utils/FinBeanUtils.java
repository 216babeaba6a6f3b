package com.calvatro.finance.business.common.utils;

import com.calvatro.architecture.caddy.SystemContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

/**
 * Bean helpers: copies between POs, DTOs and VOs (properties of the same name and type), property
 * lists, beans from the Spring context and the thread's system context.
 */
public class FinBeanUtils {

    private FinBeanUtils() {
    }

    /**
     * A new clazz instance with the properties of source copied in; null source gives null.
     */
    public static <T> T transferObject(Object source, Class<T> clazz) {
        if (source == null) {
            return null;
        }
        T target = BeanUtils.instantiateClass(clazz);
        BeanUtils.copyProperties(source, target);
        return target;
    }

    /**
     * transferObject for each element; null list gives an empty list.
     */
    public static <T> List<T> transferObjectList(Collection<?> sources, Class<T> clazz) {
        List<T> result = new ArrayList<>();
        if (sources == null) {
            return result;
        }
        for (Object source : sources) {
            result.add(transferObject(source, clazz));
        }
        return result;
    }

    public static <T> List<T> transBeanList(Collection<?> sources, Class<T> clazz) {
        return transferObjectList(sources, clazz);
    }

    /**
     * The value of property of each element, in order; null elements and null values are left out.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getPropertyCollection(Collection<?> sources, String property) {
        List<T> result = new ArrayList<>();
        if (sources == null) {
            return result;
        }
        for (Object source : sources) {
            if (source == null) {
                continue;
            }
            Object value;
            if (source instanceof Map) {
                value = ((Map<?, ?>) source).get(property);
            } else {
                BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(source);
                value = wrapper.getPropertyValue(property);
            }
            if (value != null) {
                result.add((T) value);
            }
        }
        return result;
    }

    /**
     * All beans of the type in the Spring context, by bean name.
     */
    public static <T> Map<String, T> getBeansOfType(Class<T> clazz) {
        return FinSpringUtils.getBeansOfType(clazz);
    }

    /**
     * Puts the given context maps on the current thread (used by pooled threads that run work for
     * the calling thread).
     */
    public static void setContextMaps(Map<String, List<String>> extContextMap, Map<String, String> contextMap) {
        if (contextMap != null) {
            SystemContext.setContextMap(contextMap);
        }
        if (extContextMap != null) {
            SystemContext.setExtContextMap(extContextMap);
        }
    }
}
