// Stand-in for the vendor's hook that builds the update param for an entity.
package com.calvatro.project.base;

import com.calvatro.db.mybatis.UpdateParam;

@FunctionalInterface
public interface UpdateParamBuilder {

    UpdateParam build(Object entity);
}
