// Stand-in for the vendor's config-centre client: values come from the program's settings; the namespace
// (environment name) is finance.occ.namespace, else the first active Spring profile, else "local".
package com.calvatro.swift.occ.client.spring;

import com.calvatro.util.spring.Settings;
import com.calvatro.util.spring.SpringApplicationContext;

import org.springframework.core.env.Environment;

public final class OccPropertiesLoaderUtils {

    private OccPropertiesLoaderUtils() {
    }

    public static String getNamespace() {
        String ns = Settings.get("finance.occ.namespace", null);
        if (ns != null && !ns.trim().isEmpty()) {
            return ns;
        }
        Environment env = SpringApplicationContext.getEnvironment();
        if (env != null && env.getActiveProfiles().length > 0) {
            return env.getActiveProfiles()[0];
        }
        return "local";
    }

    public static String getValue(String key) {
        return Settings.get(key, null);
    }
}
