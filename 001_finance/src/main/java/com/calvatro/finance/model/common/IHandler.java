package com.calvatro.finance.model.common;

public interface IHandler<T, R> {

    /**
     * 数据处理
     *
     * @param t
     * @return
     * @throws Exception
     */
    R handle(T t) throws Exception;

    /**
     * 数据筛选
     *
     * @param t
     * @return
     */
    default boolean support(T t) {
        // By default a handler accepts every input.
        return true;
    }
}
