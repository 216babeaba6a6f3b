/*
 * Collects every IHandler bean from the Spring context once after startup, sorts them by the sort
 * value of their Chain annotation and groups them by its type. executeHandle then runs the
 * handlers of one type in that order, skipping those whose support rejects the input.
 */
package com.calvatro.finance.model.common;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.stereotype.Component;

@Component
public class HandleChainManager implements ApplicationContextAware {

    private ApplicationContext applicationContext;

	private Map<String, List<IHandler>> handlerGroup;

	/**
	 * Spring calls setApplicationContext before this init method, so applicationContext is already
	 * set when it runs.
	 */
	@PostConstruct
	private void init() {
		Map<String, IHandler> map = applicationContext.getBeansOfType(IHandler.class);
		// Each handler class must carry Chain, otherwise findAnnotation returns null and startup
		// fails here; groupingBy keeps the sorted order inside each group's list.
		handlerGroup = map.values().stream().sorted(Comparator.comparing(p -> AnnotationUtils.findAnnotation(p.getClass(), Chain.class).sort())).collect(Collectors.groupingBy(p -> AnnotationUtils.findAnnotation(p.getClass(), Chain.class).type()));
	}

	@MethodLog
	public <T, R> R executeHandle(String type, T t) throws Exception {
        List<IHandler> handlers = handlerGroup.get(type);
        R r = null;
        if (CollectionUtil.isNotEmpty(handlers)) {
            // Every supporting handler runs and each result overwrites the previous one, so the
            // value returned comes from the last handler that supports t. An unknown type or no
            // supporting handler gives null, and an exception from any handler stops the chain.
            for (IHandler<T, R> handler : handlers) {
                if (handler.support(t)) {
                    r = handler.handle(t);
                }
            }
        }
        return r;
	}

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

}
