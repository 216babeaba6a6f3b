// Stand-in for the vendor's short-named entity update param (UpdateParam).
package com.calvatro.project.support.base.db;

import com.calvatro.db.mybatis.UpdateParam;

public class U extends UpdateParam<Object> {

    private static final long serialVersionUID = 1L;

    public U(Object entity) {
        super(entity);
    }

    public U(Object entity, boolean ignoreNullValue) {
        super(entity, ignoreNullValue);
    }
}
