// Stand-in for the vendor's multi-row insert: one row of captured values per entity, aligned
// with getInsertFields(); missing ids (SEQUtil) and audit defaults are filled first.
package com.calvatro.db.mybatis;

import com.calvatro.db.mybatis.internal.EntityMeta;
import com.calvatro.db.mybatis.internal.InsertDefaults;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BatchInsertParam<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Object[] entities;

    private String[] insertFields;

    private final List<Object[]> insertValues = new ArrayList<>();

    public BatchInsertParam(Collection<? extends T> entities) {
        this.entities = entities == null ? new Object[0] : entities.toArray();
        for (Object e : this.entities) {
            InsertDefaults.fill(e);
        }
        this.insertFields = this.entities.length == 0 ? new String[0]
                : EntityMeta.of(this.entities[0].getClass()).getPropertyNames();
        capture();
    }

    private void capture() {
        insertValues.clear();
        for (Object e : entities) {
            Object[] row = new Object[insertFields.length];
            for (int i = 0; i < insertFields.length; i++) {
                row[i] = EntityMeta.getValue(e, insertFields[i]);
            }
            insertValues.add(row);
        }
    }

    public BatchInsertParam<T> withInsertFields(String... fields) {
        this.insertFields = fields;
        capture();
        return this;
    }

    public Object[] getEntities() {
        return entities;
    }

    public String[] getInsertFields() {
        return insertFields;
    }

    public List<Object[]> getInsertValues() {
        return insertValues;
    }
}
