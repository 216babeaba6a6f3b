/*
 * Around every method annotated with DataAuth, this advice publishes that method's DataAuth
 * annotation through DataAuthAspectContext while the method runs and withdraws it afterwards, so
 * code called inside the method can read which data-permission settings apply.
 */
package com.calvatro.finance.business.aspect;

import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.annotation.DataAuthAspectContext;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.stereotype.Component;

/**
 * 数据权限注解方法解析拦截器
 *
 */
@Component
@Aspect
public class DataAuthAspect {

    /**
     * 定义方法切点
     */
    @Pointcut("@annotation(com.calvatro.finance.model.annotation.DataAuth)")
    private void annotationMethod() {
    }

    /**
     * 默认方法环绕执行
     */
    @Around("annotationMethod()")
    private Object methodAround(ProceedingJoinPoint joinPoint) throws Throwable {
        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        Method targetMethod = methodSignature.getMethod();
        DataAuth dataAuth = targetMethod.getAnnotation(DataAuth.class);
        // The annotation is set before proceed, so everything the target method calls runs with it
        // in place.
        DataAuthAspectContext.setDataAuthKey(dataAuth);
        try {
            return joinPoint.proceed();
        } finally {
            // This runs in finally, so the context is cleared whether the method returns or
            // throws, and the value set here does not outlive this call.
            DataAuthAspectContext.removeDataAuthKey();
        }
    }
}
