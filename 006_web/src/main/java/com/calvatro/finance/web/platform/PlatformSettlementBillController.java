/*
 * Exposes platform settlement bills over HTTP. List and count pass the query DTO straight to
 * PlatformSettlementBillService, while queryDetail, review, cancel-review and regeneration each
 * act on one bill. Four export endpoints build a DataExportParamCustom and hand it to
 * DataExporterCustom with their own handler, then return the DataTask the exporter stores under
 * "task" in its context. Two of these build multi-table workbooks through ExcelTableBuild and call
 * exportManyTable; the other two call exportData with a single handler. Only injected beans are
 * held, so the endpoints need no call order.
 */
package com.calvatro.finance.web.platform;

import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.interfaces.ExcelTable;
import com.calvatro.finance.interfaces.excel.ExcelTableBuild;
import com.calvatro.finance.model.dto.channel.ChannelSettlementBillDetailDTO;
import com.calvatro.finance.model.dto.platform.PlatformSettlementBillDetailDTO;
import com.calvatro.finance.model.dto.platform.PlatformSettlementBillListQueryDTO;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.vo.channel.BookkeepingRecordVO;
import com.calvatro.finance.model.vo.platform.ChannelStoreCompensationRecordVO;
import com.calvatro.finance.model.vo.platform.PlatformBusinessStaticsRecordVO;
import com.calvatro.finance.model.vo.platform.PlatformSettlementBillDetailVO;
import com.calvatro.finance.model.vo.platform.PlatformStoreStaticsRecordVO;
import com.calvatro.finance.model.vo.platform.PlatformTaxSplitRecordVO;
import com.calvatro.finance.service.platform.PlatformSettlementBillService;
import com.calvatro.finance.service.platform.export.PlatformAllBookkeepingExportHandler;
import com.calvatro.finance.service.platform.export.PlatformBigBookkeepingExportHandler;
import com.calvatro.finance.service.platform.export.PlatformBookkeepingHandler;
import com.calvatro.finance.service.platform.export.PlatformSettlementBillHandler;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.user.client.api.EmployeeContainer;

import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 平台结算账单Controller
 */
@RestController
@RequestMapping("platform/settlementBill")
public class PlatformSettlementBillController {

    @Resource
    private PlatformSettlementBillService platformSettlementBillService;

    /**
     * Each export handler serves one endpoint: all-bookkeeping for exportAll, big-bookkeeping for
     * exportBigSettlementBill, bookkeeping for freightOrderDetailExport and settlement-bill for
     * platformSettlementBillExport.
     */
    @Resource
    private PlatformAllBookkeepingExportHandler platformAllBookkeepingExportHandler;
    @Resource
    private DataExporterCustom dataExporterCustom;

    @Resource
    private PlatformBookkeepingHandler platformBookkeepingHandler;
    @Resource
    private PlatformSettlementBillHandler platformSettlementBillHandler;
    @Resource
    private PlatformBigBookkeepingExportHandler platformBigBookkeepingExportHandler;

    /**
     * No validation happens here; paging and filters are whatever the DTO carries, and count takes
     * the same DTO type so it can report the total for the same filters.
     */
    @ApiOperation("平台店铺结算账单列表")
    @PostMapping("list")
    public Object list(@RequestBody PlatformSettlementBillListQueryDTO platformSettlementBillListQueryDTO) {
        return ObjectResult.ok(platformSettlementBillService.queryListPage(platformSettlementBillListQueryDTO));
    }

    @ApiOperation("平台店铺结算账单列表条数")
    @PostMapping("count")
    public Object count(@RequestBody PlatformSettlementBillListQueryDTO platformSettlementBillListQueryDTO) {
        return ObjectResult.ok(platformSettlementBillService.queryListPageCount(platformSettlementBillListQueryDTO));
    }

    @PostMapping("queryDetail")
    public ObjectResult<PlatformSettlementBillDetailVO> queryDetail(@RequestBody PlatformSettlementBillDetailDTO detailDTO) {
        PlatformSettlementBillDetailVO detailVO = platformSettlementBillService.queryDetail(detailDTO);
        return ObjectResult.ok(detailVO);
    }

    /**
     * Only the id of the body is read. Review and cancel share reviewBill and differ only in the
     * status key: REVIEWED here, NOT_REVIEWED in cancelReviewBill.
     */
    @PostMapping("reviewBill")
    public ObjectResult<Boolean> reviewBill(@RequestBody ChannelSettlementBillDetailDTO detailDTO) {
        platformSettlementBillService.reviewBill(detailDTO.getId(), ChannelReviewStatusEnum.REVIEWED.getKey());
        return ObjectResult.ok(true);
    }

    @PostMapping("cancelReviewBill")
    public ObjectResult<Boolean> cancelReviewBill(@RequestBody ChannelSettlementBillDetailDTO detailDTO) {
        platformSettlementBillService.reviewBill(detailDTO.getId(), ChannelReviewStatusEnum.NOT_REVIEWED.getKey());
        return ObjectResult.ok(true);
    }

    @ApiOperation("重新生成")
    @PostMapping(value = "/againCreate")
    public Result againCreate(@RequestBody PlatformSettlementBillDetailDTO detailDTO) {
        // The current user's ut is stamped onto the DTO before either service call, so both the
        // check and the regeneration see it. booleanCanAgainCreate runs first and any value it
        // returns is ignored, so regeneration is stopped only if that check throws.
        detailDTO.setUt(EmployeeContainer.getUt());
        platformSettlementBillService.booleanCanAgainCreate(detailDTO);
        platformSettlementBillService.againCreate(detailDTO);
        return ObjectResult.ok(true);
    }

    @ApiOperation("平台记账账单导出")
    @PostMapping(value = "/exportAll")
    public ObjectResult<DataTask> exportAllSettlementBill(@RequestBody  QueryArgs args) throws Exception {


        String channelCode = (String) args.getFilters().get("channelCode");
        String billMonth = (String) args.getFilters().get("billMonth");
        // billMonth must be present in the filters or replace throws. Dashes become dots, so a
        // month written YYYY-MM with account A1 gives the title YYYY.MM-A1-账户结算附表 and the file
        // YYYY.MM-A1-账户结算附表.xlsx.
        billMonth = billMonth.replace("-",".");
        String merchantAccountNo = (String) args.getFilters().get("merchantAccountNo");
        String title = billMonth+"-"+merchantAccountNo+"-账户结算附表";
        String fileName = title+".xlsx";
        DataExportParamCustom<List> param = new DataExportParamCustom<>(fileName);
        // The handler receives the raw filters map, with the month still in its dashed form; the
        // dotted month appears only in the title and the file name.
        param.setParameters(args.getFilters());

        // Part 1 is the only table that carries the title, passed through mergeWrite with
        // mergeIndex(4); its caption pairs the label 附表1 with the part name through beforeWrite.
        ExcelTable excelTable1 = new ExcelTableBuild().excelType(PlatformBusinessStaticsRecordVO.class).mergeWrite(Collections.singletonList(Collections.singletonList(title))).mergeIndex(4).beforeWrite(Collections.singletonList(Arrays.asList("附表1","账户账单汇总"))).build();
        param.addExcelTable(excelTable1);

        // Parts 2 to 4 each get their own row VO type and caption and all use
        // beforeColStartIndex(6); only part 2 also sets newRowIndex(1).
        ExcelTable excelTable2 = new ExcelTableBuild().excelType(PlatformStoreStaticsRecordVO.class).newRowIndex(1).beforeColStartIndex(6).beforeWrite(Collections.singletonList(Arrays.asList("附表2","渠道店铺交易汇总"))).build();
        param.addExcelTable(excelTable2);

        ExcelTable excelTable3 = new ExcelTableBuild().excelType(PlatformTaxSplitRecordVO.class).beforeColStartIndex(6).beforeWrite(Collections.singletonList(Arrays.asList("附表3","运费税额拆分"))).build();
        param.addExcelTable(excelTable3);

        ExcelTable excelTable4 = new ExcelTableBuild().excelType(ChannelStoreCompensationRecordVO.class).beforeColStartIndex(6).beforeWrite(Collections.singletonList(Arrays.asList("附表4","渠道店铺赔偿退款汇总"))).build();
        param.addExcelTable(excelTable4);

        // All four table definitions travel in one param to exportManyTable, unlike the
        // single-table exportData calls elsewhere in this controller.
        ExportContext ctx = dataExporterCustom.exportManyTable(platformAllBookkeepingExportHandler, param);
        DataTask t = (DataTask)ctx.get("task");
        return ObjectResult.ok(t);

    }

    @ApiOperation("平台大表导出")
    @PostMapping(value = "/exportBigSettlementBill")
    public ObjectResult<DataTask> exportBigSettlementBill(@RequestBody  QueryArgs args) throws Exception {


        String billMonth = (String) args.getFilters().get("billMonth");
        // As in exportAll, billMonth must be present, and its dashes become dots.
        billMonth = billMonth.replace("-",".");
        String merchantAccountNo = (String) args.getFilters().get("merchantAccountNo");
        String title = billMonth+"-"+merchantAccountNo+"--账户记账账单表";
        // The file name spells out the same text as title plus .xlsx instead of reusing title, so
        // both strings must be edited together to stay in step.
        String fileName = billMonth+"-"+merchantAccountNo+"--账户记账账单表.xlsx";
        DataExportParamCustom<List> param = new DataExportParamCustom<>(fileName);
        param.setParameters(args.getFilters());



        // The single bookkeeping table takes the title through mergeWrite with mergeIndex(7) and
        // has no caption rows, unlike the four-part export.
        ExcelTable excelTable3 = new ExcelTableBuild().mergeIndex(7).excelType(BookkeepingRecordVO.class).mergeWrite(Collections.singletonList(Collections.singletonList(title))).build();
        param.addExcelTable(excelTable3);

        ExportContext ctx = dataExporterCustom.exportManyTable(platformBigBookkeepingExportHandler, param);
        DataTask t = (DataTask)ctx.get("task");
        return ObjectResult.ok(t);

    }

    @ApiOperation("运费拆分明细导出")
    @PostMapping(value = "/freightOrderDetailExport")
    public ObjectResult<DataTask> freightOrderDetailExport(@RequestBody  QueryArgs args) throws Exception {


        // The file name is fixed, and the filters go straight to platformBookkeepingHandler
        // through the single-table exportData.
        String fileName = "运费税额拆分导出订单明细.xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        param.setParameters(args.getFilters());
        ExportContext ctx = dataExporterCustom.exportData(platformBookkeepingHandler, param);
        DataTask t = (DataTask)ctx.get("task");
        return ObjectResult.ok(t);

    }

    @ApiOperation("电商店铺结算账单")
    @PostMapping(value = "/platformSettlementBillExport")
    public ObjectResult<DataTask> platformSettlementBillExport(@RequestBody PlatformSettlementBillListQueryDTO platformSettlementBillListQueryDTO) throws Exception {


        String fileName = "电商店铺结算账单导出.xlsx";
        DataExportParamCustom<PlatformSettlementBillListQueryDTO> param = new DataExportParamCustom<>(fileName);
        // Unlike the other exports, the whole query DTO is set as query data instead of a filters
        // map, so this export takes the same DTO type as list and count.
        param.setQueryData(platformSettlementBillListQueryDTO);
        ExportContext ctx = dataExporterCustom.exportData(platformSettlementBillHandler, param);
        DataTask t = (DataTask)ctx.get("task");
        return ObjectResult.ok(t);

    }



}
