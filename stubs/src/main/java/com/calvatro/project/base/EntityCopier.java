// Part of the entity stand-in: the property copy behind IEntity.convertTo. Same-named properties are
// copied; where the types differ and both are plain values (numbers, text, booleans; e.g. a BigDecimal
// amount into a String property), the value is converted.
package com.calvatro.project.base;

import java.beans.PropertyDescriptor;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.core.convert.ConversionException;
import org.springframework.core.convert.ConversionService;
import org.springframework.core.convert.support.DefaultConversionService;
import org.springframework.util.ClassUtils;

final class EntityCopier {

    private EntityCopier() {
    }

    static <T> T copy(Object source, Class<T> clazz) {
        T target = BeanUtils.instantiateClass(clazz);
        BeanUtils.copyProperties(source, target);
        ConversionService conversion = DefaultConversionService.getSharedInstance();
        BeanWrapper from = new BeanWrapperImpl(source);
        BeanWrapper to = new BeanWrapperImpl(target);
        for (PropertyDescriptor pd : to.getPropertyDescriptors()) {
            String name = pd.getName();
            if (pd.getWriteMethod() == null || !from.isReadableProperty(name)) {
                continue;
            }
            Class<?> fromType = from.getPropertyType(name);
            Class<?> toType = pd.getPropertyType();
            if (fromType == null || ClassUtils.isAssignable(toType, fromType)
                    || !isPlainValue(fromType) || !isPlainValue(toType)) {
                continue;
            }
            Object value = from.getPropertyValue(name);
            if (value != null && conversion.canConvert(fromType, toType)) {
                try {
                    to.setPropertyValue(name, conversion.convert(value, toType));
                } catch (ConversionException e) {
                    // a value that does not convert stays unset, as with a plain property copy
                }
            }
        }
        return target;
    }

    /** Numbers, text, booleans and characters (dates and other types are copied only as they are). */
    private static boolean isPlainValue(Class<?> type) {
        Class<?> t = ClassUtils.resolvePrimitiveIfNecessary(type);
        return Number.class.isAssignableFrom(t) || CharSequence.class.isAssignableFrom(t) || Boolean.class == t || Character.class == t;
    }
}
