/*
 * MyBatis mapper for NovoMergeBillPO rows that only inherits the shared base operations and the
 * delete-check operations of BaseCheckDelDataMapper.
 */
package com.calvatro.finance.business.mapper.novo;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.model.po.novo.NovoMergeBillPO;

public interface NovoMergeBillMapper extends BaseJdbcMapper<NovoMergeBillPO, Long>, BaseMapper<NovoMergeBillPO, Long>, BaseCheckDelDataMapper {
    
}
