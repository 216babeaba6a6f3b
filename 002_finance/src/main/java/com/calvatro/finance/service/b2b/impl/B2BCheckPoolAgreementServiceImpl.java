/*
 * Serves paged lists and amount totals for check pool agreement rows. Both pageList and
 * listStatistics first ask B2bStoreCheckProjectConfigService for the store configs that match the
 * check project, store check project and channel, and stop early when none match. getQueryParam
 * then turns the request DTO and those config ids into one set of filters, so the page and the
 * totals apply the same conditions. The reads run through the inherited listPage and get, against
 * the mapper that getMapper hands back.
 */
package com.calvatro.finance.service.b2b.impl;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.b2b.B2bCheckPoolAgreementMapper;
import com.calvatro.finance.model.dto.b2b.B2bCheckCommonQueryDTO;
import com.calvatro.finance.model.po.b2b.B2bCheckPoolAgreementPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2b.B2bCheckPoolAgreementVO;
import com.calvatro.finance.model.vo.b2b.B2bStoreCheckProjectConfigVO;
import com.calvatro.finance.service.b2b.B2bCheckPoolAgreementService;
import com.calvatro.finance.service.b2b.B2bStoreCheckProjectConfigService;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.finance.utils.DateUtils;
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
public class B2BCheckPoolAgreementServiceImpl extends OdyEntityService<B2bCheckPoolAgreementPO, B2bCheckPoolAgreementVO, PageQueryArgs, QueryArgs, B2bCheckPoolAgreementMapper> implements B2bCheckPoolAgreementService {

    @Resource
    private B2bCheckPoolAgreementMapper b2BCheckPoolAgreementMapper;
    @Resource
    private B2bStoreCheckProjectConfigService b2bStoreCheckProjectConfigService;

    /**
     * Supplies the mapper that the inherited listPage and get calls in this class run against.
     */
    @Override
    protected B2bCheckPoolAgreementMapper getMapper() {
        return b2BCheckPoolAgreementMapper;
    }

    @Override
    public PageVO<B2bCheckPoolAgreementVO> pageList(PageRequestVO<B2bCheckCommonQueryDTO> dtoParam) {
        B2bCheckCommonQueryDTO queryDTO = dtoParam.getObj();

        List<B2bStoreCheckProjectConfigVO> configVOS = b2bStoreCheckProjectConfigService.queryAllStoreConfig(queryDTO.getCheckProjectId(),queryDTO.getStoreCheckProjectId(),queryDTO.getChannelCode());
        // With no matching store config, no storeCheckProjectId can qualify, so an empty page is
        // returned without touching the database; this also keeps the in filter below from
        // receiving an empty id list.
        if(ObjectUtil.isEmpty(configVOS)){
            return new PageVO<>();
        }
        QueryParam queryParam = this.getQueryParam(queryDTO,configVOS);
        // Highest id first, which gives listPage a fixed row order to cut pages from.
        queryParam.desc("id");
        // Page number and page size are unboxed with intValue, so a request missing either one
        // throws a NullPointerException here.
        return this.listPage(queryParam, dtoParam.getCurrentPage().intValue(), dtoParam.getItemsPerPage().intValue());
    }

    /**
     * Optional DTO fields become filters only when ObjectUtil.isNotEmpty holds, so a null value or
     * an empty string means no filter for that field, while storeCheckProjectId and channelCode
     * are always applied.
     */
    private QueryParam getQueryParam(B2bCheckCommonQueryDTO queryDTO, List<B2bStoreCheckProjectConfigVO> configVOS) {
        QueryParam queryParam = new Q();

        if (ObjectUtil.isNotEmpty(queryDTO.getCheckProjectId())) {
            queryParam.eq("checkProjectId", queryDTO.getCheckProjectId());
        }
        // Limits rows to the ids of the configs the caller looked up; both callers return before
        // reaching this point when that list is empty.
        queryParam.in("storeCheckProjectId",configVOS.stream().map(B2bStoreCheckProjectConfigVO::getId).collect(Collectors.toList()));
        Date billMonthStart = queryDTO.getBillMonthStart();
        Date billMonthEnd = queryDTO.getBillMonthEnd();
        // Both ends are required: a start without an end, or an end without a start, drops the
        // bill month filter entirely rather than making it one-sided.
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

        Date checkAgreementDateStart = queryDTO.getCheckAgreementDateStart();
        Date checkAgreementDateEnd = queryDTO.getCheckAgreementDateEnd();
        if (ObjectUtil.isNotEmpty(checkAgreementDateStart) && ObjectUtil.isNotEmpty(checkAgreementDateEnd)) {
            queryParam.gte("checkAgreementDate", checkAgreementDateStart);
            // Unlike billMonth, the upper bound here is widened: the end date is moved to the last
            // day of its month and then to that day's end time, so an end date in mid-month still
            // takes in agreement dates through the rest of that month.
            queryParam.lte("checkAgreementDate", FinDateUtils.getEndTime(DateUtils.getLastDayOfMonth(checkAgreementDateEnd)));
        }

        if (ObjectUtil.isNotEmpty(queryDTO.getGoodsBusinessLine())) {
            queryParam.eq("goodsBusinessLine", queryDTO.getGoodsBusinessLine());
        }

        // Added with no emptiness check, unlike the optional fields above.
        queryParam.eq("channelCode", queryDTO.getChannelCode());
        return queryParam;
    }

    @Override
    public B2bCheckPoolAgreementVO listStatistics(B2bCheckCommonQueryDTO dtoParam) {
        // Same config lookup as pageList, reading the DTO directly because there is no page
        // wrapper here.
        List<B2bStoreCheckProjectConfigVO> configVOS = b2bStoreCheckProjectConfigService.queryAllStoreConfig(dtoParam.getCheckProjectId(), dtoParam.getStoreCheckProjectId(), dtoParam.getChannelCode());
        if(ObjectUtil.isEmpty(configVOS)){
            B2bCheckPoolAgreementVO agreementVO = new B2bCheckPoolAgreementVO();
            // With no configs the method still returns a VO, passed through bigDecimalNullToZero
            // so the caller gets totals instead of unset amount fields.
            BigDecimalUtils.bigDecimalNullToZero(agreementVO);
            return agreementVO;
        }
        // fromFilterParam takes the filters built by getQueryParam, so the sums cover the same
        // conditions as pageList; no ordering is added because the result is one aggregate row.
        QueryParam queryParam = new Q().fromFilterParam(getQueryParam(dtoParam, configVOS));
        // Each sum is aliased to the VO property of the same name, so the single row returned by
        // super.get carries the three totals on those properties.
        queryParam.select("sum(erpCheckAmount)", "erpCheckAmount");
        queryParam.select("sum(omsCheckAmount)", "omsCheckAmount");
        queryParam.select("sum(diffCheckAmount)", "diffCheckAmount");
        B2bCheckPoolAgreementVO vo = super.get(queryParam);
        return vo;
    }
}
