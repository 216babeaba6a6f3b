/*
 * Serves paged lists and summed residue differences of per-store diff statistics. getQueryParam
 * builds the shared filter: a required channel code, an optional storeIdList and an optional
 * bill-month range. pageList orders by bill month, newest first. listStatistics sums the two
 * residue columns over the same filter.
 */
package com.calvatro.finance.service.b2c.impl;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.b2c.CheckStoreDiffStatisticsMapper;
import com.calvatro.finance.model.dto.b2c.CheckCommonQueryDTO;
import com.calvatro.finance.model.po.b2c.CheckStoreDiffStatisticsPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2c.CheckStoreDiffStatisticsVO;
import com.calvatro.finance.service.b2c.ICheckStoreDiffStatisticsService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.Date;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;

@Service
public class CheckStoreDiffStatisticsServiceImpl extends OdyEntityService<CheckStoreDiffStatisticsPO, CheckStoreDiffStatisticsVO, PageQueryArgs, QueryArgs, CheckStoreDiffStatisticsMapper>
        implements ICheckStoreDiffStatisticsService {
    @Resource
    private CheckStoreDiffStatisticsMapper checkStoreDiffStatisticsMapper;

    @Override
    protected CheckStoreDiffStatisticsMapper getMapper() {
        return this.checkStoreDiffStatisticsMapper;
    }

    /**
     * Paging is delegated to the inherited listPage, using the request's page number and page
     * size.
     */
    @Override
    public PageVO<CheckStoreDiffStatisticsVO> pageList(PageRequestVO<CheckCommonQueryDTO> dtoParam) {
        QueryParam queryParam = getQueryParam(dtoParam.getObj());
        queryParam.desc("billMonth");
        return listPage(queryParam, dtoParam.getCurrentPage().intValue(), dtoParam.getItemsPerPage().intValue());
    }


    /**
     * Unlike the snapshot statistics filter, stores are filtered only through storeIdList here.
     */
    private static QueryParam getQueryParam(CheckCommonQueryDTO queryDTO) {
        QueryParam queryParam = new Q();
        String channelCode = queryDTO.getChannelCode();
        // An empty channel code stops the query with a VisibleException before any filter is
        // built.
        if (ObjectUtil.isEmpty(channelCode)) {
            throw new VisibleException("\u6e20\u9053\u4e0d\u80fd\u4e3a\u7a7a");
        }
        queryParam.eq("channelCode", channelCode);

        queryDTO.getStoreId();
        if (CollectionUtils.isNotEmpty(queryDTO.getStoreIdList())) {
            queryParam.in("storeId", queryDTO.getStoreIdList());
        }

        Date billMonthStart = queryDTO.getBillMonthStart();
        Date billMonthEnd = queryDTO.getBillMonthEnd();
        // Both bounds must be present for the month filter to apply, and both ends are inclusive.
        if (ObjectUtil.isNotEmpty(billMonthStart) && ObjectUtil.isNotEmpty(billMonthEnd)) {
            queryParam.gte("billMonth", billMonthStart);
            queryParam.lte("billMonth", billMonthEnd);
        }
        return queryParam;
    }

    @Override
    public CheckStoreDiffStatisticsVO listStatistics(CheckCommonQueryDTO dtoParam) {
        // The filter is copied into a new Q, and each sum is aliased to its column name, so get
        // returns one VO holding the two totals.
        QueryParam queryParam = new Q().fromFilterParam(getQueryParam(dtoParam));
        queryParam.select("sum(residueDiffErpAmount)", "residueDiffErpAmount");
        queryParam.select("sum(residueDiffActualAmount)", "residueDiffActualAmount");

        return get(queryParam);
    }


}
