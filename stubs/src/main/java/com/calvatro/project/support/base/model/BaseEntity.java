// Stand-in for the vendor's base entity: holds the Long id shared by POs and VOs.
package com.calvatro.project.support.base.model;

import com.calvatro.project.base.IEntity;

public abstract class BaseEntity implements IEntity {

    private static final long serialVersionUID = 1L;

    private Long id;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }
}
