/*
 * REST endpoints for third-party platform settlement bills. They cover a paged listing sorted by
 * bill date, a lookup of one bill's original data, an export through DataExporter, two batch
 * charging endpoints, and a relay of Meituan push data to FinanceService. Both charging endpoints
 * use the same steps in order. They load original bill items by id and charge status, charge them
 * through RetailInstructionsService, then pass the resulting bills to RetailOmsOriginBillService
 * to be matched against OMS original bills. The second step depends on the first step's output.
 */
package com.calvatro.finance.web.retail;

import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.Sort;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.retail.RetailThirdBusinessBillDTO;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.retail.FinThirdOriginBillItemPO;
import com.calvatro.finance.model.po.retail.RetailThirdBusinessBillPO;
import com.calvatro.finance.model.vo.retail.FinThirdOriginBillItemVO;
import com.calvatro.finance.model.vo.retail.RetailThirdBusinessBillVO;
import com.calvatro.finance.service.retail.FinThirdOriginBillItemService;
import com.calvatro.finance.service.retail.RetailInstructionsService;
import com.calvatro.finance.service.retail.RetailOmsOriginBillService;
import com.calvatro.finance.service.retail.RetailThirdBusinessBillService;
import com.calvatro.finance.service.retail.impl.exportInterface.RetailPlatformOperationBillIndexHandler;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.data.expt.DataExporter;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.soa.InputDTO;

import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import ody.soa.finance.FinanceService;
import ody.soa.finance.request.MeituanPushDataRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 第三方平台对账结算单总表.
 */
@RequestMapping("retailThirdBusinessBill")
@RestController
public class RetailThirdBusinessBillController extends BaseController {

    @Autowired
    private RetailThirdBusinessBillService retailThirdBusinessBillService;

    @Autowired
    private FinThirdOriginBillItemService finThirdOriginBillItemService;
    /**
     * Turns original bill items into charged third-party bills for both charging endpoints.
     */
    @Resource
    private RetailInstructionsService retailInstructionsService;
    @Resource
    private RetailPlatformOperationBillIndexHandler retailPlatformOperationBillIndexHandler;

    @Resource
    private DataExporter dataExporter;

    /**
     * Runs the matching step that follows charging, on the bills the charge produced.
     */
    @Resource
    private RetailOmsOriginBillService retailOmsOriginBillService;


    @Resource
    private FinanceService financeService;

    @PostMapping("/listPage")
    public PageResult<RetailThirdBusinessBillVO> listPage(@RequestBody PageQueryArgs args){
        // Replaces any client sort so bills always come back latest billDate first.
        args.setSorts(Lists.newArrayList(new Sort("billDate", false)));
        PageVO<RetailThirdBusinessBillVO> vo = retailThirdBusinessBillService.listPage(args);
        return PageResult.ok(vo);
    }

    /**
     * 查看原始数据
     */
    @PostMapping("/originData")
    public ObjectResult originData(@RequestBody RetailThirdBusinessBillDTO dto) {
        // The service returns the stored original bill item, which is wrapped through the
        // ObjectResult constructor rather than ok.
        FinThirdOriginBillItemPO finThirdOriginBillItemVO = retailThirdBusinessBillService.selectOriginData(dto);
        return new ObjectResult(finThirdOriginBillItemVO);
    }

    @ApiOperation("导出")
    @PostMapping("/exportO2O")
    @ResponseBody
    public ObjectResult<DataTask> exportO2O(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        DataExportParam param = new DataExportParam("O2O三方平台结算账单导出.xlsx");
        param.setParameters(args.getFilters());
        // The exporter runs with this handler and the request filters; the task is then read back
        // from the context under "task".
        ExportContext ctx = dataExporter.exportData(retailPlatformOperationBillIndexHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    /**
     * 对三方账单进行计费
     */
    @ApiOperation("批量计费")
    @PostMapping("/batchBill")
    @ResponseBody
    public void batchBill(@RequestBody List<Long> ids) {
        List<FinThirdOriginBillItemVO> list = finThirdOriginBillItemService.list(new QueryParam()
                .in("id", ids)
                .in("chargeStatus", Arrays.asList(TaskStatusEnum.TODO.getKey(), TaskStatusEnum.FAIL.getKey())));
        // The bills produced here are exactly what the matching step receives, so the two calls
        // cannot be reordered.
        List<RetailThirdBusinessBillPO> pos = retailInstructionsService.thirdCharge(list);
        logger.info("三方账单匹配oms原始账单计费 开始");
        retailOmsOriginBillService.batchThirdOmsMatchCharge(pos);
        logger.info("三方账单匹配oms原始账单计费 结束");
    }

    /**
     * 对三方账单进行强制计费
     */
    @ApiOperation("批量强制计费")
    @PostMapping("/mandatoryBatchBill")
    public void mandatoryBatchBill(@RequestBody List<Long> ids) {
        QueryParam eq = new QueryParam().in("id", ids).eq("chargeStatus", TaskStatusEnum.FAIL.getKey());
        List<FinThirdOriginBillItemVO> list = finThirdOriginBillItemService.list(eq);
        // The flag goes into SystemContext before thirdCharge runs and is not removed in this
        // method, so it is still set during the matching step too.
        SystemContext.put("mandatory","true");//设置强制计费标识
        logger.info("三方账单强制计费 开始");
        List<RetailThirdBusinessBillPO> pos = retailInstructionsService.thirdCharge(list);
        logger.info("三方账单强制计费 结束");
        logger.info("三方账单匹配oms原始账单计费 开始");
        retailOmsOriginBillService.batchThirdOmsMatchCharge(pos);
        logger.info("三方账单匹配oms原始账单计费 结束");
    }

    /**
     * 描述:  美团推送数据
     */
    @PostMapping("/meituanPushData")
    public void meituanPushData(@RequestBody InputDTO<MeituanPushDataRequest> inputDTO) {
        logger.info("美团推送 开始");
        // The input is passed to FinanceService unchanged; this endpoint only adds log lines
        // around the call.
        financeService.meituanPushData(inputDTO);
        logger.info("美团推送 结束");
    }
}
