/*
 * Serves processed reconciliation differences: a paged query, three Excel exports and a file
 * import. The three exports differ only in file name, Excel row class and task type. Each passes
 * the request's filters to the same CheckProcessedHandler through DataExporterCustom and returns
 * the DataTask found under "task" in the resulting context. The import takes the uploaded "file"
 * part, builds a DataImportParam from it and the request parameters, and runs
 * CheckPoolProcessedImportHandler through DataImporter.
 */
package com.calvatro.finance.web.b2c;

import com.calvatro.db.query.PageVO;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.dto.channel.ProcessedDifferencesDTO;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.b2c.CheckPoolProcessedVO;
import com.calvatro.finance.model.vo.b2c.CheckProcessedAmountDiffExcelVO;
import com.calvatro.finance.model.vo.b2c.CheckProcessedErpUnilateralExcelVO;
import com.calvatro.finance.model.vo.b2c.CheckProcessedUnilateralActualExcelVO;
import com.calvatro.finance.service.b2c.ICheckPoolProcessedService;
import com.calvatro.finance.service.b2c.export.CheckProcessedHandler;
import com.calvatro.finance.service.b2c.importdata.CheckPoolProcessedImportHandler;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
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
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * <p>
 * 已处理差异对账池 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/checkPoolProcessed")
public class CheckPoolProcessedController {
    @Resource
    private ICheckPoolProcessedService checkPoolProcessedService;
    @Resource
    private DataExporterCustom dataExporterCustom;
    @Resource
    private CheckProcessedHandler checkProcessedHandler;
    @Resource
    protected DataImporter dataImporter;
    @Resource
    private CheckPoolProcessedImportHandler checkPoolProcessedImportHandler;

    /**
     * 分页查询已处理差异
     */
    @PostMapping("listPoolByParams")
    @DataAuth
    public PageResult<CheckPoolProcessedVO> listPoolByParams(@RequestBody PagerRequestVO<ProcessedDifferencesDTO> query) {
        // The pager request goes to the service exactly as sent; no platform default is derived
        // here.
        PageVO<CheckPoolProcessedVO> vo = checkPoolProcessedService.queryList(query);
        return PageResult.ok(vo);
    }


    @ApiOperation("金额不符差异")
    @PostMapping("/processedDifferencesAmountDiffExport")
    @DataAuth
    public ObjectResult<DataTask> channelCheckDiffStatisticsAmountDiffExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {

        DataExportParamCustom<Object> param = new DataExportParamCustom<Object>("已处理差异-金额不符差异.xlsx");
        param.setClassType(CheckProcessedAmountDiffExcelVO.class);
        // Filters from QueryArgs are passed as parameters rather than query data; the shared
        // handler tells the three exports apart by the task type set next.
        param.setParameters(args.getFilters());
        param.setTaskType("checkProcessedAmountDiffExport");
        ExportContext ctx = dataExporterCustom.exportData(checkProcessedHandler, param);
        DataTask t = (DataTask) ctx.get("task");

        return ObjectResult.ok(t);
    }

    @ApiOperation("ERP单边差异")
    @PostMapping("/processedDifferencesErpUnilateralExport")
    @DataAuth
    public ObjectResult<DataTask> channelCheckDiffStatisticsActUnilateralExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {

        DataExportParamCustom<Object> param = new DataExportParamCustom<Object>("已处理差异-ERP单边差异.xlsx");
        param.setClassType(CheckProcessedErpUnilateralExcelVO.class);
        // This export uses the same handler as the amount-diff export; only this task type and
        // CheckProcessedErpUnilateralExcelVO select the ERP-only layout.
        param.setParameters(args.getFilters());
        param.setTaskType("checkProcessedErpUnilateralExport");
        ExportContext ctx = dataExporterCustom.exportData(checkProcessedHandler, param);
        DataTask t = (DataTask) ctx.get("task");

        return ObjectResult.ok(t);
    }

    @ApiOperation("回款单边差异")
    @PostMapping("/processedDifferencesDffCkUnilateralActualExport")
    @DataAuth
    public ObjectResult<DataTask> channelCheckDiffStatisticsErpUnilateralExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {

        DataExportParamCustom<Object> param = new DataExportParamCustom<Object>("已处理差异-回款单边差异.xlsx");
        param.setClassType(CheckProcessedUnilateralActualExcelVO.class);
        param.setParameters(args.getFilters());
        // This task type, with CheckProcessedUnilateralActualExcelVO, selects the layout for
        // differences that appear only on the payment side.
        param.setTaskType("checkProcessedDffCkUnilateralActualExport");
        ExportContext ctx = dataExporterCustom.exportData(checkProcessedHandler, param);
        DataTask t = (DataTask) ctx.get("task");

        return ObjectResult.ok(t);
    }

    @PostMapping("/importOrder")
    @ApiOperation("导入订单")
    public ObjectResult<DataTask> importMerchant(MultipartHttpServletRequest request) throws Exception {
        MultipartFile multipartFile = request.getFile("file");
        // A request with no multipart part named file is rejected with business error 102013
        // before anything is parsed.
        if (multipartFile == null) {
            throw OdyExceptionFactory.businessException("102013");
        } else {
            // The request parameters become a map that feeds the import parameter and also
            // supplies channelCode.
            Map<String, Object> param = WebUtils.getParameterMap(request, new String[0]);
            DataImportParam dataImportParam = DataImportHelper.createDataImportParam(multipartFile, param);
            String channelCode = ValueUtils.convert(param.get("channelCode"), String.class);
            // The channel code is resolved to its platform enum, which is stored under
            // platformCodeEnum in the same map after the import parameter was built from it.
            PlatformCodeEnum tableFlagByChannelCode = PlatformCodeEnum.getTableFlagByChannelCode(channelCode);
            param.put("platformCodeEnum", tableFlagByChannelCode);
            // The import runs through the shared DataImporter, and the DataTask stored under
            // "task" in its context is returned.
            ImportContext ctx = dataImporter.importData(checkPoolProcessedImportHandler, dataImportParam);
            DataTask t = (DataTask) ctx.get("task");
            return ObjectResult.ok(t);
        }
    }
}
