/*
 * Serves the detail lines of merchant product settlements under merchant/product/settlement/item.
 * Two paged reads go to FinMerchantProductSettlementItemService: listPage for ordinary lines and
 * adjustment for the lines that the service's queryHasFixData selects. update sends one manually
 * adjusted DTO to updateWithTx. export runs the filters through the shared DataExporter with the
 * item export handler and returns the DataTask it creates.
 */
package com.calvatro.finance.web.finance.merchant.product;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.manage.fin.exportHandler.FinMerchantProductSettlementItemExportHandler;
import com.calvatro.finance.merchant.product.FinMerchantProductSettlementItemService;
import com.calvatro.finance.model.dto.fin.merchant.product.FinMerchantProductSettlementItemDTO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.fin.merchant.product.FinMerchantProductSettlementItemVO;
import com.calvatro.finance.web.BaseController;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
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
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@Api("商家商品结算明细Controller")
@RequestMapping("merchant/product/settlement/item")
@RestController
public class FinMerchantProductSettlementItemController extends BaseController {
    @Resource
    private FinMerchantProductSettlementItemService service;
    @Resource
    private DataExporter dataExporter;
    /**
     * Handler that the export endpoint passes to DataExporter to produce the item workbook.
     */
    @Resource
    private FinMerchantProductSettlementItemExportHandler finMerchantProductSettlementItemExportHandler;

    @ApiOperation(value = "分页查询", notes = "{\"obj\":{\"key1\":value1, \"key2\":value2}}")
    @PostMapping("/listPage")
    public PageResult<FinMerchantProductSettlementItemVO> listPage(@RequestBody PageRequestVO<FinMerchantProductSettlementItemDTO> pageRequestDTO){
        // The request body's paging and obj filters go to the service unchanged.
        PageVO<FinMerchantProductSettlementItemVO> vo = this.service.listPage(pageRequestDTO);
        return PageResult.ok(vo);
    }

    @ApiOperation(value = "导出")
    @PostMapping("/export")
    @ResponseBody
    public ObjectResult<DataTask> export(@RequestBody QueryArgs args,
                                         HttpServletRequest request,
                                         HttpServletResponse response) throws Exception {

        DataExportParam param = new DataExportParam("阿托品结算明细导出.xlsx");
        // The request filters are the only export parameters, and nothing is added or removed.
        param.setParameters(args.getFilters());

        ExportContext ctx = dataExporter.exportData(finMerchantProductSettlementItemExportHandler, param);

        // The exporter's context must hold a DataTask under "task", or the cast throws
        // ClassCastException.
        DataTask dataTask = (DataTask) ctx.get("task");
        return ObjectResult.ok(dataTask);
    }

    @ApiOperation(value = "手工调整")
    @PostMapping("/update")
    @ResponseBody
    public ObjectResult update(@RequestBody FinMerchantProductSettlementItemDTO pageRequestDTO) throws Exception {
        // The body is a single item DTO, not a page request, and the service's result is returned
        // as is.
        return this.service.updateWithTx(pageRequestDTO);
    }

    @ApiOperation(value = "调整明细", notes = "{\"filters\":{\"key1\":value1, \"key2\":value2}}")
    @PostMapping("/adjustment")
    public PageResult<FinMerchantProductSettlementItemVO> adjustment(@RequestBody PageRequestVO<FinMerchantProductSettlementItemDTO> pageRequestDTO){
        // Uses the same request shape as listPage, but the rows come from queryHasFixData instead
        // of listPage.
        PageVO<FinMerchantProductSettlementItemVO> vo = this.service.queryHasFixData(pageRequestDTO);
        return PageResult.ok(vo);
    }
}
