// Stand-in for the vendor's insert-policy annotation on a PO: names the class that supplies ids
// on insert (the ORM stand-in takes ids from SEQUtil for every PO).
package com.calvatro.project.support.base.model;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BeforePolicy {

    Class<?> idInsertPolicy() default Object.class;
}
