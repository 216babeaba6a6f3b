/*
 * Adds nothing to BaseJdbcMapper on B2bStoreCheckProjectPO and Long.
 */
package com.calvatro.finance.business.mapper.b2b;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.b2b.B2bStoreCheckProjectPO;

public interface B2bStoreCheckProjectMapper extends BaseJdbcMapper<B2bStoreCheckProjectPO, Long> {

}
