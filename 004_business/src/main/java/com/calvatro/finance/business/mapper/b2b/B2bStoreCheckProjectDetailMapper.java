/*
 * Adds nothing to BaseJdbcMapper on B2bStoreCheckProjectDetailPO.
 */
package com.calvatro.finance.business.mapper.b2b;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.b2b.B2bStoreCheckProjectDetailPO;

public interface B2bStoreCheckProjectDetailMapper extends BaseJdbcMapper<B2bStoreCheckProjectDetailPO, Long> {

}
