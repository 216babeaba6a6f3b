// Stand-in for the vendor's query param on the mapper's own table (SELECT/COUNT/DELETE).
package com.calvatro.db.mybatis;

public class QueryParam extends AbstractQueryFilterParam<QueryParam> {

    private static final long serialVersionUID = 1L;

    public QueryParam() {
    }

    public QueryParam(String... selectFields) {
        selects(selectFields);
    }
}
