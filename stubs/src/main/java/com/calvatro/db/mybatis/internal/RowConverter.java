// Part of the ORM stand-in: maps a result row (column label -> value) onto a bean, matching
// labels to properties by name, ignoring case and underscores.
package com.calvatro.db.mybatis.internal;

import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.BeanUtils;

public final class RowConverter {

    private static final Map<Class<?>, Map<String, String>> NAMES = new ConcurrentHashMap<>();

    private RowConverter() {
    }

    private static String key(String label) {
        return label.replace("_", "").toLowerCase();
    }

    private static Map<String, String> names(Class<?> type) {
        return NAMES.computeIfAbsent(type, t -> {
            Map<String, String> m = new HashMap<>();
            for (PropertyDescriptor pd : BeanUtils.getPropertyDescriptors(t)) {
                if (pd.getWriteMethod() != null) {
                    m.put(key(pd.getName()), pd.getName());
                }
            }
            for (String p : EntityMeta.of(t).getProperties()) {
                m.putIfAbsent(key(p), p);
            }
            return m;
        });
    }

    public static Object toBean(Map<String, Object> row, Class<?> type) {
        if (row == null) {
            return null;
        }
        if (Map.class.isAssignableFrom(type)) {
            return row;
        }
        if (EntityMeta.isSimple(type)) {
            return row.isEmpty() ? null : ValueConverter.convert(row.values().iterator().next(), type);
        }
        Object bean = BeanUtils.instantiateClass(type);
        Map<String, String> names = names(type);
        for (Map.Entry<String, Object> e : row.entrySet()) {
            String label = e.getKey();
            int dot = label.lastIndexOf('.');
            if (dot >= 0) {
                label = label.substring(dot + 1);
            }
            String property = names.get(key(label));
            if (property != null && e.getValue() != null) {
                EntityMeta.setValue(bean, property, e.getValue());
            }
        }
        return bean;
    }
}
