/*
 * Serves a merchant payment settlement report. The list and count endpoints each pass the whole
 * PagerRequestVO to StmMerchantMService. The export wraps the request's QueryArgs for
 * StmMerchantMExportHandler. The list returns one page of StmMerchantMVO rows inside a
 * PagerResponseVO, and the count endpoint returns the Long from getStmMerchantMPOCount.
 * buildQueryParam turns settlement month, merchant id and channel code into equality filters.
 */
package com.calvatro.finance.web.merchant;

import com.github.pagehelper.Page;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.manage.fin.expt.StmMerchantMExportHandler;
import com.calvatro.finance.merchant.StmMerchantMService;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.StmMerchantMVO;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.data.expt.DataExporter;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.impt.DataImporter;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@Api(description = "stm_merchant_m")
@RequestMapping("stmMerchantM")
@RestController
public class StmMerchantMAction  extends BaseController {

    @Resource
    private StmMerchantMService stmMerchantMService;
    @Resource
    private DataImporter dataImporter;
    @Resource
    private DataExporter dataExporter;
    @Resource
    private StmMerchantMExportHandler stmMerchantMExportHandler;

    /**
     * 商家付款结算报表列表
     */
    @ApiOperation("商家付款结算报表")
    @PostMapping("merchantPaymentSettlementReportList")
    @ResponseBody
    public ObjectResult merchantPaymentSettlementReportList(@RequestBody PagerRequestVO<StmMerchantMVO> requestVO) {

        Page<StmMerchantMVO> pageResult = stmMerchantMService.getStmMerchantMPO(requestVO);
        PagerResponseVO<StmMerchantMVO> responseVO = new PagerResponseVO<StmMerchantMVO>();
        // getResult() is the row list of the pagehelper Page; the total set next is that list's
        // size, which is the number of rows in this page.
        responseVO.setListObj(pageResult.getResult());
        responseVO.setTotal(pageResult.getResult().size());

        return ObjectResult.ok(responseVO);
    }

    /**
     * 商家付款结算报表列表数量
     */
    @ApiOperation("商家付款结算报表数量")
    @PostMapping("merchantPaymentSettlementReportListCount")
    @ResponseBody
    public ObjectResult merchantPaymentSettlementReportListCount(@RequestBody PagerRequestVO<StmMerchantMVO> requestVO) {
        Long total = stmMerchantMService.getStmMerchantMPOCount(requestVO);
        return ObjectResult.ok(total);
    }

    /**
     * Each equality filter is added only when its field is non-empty under Spring's
     * ObjectUtils.isEmpty (null, "" and empty collections count as empty). A VO with only
     * settlementMonth set therefore yields one filter. channelCode is matched against the
     * "sysSource" property, not a property of its own name.
     */
    public QueryParam buildQueryParam(StmMerchantMVO obj){
        QueryParam queryParam = new QueryParam();
        if(!ObjectUtils.isEmpty(obj.getSettlementMonth())){
            queryParam.eq("settlementMonth",obj.getSettlementMonth());
        }
        if(!ObjectUtils.isEmpty(obj.getMerchantId())){
            queryParam.eq("merchantId",obj.getMerchantId());
        }
        if(!ObjectUtils.isEmpty(obj.getChannelCode())){
            queryParam.eq("sysSource",obj.getChannelCode());
        }
        return queryParam;
    }

    /********************************
     * 导出
     ********************************/
    @ApiOperation("商家付款结算报表导出")
    @RequestMapping("/exportMerchantPaymentSettlementReportData")
    @ResponseBody
    public ObjectResult exportMerchantPaymentSettlementReportData(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // This export is mapped with @RequestMapping and no method attribute, so it answers any
        // HTTP method, unlike the POST-only endpoints; the parameter uses a fixed .xlsx file name.
        DataExportParam param = new DataExportParam("商家付款结算报表信息.xlsx");
        // The whole QueryArgs, not just its filters, goes into the parameters under the key
        // "args", so the handler has to read it from there; the other exports shown pass the
        // filters map directly.
        Map<String, Object> maps = new HashMap<>();
        maps.put("args", args);
        param.setParameters(maps);
        ExportContext ctx = dataExporter.exportData(stmMerchantMExportHandler, param);
        // The task stored under "task" in the exporter's context is returned to the client in
        // place of file contents.
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

}
