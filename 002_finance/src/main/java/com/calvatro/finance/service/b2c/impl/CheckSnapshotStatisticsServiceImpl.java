/*
 * Serves paged lists and summed totals of check snapshot statistics, filtered by channel, store
 * and bill-month range. getQueryParam builds the shared filter, and it rejects a missing channel
 * code. pageList sorts the filtered rows by month, newest first, and then marks each row on the
 * page that falls in its store's latest month, using queryMaxMonth. listStatistics reuses the same
 * filter but selects column sums, which come back as a single VO.
 */
package com.calvatro.finance.service.b2c.impl;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.b2c.CheckSnapshotStatisticsMapper;
import com.calvatro.finance.model.dto.b2c.CheckCommonQueryDTO;
import com.calvatro.finance.model.po.b2c.CheckSnapshotStatisticsPO;
import com.calvatro.finance.model.po.b2c.CommonStatisticsPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2c.CheckSnapshotStatisticsVO;
import com.calvatro.finance.model.vo.b2c.CommonStatisticsVO;
import com.calvatro.finance.service.b2c.ICheckSnapshotStatisticsService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service
public class CheckSnapshotStatisticsServiceImpl extends OdyEntityService<CheckSnapshotStatisticsPO, CheckSnapshotStatisticsVO, PageQueryArgs, QueryArgs, CheckSnapshotStatisticsMapper>
        implements ICheckSnapshotStatisticsService {
    @Resource
    private CheckSnapshotStatisticsMapper checkSnapshotStatisticsMapper;

    @Override
    protected CheckSnapshotStatisticsMapper getMapper() {
        return this.checkSnapshotStatisticsMapper;
    }

    /**
     * After paging, only the store ids on the current page are sent to queryMaxMonth, so the extra
     * query stays bounded by the page size.
     */
    @Override
    public PageVO<CheckSnapshotStatisticsVO> pageList(PageRequestVO<CheckCommonQueryDTO> dtoParam) {
        QueryParam queryParam = getQueryParam(dtoParam.getObj());
        queryParam.desc("checkBillMonth");
        PageVO<CheckSnapshotStatisticsVO> checkSnapshotStatisticsVOPageVO = listPage(queryParam, dtoParam.getCurrentPage().intValue(), dtoParam.getItemsPerPage().intValue());
        List<CheckSnapshotStatisticsVO> checkSnapshotStatisticsVOS = checkSnapshotStatisticsVOPageVO.getList();
        if (CollectionUtils.isNotEmpty(checkSnapshotStatisticsVOS)) {
            Set<Long> storeId = checkSnapshotStatisticsVOS.stream().map(CommonStatisticsVO::getStoreId).collect(Collectors.toSet());
            // If a store appears twice in the result, the first month is kept.
            Map<Long, Date> maxMonthMap = queryMaxMonth(storeId).stream()
                    .collect(Collectors.toMap(CommonStatisticsPO::getStoreId, CommonStatisticsPO::getCheckBillMonth, (o1, o2) -> o1));
            checkSnapshotStatisticsVOS.forEach(p->{
                Date maxCheckBillMonth = maxMonthMap.get(p.getStoreId());
                // Rows whose store has no latest month keep their maxCheckMonth flag untouched,
                // and a row is flagged true only when its month equals the store's latest month
                // exactly.
                if (maxCheckBillMonth != null) {
                    p.setMaxCheckMonth(p.getCheckBillMonth().compareTo(maxCheckBillMonth) == 0);
                }
            });
        }
        return checkSnapshotStatisticsVOPageVO;
    }


    /**
     * The channel code is required and throws a VisibleException when it is empty. Store and month
     * filters are optional.
     */
    private static QueryParam getQueryParam(CheckCommonQueryDTO queryDTO) {
        QueryParam queryParam = new Q();
        String channelCode = queryDTO.getChannelCode();
        if (ObjectUtil.isEmpty(channelCode)) {
            throw new VisibleException("\u6e20\u9053\u4e0d\u80fd\u4e3a\u7a7a");
        }
        queryParam.eq("channelCode", channelCode);

        Long storeId = queryDTO.getStoreId();
        if (ObjectUtil.isNotEmpty(storeId)) {
            queryParam.eq("storeId", storeId);
        }
        // A single storeId and a storeIdList are not exclusive; when both are given, both
        // conditions are added.
        if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(queryDTO.getStoreIdList())) {
            queryParam.in("storeId", queryDTO.getStoreIdList());
        }

        Date billMonthStart = queryDTO.getBillMonthStart();
        Date billMonthEnd = queryDTO.getBillMonthEnd();
        // The month range applies only when both bounds are present, and both ends are inclusive;
        // a lone start or end is ignored.
        if (ObjectUtil.isNotEmpty(billMonthStart) && ObjectUtil.isNotEmpty(billMonthEnd)) {
            queryParam.gte("checkBillMonth", billMonthStart);
            queryParam.lte("checkBillMonth", billMonthEnd);
        }
        return queryParam;
    }

    @Override
    public CheckSnapshotStatisticsVO listStatistics(CheckCommonQueryDTO dtoParam) {
        // The filter is copied into a new Q. Each sum is aliased back to its column name, so get
        // maps the aggregate row onto the matching VO properties.
        QueryParam queryParam = new Q().fromFilterParam(getQueryParam(dtoParam));
        queryParam.select("sum(onlineErpAmount)", "onlineErpAmount");
        queryParam.select("sum(onlineActualAmount)", "onlineActualAmount");
        queryParam.select("sum(freightAmount)", "freightAmount");
        queryParam.select("sum(offlineErpAmount)", "offlineErpAmount");
        queryParam.select("sum(offlineActualAmount)", "offlineActualAmount");
        queryParam.select("sum(agreementErpAmount)", "agreementErpAmount");
        queryParam.select("sum(agreementActualAmount)", "agreementActualAmount");
        queryParam.select("sum(processedDifErpAmount)", "processedDifErpAmount");
        queryParam.select("sum(processedDifActualAmount)", "processedDifActualAmount");

        return get(queryParam);
    }

    /**
     * The set of store ids is copied into a list on a new DTO, since the mapper query takes a
     * CheckCommonQueryDTO.
     */
    @Override
    public List<CheckSnapshotStatisticsPO> queryMaxMonth(Set<Long> storeIds) {
        CheckCommonQueryDTO checkCommonQueryDTO = new CheckCommonQueryDTO();
        checkCommonQueryDTO.setStoreIdList(new ArrayList<>(storeIds));
        return checkSnapshotStatisticsMapper.queryMaxMonth(checkCommonQueryDTO);
    }
}
