/*
 * Each call to a method annotated with MethodLog is logged: the arguments as JSON before it runs,
 * then the elapsed time and the return value as JSON after it returns. One ObjectMapper,
 * configured once in the constructor, serializes both sides; it drops null properties, writes
 * dates as "yyyy-MM-dd HH:mm:ss" and prints any List only by its size. The before and after advice
 * bodies are empty, so all the work sits in the around advice.
 */
package com.calvatro.finance.business.aspect;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 日志注解方法解析拦截器
 *
 */
@Component
@Aspect
public class LogAspect {

    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    private ObjectMapper objectMapper = new ObjectMapper();

    public LogAspect(){
        // Null properties are omitted, so an argument object with only an id set logs as a JSON
        // object holding just that id.
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        objectMapper.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        SimpleModule simpleModule = new SimpleModule();
        //避免集合输出时，消耗内存和性能
        simpleModule.addSerializer(List.class, new JsonSerializer<List>() {
            @Override
            public void serialize(List list, JsonGenerator jsonGenerator,
                                  SerializerProvider serializerProvider) throws IOException {
                // A three-element list is written as the string "size=3" instead of its elements.
                jsonGenerator.writeString("size=" + String.valueOf(list.size()));
            }
        });
        objectMapper.registerModule(simpleModule);
    }

    /**
     * 定义方法切点
     */
    @Pointcut("@annotation(com.calvatro.finance.model.annotation.MethodLog)")
    private void annotationMethod() {
    }

    /**
     * 方法前置
     */
    @Before("annotationMethod()")
    private void methodBefore(JoinPoint joinPoint) throws Exception {
    }

    /**
     * 默认方法环绕执行
     */
    @Around("annotationMethod()")
    private Object methodAround(ProceedingJoinPoint joinPoint) throws Throwable {
        String className = joinPoint.getSignature().getDeclaringType().getSimpleName();
        String methodName = joinPoint.getSignature().getName();
        Object[] args = joinPoint.getArgs();
        // Arguments are serialized before proceed, so an argument Jackson cannot serialize raises
        // an exception and the target method never runs.
        logger.info("{}.{}调用前传递的参数为：{}",
                className,
                methodName,
                objectMapper.writeValueAsString(args));
        Long startTime = System.nanoTime();
        // If the target method throws, the exception propagates unchanged and no after-call line
        // is logged.
        Object res = joinPoint.proceed();
        // The elapsed time comes from handing the current nanoTime reading and the start reading
        // to FinDateTimeUtils.convertSeconds.
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}",
                className, methodName, FinDateTimeUtils.convertSeconds(System.nanoTime() , startTime),
                objectMapper.writeValueAsString(res));
        return res;
    }

    /**
     * 方法后置
     */
    @After("annotationMethod()")
    private void methodAfter() {
    }

}
