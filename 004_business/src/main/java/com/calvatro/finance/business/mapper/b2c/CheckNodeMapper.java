package com.calvatro.finance.business.mapper.b2c;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.b2c.CheckNodePO;

/**
 * <p>
 *  Mapper接口
 * </p>
 */
public interface CheckNodeMapper extends BaseJdbcMapper<CheckNodePO, Long> {

}
