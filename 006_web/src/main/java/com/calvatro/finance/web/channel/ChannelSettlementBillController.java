/*
 * REST endpoints for e-commerce store settlement bills: bill detail, a check for and the
 * triggering of bill regeneration, list and count, review and un-review, and Excel exports. Each
 * export endpoint builds a DataExportParamCustom from the request filters (file name, row class,
 * task type and, for multi-table files, an ordered list of ExcelTable definitions). It passes that
 * to dataExporterCustom together with an export handler and returns the DataTask stored under
 * "task" in the resulting ExportContext. In the attached-table export, the channel's
 * SettlementConfig decides which sections 3 and 4 appear and how they are split.
 */
package com.calvatro.finance.web.channel;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.Sort;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.interfaces.ExcelTable;
import com.calvatro.finance.interfaces.excel.ExcelTableBuild;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.dto.channel.ChannelSettlementBillDetailDTO;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleBusinessChannelPO;
import com.calvatro.finance.model.vo.channel.BookkeepingRecordVO;
import com.calvatro.finance.model.vo.channel.BusinessStaticsRecordVO;
import com.calvatro.finance.model.vo.channel.ChannelBookkeepingOrderTaxDetailExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelSettlementBillDetailVO;
import com.calvatro.finance.model.vo.channel.ChannelSettlementBillExcelVO;
import com.calvatro.finance.model.vo.channel.TaxSplitRecordExcelVO;
import com.calvatro.finance.model.vo.channel.TaxSplitRecordVO;
import com.calvatro.finance.model.vo.common.SysConfigLogVO;
import com.calvatro.finance.process.task.channel.ChannelBeanFactory;
import com.calvatro.finance.process.task.channel.ChannelSettlement;
import com.calvatro.finance.process.task.channel.bookkeeping.DetailPageConfig;
import com.calvatro.finance.process.task.channel.bookkeeping.SettlementConfig;
import com.calvatro.finance.service.channel.ChannelSettlementBillService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleBusinessChannelService;
import com.calvatro.finance.service.channel.export.store.ChannelAllBookkeepingExportHandler;
import com.calvatro.finance.service.channel.export.store.ChannelBigBookkeepingExportHandler;
import com.calvatro.finance.service.channel.export.store.ChannelBookkeepingHandler;
import com.calvatro.finance.service.channel.export.store.ChannelSettlementBillHandler;
import com.calvatro.finance.service.common.SysConfigLogService;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.user.client.api.EmployeeContainer;

import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 电商店铺结算账单
 */
@RestController
@RequestMapping("channel/settlementBill")
public class ChannelSettlementBillController {

    @Resource
    private ChannelSettlementBillService channelSettlementBillService;
    @Resource
    private DataExporterCustom dataExporterCustom;
    /**
     * Used by both order-detail exports (freight tax split and main-business offset); the two
     * differ only in file name.
     */
    @Resource
    private ChannelBookkeepingHandler channelBookkeepingHandler;
    @Resource
    private ChannelSettlementBillHandler channelSettlementBillHandler;
    @Resource
    private SysConfigLogService sysConfigLogService;
    @Resource
    private ChannelAllBookkeepingExportHandler channelAllBookkeepingExportHandler;
    @Resource
    private ChannelBigBookkeepingExportHandler channelBigBookkeepingExportHandler;
    /**
     * Gives exportAllSettlementBill the channel-specific ChannelSettlement whose SettlementConfig
     * decides the layout of sections 3 and 4.
     */
    @Resource
    private ChannelBeanFactory channelBeanFactory;
    @Resource
    private ChannelBookkeepingRuleBusinessChannelService channelBookkeepingRuleBusinessChannelService;

    /**
     * 账单明细
     */
    @DataAuth(disableNamespace = "com.calvatro.finance.business.mapper.channel.config.ChannelBookkeepingRuleBusinessChannelMapper")
    @PostMapping("queryDetail")
    public ObjectResult<ChannelSettlementBillDetailVO> queryDetail(@RequestBody ChannelSettlementBillDetailDTO detailDTO) {
        // 查询账单明细
        ChannelSettlementBillDetailVO detailVO = channelSettlementBillService.queryDetail(detailDTO);
        return ObjectResult.ok(detailVO);
    }

    /**
     * Returns the service's answer as it is, so the client can ask before calling againCreate,
     * which runs the same check again.
     */
    @ApiOperation("判断是否可重新生成")
    @PostMapping("/canAgainCreate")
    public Result canAgainCreate(@RequestBody ChannelSettlementBillDetailDTO detailDTO) {
        return ObjectResult.ok(channelSettlementBillService.booleanCanAgainCreate(detailDTO));
    }

    /**
     * The result of the booleanCanAgainCreate call is not read here, so that check can stop
     * regeneration only by throwing. The ut from EmployeeContainer is set first, so both the check
     * and againCreate see the current caller's token.
     */
    @ApiOperation("重新生成")
    @PostMapping("/againCreate")
    public Result againCreate(@RequestBody ChannelSettlementBillDetailDTO detailDTO) {
        // 设置ut
        detailDTO.setUt(EmployeeContainer.getUt());
        // 判断
        channelSettlementBillService.booleanCanAgainCreate(detailDTO);
        // 重新生成账单
        channelSettlementBillService.againCreate(detailDTO);
        // Reached only when neither service call threw, so true just means regeneration ran.
        return ObjectResult.ok(true);
    }

    @ApiOperation("店铺记账账单导出")
    @PostMapping("/freightOrderDetailExport")
    @DataAuth
    public ObjectResult<DataTask> freightOrderDetailExport(@RequestBody QueryArgs args) throws Exception {
        // The file name is fixed; all other export settings come from the request filters.
        String fileName = "运费税额拆分导出订单明细.xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        param.setClassType(ChannelBookkeepingOrderTaxDetailExcelVO.class);
        param.setParameters(args.getFilters());
        // taskType is read from the filters map with a cast, so a non-String value throws
        // ClassCastException and a missing key leaves the task type null.
        param.setTaskType((String) args.getFilters().get("taskType"));
        ExportContext ctx = dataExporterCustom.exportData(channelBookkeepingHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation("冲减主营业务收入类订单明细导出")
    @PostMapping("/publicMainBusinessExport")
    @DataAuth
    public ObjectResult<DataTask> publicGoodBabyExport(@RequestBody QueryArgs args) throws Exception {
        // The file name is built from the client-supplied subTableName: "X" gives "X订单明细.xlsx",
        // and a missing key gives "null订单明细.xlsx" through string concatenation.
        String subTableName = (String) args.getFilters().get("subTableName");
        String fileName = subTableName + "订单明细.xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        param.setClassType(ChannelBookkeepingOrderTaxDetailExcelVO.class);
        param.setParameters(args.getFilters());
        param.setTaskType((String) args.getFilters().get("taskType"));
        // Same handler and row class as freightOrderDetailExport; only the file name and the
        // passed filters tell the two exports apart.
        ExportContext ctx = dataExporterCustom.exportData(channelBookkeepingHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation("电商店铺结算账单")
    @PostMapping("/channelSettlementBillExport")
    @DataAuth
    public ObjectResult<DataTask> channelSettlementBillExport(@RequestBody QueryArgs args) throws Exception {
        String fileName = "电商店铺结算账单导出.xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        param.setClassType(ChannelSettlementBillExcelVO.class);
        param.setParameters(args.getFilters());
        param.setTaskType((String) args.getFilters().get("taskType"));
        // Uses the settlement-bill handler and ChannelSettlementBillExcelVO rows instead of the
        // order-detail handler used above.
        ExportContext ctx = dataExporterCustom.exportData(channelSettlementBillHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }


    @ApiOperation("电商店铺结算账单列表")
    @PostMapping("list")
    @DataAuth
    public Object list(@RequestBody PageQueryArgs args) {
        // Paging comes from PageQueryArgs; the total is served separately by count with the same
        // arguments.
        return ObjectResult.ok(channelSettlementBillService.queryListPage(args));
    }

    @ApiOperation("电商店铺结算账单列表条数")
    @PostMapping("count")
    @DataAuth
    public Object count(@RequestBody PageQueryArgs args) {
        return ObjectResult.ok(channelSettlementBillService.queryListPageCount(args));
    }

    @ApiOperation("电商店铺结算账单列表 日志")
    @PostMapping("LogList")
    public PageResult<SysConfigLogVO> LogList(@RequestBody PageQueryArgs args) {
        // Replaces any sorts sent by the client with one Sort on createTime, with its flag false,
        // so log order can't be changed by the request.
        args.setSorts(Lists.newArrayList(new Sort("createTime", false)));
        return PageResult.ok(sysConfigLogService.listPage(args));
    }

    @DataAuth(disableNamespace ="com.calvatro.finance.business.mapper.TaskLogMapper")
    @PostMapping("reviewBill")
    public ObjectResult<Boolean> reviewBill(@RequestBody ChannelSettlementBillDetailDTO detailDTO) {
        // Review and cancel share one service method and differ only in the status key passed:
        // REVIEWED here, NOT_REVIEWED in cancelReviewBill.
        channelSettlementBillService.reviewBill(detailDTO.getId(), detailDTO.getChannelCode(), ChannelReviewStatusEnum.REVIEWED.getKey());
        return ObjectResult.ok(true);
    }

    @DataAuth
    @PostMapping("cancelReviewBill")
    public ObjectResult<Boolean> cancelReviewBill(@RequestBody ChannelSettlementBillDetailDTO detailDTO) {
        // Unlike reviewBill, this uses @DataAuth without a disabled namespace.
        channelSettlementBillService.reviewBill(detailDTO.getId(), detailDTO.getChannelCode(), ChannelReviewStatusEnum.NOT_REVIEWED.getKey());
        return ObjectResult.ok(true);
    }

    /**
     * Builds a multi-table workbook. The tables are added in section order: summary, freight tax
     * split, main-business offset split (one or many tables), and an optional platform subsidy
     * split. The list is then handed to exportManyTable.
     */
    @ApiOperation("店铺记账账单导出")
    @PostMapping("/exportAll")
    @DataAuth(disableNamespace = "com.calvatro.finance.business.mapper.channel.config.ChannelBookkeepingRuleBusinessChannelMapper")
    public ObjectResult<DataTask> exportAllSettlementBill(@RequestBody QueryArgs args) throws Exception {
        String channelCode = (String) args.getFilters().get("channelCode");
        String billMonth = (String) args.getFilters().get("billMonth");
        String storeName = (String) args.getFilters().get("storeName");
        // Title and file name both start with billMonth followed by storeName: "A" and "B" give
        // "AB--结算附表.xlsx". A missing filter becomes "null" in the text.
        String title = billMonth + storeName + "--店铺结算账单附表";
        String fileName = billMonth + storeName + "--结算附表.xlsx";
        // Typed with List, not Object, because this param carries several ExcelTable definitions
        // instead of one row class.
        DataExportParamCustom<List> param = new DataExportParamCustom<>(fileName);
        param.setParameters(args.getFilters());
        // 附表1：店铺账单汇总
        ExcelTable excelTable2 = new ExcelTableBuild()
                .mergeWrite(Collections.singletonList(Collections.singletonList(title)))
                .mergeIndex(4)
                .excelType(BusinessStaticsRecordVO.class)
                .beforeWrite(Collections.singletonList(Arrays.asList("附表1", "店铺账单汇总")))
                .build();
        // Section 1 is the only table with the merged title (mergeWrite with mergeIndex 4); its
        // label row is written before the BusinessStaticsRecordVO rows.
        param.addExcelTable(excelTable2);
        // 附表2：运费税额拆分
        ExcelTable excelTable3 = new ExcelTableBuild()
                .beforeColStartIndex(6)
                .newRowIndex(1)
                .excelType(TaxSplitRecordExcelVO.class)
                .beforeWrite(Collections.singletonList(Arrays.asList("附表2", "运费税额拆分")))
                .build();
        // Section 2 is the only table that sets newRowIndex (1). It shares beforeColStartIndex 6
        // with every later table.
        param.addExcelTable(excelTable3);
        // The channel code decides which ChannelSettlement is built, so the rest of the layout
        // depends on that channel's configuration.
        ChannelSettlement channelSettlement = channelBeanFactory.createChannelSettlement(channelCode);
        SettlementConfig settlementConfig = channelSettlement.getSettlementConfig();
        DetailPageConfig detailPageConfig = settlementConfig.getDetailPageConfig();
        List<Integer> mainBusinessChannelPaymentTypes = settlementConfig.getMainBusinessChannelPaymentTypes();
        // With the split flag on, one table is added for each configured business channel under
        // each main-business payment type. Otherwise a single combined section-3 table is added.
        if (detailPageConfig.getBusinessSplitShowFlag()) {
            // The configs are grouped by payment type; a payment type absent from the map yields
            // null, which the empty check below skips.
            Map<Integer, List<ChannelBookkeepingRuleBusinessChannelPO>> businessChannelGroup = channelBookkeepingRuleBusinessChannelService.getChannelPaymentTypeCfgs(channelCode);
            // 附表3+：冲减主营业务收入类拆分
            int size = 0;
            // Tables follow the order of mainBusinessChannelPaymentTypes, then the order of the
            // configs within each type.
            for (Integer channelPaymentType : mainBusinessChannelPaymentTypes) {
                List<ChannelBookkeepingRuleBusinessChannelPO> businessChannelPOS = businessChannelGroup.get(channelPaymentType);
                if (CollectionUtil.isEmpty(businessChannelPOS)) {
                    continue;
                }
                for (ChannelBookkeepingRuleBusinessChannelPO channelBookkeepingRuleBusinessChannelPO : businessChannelPOS) {
                    // The counter runs across all payment types, so type P with two configs and
                    // type Q with one produce 附3-1, 附3-2 and 附3-3.
                    size++;
                    Integer businessTypeEnum = channelBookkeepingRuleBusinessChannelPO.getBusinessTypeEnum();
                    String subTableName = channelBookkeepingRuleBusinessChannelPO.getBusinessType();
                    Map<Integer, String> fixSubTableNameMapping = detailPageConfig.getFixSubTableNameMapping();
                    // The sheet label defaults to the config's businessType. A non-empty entry in
                    // fixSubTableNameMapping for its businessTypeEnum replaces it.
                    if (ObjectUtil.isNotEmpty(fixSubTableNameMapping) && ObjectUtil.isNotEmpty(fixSubTableNameMapping.get(businessTypeEnum))) {
                        subTableName = fixSubTableNameMapping.get(businessTypeEnum);
                    }
                    List<List<String>> list = new ArrayList<>();
                    // Only the first split table carries the 附表3 heading row, so the heading
                    // appears once above all 附3-n tables. If no payment type has configs, no
                    // section-3 table is added at all.
                    if (size == 1) {
                        list.add(Arrays.asList("附表3", "冲减主营业务收入类费用税额拆"));
                    }
                    list.add(Arrays.asList("附3-" + size, subTableName));
                    ExcelTable excelTable4 = new ExcelTableBuild()
                            .beforeColStartIndex(6)
                            .excelType(TaxSplitRecordExcelVO.class)
                            .beforeWrite(list)
                            .build();
                    param.addExcelTable(excelTable4);
                }
            }
        } else {
            // Without splitting, section 3 is one TaxSplitRecordVO table whose heading is a single
            // merged-text cell.
            ExcelTable excelTable4 = new ExcelTableBuild()
                    .beforeColStartIndex(6)
                    .excelType(TaxSplitRecordVO.class)
                    .beforeWrite(Collections.singletonList(Collections.singletonList("附表3：冲减主营业务收入类费用税额拆分")))
                    .build();
            param.addExcelTable(excelTable4);
        }

        // Section 4 is added only for channels whose config sets this flag.
        if (detailPageConfig.getFourMainBusinessSplitTableFlag()) {
            ExcelTable excelTable5 = new ExcelTableBuild()
                    .beforeColStartIndex(6)
                    .excelType(TaxSplitRecordVO.class)
                    .beforeWrite(Collections.singletonList(Collections.singletonList("附表4：平台补贴服务收入税额拆分")))
                    .build();
            param.addExcelTable(excelTable5);
        }

        // The exporter receives the tables in the order they were added above.
        ExportContext ctx = dataExporterCustom.exportManyTable(channelAllBookkeepingExportHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation("店铺记账账单导出")
    @PostMapping("/exportBigSettlementBill")
    public ObjectResult<DataTask> exportBigSettlementBill(@RequestBody QueryArgs args) throws Exception {
        String billMonth = (String) args.getFilters().get("billMonth");
        String storeName = (String) args.getFilters().get("storeName");
        String title = billMonth + storeName + "--店铺记账账单表";
        String fileName = billMonth + storeName + "--店铺结算记账表.xlsx";
        DataExportParamCustom<List> param = new DataExportParamCustom<>(fileName);
        param.setParameters(args.getFilters());
        // Uses mergeIndex 7 for the title, where the summary table in exportAllSettlementBill uses
        // 4.
        ExcelTable excelTable3 = new ExcelTableBuild()
                .mergeIndex(7)
                .excelType(BookkeepingRecordVO.class)
                .mergeWrite(Collections.singletonList(Collections.singletonList(title)))
                .build();
        param.addExcelTable(excelTable3);

        ExportContext ctx = dataExporterCustom.exportManyTable(channelBigBookkeepingExportHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }
}
