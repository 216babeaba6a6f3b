/*
 * Exposes REST endpoints under erp/purchase/bookkeeping that queue Excel exports of purchase
 * bookkeeping bills and return paged summaries. Each of the three export endpoints builds a
 * DataExportParamCustom from the request DTO and its task type. It passes that to the shared
 * DataExporterCustom along with its own export handler, then returns the DataTask stored under the
 * "task" key of the resulting ExportContext. The two page endpoints hand the pager request
 * straight to the statistics service and wrap its PageVO in a PageResult.
 */
package com.calvatro.finance.web.erp.purchase;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.interfaces.ExcelTable;
import com.calvatro.finance.interfaces.excel.ExcelTableBuild;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseBookkeepingBillDTO;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseBusinessTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseConfigTypeEnum;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.erp.purchase.ErpPurchaseBookkeepingBillVO;
import com.calvatro.finance.service.erp.export.purchase.ErpPurchaseBookkeepingBillAllExportHandler;
import com.calvatro.finance.service.erp.export.purchase.ErpPurchaseBookkeepingBillAttachedDetailExportHandler;
import com.calvatro.finance.service.erp.export.purchase.ErpPurchaseBookkeepingBillDetailExportHandler;
import com.calvatro.finance.service.erp.purchase.ErpPurchaseBookkeepingStatisticsService;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("erp/purchase/bookkeeping")
@RestController
public class ErpPurchaseBookkeepingBillController extends BaseController {

    /**
     * One exporter is shared by all three export endpoints: exportAll calls exportManyTable
     * because it supplies an explicit table definition, while the other two call exportData.
     */
    @Resource
    private DataExporterCustom dataExporterCustom;

    /**
     * Each export endpoint has its own handler; this one is used only by exportAll.
     */
    @Autowired
    private ErpPurchaseBookkeepingBillAllExportHandler erpPurchaseBookkeepingBillAllExportHandler;
    @Autowired
    private ErpPurchaseBookkeepingBillAttachedDetailExportHandler erpPurchaseBookkeepingBillAttachedDetailExportHandler;
    @Autowired
    private ErpPurchaseBookkeepingBillDetailExportHandler erpPurchaseBookkeepingBillDetailExportHandler;

    /**
     * Backs both page endpoints; no export goes through it.
     */
    @Autowired
    private ErpPurchaseBookkeepingStatisticsService purchaseService;


    /**
     * Produces the "附表" workbook, a summary grouped by supplier, finance category and tax rate, as
     * one table described by BillingTypeTaxRateSummaryVO.
     */
    @PostMapping(value = "export/all")
    @ResponseBody
    public ObjectResult<DataTask> exportAll(@RequestBody ErpPurchaseBookkeepingBillDTO query) throws Exception {
        // Name parts are joined by Java string concatenation, so a null field appears as "null";
        // for example, month "M", type 1 and business 2 give "M-1-2-附表.xlsx".
        String title = query.getBillMonth() + "-" + query.getBookkeepingType() + "-" + query.getBookkeepingBusiness() + "-附表";
        String fileName = title + ".xlsx";
        Integer bookkeepingBusiness = query.getBookkeepingBusiness();
        ErpPurchaseBusinessTypeEnum.getTypeByCode(bookkeepingBusiness).getType();
        Arrays.asList(ErpPurchaseConfigTypeEnum.IN.getCode(), ErpPurchaseConfigTypeEnum.OUT.getCode());

        DataExportParamCustom<ErpPurchaseBookkeepingBillDTO> param = new DataExportParamCustom<>(fileName);
        param.setQueryData(query);
        param.setTaskType(query.getTaskType());

        // beforeWrite receives a list holding one row of two cells, written ahead of the data; the
        // merge index passed is 5.
        ExcelTable excelTable = new ExcelTableBuild()
                .excelType(ErpPurchaseBookkeepingBillVO.BillingTypeTaxRateSummaryVO.class)
                .mergeIndex(5).beforeWrite(Collections.singletonList(Arrays.asList("附表", "按供应商&新财务分类&税率分类汇总")))
                .build();
        param.addExcelTable(excelTable);
        // The cast below requires the exporter to have stored a DataTask under "task"; any other
        // type there throws ClassCastException.
        ExportContext ctx = dataExporterCustom.exportManyTable(erpPurchaseBookkeepingBillAllExportHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }



    /**
     * Exports the bill detail workbook with the same month-type-business naming and a different
     * suffix; here the exporter is asked to add sums.
     */
    @PostMapping(value = "export/bill")
    @ResponseBody
    public ObjectResult<DataTask> exportBill(@RequestBody ErpPurchaseBookkeepingBillDTO query) throws Exception {
        String fileName = query.getBillMonth() + "-" + query.getBookkeepingType() + "-" + query.getBookkeepingBusiness() + "-电商erp购进记账账单明细.xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        param.setQueryData(query);
        param.setTaskType(query.getTaskType());
        param.setEnableSum(Boolean.TRUE);
        // No class type or table definition is set on this param, unlike exportAttached and
        // exportAll.
        ExportContext ctx = dataExporterCustom.exportData(erpPurchaseBookkeepingBillDetailExportHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    /**
     * Exports the attached detail sheet, and its column layout depends on the business code's
     * type.
     */
    @PostMapping(value = "export/attached")
    @ResponseBody
    public ObjectResult<DataTask> exportAttached(@RequestBody ErpPurchaseBookkeepingBillDTO query) throws Exception {
        String fileName = query.getBillMonth() + "-" + query.getBookkeepingType() + "-" + query.getBookkeepingBusiness() + "-明细.xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        param.setQueryData(query);
        param.setTaskType(query.getTaskType());

        Integer bookkeepingBusiness = query.getBookkeepingBusiness();
        // The business code is first mapped through ErpPurchaseBusinessTypeEnum to a type, and
        // that type, not the raw code, is compared with the IN/OUT config codes.
        Integer type = ErpPurchaseBusinessTypeEnum.getTypeByCode(bookkeepingBusiness).getType();
        List<Integer> bookkeepingBusinessLIst = Arrays.asList(ErpPurchaseConfigTypeEnum.IN.getCode(), ErpPurchaseConfigTypeEnum.OUT.getCode());
        // For example, a type equal to IN's or OUT's code selects the in/out detail columns; any
        // other type, including a refund-style type, selects the refund detail columns.
        if (bookkeepingBusinessLIst.contains(type)) {
            param.setClassType(ErpPurchaseBookkeepingBillVO.ErpPurchaseDetailInOutExcelVO.class);
        } else {
            param.setClassType(ErpPurchaseBookkeepingBillVO.ErpPurchaseDetailRefundExcelVO.class);
        }

        ExportContext ctx = dataExporterCustom.exportData(erpPurchaseBookkeepingBillAttachedDetailExportHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    /**
     * Passes the whole pager request, including paging and filter DTO, to the service unchanged.
     */
    @PostMapping(value = "bill/page")
    public PageResult<ErpPurchaseBookkeepingBillVO.ErpPurchaseBookkeepingBillSummaryVO> billPage(@RequestBody PagerRequestVO<ErpPurchaseBookkeepingBillDTO> query) {
        PageVO<ErpPurchaseBookkeepingBillVO.ErpPurchaseBookkeepingBillSummaryVO> pageVO = purchaseService.billPage(query);
        return PageResult.ok(pageVO);
    }

    /**
     * Returns the same summary type that exportAll writes to Excel, as a paged result instead of a
     * file.
     */
    @PostMapping(value = "billing-type-tax-rate/page")
    public PageResult<ErpPurchaseBookkeepingBillVO.BillingTypeTaxRateSummaryVO> billingTypeTaxRatePage(@RequestBody PagerRequestVO<ErpPurchaseBookkeepingBillDTO> query) {
        PageVO<ErpPurchaseBookkeepingBillVO.BillingTypeTaxRateSummaryVO> vo = purchaseService.billingTypeTaxRatePage(query);
        return PageResult.ok(vo);
    }
}
