// Stand-in for the vendor's bare condition list (used for deletes by condition).
package com.calvatro.db.mybatis;

public class WhereParam extends AbstractFilterParam<WhereParam> {

    private static final long serialVersionUID = 1L;
}
