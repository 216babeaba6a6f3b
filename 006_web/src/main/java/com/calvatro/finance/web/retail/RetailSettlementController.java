/*
 * Spring REST endpoints for retail merchant settlement data. Four query endpoints cover settlement
 * tasks, settlement records, statistics and settlement items: each adjusts the incoming query,
 * delegates to one service and wraps the page or list it returns. Three export endpoints share one
 * flow. Each pairs a fixed file name and the request filters with its own handler, runs the shared
 * DataExporter, and returns the task the exporter leaves in its context under "task".
 */
package com.calvatro.finance.web.retail;

import com.google.common.collect.Lists;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.Sort;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.enums.retail.RetailTaskTypeEnum;
import com.calvatro.finance.model.vo.retail.RetailMerchantSettlementItemVO;
import com.calvatro.finance.model.vo.retail.RetailMerchantSettlementStatisticsVO;
import com.calvatro.finance.model.vo.retail.RetailMerchantSettlementVO;
import com.calvatro.finance.model.vo.retail.RetailTaskVO;
import com.calvatro.finance.service.retail.RetailMerchantSettlementItemService;
import com.calvatro.finance.service.retail.RetailMerchantSettlementService;
import com.calvatro.finance.service.retail.RetailMerchantSettlementStatisticsService;
import com.calvatro.finance.service.retail.RetailSettlementTaskService;
import com.calvatro.finance.service.retail.RetailTaskService;
import com.calvatro.finance.service.retail.impl.exportInterface.RetailSettlementDetailListHandler;
import com.calvatro.finance.service.retail.impl.exportInterface.RetailSettlementItemListHandler;
import com.calvatro.finance.service.retail.impl.exportInterface.RetailSettlementListHandler;
import com.calvatro.project.model.vo.ListResult;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.data.expt.DataExporter;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 零售商家结算单.
 */
@RequestMapping("retailSettlement")
@RestController
public class RetailSettlementController {
    private static final Logger logger = LogUtils.getLogger(RetailSettlementController.class);

    @Resource
    private RetailSettlementTaskService retailSettlementTaskService;
    @Resource
    private RetailTaskService retailTaskService;
    @Resource
    private RetailMerchantSettlementService retailMerchantSettlementService;
    @Resource
    private RetailMerchantSettlementStatisticsService retailMerchantSettlementStatisticsService;
    @Resource
    private RetailMerchantSettlementItemService retailMerchantSettlementItemService;
    /**
     * One exporter serves every export here; which rows end up in the file depends only on the
     * handler passed with the parameters.
     */
    @Resource
    private DataExporter dataExporter;
    /**
     * Each of the three handlers backs exactly one export endpoint below.
     */
    @Resource
    private RetailSettlementListHandler retailSettlementListHandler;
    @Resource
    private RetailSettlementItemListHandler retailSettlementItemListHandler;
    @Resource
    private RetailSettlementDetailListHandler retailSettlementDetailListHandler;

    @PostMapping("/settlementTaskListPage")
    public PageResult<RetailTaskVO> settlementTaskListPage(@RequestBody PageQueryArgs args){
        Map<String, Object> filters = args.getFilters();
        // Overwrites any client-supplied "type" so this endpoint can only list settlement tasks;
        // getFilters must return a mutable, non-null map or this put throws.
        filters.put("type", RetailTaskTypeEnum.SETTLEMENT.getKey());
        PageVO<RetailTaskVO> vo = retailTaskService.listPage(args);
        return PageResult.ok(vo);
    }

    @PostMapping("/settlementListPage")
    public PageResult<RetailMerchantSettlementVO> settlementListPage(@RequestBody PageQueryArgs args){
        // Logs the whole request, filters included, before any of them are read.
        logger.info("settlementListPage :{}", args);
        Map<String, Object> filters = args.getFilters();
        // Both name filters are cast directly, so a non-string value fails with ClassCastException
        // instead of being ignored.
        String merchantName = (String) filters.get("merchantName");
        String merchantNo = (String) filters.get("merchantNo");
        Object settlementTime = filters.get("settlementTime");
        Object settlementMonthData = filters.get("settlementMonthData");
        args.setSorts(Lists.newArrayList(new Sort("createTime", false)));
        // Only the four filters read above reach this query; any other keys in the request filters
        // do not affect the result.
        QueryParam queryParam = new QueryParam();
        // ObjectUtils.isEmpty treats null and "" alike, so an absent or blank name adds no
        // condition rather than a LIKE on an empty string.
        if (!ObjectUtils.isEmpty(merchantName)) {
            queryParam.like("merchantName",merchantName);
        }
        if (!ObjectUtils.isEmpty(merchantNo)) {
            queryParam.like("merchantNo",merchantNo);
        }
        // The value must be a list of at least two items, read as [start, end]; a two-item list
        // [a, b] becomes bt("settlementTime", a, b), an empty list is skipped, a one-item list
        // throws IndexOutOfBoundsException, and extra items are ignored.
        if (!ObjectUtils.isEmpty(settlementTime)) {
            List<Object> settlementTimeList = (List<Object>) settlementTime;
            queryParam.bt("settlementTime", settlementTimeList.get(0), settlementTimeList.get(1));
        }
        // The request key is settlementMonthData but the range is applied to settlementMonth, with
        // the same two-item [start, end] shape as above.
        if (!ObjectUtils.isEmpty(settlementMonthData)) {
            List<Object> settlementMonthDataList = (List<Object>) settlementMonthData;
            queryParam.bt("settlementMonth",settlementMonthDataList.get(0),settlementMonthDataList.get(1));
        }
        // Paging comes from the request's page and limit, passed separately from the hand-built
        // query.
        PageVO<RetailMerchantSettlementVO> vo = retailMerchantSettlementService.listPage(queryParam, args.getPage(), args.getLimit());
        return PageResult.ok(vo);
    }

    @PostMapping("/settlementStatisticsList")
    public ListResult<RetailMerchantSettlementStatisticsVO> settlementStatisticsList(@RequestBody QueryArgs args){
        // Statistics are returned in full through list, with no page or limit applied.
        List<RetailMerchantSettlementStatisticsVO> vo = retailMerchantSettlementStatisticsService.list(args);
        return ListResult.ok(vo);
    }

    @PostMapping("/settlementItemListPage")
    public PageResult<RetailMerchantSettlementItemVO> settlementItemListPage(@RequestBody PageQueryArgs args){
        // Any sort order the client sent is replaced, so items always come back newest createTime
        // first.
        args.setSorts(Lists.newArrayList(new Sort("createTime", false)));
        PageVO<RetailMerchantSettlementItemVO> vo = retailMerchantSettlementItemService.listPage(args);
        return PageResult.ok(vo);
    }

    @ApiOperation("商家结算单导出")
    @PostMapping("/exportList")
    @ResponseBody
    public ObjectResult<DataTask> exportList(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The file name is fixed; only the request filters are forwarded to the handler as export
        // parameters.
        DataExportParam param = new DataExportParam("商家结算单导出.xlsx");
        param.setParameters(args.getFilters());
        ExportContext ctx = dataExporter.exportData(retailSettlementListHandler, param);
        // The exporter returns a context rather than the task itself; the task must be stored
        // under "task" for this cast to yield it.
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation("商家结算单详情导出")
    @PostMapping("/exportItemList")
    @ResponseBody
    public ObjectResult<DataTask> exportItemList(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        DataExportParam param = new DataExportParam("商家结算单详情导出.xlsx");
        param.setParameters(args.getFilters());
        // Same flow as the settlement list export, but rows come from the item handler.
        ExportContext ctx = dataExporter.exportData(retailSettlementItemListHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation("商家结算单明细导出")
    @PostMapping("/exportIDetailList")
    @ResponseBody
    public ObjectResult<DataTask> exportDetailList(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        DataExportParam param = new DataExportParam("商家结算单明细导出.xlsx");
        param.setParameters(args.getFilters());
        // Same flow again, with rows from the detail handler.
        ExportContext ctx = dataExporter.exportData(retailSettlementDetailListHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

}
