/*
 * Serves three POST endpoints under soFinanceRetail: one starts a spreadsheet export and two
 * return paged lists. The export wraps the request filters in a DataExportParam and hands it, with
 * the injected statistic export handler, to DataExporter. It then returns the DataTask that the
 * resulting context holds under "task". The list endpoints pass the page request straight to a
 * service's listPage and wrap the returned PageVO in PageResult.ok.
 */
package com.calvatro.finance.web.finance;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.retail.RetailImportBatchDTO;
import com.calvatro.finance.model.dto.retail.RetailImportThirdAmountStatisticDTO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.RetailImportBatchVO;
import com.calvatro.finance.model.vo.RetailImportThirdAmountStatisticVO;
import com.calvatro.finance.service.retail.RetailImportBatchService;
import com.calvatro.finance.service.retail.RetailImportThirdAmountStatisticService;
import com.calvatro.finance.service.retail.impl.exportInterface.RetailImportThirdAmountStatisticExportHandler;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.data.expt.DataExporter;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import ody.soa.finance.FinanceService;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 零售导入费用账单导出相关
 */
@Api(description = "so_finance_retail")
@RequestMapping("soFinanceRetail")
@RestController
public class SoFinancialReconciliationAction extends BaseController {

    /**
     * Runs an export for a given handler and parameters, returning an ExportContext from which the
     * export task is read.
     */
    @Resource
    private DataExporter dataExporter;

    /**
     * Handler given to dataExporter by export; the client's filters reach it through the
     * DataExportParam parameters.
     */
    @Resource
    private RetailImportThirdAmountStatisticExportHandler retailImportThirdAmountStatisticExportHandler;

    @Resource
    private RetailImportThirdAmountStatisticService retailImportThirdAmountStatisticService;

    @Resource
    private RetailImportBatchService retailImportBatchService;

    @Resource
    private FinanceService financeService;

    @ApiOperation("导出")
    @PostMapping(value = "/export")
    public ObjectResult<DataTask> export(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The name is fixed for every export, and the filters map is passed through unchanged, so
        // the handler sees exactly the keys the client sent.
        DataExportParam param = new DataExportParam("导入费用账单导出.xlsx");
        param.setParameters(args.getFilters());

        ExportContext ctx = dataExporter.exportData(retailImportThirdAmountStatisticExportHandler, param);
        // The context is keyed by strings, and the cast expects a DataTask under "task"; the task,
        // not file content, is what the client receives.
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation("导入费用账单列表")
    @PostMapping("/queryImportCollectionOrderList")
    public PageResult<RetailImportBatchVO> queryImportCollectionOrderList(@RequestBody PageRequestVO<RetailImportBatchDTO> pageRequestDTO) {
        // Paging and filtering are left entirely to RetailImportBatchService.listPage, and the
        // controller adds no validation of its own.
        PageVO<RetailImportBatchVO> vo = this.retailImportBatchService.listPage(pageRequestDTO);
        return PageResult.ok(vo);
    }

    @ApiOperation("已回款订单导入列表")
    @PostMapping("/queryImportExpenseBillList")
    public PageResult<RetailImportThirdAmountStatisticVO> queryImportExpenseBillList(@RequestBody PageRequestVO<RetailImportThirdAmountStatisticDTO> pageRequestDTO) {
        // Returns statistic rows from RetailImportThirdAmountStatisticService, not import batches,
        // although the path resembles the batch listing.
        PageVO<RetailImportThirdAmountStatisticVO> vo = this.retailImportThirdAmountStatisticService.listPage(pageRequestDTO);

        return PageResult.ok(vo);
    }

}
