/*
 * Spring service giving generic entity operations on merchant check statistics rows through the
 * OdyEntityService base, which reaches the table through the mapper returned by getMapper. New
 * rows in that table are inserted in batches by the snapshot service's statistics run, not here.
 */
package com.calvatro.finance.service.merchant.impl;

import com.calvatro.finance.business.mapper.merchant.MerchantCheckStatisticsMapper;
import com.calvatro.finance.model.po.merchant.MerchantCheckStatisticsPO;
import com.calvatro.finance.model.vo.merchant.MerchantCheckStatisticsVO;
import com.calvatro.finance.service.merchant.MerchantCheckStatisticsService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 商家对账池数据统计表
 */
@Service
public class MerchantCheckStatisticsServiceImpl extends OdyEntityService<MerchantCheckStatisticsPO,
		MerchantCheckStatisticsVO,
		PageQueryArgs,
		QueryArgs, MerchantCheckStatisticsMapper> implements MerchantCheckStatisticsService {

	@Resource
	private MerchantCheckStatisticsMapper merchantCheckStatisticsMapper;

	@Override
	protected MerchantCheckStatisticsMapper getMapper() {
		return this.merchantCheckStatisticsMapper;
	}


}
