// Stand-in for the vendor's SOA provider side: serves the beans registered with @SoaServiceRegister on the
// running program at POST /soa/{service}/{method}; the body is the method's InputDTO as JSON and the answer
// is its OutputDTO as JSON.
package com.calvatro.soa;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.aop.support.AopUtils;
import org.springframework.context.ApplicationContext;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.soa.annotation.SoaServiceRegister;

@RestController
public class SoaServiceController {

    private static final Logger LOGGER = LogUtils.getLogger(SoaServiceController.class);

    private final ApplicationContext applicationContext;
    private volatile Map<String, Object[]> services;

    public SoaServiceController(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    @PostMapping(value = "/soa/{service}/{method}", produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<String> invoke(@PathVariable("service") String service, @PathVariable("method") String method,
                                         @RequestBody(required = false) String body) {
        Object[] registered = services().get(service);
        Method target = registered == null ? null : findMethod((Class<?>) registered[0], method);
        if (target == null) {
            return answer(HttpStatus.NOT_FOUND, SoaUtil.resultError("no SOA service method " + service + "." + method, "404"));
        }
        Object input;
        try {
            input = target.getParameterCount() == 0 ? null : parse(body, target.getGenericParameterTypes()[0]);
        } catch (RuntimeException e) {
            return answer(HttpStatus.BAD_REQUEST, SoaUtil.resultError("unreadable request body: " + e.getMessage(), "400"));
        }
        try {
            Object result = target.getParameterCount() == 0 ? target.invoke(registered[1]) : target.invoke(registered[1], input);
            return answer(HttpStatus.OK, result);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getTargetException();
            LOGGER.error("SOA call {}.{} failed", service, method, cause);
            return answer(HttpStatus.INTERNAL_SERVER_ERROR, SoaUtil.resultError(String.valueOf(cause.getMessage()), "500"));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object parse(String body, Type type) {
        String json = body == null || body.trim().isEmpty() ? "{}" : body;
        return JSON.parseObject(json, type);
    }

    private static ResponseEntity<String> answer(HttpStatus status, Object result) {
        return ResponseEntity.status(status).contentType(MediaType.APPLICATION_JSON)
                .body(JSON.toJSONString(result, SerializerFeature.DisableCircularReferenceDetect));
    }

    private static Method findMethod(Class<?> serviceInterface, String name) {
        for (Method m : serviceInterface.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() <= 1) {
                return m;
            }
        }
        return null;
    }

    /** Interface simple name -> {interface, bean}, collected once from the beans marked @SoaServiceRegister. */
    private Map<String, Object[]> services() {
        if (services == null) {
            synchronized (this) {
                if (services == null) {
                    Map<String, Object[]> found = new HashMap<>();
                    for (Object bean : applicationContext.getBeansWithAnnotation(SoaServiceRegister.class).values()) {
                        SoaServiceRegister register = AnnotationUtils.findAnnotation(AopUtils.getTargetClass(bean), SoaServiceRegister.class);
                        if (register != null && register.interfaceClass().isInstance(bean)) {
                            found.put(register.interfaceClass().getSimpleName(), new Object[]{register.interfaceClass(), bean});
                        }
                    }
                    LOGGER.info("SOA services served at /soa/{service}/{method}: {}", found.keySet());
                    services = found;
                }
            }
        }
        return services;
    }
}
