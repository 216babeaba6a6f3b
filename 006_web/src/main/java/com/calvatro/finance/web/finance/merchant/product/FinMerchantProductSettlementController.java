/*
 * Handles settlement records for merchant products under merchant/product/settlement. Listing,
 * remark edits, free-gift quantity edits and both generation endpoints delegate to
 * FinMerchantProductSettlementService and return its result unchanged, so validation and
 * persistence rules live in the service. reGenerate and generate reach the same generateWithTx
 * call. reGenerate sends a DTO that carries only settlementCode, while generate sends the full
 * request body. Export builds a DataExportParam from the filters, runs it through the shared
 * DataExporter with the settlement export handler and replies with the DataTask that is created.
 */
package com.calvatro.finance.web.finance.merchant.product;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.manage.fin.exportHandler.FinMerchantProductSettlementExportHandler;
import com.calvatro.finance.merchant.product.FinMerchantProductSettlementService;
import com.calvatro.finance.model.dto.fin.merchant.product.FinMerchantProductSettlementDTO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.fin.merchant.product.FinMerchantProductSettlementVO;
import com.calvatro.finance.web.BaseController;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.data.expt.DataExporter;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@Api("商家商品结算Controller")
@RequestMapping("merchant/product/settlement")
@RestController
public class FinMerchantProductSettlementController extends BaseController {
    @Resource
    private FinMerchantProductSettlementService service;
    /**
     * Generic exporter, used here with the plain DataExportParam rather than the custom variant.
     */
    @Resource
    private DataExporter dataExporter;
    @Resource
    private FinMerchantProductSettlementExportHandler finMerchantProductSettlementExportHandler;

    @ApiOperation(value = "分页查询", notes = "{\"obj\":{\"cycleType\":value1, \"cycleEndTime\":value2, \"cycleStartTime\":value3}}")
    @PostMapping("/listPage")
    public PageResult<FinMerchantProductSettlementVO> listPage(@RequestBody PageRequestVO<FinMerchantProductSettlementDTO> pageRequestDTO){
        // Paging and the obj filter object travel inside pageRequestDTO, and the controller adds
        // nothing.
        PageVO<FinMerchantProductSettlementVO> vo = this.service.listPage(pageRequestDTO);
        return PageResult.ok(vo);
    }

    @ApiOperation(value = "修改备注")
    @PostMapping("/updateRemark")
    public Result updateRemark(@RequestParam("settlementCode") String settlementCode, @RequestParam("remark") String remark) throws Exception {
        return this.service.updateRemarkWithTx(settlementCode, remark);
    }

    @ApiOperation(value = "修改无值赠品数量")
    @PostMapping("/updateFreeGiveProductNum")
    public ObjectResult updateFreeGiveProductNum(@RequestParam("settlementCode") String settlementCode, @RequestParam("freeGiveProductNum") Long freeGiveProductNum) throws Exception {
        return this.service.updateFreeGiveProductNumWithTx(settlementCode, freeGiveProductNum);
    }


    @ApiOperation(value = "重新生成结算单")
    @PostMapping("/reGenerate")
    public ObjectResult reGenerate(@RequestParam("settlementCode") String settlementCode) throws Exception {
        // Only settlementCode is set, so every other DTO field reaches generateWithTx as null.
        FinMerchantProductSettlementDTO finMerchantProductSettlementDTO = new FinMerchantProductSettlementDTO();
        finMerchantProductSettlementDTO.setSettlementCode(settlementCode);
        return this.service.generateWithTx(finMerchantProductSettlementDTO);
    }

    @ApiOperation(value = "生成结算单-just for test")
    @PostMapping("/generate")
    public ObjectResult generate(@RequestBody FinMerchantProductSettlementDTO finMerchantProductSettlementDTO) throws Exception {
        // Takes every DTO field from the request body, unlike reGenerate.
        return this.service.generateWithTx(finMerchantProductSettlementDTO);
    }

    @ApiOperation(value = "导出")
    @PostMapping("/export")
    @ResponseBody
    public ObjectResult<DataTask> export(@RequestBody QueryArgs args,
                                         HttpServletRequest request,
                                         HttpServletResponse response) throws Exception {

        DataExportParam param = new DataExportParam("阿托品结算导出.xlsx");
        // Filters pass to the export handler unchanged.
        param.setParameters(args.getFilters());

        ExportContext ctx = dataExporter.exportData(finMerchantProductSettlementExportHandler, param);

        // A value under "task" of any type other than DataTask makes this cast throw
        // ClassCastException.
        DataTask dataTask = (DataTask) ctx.get("task");
        return ObjectResult.ok(dataTask);
    }
}
