/*
 * Downloads the daily Kuaishou settlement spreadsheet for one store and turns its rows into
 * payment-flow records. fileAnalysis drives the sequence: build the request, run the pop task,
 * take the download URL from the task response, clear the target directory, download the xlsx into
 * it, record the file, then readFile parses every file there. For each row, buildDetailPoList
 * walks the column extractors prepared once in init and calls generate for each non-zero amount,
 * giving one record per amount column plus a balancing record. Records are saved in batches keyed
 * by an MD5 of outer code and business type, and dealOrder fills in internal order codes.
 */
package com.calvatro.finance.business.manage.pop;

import cn.hutool.core.text.csv.CsvReadConfig;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.read.listener.ReadListener;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.nacos.common.utils.Md5Utils;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.FileUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.common.utils.WxRobotManager;
import com.calvatro.finance.business.mapper.retail.FinOmsSoMapper;
import com.calvatro.finance.model.annotation.ErrorMessage;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.pop.FileDownloadParamDTO;
import com.calvatro.finance.model.enums.channel.KuaishouFlowBusinessTypeEnum;
import com.calvatro.finance.model.enums.channel.KuaishouFlowFinanceTypeEnum;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.model.po.retail.FinOmsSoPO;
import com.calvatro.finance.model.vo.PopBillVO;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class KuaishouFileAnalysisPopImpl extends PopFileAnalysis {
    public static final Logger log = LogUtils.getLogger(KuaishouFileAnalysisPopImpl.class);

    /**
     * The task status sits in the nested object under EXT_KEY, at STATUS_KEY.
     */
    private static final String EXT_KEY = "ext";
    private static final String STATUS_KEY = "key1";
    private static final String EXPIRY_KEY = "key2";

    /**
     * Extension handed to FileUtils.downLoadByUrl for the downloaded settlement file.
     */
    private String format = "xlsx";
    /**
     * fileAnalysis works on its own local dto, which shadows this field; the field is only read
     * and written through getDto and setDto.
     */
    private FileDownloadParamDTO dto;
    @Resource
    private FinOmsSoMapper finOmsSoMapper;
    /**
     * Extractor table built once at startup and shared by every row and every call; its order
     * fixes the order of records produced for a row.
     */
    private List<AnalysisRowBusinessDTO> analysisRowBusinessDTOList;
    @Resource
    private WxRobotManager wxRobotManager;

    /**
     * Each entry pairs a column getter with a fixed income flag and business type: the paid amount
     * and the two subsidies are income, and the refund, fee and commission columns are expense.
     * The last entry uses the balancing amount with type UNKNOWN and lets generate derive income
     * or expense from its sign.
     */
    @PostConstruct
    private void init() {
        this.analysisRowBusinessDTOList = new ArrayList<>(16);
        this.analysisRowBusinessDTOList.add(new AnalysisRowBusinessDTO(KuaishouExcelData::getOrderPaid, true, KuaishouFlowBusinessTypeEnum.ORDER_PAID));
        this.analysisRowBusinessDTOList.add(new AnalysisRowBusinessDTO(KuaishouExcelData::getPlatformSubsidy, true, KuaishouFlowBusinessTypeEnum.PLATFORM_SUBSIDY));
        this.analysisRowBusinessDTOList.add(new AnalysisRowBusinessDTO(KuaishouExcelData::getAnchorSubsidy, true, KuaishouFlowBusinessTypeEnum.ANCHOR_SUBSIDY));
        this.analysisRowBusinessDTOList.add(new AnalysisRowBusinessDTO(KuaishouExcelData::getOrderRefund, false, KuaishouFlowBusinessTypeEnum.ORDER_REFUND));
        this.analysisRowBusinessDTOList.add(new AnalysisRowBusinessDTO(KuaishouExcelData::getTechnicalServiceFee, false, KuaishouFlowBusinessTypeEnum.TECHNICAL_SERVICE_FEE));
        this.analysisRowBusinessDTOList.add(new AnalysisRowBusinessDTO(KuaishouExcelData::getTalentCommission, false, KuaishouFlowBusinessTypeEnum.TALENT_COMMISSION));
        this.analysisRowBusinessDTOList.add(new AnalysisRowBusinessDTO(KuaishouExcelData::getLeaderCommission, false, KuaishouFlowBusinessTypeEnum.LEADER_COMMISSION));
        this.analysisRowBusinessDTOList.add(new AnalysisRowBusinessDTO(KuaishouExcelData::getQuickerCommission, false, KuaishouFlowBusinessTypeEnum.QUICKER_COMMISSION));
        this.analysisRowBusinessDTOList.add(new AnalysisRowBusinessDTO(KuaishouExcelData::getServiceProviderCommission, false, KuaishouFlowBusinessTypeEnum.SERVICE_PROVIDER_COMMISSION));
        this.analysisRowBusinessDTOList.add(new AnalysisRowBusinessDTO(KuaishouExcelData::getInstallmentFee, false, KuaishouFlowBusinessTypeEnum.INSTALLMENT_FEE));
        this.analysisRowBusinessDTOList.add(new AnalysisRowBusinessDTO(buildTotalAmount(), false, KuaishouFlowBusinessTypeEnum.UNKNOWN, true));
    }

    /**
     * Balancing amount = (actual settlement + refund + every fee and commission column) - (paid +
     * platform subsidy + anchor subsidy). Example: settlement 90, technical fee -5, talent
     * commission -3, paid 100, others 0 gives 82 - 100 = -18, returned as "-18"; when the columns
     * reconcile exactly the result is zero and no UNKNOWN record is made.
     */
    public static Function<KuaishouExcelData, String> buildTotalAmount() {
        return (excelData -> {
            BigDecimal actualSettlementAmount = FinNumUtils.bigDecimalAdd(excelData.getActualSettlementAmount(), excelData.getOrderRefund(), excelData.getTechnicalServiceFee(),
                    excelData.getTalentCommission(), excelData.getLeaderCommission(), excelData.getQuickerCommission(), excelData.getServiceProviderCommission(), excelData.getInstallmentFee());
            BigDecimal totalAmount = FinNumUtils.bigDecimalAdd(excelData.getOrderPaid(), excelData.getPlatformSubsidy(), excelData.getAnchorSubsidy());
            return String.valueOf(actualSettlementAmount.subtract(totalAmount));
        });
    }

    /**
     * Order matters: the directory is cleared before the download, and readFile runs last because
     * it parses every file then in that directory.
     */
    @Override
    @ErrorMessage(messageTemplate = "拉取流水出现异常，渠道：【[channelCode]】, 日期：【[date]】，店铺：【[storeName]】，店铺Id：【[storeId]】，商户号：【[appId]】，[e.toString]")
    public void fileAnalysis(String appId, ChannelParamDTO channelParam, Date date, PaymentTypeEnum paymentTypeEnum) throws Exception {
        // Local dto, not the field; every later step receives it as a parameter.
        FileDownloadParamDTO dto = buildFileDownloadParamDTO(channelParam, appId, date, paymentTypeEnum);
        // 任务执行
        String response = executePop(dto);

        // 处理下载路径
        String localFile = getDownloadPath(dto);
        // The file is downloaded straight to this path; parseFile does no unzipping, and readFile
        // later lists this same directory.
        String afterFile = getUnZipPath(dto);

        // 处理下载地址
        String url = this.getFileUrl(response);
        // No URL (no bill, or a task status other than success) ends the run after a warning log
        // and a robot message, before any directory is touched.
        if (StringUtils.isEmpty(url)) {
            String msg = "fileAnalysis渠道：【" + channelParam.getChannelCode() + "】, 日期：【" + FinDateUtils.transferDateStr(date) + "】，店铺：【" + channelParam.getStoreName() + "】，"+ "商户号：【" + appId + "】,拉取流水出现异常:" + response;
            log.warn(msg);
            wxRobotManager.sendRobotMessage(msg);
            return;
        }

        // 生成文件夹 删除已有文件
        removeFileMkdirs(dto);
        // 下载文件
        parseFile(dto, response, localFile, afterFile, url);
        // 获取文件路径
        String unZipPath = getUnZipPath(dto);

        // 记录实际流水文件
        this.saveActualFileRecord(dto, null, unZipPath);
        // 读取文件流水
        this.readFile(dto);
    }

    /**
     * Only the bill date is set on the returned object.
     */
    @Override
    public PopBillVO buildPopBillVO(ChannelParamDTO channelParam, String appId, Date date) {
        PopBillVO vo = new PopBillVO();
        vo.setBillDate(FinDateUtils.transferDateStr(date));
        return vo;
    }

    /**
     * Returns null, which fileAnalysis treats as nothing to download, when the response yields no
     * JSON object or the task status is not 3; otherwise the URL comes from the top-level url key.
     */
    @Override
    public String getFileUrl(String response) throws Exception {
        //如果当天无账单直接不执行
        JSONObject jsonObject = responseToJsonObject(response);
        if (jsonObject == null) {
            log.warn("当天无日账单,response:{}", response);
            return null;
        }
        // Only status 3 continues; the log message lists the meaning of the four codes.
        Integer status = jsonObject.getJSONObject(EXT_KEY).getInteger(STATUS_KEY);
        if (status != 3) {
            log.warn("获取日账单失败(1:提交,2:处理中,3:成功,4:失败),状态为{}", status);
            return null;
        }

        // 获取下载地址
        return jsonObject.getString("url");
    }

    @Override
    public void parseFile(FileDownloadParamDTO dto, String response, String localFile, String afterFile, String url) throws Exception {
        // fileAnalysis already stops on an empty URL, so this guard only matters for other
        // callers; it logs and returns without downloading.
        if (StringUtils.isEmpty(url)) {
            log.info("fileAnalysis渠道：【{}】, 日期：【{}】，" + "店铺：【{}】，商户号：【{}】,"+ "下载地址为空",
                    dto.getChannelCode(), dto.getBillDate(), dto.getStoreName(), dto.getAppId());
            return;
        }
        // 下载文件
        FileUtils.downLoadByUrl(url, afterFile, format);
    }

    /**
     * Parses each entry of the unzip directory as an Excel workbook, reading its first sheet, and
     * saves the resulting records in batches.
     */
    @Override
    public void readFile(FileDownloadParamDTO dto) {
        // 获取文件路径
        String unZipPath = getUnZipPath(dto);
        File file = new File(unZipPath);

        // File.list returns null when the path is missing or is not a directory; an empty
        // directory gives an empty array and the loop does nothing.
        String[] fileList = file.list();
        if (fileList == null) {
            log.info("暂时没有需要读取的文件，dto={}", JSONObject.toJSONString(dto));
            return;
        }
        log.info("readAliPayFileNew：file size: {}", fileList.length);

        CsvReadConfig csvReadConfig = new CsvReadConfig();
        csvReadConfig.setSkipEmptyRows(true);
        csvReadConfig.setContainsHeader(false);

        for (String item : fileList) {
            String filePath = unZipPath + File.separator + item;
            log.info("读取流水文件名称filePath={}", filePath);

            File readFile = new File(unZipPath, item);

            // Per-file buffer captured by the listener, so a batch never spans two files.
            List<ChannelActualPayFlowPO> detailPoList = new ArrayList<>();

            EasyExcel.read(readFile, KuaishouExcelData.class, new ReadListener<KuaishouExcelData>() {
                @Override
                public void invoke(KuaishouExcelData excelData, AnalysisContext analysisContext) {
                    List<ChannelActualPayFlowPO> addDetailPoList = buildDetailPoList(excelData, dto);
                    if (CollectionUtils.isNotEmpty(addDetailPoList)) {
                        detailPoList.addAll(addDetailPoList);
                    }
                    // One row can add up to eleven records, so a flush may hold slightly more than
                    // 4000 (at most 3999 + 11 = 4010); clearing afterwards keeps memory bounded.
                    if (detailPoList.size() >= 4000) {
                        saveActualPayFlow(dto, detailPoList, "uniqueCode");
                        detailPoList.clear();
                    }
                }

                @Override
                public void doAfterAllAnalysed(AnalysisContext analysisContext) {
                    log.info("解析流水文件:{}完毕", readFile);
                    // Saves the final partial batch; without it, rows after the last flush would
                    // be lost.
                    if (CollectionUtils.isNotEmpty(detailPoList)) {
                        saveActualPayFlow(dto, detailPoList, "uniqueCode");
                    }
                }
            }).sheet().doRead();

        }
    }

    /**
     * Each extractor's string is parsed with new BigDecimal, so a null or non-numeric cell throws
     * out of the listener; zero amounts are skipped. Example: paid 100, technical fee -5,
     * settlement 105, others zero gives ORDER_PAID and TECHNICAL_SERVICE_FEE records, and the
     * balancing amount 105 - 5 - 100 = 0 adds no UNKNOWN record.
     */
    public List<ChannelActualPayFlowPO> buildDetailPoList(KuaishouExcelData excelData, FileDownloadParamDTO dto) {
        List<ChannelActualPayFlowPO> detailPoList = new ArrayList<>(10);
        for (AnalysisRowBusinessDTO analysisRowBusinessDTO : analysisRowBusinessDTOList) {
            BigDecimal amount = new BigDecimal(analysisRowBusinessDTO.function.apply(excelData));
            if (amount.compareTo(BigDecimal.ZERO)==0) {
                continue;
            }
            detailPoList.add(this.generate(excelData, analysisRowBusinessDTO, dto));
        }
        return detailPoList;
    }

    /**
     * Fixed defaults fill fields the spreadsheet does not supply; the order code stays null until
     * dealOrder sets it.
     */
    public ChannelActualPayFlowPO generate(KuaishouExcelData excelData, AnalysisRowBusinessDTO analysisRowBusinessDTO, FileDownloadParamDTO dto) {
        ChannelActualPayFlowPO po = new ChannelActualPayFlowPO();
        po.setOutOrderCode(StringUtils.trim(excelData.getOuterCode()));
        po.setEntryTime(excelData.getEntryTime());
        po.setTradeNo("");
        po.setStreamNo("");
        po.setMerchantOrderNo("");
        po.setServiceAmount(BigDecimal.ZERO);
        po.setPayChannel(PaymentTypeEnum.KUAISHOU_PAYMENT.getName());
        po.setOppositeAccount("");
        po.setOppositeAccountName("");
        po.setOrderCode(null);
        po.setMerchantAccountNo(dto.getMerchantAccountNo());
        po.setBusinessJournalNumber("");
        po.setChannelCode(dto.getChannelCode());
        po.setChannelName(dto.getChannelName());
        po.setStoreName(dto.getStoreName());
        po.setStoreId(dto.getStoreId());
        po.setStoreCode(dto.getStoreCode());
        po.setPlatformType(PaymentTypeEnum.KUAISHOU_PAYMENT.getValue());
        po.setCostType(0);
        po.setAccountBalance(BigDecimal.ZERO);
        po.setServiceChargeWx(BigDecimal.ZERO);
        po.setRate("0.00%");
        po.setRemark(ObjectUtil.isEmpty(excelData.getRemark()) ? "" : excelData.getRemark().trim());
        // The whole row is kept as JSON, with dates in the format shown, as the origin data of
        // every record it produces.
        po.setOriginData(JSONObject.toJSONStringWithDateFormat(excelData, "yyyy-MM-dd HH:mm:ss"));
        BigDecimal amount = new BigDecimal(analysisRowBusinessDTO.function.apply(excelData));
        // Only the balancing entry takes this path: the sign sets incomeFlag on the shared table
        // entry and the magnitude is kept, so -18 gives flag false and amount 18.
        if (analysisRowBusinessDTO.incomeFlagCalculate){
            analysisRowBusinessDTO.setIncomeFlag(amount.compareTo(BigDecimal.ZERO) > 0);
            amount = amount.abs();
        }

        // Income amounts are stored as read, while expense amounts are negated into the pay
        // amount: a fee of -5 becomes pay amount 5, and the balancing 18 from above becomes -18.
        if (analysisRowBusinessDTO.incomeFlag) {
            po.setIncomeAmount(amount);
            po.setPayAmount(BigDecimal.ZERO);
        } else {
            po.setIncomeAmount(BigDecimal.ZERO);
            po.setPayAmount(amount.negate());
        }
        po.setBusinessType(analysisRowBusinessDTO.kuaishouFlowBusinessTypeEnum.getName());
        po.setBusinessTypeEnum(analysisRowBusinessDTO.kuaishouFlowBusinessTypeEnum.getValue());
        po.setBillingTypeEnum(KuaishouFlowFinanceTypeEnum.PAYMENT_SETTLEMENT.getValue());
        po.setBillingType(KuaishouFlowFinanceTypeEnum.PAYMENT_SETTLEMENT.getName());
        po.setExtend(analysisRowBusinessDTO.kuaishouFlowBusinessTypeEnum.getName());
        // The key text is trimmed outer code, '#', business type value, hashed with MD5 over
        // UTF-8. An order thus yields at most one key per business type, and the same order in a
        // later file produces the same key.
        String uniqueCode = Md5Utils.getMD5(getUniqueCode(po).getBytes(StandardCharsets.UTF_8));
        po.setUniqueCode(uniqueCode);
        return po;
    }


    /**
     * Raw, unhashed form of the key that generate hashes.
     */
    private String getUniqueCode(ChannelActualPayFlowPO po){
        return po.getOutOrderCode() + "#" + po.getBusinessTypeEnum();
    }

    /**
     * Returns the stored MD5 value, while getCompareCodeFunction below returns the raw unhashed
     * text from getUniqueCode.
     */
    @Override
    public Function<ChannelActualPayFlowPO, String> getQueryCodeFunction() {
        return ChannelActualPayFlowPO::getUniqueCode;
    }

    @Override
    public Function<ChannelActualPayFlowPO, String> getCompareCodeFunction() {
        return this::getUniqueCode;
    }

    /**
     * Looks up internal orders for all non-empty outer codes in one query and writes each record's
     * order code; for a duplicate outer code the first order found wins, and a record without a
     * match gets null. An empty code list returns before querying.
     */
    @Override
    public void dealOrder(List<ChannelActualPayFlowPO> allDataList) {
        List<String> outOrderCodeList = allDataList.stream().map(ChannelActualPayFlowPO::getOutOrderCode).filter(StringUtils::isNotEmpty).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(outOrderCodeList)){
            return;
        }
        List<FinOmsSoPO> finOmsSoPOList = finOmsSoMapper.listFinOmsSoByOutOrderCodes(outOrderCodeList);
        Map<String, String> orderMap = finOmsSoPOList.stream().collect(Collectors.toMap(FinOmsSoPO::getOutOrderCode, FinOmsSoPO::getOrderCode, (o1, o2) -> o1));
        allDataList.forEach(p -> {
            String outOrderCode = p.getOutOrderCode();
            String orderCode = orderMap.get(outOrderCode);
            p.setOrderCode(orderCode);
        });
    }

    /**
     * Non-static inner class describing one column extractor; incomeFlagCalculate stays false
     * unless the four-argument constructor sets it.
     */
    class AnalysisRowBusinessDTO{
        private Function<KuaishouExcelData, String> function;
        private boolean incomeFlag;

        private Boolean incomeFlagCalculate = false;
        private KuaishouFlowBusinessTypeEnum kuaishouFlowBusinessTypeEnum;

        public AnalysisRowBusinessDTO(Function<KuaishouExcelData, String> function, boolean incomeFlag, KuaishouFlowBusinessTypeEnum kuaishouFlowBusinessTypeEnum,boolean incomeFlagCalculate) {
            this.function = function;
            this.incomeFlag = incomeFlag;
            this.kuaishouFlowBusinessTypeEnum = kuaishouFlowBusinessTypeEnum;
            this.incomeFlagCalculate = incomeFlagCalculate;
        }

        public AnalysisRowBusinessDTO(Function<KuaishouExcelData, String> function, boolean incomeFlag, KuaishouFlowBusinessTypeEnum kuaishouFlowBusinessTypeEnum) {
            this.function = function;
            this.incomeFlag = incomeFlag;
            this.kuaishouFlowBusinessTypeEnum = kuaishouFlowBusinessTypeEnum;
        }

        public boolean isIncomeFlag() {
            return incomeFlag;
        }

        public void setIncomeFlag(boolean incomeFlag) {
            this.incomeFlag = incomeFlag;
        }
    }

    public FileDownloadParamDTO getDto() {
        return dto;
    }

    public void setDto(FileDownloadParamDTO dto) {
        this.dto = dto;
    }
}
