// Part of the ORM stand-in: converts JDBC values of a row to the property types of a result bean.
package com.calvatro.db.mybatis.internal;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

public final class ValueConverter {

    private ValueConverter() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object convert(Object v, Class<?> target) {
        if (v == null) {
            return null;
        }
        if (target.isPrimitive()) {
            target = wrap(target);
        }
        if (target.isInstance(v)) {
            return v;
        }
        if (v instanceof LocalDateTime) {
            v = Date.from(((LocalDateTime) v).atZone(ZoneId.systemDefault()).toInstant());
        } else if (v instanceof LocalDate) {
            v = Date.from(((LocalDate) v).atStartOfDay(ZoneId.systemDefault()).toInstant());
        }
        if (target == String.class) {
            return v instanceof BigDecimal ? ((BigDecimal) v).toPlainString() : String.valueOf(v);
        }
        if (v instanceof Boolean && Number.class.isAssignableFrom(target)) {
            v = ((Boolean) v) ? 1 : 0;
        }
        if (v instanceof Number || (v instanceof String && Number.class.isAssignableFrom(target))) {
            String s = v instanceof BigDecimal ? ((BigDecimal) v).toPlainString() : v.toString();
            Number n = v instanceof Number ? (Number) v : new BigDecimal(s.trim());
            if (target == Long.class) {
                return n.longValue();
            } else if (target == Integer.class) {
                return n.intValue();
            } else if (target == Short.class) {
                return n.shortValue();
            } else if (target == Byte.class) {
                return n.byteValue();
            } else if (target == Double.class) {
                return n.doubleValue();
            } else if (target == Float.class) {
                return n.floatValue();
            } else if (target == BigDecimal.class) {
                return new BigDecimal(s);
            } else if (target == BigInteger.class) {
                return new BigDecimal(s).toBigInteger();
            } else if (target == Boolean.class) {
                return n.intValue() != 0;
            }
        }
        if (v instanceof Date) {
            Date d = (Date) v;
            if (target == Date.class) {
                return new Date(d.getTime());
            } else if (target == LocalDateTime.class) {
                return LocalDateTime.ofInstant(d.toInstant(), ZoneId.systemDefault());
            } else if (target == LocalDate.class) {
                return LocalDateTime.ofInstant(d.toInstant(), ZoneId.systemDefault()).toLocalDate();
            }
        }
        if (target.isEnum() && v instanceof String) {
            return Enum.valueOf((Class<Enum>) target, (String) v);
        }
        return v;
    }

    private static Class<?> wrap(Class<?> p) {
        if (p == int.class) {
            return Integer.class;
        } else if (p == long.class) {
            return Long.class;
        } else if (p == boolean.class) {
            return Boolean.class;
        } else if (p == double.class) {
            return Double.class;
        } else if (p == float.class) {
            return Float.class;
        } else if (p == short.class) {
            return Short.class;
        } else if (p == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }
}
