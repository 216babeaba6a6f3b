// Stand-in for the vendor's ORM annotation: a field marked with it is not a table column
// (the ORM stand-in skips it when it builds SQL from the entity class).
package com.calvatro.db.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Transient {
}
