/*
 * MyBatis mapper for NovoBaseConfigPO rows, with every operation inherited from the two shared
 * base mapper interfaces.
 */
package com.calvatro.finance.business.mapper.novo;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.po.novo.NovoBaseConfigPO;

public interface NovoBaseConfigMapper extends BaseJdbcMapper<NovoBaseConfigPO, Long>, BaseMapper<NovoBaseConfigPO, Long> {

}
