// Stand-in for the vendor's short-named join query param (EntityQueryParam).
package com.calvatro.project.support.base.db;

import com.calvatro.db.mybatis.EntityQueryParam;

public class EQ extends EntityQueryParam {

    private static final long serialVersionUID = 1L;

    public EQ(Class<?> entityClass) {
        super(entityClass);
    }

    public EQ(Class<?> entityClass, String alias) {
        super(entityClass, alias);
    }
}
