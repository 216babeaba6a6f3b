/*
 * Stores the Spring ApplicationContext in a static field when Spring initializes this component,
 * so static getBean calls can fetch beans by name or type.
 */
package com.calvatro.finance.utils;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Looks up Spring beans by name from code that is not itself injected.
 */
@Component
public class SpringBeanUtil implements ApplicationContextAware {

    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        SpringBeanUtil.context = applicationContext;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getBean(String name) {
        // Throws NullPointerException before Spring sets the context; the unchecked cast fails
        // only at the caller's assignment.
        return (T) context.getBean(name);
    }

    public static <T> T getBean(Class<T> type) {
        return context.getBean(type);
    }
}
