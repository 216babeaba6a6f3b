// Part of the stand-ins for the vendor's cache proxies: a local Guava cache whose entries each carry their own
// time to live (entries without one live until removed or the cache evicts them, at most 100000 entries).
package com.calvatro.cache;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

class ExpiringStore {

    private static final class Entry {

        final Object value;

        final long expireAt;

        Entry(Object value, long expireAt) {
            this.value = value;
            this.expireAt = expireAt;
        }

        boolean expired() {
            return expireAt > 0 && System.currentTimeMillis() >= expireAt;
        }
    }

    private final Cache<String, Entry> cache = CacheBuilder.newBuilder().maximumSize(100000).build();

    Object get(String key) {
        Entry e = cache.getIfPresent(key);
        if (e == null) {
            return null;
        }
        if (e.expired()) {
            cache.asMap().remove(key, e);
            return null;
        }
        return e.value;
    }

    void put(String key, Object value, long seconds) {
        cache.put(key, new Entry(value, deadline(seconds)));
    }

    /**
     * Stores the value only when the key holds no live value; true when stored.
     */
    synchronized boolean add(String key, Object value, long seconds) {
        if (get(key) != null) {
            return false;
        }
        put(key, value, seconds);
        return true;
    }

    void remove(String key) {
        cache.invalidate(key);
    }

    private static long deadline(long seconds) {
        return seconds > 0 ? System.currentTimeMillis() + seconds * 1000L : 0L;
    }
}
