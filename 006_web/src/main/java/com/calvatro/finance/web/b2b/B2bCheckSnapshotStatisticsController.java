/*
 * Serves the B2B reconciliation snapshot statistics screen with a paged listing and a spreadsheet
 * export. Both endpoints take the shared B2B check query DTO and hand it to the statistics service
 * or the export machinery. The export path builds an export parameter, picks the row class from
 * the check project type, runs the injected handler through the custom data exporter, and returns
 * the task it reports.
 */
package com.calvatro.finance.web.b2b;

import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.dto.b2b.B2bCheckCommonQueryDTO;
import com.calvatro.finance.model.enums.b2b.B2BCheckProjectEnum;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2b.B2bCheckSnapshotStatisticsPurchaseExcelVO;
import com.calvatro.finance.model.vo.b2b.B2bCheckSnapshotStatisticsReturnExcelVO;
import com.calvatro.finance.model.vo.b2c.CheckProcessedAmountDiffExcelVO;
import com.calvatro.finance.service.b2b.B2bCheckSnapshotStatisticsService;
import com.calvatro.finance.service.b2b.export.B2bCheckSnapshotStatisticsExportHandler;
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
 * B2B- 对账快照统计汇总 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/b2bCheckSnapshotStatistics")
public class B2bCheckSnapshotStatisticsController {

    @Resource
    private B2bCheckSnapshotStatisticsService b2bCheckSnapshotStatisticsService;

    @Resource
    private DataExporterCustom dataExporterCustom;

    @Resource
    private B2bCheckSnapshotStatisticsExportHandler b2bCheckSnapshotStatisticsExportHandler;


    @ApiOperation(value = "分页查询")
    @PostMapping("/listPage")
    public ObjectResult<Map<String,Object>> listPage(@RequestBody PageRequestVO<B2bCheckCommonQueryDTO> queryParam) {
        Map<String, Object> result = new HashMap<>();
        // The paging call receives the whole request with its page settings, while the statistics
        // call below receives only the inner filter object. The totals therefore cover every
        // matching row, not just the current page.
        result.put("pageData", PageResult.ok(b2bCheckSnapshotStatisticsService.pageList(queryParam)));
        // The client reads these two keys, "pageData" and "statisticsData", from one response, so
        // renaming either breaks the front end.
        result.put("statisticsData", b2bCheckSnapshotStatisticsService.listStatistics(queryParam.getObj()));
        return ObjectResult.ok(result);
    }

    @ApiOperation(value = "快照统计导出")
    @PostMapping(value = "/export")
    public ObjectResult<DataTask> export(@RequestBody B2bCheckCommonQueryDTO queryParam) throws Exception {
        DataExportParamCustom<Object> param = new DataExportParamCustom<>("对账快照.xlsx");
        param.setClassType(CheckProcessedAmountDiffExcelVO.class);
        param.setQueryData(queryParam);

        // The comparison is written as the enum code equals the request value, so a null project
        // type does not throw. Only the purchase code selects the purchase columns; null or any
        // other code, such as a return, falls to the return layout.
        if (B2BCheckProjectEnum.PURCHASE.getCode().equals(queryParam.getCheckProjectType())) {
            param.setClassType(B2bCheckSnapshotStatisticsPurchaseExcelVO.class);
        } else {
            param.setClassType(B2bCheckSnapshotStatisticsReturnExcelVO.class);
        }
        // The exporter runs the handler with this parameter and exposes its outcome through a
        // context map. Nothing else is read from that map here.
        ExportContext ctx = this.dataExporterCustom.exportData(b2bCheckSnapshotStatisticsExportHandler, param);
        // The task is looked up under the "task" key. A value of another type would throw
        // ClassCastException, and a missing one is returned as a null task inside an ok result.
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

}
