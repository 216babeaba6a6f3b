/*
 * Serves the platform difference summary table: a filtered paged list, and a single-row total of
 * the four difference amounts that reuses the same filter. The other public methods start
 * reconciliation reruns on an async thread. Each one installs the passed context map, then hands
 * splitCheck a chain type and a start date derived from the bill month. splitCheck runs the chain
 * for the bill-month window. If the bill month lies before the current month, it runs a second
 * generate-bill-and-check pass from the day after that window up to today. executeChain builds the
 * parameters for one store and platform, asks ErpPaymentChainService for the chain steps, and runs
 * each step in order.
 */
package com.calvatro.finance.service.b2c.impl;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.b2c.CheckDiffStatisticsMapper;
import com.calvatro.finance.model.dto.b2c.CheckCommonQueryDTO;
import com.calvatro.finance.model.dto.b2c.CheckRollBackDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainParamDTO;
import com.calvatro.finance.model.enums.b2c.ChainEnum;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.po.b2c.CheckDiffStatisticsPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2c.CheckDiffStatisticsVO;
import com.calvatro.finance.service.b2c.ErpPaymentChainService;
import com.calvatro.finance.service.b2c.ICheckDiffStatisticsService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.skywalking.apm.toolkit.trace.Trace;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 平台差异汇总表 服务实现类
 * </p>
 *
 */
@Service
public class CheckDiffStatisticsServiceImpl extends OdyEntityService<CheckDiffStatisticsPO, CheckDiffStatisticsVO, PageQueryArgs, QueryArgs, CheckDiffStatisticsMapper> implements ICheckDiffStatisticsService {

    @Resource
    private CheckDiffStatisticsMapper checkDiffStatisticsMapper;
    @Resource
    private ErpPaymentChainService erpPaymentChainService;

    @Override
    protected CheckDiffStatisticsMapper getMapper() {
        return checkDiffStatisticsMapper;
    }

    /**
     * 分页列表
     */
    @Override
    public PageVO<CheckDiffStatisticsVO> pageList(PageRequestVO<CheckCommonQueryDTO> dtoParam){
        QueryParam queryParam = getQueryParam(dtoParam.getObj());
        queryParam.desc("checkBillMonth").excludeSelectFields("version");
        // Page number and page size are unboxed with intValue, so both must be set in the request.
        return listPage(queryParam, dtoParam.getCurrentPage().intValue(), dtoParam.getItemsPerPage().intValue());
    }

    /**
     * Shared by pageList and listStatistics, so the totals are computed over the same rows that
     * the list shows.
     */
    private static QueryParam getQueryParam(CheckCommonQueryDTO queryDTO) {
        QueryParam queryParam = new Q();
        // 渠道
        String channelCode = queryDTO.getChannelCode();
        // The channel is mandatory. A null or empty code throws a user-facing VisibleException
        // before any query runs.
        if (ObjectUtil.isEmpty(channelCode)) {
            throw new VisibleException("渠道不能为空");
        }
        queryParam.eq("channelCode",channelCode);

        // 店铺
        Long storeId = queryDTO.getStoreId();
        // A non-empty store id list takes precedence, and in that case the single storeId is
        // ignored. With neither one set, the query is not limited by store.
        if (CollectionUtils.isNotEmpty(queryDTO.getStoreIdList())) {
            queryParam.in("storeId", queryDTO.getStoreIdList());
        } else if (ObjectUtil.isNotEmpty(storeId)) {
            queryParam.eq("storeId", storeId);
        }

        // 对账账单月
        Date billMonthStart = queryDTO.getBillMonthStart();
        Date billMonthEnd = queryDTO.getBillMonthEnd();
        // The bill-month range is applied only when both bounds are present, and both bounds are
        // inclusive. Giving only one bound adds no month filter at all.
        if (ObjectUtil.isNotEmpty(billMonthStart) && ObjectUtil.isNotEmpty(billMonthEnd)) {
            queryParam.gte("checkBillMonth", billMonthStart);
            queryParam.lte("checkBillMonth", billMonthEnd);
        }
        queryParam.getIgnoreSelectFields();
        return queryParam;
    }

    @Override
    public CheckDiffStatisticsVO listStatistics(CheckCommonQueryDTO dtoParam) {
        QueryParam queryParam = new Q();
        // The filter conditions are copied into a fresh Q, so the ordering and field exclusions
        // from pageList do not affect the aggregate query.
        queryParam.fromFilterParam(getQueryParam(dtoParam));
        // Each sum is aliased to the matching VO field name, so get maps the single aggregate row
        // straight into one CheckDiffStatisticsVO.
        queryParam.select("sum(processedDifErpAmount)", "processedDifErpAmount");
        queryParam.select("sum(processedDifActualAmount)", "processedDifActualAmount");
        queryParam.select("sum(difErpAmount)", "difErpAmount");
        queryParam.select("sum(difActualAmount)", "difActualAmount");
        return get(queryParam);
    }

    @Override
    @Async
    @Trace
    public void reCheck(CheckRollBackDTO rollBackDTO,Map<String,String> contextMap) throws Exception {
        // The method runs on a Spring async thread, so the context map from the caller is
        // installed there before any chain work reads SystemContext.
        SystemContext.setContextMap(contextMap);
        // 取账单月初到当前时间
        splitCheck(rollBackDTO, ChainEnum.AGAIN_CHECK, FinDateUtils.getStartTime(FinDateUtils.getStartTimeOfMonth(rollBackDTO.getCheckBillMonth())));
    }

    @Override
    @Async
    @Trace
    public void manualSnapshot(CheckRollBackDTO rollBackDTO,Map<String,String> contextMap) throws Exception {
        SystemContext.setContextMap(contextMap);
        // For a snapshot, the start date comes from the end of the bill month rather than its
        // start. The first window therefore begins where splitCheck's end date is derived.
        splitCheck(rollBackDTO, ChainEnum.SNPASHOT, FinDateUtils.getStartTime(FinDateUtils.getEndTimeOfMonth(rollBackDTO.getCheckBillMonth())));
    }

    @Override
    public void splitCheck(CheckRollBackDTO rollBackDTO, ChainEnum chainEnum, Date startDate) throws Exception {
        // 每次最多跑1个月，不够的分2次来跑
        Date endDate = FinDateUtils.getStartTime(FinDateUtils.getEndTimeOfMonth(rollBackDTO.getCheckBillMonth()));
        // Today caps the window: when the bill month's end is still in the future, the end date
        // becomes the start of today instead.
        Date now = new Date();
        if (endDate.after(now)) {
            endDate = FinDateUtils.getStartTime(now);
        }
        rollBackDTO.setStartDate(startDate);
        rollBackDTO.setEndDate(endDate);
        // Start and end are written into the shared DTO before each call, because executeChain
        // reads the window from that DTO.
        executeChain(rollBackDTO, chainEnum);
        // 验证当前时间是否和账单月为同1个月，如果一样则不用再算常规的
        if (FinDateUtils.getStartTimeOfMonth(startDate).compareTo(FinDateUtils.getStartTimeOfMonth(now)) >= 0) {
            // Example: a bill month equal to the current month with a month-start start date ends
            // here after a single run. For an earlier bill month, the comparison is negative and
            // execution continues to a second pass.
            return;
        }
        // 账单月小于当前月，从账单月末次日到今天再跑一次
        startDate = FinDateUtils.getNextDay(endDate);
        // The second pass always uses GENERATE_BILL_AND_CHECK, whatever chain type the caller
        // asked for.
        endDate = FinDateUtils.getStartTime(new Date());
        rollBackDTO.setStartDate(startDate);
        rollBackDTO.setEndDate(endDate);
        // 默认再算1次
        executeChain(rollBackDTO, ChainEnum.GENERATE_BILL_AND_CHECK);
    }
    private void executeChain(CheckRollBackDTO rollBackDTO, ChainEnum chainEnum) throws Exception {
        // 创建执行参数
        ErpPaymentChainParamDTO chainParamDTO = new ErpPaymentChainParamDTO();
        chainParamDTO.setChainEnumList(Collections.singletonList(chainEnum));
        chainParamDTO.setPlatformCodeEnum(PlatformCodeEnum.getByCode(rollBackDTO.getPlatformCode()));
        chainParamDTO.setStartDate(rollBackDTO.getStartDate());
        chainParamDTO.setEndDate(rollBackDTO.getEndDate());
        // Chains are built for exactly one store, taken from the DTO's storeId.
        chainParamDTO.setStoreIdList(Collections.singletonList(rollBackDTO.getStoreId()));
        // 获取生成单据的链路参数
        List<ErpPaymentChainDTO> erpPaymentChainDTOList = erpPaymentChainService.generate(chainParamDTO);
        // The steps run one after another on this thread. An exception thrown by one step stops
        // the remaining steps.
        erpPaymentChainDTOList.forEach(p -> erpPaymentChainService.executeChain(p));
    }

    @Override
    @Async
    @Trace
    public void rollbackAndReCheck(CheckRollBackDTO rollBackDTO,Map<String,String> contextMap) throws Exception {
        SystemContext.setContextMap(contextMap);
        // Same window as reCheck, the start of the bill month, but with the rollback-then-recheck
        // chain for the first pass.
        splitCheck(rollBackDTO, ChainEnum.ROLLBACK_AGAIN_CHECK, FinDateUtils.getStartTime(FinDateUtils.getStartTimeOfMonth(rollBackDTO.getCheckBillMonth())));
    }
}
