// Stand-in for the vendor's ICacheType: marks where a dictionary is cached.
package com.calvatro.project.component.cache;

public interface ICacheType {
}
