/*
 * Serves channel receipt flows under channelActualPayFlow: a paged list, its count, an Excel
 * export and a refresh that starts a task. The list and the count share one guard. A request needs
 * a time bound, an order code, an out order code, a stream number or a non-empty out order code
 * list, and when both time bounds are present DateUtil.checkDate must not flag the span, or a
 * 90-day error is returned. The list copies paging from the request wrapper into the inner DTO
 * before querying, and the count does not. The export builds its parameters from the QueryArgs
 * filters and returns the task the exporter records.
 */
package com.calvatro.finance.web.channel;

import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.channel.ChannelActualPayFlowVO;
import com.calvatro.finance.service.channel.ChannelActualPayFlowService;
import com.calvatro.finance.service.channel.export.ChannelActualExportHandler;
import com.calvatro.finance.web.util.DateUtil;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.impt.DataImporter;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("channelActualPayFlow")
public class ChannelActualPayFlowController extends BaseController {

    @Resource
    ChannelActualPayFlowService actualPayFlowservice;

    @Resource
    private DataExporterCustom dataExporterCustom;
    @Resource
    private ChannelActualExportHandler channelActualExportHandler;
    @Resource
    protected DataImporter dataImporter;


    @PostMapping("queryList")
    @DataAuth
    public Object queryAliPayBillDetail(@RequestBody PagerRequestVO<ActualPayFlowDTO> requestVO){
        ActualPayFlowDTO obj = requestVO.getObj();
        // The request is rejected only when every criterion is missing. For example, a request
        // carrying only a non-empty outOrderCodeList and no times passes this guard.
        if (obj.getStartTime() == null && obj.getEndTime() == null &&  StringUtils.isEmpty(obj.getOrderCode()) && StringUtils.isEmpty(obj.getOutOrderCode()) && StringUtils.isEmpty(obj.getStreamNo()) && CollectionUtils.isEmpty(obj.getOutOrderCodeList())){
            return ObjectResult.error(" 时间必填项不能为空！");

        }
        // With only one time bound, no span check runs and the query proceeds.
        if (obj.getStartTime() != null && obj.getEndTime() != null){
            // A true result from checkDate rejects the request with the 90-day message before any
            // service call.
            if (DateUtil.checkDate(obj.getStartTime(),obj.getEndTime())){
                return ObjectResult.error(" 您选择的时间已超出90天范围！");
            }
        }
        // The service receives only the inner DTO, so the wrapper's page number and page size are
        // copied onto it here; without these two lines the paging set on the wrapper would not
        // reach the query.
        requestVO.getObj().setCurrentPage(requestVO.getCurrentPage());
        requestVO.getObj().setItemsPerPage(requestVO.getItemsPerPage());
        List<ChannelActualPayFlowVO> billDetail = actualPayFlowservice.queryReconciliationFileList(requestVO.getObj());
        return ObjectResult.ok(billDetail);
    }

    @PostMapping("queryAliPayBillDetailCount")
    public Object queryAliPayBillDetailCount(@RequestBody PagerRequestVO<ActualPayFlowDTO> requestVO){
        // Requires a time bound, order code, out order code, stream no or a non-empty out order
        // code list. Without one, no count is returned.
        if (requestVO.getObj().getStartTime() == null && requestVO.getObj().getEndTime() == null && StringUtils.isEmpty(requestVO.getObj().getOrderCode()) && StringUtils.isEmpty(requestVO.getObj().getOutOrderCode()) && StringUtils.isEmpty(requestVO.getObj().getStreamNo()) && CollectionUtils.isEmpty(requestVO.getObj().getOutOrderCodeList())){
            return ObjectResult.error(" 时间必填项不能为空！");
        }
        // Same span check as the list: it applies only when both bounds are present.
        if (requestVO.getObj().getStartTime() != null && requestVO.getObj().getEndTime() != null){
            if (DateUtil.checkDate(requestVO.getObj().getStartTime(),requestVO.getObj().getEndTime())){
                return ObjectResult.error(" 您选择的时间已超出90天范围！");
            }
        }
        // No paging is copied here; the count receives the DTO as it was sent.
        Integer count = actualPayFlowservice.queryReconciliationFileListCount(requestVO.getObj());
        return ObjectResult.ok(count);
    }


    @ApiOperation("渠道收款流水导出")
    @PostMapping("/export")
    @DataAuth
    public ObjectResult<DataTask> exportChannelActualFlow(@RequestBody QueryArgs args) throws Exception {
        String fileName = "收款流水明细.xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        // 组装参数
        param.setParameters(args.getFilters());
        // The filters from QueryArgs go in as parameters rather than as query data, and the
        // channel actual export handler runs the export.
        ExportContext ctx = dataExporterCustom.exportData(channelActualExportHandler,param);
        // The task is read back from the context under the "task" key and returned without further
        // checks.
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    /**
     * 刷新
     * @param requestVO
     * @return
     */
    @PostMapping("refresh")
    @DataAuth(disableNamespace = "com.calvatro.finance.business.mapper.TaskLogMapper")
    public Result flowAnalysisRefresh(@RequestBody ActualPayFlowDTO requestVO) {
        // Refresh uses a looser guard than the list: a business type or a channel code alone is
        // enough, and no span check runs, so a refresh can start with no time bounds at all.
        if (requestVO.getStartTime() == null && requestVO.getEndTime() == null && StringUtils.isEmpty(requestVO.getBusinessType()) && StringUtils.isEmpty(requestVO.getChannelCode())){
            return ObjectResult.error(" 时间必填项不能为空！");
        }
        // The DataTask from refreshWithTx is returned as the result payload.
        DataTask dataTask= actualPayFlowservice.refreshWithTx(requestVO);
        return ObjectResult.ok(dataTask);
    }


}
