// Stand-in for the vendor's controller base: a logger and argument checks that reject a request
// with a user-visible error.
package com.calvatro.project.support.base.controller;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.internal.EntityMeta;
import com.calvatro.project.exception.VisibleException;

import java.util.Collection;

import org.slf4j.Logger;

public abstract class BaseController {

    protected final Logger logger = LogUtils.getLogger(getClass());

    protected void notNull(Object value) {
        if (value == null || (value instanceof CharSequence && value.toString().trim().isEmpty())) {
            throw new VisibleException("参数不能为空");
        }
    }

    protected void fieldNotNull(Object bean, String field) {
        notNull(bean);
        Object value = EntityMeta.getValue(bean, field);
        if (value == null || (value instanceof CharSequence && value.toString().trim().isEmpty())) {
            throw new VisibleException(field + "不能为空");
        }
    }

    protected void notEmpty(Collection<?> values) {
        if (values == null || values.isEmpty()) {
            throw new VisibleException("参数不能为空");
        }
    }

    protected void notEmpty(Object[] values) {
        if (values == null || values.length == 0) {
            throw new VisibleException("参数不能为空");
        }
    }
}
