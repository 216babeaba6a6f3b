/*
 * Reports channel check difference statistics. numberCount forwards five filter values to a mapper
 * aggregate query and returns its string map. queryList builds a paged query from a filter map.
 * Both use channel code, check status, diff code and a bill month range, but they read them from
 * different inputs: a DTO in one case and a PageQueryArgs filter map in the other.
 */
package com.calvatro.finance.service.channel.impl;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.channel.ChannelCheckDiffStatisticsMapper;
import com.calvatro.finance.model.po.channel.ChannelCheckDiffStatisticsPO;
import com.calvatro.finance.model.vo.channel.ChannelCheckDiffStatisticsDTO;
import com.calvatro.finance.model.vo.channel.ChannelCheckDiffStatisticsVO;
import com.calvatro.finance.service.channel.ChannelCheckDiffStatisticsService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ChannelCheckDiffStatisticsServiceImpl extends OdyEntityService<ChannelCheckDiffStatisticsPO, ChannelCheckDiffStatisticsVO, PageQueryArgs, QueryArgs, ChannelCheckDiffStatisticsMapper> implements ChannelCheckDiffStatisticsService {

    @Resource
    ChannelCheckDiffStatisticsMapper channelCheckDiffStatisticsMapper;

    @Override
    protected ChannelCheckDiffStatisticsMapper getMapper() {
        return channelCheckDiffStatisticsMapper;
    }

    @Override
    public Map<String, String> numberCount(ChannelCheckDiffStatisticsDTO vo) {
        String diffCode = vo.getDiffCode();
        Integer checkStatus = vo.getCheckStatus();
        String channelCode = vo.getChannelCode();
        String billMonthStart = vo.getBillMonthStart();
        String billMonthEnd = vo.getBillMonthEnd();
        return channelCheckDiffStatisticsMapper.numberCount(diffCode, checkStatus, channelCode, billMonthStart, billMonthEnd);
    }

    @Override
    public PageVO<ChannelCheckDiffStatisticsVO> queryList(PageQueryArgs args) {
        QueryParam queryParam = new Q();
        // Map values keep whatever type the caller stored and go into the conditions unconverted;
        // a null filters map makes the first get throw.
        Map<String, Object> filters = args.getFilters();
        // A missing key and an empty string are both skipped by ObjectUtil.isEmpty.
        if(!ObjectUtil.isEmpty(filters.get("channelCode"))){
            queryParam.eq("channelCode",filters.get("channelCode"));
        }
        if(!ObjectUtil.isEmpty(filters.get("checkStatus"))){
            queryParam.eq("checkStatus",filters.get("checkStatus"));
        }
        if(!ObjectUtil.isEmpty(filters.get("diffCode"))){
            queryParam.eq("diffCode",filters.get("diffCode"));
        }
        // The range needs both ends; with only billMonthStart set, no month condition is added.
        if(!ObjectUtil.isEmpty(filters.get("billMonthStart")) && !ObjectUtil.isEmpty(filters.get("billMonthEnd"))){
            queryParam.gte("billMonth",filters.get("billMonthStart"));
            queryParam.lte("billMonth",filters.get("billMonthEnd"));
        }
        // Ascending diff code order is applied to every page, whatever filters are set.
        queryParam.asc("diffCode");
        // getPage and getLimit supply the page number and size to the inherited listPage.
        return listPage(queryParam,args.getPage(),args.getLimit());
    }


}
