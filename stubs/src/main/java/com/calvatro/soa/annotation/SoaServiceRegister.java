// Stand-in for the vendor's SOA service registration: marks the bean that serves an interface; the
// stand-in's SoaServiceController serves such beans at POST /soa/{service}/{method}.
package com.calvatro.soa.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SoaServiceRegister {

    Class<?> interfaceClass();
}
