/*
 * Returns retail merchant settlement statistics rows for one code, optionally narrowed by isAgent,
 * using the generic entity service's list against this class's mapper, with no paging or ordering.
 */
package com.calvatro.finance.service.retail.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.retail.RetailMerchantSettlementStatisticsMapper;
import com.calvatro.finance.model.dto.retail.SettlementStatisticsDTO;
import com.calvatro.finance.model.po.retail.RetailMerchantSettlementStatisticsPO;
import com.calvatro.finance.model.vo.retail.RetailMerchantSettlementStatisticsVO;
import com.calvatro.finance.service.retail.RetailMerchantSettlementStatisticsService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class RetailMerchantSettlementStatisticsServiceImpl extends OdyEntityService<RetailMerchantSettlementStatisticsPO, RetailMerchantSettlementStatisticsVO, PageQueryArgs, QueryArgs, RetailMerchantSettlementStatisticsMapper> implements RetailMerchantSettlementStatisticsService {
    @Resource
    private RetailMerchantSettlementStatisticsMapper retailMerchantSettlementStatisticsMapper;

    @Override
    protected RetailMerchantSettlementStatisticsMapper getMapper() {
        return retailMerchantSettlementStatisticsMapper;
    }


    @Override
    public List<RetailMerchantSettlementStatisticsVO> list(SettlementStatisticsDTO dto) {
        logger.info("listPage pageRequestDTO:{}",JSON.toJSONString(dto));
        QueryParam queryParam = new QueryParam();
        // code is always added as an equality condition, even when null. dto itself must not be
        // null, since its getters are called directly.
        queryParam.eq("code",dto.getCode());
        // isAgent filters only when it is set.
        if (!ObjectUtils.isEmpty(dto.getIsAgent())) {
            queryParam.eq("isAgent",dto.getIsAgent());
        }
        // Calls the inherited list(QueryParam) overload, not this method.
        List<RetailMerchantSettlementStatisticsVO> dbs = this.list(queryParam);
        return dbs;
    }
}
