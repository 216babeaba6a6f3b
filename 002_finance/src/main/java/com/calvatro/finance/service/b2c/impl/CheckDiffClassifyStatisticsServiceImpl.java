/*
 * Builds and serves statistics of reconciliation differences. statistics runs one grouped query
 * per used platform over the check pool in parallel. It merges rows that share bill month,
 * business line, difference class and final responsible department, then inserts one row per
 * combination tagged with the given type. pageList and listStatistics read these rows back through
 * the same filter from getQueryParam, which requires a bill-month range. deleteAll is the only
 * removal path shown, so callers clear old rows before running statistics again.
 */
package com.calvatro.finance.service.b2c.impl;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.CheckDiffClassifyStatisticsMapper;
import com.calvatro.finance.business.mapper.b2c.CheckPoolMapper;
import com.calvatro.finance.model.dto.b2c.CheckDiffClassifyStatisticsQueryDTO;
import com.calvatro.finance.model.enums.b2c.DiffClassifyStatisticsTypeEnum;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.po.b2c.CheckDiffClassifyStatisticsPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2c.CheckDiffClassifyStatisticsVO;
import com.calvatro.finance.service.b2c.ICheckDiffClassifyStatisticsService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.skywalking.apm.toolkit.trace.SupplierWrapper;
import org.springframework.stereotype.Service;

@Service
public class CheckDiffClassifyStatisticsServiceImpl extends OdyEntityService<CheckDiffClassifyStatisticsPO, CheckDiffClassifyStatisticsVO, PageQueryArgs, QueryArgs, CheckDiffClassifyStatisticsMapper> implements ICheckDiffClassifyStatisticsService {
    @Resource
    private CheckDiffClassifyStatisticsMapper checkDiffClassifyStatisticsMapper;
    @Resource
    private CheckPoolMapper checkPoolMapper;

    @Override
    protected CheckDiffClassifyStatisticsMapper getMapper() {
        return checkDiffClassifyStatisticsMapper;
    }

    @Override
    public PageVO<CheckDiffClassifyStatisticsVO> pageList(PageRequestVO<CheckDiffClassifyStatisticsQueryDTO> dtoParam) {
        QueryParam queryParam = getQueryParam(dtoParam.getObj());
        // Newest bill months come first, and the version column is not selected.
        queryParam.desc("billMonth");
        queryParam.excludeSelectFields("version");
        return listPage(queryParam,dtoParam.getCurrentPage(),dtoParam.getItemsPerPage());
    }

    /**
     * Both bill-month bounds are required and inclusive, and a missing bound throws
     * VisibleException. Each optional filter is added only when it is non-empty, and diffClassify
     * is matched with IN.
     */
    private static QueryParam getQueryParam(CheckDiffClassifyStatisticsQueryDTO queryDTO) {
        QueryParam queryParam = new Q();
        Date billMonthStart = queryDTO.getBillMonthStart();
        Date billMonthEnd = queryDTO.getBillMonthEnd();
        if (ObjectUtil.isEmpty(billMonthStart) || ObjectUtil.isEmpty(billMonthEnd)){
            throw new VisibleException("账期起始或截止不能为空");
        }
        queryParam.gte("billMonth",billMonthStart);
        queryParam.lte("billMonth",billMonthEnd);

        if (ObjectUtil.isNotEmpty(queryDTO.getBusinessLine())){
            queryParam.eq("businessLine", queryDTO.getBusinessLine());
        }
        if (ObjectUtil.isNotEmpty(queryDTO.getDiffClassify())){
            queryParam.in("diffClassify", queryDTO.getDiffClassify());
        }
        if (ObjectUtil.isNotEmpty(queryDTO.getResponsibilityDept())){
            queryParam.eq("responsibilityDept", queryDTO.getResponsibilityDept());
        }
        if (ObjectUtil.isNotEmpty(queryDTO.getType())){
            queryParam.eq("type", queryDTO.getType());
        }
        return queryParam;
    }

    @Override
    public CheckDiffClassifyStatisticsVO listStatistics(CheckDiffClassifyStatisticsQueryDTO dtoParam) {
        // The filter comes from getQueryParam, so the same bill-month check applies here. The
        // select is replaced by four sums, so the returned VO carries only those totals over every
        // matching row.
        QueryParam queryParam = new Q().fromFilterParam(getQueryParam(dtoParam));
        queryParam.select("sum(totalNum)","totalNum");
        queryParam.select("sum(erpTotalAmount)","erpTotalAmount");
        queryParam.select("sum(actualTotalAmount)","actualTotalAmount");
        queryParam.select("sum(diffTotalAmount)","diffTotalAmount");
        return get(queryParam);
    }

    @Override
    public int deleteAll() {
        return checkDiffClassifyStatisticsMapper.deleteAll();
    }

    /**
     * type is stored on every inserted row. It also decides whether statisticsPool keeps only
     * positive differences.
     */
    @Override
    public void statistics(Integer type) {
        // The context maps are read on the calling thread. supplyAsync without an executor runs on
        // the common ForkJoinPool, where that thread-local context is absent until each task
        // copies it in.
        Map<String, List<String>> extContextMap = SystemContext.getExtContextMap();
        Map<String, String> contextMaps = SystemContext.getContextMap();
        List<CompletableFuture<List<Map<String, Object>>>> listFuture = new ArrayList<>();
        PlatformCodeEnum.getUsedPlatform().forEach(platformCodeEnum -> {
            // SupplierWrapper carries the SkyWalking trace into the async task.
            CompletableFuture<List<Map<String,Object>>> future1 = CompletableFuture.supplyAsync(SupplierWrapper.of(() ->{
                //将本地线程中的上下文放入真正执行任务的线程
                FinBeanUtils.setContextMaps(extContextMap, contextMaps);
                List<Map<String, Object>> result = statisticsPool(type, platformCodeEnum);
                return result;
            }));
            listFuture.add(future1);
        });
        List<Map<String,Object>> allResult = new ArrayList<>();
        // Futures are awaited in submission order. The first failure aborts with a
        // RuntimeException before the batch insert, so nothing is written for that run.
        for (Future<List<Map<String, Object>>> future : listFuture) {
            try {
                List<Map<String, Object>> result = future.get();
                allResult.addAll(result);
            }
            catch (InterruptedException | ExecutionException e) {
                throw new RuntimeException(e);
            }
        }
        // Rows from different platforms with the same month, business line, class and department
        // get the same key and merge. For example, platform A reports totalNum 3 with diff 10.00
        // and platform B reports 2 with 5.50, giving one row of 5 and 15.50.
        Map<String, List<Map<String, Object>>> resultGroup = allResult.stream().collect(Collectors.groupingBy(stringObjectMap -> {
            String key = FinDateUtils.transferDateStr(stringObjectMap.get("billMonth")) + "_" + stringObjectMap.get("businessLine")
                    + "_" + stringObjectMap.get("diffClassify")+ "_" + stringObjectMap.get("finalResponsibilityDept");
            return key;
        }));
        List<CheckDiffClassifyStatisticsPO> statisticsPOList = buildCheckDiffClassifyStatisticsPOS(resultGroup, type);
        // Only appends rows; existing rows are removed only through deleteAll. A pass that finds no
        // pool row (e.g. no positive difference) writes nothing.
        if (ObjectUtil.isNotEmpty(statisticsPOList)) {
            checkDiffClassifyStatisticsMapper.batchAdd(new BatchInsertParam(statisticsPOList));
        }
    }

    /**
     * groupingBy creates a group only for a key that occurs, so each list has at least one map and
     * get(0) is safe. Descriptive fields are taken from that first map, and the counts and amounts
     * are summed over all maps.
     */
    private static List<CheckDiffClassifyStatisticsPO> buildCheckDiffClassifyStatisticsPOS(Map<String, List<Map<String, Object>>> resultGroup, Integer type) {
        List<CheckDiffClassifyStatisticsPO> statisticsPOList = new ArrayList<>();
        resultGroup.forEach((s, maps) -> {
            CheckDiffClassifyStatisticsPO statisticsPO = new CheckDiffClassifyStatisticsPO();
            Map<String, Object> first = maps.get(0);
            statisticsPO.setType(type);
            statisticsPO.setBillMonth((Date) first.get("billMonth"));
            statisticsPO.setBusinessLine((Integer) first.get("businessLine"));
            statisticsPO.setBusinessLineName(((String) first.get("businessLineName")));
            statisticsPO.setDiffClassify(((String) first.get("diffClassify")));
            statisticsPO.setDiffClassifyName(((String) first.get("diffClassifyName")));
            statisticsPO.setResponsibilityDept(((Integer) first.get("finalResponsibilityDept")));
            statisticsPO.setResponsibilityDeptName(((String) first.get("finalResponsibilityDeptName")));
            int totalNum = 0;
            BigDecimal erpTotalAmount = BigDecimal.ZERO;
            BigDecimal actualTotalAmount = BigDecimal.ZERO;
            BigDecimal diffTotalAmount = BigDecimal.ZERO;
            for (Map<String, Object> one : maps) {
                // count(1) arrives as a Long here, so it is cast and narrowed to int before
                // adding.
                totalNum = totalNum + ((Long)one.get("totalNum")).intValue();
                erpTotalAmount = erpTotalAmount.add((BigDecimal) one.get("erpTotalAmount"));
                actualTotalAmount = actualTotalAmount.add((BigDecimal) one.get("actualTotalAmount"));
                diffTotalAmount = diffTotalAmount.add((BigDecimal) one.get("diffTotalAmount"));
            }
            statisticsPO.setTotalNum(totalNum);
            statisticsPO.setErpTotalAmount(erpTotalAmount);
            statisticsPO.setActualTotalAmount(actualTotalAmount);
            statisticsPO.setDiffTotalAmount(diffTotalAmount);
            statisticsPOList.add(statisticsPO);
        });
        return statisticsPOList;
    }

    /**
     * Runs one aggregate query for a single platform, grouped by the same four columns that the
     * merge key uses, and returns each group as a map keyed by the aliases selected here.
     */
    private List<Map<String,Object>> statisticsPool(Integer type, PlatformCodeEnum platformCodeEnum) {
        QueryParam numCountParam = new Q();
        numCountParam.select("billMonth","billMonth");
        numCountParam.select("businessLine","businessLine");
        numCountParam.select("businessLineName","businessLineName");
        numCountParam.select("diffClassify","diffClassify");
        numCountParam.select("diffClassifyName","diffClassifyName");
        numCountParam.select("finalResponsibilityDept","finalResponsibilityDept");
        numCountParam.select("finalResponsibilityDeptName","finalResponsibilityDeptName");
        numCountParam.select("count(1)","totalNum");
        numCountParam.select("sum(erpSettlementAmount)","erpTotalAmount");
        numCountParam.select("sum(actualTotalAmount)","actualTotalAmount");
        numCountParam.select("sum(diffErpActualAmount)","diffTotalAmount");
        numCountParam.eq("platformCode", platformCodeEnum.getCode());
        // When type is LARGER_ZERO, only pool rows with a difference above zero are counted and
        // summed. Any other type counts every row of the platform.
        if (DiffClassifyStatisticsTypeEnum.LARGER_ZERO.getKey().equals(type)){
            numCountParam.gt("diffErpActualAmount",BigDecimal.ZERO);
        }
        numCountParam.groupBy("billMonth","businessLine","diffClassify","finalResponsibilityDept");
        List<Map<String, Object>> result = checkPoolMapper.listForMap(numCountParam);
        return result;
    }
}
