package com.calvatro.finance.utils;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

import java.beans.PropertyDescriptor;
import java.math.BigDecimal;

/**
 * BigDecimal helpers on beans: null amounts to zero, amounts copied as text into same-named
 * String properties (export rows).
 */
public class BigDecimalUtils {

    private BigDecimalUtils() {
    }

    /** Sets every null BigDecimal property of the bean to zero. */
    public static void bigDecimalNullToZero(Object bean) {
        if (bean == null) {
            return;
        }
        BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(bean);
        for (PropertyDescriptor pd : wrapper.getPropertyDescriptors()) {
            if (BigDecimal.class.equals(pd.getPropertyType()) && pd.getReadMethod() != null && pd.getWriteMethod() != null
                    && wrapper.getPropertyValue(pd.getName()) == null) {
                wrapper.setPropertyValue(pd.getName(), BigDecimal.ZERO);
            }
        }
    }

    /**
     * Copies each BigDecimal property of the source into the target's String property of the same
     * name, as plain text; null amounts stay unset.
     */
    public static void copyAmountToString(Object source, Object target) {
        if (source == null || target == null) {
            return;
        }
        BeanWrapper src = PropertyAccessorFactory.forBeanPropertyAccess(source);
        BeanWrapper dest = PropertyAccessorFactory.forBeanPropertyAccess(target);
        for (PropertyDescriptor pd : src.getPropertyDescriptors()) {
            if (!BigDecimal.class.equals(pd.getPropertyType()) || pd.getReadMethod() == null) {
                continue;
            }
            String name = pd.getName();
            if (!dest.isWritableProperty(name) || !String.class.equals(dest.getPropertyType(name))) {
                continue;
            }
            BigDecimal value = (BigDecimal) src.getPropertyValue(name);
            if (value != null) {
                dest.setPropertyValue(name, value.toPlainString());
            }
        }
    }
}
