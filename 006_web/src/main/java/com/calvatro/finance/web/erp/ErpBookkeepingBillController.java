/*
 * Serves the ERP bookkeeping bill screens through two kinds of endpoint. The three export
 * endpoints copy the request DTO into a DataExportParamCustom, together with a file name built
 * from the bill month, bookkeeping type and business codes and the task type. Each then hands that
 * parameter to dataExporterCustom with its own handler and returns the DataTask the exporter
 * leaves in the context under "task". exportAll also picks which summary tables make up the
 * workbook, based on the business and type codes. The seven paged endpoints pass the paging
 * request straight to ErpSaleOutBookkeepingStatisticsService and wrap its PageVO in a PageResult.
 */
package com.calvatro.finance.web.erp;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.interfaces.ExcelTable;
import com.calvatro.finance.interfaces.excel.ExcelTableBuild;
import com.calvatro.finance.model.dto.erp.ErpBookkeepingBillDTO;
import com.calvatro.finance.model.enums.erp.BookkeepingBusinessEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingTypeEnum;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.erp.ErpBookkeepingBillVO;
import com.calvatro.finance.service.erp.ErpSaleOutBookkeepingStatisticsService;
import com.calvatro.finance.service.erp.export.ErpBookkeepingBillAllExportHandler;
import com.calvatro.finance.service.erp.export.ErpBookkeepingBillAttachedDetailExportHandler;
import com.calvatro.finance.service.erp.export.ErpBookkeepingBillDetailExportHandler;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;

import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("erp/bookkeeping")
@RestController
public class ErpBookkeepingBillController extends BaseController {

    @Resource
    private DataExporterCustom dataExporterCustom;

    @Autowired
    private ErpBookkeepingBillAllExportHandler erpBookkeepingBillAllExportHandler;

    @Autowired
    private ErpBookkeepingBillAttachedDetailExportHandler erpBookkeepingBillAttachedDetailExportHandler;

    @Autowired
    private ErpBookkeepingBillDetailExportHandler erpBookkeepingBillDetailExportHandler;

    @Autowired
    private ErpSaleOutBookkeepingStatisticsService service;

    /**
     * 导出账单所有附表
     */
    @PostMapping("export/all")
    @ResponseBody
    public ObjectResult<DataTask> exportAll(@RequestBody ErpBookkeepingBillDTO query) throws Exception {
        // The name is plain string concatenation of the raw codes, so a null field shows up as the
        // text "null". For example, month M, type 2 and business 3 give "M-2-3-附表", which becomes
        // the sheet title base and the ".xlsx" file name.
        String title = query.getBillMonth() + "-" + query.getBookkeepingType() + "-" + query.getBookkeepingBusiness() + "-附表";
        String fileName = title + ".xlsx";
        Integer bookkeepingBusiness = query.getBookkeepingBusiness();
        Integer bookkeepingType = query.getBookkeepingType();
        DataExportParamCustom<ErpBookkeepingBillDTO> param = new DataExportParamCustom<>(fileName);
        param.setQueryData(query);
        param.setTaskType(query.getTaskType());
        // The branches are checked in order and only the first match adds tables. A request that
        // matches no business code and neither constituent-company type code reaches the exporter
        // with no table added.
        if (Objects.equals(bookkeepingBusiness, BookkeepingBusinessEnum.SELF_A.getCode())) {
            // Each table takes its columns from a summary VO class, passes a mergeIndex number to
            // the builder, and has one header row of two cells (sheet label, description) written
            // before it. The tables are added in the same order as the labels 附表1, 附表2.
            ExcelTable excelTable1 = new ExcelTableBuild().excelType(ErpBookkeepingBillVO.CustomerSummaryVO.class).mergeIndex(3).beforeWrite(Collections.singletonList(Arrays.asList("附表1", "按客户名称汇总"))).build();
            param.addExcelTable(excelTable1);
            ExcelTable excelTable2 = new ExcelTableBuild().excelType(ErpBookkeepingBillVO.CustomerBillingTypeTaxRateSummaryVO.class).mergeIndex(7).beforeWrite(Collections.singletonList(Arrays.asList("附表2", "按客户名称&新财务分类&税率汇总"))).build();
            param.addExcelTable(excelTable2);
        } else if (Objects.equals(bookkeepingBusiness, BookkeepingBusinessEnum.SELF_B.getCode()) || Objects.equals(bookkeepingBusiness, BookkeepingBusinessEnum.SUBSIDIARY_B.getCode())) {
            // SELF_B and SUBSIDIARY_B share the shop-flag table as 附表1 and the check-customer-code
            // table as 附表3. Only 附表2 depends on which of the two codes matched.
            ExcelTable excelTable3 = new ExcelTableBuild().excelType(ErpBookkeepingBillVO.OrderFlagSummaryVO.class).mergeIndex(3).beforeWrite(Collections.singletonList(Arrays.asList("附表1", "按店铺标识汇总"))).build();
            param.addExcelTable(excelTable3);
            // SELF_B gets the billing-type and tax-rate summary, while SUBSIDIARY_B falls to the
            // else branch and gets the organisation-name summary.
            if (Objects.equals(bookkeepingBusiness, BookkeepingBusinessEnum.SELF_B.getCode())) {
                ExcelTable excelTable4 = new ExcelTableBuild().excelType(ErpBookkeepingBillVO.BillingTypeTaxRateSummaryVO.class).mergeIndex(6).beforeWrite(Collections.singletonList(Arrays.asList("附表2", "按新财务分类&税率汇总"))).build();
                param.addExcelTable(excelTable4);
            } else {
                ExcelTable excelTable6 = new ExcelTableBuild().excelType(ErpBookkeepingBillVO.OrgNameSummaryVO.class).mergeIndex(3).beforeWrite(Collections.singletonList(Arrays.asList("附表2", "按机构名称汇总"))).build();
                param.addExcelTable(excelTable6);
            }
            ExcelTable excelTable5 = new ExcelTableBuild().excelType(ErpBookkeepingBillVO.CheckCustomCodeSummaryVO.class).mergeIndex(4).beforeWrite(Collections.singletonList(Arrays.asList("附表3", "按核算客户编码汇总"))).build();
            param.addExcelTable(excelTable5);
        } else if (Objects.equals(bookkeepingBusiness, BookkeepingBusinessEnum.SELF_CARRY_OVER_COST.getCode()) || Objects.equals(BookkeepingTypeEnum.CONSTITUENT_COMPANY_CARRY_OVER_COST.getCode(), bookkeepingType)) {
            ExcelTable excelTable4 = new ExcelTableBuild().excelType(ErpBookkeepingBillVO.BillingTypeTaxRateTOCostSummaryVO.class).mergeIndex(5).beforeWrite(Collections.singletonList(Arrays.asList("附表1", "按新财务分类&税率汇总"))).build();
            param.addExcelTable(excelTable4);
        } else if (Objects.equals(BookkeepingTypeEnum.CONSTITUENT_COMPANY_SALES_REVENUE.getCode(), bookkeepingType)) {
            ExcelTable excelTable4 = new ExcelTableBuild().excelType(ErpBookkeepingBillVO.BillingTypeTaxRateSummaryVO.class).mergeIndex(5).beforeWrite(Collections.singletonList(Arrays.asList("附表1", "按新财务分类&税率汇总"))).build();
            param.addExcelTable(excelTable4);
        }
        // Unlike the other two exports, this one calls exportManyTable, which receives the tables
        // collected above. The cast on the next line assumes the exporter stored a DataTask under
        // "task"; if that entry is missing, a null payload is returned.
        ExportContext ctx = dataExporterCustom.exportManyTable(erpBookkeepingBillAllExportHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    /**
     * 导出账单明细
     */
    @PostMapping("export/bill")
    @ResponseBody
    public ObjectResult<DataTask> exportBill(@RequestBody ErpBookkeepingBillDTO query) throws Exception {
        // This is the same naming scheme as exportAll, but with a detail suffix and no table list,
        // so the detail handler alone decides the workbook content.
        String fileName = query.getBillMonth() + "-" + query.getBookkeepingType() + "-" + query.getBookkeepingBusiness() + "-电商erp记账账单明细.xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        param.setQueryData(query);
        param.setTaskType(query.getTaskType());
        ExportContext ctx = dataExporterCustom.exportData(erpBookkeepingBillDetailExportHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    /**
     * 导出附属明细表
     */
    @PostMapping("export/attached")
    @ResponseBody
    public ObjectResult<DataTask> exportAttached(@RequestBody ErpBookkeepingBillDTO query) throws Exception {
        // This differs from exportBill only in the file-name suffix and in routing to the
        // attached-detail handler.
        String fileName = query.getBillMonth() + "-" + query.getBookkeepingType() + "-" + query.getBookkeepingBusiness() + "-明细.xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        param.setQueryData(query);
        param.setTaskType(query.getTaskType());
        ExportContext ctx = dataExporterCustom.exportData(erpBookkeepingBillAttachedDetailExportHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    @PostMapping("bill/page")
    public PageResult<ErpBookkeepingBillVO.ErpBookkeepingBillSummaryVO> billPage(@RequestBody PagerRequestVO<ErpBookkeepingBillDTO> query) {
        PageVO<ErpBookkeepingBillVO.ErpBookkeepingBillSummaryVO> vo = service.billPage(query);
        return PageResult.ok(vo);
    }

    /**
     * This returns the same VO as 附表1 of the SELF_A export, so the screen and the workbook show
     * matching columns.
     */
    @PostMapping("customer/page")
    public PageResult<ErpBookkeepingBillVO.CustomerSummaryVO> customerPage(@RequestBody PagerRequestVO<ErpBookkeepingBillDTO> query) {
        PageVO<ErpBookkeepingBillVO.CustomerSummaryVO> vo = service.customerPage(query);
        return PageResult.ok(vo);
    }

    /**
     * This matches 附表2 of the SELF_A export.
     */
    @PostMapping("customer-billing-type-tax-rate/page")
    public PageResult<ErpBookkeepingBillVO.CustomerBillingTypeTaxRateSummaryVO> customerBillingTypeTaxRatePage(@RequestBody PagerRequestVO<ErpBookkeepingBillDTO> query) {
        PageVO<ErpBookkeepingBillVO.CustomerBillingTypeTaxRateSummaryVO> vo = service.customerBillingTypeTaxRatePage(query);
        return PageResult.ok(vo);
    }

    /**
     * This matches 附表1 of the SELF_B and SUBSIDIARY_B exports.
     */
    @PostMapping("order-flag/page")
    public PageResult<ErpBookkeepingBillVO.OrderFlagSummaryVO> orderFlagPage(@RequestBody PagerRequestVO<ErpBookkeepingBillDTO> query) {
        PageVO<ErpBookkeepingBillVO.OrderFlagSummaryVO> vo = service.orderFlagPage(query);
        return PageResult.ok(vo);

    }

    /**
     * This shares its VO with the SELF_B 附表2 and with the constituent-company sales-revenue table.
     */
    @PostMapping("billing-type-tax-rate/page")
    public PageResult<ErpBookkeepingBillVO.BillingTypeTaxRateSummaryVO> billingTypeTaxRatePage(@RequestBody PagerRequestVO<ErpBookkeepingBillDTO> query) {
        PageVO<ErpBookkeepingBillVO.BillingTypeTaxRateSummaryVO> vo = service.billingTypeTaxRatePage(query);
        return PageResult.ok(vo);
    }

    /**
     * This matches 附表3 of the SELF_B and SUBSIDIARY_B exports.
     */
    @PostMapping("check-customer-code/page")
    public PageResult<ErpBookkeepingBillVO.CheckCustomCodeSummaryVO> checkCustomCodePage(@RequestBody PagerRequestVO<ErpBookkeepingBillDTO> query) {
        PageVO<ErpBookkeepingBillVO.CheckCustomCodeSummaryVO> vo = service.checkCustomCodePage(query);
        return PageResult.ok(vo);
    }

    /**
     * This matches the SUBSIDIARY_B 附表2.
     */
    @PostMapping("org-name/page")
    public PageResult<ErpBookkeepingBillVO.OrgNameSummaryVO> orgNamePage(@RequestBody PagerRequestVO<ErpBookkeepingBillDTO> query) {
        PageVO<ErpBookkeepingBillVO.OrgNameSummaryVO> vo = service.orgNamePage(query);
        return PageResult.ok(vo);
    }

}
