package com.calvatro.finance.utils;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

import java.beans.PropertyDescriptor;
import java.math.BigDecimal;

/**
 * BigDecimal helpers on beans: null amounts to zero, amounts copied as text into the String properties
 * of the same name or that name plus "Str" (export rows).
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
     * name or of that name plus "Str", as plain text; null amounts stay unset.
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
            BigDecimal value = (BigDecimal) src.getPropertyValue(pd.getName());
            // The export rows hold the text under the amount's name plus "Str" (erpAmount -> erpAmountStr).
            for (String name : new String[]{pd.getName(), pd.getName() + "Str"}) {
                if (value != null && dest.isWritableProperty(name) && String.class.equals(dest.getPropertyType(name))) {
                    dest.setPropertyValue(name, value.toPlainString());
                }
            }
        }
    }
}
