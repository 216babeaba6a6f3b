// Part of the stand-ins for the vendor framework: the code table (category -> code -> name) behind
// ConfigManager, DictUtils and the MISC_CODE dictionary, read from the settings under finance.codes.<category>.
package com.calvatro.project.support.config.code;

import com.calvatro.util.spring.Settings;
import com.calvatro.util.spring.SpringApplicationContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CodeTable {

    private static final Map<String, Map<String, String>> CACHE = new ConcurrentHashMap<String, Map<String, String>>();

    private CodeTable() {
    }

    /**
     * code -> name of one category, in file order; empty when the category is not configured.
     */
    public static Map<String, String> category(String category) {
        if (category == null) {
            return java.util.Collections.emptyMap();
        }
        Map<String, String> m = CACHE.get(category);
        if (m == null) {
            m = Settings.stringMap("finance.codes." + category);
            if (SpringApplicationContext.getEnvironment() != null) {
                CACHE.put(category, m);
            }
        }
        return m;
    }
}
