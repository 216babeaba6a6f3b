/*
 * Declares a runtime annotation for methods or types. Only tableNames has no default, so each use
 * must list its tables; the replacement mode defaults to SUFFIX.
 */
package com.calvatro.finance.model.annotation;

import com.calvatro.finance.model.enums.ReplaceTableNameModelEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface ReplaceTable {
	String[] tableNames();

	String type() default "channelCheck";
	ReplaceTableNameModelEnum replaceTableNameModelEnum() default ReplaceTableNameModelEnum.SUFFIX;

	String replaceArg() default "channelCode";
}
