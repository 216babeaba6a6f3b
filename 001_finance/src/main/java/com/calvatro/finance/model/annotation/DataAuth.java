/*
 * Declares a method annotation kept at runtime so reflection can read it. It holds table aliases,
 * merchant and store switches that are off by default, and namespaces to exclude.
 */
package com.calvatro.finance.model.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface DataAuth {
	/**
	 * 若查询语句表别名为: o ,注解tableAliasNames为 o
	 */
	String[] tableAliasNames() default {};

	boolean enableMerchant() default false;

	boolean enableStore() default false;

	String[] disableNamespace() default {};

}
