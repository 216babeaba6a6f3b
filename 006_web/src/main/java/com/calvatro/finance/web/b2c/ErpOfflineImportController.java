/*
 * Manages offline ERP reconciliation rows: a paged list, an upload that starts an import task, and
 * an export that starts a spreadsheet task. The list goes straight to ErpOfflineImportService.
 * Import resolves the platform from the channel code and passes the file and parameters to
 * ErpOfflineImportHandler, while export passes the query filters to ErpOfflineImportExportHandler.
 * Both task endpoints return the DataTask stored under "task" in the returned context.
 */
package com.calvatro.finance.web.b2c;

import com.calvatro.db.query.PageVO;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.vo.b2c.ErpOfflineImportVO;
import com.calvatro.finance.service.b2c.ErpOfflineImportService;
import com.calvatro.finance.service.b2c.export.ErpOfflineImportExportHandler;
import com.calvatro.finance.service.b2c.importdata.ErpOfflineImportHandler;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.impt.DataImportHelper;
import com.calvatro.project.support.data.impt.DataImporter;
import com.calvatro.project.support.data.impt.ImportContext;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.project.util.WebUtils;
import com.calvatro.util.value.ValueUtils;

import io.swagger.annotations.ApiOperation;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * <p>
 * erp导出对账行 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("erpOfflineImport")
public class ErpOfflineImportController {

    @Resource
    private ErpOfflineImportService erpOfflineImportService;

    /**
     * Import handler for uploaded ERP offline files; the export path uses
     * ErpOfflineImportExportHandler instead.
     */
    @Resource
    private ErpOfflineImportHandler erpOfflineImportHandler;

    @Resource
    private DataExporterCustom dataExporterCustom;

    @Resource
    private ErpOfflineImportExportHandler erpOfflineImportExportHandler;

    @Resource
    protected DataImporter dataImporter;



    @ApiOperation("渠道对账规则列表")
    @PostMapping("list")
    public PageResult<ErpOfflineImportVO> list(@RequestBody PageQueryArgs args) {
        // Paging and filters arrive together in PageQueryArgs and are passed on as is; the
        // service's page is then wrapped into a PageResult.
        PageVO<ErpOfflineImportVO> list = erpOfflineImportService.queryList(args);
        return PageResult.ok(list);
    }

    @ApiOperation("导入渠道支付流水")
    @PostMapping("/import")
    public ObjectResult<DataTask> importChannelActual(MultipartHttpServletRequest request) throws Exception {

        MultipartFile multipartFile = request.getFile("file");
        // A missing "file" part raises a business exception with code "102013" before any
        // parameters are read.
        if (multipartFile == null) {
            throw OdyExceptionFactory.businessException("102013");
        }
        Map<String, Object> param = WebUtils.getParameterMap(request);
        // The channel code from the form parameters is resolved to a PlatformCodeEnum and added
        // under "platformCodeEnum", so the import handler receives it alongside the other request
        // parameters.
        String channelCode = ValueUtils.convert(param.get("channelCode"), String.class);
        PlatformCodeEnum tableFlagByChannelCode = PlatformCodeEnum.getTableFlagByChannelCode(channelCode);
        param.put("platformCodeEnum", tableFlagByChannelCode);
        DataImportParam dataImportParam = DataImportHelper.createDataImportParam(multipartFile, param);
        ImportContext ctx = dataImporter.importData(erpOfflineImportHandler, dataImportParam);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation("导入渠道支付流水")
    @PostMapping("/export")
    public ObjectResult<DataTask> export(@RequestBody QueryArgs args) throws Exception {
        String fileName = "erp-线下导入对账.xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        // Only the filters from the query arguments reach the handler, as parameters; the file
        // name is fixed.
        param.setParameters(args.getFilters());
        ExportContext ctx = dataExporterCustom.exportData(erpOfflineImportExportHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }
}
