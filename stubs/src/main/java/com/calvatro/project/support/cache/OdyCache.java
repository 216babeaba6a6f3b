// Stand-in for the vendor's OdyCache: the cache kinds a dictionary may name (all are local memory here).
package com.calvatro.project.support.cache;

import com.calvatro.project.component.cache.ICacheType;

public enum OdyCache implements ICacheType {
    MEMORY,
    MEMORY_DISTRIBUTED
}
