// Stand-in for the vendor's SpringApplicationContext: static access to the running Spring beans and settings,
// filled in by Spring because this class is itself a bean (ApplicationContextAware).
package com.calvatro.util.spring;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
public class SpringApplicationContext implements ApplicationContextAware {

    private static volatile ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        context = applicationContext;
    }

    public static <T> T getBean(Class<T> type) {
        return requireContext().getBean(type);
    }

    public static Object getBean(String name) {
        return requireContext().getBean(name);
    }

    public static <T> T getBean(String name, Class<T> type) {
        return requireContext().getBean(name, type);
    }

    /**
     * The running context, or null before Spring has started (used by the other stand-ins).
     */
    public static ApplicationContext getContext() {
        return context;
    }

    /**
     * The settings of the running program, or null before Spring has started.
     */
    public static Environment getEnvironment() {
        ApplicationContext c = context;
        return c == null ? null : c.getEnvironment();
    }

    private static ApplicationContext requireContext() {
        ApplicationContext c = context;
        if (c == null) {
            throw new IllegalStateException("Spring application context is not started");
        }
        return c;
    }
}
