/*
 * Adds nothing to BaseJdbcMapper on B2bStoreRelationPO and Long.
 */
package com.calvatro.finance.business.mapper.b2b;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.b2b.B2bStoreRelationPO;

public interface B2bStoreRelationMapper extends BaseJdbcMapper<B2bStoreRelationPO, Long> {
}
