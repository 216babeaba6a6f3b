/*
 * Declares the service for merchant settlement statistics on the shared base service and adds one
 * unpaged list query.
 */
package com.calvatro.finance.service.retail;

import com.calvatro.finance.model.dto.retail.SettlementStatisticsDTO;
import com.calvatro.finance.model.po.retail.RetailMerchantSettlementStatisticsPO;
import com.calvatro.finance.model.vo.retail.RetailMerchantSettlementStatisticsVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

public interface RetailMerchantSettlementStatisticsService extends IBaseService<Long, RetailMerchantSettlementStatisticsPO, IEntity, RetailMerchantSettlementStatisticsVO, PageQueryArgs, QueryArgs> {
    /**
     * Returns the whole matching list in one call, with no page wrapper, filtered by the
     * settlement statistics DTO.
     */
    List<RetailMerchantSettlementStatisticsVO> list(SettlementStatisticsDTO dto);
}
