// Stand-in for the vendor's SwitchAnnotation: marks a bean whose remote calls a feature switch guards
// (no switching is done here).
package com.calvatro.project.support.config.switcher.interceptor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface SwitchAnnotation {

    String value();
}
