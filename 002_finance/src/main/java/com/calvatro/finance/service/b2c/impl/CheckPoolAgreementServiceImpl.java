/*
 * Builds a paged lookup of check-pool agreement records from a request DTO and runs it through the
 * inherited listPage. The Spring-injected mapper is handed to the OdyEntityService base class
 * through getMapper. pageList requires a channel code and derives the platform code from it via
 * PlatformCodeEnum. It then adds optional filters on store, store list, bill month range, check
 * bill month range and platform order number, all on one Q instance.
 */
package com.calvatro.finance.service.b2c.impl;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.b2c.CheckPoolAgreementMapper;
import com.calvatro.finance.model.dto.b2c.CheckAgreementQueryDTO;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.po.b2c.CheckPoolAgreementPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2c.CheckPoolAgreementVO;
import com.calvatro.finance.service.b2c.ICheckPoolAgreementService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;

@Service
public class CheckPoolAgreementServiceImpl extends OdyEntityService<CheckPoolAgreementPO, CheckPoolAgreementVO, PageQueryArgs, QueryArgs, CheckPoolAgreementMapper> implements ICheckPoolAgreementService {

    /**
     * Injected by Spring and returned from getMapper, so the base class works against the
     * check-pool agreement mapper.
     */
    @Resource
    private CheckPoolAgreementMapper checkPoolAgreementMapper;

    @Override
    protected CheckPoolAgreementMapper getMapper() {
        return checkPoolAgreementMapper;
    }

    @Override
    public PageVO<CheckPoolAgreementVO> pageList(PageRequestVO<CheckAgreementQueryDTO> dtoParam) {
        QueryParam queryParam = new Q();
        CheckAgreementQueryDTO queryDTO = dtoParam.getObj();
        if (ObjectUtil.isEmpty(queryDTO.getPlatformCode())) {
            queryDTO.setPlatformCode(queryDTO.getPlatformCode());
        }
        // A channel code is mandatory here because the platformCode condition below is derived
        // from it; null or an empty string raises a VisibleException that tells the caller the
        // channel is missing.
        String channelCode = queryDTO.getChannelCode();
        if (ObjectUtil.isEmpty(channelCode)) {
            throw new VisibleException("渠道不能为空");
        }
        // platformCode is never taken from the request; it comes from the table flag that
        // PlatformCodeEnum maps the channel code to.
        queryParam.eq("platformCode", PlatformCodeEnum.getTableFlagByChannelCode(queryDTO.getChannelCode()).getCode());
        queryParam.eq("channelCode", channelCode);
        if (ObjectUtil.isNotEmpty(queryDTO.getStoreId())) {
            queryParam.eq("storeId", queryDTO.getStoreId());
        }
        if (CollectionUtils.isNotEmpty(queryDTO.getStoreIdList())) {
            queryParam.in("storeId", queryDTO.getStoreIdList());
        }
        // The range is added only when both ends are present, with both bounds inclusive; a start
        // without an end adds no billMonth condition at all.
        if (ObjectUtil.isNotEmpty(queryDTO.getBillMonthStart()) && ObjectUtil.isNotEmpty(queryDTO.getBillMonthEnd())) {
            queryParam.gte("billMonth", queryDTO.getBillMonthStart());
            queryParam.lte("billMonth", queryDTO.getBillMonthEnd());
        }
        // Same both-or-nothing rule as the bill month range, applied to checkBillMonth.
        if (ObjectUtil.isNotEmpty(queryDTO.getCheckBillMonthStart()) && ObjectUtil.isNotEmpty(queryDTO.getCheckBillMonthEnd())) {
            queryParam.gte("checkBillMonth", queryDTO.getCheckBillMonthStart());
            queryParam.lte("checkBillMonth", queryDTO.getCheckBillMonthEnd());
        }
        if (ObjectUtil.isNotEmpty(queryDTO.getPlatformOrderNumber())) {
            queryParam.eq("platformOrderNumber", queryDTO.getPlatformOrderNumber());
        }
        // The page number and page size come from the request wrapper, not from the DTO.
        return this.listPage(queryParam, dtoParam.getCurrentPage(), dtoParam.getItemsPerPage());
    }

}
