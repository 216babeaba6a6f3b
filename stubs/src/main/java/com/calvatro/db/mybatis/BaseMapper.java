// Stand-in for the vendor's mapper base: the generic ORM methods on the PO's table.
package com.calvatro.db.mybatis;

public interface BaseMapper<T, ID> extends GenericMapper<T, ID> {
}
