// Stand-in for the vendor's IDictType: names a dictionary (usually an enum constant).
package com.calvatro.project.component.dict;

public interface IDictType {

    String name();
}
