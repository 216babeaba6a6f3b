/*
 * MyBatis mapper for NovoOmsBillPO rows with no methods of its own; it relies on the inherited
 * base operations and BaseCheckDelDataMapper.
 */
package com.calvatro.finance.business.mapper.novo;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.model.po.novo.NovoOmsBillPO;

public interface NovoOmsBillMapper extends BaseJdbcMapper<NovoOmsBillPO, Long>, BaseMapper<NovoOmsBillPO, Long>, BaseCheckDelDataMapper {
}
