/*
 * Handles wallet actual payment flows: listing and counting imported flows, exporting them to a
 * spreadsheet, and importing an uploaded file. List and count both refuse a request that has no
 * start time, end time, order code, out order code or stream number, and return an error result
 * instead of querying. Export passes the query filters to
 * CheckWalletImportActualFlowExportHandler, and import hands the uploaded file plus the request
 * parameters to CheckActualImportHandler. Both return the DataTask found under "task" in the
 * context that the exporter or importer returns.
 */
package com.calvatro.finance.web.b2c;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.b2c.CheckWalletImportActualFlowVO;
import com.calvatro.finance.service.b2c.CheckWalletImportActualFlowService;
import com.calvatro.finance.service.b2c.export.CheckWalletImportActualFlowExportHandler;
import com.calvatro.finance.service.b2c.importdata.CheckActualImportHandler;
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
import com.calvatro.util.value.ValueUtils;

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
@RequestMapping("checkWalletActualFlow")
public class CheckWalletActualFlowController extends BaseController {
    @Resource
    CheckWalletImportActualFlowService checkWalletImportActualFlowService;

    @Resource
    private DataExporterCustom dataExporterCustom;

    @Resource
    protected DataImporter dataImporter;

    /**
     * Import handler used by importChannelActual; it receives the resolved platform enum through
     * the import parameters.
     */
    @Resource
    private CheckActualImportHandler checkActualImportHandler;
    @Resource
    private CheckWalletImportActualFlowExportHandler checkWalletImportActualFlowExportHandler;

    /**
     * 渠道支付流水列表
     */
    @PostMapping(value = "list")
    @DataAuth
    public Object queryChannelActualPayImportFlowList(@RequestBody PagerRequestVO<ActualPayFlowDTO> requestVO) {
        // The query must be narrowed by at least one of these five fields. For example, a body
        // with only outOrderCode set passes, while one with all five empty gets the error result
        // and no service call is made.
        if(requestVO.getObj().getStartTime() == null
                && requestVO.getObj().getEndTime() == null
                && StringUtils.isEmpty(requestVO.getObj().getOrderCode())
                && StringUtils.isEmpty(requestVO.getObj().getOutOrderCode())
                && StringUtils.isEmpty(requestVO.getObj().getStreamNo())){
            return ObjectResult.error(" 时间必填项不能为空！");
        }
        // The service receives only the DTO, so the paging values from the wrapper are copied onto
        // it first.
        requestVO.getObj().setCurrentPage(requestVO.getCurrentPage());
        requestVO.getObj().setItemsPerPage(requestVO.getItemsPerPage());
        List<CheckWalletImportActualFlowVO> billDetail = checkWalletImportActualFlowService.queryChannelActualPayImportFlowList(requestVO.getObj());
        return ObjectResult.ok(billDetail);

    }

    /**
     * 渠道支付流水 - 数量统计
     *
     * @param requestVO 参数
     * @return 返回参数
     */
    @PostMapping(value = "count")
    @DataAuth
    public Object queryChannelActualPayImportFlowCount(@RequestBody PagerRequestVO<ActualPayFlowDTO> requestVO) {

        // Same five-field guard as the list endpoint, so count and list accept and reject the same
        // requests.
        if(requestVO.getObj().getStartTime() == null
                && requestVO.getObj().getEndTime() == null
                && StringUtils.isEmpty(requestVO.getObj().getOrderCode())
                && StringUtils.isEmpty(requestVO.getObj().getOutOrderCode())
                && StringUtils.isEmpty(requestVO.getObj().getStreamNo())){
            return ObjectResult.error(" 时间必填项不能为空！");
        }
        // Unlike the list endpoint, no paging values are copied onto the DTO before counting.
        Integer count = checkWalletImportActualFlowService.queryChannelActualPayImportFlowCount(requestVO.getObj());
        return ObjectResult.ok(count);

    }

    @ApiOperation("钱包流水")
    @PostMapping("/export")
    @DataAuth
    public ObjectResult<DataTask> exportChannelActualFlow(@RequestBody QueryArgs args) throws Exception {

        String fileName = "钱包流水.xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        // Filters from the query arguments are passed as parameters, not as query data as in the
        // snapshot and store-difference exports.
        param.setParameters(args.getFilters());
        ExportContext ctx = dataExporterCustom.exportData(checkWalletImportActualFlowExportHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);

    }

    @ApiOperation("导入渠道支付流水")
    @PostMapping("/import")
    public ObjectResult<DataTask> importChannelActual(MultipartHttpServletRequest request) throws Exception {

        // The upload must arrive in the multipart part named "file"; without it a business
        // exception with code "102013" is thrown.
        MultipartFile multipartFile = request.getFile("file");
        if (multipartFile == null) {
            throw OdyExceptionFactory.businessException("102013");
        }
        // The request parameters become the import parameter map. channelCode is converted to a
        // String and used to resolve the platform enum, which is stored under "platformCodeEnum"
        // in the same map before DataImportHelper builds the import parameter from the file and
        // the map.
        Map<String, Object> param = WebUtils.getParameterMap(request);
        String channelCode = ValueUtils.convert(param.get("channelCode"), String.class);
        PlatformCodeEnum tableFlagByChannelCode = PlatformCodeEnum.getTableFlagByChannelCode(channelCode);
        param.put("platformCodeEnum", tableFlagByChannelCode);
        DataImportParam dataImportParam = DataImportHelper.createDataImportParam(multipartFile, param);
        ImportContext ctx = dataImporter.importData(checkActualImportHandler, dataImportParam);
        // The importer's context carries the created task under "task", and that task is returned
        // for the caller to track.
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }
}
