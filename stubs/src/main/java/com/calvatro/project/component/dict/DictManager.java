// Stand-in for the vendor's DictManager: dictionary lookups. MISC_CODE reads the code table (finance.codes,
// code -> name and name -> code); a type with an IDict bean reads that bean's map (cached for a minute);
// any other type reads the settings under finance.dict.<TYPE>.
package com.calvatro.project.component.dict;

import com.calvatro.project.support.cache.DictType;
import com.calvatro.project.support.config.code.CodeTable;
import com.calvatro.util.spring.Settings;
import com.calvatro.util.spring.SpringApplicationContext;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.springframework.context.ApplicationContext;

public final class DictManager {

    private static final Cache<String, Map<Object, Object>> CACHE =
            CacheBuilder.newBuilder().expireAfterWrite(60, TimeUnit.SECONDS).build();

    private DictManager() {
    }

    public static String getString(IDictType type, ObjectKey key) {
        return toStr(lookup(type, key));
    }

    public static String getString(IDictType type, ArrayKey key) {
        if (type == DictType.MISC_CODE) {
            return codeLookup(key);
        }
        return toStr(lookup(type, key));
    }

    public static Long getLong(IDictType type, ObjectKey key) {
        return toLong(lookup(type, key));
    }

    public static String getStringFromArray(IDictType type, ObjectKey key, int index) {
        return toStr(element(lookup(type, key), index));
    }

    public static Long getLongFromArray(IDictType type, ObjectKey key, int index) {
        return toLong(element(lookup(type, key), index));
    }

    /**
     * ArrayKey(category, codeOrName[, locale]): the name of a code, or else the code of a name.
     */
    private static String codeLookup(ArrayKey key) {
        String[] parts = key.parts();
        if (parts.length < 2) {
            return null;
        }
        Map<String, String> codes = CodeTable.category(parts[0]);
        String name = codes.get(parts[1]);
        if (name != null) {
            return name;
        }
        for (Map.Entry<String, String> e : codes.entrySet()) {
            if (e.getValue() != null && e.getValue().equals(parts[1])) {
                return e.getKey();
            }
        }
        return null;
    }

    private static Object lookup(IDictType type, Object key) {
        if (type == null || key == null) {
            return null;
        }
        if (type == DictType.MISC_CODE && key instanceof ObjectKey) {
            return null;
        }
        return dict(type).get(key);
    }

    private static Map<Object, Object> dict(IDictType type) {
        final String name = type.name();
        Map<Object, Object> m = CACHE.getIfPresent(name);
        if (m != null) {
            return m;
        }
        m = load(type);
        if (SpringApplicationContext.getContext() != null) {
            CACHE.put(name, m);
        }
        return m;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Map<Object, Object> load(IDictType type) {
        Map<Object, Object> m = new HashMap<Object, Object>();
        ApplicationContext ctx = SpringApplicationContext.getContext();
        if (ctx != null) {
            for (IDict dict : ctx.getBeansOfType(IDict.class).values()) {
                IDictType t = dict.getDictType();
                if (t != null && t.name().equals(type.name())) {
                    Map entries = dict.getDictMap();
                    if (entries != null) {
                        m.putAll(entries);
                    }
                    return m;
                }
            }
        }
        for (Map.Entry<String, String> e : Settings.stringMap("finance.dict." + type.name()).entrySet()) {
            m.put(new ObjectKey(e.getKey()), e.getValue());
        }
        return m;
    }

    private static Object element(Object value, int index) {
        if (value == null || index < 0) {
            return null;
        }
        if (value instanceof Object[]) {
            Object[] a = (Object[]) value;
            return index < a.length ? a[index] : null;
        }
        if (value instanceof List) {
            List<?> l = (List<?>) value;
            return index < l.size() ? l.get(index) : null;
        }
        String[] a = String.valueOf(value).split(",");
        return index < a.length ? a[index].trim() : null;
    }

    private static String toStr(Object v) {
        return v == null ? null : String.valueOf(v);
    }

    private static Long toLong(Object v) {
        if (v == null) {
            return null;
        }
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        String s = String.valueOf(v).trim();
        return s.isEmpty() ? null : Long.valueOf(s);
    }
}
