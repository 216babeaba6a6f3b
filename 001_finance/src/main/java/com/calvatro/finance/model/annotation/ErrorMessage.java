/*
 * Declares a runtime method annotation with a message template, a robot-send flag that is off by
 * default, a throw flag that is on by default, and a method name string.
 */
package com.calvatro.finance.model.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ErrorMessage {

    String messageTemplate() default "";

    boolean sendRobot() default false;

    boolean throwException() default true;

    String executeMethod() default "";
}
