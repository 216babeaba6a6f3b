// Stand-in for the vendor's short-named field update param (UpdateFieldParam).
package com.calvatro.project.support.base.db;

import com.calvatro.db.mybatis.UpdateFieldParam;

public class UF extends UpdateFieldParam {

    private static final long serialVersionUID = 1L;

    public UF() {
    }

    public UF(String field, Object value) {
        super(field, value);
    }
}
