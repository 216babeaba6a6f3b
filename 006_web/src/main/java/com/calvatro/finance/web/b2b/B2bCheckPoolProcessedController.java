/*
 * Serves the pool of B2B reconciliation differences that have already been handled, through a
 * paged listing, an asynchronous Excel export driven by a generic filter map, and two file-upload
 * endpoints that start import tasks. Export and both imports follow one pattern. Each builds a
 * parameter object and passes it, with a dedicated handler, to the exporter or importer. It then
 * returns the DataTask that the framework puts under "task" in its context. The two imports differ
 * only in the handler they pass, and row processing happens inside those handlers.
 */
package com.calvatro.finance.web.b2b;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.dto.b2b.B2bCheckCommonQueryDTO;
import com.calvatro.finance.model.enums.b2b.B2BCheckProjectEnum;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2b.B2bCheckPoolProcessedVO;
import com.calvatro.finance.model.vo.b2b.B2bCheckProcessedPurchaseExcelVO;
import com.calvatro.finance.model.vo.b2b.B2bCheckProcessedReturnExcelVO;
import com.calvatro.finance.service.b2b.B2bCheckPoolProcessedService;
import com.calvatro.finance.service.b2b.export.B2bCheckProcessedHandler;
import com.calvatro.finance.service.b2b.importdata.B2BCheckPoolProcessedImportHandler;
import com.calvatro.finance.service.b2b.importdata.B2BCheckPoolProcessedUpdateDiffImportHandler;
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
 * @Description b2b对账已处理差异池
 */
@RestController
@RequestMapping("/b2bCheckPoolProcessed")
public class B2bCheckPoolProcessedController {

    @Resource
    private B2bCheckPoolProcessedService b2BCheckPoolProcessedService;

    @Resource
    private B2bCheckProcessedHandler b2bCheckProcessedHandler;

    @Resource
    private DataExporterCustom dataExporterCustom;

    @Resource
    private DataImporter dataImporter;

    @Resource
    private B2BCheckPoolProcessedImportHandler b2BCheckPoolProcessedImportHandler;

    @Resource
    private B2BCheckPoolProcessedUpdateDiffImportHandler b2BCheckPoolProcessedUpdateDiffImportHandler;


    @ApiOperation(value = "分页查询")
    @PostMapping("/listPage")
    public PageResult<B2bCheckPoolProcessedVO> listPage(@RequestBody PageRequestVO<B2bCheckCommonQueryDTO> queryParam) {
        return PageResult.ok(b2BCheckPoolProcessedService.pageList(queryParam));
    }


    @PostMapping("/export")
    public ObjectResult<DataTask> export(@RequestBody QueryArgs args) throws Exception {
        // The filters arrive as an untyped map, so checkStatus is read through toString and
        // parsed. The key must be present and hold an integer, or the call fails before any task
        // is created.
        int checkStatus = Integer.parseInt(args.getFilters().get("checkStatus").toString());
        ChannelCheckStatusEnum statusEnum = ChannelCheckStatusEnum.getByKey(checkStatus);
        // The file name is a fixed prefix, then the status display value, then ".xlsx". It carries
        // no date or random part, so repeated exports of one status share a name.
        String fileName = "已处理差异" + statusEnum.getValue() + ".xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        // Unlike the other exports, the raw filter map is passed as parameters rather than as
        // typed query data, so the handler reads its filters from there.
        param.setParameters(args.getFilters());

        // checkProjectType is read back from the map just stored and must also be numeric. The
        // purchase code selects the purchase layout, and any other value selects the return
        // layout.
        Integer checkProjectType = Integer.valueOf(param.getParameters().get("checkProjectType").toString());
        if (B2BCheckProjectEnum.PURCHASE.getCode().equals(checkProjectType)) {
            param.setClassType(B2bCheckProcessedPurchaseExcelVO.class);
        } else {
            param.setClassType(B2bCheckProcessedReturnExcelVO.class);
        }
        ExportContext ctx = dataExporterCustom.exportData(b2bCheckProcessedHandler, param);
        DataTask task = ctx.get("task");
        return ObjectResult.ok(task);
    }

    @PostMapping("/importOrder")
    @ApiOperation("导入订单")
    public ObjectResult<DataTask> importOrder(MultipartHttpServletRequest request) throws Exception {
        // The upload must come in the multipart part named "file". Without it, a business
        // exception with a fixed code is thrown and no task starts.
        MultipartFile multipartFile = request.getFile("file");
        if (multipartFile == null) {
            throw OdyExceptionFactory.businessException("102013",new Object[0]);
        }
        // All other request parameters are gathered into a map and bundled with the file, so the
        // import handler can read form fields sent with the upload.
        Map param = WebUtils.getParameterMap(request,new String[0]);
        DataImportParam dataImportParam = DataImportHelper.createDataImportParam(multipartFile, param);
        // The processed-pool import handler receives the rows. The importer's context supplies the
        // task returned to the client.
        ImportContext ctx = dataImporter.importData(b2BCheckPoolProcessedImportHandler, dataImportParam);
        DataTask task = ctx.get("task");
        return ObjectResult.ok(task);
    }

    @PostMapping("/importUpdatePoolProcessedAmount")
    @ApiOperation("导入订单")
    public ObjectResult<DataTask> importUpdatePoolProcessedAmount(MultipartHttpServletRequest request) throws Exception {
        MultipartFile multipartFile = request.getFile("file");
        if (multipartFile == null) {
            throw OdyExceptionFactory.businessException("102013",new Object[0]);
        }
        Map param = WebUtils.getParameterMap(request,new String[0]);
        DataImportParam dataImportParam = DataImportHelper.createDataImportParam(multipartFile, param);
        // This follows the same flow as importOrder, but the rows go to the handler that updates
        // difference amounts.
        ImportContext ctx = dataImporter.importData(b2BCheckPoolProcessedUpdateDiffImportHandler, dataImportParam);
        DataTask task = ctx.get("task");
        return ObjectResult.ok(task);
    }

}
