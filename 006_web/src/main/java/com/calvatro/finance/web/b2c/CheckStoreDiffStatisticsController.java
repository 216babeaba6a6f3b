/*
 * Serves accumulated per-store difference statistics: a paged query that returns rows with totals,
 * a totals-only query, and a spreadsheet export that runs as a task. The export requires a channel
 * code, wraps the request body as query data for CheckStoreDiffStatisticsExportHandler, and
 * returns the DataTask the exporter leaves under "task" in its context.
 */
package com.calvatro.finance.web.b2c;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.dto.b2c.CheckCommonQueryDTO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2c.CheckStoreDiffStatisticsVO;
import com.calvatro.finance.service.b2c.ICheckStoreDiffStatisticsService;
import com.calvatro.finance.service.b2c.export.CheckStoreDiffStatisticsExportHandler;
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
 * 店铺累计差异对账统计 前端控制器
 */
@RestController
@RequestMapping("/checkStoreDiffStatistics")
public class CheckStoreDiffStatisticsController {

    @Resource
    private ICheckStoreDiffStatisticsService checkStoreDiffStatisticsService;

    @Resource
    private DataExporterCustom dataExporterCustom;

    @Resource
    private CheckStoreDiffStatisticsExportHandler checkStoreDiffStatisticsExportHandler;

    @ApiOperation(value = "分页查询")
    @PostMapping("/listPage")
    @DataAuth
    public ObjectResult<Map<String, Object>> listPage(@RequestBody PageRequestVO<CheckCommonQueryDTO> queryParam) {
        // The page goes under "pageData" and the totals under "statisticsData". The totals call
        // receives only the filter object, so page number and size never reach it.
        Map<String, Object> result = new HashMap<>();
        result.put("pageData", PageResult.ok(checkStoreDiffStatisticsService.pageList(queryParam)));
        result.put("statisticsData", checkStoreDiffStatisticsService.listStatistics(queryParam.getObj()));
        return ObjectResult.ok(result);
    }

    @ApiOperation(value = "列表统计")
    @PostMapping("/listStatistics")
    @DataAuth
    public ObjectResult<CheckStoreDiffStatisticsVO> listStatistics(@RequestBody CheckCommonQueryDTO queryParam) {
        // Returns the same totals that listPage puts under "statisticsData" for an equal filter
        // object.
        return ObjectResult.ok(checkStoreDiffStatisticsService.listStatistics(queryParam));
    }

    @ApiOperation("导出")
    @PostMapping("/export")
    @DataAuth
    public ObjectResult<DataTask> export(@RequestBody CheckCommonQueryDTO queryDTO) throws Exception {
        String channelCode = queryDTO.getChannelCode();
        // A null or empty channel code stops the export with a visible message before the exporter
        // runs.
        if(ObjectUtil.isEmpty(channelCode)){
            throw new VisibleException("渠道不能为空");
        }
        String fileName = "店铺累计差异统计.xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        param.setQueryData(queryDTO);

        // The whole query DTO, including its channel code, reaches the handler as query data, and
        // the returned context carries the created task.
        ExportContext ctx = dataExporterCustom.exportData(checkStoreDiffStatisticsExportHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);

    }
}
