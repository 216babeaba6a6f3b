/*
 * Serves imported channel payment flows under channelActualPayFlowImport: a paged list, its count,
 * a wallet-flow Excel export and a multipart import. The list and the count reject a request only
 * when the start time, end time, order code, out order code and stream number are all missing, and
 * neither applies a span limit. The import reads the uploaded "file" part and the form parameters,
 * adds the platform enum looked up from channelCode, and runs the wallet actual-flow import
 * handler. Both the export and the import return the DataTask stored under "task" in the context
 * their runner hands back.
 */
package com.calvatro.finance.web.channel;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.channel.ChannelActualPayFlowImportVO;
import com.calvatro.finance.service.b2c.importdata.CheckWalletImportActualFlowHandler;
import com.calvatro.finance.service.channel.ChannelActualPayImportFlowService;
import com.calvatro.finance.service.channel.export.store.ChannelActualPayFlowExportHandler;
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
@RequestMapping("channelActualPayFlowImport")
public class ChannelActualPayFlowImportController extends BaseController {

    @Resource
    ChannelActualPayImportFlowService channelActualPayImportFlowService;

    @Resource
    private DataExporterCustom dataExporterCustom;

    @Resource
    protected DataImporter dataImporter;
    @Resource
    private CheckWalletImportActualFlowHandler checkWalletImportActualFlowHandler;

    @Resource
    private ChannelActualPayFlowExportHandler channelActualPayFlowExportHandler;

    @PostMapping("list")
    @DataAuth
    public Object queryChannelActualPayImportFlowList(@RequestBody PagerRequestVO<ActualPayFlowDTO> requestVO){
        // Unlike the receipt flow guard, an out order code list is not accepted as a criterion
        // here, and no time span limit follows.
        if (requestVO.getObj().getStartTime() == null && requestVO.getObj().getEndTime() == null && StringUtils.isEmpty(requestVO.getObj().getOrderCode()) && StringUtils.isEmpty(requestVO.getObj().getOutOrderCode()) && StringUtils.isEmpty(requestVO.getObj().getStreamNo())){
            return ObjectResult.error(" 时间必填项不能为空！");

        }
        // The service receives only the inner DTO, so the wrapper's paging is copied onto it
        // before the query.
        requestVO.getObj().setCurrentPage(requestVO.getCurrentPage());
        requestVO.getObj().setItemsPerPage(requestVO.getItemsPerPage());
        List<ChannelActualPayFlowImportVO> billDetail = channelActualPayImportFlowService.queryChannelActualPayImportFlowList(requestVO.getObj());
        return ObjectResult.ok(billDetail);
    }

    @PostMapping("count")
    @DataAuth
    public Object queryChannelActualPayImportFlowCount(@RequestBody PagerRequestVO<ActualPayFlowDTO> requestVO){
        if (requestVO.getObj().getStartTime() == null && requestVO.getObj().getEndTime() == null && StringUtils.isEmpty(requestVO.getObj().getOrderCode()) && StringUtils.isEmpty(requestVO.getObj().getOutOrderCode()) && StringUtils.isEmpty(requestVO.getObj().getStreamNo())){
            return ObjectResult.error(" 时间必填项不能为空！");

        }
        // The count gets the DTO without paging copied in.
        Integer count = channelActualPayImportFlowService.queryChannelActualPayImportFlowCount(requestVO.getObj());
        return ObjectResult.ok(count);
    }

    /**
     *  钱包流水
     * @param args
     * @return
     * @throws Exception
     */
    @ApiOperation("钱包流水")
    @PostMapping("/export")
    @DataAuth
    public ObjectResult<DataTask> exportChannelActualFlow(@RequestBody QueryArgs args) throws Exception {
        String fileName = "钱包流水.xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        // 组装参数
        param.setParameters(args.getFilters());
        // The filters go in as parameters, and the channel actual pay flow export handler produces
        // the wallet-flow workbook.
        ExportContext ctx = dataExporterCustom.exportData(channelActualPayFlowExportHandler,param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    /**
     * 导入渠道支付流水
     *
     * @return
     * @throws Exception
     */
    @ApiOperation("导入渠道支付流水")
    @PostMapping("/import")
    public ObjectResult<DataTask> importChannelActual(MultipartHttpServletRequest request) throws Exception {
        // The upload must arrive in the multipart part named "file"; under any other part name
        // multipartFile is null.
        MultipartFile multipartFile = request.getFile("file");
        // A missing file throws a business exception built from code 102013 instead of returning
        // an error result.
        if (multipartFile == null) throw OdyExceptionFactory.businessException("102013");
        // Every other form field of the request ends up in this parameter map.
        Map<String, Object> param = WebUtils.getParameterMap(request);
        String channelCode = ValueUtils.convert(param.get("channelCode"), String.class);
        // The enum looked up from channelCode is put into the same map under "platformCodeEnum",
        // so it travels with the other import parameters.
        PlatformCodeEnum tableFlagByChannelCode = PlatformCodeEnum.getTableFlagByChannelCode(channelCode);
        param.put("platformCodeEnum",tableFlagByChannelCode);
        // The map is complete before this call, so the platform entry is present when the import
        // parameter is built from the file and the map.
        DataImportParam dataImportParam = DataImportHelper.createDataImportParam(multipartFile, param);
        // The wallet actual-flow import handler processes the upload through the shared importer.
        ImportContext ctx = dataImporter.importData(checkWalletImportActualFlowHandler,dataImportParam);
        // The "task" key is the same one the export endpoints read.
        DataTask t = (DataTask)ctx.get("task");
        return ObjectResult.ok(t);
    }


}
