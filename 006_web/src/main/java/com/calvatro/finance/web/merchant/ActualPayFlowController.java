/*
 * Serves merchant payment-flow records through three POST endpoints: a paged list, a matching
 * count, and an export. The list and count endpoints run the same two checks on the
 * ActualPayFlowDTO in the request body before they call ActualPayFlowService, so a request that
 * one accepts the other accepts too. The export skips those checks. It hands the raw filter map to
 * DataExporter with ActualPayFlowExportHandler and returns the DataTask the exporter puts in its
 * context.
 */
package com.calvatro.finance.web.merchant;

import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.po.bill.ActualPayFlowPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.service.merchant.ActualPayFlowExportHandler;
import com.calvatro.finance.service.merchant.ActualPayFlowService;
import com.calvatro.finance.web.util.DateUtil;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.data.expt.DataExporter;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("actualPayFlow")
@RestController
public class ActualPayFlowController extends BaseController {
    @Resource
    ActualPayFlowService actualPayFlowservice;
    @Resource
    private DataExporter dataExporter;
    @Resource
    private ActualPayFlowExportHandler actualPayFlowExportHandler;

    @PostMapping("queryList")
    @ResponseBody
    public Object queryAliPayBillDetail(@RequestBody PagerRequestVO<ActualPayFlowDTO> requestVO) {
        // Rejects a request that gives no start time, no end time and none of order code, outer
        // order code or stream number; any one of these five is enough to pass.
        // StringUtils.isEmpty treats null and "" alike, so a blank code field counts as missing.
        if (requestVO.getObj().getStartTime() == null && requestVO.getObj().getEndTime() == null
                 && StringUtils.isEmpty( requestVO.getObj().getOrderCode())
                && StringUtils.isEmpty( requestVO.getObj().getOutOrderCode())
                && StringUtils.isEmpty( requestVO.getObj().getStreamNo())) {
            return ObjectResult.error(" 时间必填项不能为空！");
        }
        // The range check runs only when both ends are present, so a request with just a start
        // time or just an end time passes without it. A true result from DateUtil.checkDate is
        // what produces the 90-day error.
        if (requestVO.getObj().getStartTime() != null
                && requestVO.getObj().getEndTime() != null) {
            Boolean checkDate = DateUtil.checkDate(requestVO.getObj().getStartTime(), requestVO.getObj().getEndTime());
            if (checkDate) {
                return ObjectResult.error(" 您选择的时间已超出90天范围！");
            }
        }
        // The service receives only the DTO, so the page number and page size are copied onto it
        // from the wrapper; without this the query would not see the requested page.
        requestVO.getObj().setCurrentPage(requestVO.getCurrentPage());
        requestVO.getObj().setItemsPerPage(requestVO.getItemsPerPage());
        List<ActualPayFlowPO> billDetail = actualPayFlowservice.queryReconciliationFileList(requestVO.getObj());
        return ObjectResult.ok(billDetail);
    }

    @PostMapping("queryAliPayBillDetailCount")
    @ResponseBody
    public Object queryAliPayBillDetailCount(@RequestBody  PagerRequestVO<ActualPayFlowDTO> requestVO) {
        if (requestVO.getObj().getStartTime() == null && requestVO.getObj().getEndTime() == null
                 && StringUtils.isEmpty( requestVO.getObj().getOrderCode())
                && StringUtils.isEmpty( requestVO.getObj().getOutOrderCode())
                && StringUtils.isEmpty( requestVO.getObj().getStreamNo())) {
            return ObjectResult.error(" 时间必填项不能为空！");
        }
        if (requestVO.getObj().getStartTime() != null
                && requestVO.getObj().getEndTime() != null) {
            boolean checkDate = DateUtil.checkDate(requestVO.getObj().getStartTime(), requestVO.getObj().getEndTime());
            if (checkDate) {
                return ObjectResult.error(" 您选择的时间已超出90天范围！");
            }
        }
        // Unlike the list endpoint, the count passes the DTO on without copying the paging fields
        // onto it.
        Integer count = actualPayFlowservice.queryReconciliationFileListCount(requestVO.getObj());
        return ObjectResult.ok(count);
    }


    @ApiOperation("收款流水明细(商家)导出")
    @PostMapping("/export")
    @ResponseBody
    public ObjectResult<DataTask> aliPayBillingDetailsExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Only the filters map from QueryArgs reaches the export handler, as the parameters of a
        // DataExportParam built without a file name.
        Map<String, Object> filters = args.getFilters();
        DataExportParam param = null;
        ExportContext ctx = null;
        param = new DataExportParam();
        param.setParameters(filters);
        ctx = dataExporter.exportData(actualPayFlowExportHandler, param);
        // The exporter's context holds the created task under the key "task"; it is cast and
        // returned, so the client gets the task object rather than file contents.
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }
}
