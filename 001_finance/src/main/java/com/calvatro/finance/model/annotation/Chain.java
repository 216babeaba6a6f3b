/*
 * Declares a class-level annotation kept at runtime that carries a type string and an int sort,
 * both with defaults. Because it is @Inherited, subclasses of an annotated class also report it.
 */
package com.calvatro.finance.model.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.TYPE})
@Retention(value = RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface Chain {
	/**
	 * 链条类型
	 */
	String type() default "";

	/**
	 * 排序
	 */
	int sort() default 0;
}
