// Stand-in for the vendor's entity interface: a bean with a Long id that the entity services take,
// with property-copy conversion to another bean class.
package com.calvatro.project.base;

import com.calvatro.db.mybatis.base.IBaseId;

import java.util.ArrayList;
import java.util.List;

public interface IEntity extends IBaseId<Long> {

    /** The entity id; entities with an id override this. */
    @Override
    default Long getId() {
        return null;
    }

    /** Sets the entity id; entities with an id override this. */
    @Override
    default void setId(Long id) {
    }

    /** Copies the properties of this bean into a new instance of the given class (simple values converted to the target's type). */
    default <T> T convertTo(Class<T> clazz) {
        return EntityCopier.copy(this, clazz);
    }

    /** Copies each bean of the list into a new instance of the given class. */
    static <T> List<T> convertToList(List<?> list, Class<T> clazz) {
        List<T> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (Object o : list) {
            if (o == null) {
                result.add(null);
                continue;
            }
            result.add(EntityCopier.copy(o, clazz));
        }
        return result;
    }
}
