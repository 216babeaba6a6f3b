// Stand-in for the vendor's IDict: a bean that supplies one dictionary's entries to DictManager.
package com.calvatro.project.component.dict;

import java.util.Map;

public interface IDict<K, V> {

    Map<K, V> getDictMap();

    IDictType getDictType();
}
