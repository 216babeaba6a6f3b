package com.calvatro.finance.business.mapper.dhag;

import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.model.po.dhag.BaoxianDhagClaimSettlementMonthlyPO;

/**
 * DHAG理赔结算月单Mapper
 */
public interface BaoxianDhagClaimSettlementMonthlyMapper extends BaseMapper<BaoxianDhagClaimSettlementMonthlyPO, Long>,BaseCheckDelDataMapper{
	
}
