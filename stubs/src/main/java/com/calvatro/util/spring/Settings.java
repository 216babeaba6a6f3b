// Part of the stand-ins for the vendor framework: reads settings (application.yml and the other property
// sources) for the static helpers, answering with the given default before Spring has started or when the key
// is absent.
package com.calvatro.util.spring;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.EnumerablePropertySource;
import org.springframework.core.env.Environment;
import org.springframework.core.env.PropertySource;

public final class Settings {

    private Settings() {
    }

    public static String get(String key, String defaultValue) {
        Environment env = SpringApplicationContext.getEnvironment();
        return env == null ? defaultValue : env.getProperty(key, defaultValue);
    }

    /**
     * The entries directly under the prefix (e.g. finance.codes.ORDER_STATUS: key -> text), keys exactly as
     * written (YAML's [..] around keys removed), in file order.
     */
    public static Map<String, String> stringMap(String prefix) {
        Environment env = SpringApplicationContext.getEnvironment();
        if (!(env instanceof ConfigurableEnvironment)) {
            return Collections.emptyMap();
        }
        String start = prefix + ".";
        Map<String, String> result = new LinkedHashMap<String, String>();
        for (PropertySource<?> source : ((ConfigurableEnvironment) env).getPropertySources()) {
            if (!(source instanceof EnumerablePropertySource)) {
                continue;
            }
            for (String name : ((EnumerablePropertySource<?>) source).getPropertyNames()) {
                if (!name.startsWith(start) && !name.startsWith(prefix + "[")) {
                    continue;
                }
                String key = name.substring(name.startsWith(start) ? start.length() : prefix.length());
                if (key.startsWith("[") && key.endsWith("]")) {
                    key = key.substring(1, key.length() - 1);
                }
                if (key.isEmpty() || key.contains(".") || result.containsKey(key)) {
                    continue;
                }
                result.put(key, env.getProperty(name));
            }
        }
        return result;
    }
}
