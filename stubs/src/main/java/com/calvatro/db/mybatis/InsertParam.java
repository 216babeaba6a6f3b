// Stand-in for the vendor's single-row insert: the entity's column values are captured into
// getInsertValues() (aligned with the insert fields) when the param is built; missing id
// (from SEQUtil), isDeleted, versionNo, createTime and companyId are filled first.
package com.calvatro.db.mybatis;

import com.calvatro.db.mybatis.internal.EntityMeta;
import com.calvatro.db.mybatis.internal.InsertDefaults;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InsertParam<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private final T entity;

    private final String[] insertFields;

    private final Object[] insertValues;

    private final Map<String, String> sqlValues = new LinkedHashMap<>();

    public InsertParam(T entity) {
        this.entity = entity;
        InsertDefaults.fill(entity);
        String[] fields = entity instanceof BasePO ? ((BasePO) entity).getInsertFields() : null;
        if (fields == null) {
            fields = EntityMeta.of(entity.getClass()).getPropertyNames();
        }
        this.insertFields = fields;
        this.insertValues = new Object[fields.length];
        for (int i = 0; i < fields.length; i++) {
            insertValues[i] = EntityMeta.getValue(entity, fields[i]);
        }
    }

    public T getEntity() {
        return entity;
    }

    /** The fields whose values are in getInsertValues(), in the same order. */
    public String[] getInsertFields() {
        if (sqlValues.isEmpty()) {
            return insertFields;
        }
        List<String> list = new ArrayList<>(Arrays.asList(insertFields));
        list.removeAll(sqlValues.keySet());
        return list.toArray(new String[0]);
    }

    public Object[] getInsertValues() {
        return insertValues;
    }

    /** Fields whose value is a raw SQL expression instead of a parameter. */
    public Map<String, String> getSqlValues() {
        return sqlValues;
    }
}
