/*
 * Builds a bill month's Dehua reconciliation package: it sums the month's claim settlement amount,
 * produces two Excel workbooks at the same time and records their paths in one monthly claim
 * settlement record. uploadDhReconciliationFile(dto) is the entry point; it hands each workbook's
 * export parameters, built lazily by buildOrderExportParam and buildExportParam, to the private
 * overload, which runs the export asynchronously and yields the stored file path. Only after both
 * futures finish does saveSettlementMonth write the record. The bill month in the dto's
 * GenerateRecordBaseParamDTO drives the amount query, the exports (as query data) and the saved
 * record.
 */
package com.calvatro.finance.service.dhag.impl;

import com.alibaba.excel.support.ExcelTypeEnum;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.business.mapper.dhag.BaoxianDhagClaimStatisticsMonthlyMapper;
import com.calvatro.finance.business.mapper.dhag.BaoxianDhagInsuredOrderMonthlyMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.interfaces.ExcelTableSheet;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.interfaces.excel.ExcelSheetBuild;
import com.calvatro.finance.model.dto.dhag.DhagSettlementChainDTO;
import com.calvatro.finance.model.dto.dhag.GenerateRecordBaseParamDTO;
import com.calvatro.finance.model.dto.dhag.TDhagClaimStatisticsMonthlyExcelDTO;
import com.calvatro.finance.model.dto.dhag.TDhagInsuredOrderCardInfoExcelDTO;
import com.calvatro.finance.model.dto.dhag.TDhagInsuredOrderMonthlyExcelDTO;
import com.calvatro.finance.model.dto.dhag.ThagOrderDetailExcelDTO;
import com.calvatro.finance.model.dto.dhag.ThagOrderProductDetailExcelDTO;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.dhag.DhagSettlementChainEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.dhag.BaoxianDhagClaimSettlementMonthlyPO;
import com.calvatro.finance.model.po.dhag.BaoxianDhagClaimStatisticsMonthlyPO;
import com.calvatro.finance.model.po.dhag.BaoxianDhagInsuredOrderMonthlyPO;
import com.calvatro.finance.model.vo.erp.ErpSaleOutBookkeepingDetailVO;
import com.calvatro.finance.service.dhag.BaoxianDhagClaimSettlementMonthlyService;
import com.calvatro.finance.service.dhag.BaoxianDhagClaimStatisticsMonthlyService;
import com.calvatro.finance.service.dhag.FinanceBaseServiceImpl;
import com.calvatro.finance.service.dhag.export.DhOrderDetailUploadHandler;
import com.calvatro.finance.service.dhag.export.DhReconciliationHandler;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.expt.ExportContext;

import java.math.BigDecimal;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class BaoxianDhagClaimStatisticsMonthlyServiceImpl
        extends
        FinanceBaseServiceImpl<BaoxianDhagClaimStatisticsMonthlyPO, ErpSaleOutBookkeepingDetailVO, PageQueryArgs, QueryArgs, BaoxianDhagClaimStatisticsMonthlyMapper>
        implements BaoxianDhagClaimStatisticsMonthlyService {

    private static final Logger log = LoggerFactory.getLogger(BaoxianDhagClaimStatisticsMonthlyServiceImpl.class);

    @Resource
    private BaoxianDhagClaimStatisticsMonthlyMapper BaoxianDhagClaimStatisticsMonthlyMapper;

    @Resource
    private BaoxianDhagInsuredOrderMonthlyMapper baoxianDhagInsuredOrderMonthlyMapper;

    @Resource
    private DataExporterCustom dataExporterCustom;

    @Resource
    private DhReconciliationHandler dhReconciliationHandler;
    
    @Resource
    private DhOrderDetailUploadHandler dhOrderDetailUploadHandler;

    @Resource
    private BaoxianDhagClaimSettlementMonthlyService baoxianDhagClaimSettlementMonthlyService;


    @Override
    public BaoxianDhagClaimStatisticsMonthlyMapper getMapper() {
        return BaoxianDhagClaimStatisticsMonthlyMapper;
    }

    @Override
    public void uploadDhReconciliationFile(DhagSettlementChainDTO dto) throws Exception {
        log.info("开始处理文件导出param:{}", JSONObject.toJSON(dto));

        // The amount is summed before either export starts, over insured-order monthly rows of
        // this billMonth whose claimMonthNo is not 0, and is only passed on to the saved record.
        GenerateRecordBaseParamDTO generateRecordQueryDTO = dto.getGenerateRecordBaseParamDTO();

        // nowDate rendered as yyyyMMdd becomes the suffix of both file names, so the two workbooks
        // differ only by extension.
        String dateFormat = generateRecordQueryDTO.getNowDate().format(DateTimeFormatter.ofPattern("yyyyMMdd"));

        // 计算当前出险赔付总金额
        BaoxianDhagInsuredOrderMonthlyPO baoxianDhagInsuredOrderMonthlyPO = baoxianDhagInsuredOrderMonthlyMapper.get(
                new Q().select("sum(settlementAmount) settlementAmount").neq("claimMonthNo", 0)
                        .eq("billMonth", generateRecordQueryDTO.getBillMonth()));

        // 开始导出对账单
        CompletableFuture<String> filePathCompletableFuture = uploadDhReconciliationFile(
                () -> buildOrderExportParam(generateRecordQueryDTO, dateFormat),
                generateRecordQueryDTO,
                dhReconciliationHandler
        );

        // 开始导出理赔明细
        CompletableFuture<String> detailPathCompletableFuture = uploadDhReconciliationFile(
                () -> buildExportParam(generateRecordQueryDTO, dateFormat),
                generateRecordQueryDTO,
                dhOrderDetailUploadHandler
        );

        // get() blocks until each export is done; a failed export surfaces here as an
        // ExecutionException that this method rethrows, so saveSettlementMonth is never reached
        // and no record is written.
        String filePath = filePathCompletableFuture.get();
        String detailPath = detailPathCompletableFuture.get();

        // 保存理赔请款单
        saveSettlementMonth(dto, filePath, detailPath, baoxianDhagInsuredOrderMonthlyPO.getSettlementAmount());
    }

    /**
     * Wraps one export in a CompletableFuture whose value is the exported file path; the supplier
     * is called on the async thread, so the export parameters are built there rather than by the
     * caller.
     */
    private <K> CompletableFuture<String> uploadDhReconciliationFile(Supplier<DataExportParamCustom<K>> supplier, GenerateRecordBaseParamDTO generateRecordQueryDTO,
                                                                           IDataExportHandlerCustom<?> iDataExportHandlerCustom) throws Exception {
        Supplier<String> runSupplier = () -> {
            logger.info("开始生成德华对账文件参数:{}", JSON.toJSONString(generateRecordQueryDTO));
            ExportContext exportContext;
            try {
                // The handler decides what rows fill each sheet, using the query data set on the
                // parameter object.
                exportContext = dataExporterCustom.exportSheetData(iDataExportHandlerCustom, supplier.get());
                // The exporter reports failures through the context instead of throwing, so a
                // non-null exception is turned into a throw here to fail the future.
                if (exportContext.getException() != null) {
                    logger.error("开始生成德华对账文件参数", exportContext.getException());
                    throw new RuntimeException("德华账单生成异常" + exportContext.getException().toString());
                }
            } catch (Exception e) {
                // Anything thrown in the try, including the RuntimeException above, is wrapped
                // again because a Supplier cannot throw checked exceptions.
                throw new RuntimeException(e);
            }

            logger.info("开始生成德华对账文件参数:{}", JSON.toJSONString(exportContext.getFilePath()));
            return exportContext.getFilePath();
        };
        // With no executor given, supplyAsync runs the export on the common ForkJoinPool, letting
        // the two workbooks be generated in parallel.
        return CompletableFuture.supplyAsync(runSupplier);
    }


    /**
     * 导出出单信息
     */
    private DataExportParamCustom<GenerateRecordBaseParamDTO> buildOrderExportParam(GenerateRecordBaseParamDTO generateRecordQueryDTO, String dateFormat) {
        // The reconciliation workbook is legacy .xls with three sheets whose indexes 0, 1 and 2
        // fix their order; each sheet's columns come from its head class.
        String fileName = "YB_DP_" + dateFormat + ".xls";

        DataExportParamCustom<GenerateRecordBaseParamDTO> param = new DataExportParamCustom<>(fileName);
        param.setQueryData(generateRecordQueryDTO);

        ExcelTableSheet excelTableSheet = ExcelSheetBuild.create().
                sheetIndex(0).
                sheetName("出险人信息").
                headClass(TDhagClaimStatisticsMonthlyExcelDTO.class).
                build();
        param.addSheet(excelTableSheet);
        param.setExcelTypeEnum(ExcelTypeEnum.XLS);

        ExcelTableSheet excelTableSheet2 = ExcelSheetBuild.create().
                sheetIndex(1).
                sheetName("账单信息").
                headClass(TDhagInsuredOrderMonthlyExcelDTO.class).
                build();
        param.addSheet(excelTableSheet2);

        ExcelTableSheet excelTableSheet3 = ExcelSheetBuild.create().
                sheetIndex(2).
                sheetName("理算信息").
                headClass(TDhagInsuredOrderCardInfoExcelDTO.class)
                .build();

        param.addSheet(excelTableSheet3);
        param.setSync(true);
        return param;
    }


    private DataExportParamCustom<GenerateRecordBaseParamDTO> buildExportParam(GenerateRecordBaseParamDTO generateRecordQueryDTO, String dateFormat) {
        // Same base name as the reconciliation file but .xlsx, with two sheets at indexes 0 and 1.
        String fileName = "YB_DP_" + dateFormat + ".xlsx";

        DataExportParamCustom<GenerateRecordBaseParamDTO> param = new DataExportParamCustom<>(fileName);
        param.setQueryData(generateRecordQueryDTO);
        param.setSync(true);

        ExcelTableSheet excelTableSheet = ExcelSheetBuild.create().
                sheetIndex(0).
                sheetName("理赔请款单").
                headClass(ThagOrderDetailExcelDTO.class).
                build();
        param.addSheet(excelTableSheet);
        param.setExcelTypeEnum(ExcelTypeEnum.XLSX);

        ExcelTableSheet excelTableSheet2 = ExcelSheetBuild.create().
                sheetIndex(1).
                sheetName("理赔明细").
                headClass(ThagOrderProductDetailExcelDTO.class).
                build();
        param.addSheet(excelTableSheet2);

        return param;
    }

    /**
     * Builds the monthly settlement record from the two file paths and the summed amount, then
     * saves it through the settlement service.
     */
    private void saveSettlementMonth(DhagSettlementChainDTO dto, String filePath, String detailPath, BigDecimal settlementAmount) {
        DhagSettlementChainEnum dhagSettlementChainEnum = dto.getDhagSettlementChainEnum();
        GenerateRecordBaseParamDTO generateRecordQueryDTO = dto.getGenerateRecordBaseParamDTO();

        BaoxianDhagClaimSettlementMonthlyPO po = new BaoxianDhagClaimSettlementMonthlyPO();

        po.setUrl(filePath);
        // A freshly generated bill starts as waiting for check, while its generation is marked
        // successful because both files already exist.
        po.setCheckStatus(ChannelCheckStatusEnum.TO_CHECK.getKey());
        po.setGenerateStatus(TaskStatusEnum.SUCCESS.getKey());
        po.setDetailFileUrl(detailPath);
        po.setSettlementAmount(settlementAmount);
        po.setBillMonth(generateRecordQueryDTO.getBillMonth());
        // Only a re-settlement run stamps againCreateTime; for any other chain the field stays
        // unset.
        if (DhagSettlementChainEnum.DH_RESETTLEMENT.equals(dhagSettlementChainEnum)) {
            po.setAgainCreateTime(new Date());
        }

        // The billMonth getter plus the column name "billMonth" identify the record, so a repeat
        // run for the same month targets the same row through saveOrUpdateByFunctionWithTx instead
        // of adding a new one.
        Function<BaoxianDhagClaimSettlementMonthlyPO, Object> function = BaoxianDhagClaimSettlementMonthlyPO::getBillMonth;
        baoxianDhagClaimSettlementMonthlyService.saveOrUpdateByFunctionWithTx(po, function, "billMonth");
    }

}
