// Stand-in for the vendor's cache proxy (bean "cache"): a local cache; time-outs are in seconds, "add" stores
// only when the key is free, "put" always stores.
package com.calvatro.cache;

import org.springframework.stereotype.Component;

@Component("cache")
public class BaseProxy {

    private final ExpiringStore store = new ExpiringStore();

    public void add(String key, Object value) {
        store.add(key, value, 0);
    }

    public void add(String key, Object value, Integer timeoutSeconds) {
        store.add(key, value, timeoutSeconds == null ? 0 : timeoutSeconds);
    }

    public void put(String key, Object value) {
        store.put(key, value, 0);
    }

    public void put(String key, Object value, Integer timeoutSeconds) {
        store.put(key, value, timeoutSeconds == null ? 0 : timeoutSeconds);
    }

    public Object get(String key) {
        return store.get(key);
    }

    public Object getByCompanyId(String companyId, String key) {
        return store.get(companyId + "_" + key);
    }

    public void putByCompanyId(String companyId, String key, Object value, Integer timeoutSeconds) {
        store.put(companyId + "_" + key, value, timeoutSeconds == null ? 0 : timeoutSeconds);
    }

    public void remove(String key) {
        store.remove(key);
    }
}
