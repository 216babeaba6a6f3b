/*
 * Serves offline-imported reconciliation flow data under import/actual through a validated paged
 * list, an Excel export and an Excel import. The list checks the posted filter before it queries
 * ChannelImportActualFlowService. Export and import both use the project's data task framework.
 * Each hands a handler and a parameter object to DataExporterCustom or DataImporter, then returns
 * the DataTask read from the resulting context under "task".
 */
package com.calvatro.finance.web.channel;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.dto.channel.ChannelImportActualFlowDTO;
import com.calvatro.finance.model.dto.channel.TaskLogDTO;
import com.calvatro.finance.model.dto.channel.TaskLogKeyDTO;
import com.calvatro.finance.model.enums.TaskLogTypeEnum;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.channel.ChannelImportActualFlowExcelVO;
import com.calvatro.finance.service.channel.ChannelImportActualFlowService;
import com.calvatro.finance.service.channel.export.ChannelImportActualFlowExportHandler;
import com.calvatro.finance.service.channel.export.ChannelImportActualFlowImportHandler;
import com.calvatro.finance.web.util.DateUtil;
import com.calvatro.project.model.vo.ListResult;
import com.calvatro.project.model.vo.ObjectResult;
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

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * <p>
 * 线下导入对账数据表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("import/actual")
public class ChannelImportActualFlowController
{
    @Resource
    private ChannelImportActualFlowService channelImportActualFlowService;
    @Resource
    private DataExporterCustom dataExporterCustom;
    @Resource
    private ChannelImportActualFlowExportHandler channelImportActualFlowExportHandler;
    @Resource
    private DataImporter dataImporter;
    @Resource
    private ChannelImportActualFlowImportHandler channelImportActualFlowImportHandler;

    @ApiOperation("线下导入对账数据表列表")
    @PostMapping("list")
    @DataAuth
    public Object list(@RequestBody PagerRequestVO<ChannelImportActualFlowDTO> condition)
    {
        // Filters travel inside the pager wrapper, and the whole condition, paging included, is
        // what the service receives.
        ChannelImportActualFlowDTO dto = condition.getObj();
        // A channel code is mandatory; if it is null or empty, an error result comes back without
        // any query.
        if (StringUtils.isEmpty(dto.getChannelCode())) {
            return ObjectResult.error(" 渠道必填！");
        }
        // At least one of start date, end date, order code or external order code must be present,
        // so a lookup by order code can skip dates entirely.
        if (dto.getStartDate() == null && dto.getEndDate() == null && StringUtils.isEmpty(dto.getOrderCode()) && StringUtils.isEmpty(dto.getOutOrderCode())) {
            return ObjectResult.error(" 时间必填项不能为空！");
        }
        // The span check runs only when neither order code is given and both dates are set. For
        // example, a start date alone with no order code passes every check with no span limit.
        if (StringUtils.isEmpty(dto.getOrderCode()) && StringUtils.isEmpty(dto.getOutOrderCode())
                && (dto.getStartDate() != null && dto.getEndDate() != null)) {
            // A true result is treated as a span beyond three months and rejected.
            boolean  b = DateUtil.checkThreeMonth(dto.getStartDate(), dto.getEndDate());
            if (b) {
                return ObjectResult.error(" 您选择的时间已超出3个月范围！");
            }
        }
        // A successful query is wrapped in ListResult, while validation failures return
        // ObjectResult errors.
        return ListResult.ok(channelImportActualFlowService.queryListPage(condition));
    }

    /**
     * 线下导入对账数据表导出
     *
     * @param dto
     * @return
     * @throws Exception
     */
    @ApiOperation("线下导入对账数据表导出")
    @PostMapping("export")
    @DataAuth
    public ObjectResult<DataTask> storeExport(@RequestBody ChannelImportActualFlowDTO dto) throws Exception
    {
        String fileName = "线下导入对账数据表导出.xlsx";
        DataExportParamCustom<ChannelImportActualFlowDTO> param = new DataExportParamCustom<>(fileName);
        param.setQueryData(dto);
        // The row class ChannelImportActualFlowExcelVO and this task type go to the export handler
        // along with the query DTO.
        param.setClassType(ChannelImportActualFlowExcelVO.class);
        param.setTaskType("channelImportActualFlowExport");
        ExportContext ctx = dataExporterCustom.exportData(channelImportActualFlowExportHandler, param);
        DataTask t = (DataTask)ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation("导入线下对账数据")
    @PostMapping("/import")
    public ObjectResult<DataTask> importChannelActual(MultipartHttpServletRequest request) throws Exception {
        // The upload must arrive as the multipart part named "file"; without it, a business
        // exception is thrown before any task is created.
        MultipartFile multipartFile = request.getFile("file");
        if (multipartFile == null) {
            throw OdyExceptionFactory.businessException("102013");
        }
        // The other request parameters become the import parameter map, and channelCode is read
        // from it and converted to a String.
        Map<String, Object> param = WebUtils.getParameterMap(request, new String[0]);
        String channelCode = ValueUtils.convert(param.get("channelCode"), String.class);
        // The task log entry is keyed by the CHANNEL_B2C_CHECK log type plus the channel code,
        // which ties this import to that channel.
        TaskLogDTO taskLogDTO = new TaskLogDTO();
        taskLogDTO.setName("importChannelActual");
        taskLogDTO.setTaskLogKeyDTO(new TaskLogKeyDTO(TaskLogTypeEnum.CHANNEL_B2C_CHECK.getKey(), channelCode));
        // The log DTO must be added before the map is passed to createDataImportParam, which
        // builds the parameter given to the import handler.
        param.put("taskLogDTO", taskLogDTO);
        DataImportParam dataImportParam = DataImportHelper.createDataImportParam(multipartFile, param);
        ImportContext ctx = dataImporter.importData(channelImportActualFlowImportHandler, dataImportParam);
        DataTask t = (DataTask)ctx.get("task");
        return ObjectResult.ok(t);
    }

}
