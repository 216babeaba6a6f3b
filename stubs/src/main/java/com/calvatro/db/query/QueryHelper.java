// Stand-in for the vendor's query helper: the column properties of an entity class.
package com.calvatro.db.query;

import com.calvatro.db.mybatis.internal.EntityMeta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class QueryHelper {

    private QueryHelper() {
    }

    /**
     * The column properties of the class (the given ones when includes is not empty), without
     * the excluded ones.
     */
    public static String[] getDBFieldNames(Class<?> clazz, String[] includes, String[] excludes) {
        List<String> names = includes != null && includes.length > 0
                ? new ArrayList<>(Arrays.asList(includes))
                : new ArrayList<>(EntityMeta.of(clazz).getProperties());
        if (excludes != null) {
            names.removeAll(Arrays.asList(excludes));
        }
        return names.toArray(new String[0]);
    }
}
