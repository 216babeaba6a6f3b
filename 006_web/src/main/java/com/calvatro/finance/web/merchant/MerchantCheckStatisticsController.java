/*
 * Exposes merchant reconciliation statistics as a paged list and two Excel exports. The list
 * passes the client's filters to MerchantCheckStatisticsService after forcing a createTime sort.
 * Both exports build a DataExportParam with a fixed file name and the request filters, then hand
 * it to DataExporter. They differ only in the handler (current or divide) and the file name, and
 * each returns the DataTask found under "task" in the context.
 */
package com.calvatro.finance.web.merchant;

import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.Sort;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.vo.merchant.MerchantCheckStatisticsVO;
import com.calvatro.finance.service.merchant.MerchantCheckStatisticsCurrentHandler;
import com.calvatro.finance.service.merchant.MerchantCheckStatisticsDivideHandler;
import com.calvatro.finance.service.merchant.MerchantCheckStatisticsService;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.data.expt.DataExporter;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("merchantCheckStatistics")
@RestController
public class MerchantCheckStatisticsController extends BaseController {

    @Resource
    private MerchantCheckStatisticsService    merchantCheckStatisticsService;
    @Resource
    private MerchantCheckStatisticsCurrentHandler    merchantCheckStatisticsCurrentHandler;
    @Resource
    private MerchantCheckStatisticsDivideHandler    merchantCheckStatisticsDivideHandler;
    @Resource
    private DataExporter dataExporter;

    @PostMapping("/listPage")
    public PageResult<MerchantCheckStatisticsVO> listPage(@RequestBody PageQueryArgs args) {
        // Client-supplied sorts are discarded; the list is always ordered by a single createTime
        // sort with its flag set to false, the same rule as the check pool list.
        args.setSorts(Lists.newArrayList(new Sort("createTime", false)));
        PageVO<MerchantCheckStatisticsVO> vo = merchantCheckStatisticsService.listPage(args);
        return PageResult.ok(vo);
    }


    @ApiOperation("当期对账统计-导出")
    @PostMapping("/currentExport")
    @ResponseBody
    public ObjectResult<DataTask> currentExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        DataExportParam param = new DataExportParam("当期对账统计导出.xlsx");
        param.setParameters(args.getFilters());
        // MerchantCheckStatisticsCurrentHandler produces the rows; apart from the file name, this
        // handler is the only thing that separates this endpoint from divideExport.
        ExportContext ctx = dataExporter.exportData(merchantCheckStatisticsCurrentHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }
    @ApiOperation("差异对账统计-导出")
    @PostMapping("/divideExport")
    @ResponseBody
    public ObjectResult<DataTask> divideExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        DataExportParam param = new DataExportParam("差异对账统计导出.xlsx");
        param.setParameters(args.getFilters());
        // Uses MerchantCheckStatisticsDivideHandler with the same kind of filters, so both exports
        // can run over identical criteria.
        ExportContext ctx = dataExporter.exportData(merchantCheckStatisticsDivideHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }
}
