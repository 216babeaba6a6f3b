/*
 * Backs the difference classification dashboard with three endpoints: a paged query, a refresh,
 * and a spreadsheet export. The paged query sends the same filter object to two service calls, one
 * for the page of rows and one for aggregate figures. Refresh is refused while the node service
 * reports a running node; otherwise it runs the LiteFlow chain for the statistics code and fails
 * loudly if the chain fails. Export hands the filter to the custom exporter together with the
 * statistics export handler, then returns the DataTask the exporter leaves in its context.
 */
package com.calvatro.finance.web.b2c;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.dto.b2c.CheckDiffClassifyStatisticsQueryDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.enums.b2c.ChainEnum;
import com.calvatro.finance.model.po.b2c.CheckNodePO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2c.CheckDiffClassifyStatisticsVO;
import com.calvatro.finance.service.b2c.ICheckDiffClassifyStatisticsService;
import com.calvatro.finance.service.b2c.ICheckNodeService;
import com.calvatro.finance.service.b2c.export.CheckDiffClassifyStatisticsExportHandler;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;
import com.yomahub.liteflow.core.FlowExecutor;

import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/checkDiffClassifyStatistics")
public class CheckDiffClassifyStatisticsController {

    @Resource
    private ICheckDiffClassifyStatisticsService checkDiffClassifyStatisticsService;
    @Resource
    private DataExporterCustom dataExporterCustom;
    @Resource
    private CheckDiffClassifyStatisticsExportHandler checkDiffClassifyStatisticsExportHandler;
    @Resource
    private FlowExecutor flowExecutor;
    @Resource
    private ICheckNodeService checkNodeService;

    @ApiOperation("分页查询")
    @PostMapping("/listPage")
    public ObjectResult<Map<String, Object>> listPage(@RequestBody PageRequestVO<CheckDiffClassifyStatisticsQueryDTO> queryParam){
        // The response has two keys: pageData holds the wrapped page and statisticsData holds the
        // aggregates.
        Map<String,Object> result=new HashMap<>();
        PageVO<CheckDiffClassifyStatisticsVO> currentList=checkDiffClassifyStatisticsService.pageList(queryParam);
        result.put("pageData",PageResult.ok(currentList));
        // The aggregates use only the filter from getObj(), without the paging fields, so they are
        // not limited to the page being shown.
        result.put("statisticsData",checkDiffClassifyStatisticsService.listStatistics(queryParam.getObj()));
        return ObjectResult.ok(result);
    }

    @ApiOperation("刷新")
    @PostMapping("/refresh")
    public ObjectResult<Boolean> refresh() {
        // Both filters are passed as null. Any node this call returns blocks the refresh, so a
        // second run cannot start while the service reports one in progress.
        CheckNodePO checkNodePO = checkNodeService.existsDoingTopNode(null,null);
        if (checkNodePO != null) {
            throw new VisibleException(String.format("存在执行中的任务，请稍后再试！"));
        }
        // The DTO carries only the chain enum and is passed to the chain as its request context.
        ErpPaymentChainDTO erpPaymentChainDTO=new ErpPaymentChainDTO();
        erpPaymentChainDTO.setChainEnum(ChainEnum.DIFF_CLASSIFY_STATISTICS);
        // The LiteflowResponse is checked, so a failed chain run is reported to the caller rather
        // than returned as true.
        if (!flowExecutor.execute2Resp(ChainEnum.DIFF_CLASSIFY_STATISTICS.getCode(), erpPaymentChainDTO).isSuccess()) {
            throw new VisibleException("统计刷新失败，请稍后再试！");
        }
        // True is returned only after the chain response reports success.
        return ObjectResult.ok(true);
    }

    @ApiOperation("导出")
    @PostMapping("/export")
    public ObjectResult<DataTask> export(@RequestBody CheckDiffClassifyStatisticsQueryDTO queryDTO)throws Exception{
        // The file name is fixed, so every export task has the same name whatever filter is used.
        String fileName = "差异分类看板.xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        param.setQueryData(queryDTO);
        ExportContext ctx = this.dataExporterCustom.exportData(checkDiffClassifyStatisticsExportHandler,param);
        // The exporter stores the task under the key "task". If that entry is absent, the client
        // gets ok(null); if it is another type, the cast throws ClassCastException.
        DataTask task = (DataTask) ctx.get("task");
        return ObjectResult.ok(task);
    }
}
