/*
 * Endpoints for customer commission order details: a paged list and a count, both guarded by a
 * filter check, an Excel export and an import of an uploaded file. List and count receive a
 * PagerRequestVO wrapping an ActualPayFlowDTO and pass only the DTO to the service. Export and
 * import both return the DataTask found under "task" in the context that the exporter or importer
 * gives back.
 */
package com.calvatro.finance.web.channel;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.channel.CustomerCommissionOrderDetailVO;
import com.calvatro.finance.service.channel.CustomerCommissionOrderDetailService;
import com.calvatro.finance.service.channel.export.CommissionOrderDetailImportHandler;
import com.calvatro.finance.service.channel.export.commission.CustomerCommissionOrderDetailExportHandler;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.impt.DataImportHelper;
import com.calvatro.project.support.data.impt.DataImporter;
import com.calvatro.project.support.data.impt.ImportContext;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.project.util.WebUtils;

import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@RestController
@RequestMapping("commissionOrderDetail")
public class CustomerCommissionOrderDetailController extends BaseController {

    @Resource
    CustomerCommissionOrderDetailService customerCommissionOrderDetailService;
    @Resource
    private DataExporterCustom dataExporterCustom;
    @Resource
    protected DataImporter dataImporter;
    @Resource
    private CommissionOrderDetailImportHandler commissionOrderDetailImportHandler;
    @Resource
    private CustomerCommissionOrderDetailExportHandler customerCommissionOrderDetailExportHandler;

    @PostMapping("list")
    @DataAuth
    public Object queryCustomerCommissionOrderDetailList(@RequestBody PagerRequestVO<ActualPayFlowDTO> requestVO) {
        // Rejects the query only when startTime and endTime are both null and orderCode,
        // outOrderCode and streamNo are all empty. Any one of them is enough, so a request
        // carrying only streamNo passes. A null obj throws NullPointerException.
        if(requestVO.getObj().getStartTime()==null && requestVO.getObj().getEndTime()==null
                && StringUtils.isEmpty(requestVO.getObj().getOrderCode())
                && StringUtils.isEmpty(requestVO.getObj().getOutOrderCode())
                && StringUtils.isEmpty(requestVO.getObj().getStreamNo())) {
            return ObjectResult.error(" 时间必填项不能为空！");
        }

        // The service sees only the DTO, so the wrapper's page number and page size are copied
        // into it first. Without this the service would get no paging values.
        requestVO.getObj().setCurrentPage(requestVO.getCurrentPage());
        requestVO.getObj().setItemsPerPage(requestVO.getItemsPerPage());
        List<CustomerCommissionOrderDetailVO> billDetail = customerCommissionOrderDetailService.listCustomerCommissionOrderDetail(requestVO.getObj());
        return ObjectResult.ok(billDetail);
    }

    @PostMapping("count")
    @DataAuth
    public Object queryCustomerCommissionOrderDetailCount(@RequestBody PagerRequestVO<ActualPayFlowDTO> requestVO) {
        // Same guard as the list endpoint, so a list and its count accept the same requests;
        // change both together. Paging is not copied here because only the total is needed.
        if(requestVO.getObj().getStartTime()==null && requestVO.getObj().getEndTime()==null
                && StringUtils.isEmpty(requestVO.getObj().getOrderCode())
                && StringUtils.isEmpty(requestVO.getObj().getOutOrderCode())
                && StringUtils.isEmpty(requestVO.getObj().getStreamNo())) {
            return ObjectResult.error(" 时间必填项不能为空！");
        }

        Integer count = customerCommissionOrderDetailService.queryCustomerCommissionOrderDetailCount(requestVO.getObj());
        return ObjectResult.ok(count);
    }

    @ApiOperation("淘宝客佣金订单明细导出")
    @PostMapping("/export")
    @DataAuth
    public ObjectResult<DataTask> exportCommissionOrderDetail(@RequestBody QueryArgs args) throws Exception {
        // Only the file name and the filters are set; no row class or task type is given, unlike
        // the settlement exports.
        String fileName = "淘宝客佣金订单明细导出.xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        param.setParameters(args.getFilters());
        ExportContext ctx = dataExporterCustom.exportData(customerCommissionOrderDetailExportHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }


    @ApiOperation("导入流水")
    @PostMapping("/import")
    public ObjectResult<DataTask> importCommissionOrderDetail(MultipartHttpServletRequest request) throws Exception {
        // The upload must be sent as the multipart part named "file".
        MultipartFile multipartFile = request.getFile("file");
        if (multipartFile == null) {
            // A missing file part raises a business exception with code "102013" before any import
            // starts.
            throw OdyExceptionFactory.businessException("102013");
        }
        // All request parameters go along with the file into the import param, so form fields sent
        // with the upload reach the handler.
        Map<String, Object> param = WebUtils.getParameterMap(request);
        DataImportParam dataImportParam = DataImportHelper.createDataImportParam(multipartFile, param);
        // The import is run through commissionOrderDetailImportHandler, and the caller gets the
        // DataTask from the returned context.
        ImportContext ctx = dataImporter.importData(commissionOrderDetailImportHandler, dataImportParam);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

}
