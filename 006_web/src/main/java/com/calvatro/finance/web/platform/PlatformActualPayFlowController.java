/*
 * Serves platform collection-flow records over HTTP. The list and count endpoints take the same
 * paged filter and apply the same required-filter and date-range checks before calling
 * PlatformActualPayFlowService. The export endpoint hands the request filters to
 * DataExporterCustom with PlatformActualExportHandler and returns the DataTask stored under "task"
 * in the export context. The refresh endpoint starts a service-side refresh and returns its task.
 * Only injected beans are held, so the endpoints need no call order.
 */
package com.calvatro.finance.web.platform;

import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.platform.PlatformActualPayFlowVO;
import com.calvatro.finance.service.platform.PlatformActualPayFlowService;
import com.calvatro.finance.service.platform.export.PlatformActualExportHandler;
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

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description:收款流水明细
 */
@RestController
@RequestMapping("platformActualPayFlow")
public class PlatformActualPayFlowController extends BaseController {

    @Resource
    PlatformActualPayFlowService platformActualPayFlowService;
    @Resource
    private DataExporterCustom dataExporterCustom;
    @Resource
    private PlatformActualExportHandler platformActualExportHandler;
    @Resource
    protected DataImporter dataImporter;

    /**
     * The body must carry a non-null obj, because every check below dereferences getObj(); a body
     * without it fails with a NullPointerException instead of an error result.
     */
    @PostMapping("queryList")
    public Object queryAliPayBillDetail(@RequestBody PagerRequestVO<ActualPayFlowDTO> requestVO) {


        // The request is rejected only when all five filters are absent, so any one of start time,
        // end time, order code, outer order code or stream number lets it through; a lone stream
        // number with no dates reaches the service with no date filter.
        if (requestVO.getObj().getStartTime() == null && requestVO.getObj().getEndTime() == null
                && StringUtils.isEmpty(requestVO.getObj().getOrderCode())
                && StringUtils.isEmpty(requestVO.getObj().getOutOrderCode())
                && StringUtils.isEmpty(requestVO.getObj().getStreamNo()))
            return ObjectResult.error(" 时间必填项不能为空！");
        // The range check runs only when both bounds are set. With one bound it is skipped and the
        // query goes ahead. This endpoint and the count endpoint both call checkThreeMonth.
        if(requestVO.getObj().getStartTime() != null && requestVO.getObj().getEndTime() != null
                && DateUtil.checkThreeMonth(requestVO.getObj().getStartTime(), requestVO.getObj().getEndTime()))

            return ObjectResult.error(" 您选择的时间已超出3个月范围！");
        // The service receives only the inner DTO, so the wrapper's page number and page size are
        // copied onto it first; otherwise the DTO keeps whatever paging values the body put inside
        // obj.
        requestVO.getObj().setCurrentPage(requestVO.getCurrentPage());
        requestVO.getObj().setItemsPerPage(requestVO.getItemsPerPage());
        List<PlatformActualPayFlowVO> billDetail = platformActualPayFlowService.queryPlatformActualPayFlowList(requestVO.getObj());
        return ObjectResult.ok(billDetail);


    }

    @PostMapping("queryAliPayBillDetailCount")
    public Object queryAliPayBillDetailCount(@RequestBody PagerRequestVO<ActualPayFlowDTO> requestVO) {
        // This is the same required-filter rule as queryList, so both endpoints accept exactly the
        // same filter combinations.
        if (requestVO.getObj().getStartTime() == null && requestVO.getObj().getEndTime() == null
                && StringUtils.isEmpty(requestVO.getObj().getOrderCode())
                && StringUtils.isEmpty(requestVO.getObj().getOutOrderCode())
                && StringUtils.isEmpty(requestVO.getObj().getStreamNo()))
            return ObjectResult.error(" 时间必填项不能为空！");
        // Uses checkThreeMonth with the same message as queryList, so a range passes or fails
        // both checks alike.
        if(requestVO.getObj().getStartTime() != null && requestVO.getObj().getEndTime() != null
                && DateUtil.checkThreeMonth(requestVO.getObj().getStartTime(), requestVO.getObj().getEndTime()))

            return ObjectResult.error(" 您选择的时间已超出3个月范围！");
        // Unlike queryList, the wrapper's currentPage and itemsPerPage are not copied onto the DTO
        // before counting.
        Integer count = platformActualPayFlowService.queryPlatformActualPayFlowListCount(requestVO.getObj());

        return ObjectResult.ok(count);
    }

    @ApiOperation("平台收款流水导出")
    @PostMapping(value = "/export")
    public ObjectResult<DataTask> exportPlatformActualFlow(@RequestBody  QueryArgs args) throws Exception {

        // The file name is fixed and the QueryArgs filters map is handed over as-is, so the
        // required-filter and three-month checks of queryList are not applied to exports.
        DataExportParamCustom<Object> param = new DataExportParamCustom<>("收款流水明细.xlsx");
        param.setParameters(args.getFilters());
        ExportContext ctx = dataExporterCustom.exportData(platformActualExportHandler, param);
        // The cast assumes the exporter stored a DataTask under "task"; the caller receives that
        // task to follow the export.
        DataTask t = (DataTask)ctx.get("task");
        return ObjectResult.ok(t);

    }

    @PostMapping("refresh")
    public Result flowAnalysisRefresh(@RequestBody ActualPayFlowDTO requestVO) {
        // Refresh needs a start time, an end time or a business type, and unlike the query
        // endpoints it sets no date-range limit before refreshWithTx.
        if (requestVO.getStartTime() == null && requestVO.getEndTime() == null
                && StringUtils.isEmpty(requestVO.getBusinessType()))
            return ObjectResult.error(" 时间必填项不能为空！");
        DataTask dataTask = platformActualPayFlowService.refreshWithTx(requestVO);
        return ObjectResult.ok(dataTask);
    }

}
