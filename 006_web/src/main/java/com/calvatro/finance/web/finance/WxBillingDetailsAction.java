/*
 * Offers paged listing and counting of billing detail records, two spreadsheet exports, and two
 * endpoints that pull statement data through ChkPaymentOrderManage. Listing and counting share
 * getResult, which demands a time or an order code. When both times are given, getResult parses
 * them and rejects the range if the project's checkDate flags it. The exports hand the request
 * filters map directly to DataExporter with one of two handlers and return the task from the
 * context. addWXDetails stores the fetched records in one batch call, while addWXDetails1 only
 * triggers the manage-layer query.
 */
package com.calvatro.finance.web.finance;

import cn.hutool.core.date.DateUtil;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.finance.business.manage.chk.payment.ChkPaymentOrderManage;
import com.calvatro.finance.business.manage.fin.exportHandler.WxBillingDetailsExportHandler;
import com.calvatro.finance.business.manage.fin.exportHandler.WxDetailsExportHandler;
import com.calvatro.finance.model.po.WxBillingDetailsPO;
import com.calvatro.finance.model.vo.PopBillVO;
import com.calvatro.finance.model.vo.RequestWxBillingDetailsVO;
import com.calvatro.finance.service.fin.WxBillingDetailsService;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.data.expt.DataExporter;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.text.ParseException;
import java.util.Date;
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

@Api(description = "wx_billing_details")
@RequestMapping("wxBillingDetails")
@RestController
public class WxBillingDetailsAction extends BaseController {

    @Resource
    private WxBillingDetailsService service;
    
    @Resource
    private DataExporter dataExporter;

    /**
     * Bound by bean name, so a bean called orderReceiptManage of type ChkPaymentOrderManage must
     * exist for this controller to be created.
     */
    @Resource(name = "orderReceiptManage")
    private ChkPaymentOrderManage orderReceiptManage;

    @Resource
    private WxDetailsExportHandler wxDetailsExportHandler;
    
    @Resource
    private WxBillingDetailsExportHandler wxBillingDetailsExportHandler;

    @ApiOperation("分页查询")
    @PostMapping("/listPageForWxBillingDetails")
    public Object listPageForWxBillingDetails(@RequestBody RequestWxBillingDetailsVO requestWxBillingDetailsVO) throws ParseException {
        // A non-null Result is the validation error and is returned instead of a PageResult, which
        // is why the method is declared to return Object.
        Result CHECK_DATE_NULL = getResult(requestWxBillingDetailsVO);
        if (CHECK_DATE_NULL!=null)return CHECK_DATE_NULL;
        return PageResult.ok(this.service.listPageForWxBillingDetails(requestWxBillingDetailsVO));
    }

    /**
     * Same acceptance rule as the statements controller, but the times arrive as strings. With
     * only startTime set, nothing is parsed and the request passes. With both set, each is parsed
     * with hutool DateUtil.parseDate, and a string the parser rejects surfaces as an exception
     * rather than as an error Result.
     */
    private Result getResult(RequestWxBillingDetailsVO requestWxBillingDetailsVO) throws ParseException {
        if (requestWxBillingDetailsVO.getStartTime() == null && requestWxBillingDetailsVO.getEndTime() == null && StringUtils.isEmpty(requestWxBillingDetailsVO.getOrderCode()) && StringUtils.isEmpty(requestWxBillingDetailsVO.getOutwardOrderCode())) {
            return ObjectResult.error(" 时间必填项不能为空！");
        }
        if(requestWxBillingDetailsVO.getStartTime() != null && requestWxBillingDetailsVO.getEndTime() != null) {
            Date checkStartDate = DateUtil.parseDate(requestWxBillingDetailsVO.getStartTime());
            Date checkEndDate = DateUtil.parseDate(requestWxBillingDetailsVO.getEndTime());
            // Fully qualified because the imported DateUtil is hutool's; this call is the
            // project's own range check applied to the parsed dates.
            if (com.calvatro.finance.web.util.DateUtil.checkDate(checkStartDate,checkEndDate)) {
                return ObjectResult.error(" 您选择的时间已超出90天范围！");
            }
        }
       return null;
    }


    @ApiOperation("收款流水明细(微信)导出")
    @PostMapping(value = "/wxBillingDetailsExport")
    @ResponseBody
    public ObjectResult<DataTask> wxBillingDetailsExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        Map<String, Object> filters = args.getFilters();
        DataExportParam param = null;
        ExportContext ctx = null;
        // Built with the no-argument constructor, so unlike the statements exports no file name is
        // set here; the filters map is passed as the parameters unchanged.
        param = new DataExportParam();
        param.setParameters(filters);
        ctx = dataExporter.exportData(wxBillingDetailsExportHandler,param);
        DataTask t = (DataTask)ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation("测试拉示例商城流水")
    @PostMapping("/addWXDetails1")
    public ObjectResult<Integer> getWXDetails1(@RequestBody PopBillVO popBillVO) throws Exception {
        // The result of queryAllWxPaySatementInfo is discarded and the response is always 1, so
        // success only means that no exception was thrown.
        this.orderReceiptManage.queryAllWxPaySatementInfo(popBillVO);
        return ObjectResult.ok(1);
    }


    @ApiOperation("查询")
    @PostMapping("/getCountForWxBillingDetails")
    public Object getCountForWxBillingDetails(@RequestBody RequestWxBillingDetailsVO requestWxBillingDetailsVO) throws ParseException {
        Result CHECK_DATE_NULL = getResult(requestWxBillingDetailsVO);
        if (CHECK_DATE_NULL!=null)return CHECK_DATE_NULL;
        // Built with the no-argument constructor and setData rather than ObjectResult.ok, so only
        // the data field is set explicitly.
        ObjectResult<Long> result = new ObjectResult();
        Long count = this.service.getCountForWxBillingDetails(requestWxBillingDetailsVO);
        result.setData(count);
        return result;
    }


    @ApiOperation("添加")
    @PostMapping("/addWXDetails")
    public ObjectResult<Integer> getWXDetails(@RequestBody PopBillVO popBillVO) throws Exception {
        // Fetched records are inserted through batchAddWithTx only when the list is non-empty, so
        // an empty fetch writes nothing. The response is the number of records fetched, for
        // example 25 fetched gives 25.
        List<WxBillingDetailsPO> wxBillingDetailsPOList = this.orderReceiptManage.wxPaySatement(popBillVO);
        if (CollectionUtil.isNotEmpty(wxBillingDetailsPOList)) {
            this.service.batchAddWithTx(wxBillingDetailsPOList);
        }
        return ObjectResult.ok(wxBillingDetailsPOList.size());
    }

    @ApiOperation("微信流水导出")
    @PostMapping(value = "/wxDetailsExport")
    @ResponseBody
    public ObjectResult<DataTask> exportDocument(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        Map<String, Object> filters = args.getFilters();
        DataExportParam param = null;
        ExportContext ctx = null;
        param = new DataExportParam();
        param.setParameters(filters);
        // Same flow as wxBillingDetailsExport, differing only in the handler that produces the
        // spreadsheet.
        ctx = dataExporter.exportData(wxDetailsExportHandler,param);
        DataTask t = (DataTask)ctx.get("task");
        return ObjectResult.ok(t);
    }

}
