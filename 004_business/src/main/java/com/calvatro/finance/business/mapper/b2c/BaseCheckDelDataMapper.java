/*
 * Lets mappers share one delete call whose conditions come in a map.
 */
package com.calvatro.finance.business.mapper.b2c;

import java.util.Map;

public interface BaseCheckDelDataMapper {

    /**
     * 根据条件删除数据
     */
    int delDataByParam(Map<String, Object> param);
}
