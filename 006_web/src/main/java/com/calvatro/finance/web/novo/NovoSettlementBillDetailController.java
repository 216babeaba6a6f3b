/*
 * Serves per-store settlement bill detail rows under /novo/settlement/bills/detail. It offers a
 * paged listing, an Excel export built on a dedicated row class, and a marking update. That update
 * is null-checked here before it reaches a transactional service method. Listing and marking go
 * through the detail service; export goes through the exporter and its detail handler.
 */
package com.calvatro.finance.web.novo;

import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.dto.novo.NovoBillCommonQueryDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.novo.NovoSettlementBillDetailExcelVO;
import com.calvatro.finance.model.vo.novo.NovoSettlementBillDetailVO;
import com.calvatro.finance.model.vo.novo.NovoSettlementDetailOperateDTO;
import com.calvatro.finance.service.novo.NovoSettlementBillDetailService;
import com.calvatro.finance.service.novo.export.NovoSettlementBillDetailHandler;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/novo/settlement/bills/detail")
public class NovoSettlementBillDetailController {

    /**
     * Despite its name, this field holds the detail service, and both list and
     * modifyBillingDetails call it.
     */
    @Resource
    private NovoSettlementBillDetailService novoSettlementBillService;

    @Resource
    private DataExporterCustom dataExporterCustom;

    @Resource
    private NovoSettlementBillDetailHandler novoSettlementBillDetailHandler;

    @ApiOperation(value = "诺和店铺结算账单详情列表")
    @PostMapping("list")
    public PageResult<NovoSettlementBillDetailVO> list(@RequestBody PagerRequestVO<NovoBillCommonQueryDTO> condition){
        return PageResult.ok(novoSettlementBillService.queryListPage(condition));
    }

    @ApiOperation(value = "诺和店铺结算账单详情列表导出")
    @PostMapping("/export")
    public ObjectResult<DataTask> platformSettlementBillExport(@RequestBody NovoBillCommonQueryDTO novoBillCommonQueryDTO) throws Exception {
        String fileName = "诺和月结明细账单.xlsx";
        DataExportParamCustom<NovoBillCommonQueryDTO> param = new DataExportParamCustom<>(fileName);
        param.setQueryData(novoBillCommonQueryDTO);
        // Setting the class type hands the exporter NovoSettlementBillDetailExcelVO as the row
        // shape for the detail sheet.
        param.setClassType(NovoSettlementBillDetailExcelVO.class);
        ExportContext ctx = dataExporterCustom.exportData(novoSettlementBillDetailHandler, param);
        // As in the other exports, the task comes back from the context under the "task" key and
        // is returned in place of the file.
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation(value = "诺和店铺结算账单详情列表导出")
    @PostMapping("/modifyBillingDetails")
    public ObjectResult<Boolean> modifyBillingDetails(@RequestBody NovoSettlementDetailOperateDTO novoSettlementDetailOperateDTO) throws Exception {
        // Validation runs first, so a missing field throws before the transactional update starts,
        // and nothing is written.
        validateParams(novoSettlementDetailOperateDTO);
        // The service's own Boolean result is returned in the response instead of a fixed true.
        return ObjectResult.ok(novoSettlementBillService.modifyBillingDetailsWithTx(novoSettlementDetailOperateDTO));
    }

    /**
     * Fields are checked in a fixed order, and the method throws on the first null, so a request
     * missing several fields reports only the first. Only null is tested, so an empty string
     * passes.
     */
    public void validateParams(NovoSettlementDetailOperateDTO operateDTO) {
        if (operateDTO.getSettlementDetailId() == null){
            throw new RuntimeException("结算账单ID不能为空");
        }

        if (operateDTO.getSettlementCode() == null){
            throw new RuntimeException("结算编码不能为空");
        }

        if (operateDTO.getMarkStatus() == null){
            throw new RuntimeException("标记状态不能为空");
        }

        // Bill month is checked last, so its message appears only when the ID, code and mark
        // status are all present.
        if (operateDTO.getBillMonth() == null){
            throw new RuntimeException("账期不能为空");
        }
    }
}
