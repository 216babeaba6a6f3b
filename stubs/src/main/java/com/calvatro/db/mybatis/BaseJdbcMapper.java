// Stand-in for the vendor's JDBC mapper base: the generic ORM methods on the PO's table.
package com.calvatro.db.mybatis;

public interface BaseJdbcMapper<T, ID> extends BaseMapper<T, ID> {
}
