// Stand-in for the vendor's field update: SET field = value pairs (values captured now) WHERE
// the added conditions.
package com.calvatro.db.mybatis;

import java.util.ArrayList;
import java.util.List;

public class UpdateFieldParam extends AbstractFilterParam<UpdateFieldParam> {

    private static final long serialVersionUID = 1L;

    private final List<String> fields = new ArrayList<>();

    private final List<Object> values = new ArrayList<>();

    public UpdateFieldParam() {
    }

    public UpdateFieldParam(String field, Object value) {
        update(field, value);
    }

    public UpdateFieldParam update(String field, Object value) {
        fields.add(field);
        values.add(value);
        return this;
    }

    public List<String> getFields() {
        return fields;
    }

    public List<Object> getValues() {
        return values;
    }
}
