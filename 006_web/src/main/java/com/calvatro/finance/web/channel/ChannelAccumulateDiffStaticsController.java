/*
 * Serves the accumulated channel reconciliation difference statistics under channel/accumulate: a
 * paged list, its row count, totals, an Excel export and two re-collate actions. The query
 * endpoints pass the same query DTO straight to ChannelAccumulateDiffStaticsService, and only the
 * list checks the update-time span first. The export hands the query to the shared custom exporter
 * with the difference statistics handler and returns the DataTask found in the export context.
 * Both re-collate actions stamp the DTO with EmployeeContainer.getUt(), then call
 * booleanCanAgainCreate, and only then run the operation, so the check and the operation see the
 * same stamped DTO.
 */
package com.calvatro.finance.web.channel;

import com.calvatro.exception.BusinessException;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.dto.channel.ChannelAccumulateDiffStaticsDetailDTO;
import com.calvatro.finance.model.dto.channel.ChannelAccumulateDiffStaticsQueryDTO;
import com.calvatro.finance.service.channel.ChannelAccumulateDiffStaticsService;
import com.calvatro.finance.service.channel.export.diff.ChannelAccumulateDiffStatisticsHandler;
import com.calvatro.finance.web.util.DateUtil;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.user.client.api.EmployeeContainer;

import io.swagger.annotations.ApiOperation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 渠道平台对账差异统计
 *
 */
@RestController
@RequestMapping("channel/accumulate")
public class ChannelAccumulateDiffStaticsController {

    /**
     * Shared exporter that runs export handlers; listExport takes the created task back out of the
     * context it returns.
     */
    @Resource
    private DataExporterCustom dataExporterCustom;

    @Autowired
    private ChannelAccumulateDiffStatisticsHandler channelAccumulateDiffStatisticsHandler;

    @Autowired
    private ChannelAccumulateDiffStaticsService channelAccumulateDiffStaticsService;

    /**
     * 累计差异统计查询
     *
     * @param channelAccumulateDiffStaticsQueryDTO
     * @return
     * @throws ParseException
     */
    @ApiOperation("累计差异统计列表")
    @PostMapping("list")
    @DataAuth
    public Object list(@RequestBody ChannelAccumulateDiffStaticsQueryDTO channelAccumulateDiffStaticsQueryDTO) throws ParseException {
        // The span is checked only when both bounds are present; with one bound or none the query
        // goes to the service unchecked.
        if (channelAccumulateDiffStaticsQueryDTO.getUpdateTimeStart() != null && channelAccumulateDiffStaticsQueryDTO.getUpdateTimeEnd() != null) {
            // Both bounds must match the yyyy-MM-dd HH:mm:ss pattern. A value holding only the
            // date part fails to parse, and the ParseException leaves the method instead of
            // producing an error result.
            if (DateUtil.checkThreeMonth(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(channelAccumulateDiffStaticsQueryDTO.getUpdateTimeStart()),
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(channelAccumulateDiffStaticsQueryDTO.getUpdateTimeEnd()))) {
                // A true result from checkThreeMonth rejects the query with the three-month
                // message, and the service is never called.
                return ObjectResult.error(" 您选择的时间已超出3个月范围！");
            }
        }
        // Paging and filters are whatever the DTO carries; the controller adds nothing to it.
        return ObjectResult.ok(channelAccumulateDiffStaticsService.queryListPage(channelAccumulateDiffStaticsQueryDTO));
    }

    /**
     * 累计差异统计查询条数
     *
     * @param channelAccumulateDiffStaticsQueryDTO
     * @return
     */
    @ApiOperation("累计差异统计列表条数")
    @PostMapping("count")
    @DataAuth
    public Object count(@RequestBody ChannelAccumulateDiffStaticsQueryDTO channelAccumulateDiffStaticsQueryDTO) {
        // No span check runs here, so the count covers whatever range the DTO holds.
        return ObjectResult.ok(channelAccumulateDiffStaticsService.queryListPageCount(channelAccumulateDiffStaticsQueryDTO));
    }

    /**
     * 查询合计
     *
     * @param channelAccumulateDiffStaticsQueryDTO
     * @return
     */
    @ApiOperation("累计差异统计列表合计")
    @PostMapping("/queryListSum")
    @DataAuth
    public ObjectResult<Map> queryListSum(@RequestBody ChannelAccumulateDiffStaticsQueryDTO channelAccumulateDiffStaticsQueryDTO) {
        // The totals come back from listSum as a raw Map and are wrapped unchanged.
        return ObjectResult.ok(channelAccumulateDiffStaticsService.listSum(channelAccumulateDiffStaticsQueryDTO));
    }

    /**
     * 导出
     *
     * @param channelAccumulateDiffStaticsQueryDTO
     * @return
     * @throws Exception
     */
    @ApiOperation("累计差异统计列表导出")
    @PostMapping("list/export")
    @DataAuth
    public ObjectResult<DataTask> listExport(@RequestBody ChannelAccumulateDiffStaticsQueryDTO channelAccumulateDiffStaticsQueryDTO) throws Exception {
        String fileName = "电商收款统计列表导出导出.xlsx";
        // The file name names the exported workbook; the query DTO goes in as query data rather
        // than as filter parameters, unlike the other channel exports.
        DataExportParamCustom<ChannelAccumulateDiffStaticsQueryDTO> param = new DataExportParamCustom<>(fileName);
        // 组装参数
        param.setQueryData(channelAccumulateDiffStaticsQueryDTO);
        // The returned context is the only source of the task handed back to the caller.
        ExportContext ctx = dataExporterCustom.exportData(channelAccumulateDiffStatisticsHandler,param);
        // The value under the "task" key is cast to DataTask, so a value of another type throws
        // ClassCastException, and a missing entry yields an ok result with a null task.
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    /**
     * 重新核对
     *
     * @param channelAccumulateDiffStaticsDetailDTO
     * @return
     */
    @ApiOperation("重新核对")
    @PostMapping("/againCollate")
    public Result againCollate(@RequestBody ChannelAccumulateDiffStaticsDetailDTO channelAccumulateDiffStaticsDetailDTO) throws BusinessException {
        // The DTO is stamped before the check so that booleanCanAgainCreate and againCollate both
        // see the value from EmployeeContainer.
        channelAccumulateDiffStaticsDetailDTO.setUt(EmployeeContainer.getUt());
        // Any value this call returns is discarded, so it can stop the re-collate only by throwing
        // BusinessException, which leaves the method before againCollate runs.
        channelAccumulateDiffStaticsService.booleanCanAgainCreate(channelAccumulateDiffStaticsDetailDTO);
        channelAccumulateDiffStaticsService.againCollate(channelAccumulateDiffStaticsDetailDTO);
        // A true payload is returned only after both calls complete without throwing.
        return ObjectResult.ok(true);
    }

    /**
     * 回滚并重新核对
     *
     * @param channelAccumulateDiffStaticsDetailDTO
     * @return
     */
    @ApiOperation("回滚并重新核对")
    @PostMapping("/rollBackAndAgainCollate")
    public Result rollBackAndAgainCollate(@RequestBody ChannelAccumulateDiffStaticsDetailDTO channelAccumulateDiffStaticsDetailDTO) throws BusinessException {
        // Same stamp-then-check order as againCollate; here the check also guards the rollback.
        channelAccumulateDiffStaticsDetailDTO.setUt(EmployeeContainer.getUt());
        channelAccumulateDiffStaticsService.booleanCanAgainCreate(channelAccumulateDiffStaticsDetailDTO);
        // Runs only if the check above did not throw.
        channelAccumulateDiffStaticsService.rollBackAndAgainCollate(channelAccumulateDiffStaticsDetailDTO);
        return ObjectResult.ok(true);
    }
}
