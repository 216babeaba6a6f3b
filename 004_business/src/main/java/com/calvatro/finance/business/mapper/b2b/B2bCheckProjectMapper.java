/*
 * Adds nothing to BaseJdbcMapper, which is typed on B2bCheckProjectPO and Long.
 */
package com.calvatro.finance.business.mapper.b2b;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.b2b.B2bCheckProjectPO;

public interface B2bCheckProjectMapper extends BaseJdbcMapper<B2bCheckProjectPO, Long> {

}
