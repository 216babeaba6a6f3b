// Part of the ORM stand-in: before an insert, a missing id is taken from SEQUtil and missing
// isDeleted / versionNo / createTime / companyId get their defaults.
package com.calvatro.db.mybatis.internal;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.oseq.client.SEQUtil;

import java.util.Date;

import org.springframework.beans.BeanUtils;

public final class InsertDefaults {

    private InsertDefaults() {
    }

    public static void fill(Object entity) {
        if (entity == null) {
            return;
        }
        EntityMeta meta = EntityMeta.of(entity.getClass());
        if (meta.hasProperty("id") && isLong(entity, "id")) {
            Object id = EntityMeta.getValue(entity, "id");
            if (id == null || ((Number) id).longValue() == 0L) {
                EntityMeta.setValue(entity, "id", SEQUtil.getUUID());
            }
        }
        setIfNull(entity, meta, "isDeleted", 0);
        setIfNull(entity, meta, "versionNo", 0);
        setIfNull(entity, meta, "createTime", new Date());
        if (meta.hasProperty("companyId") && EntityMeta.getValue(entity, "companyId") == null) {
            Long companyId = SystemContext.getCompanyId();
            if (companyId != null) {
                EntityMeta.setValue(entity, "companyId", companyId);
            }
        }
    }

    private static boolean isLong(Object entity, String property) {
        java.beans.PropertyDescriptor pd = BeanUtils.getPropertyDescriptor(entity.getClass(), property);
        Class<?> t = pd != null ? pd.getPropertyType() : null;
        return t == null || t == Long.class || t == long.class || t == Object.class || t == java.io.Serializable.class;
    }

    private static void setIfNull(Object entity, EntityMeta meta, String property, Object value) {
        if (meta.hasProperty(property) && EntityMeta.getValue(entity, property) == null) {
            EntityMeta.setValue(entity, property, value);
        }
    }
}
