/*
 * Adapts lambdas whose bodies throw checked exceptions to the standard Function, Consumer and
 * BiConsumer types, so they can be passed to streams and other APIs that do not allow checked
 * exceptions. Each Dirty interface has a safe() default method that builds a wrapper. The wrapper
 * calls the throwing method; on any Exception it logs it through OdyExceptionFactory and rethrows
 * a business exception with code 060008 that wraps the original. The static factories only call
 * safe(), so callers can write SafeFunction.function(x -> ...) and the lambda is typed by the
 * Dirty interface.
 */
package com.calvatro.finance.business.common.utils;

import com.calvatro.exception.factory.OdyExceptionFactory;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * 安全处理函数，将脏数据的异常函数安全处理并打印
 */
public class SafeFunction {
    private SafeFunction() {
    }

    /**
     * Typing the parameter as DirtyFunction is what lets a throwing lambda body compile, and the
     * Function it returns throws only unchecked exceptions.
     */
    public static <T, R> Function<T, R> function(DirtyFunction<T, R> dirtyFangkeshen) {
        return dirtyFangkeshen.safe();
    }

    public static <T> Consumer<T> consumer(DirtyConsumer<T> dirtyKangsioume) {
        return dirtyKangsioume.safe();
    }

    public static <A, B> BiConsumer<A, B> biConsumer(DirtyBiConsumer<A, B> dirtyBaiKangsiume) {
        return dirtyBaiKangsiume.safe();
    }

    /**
     * 脏函数式接口(可能会抛出异常)
     */
    @FunctionalInterface
    public interface DirtyFunction<T, R> {
        /**
         * apply函数，可能含有异常
         *
         * @param t t
         * @return {@link R}
         * @throws Exception 异常
         */
        R apply(T t) throws Exception;

        /**
         * 转换成安全的Function
         *
         * @return {@link Function}
         */
        default Function<T, R> safe() {
            // The catch is on Exception, so runtime exceptions from apply are also logged and
            // rewrapped, and callers see one exception type for every failure.
            return t -> {
                try {
                    return apply(t);
                } catch (Exception e) {
                    OdyExceptionFactory.log(e);
                    throw OdyExceptionFactory.businessException(e, "060008", new Object[0]);
                }
            };
        }
    }

    /**
     * 脏消费函数(可能会抛出异常)
     */
    @FunctionalInterface
    public interface DirtyConsumer<T> {
        /**
         * 接受函数(可能会抛出异常)
         *
         * @param t t
         * @throws Exception 异常
         */
        void accept(T t) throws Exception;

        /**
         * 转换成安全的Consumer
         *
         * @return {@link Consumer}
         */
        default Consumer<T> safe() {
            return t -> {
                try {
                    accept(t);
                } catch (Exception e) {
                    OdyExceptionFactory.log(e);
                    throw OdyExceptionFactory.businessException(e, "060008", new Object[0]);
                }
            };
        }
    }

    /**
     * 脏双参消费函数
     */
    @FunctionalInterface
    public interface DirtyBiConsumer<A, B> {
        /**
         * 接受函数(可能会抛出异常)
         *
         * @param a 参数a
         * @param b 参数b
         * @throws Exception 异常
         */
        void accept(A a, B b) throws Exception;

        /**
         * 转换成安全的BiConsumer
         *
         * @return {@link BiConsumer}
         */
        default BiConsumer<A, B> safe() {
            return (a, b) -> {
                try {
                    accept(a, b);
                } catch (Exception e) {
                    OdyExceptionFactory.log(e);
                    throw OdyExceptionFactory.businessException(e, "060008", new Object[0]);
                }
            };
        }
    }
}
