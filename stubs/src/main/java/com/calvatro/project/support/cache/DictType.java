// Stand-in for the vendor's DictType: the vendor's own dictionaries; MISC_CODE is the code table
// (category + code -> name), read from the settings under finance.codes.
package com.calvatro.project.support.cache;

import com.calvatro.project.component.dict.IDictType;

public enum DictType implements IDictType {
    MISC_CODE
}
