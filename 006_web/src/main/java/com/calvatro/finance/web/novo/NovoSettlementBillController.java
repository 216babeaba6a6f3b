/*
 * Handles monthly settlement bills under novo/settlementBill. It covers a paged list, a single
 * bill by id, review and cancel-review, Excel export, regeneration of a bill, and a paged log of
 * regenerations. Review and cancel-review share one service method and differ only in the status
 * key they pass. Regeneration first stamps the request with a value taken from EmployeeContainer,
 * then runs a service check before calling the service that rebuilds the bill. Export follows the
 * same exporter-and-handler pattern as the stock controller and returns the task stored under
 * "task".
 */
package com.calvatro.finance.web.novo;

import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.dto.channel.ChannelSettlementBillDetailDTO;
import com.calvatro.finance.model.dto.novo.NovoBillCommonQueryDTO;
import com.calvatro.finance.model.dto.novo.NovoSettlementBillDetailDTO;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.novo.NovoSettlementBillVO;
import com.calvatro.finance.model.vo.novo.NovoSettlementOperationLogVO;
import com.calvatro.finance.service.novo.NovoSettlementBillService;
import com.calvatro.finance.service.novo.NovoSettlementOperationLogService;
import com.calvatro.finance.service.novo.export.NovoSettlementBillHandler;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.user.client.api.EmployeeContainer;

import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("novo/settlementBill")
public class NovoSettlementBillController {
    @Resource
    private NovoSettlementBillService novoSettlementBillService;
    @Resource
    private DataExporterCustom dataExporterCustom;
    @Resource
    private NovoSettlementBillHandler novoSettlementBillHandler;
    @Resource
    private NovoSettlementOperationLogService novoSettlementOperationLogService;

    @ApiOperation(value = "诺和结算账单列表")
    @PostMapping("list")
    public PageResult<NovoSettlementBillVO> list(@RequestBody PagerRequestVO<NovoBillCommonQueryDTO> condition){
        // The body has no @Valid here, so any checking of the condition is left to the service.
        return PageResult.ok(novoSettlementBillService.queryListPage(condition));
    }


    /**
     * 诺和账单审核
     */
    @PostMapping("reviewBill")
    public ObjectResult<Boolean> reviewBill(@RequestBody ChannelSettlementBillDetailDTO detailDTO){
        // Only the id is read from the detail DTO; the REVIEWED key is fixed here, so the client
        // cannot pick the target status.
        novoSettlementBillService.reviewBill(detailDTO.getId(), ChannelReviewStatusEnum.REVIEWED.getKey());
        return ObjectResult.ok(true);
    }

    /**
     * 诺和账单取消审核
     */
    @PostMapping("cancelReviewBill")
    public ObjectResult<Boolean> cancelReviewBill(@RequestBody ChannelSettlementBillDetailDTO detailDTO){
        // Cancelling reuses reviewBill with the NOT_REVIEWED key, so both directions go through
        // the same service path.
        novoSettlementBillService.reviewBill(detailDTO.getId(), ChannelReviewStatusEnum.NOT_REVIEWED.getKey());
        return ObjectResult.ok(true);
    }



    @ApiOperation("诺和结算账单导出")
    @PostMapping(value = "/export")
    public ObjectResult<DataTask> platformSettlementBillExport(@RequestBody NovoBillCommonQueryDTO novoBillCommonQueryDTO) throws Exception {
        String fileName = "诺和月结账单.xlsx";
        DataExportParamCustom<NovoBillCommonQueryDTO> param = new DataExportParamCustom<>(fileName);
        param.setQueryData(novoBillCommonQueryDTO);
        // No class type is set on the param, unlike the detail export, so the handler alone
        // decides the row layout.
        ExportContext ctx = dataExporterCustom.exportData(novoSettlementBillHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation("诺和账单详情")
    @PostMapping(value = "/detail/{id}")
    public ObjectResult<NovoSettlementBillVO> detail(@PathVariable("id") Long id) throws Exception {
        // The bill is looked up by the path id alone; the endpoint adds nothing beyond wrapping
        // the result.
        return ObjectResult.ok(novoSettlementBillService.getById(id));
    }

    @ApiOperation("重新生成")
    @PostMapping(value = "/againCreate")
    public Result againCreate(@RequestBody NovoSettlementBillDetailDTO detailDTO) {
        // The ut value is read on the server and overwrites whatever the body carried, so the
        // service sees the current employee context.
        detailDTO.setUt(EmployeeContainer.getUt());
        // The check must come before againCreate; if it throws, regeneration below never runs.
        novoSettlementBillService.booleanCanAgainCreate(detailDTO);
        novoSettlementBillService.againCreate(detailDTO);
        return ObjectResult.ok(true);
    }

    @ApiOperation("重新生成日志查询")
    @PostMapping("/listModifyLog")
    public PageResult<NovoSettlementOperationLogVO> listModifyLog(@RequestBody PagerRequestVO<NovoBillCommonQueryDTO> condition) {
        // The regeneration log uses the same query DTO as the bill list, so one filter form can
        // drive both lists.
        return PageResult.ok(novoSettlementOperationLogService.queryListPage(condition));
    }

}
