/*
 * Pages channel check agreement records for a list screen. queryList unpacks the filter DTO from
 * the pager request and turns each non-empty field into a condition on a Q query object. It then
 * sorts by order code descending and passes the query, with page number and page size, to the
 * inherited listPage.
 */
package com.calvatro.finance.service.channel.impl;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.channel.ChannelCheckAgreementMapper;
import com.calvatro.finance.model.dto.channel.ChannelCheckPoolListParamsDTO;
import com.calvatro.finance.model.po.channel.ChannelCheckAgreementPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckAgreementVO;
import com.calvatro.finance.service.channel.ChannelCheckAgreementService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ChannelCheckAgreementServiceImpl extends OdyEntityService<ChannelCheckAgreementPO, ChannelCheckAgreementVO, PageQueryArgs, QueryArgs, ChannelCheckAgreementMapper> implements ChannelCheckAgreementService {

    @Resource
    private ChannelCheckAgreementMapper channelCheckAgreementMapper;


    @Override
    protected ChannelCheckAgreementMapper getMapper() {
        return channelCheckAgreementMapper;
    }

    @Override
    public PageVO<ChannelCheckAgreementVO> queryList(PagerRequestVO<ChannelCheckPoolListParamsDTO> query) {
        QueryParam queryParam = new Q();
        // Every filter value comes from getObj, so a request without it fails at the first getter.
        ChannelCheckPoolListParamsDTO channelCheckPoolListParamsDTO = query.getObj();
        String channelCode = channelCheckPoolListParamsDTO.getChannelCode();
        String orderFlag = channelCheckPoolListParamsDTO.getOrderFlag();
        String orderCode = channelCheckPoolListParamsDTO.getOrderCode();
        String storeId = channelCheckPoolListParamsDTO.getStoreId();
        String outOrderCode = channelCheckPoolListParamsDTO.getOutOrderCode();
        String  billMonthStartStr = channelCheckPoolListParamsDTO.getBillMonthStart();
        String billMonthEndStr = channelCheckPoolListParamsDTO.getBillMonthEnd();
        String checkAgreementBillMonthStartStr = channelCheckPoolListParamsDTO.getCheckAgreementTimeStart();
        String checkAgreementBillMonthEndStr = channelCheckPoolListParamsDTO.getCheckAgreementTimeEnd();
        Integer checkStatus = channelCheckPoolListParamsDTO.getCheckStatus();
        List<String> orderCodeList = channelCheckPoolListParamsDTO.getOrderCodeList();
        // Starts empty so that a missing list later just adds no IN condition, with no separate
        // null check.
        List<String> orderCodeListReal = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(orderCodeList)){
        // Blank entries are dropped, e.g. ["A1", "", null] becomes ["A1"]; a list holding only
        // blanks adds no IN condition.
        orderCodeListReal = orderCodeList.stream().filter(s -> !ObjectUtil.isEmpty(s)).collect(Collectors.toList());}
        // ObjectUtil.isEmpty treats null and the empty string as absent, so such fields add no
        // condition.
        if(!ObjectUtil.isEmpty(channelCode)){
            queryParam.eq("channelCode",channelCode);
        }
        if(!ObjectUtil.isEmpty(orderFlag)){
            queryParam.eq("orderFlag",orderFlag);
        }
        if(!ObjectUtil.isEmpty(orderCode)){
            queryParam.eq("orderCode",orderCode);
        }
        if(!ObjectUtil.isEmpty(outOrderCode)){
            queryParam.eq("outOrderCode",outOrderCode);
        }
        if(!ObjectUtil.isEmpty(storeId)){
            queryParam.eq("storeId",storeId);
        }
        // The bill month range is applied only when both ends are given, and a lone start or end
        // is ignored; the strings go into the query unparsed.
        if(!ObjectUtil.isEmpty(billMonthStartStr) && !ObjectUtil.isEmpty(billMonthEndStr)){
            queryParam.gte("billMonth",billMonthStartStr);
            queryParam.lte("billMonth",billMonthEndStr);
        }
        // The same both-ends rule applies to the agreement time range, which filters on
        // checkAgreementTime.
        if(!ObjectUtil.isEmpty(checkAgreementBillMonthStartStr) && !ObjectUtil.isEmpty(checkAgreementBillMonthEndStr)){
            queryParam.gte("checkAgreementTime",checkAgreementBillMonthStartStr);
            queryParam.lte("checkAgreementTime",checkAgreementBillMonthEndStr);
        }
        // For the Integer status only null counts as empty, so a status of 0 still filters.
        if(!ObjectUtil.isEmpty(checkStatus)){
            queryParam.eq("checkStatus",checkStatus);
        }
        // When both are present, this IN condition is added next to the single orderCode equality.
        if(CollectionUtil.isNotEmpty(orderCodeListReal)){
            queryParam.in("orderCode",orderCodeListReal);
        }
        // Sorting is added on every call, whatever filters are set.
        queryParam.desc("orderCode");
        // Page number and page size come from the pager request itself, not from the DTO.
        return listPage(queryParam,query.getCurrentPage(),query.getItemsPerPage());
    }


}
