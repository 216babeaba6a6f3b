/*
 * Serves the paged list of check pool rows. pageList first fetches store configs for the requested
 * check project, store check project and channel from B2bStoreCheckProjectConfigService, and
 * returns an empty page when there are none. Otherwise getQueryParam turns the DTO and the config
 * ids into filters, and the inherited listPage reads the rows through the mapper returned by
 * getMapper.
 */
package com.calvatro.finance.service.b2b.impl;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.b2b.B2bCheckPoolMapper;
import com.calvatro.finance.model.dto.b2b.B2bCheckCommonQueryDTO;
import com.calvatro.finance.model.po.b2b.B2bCheckPoolPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2b.B2bCheckPoolVO;
import com.calvatro.finance.model.vo.b2b.B2bStoreCheckProjectConfigVO;
import com.calvatro.finance.service.b2b.B2bCheckPoolService;
import com.calvatro.finance.service.b2b.B2bStoreCheckProjectConfigService;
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
public class B2BCheckPoolServiceImpl extends OdyEntityService<B2bCheckPoolPO, B2bCheckPoolVO, PageQueryArgs, QueryArgs, B2bCheckPoolMapper> implements B2bCheckPoolService {

    @Resource
    private B2bCheckPoolMapper b2BCheckPoolMapper;
    @Resource
    private B2bStoreCheckProjectConfigService b2bStoreCheckProjectConfigService;

    @Override
    protected B2bCheckPoolMapper getMapper() {
        return b2BCheckPoolMapper;
    }

    @Override
    public PageVO<B2bCheckPoolVO> pageList(PageRequestVO<B2bCheckCommonQueryDTO> dtoParam) {
        B2bCheckCommonQueryDTO queryDTO = dtoParam.getObj();

        List<B2bStoreCheckProjectConfigVO> configVOS = b2bStoreCheckProjectConfigService.queryAllStoreConfig(queryDTO.getCheckProjectId(),queryDTO.getStoreCheckProjectId(),queryDTO.getChannelCode());
        // Stopping here avoids a query that could match nothing and keeps the in filter from
        // getting an empty id list.
        if(ObjectUtil.isEmpty(configVOS)){
            return new PageVO<>();
        }
 
        QueryParam queryParam = this.getQueryParam(queryDTO,configVOS);
        // Highest id first; the page number and size below are unboxed, so a missing value throws
        // a NullPointerException.
        queryParam.desc("id");
        return this.listPage(queryParam, dtoParam.getCurrentPage().intValue(), dtoParam.getItemsPerPage().intValue());
    }

    /**
     * Each optional field filters only when ObjectUtil.isNotEmpty holds, so a null or empty value
     * widens the result; storeCheckProjectId and channelCode are applied unconditionally.
     */
    private QueryParam getQueryParam(B2bCheckCommonQueryDTO queryDTO, List<B2bStoreCheckProjectConfigVO> configVOS) {
        QueryParam queryParam = new Q();

        if (ObjectUtil.isNotEmpty(queryDTO.getCheckProjectId())) {
            queryParam.eq("checkProjectId", queryDTO.getCheckProjectId());
        }
        // The ids of the configs found by pageList; rows under any other store check project are
        // excluded.
        queryParam.in("storeCheckProjectId",configVOS.stream().map(B2bStoreCheckProjectConfigVO::getId).collect(Collectors.toList()));
        Date billMonthStart = queryDTO.getBillMonthStart();
        Date billMonthEnd = queryDTO.getBillMonthEnd();
        // Both ends must be set for the bill month range; a lone start or end is ignored, not
        // applied as a one-sided bound.
        if (ObjectUtil.isNotEmpty(billMonthStart) && ObjectUtil.isNotEmpty(billMonthEnd)) {
            queryParam.gte("billMonth", billMonthStart);
            queryParam.lte("billMonth", billMonthEnd);
        }

        String platformPurchaseCode = queryDTO.getPlatformPurchaseCode();
        if (ObjectUtil.isNotEmpty(platformPurchaseCode)) {
            queryParam.eq("platformPurchaseCode", platformPurchaseCode);
        }

        String platformReturnedCode = queryDTO.getPlatformReturnedCode();
        if (ObjectUtil.isNotEmpty(platformReturnedCode)) {
            queryParam.eq("platformReturnedCode", platformReturnedCode);
        }
        if (ObjectUtil.isNotEmpty(queryDTO.getGoodsBusinessLine())) {
            queryParam.eq("goodsBusinessLine", queryDTO.getGoodsBusinessLine());
        }

        Integer checkStatus = queryDTO.getCheckStatus();
        // A null status leaves rows in all statuses in the result.
        if (ObjectUtil.isNotEmpty(checkStatus)) {
            queryParam.eq("checkStatus", checkStatus);
        }
        // Applied even when the DTO channel is empty, unlike the optional filters above.
        queryParam.eq("channelCode", queryDTO.getChannelCode());
        return queryParam;
    }
}
