/*
 * Methods annotated with ErrorMessage are wrapped here: arguments and result are logged, and when
 * the method throws an Exception the advice finds the deepest cause and builds a message from the
 * annotation's template. Depending on the annotation's flags, it then sends that message through
 * WxRobotManager and rethrows it. buildErrorMessage fills the template by resolving each [key]
 * from parameter names, fields of the argument objects, SpEL calls on the root cause, or
 * no-argument methods on the target, in that order. getStackTrace supplies the root cause, and
 * getEntityValue does the field lookup.
 */
package com.calvatro.finance.business.aspect;

import cn.hutool.core.util.ObjectUtil;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.common.utils.WxRobotManager;
import com.calvatro.finance.model.annotation.ErrorMessage;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.text.StringSubstitutor;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.expression.EvaluationContext;
import org.springframework.expression.Expression;
import org.springframework.expression.ExpressionParser;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.expression.spel.support.StandardEvaluationContext;
import org.springframework.util.ReflectionUtils;

@Aspect
public class MessageAspect {

    @Resource
    private WxRobotManager wxRobotManager;

    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    private ObjectMapper objectMapper = new ObjectMapper();

    public MessageAspect(){
        // The mapper drops nulls, writes dates as "yyyy-MM-dd HH:mm:ss" and prints each List only
        // as "size=N", so large collections are not dumped into the log.
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        objectMapper.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        SimpleModule simpleModule = new SimpleModule();
        //避免集合输出时，消耗内存和性能
        simpleModule.addSerializer(List.class, new JsonSerializer<List>() {
            @Override
            public void serialize(List list, JsonGenerator jsonGenerator,
                                  SerializerProvider serializerProvider) throws IOException {
                jsonGenerator.writeString("size=" + String.valueOf(list.size()));
            }
        });
        objectMapper.registerModule(simpleModule);
    }

    /**
     * 定义方法切点
     */
    @Pointcut("@annotation(com.calvatro.finance.model.annotation.ErrorMessage)")
    private void annotationMethod() {
    }

    /**
     * 默认方法环绕执行
     */
    @Around("annotationMethod()")
    private Object methodAround(ProceedingJoinPoint joinPoint) throws Throwable {
        MethodSignature  signature =((MethodSignature) joinPoint.getSignature());
        Parameter[] parameters =  signature.getMethod().getParameters();
        String className = joinPoint.getSignature().getDeclaringType().getSimpleName();
        String methodName = joinPoint.getSignature().getName();
        ErrorMessage methodLog = ((MethodSignature) joinPoint.getSignature()).getMethod().getAnnotation(ErrorMessage.class);

        // sendRobot decides whether a failure is pushed to WxRobotManager; throwException decides
        // whether it is rethrown or swallowed.
        boolean sendRobotFlag = methodLog.sendRobot();
        boolean exceptionFlag = methodLog.throwException();
        Object[] args = joinPoint.getArgs();
        String messageTemplate = methodLog.messageTemplate();
        Object res = null;
        logger.info("调用前：{}：{},传递的参数为：{}",
                className,
                methodName,
                objectMapper.writeValueAsString(args));
        Long startTime = System.nanoTime();
        try {
            // Only Exception is caught; an Error thrown by the target passes through without a
            // message being built or sent.
            res = joinPoint.proceed();
        }catch (Exception e){
            logger.error(e.getMessage(),e);
            logger.info("调用前：{}：{},传递的参数为：{},错误信息{}",
                    className,
                    methodName,
                    objectMapper.writeValueAsString(args),
                    e.toString());
            // The message and stack trace come from the deepest cause, so a wrapper exception
            // reports the text and frames of the exception it wraps.
            Throwable realException = getStackTrace(e);
            String errorMessage = buildErrorMessage(realException,messageTemplate,parameters,args,joinPoint);
            // The new RuntimeException carries the built message and the root cause's stack trace;
            // the original exception is not attached as its cause.
            RuntimeException robotException = new RuntimeException(errorMessage);
            robotException.setStackTrace(realException.getStackTrace());
            if(sendRobotFlag) {
                wxRobotManager.sendRobotMessage(robotException);
            }
            // When throwException is false the exception is swallowed, res stays null, and
            // execution falls through to the after-call log and returns null to the caller.
            if(exceptionFlag){
                throw robotException;
            }
        }
        logger.info("调用后：{}：{}, 耗时：{}, 返回值为：{}",
                className, methodName, FinDateTimeUtils.convertSeconds(System.nanoTime() , startTime),
                objectMapper.writeValueAsString(res));
        return res;
    }

    /**
     * With an empty template the result is just the exception's toString. Otherwise each bracketed
     * key is resolved in turn: first a parameter of that name, then a field on an argument object,
     * then for dotted keys a SpEL call on the exception, and last a no-argument method on the
     * target. A key that none of these resolves stays in the text as written.
     */
    public String buildErrorMessage(Throwable e,String messageTemplate,Parameter[]parameters,Object[] args, ProceedingJoinPoint joinPoint) throws IllegalAccessException {
        if(StringUtils.isEmpty(messageTemplate)){

            return e.toString();
        }else{
            // 使用正则表达式创建匹配器
            List<String> keyList = new ArrayList<>();
            // A lookbehind for "[" then everything up to "]": "Order [orderId] failed:
            // [e.getMessage]" yields the keys orderId and e.getMessage.
            Pattern pattern = Pattern.compile("(?<=\\[)[^\\]]+");
            Matcher matcher = pattern.matcher(messageTemplate);

            while (matcher.find()) {
                keyList.add(matcher.group());
            }

            Map<String,Object> argsMap = new HashMap<>();
            Map<String,Object> replaceMap = new HashMap<>();
            for (int i = 0, len = parameters.length; i < len; i++) {
                // Parameter names come from reflection; unless classes are compiled with parameter
                // names kept, they read arg0, arg1 and so on, and template keys must match those.
                String name = parameters[i].getName();
                Object value = args[i];
                // Date arguments are pre-formatted as "yyyy-MM-dd HH:mm:ss" so they print readably
                // in the message.
                if(value instanceof Date){
                    Date date=(Date)value;
                    value = DateFormatUtils.format(date,"yyyy-MM-dd HH:mm:ss");
                }
                argsMap.put(name,value);
            }
            for(String key:keyList){
                Object value = argsMap.get(key);
                // A parameter that is present but null falls through to the later lookups, just
                // like an unknown key.
                if(value!=null){
                    if(value instanceof Date){
                        Date date=(Date)value;
                        value = DateFormatUtils.format(date,"yyyy-MM-dd HH:mm:ss");
                    }
                    replaceMap.put(key,value);
                }else {
                     value = getEntityValue(args, key);
                    if(value!=null){
                        replaceMap.put(key,value);
                    }else {
                        if(key.contains(".")){
                            ExpressionParser parser = new SpelExpressionParser();
                            // A key such as e.getMessage becomes the expression "#e.getMessage()",
                            // evaluated with the variable e bound to the root cause passed in.
                            Expression expression = parser.parseExpression("#"+key+"()");
                            // 设置上下文，这里可以添加方法可能需要的变量
                            EvaluationContext context = new StandardEvaluationContext();
                            context.setVariable("e", e);
                            // 执行表达式并获取结果
                            value = expression.getValue(context);
                            // The result is stored even when it is null, and a null result then
                            // goes on to the target-method lookup below.
                            replaceMap.put(key,value);
                        }
                        if(value==null){
                            // findMethod given only a name looks for a no-argument method, so a
                            // key [currentUser] calls currentUser() on the target if such a method
                            // exists.
                            Method method = ReflectionUtils.findMethod(joinPoint.getTarget().getClass(), key);
                            if (method != null) {
                                Object o = ReflectionUtils.invokeMethod(method, joinPoint.getTarget());
                                replaceMap.put(key, o);
                            }
                        }
                    }
                }
            }
            // The delimiters are switched to square brackets so the same [key] markers found above
            // are replaced; keys missing from replaceMap are left unchanged.
            StringSubstitutor sub = new StringSubstitutor(replaceMap);
            sub.setVariablePrefix("[");
            sub.setVariableSuffix("]");
           return sub.replace(messageTemplate);
        }
    }

    /**
     * Returns the value of the first field named key on any non-empty argument, searching in
     * argument order and only among fields declared by the argument's own class, not inherited
     * ones. A matching field whose value is null still ends the search and yields null.
     */
    private Object getEntityValue(Object[] args, String key) throws IllegalAccessException {
        Object value = null;
        for (Object arg : args) {
            // ObjectUtil.isEmpty skips null arguments and also empty ones, such as an empty string
            // or collection.
            if(!ObjectUtil.isEmpty(arg)){
                Class<?> entityClass = arg.getClass();
                Field[] allFields = entityClass.getDeclaredFields();
                if (allFields.length > 0) {
                    // Fields are indexed by name for each argument, and the merge function keeps
                    // the first field on a name clash.
                    Map<String, Field> fieldMap = Arrays.stream(allFields).collect(Collectors.toMap(Field::getName, Function.identity(), (o1, o2) -> o1));
                    Field field = fieldMap.get(key);
                    if (field != null) {
                        field.setAccessible(true);
                        value = field.get(arg);
                        return value;
                    }
                }
            }
        }
        return value;
    }

    /**
     * 方法后置
     */
    @After("annotationMethod()")
    private void methodAfter() {
    }

    /**
     * Follows getCause down to the innermost throwable; an exception with no cause is returned as
     * it is.
     */
    public Throwable getStackTrace(Exception exception){
        Throwable e = exception;
        while (e.getCause()!=null){
            e = e.getCause();
            // Stops when a throwable reports itself as its own cause, so such a chain cannot keep
            // the loop running.
            if(e==e.getCause()){
                break;
            }
        }
        return e;
    }
}
