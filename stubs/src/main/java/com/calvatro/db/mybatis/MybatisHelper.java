// Stand-in for the vendor's MyBatis helper: reads a property value from an entity.
package com.calvatro.db.mybatis;

import com.calvatro.db.mybatis.internal.EntityMeta;

public final class MybatisHelper {

    private MybatisHelper() {
    }

    public static Object getFieldValue(Object entity, String field) {
        return EntityMeta.getValue(entity, field);
    }
}
