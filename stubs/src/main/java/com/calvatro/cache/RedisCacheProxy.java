// Stand-in for the vendor's Redis cache proxy: a local cache (one program, so a local lock is enough);
// addBySecond stores only when the key is free and so works as a lock with a time-out.
package com.calvatro.cache;

import org.springframework.stereotype.Component;

@Component
public class RedisCacheProxy {

    private final ExpiringStore store = new ExpiringStore();

    public String get(String key) {
        Object v = store.get(key);
        return v == null ? null : String.valueOf(v);
    }

    public void putWithSecond(String key, String value, long seconds) {
        store.put(key, value, seconds);
    }

    public Boolean addBySecond(String key, int value, int seconds) {
        return store.add(key, value, seconds);
    }

    public void remove(String key) {
        store.remove(key);
    }
}
