package com.calvatro.finance.business.mapper.b2c;

import com.calvatro.db.mybatis.BaseJdbcMapper;

import java.util.Map;

/**
 * E is the row type and ids are always Long. selectResultMaxId returns a boxed Long that can be
 * null.
 */
public interface BaseCheckToCopyMapper<E> extends BaseJdbcMapper<E,Long> {
    /**
     * 迁移校验相关数据
     * @param dto
     * @return
     */
    int copyToAnother(Map<String,Object> dto);

    /**
     * 查询当前时间段最大Id
     * @param param
     * @return
     */
    Long selectResultMaxId(Map<String,Object> param);
}
