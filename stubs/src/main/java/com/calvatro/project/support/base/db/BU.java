// Stand-in for the vendor's short-named batch update param: the entities and their update fields.
package com.calvatro.project.support.base.db;

import com.calvatro.db.mybatis.BatchUpdateParam;

import java.util.Collection;

public class BU extends BatchUpdateParam<Object> {

    private static final long serialVersionUID = 1L;

    public BU(Collection<?> entities, String... updateFields) {
        super(entities);
        withUpdateFields(updateFields);
    }
}
