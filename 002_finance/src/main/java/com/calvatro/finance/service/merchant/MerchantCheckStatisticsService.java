package com.calvatro.finance.service.merchant;

import com.calvatro.finance.model.po.merchant.MerchantCheckStatisticsPO;
import com.calvatro.finance.model.vo.merchant.MerchantCheckStatisticsVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 商家对账统计 服务类.
 */
public interface MerchantCheckStatisticsService extends IBaseService<Long, MerchantCheckStatisticsPO, IEntity, MerchantCheckStatisticsVO, PageQueryArgs, QueryArgs> {


}
