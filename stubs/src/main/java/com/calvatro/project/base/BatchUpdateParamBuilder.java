// Stand-in for the vendor's hook that builds the batch update param for a list of entities.
package com.calvatro.project.base;

import com.calvatro.db.mybatis.BatchUpdateParam;

import java.util.List;

@FunctionalInterface
public interface BatchUpdateParamBuilder {

    BatchUpdateParam build(List<?> entities);
}
