// Part of the ORM stand-in: the columns of an entity class (its non-static fields that are not
// marked @Transient and hold simple values), with reflective access to their values.
package com.calvatro.db.mybatis.internal;

import com.calvatro.db.annotation.Transient;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.BeanUtils;

public final class EntityMeta {

    private static final Map<Class<?>, EntityMeta> CACHE = new ConcurrentHashMap<>();

    private final Class<?> type;

    private final String table;

    private final List<String> properties;

    private final Map<String, Field> fields;

    private EntityMeta(Class<?> type) {
        this.type = type;
        this.table = Names.tableOf(type);
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        Map<String, Field> found = new LinkedHashMap<>();
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || f.isAnnotationPresent(Transient.class) || !isSimple(f.getType())) {
                    if (f.isAnnotationPresent(Transient.class)) {
                        found.remove(f.getName());
                    }
                    continue;
                }
                f.setAccessible(true);
                found.put(f.getName(), f);
            }
        }
        this.fields = found;
        this.properties = Collections.unmodifiableList(new ArrayList<>(found.keySet()));
    }

    public static EntityMeta of(Class<?> type) {
        return CACHE.computeIfAbsent(type, EntityMeta::new);
    }

    static boolean isSimple(Class<?> t) {
        return t.isPrimitive() || Number.class.isAssignableFrom(t) || CharSequence.class.isAssignableFrom(t)
                || java.util.Date.class.isAssignableFrom(t) || Boolean.class == t || Character.class == t
                || t.isEnum() || byte[].class == t || t.getName().startsWith("java.time.");
    }

    public Class<?> getType() {
        return type;
    }

    public String getTable() {
        return table;
    }

    public List<String> getProperties() {
        return properties;
    }

    public String[] getPropertyNames() {
        return properties.toArray(new String[0]);
    }

    public boolean hasProperty(String name) {
        return fields.containsKey(name);
    }

    /** Value of a property: through its getter when there is one, else the field. */
    public static Object getValue(Object bean, String property) {
        if (bean == null) {
            return null;
        }
        if (bean instanceof Map) {
            return ((Map<?, ?>) bean).get(property);
        }
        PropertyDescriptor pd = BeanUtils.getPropertyDescriptor(bean.getClass(), property);
        try {
            if (pd != null && pd.getReadMethod() != null) {
                Method m = pd.getReadMethod();
                m.setAccessible(true);
                return m.invoke(bean);
            }
            Field f = EntityMeta.of(bean.getClass()).fields.get(property);
            if (f == null) {
                f = findField(bean.getClass(), property);
            }
            return f == null ? null : f.get(bean);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + property + " of " + bean.getClass().getName(), e);
        }
    }

    /** Sets a property through its setter when there is one, else the field. */
    public static void setValue(Object bean, String property, Object value) {
        PropertyDescriptor pd = BeanUtils.getPropertyDescriptor(bean.getClass(), property);
        try {
            if (pd != null && pd.getWriteMethod() != null) {
                Method m = pd.getWriteMethod();
                m.setAccessible(true);
                m.invoke(bean, ValueConverter.convert(value, pd.getPropertyType()));
                return;
            }
            Field f = findField(bean.getClass(), property);
            if (f != null) {
                f.set(bean, ValueConverter.convert(value, f.getType()));
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot set " + property + " of " + bean.getClass().getName(), e);
        }
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // try the superclass
            }
        }
        return null;
    }
}
