package com.calvatro.finance.business.mapper.dhag;

import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.model.po.dhag.BaoxianDhagClaimStatisticsMonthlyPO;

/**
 * DHAG理赔统计月单Mapper
 */
public interface BaoxianDhagClaimStatisticsMonthlyMapper extends BaseMapper<BaoxianDhagClaimStatisticsMonthlyPO, Long>,BaseCheckDelDataMapper{
	
}
