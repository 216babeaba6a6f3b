/*
 * Reads check snapshot statistics restricted to the store check project configs returned by
 * B2bStoreCheckProjectConfigService.queryAllStoreConfig. pageList and listStatistics both fetch
 * those configs first and return an empty result when there are none. Both then share
 * getQueryParam to build the same filter: pageList pages the matching rows newest month first,
 * while listStatistics sums four amount columns over them.
 */
package com.calvatro.finance.service.b2b.impl;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.b2b.B2bCheckSnapshotStatisticsMapper;
import com.calvatro.finance.model.dto.b2b.B2bCheckCommonQueryDTO;
import com.calvatro.finance.model.po.b2b.B2bCheckSnapshotStatisticsPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2b.B2bCheckSnapshotStatisticsVO;
import com.calvatro.finance.model.vo.b2b.B2bStoreCheckProjectConfigVO;
import com.calvatro.finance.service.b2b.B2bCheckSnapshotStatisticsService;
import com.calvatro.finance.service.b2b.B2bStoreCheckProjectConfigService;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class B2bCheckSnapshotStatisticsServiceImpl extends OdyEntityService<B2bCheckSnapshotStatisticsPO, B2bCheckSnapshotStatisticsVO, PageQueryArgs, QueryArgs, B2bCheckSnapshotStatisticsMapper> implements B2bCheckSnapshotStatisticsService {

    @Resource
    private B2bCheckSnapshotStatisticsMapper b2bCheckSnapshotStatisticsMapper;

    @Resource
    private B2bStoreCheckProjectConfigService b2bStoreCheckProjectConfigService;

    @Override
    protected B2bCheckSnapshotStatisticsMapper getMapper() {
        return b2bCheckSnapshotStatisticsMapper;
    }


    @Override
    public PageVO<B2bCheckSnapshotStatisticsVO> pageList(PageRequestVO<B2bCheckCommonQueryDTO> dtoParam) {
        B2bCheckCommonQueryDTO queryDTO = dtoParam.getObj();
        // The config ids fetched here become the storeCheckProjectId filter, so this call decides
        // which statistics rows can appear at all.
        List<B2bStoreCheckProjectConfigVO> configVOS = b2bStoreCheckProjectConfigService.queryAllStoreConfig(queryDTO.getCheckProjectId(), queryDTO.getStoreCheckProjectId(), queryDTO.getChannelCode());
        if (ObjectUtil.isEmpty(configVOS)){
            return new PageVO<>();
        }

        QueryParam queryParam = getQueryParam(queryDTO, configVOS);
        // Ordering is added here rather than in getQueryParam because listStatistics reuses that
        // filter for an aggregate query that needs no order.
        queryParam.desc("checkBillMonth");

        return listPage( queryParam, dtoParam.getCurrentPage(), dtoParam.getItemsPerPage());
    }

    /**
     * Builds the shared filter. checkProjectId is added only when given, and storeCheckProjectId
     * is always limited to the config ids. The month range is added only when both bounds are set,
     * so a single bound is ignored. Both bounds are inclusive: with start S and end E, rows whose
     * checkBillMonth equals S or E are kept.
     */
    private QueryParam getQueryParam(B2bCheckCommonQueryDTO queryDTO, List<B2bStoreCheckProjectConfigVO> configVOS) {
        QueryParam queryParam = new Q();
        if (ObjectUtil.isNotEmpty(queryDTO.getCheckProjectId())){
            queryParam.eq("checkProjectId",queryDTO.getCheckProjectId());
        }
        queryParam.in("storeCheckProjectId",configVOS.stream()
                .map(B2bStoreCheckProjectConfigVO::getId)
                .collect(Collectors.toList()));

        Date billMonthStart = queryDTO.getBillMonthStart();
        Date billMonthEnd = queryDTO.getBillMonthEnd();
        if (ObjectUtil.isNotEmpty(billMonthStart) && ObjectUtil.isNotEmpty(billMonthEnd)){
            queryParam.gte("checkBillMonth",billMonthStart);
            queryParam.lte("checkBillMonth",billMonthEnd);
        }
        return queryParam;
    }

    @Override
    public B2bCheckSnapshotStatisticsVO listStatistics(B2bCheckCommonQueryDTO dtoParam) {
        //准备门店数据
        List<B2bStoreCheckProjectConfigVO> configVOS = b2bStoreCheckProjectConfigService.queryAllStoreConfig(dtoParam.getCheckProjectId(), dtoParam.getStoreCheckProjectId(), dtoParam.getChannelCode());
        if (ObjectUtil.isEmpty(configVOS)){
            B2bCheckSnapshotStatisticsVO snapshotStatisticsVO = new B2bCheckSnapshotStatisticsVO();
            BigDecimalUtils.bigDecimalNullToZero(snapshotStatisticsVO);
            return snapshotStatisticsVO;
        }

        // fromFilterParam copies the filter conditions into a fresh Q. Each select pairs a sum
        // with an alias equal to a VO field name, so get can map the single aggregate row onto
        // B2bCheckSnapshotStatisticsVO.
        QueryParam query = new Q().fromFilterParam(getQueryParam(dtoParam, configVOS));
        query.select("sum(currentErpAmount)","currentErpAmount");
        query.select("sum(currentOmsAmount)","currentOmsAmount");
        query.select("sum(agreementErpAmount)","agreementErpAmount");
        query.select("sum(agreementOmsAmount)","agreementOmsAmount");


        B2bCheckSnapshotStatisticsVO statisticsVO = get(query);
        // A missing aggregate row is replaced by an empty VO. This path and the no-config path
        // above then end in the same BigDecimalUtils call, and the method never returns null.
        if (statisticsVO == null) {
            statisticsVO = new B2bCheckSnapshotStatisticsVO();
        }
        BigDecimalUtils.bigDecimalNullToZero(statisticsVO);
        return statisticsVO;
    }
}
