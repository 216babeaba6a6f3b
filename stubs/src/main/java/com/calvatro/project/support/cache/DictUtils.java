// Stand-in for the vendor's DictUtils: the display name of a code in a code-table category (finance.codes).
package com.calvatro.project.support.cache;

import com.calvatro.project.support.config.code.CodeTable;

public final class DictUtils {

    private DictUtils() {
    }

    /**
     * The name of the code, or null when the code (or the category) is unknown.
     */
    public static String getName(String category, Object code) {
        if (code == null) {
            return null;
        }
        return CodeTable.category(category).get(String.valueOf(code));
    }
}
