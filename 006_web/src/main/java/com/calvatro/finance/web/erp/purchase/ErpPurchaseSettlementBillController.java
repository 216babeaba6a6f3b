/*
 * Exposes REST endpoints under erp/purchase/settlementBill for e-commerce purchase settlement
 * bills, covering listing, detail lookup, export, regeneration and review status. Every endpoint
 * delegates to ErpPurchaseSettlementBillService, except export, which goes through
 * DataExporterCustom with the settlement handler and returns the DataTask held under the "task"
 * key of the context. Review and cancel-review differ only in the status key they pass.
 */
package com.calvatro.finance.web.erp.purchase;

import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.dto.erp.ErpSettlementBillDetailDTO;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseCommonQueryDTO;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementBillDetailDTO;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.erp.purchase.ErpPurchaseSettlementBillVO;
import com.calvatro.finance.service.erp.export.purchase.ErpPurchaseSettlementBillHandler;
import com.calvatro.finance.service.erp.purchase.ErpPurchaseSettlementBillService;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.user.client.api.EmployeeContainer;

import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("erp/purchase/settlementBill")
public class ErpPurchaseSettlementBillController {

    @Resource
    private ErpPurchaseSettlementBillService erpPurchaseSettlementBillService;

    @Resource
    private DataExporterCustom dataExporterCustom;

    /**
     * This is the only export handler used in this controller.
     */
    @Resource
    private ErpPurchaseSettlementBillHandler erpPurchaseSettlementBillHandler;

    /**
     * Returns the service's verdict as is, so a client can check before calling againCreate.
     */
    @ApiOperation("判断是否可重新生成")
    @PostMapping("/canAgainCreate")
    public Result canAgainCreate(@RequestBody ErpPurchaseSettlementBillDetailDTO detailDTO) {
        return ObjectResult.ok(erpPurchaseSettlementBillService.booleanCanAgainCreate(detailDTO));
    }

    @ApiOperation("重新生成")
    @PostMapping("/againCreate")
    public Result againCreate(@RequestBody ErpPurchaseSettlementBillDetailDTO detailDTO) {
        // The current employee's ut is copied onto the DTO before either service call, so both
        // calls receive it.
        detailDTO.setUt(EmployeeContainer.getUt());
        // This runs the same check as canAgainCreate before regenerating; its returned value is
        // not read here.
        erpPurchaseSettlementBillService.booleanCanAgainCreate(detailDTO);
        erpPurchaseSettlementBillService.againCreate(detailDTO);
        return ObjectResult.ok(true);
    }

    /**
     * Uses a fixed file name and sets no task type or sum flag, unlike the bookkeeping exports.
     */
    @ApiOperation("ERP结算账单导出")
    @PostMapping("/export")
    public ObjectResult<DataTask> export(@RequestBody ErpPurchaseCommonQueryDTO queryDTO) throws Exception {
        String fileName = "ERP购进账单导出.xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        param.setQueryData(queryDTO);
        // The exporter returns a context; the task is read from it and cast, so anything other
        // than a DataTask under "task" throws ClassCastException.
        ExportContext ctx = dataExporterCustom.exportData(erpPurchaseSettlementBillHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    /**
     * The paged request, including its query DTO, is passed to the service unchanged.
     */
    @ApiOperation("电商店铺结算账单列表")
    @PostMapping("list")
    public PageResult<ErpPurchaseSettlementBillVO> list(@RequestBody PageRequestVO<ErpPurchaseCommonQueryDTO> queryDTO) {
        return PageResult.ok(erpPurchaseSettlementBillService.listErpPurchaseSettlementBillPage(queryDTO));
    }

    @ApiOperation("电商店铺结算账单详情")
    @GetMapping("detail")
    public ObjectResult<ErpPurchaseSettlementBillVO> detail(Long id) {
        return ObjectResult.ok(erpPurchaseSettlementBillService.getById(id));
    }

    /**
     * Only the id is read from the body; the bill is set to the REVIEWED status key.
     */
    @PostMapping("reviewBill")
    public ObjectResult<Boolean> reviewBill(@RequestBody ErpSettlementBillDetailDTO detailDTO) {
        erpPurchaseSettlementBillService.reviewBill(detailDTO.getId(), ChannelReviewStatusEnum.REVIEWED.getKey());
        return ObjectResult.ok(true);
    }

    /**
     * Uses the same service method as reviewBill but with NOT_REVIEWED, so the two endpoints
     * toggle one status field.
     */
    @PostMapping("cancelReviewBill")
    public ObjectResult<Boolean> cancelReviewBill(@RequestBody ErpSettlementBillDetailDTO detailDTO) {
        erpPurchaseSettlementBillService.reviewBill(detailDTO.getId(), ChannelReviewStatusEnum.NOT_REVIEWED.getKey());
        return ObjectResult.ok(true);
    }
}
