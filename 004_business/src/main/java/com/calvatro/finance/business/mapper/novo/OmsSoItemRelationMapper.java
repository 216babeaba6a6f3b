/*
 * MyBatis mapper for OmsSoItemRelationPO rows, using only the inherited base operations.
 */
package com.calvatro.finance.business.mapper.novo;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.dto.novo.OmsSoItemRelationPO;

public interface OmsSoItemRelationMapper extends BaseJdbcMapper<OmsSoItemRelationPO, Long>, BaseMapper<OmsSoItemRelationPO, Long> {

}
