/*
 * Serves reconciliation snapshot statistics over POST endpoints: a paged query that returns page
 * rows plus totals, a totals-only query, and two spreadsheet exports. Queries go straight to the
 * statistics service. Each export builds a DataExportParamCustom with a file name and the request
 * body as query data, passes it to the shared exporter together with a handler, and returns the
 * DataTask the exporter stores in its context under "task". The detail export also fills in a
 * missing platform code and picks the row class and task type from the requested check status.
 */
package com.calvatro.finance.web.b2c;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.dto.b2c.CheckCommonQueryDTO;
import com.calvatro.finance.model.dto.b2c.SnapshotStatisticsExportDetailVO;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2c.CheckAgreementExcelVO;
import com.calvatro.finance.model.vo.b2c.CheckAllActualExcelVO;
import com.calvatro.finance.model.vo.b2c.CheckAloneActualExcelVO;
import com.calvatro.finance.model.vo.b2c.CheckAloneErpExcelVO;
import com.calvatro.finance.model.vo.b2c.CheckNotMatchExcelVO;
import com.calvatro.finance.model.vo.b2c.CheckSnapshotStatisticsVO;
import com.calvatro.finance.service.b2c.ICheckSnapshotStatisticsService;
import com.calvatro.finance.service.b2c.export.CheckSnapshotStatisticsExportDetailHandler;
import com.calvatro.finance.service.b2c.export.CheckSnapshotStatisticsExportHandler;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 对账快照统计 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/checkSnapshotStatistics")
public class CheckSnapshotStatisticsController {

    /**
     * Supplies both the page rows and the aggregate totals used by listPage and listStatistics.
     */
    @Resource
    private ICheckSnapshotStatisticsService checkSnapshotStatisticsService;

    @Resource
    private DataExporterCustom dataExporterCustom;

    /**
     * Handler passed to the exporter for the summary export; the detail export uses the handler
     * declared below instead.
     */
    @Resource
    private CheckSnapshotStatisticsExportHandler checkSnapshotStatisticsExportHandler;
    @Resource
    private CheckSnapshotStatisticsExportDetailHandler checkSnapshotStatisticsExportDetailHandler;

    @ApiOperation(value = "分页查询")
    @PostMapping("/listPage")
    @DataAuth
    public ObjectResult<Map<String, Object>> listPage(@RequestBody PageRequestVO<CheckCommonQueryDTO> queryParam) {
        // Two separate service calls fill the response: the page goes under "pageData" and the
        // totals under "statisticsData". The totals call gets only the filter object from the
        // request, without page number or size.
        Map<String, Object> result = new HashMap<>();
        result.put("pageData", PageResult.ok(checkSnapshotStatisticsService.pageList(queryParam)));
        result.put("statisticsData", checkSnapshotStatisticsService.listStatistics(queryParam.getObj()));
        return ObjectResult.ok(result);
    }

    @ApiOperation(value = "列表统计")
    @PostMapping("/listStatistics")
    @DataAuth
    public ObjectResult<CheckSnapshotStatisticsVO> listStatistics(@RequestBody CheckCommonQueryDTO queryParam) {
        return ObjectResult.ok(checkSnapshotStatisticsService.listStatistics(queryParam));
    }

    @ApiOperation("导出")
    @PostMapping("/export")
    @DataAuth
    public ObjectResult<DataTask> export(@RequestBody CheckCommonQueryDTO queryParam) throws Exception {
        String channelCode = queryParam.getChannelCode();
        // A null or empty channel code is rejected with a visible message before any export task
        // is created.
        if(ObjectUtil.isEmpty(channelCode)){
            throw new VisibleException("渠道不能为空");
        }
        String fileName = "对账快照.xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        param.setQueryData(queryParam);

        ExportContext ctx = dataExporterCustom.exportData(checkSnapshotStatisticsExportHandler, param);
        // The exporter reports the task it created only through the context map, so this cast
        // relies on the "task" entry holding a DataTask.
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);

    }
    @ApiOperation("导出详情")
    @PostMapping("/exportDetail")
    @DataAuth
    public ObjectResult<DataTask> exportDetail(@RequestBody SnapshotStatisticsExportDetailVO exportDetailVO) throws Exception {
        // When the caller gives no platform code, one is derived from the channel code through
        // PlatformCodeEnum and written back onto the body, so the handler sees it as part of the
        // query data.
        if(ObjectUtil.isEmpty(exportDetailVO.getPlatformCode())){
            exportDetailVO.setPlatformCode(PlatformCodeEnum.getTableFlagByChannelCode(exportDetailVO.getChannelCode()).getCode());
        }
        // An unknown or absent check status yields null here. The file name then uses the fallback
        // label, and the final else branch below chooses the all-rows layout.
        ChannelCheckStatusEnum statusEnum = ChannelCheckStatusEnum.getByKey(exportDetailVO.getCheckStatus());
        String name = statusEnum != null ? statusEnum.getValue() : "全部";
        String fileName = "快照详情-"+name+".xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        param.setQueryData(exportDetailVO);
        // Each status maps to one row class and one task type. For example, CHECK_CONSISTENT gives
        // CheckAgreementExcelVO with "checkSnapshotAgreementExport", while a null status falls
        // through to CheckAllActualExcelVO with "checkSnapshotAllExport".
        if (ChannelCheckStatusEnum.CHECK_CONSISTENT.equals(statusEnum)) {
            param.setClassType(CheckAgreementExcelVO.class);
            param.setTaskType("checkSnapshotAgreementExport");
        } else if (ChannelCheckStatusEnum.AMOUNT_NOT_MATCH.equals(statusEnum)) {
            param.setClassType(CheckNotMatchExcelVO.class);
            param.setTaskType("checkSnapshotNotMatchExport");
        } else if (ChannelCheckStatusEnum.RECEIVABLE_UNILATERAL.equals(statusEnum)) {
            param.setClassType(CheckAloneErpExcelVO.class);
            param.setTaskType("checkSnapshotAloneErpExport");
        }else if (ChannelCheckStatusEnum.ACTUAL_UNILATERAL.equals(statusEnum)) {
            param.setClassType(CheckAloneActualExcelVO.class);
            param.setTaskType("checkSnapshotAloneActualExport");
        } else {
            param.setClassType(CheckAllActualExcelVO.class);
            param.setTaskType("checkSnapshotAllExport");
        }

        ExportContext ctx = dataExporterCustom.exportData(checkSnapshotStatisticsExportDetailHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);

    }

}
