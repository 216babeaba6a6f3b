// Stand-in for the vendor's id interface: an entity with an id of type ID.
package com.calvatro.db.mybatis.base;

import java.io.Serializable;

public interface IBaseId<ID> extends Serializable {

    ID getId();

    void setId(ID id);
}
