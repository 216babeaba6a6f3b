/*
 * Serves order-cost statement queries, counts, spreadsheet imports and exports under
 * soFinancialStatements. The order-cost list and count endpoints first run the same getResult
 * check, then delegate to SoFinancialStatementsService. The merchant settlement detail list and
 * count go to the service without that check. Exports nest the request under one map key and hand
 * it to DataExporter with a chosen handler. Imports read the uploaded "file" part and the form
 * parameters into a DataImportParam and dispatch it to DataImporter by the handler's import type.
 * Every export and import returns the DataTask kept under "task", either whole or as its id.
 */
package com.calvatro.finance.web.finance;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.manage.fin.expt.SoFinancialStatementsExportHandler;
import com.calvatro.finance.business.mapper.fin.merchant.StmMerchantRulesMapper;
import com.calvatro.finance.merchant.SoFinancialStatementsService;
import com.calvatro.finance.merchant.impl.ImportPrescriptionNoteModalHandler;
import com.calvatro.finance.merchant.impl.MerchantPaymentSettlementReportDetailDataExportHandler;
import com.calvatro.finance.merchant.impl.SoFinancialStatementsImportHandler;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.SoFinancialStatementsVO;
import com.calvatro.finance.web.util.DateUtil;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.data.expt.DataExporter;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.impt.DataImporter;
import com.calvatro.project.support.data.impt.ImportContext;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.project.util.WebUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Api(description = "so_financial_statements")
@RequestMapping("soFinancialStatements")
@RestController
public class SoFinancialStatementsAction extends BaseController {

    /**
     * Backs all four list and count endpoints; the controller only validates the request and wraps
     * the service result.
     */
    @Resource
    private SoFinancialStatementsService service;

    @Resource
    private DataImporter dataImporter;

    @Resource
    private DataExporter dataExporter;

    /**
     * Only its getImportType() value is used, as the key that importData passes to
     * dataImporter.importData.
     */
    @Resource
    private SoFinancialStatementsImportHandler importHandler;

    /**
     * Handler for exportOrderCostData; it receives the QueryArgs under the "args" key.
     */
    @Resource
    private SoFinancialStatementsExportHandler exportHandler;

    /**
     * Supplies the import type for importOrderCost; the instance itself is never passed to the
     * importer.
     */
    @Resource
    private ImportPrescriptionNoteModalHandler importPrescriptionNoteModalHandler;

    @Resource
    private StmMerchantRulesMapper stmMerchantRulesMapper;

    /**
     * Handler for exportmerchantPaymentSettlementReportDetailData; it receives the whole paged
     * request under the "requestVO" key.
     */
    @Resource
    private MerchantPaymentSettlementReportDetailDataExportHandler merchantExportHandler;

    @ApiOperation("订单费用导入列表查询")
    @PostMapping(value = "queryOrderCost")
    @ResponseBody
    public Object queryOrderCost(@RequestBody PagerRequestVO<SoFinancialStatementsVO> requestVO) {
        // Validation runs before any query: a non-null Result is an error returned as-is, and null
        // means the filter passed.
        Result CHECK_DATE_NULL = getResult(requestVO);
        if (CHECK_DATE_NULL != null) return CHECK_DATE_NULL;
        // The list and its total come from separate endpoints that apply the same check, so a
        // paging client sends the same filter to both.
        List<SoFinancialStatementsPO> soFinancialStatementsPO = service.getSoFinancialStatementsPO(requestVO);
        return ObjectResult.ok(soFinancialStatementsPO);
    }

    @ApiOperation("订单费用导入列表查询Count")
    @PostMapping(value = "queryOrderCostCount")
    @ResponseBody
    public Object queryOrderCostCount(@RequestBody PagerRequestVO<SoFinancialStatementsVO> requestVO) {
        Result CHECK_DATE_NULL = getResult(requestVO);
        if (CHECK_DATE_NULL != null) return CHECK_DATE_NULL;
        Integer soFinancialStatementsPOCount = service.getSoFinancialStatementsPOCount(requestVO);
        return ObjectResult.ok(soFinancialStatementsPOCount);
    }

    /**
     * Accepts the filter when at least one of start date, end date, order code or out order number
     * is set; StringUtils.isEmpty counts null or "" codes as absent. For example, an orderCode
     * with no dates passes the first test and skips the range test. The range test runs only when
     * both dates are present, so a single open-ended date is never limited here.
     * requestVO.getObj() must be non-null, because every condition dereferences it.
     */
    private Result getResult(PagerRequestVO<SoFinancialStatementsVO> requestVO) {
        if (requestVO.getObj().getOrderCompleteDateStart() == null && requestVO.getObj().getOrderCompleteDateEnd() == null && StringUtils.isEmpty(requestVO.getObj().getOrderCode()) && StringUtils.isEmpty(requestVO.getObj().getOutOrderNo())) {
            return ObjectResult.error(" 时间必填项不能为空！");
        }
        if (requestVO.getObj().getOrderCompleteDateStart() != null && requestVO.getObj().getOrderCompleteDateEnd() != null) {
            // Rejects the pair whenever the project's DateUtil.checkDate returns true for it; the
            // rule itself lives in that utility.
            if (DateUtil.checkDate(requestVO.getObj().getOrderCompleteDateStart(), requestVO.getObj().getOrderCompleteDateEnd())) {
                return ObjectResult.error(" 您选择的时间已超出90天范围！");
            }
        }
        return null;
    }

    /**
     * Turns each set field of the VO into a condition: equality for order code, out order number,
     * merchant and source, and gt/lt bounds for the completion dates. Fields that
     * ObjectUtils.isEmpty reports as empty add nothing, so an all-empty VO gives a QueryParam with
     * no conditions.
     */
    public QueryParam buildQueryParam(SoFinancialStatementsVO obj) {
        QueryParam queryParam = new QueryParam();
        if (!ObjectUtils.isEmpty(obj.getOrderCode())) {
            queryParam.eq("orderCode", obj.getOrderCode());
        }
        if (!ObjectUtils.isEmpty(obj.getOutOrderNo())) {
            queryParam.eq("outOrderNo", obj.getOutOrderNo());
        }
        if (!ObjectUtils.isEmpty(obj.getMerchantId())) {
            queryParam.eq("merchantId", obj.getMerchantId());
        }
        if (!ObjectUtils.isEmpty(obj.getSysSource())) {
            queryParam.eq("sysSource", obj.getSysSource());
        }
        if (!ObjectUtils.isEmpty(obj.getOrderCompleteDateStart())) {
            queryParam.gt("orderCompleteDateStart", obj.getOrderCompleteDateStart());
        }
        if (!ObjectUtils.isEmpty(obj.getOrderCompleteDateEnd())) {
            queryParam.lt("orderCompleteDateEnd", obj.getOrderCompleteDateEnd());
        }
        return queryParam;
    }

    @ApiOperation("订单费用导入信息导出")
    @RequestMapping(value = "/exportOrderCostData")
    @ResponseBody
    public ObjectResult exportOrderCostData(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        DataExportParam param = new DataExportParam("订单费用导入信息.xlsx");
        // The QueryArgs object is nested under "args" instead of supplying its filters map as the
        // parameters, so the handler must read that key.
        Map<String, Object> maps = new HashMap<>();
        maps.put("args", args);
        param.setParameters(maps);
        ExportContext ctx = dataExporter.exportData(exportHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation("商家付款结算详情信息导出")
    @RequestMapping(value = "/exportmerchantPaymentSettlementReportDetailData")
    @ResponseBody
    public ObjectResult exportmerchantPaymentSettlementReportDetailData(@RequestBody PagerRequestVO<SoFinancialStatementsVO> requestVO, HttpServletRequest request, HttpServletResponse response) throws Exception {
        DataExportParam param = new DataExportParam("商家付款结算详情信息.xlsx");

        Map<String, Object> maps = new HashMap<>();
        // The entire paged request, paging fields included, goes under "requestVO", and no
        // getResult date check is applied first.
        maps.put("requestVO", requestVO);


        param.setParameters(maps);


        ExportContext ctx = dataExporter.exportData(merchantExportHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation("订单费用导入-物流费导入")
    @PostMapping(value = "/importData")
    public Result importData(MultipartHttpServletRequest request) throws Exception {
        // The upload must be the multipart part named "file"; if it is missing, business exception
        // 070256 is raised before anything is read.
        MultipartFile multipartFile = request.getFile("file");
        if (multipartFile == null) {
            throw OdyExceptionFactory.businessException("070256");
        }
        InputStream stream = multipartFile.getInputStream();
        String filename = multipartFile.getOriginalFilename();
        // All request parameters travel with the stream, so extra form fields reach the import
        // handler.
        Map<String, Object> param = WebUtils.getParameterMap(request);

        DataImportParam dataImportParam = new DataImportParam(stream, filename, param);
        // Import is dispatched by the handler's import type string rather than by the handler
        // instance, and the response carries only the task id.
        ImportContext ctx = dataImporter.importData(this.importHandler.getImportType(), dataImportParam);
        DataTask task = (DataTask) ctx.get("task");
        return ObjectResult.ok(task.getId());
    }


    @ApiOperation("订单费用导入-处方笺费导入")
    @PostMapping(value = "/importOrderCost")
    public Object importOrderCost(MultipartHttpServletRequest request) throws Exception {
        // Same flow as importData, including the "file" part and exception 070256, differing only
        // in the import type.
        MultipartFile multipartFileCost = request.getFile("file");
        if (multipartFileCost == null) {
            throw OdyExceptionFactory.businessException("070256");
        }
        InputStream stream = multipartFileCost.getInputStream();
        String filename = multipartFileCost.getOriginalFilename();
        Map<String, Object> param = WebUtils.getParameterMap(request);

        DataImportParam dataImportParam = new DataImportParam(stream, filename, param);
        // The import type taken from importPrescriptionNoteModalHandler selects which import runs
        // on this upload.
        ImportContext ctx = dataImporter.importData(this.importPrescriptionNoteModalHandler.getImportType(), dataImportParam);
        DataTask task = (DataTask) ctx.get("task");
        return ObjectResult.ok(task.getId());
    }


    @ApiOperation("商家付款结算报表详情")
    @PostMapping(value = "merchantPaymentSettlementReportDetail")
    @ResponseBody
    public ObjectResult merchantPaymentSettlementReportDetail(@RequestBody PagerRequestVO<SoFinancialStatementsVO> requestVO) {
        // No getResult check runs here, so a request with no dates or order numbers reaches the
        // service unchanged.
        List<SoFinancialStatementsVO> reportDetail = service.getMerchantPaymentSettlementReportDetail(requestVO);
        return ObjectResult.ok(reportDetail);
    }

    @ApiOperation("商家付款结算报表详情")
    @PostMapping(value = "merchantPaymentSettlementReportDetailCount")
    @ResponseBody
    public ObjectResult merchantPaymentSettlementReportDetailCount(@RequestBody PagerRequestVO<SoFinancialStatementsVO> requestVO) {
        // Total for the detail list, computed by service.getCountBytype from the same request
        // shape, also without date validation.
        Integer orderCount = service.getCountBytype(requestVO);
        return ObjectResult.ok(orderCount);
    }

}
