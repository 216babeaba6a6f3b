/*
 * Serves the snapshot statistics screens for channel check-pool differences through four POST
 * endpoints under channelCheckPoolSnapshotStatistics, each marked @DataAuth. The two query
 * endpoints go straight to ChannelCheckPoolSnapshotStatisticsService. One returns a page of rows.
 * The other builds a ChannelCheckPoolSnapshotStatisticsVO from selected filters and returns the
 * service's totals map. The two export endpoints wrap the request filters in a
 * DataExportParamCustom with a fixed workbook name and pass it, with one of two handlers, to
 * DataExporterCustom. They reply with the DataTask the exporter left in its context, not with the
 * file itself.
 */
package com.calvatro.finance.web.finance.erp;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotStatisticsVO;
import com.calvatro.finance.service.channel.ChannelCheckPoolSnapshotStatisticsService;
import com.calvatro.finance.service.channel.export.diff.ChannelCheckPoolSnapshotStatisticsHandler;
import com.calvatro.finance.service.channel.export.snapshot.current.ChannelCurrentSnapshotStatisticsHandler;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.data.expt.DataExporter;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 差异对账快照statistics
 */
@Api("差异对账快照")
@RequestMapping("channelCheckPoolSnapshotStatistics")
@RestController
public class ChannelCheckPoolSnapshotStatisticsController {
    /**
     * Supplies both the paged list and the summed totals.
     */
    @Resource
    private ChannelCheckPoolSnapshotStatisticsService channelCheckPoolSnapshotStatisticsService;

    @Resource
    private DataExporter dataExporter;
    @Resource
    private DataExporterCustom dataExporterCustom;
    /**
     * Handler for the difference snapshot export in exportNew.
     */
    @Resource
    private ChannelCheckPoolSnapshotStatisticsHandler channelCheckPoolSnapshotStatisticsHandler;
    /**
     * Handler for the current-period snapshot export in exportCurrent. The two exports differ only
     * in this handler, the file name and the taskType step.
     */
    @Resource
    private ChannelCurrentSnapshotStatisticsHandler channelCurrentSnapshotStatisticsHandler;

    @ApiOperation("查询差异对账快照")
    @PostMapping("/queryDifferenceOrderList")
    @DataAuth
    public PageResult<ChannelCheckPoolSnapshotStatisticsVO> queryDifferenceOrderList(@RequestBody PageQueryArgs args) {
        // The whole PageQueryArgs, paging and filters alike, goes to the service unchanged.
        PageVO<ChannelCheckPoolSnapshotStatisticsVO> objectPageVO = channelCheckPoolSnapshotStatisticsService.queryList(args);
        return PageResult.ok(objectPageVO);
    }

    @ApiOperation("查询差异对账快照统计")
    @PostMapping("/queryDifferenceOrderListCount")
    @DataAuth
    public ObjectResult<Map> queryDifferenceOrderListCount(@RequestBody PageQueryArgs args) {
        // Only channelCode, storeId, billMonthStart and billMonthEnd are read for the totals, so
        // any other filter has no effect on them. Each value other than storeId is cast to String,
        // so a numeric JSON value there fails with ClassCastException.
        Map<String, Object> filter = args.getFilters();
        String channelCode = (String) filter.get("channelCode");
        // String.valueOf lets storeId arrive as a JSON number or a string, so 1024 and "1024" both
        // become "1024".
        String storeId = filter.get("storeId") == null ? null : String.valueOf(filter.get("storeId"));
        ChannelCheckPoolSnapshotStatisticsVO vo = new ChannelCheckPoolSnapshotStatisticsVO();
        vo.setChannelCode(channelCode);;
        // An empty storeId string is treated like a missing one and leaves storeId unset. A
        // non-numeric string such as "abc" makes Long.valueOf throw NumberFormatException.
        if(!StringUtils.isEmpty(storeId)){
            vo.setStoreId(Long.valueOf(storeId));
        }
        vo.setBillMonthStart((String) filter.get("billMonthStart"));
        vo.setBillMonthEnd((String) filter.get("billMonthEnd"));
        return ObjectResult.ok(channelCheckPoolSnapshotStatisticsService.listSum(vo));
    }

    @ApiOperation(value = "导出")
    @PostMapping("/export")
    @ResponseBody
    @DataAuth
    public ObjectResult<DataTask> exportNew(@RequestBody QueryArgs args,
                                      HttpServletRequest request,
                                      HttpServletResponse response) throws Exception {

        // The file name is fixed, so every export from this endpoint carries the same name.
        DataExportParamCustom param = new DataExportParamCustom("差异对账快照导出.xlsx");
        param.setParameters(args.getFilters());
        // taskType is put again from the filters into the parameter map under the same key.
        // exportCurrent has no such step.
        param.getParameters().put("taskType", args.getFilters().get("taskType"));

        // The exporter runs the handler over param and returns a context that holds the resulting
        // task.
        ExportContext ctx = dataExporterCustom.exportData(channelCheckPoolSnapshotStatisticsHandler, param);

        // The value under "task" must be a DataTask, or this cast throws ClassCastException.
        DataTask dataTask = (DataTask)ctx.get("task");
        return ObjectResult.ok(dataTask);
    }

    @ApiOperation(value = "导出")
    @PostMapping("/exportCurrent")
    @DataAuth
    public ObjectResult<DataTask> exportCurrent(@RequestBody QueryArgs args,
                                      HttpServletRequest request,
                                      HttpServletResponse response) throws Exception {

        DataExportParamCustom param = new DataExportParamCustom("当期对账快照导出.xlsx");
        // Filters are passed as given, and no taskType is added here.
        param.setParameters(args.getFilters());

        ExportContext ctx = dataExporterCustom.exportData(channelCurrentSnapshotStatisticsHandler, param);

        DataTask dataTask = (DataTask)ctx.get("task");
        return ObjectResult.ok(dataTask);
    }
}
