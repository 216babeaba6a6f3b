/*
 * Serves the e-commerce shop settlement bills under erp/settlementBill, delegating every operation
 * to ErpSettlementBillService except the export. Regeneration runs in two steps: canAgainCreate
 * reports the service verdict, and againCreate repeats that check before it regenerates. The
 * export passes the query DTO to dataExporterCustom with ErpSettlementBillHandler and returns the
 * DataTask found under "task". Review and cancel-review share one service call and differ only in
 * the status key.
 */
package com.calvatro.finance.web.erp;

import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.dto.erp.ErpCommonQueryDTO;
import com.calvatro.finance.model.dto.erp.ErpSettlementBillDetailDTO;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.erp.ErpSettlementBillVO;
import com.calvatro.finance.service.erp.ErpSettlementBillService;
import com.calvatro.finance.service.erp.export.ErpSettlementBillHandler;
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
@RequestMapping("erp/settlementBill")
public class ErpSettlementBillController {
    @Resource
    private ErpSettlementBillService erpSettlementBillService;
    @Resource
    private DataExporterCustom dataExporterCustom;
    @Resource
    private ErpSettlementBillHandler erpSettlementBillHandler;

    /**
     * This returns the service's verdict as the payload of a success envelope, so the caller has
     * to read the payload to learn the answer.
     */
    @ApiOperation("判断是否可重新生成")
    @PostMapping("/canAgainCreate")
    public Result canAgainCreate(@RequestBody ErpSettlementBillDetailDTO detailDTO) {
        return ObjectResult.ok(erpSettlementBillService.booleanCanAgainCreate(detailDTO));
    }

    @ApiOperation("重新生成")
    @PostMapping("/againCreate")
    public Result againCreate(@RequestBody ErpSettlementBillDetailDTO detailDTO) {
        // ut is set from EmployeeContainer before the check, so the check and the regeneration
        // both see the same value.
        detailDTO.setUt(EmployeeContainer.getUt());
        // Same check as canAgainCreate. A false verdict or an exception from it stops againCreate
        // below.
        if (!Boolean.TRUE.equals(erpSettlementBillService.booleanCanAgainCreate(detailDTO))) {
            return ObjectResult.ok(false);
        }
        erpSettlementBillService.againCreate(detailDTO);
        return ObjectResult.ok(true);
    }

    @ApiOperation("ERP结算账单导出")
    @PostMapping("/export")
    public ObjectResult<DataTask> export(@RequestBody ErpCommonQueryDTO queryDTO) throws Exception {
        // The name is fixed and, unlike the bookkeeping exports, no task type is set on the
        // parameter.
        String fileName = "ERP结算账单导出.xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        param.setQueryData(queryDTO);
        ExportContext ctx = dataExporterCustom.exportData(erpSettlementBillHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation("电商店铺结算账单列表")
    @PostMapping("list")
    public PageResult<ErpSettlementBillVO> list(@RequestBody PageRequestVO<ErpCommonQueryDTO> queryDTO) {
        // The whole paging request, filters included, goes to the service.
        return PageResult.ok(erpSettlementBillService.listErpSettlementBillPage(queryDTO));
    }

    @ApiOperation("电商店铺结算账单详情")
    @GetMapping("detail")
    public ObjectResult<ErpSettlementBillVO> detail(Long id) {
        return ObjectResult.ok(erpSettlementBillService.getById(id));
    }

    @PostMapping("reviewBill")
    public ObjectResult<Boolean> reviewBill(@RequestBody ErpSettlementBillDetailDTO detailDTO) {
        // This marks the bill as REVIEWED. It reports true whenever reviewBill returns without
        // throwing.
        erpSettlementBillService.reviewBill(detailDTO.getId(), ChannelReviewStatusEnum.REVIEWED.getKey());
        return ObjectResult.ok(true);
    }

    @PostMapping("cancelReviewBill")
    public ObjectResult<Boolean> cancelReviewBill(@RequestBody ErpSettlementBillDetailDTO detailDTO) {
        // This uses the same service call as reviewBill, with the NOT_REVIEWED key instead.
        erpSettlementBillService.reviewBill(detailDTO.getId(), ChannelReviewStatusEnum.NOT_REVIEWED.getKey());
        return ObjectResult.ok(true);
    }
}
