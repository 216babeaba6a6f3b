// Stand-in for the vendor's SystemContext: the per-thread context map (company id, user, locale and free keys)
// plus an extension map. Keys that are not set fall back to the signed-in identity (finance.identity).
package com.calvatro.architecture.caddy;

import com.calvatro.user.client.api.IdentitySettings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SystemContext {

    private static final String COMPANY_ID = "companyId";

    private static final String USER_ID = "userId";

    private static final String USER_NAME = "userName";

    private static final String LOCALE = "locale";

    private static final ThreadLocal<Map<String, String>> CONTEXT = new ThreadLocal<Map<String, String>>();

    private static final ThreadLocal<Map<String, List<String>>> EXT_CONTEXT = new ThreadLocal<Map<String, List<String>>>();

    private SystemContext() {
    }

    /**
     * The live map of this thread (created when absent).
     */
    public static Map<String, String> getContextMap() {
        Map<String, String> m = CONTEXT.get();
        if (m == null) {
            m = new HashMap<String, String>();
            CONTEXT.set(m);
        }
        return m;
    }

    /**
     * Replaces this thread's map with a copy of the given one (values kept as text); null clears it.
     */
    public static void setContextMap(Map<String, ?> contextMap) {
        if (contextMap == null) {
            CONTEXT.remove();
            return;
        }
        Map<String, String> m = new HashMap<String, String>();
        for (Map.Entry<String, ?> e : contextMap.entrySet()) {
            m.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
        }
        CONTEXT.set(m);
    }

    public static Map<String, List<String>> getExtContextMap() {
        Map<String, List<String>> m = EXT_CONTEXT.get();
        if (m == null) {
            m = new HashMap<String, List<String>>();
            EXT_CONTEXT.set(m);
        }
        return m;
    }

    public static void setExtContextMap(Map<String, List<String>> extContextMap) {
        if (extContextMap == null) {
            EXT_CONTEXT.remove();
        } else {
            EXT_CONTEXT.set(new HashMap<String, List<String>>(extContextMap));
        }
    }

    public static String get(String key) {
        Map<String, String> m = CONTEXT.get();
        return m == null ? null : m.get(key);
    }

    public static void put(String key, String value) {
        getContextMap().put(key, value);
    }

    public static void clean() {
        CONTEXT.remove();
        EXT_CONTEXT.remove();
    }

    public static Long getCompanyId() {
        String v = get(COMPANY_ID);
        return v == null || v.isEmpty() ? IdentitySettings.current().getCompanyId() : Long.valueOf(v);
    }

    public static void setCompanyId(Long companyId) {
        put(COMPANY_ID, companyId == null ? null : String.valueOf(companyId));
    }

    public static Long getUserId() {
        String v = get(USER_ID);
        return v == null || v.isEmpty() ? IdentitySettings.current().getUserId() : Long.valueOf(v);
    }

    public static String getUserName() {
        String v = get(USER_NAME);
        return v == null ? IdentitySettings.current().getUsername() : v;
    }

    public static String getLocale() {
        String v = get(LOCALE);
        return v == null ? IdentitySettings.current().getLocale() : v;
    }
}
