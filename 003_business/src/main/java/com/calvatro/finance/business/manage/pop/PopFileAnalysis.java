/*
 * Downloads a channel's daily bill through a POP call, keeps each raw file with a record row, and
 * loads the CSV rows as actual pay-flow records. fileAnalysis runs the steps in order: build the
 * download parameters, call POP with rate-limit retries, read the URL from the JSON reply, prepare
 * the directories, download and unzip each URL, upload every unzipped file, then parse the CSVs.
 * Paths come from channel code, store id and bill date, so the download, record and read steps all
 * use the same unzip directory. Duplicate checks use the stream number by default, and subclasses
 * supply dealOrder and may override the public decrypt, key and path methods.
 */
package com.calvatro.finance.business.manage.pop;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.csv.CsvReadConfig;
import cn.hutool.core.text.csv.CsvReader;
import cn.hutool.core.text.csv.CsvRow;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FileUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.PopExecuteUtils;
import com.calvatro.finance.business.common.utils.WxRobotManager;
import com.calvatro.finance.business.mapper.channel.ActualFileRecordMapper;
import com.calvatro.finance.business.mapper.channel.ChannelActualPayFlowMapper;
import com.calvatro.finance.model.annotation.ErrorMessage;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.channel.ChannelRuleDetailDTO;
import com.calvatro.finance.model.dto.platform.PlatformParamDTO;
import com.calvatro.finance.model.dto.pop.FileDownloadParamDTO;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.channel.ActualFileRecordPO;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.model.vo.PopBillVO;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.IDataStorage;

import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * Abstract base: a concrete subclass must implement dealOrder, which runs on each batch of new
 * rows just before they are inserted.
 */
@Component
public abstract class PopFileAnalysis {

    public static final Logger log = LogUtils.getLogger(PopFileAnalysis.class);

    /**
     * Key of the object inside a successful POP reply (code "0") that holds the download details.
     */
    private static final String POP_DATA = "data";

    /**
     * Key inside that data object whose value is one download URL or several joined by commas.
     */
    public static final String URL_KEY = "url";

    @Resource
    private ChannelActualPayFlowMapper channelActualPayFlowMapper;

    @Resource
    private PopExecuteUtils popExecuteUtils;

    @Resource
    private IDataStorage dataStorage;

    @Resource
    private ActualFileRecordMapper actualFileRecordMapper;

    /** 本地文件存储目录 */
    public static final String LOCAL_FILE = "/tmp/billFile";

    /**
     * Root for unzipped files; readFile and saveActualFileRecord both list the bill-date directory
     * under it.
     */
    public static final String AFTER_FILE = "/tmp/afterFile";

    @Resource
    private WxRobotManager wxRobotManager;


    /**
     * The steps must run in this order: directories are prepared before download, and the record
     * and read steps both list the directory that unzip fills. Exceptions from download, unzip or
     * parsing propagate to the caller.
     */
    @ErrorMessage(messageTemplate = "拉取流水出现异常，渠道：【[channelCode]】, 日期：【[date]】，店铺：【[storeName]】，店铺Id：【[storeId]】，商户号：【[appId]】，[e.toString]")
    public void fileAnalysis(String appId, ChannelParamDTO channelParam, Date date, PaymentTypeEnum paymentTypeEnum) throws Exception {
        // 构建下载参数
        FileDownloadParamDTO dto = buildFileDownloadParamDTO(channelParam, appId, date, paymentTypeEnum);

        int index = 0;

        // 执行POP
        final String response = executePop(dto);

        // 获取下载URL
        final String url = getFileUrl(response);

        // An empty URL covers a reply that is not a JSON object, a code other than "0", a data
        // object without url, or a reply still rate-limited after the retries; no files are
        // touched in that case.
        if (StringUtils.isEmpty(url)) {
            final String msg = "fileAnalysis渠道：【" + channelParam.getChannelCode() + "】, 日期：【" +
            FinDateUtils.transferDateStr(date) + "】，店铺：【" + channelParam.getStoreName() + "】，商户号：【" + appId + "】,拉取流水出现异常:" +
            response;
            log.warn(msg);
            wxRobotManager.sendRobotMessage(msg);
            return;
        }
        final String localFile = getDownloadPath(dto);
        final String afterFile = getUnZipPath(dto);

        // Store-level directories, without the date part, are passed to checkFileCatalogue.
        removeFileMkdirs(dto);

        parseFile(dto, response, localFile, afterFile, url);

        // Same path as afterFile, since both come from getUnZipPath with the same dto.
        final String unZipPath = getUnZipPath(dto);

        // The platform argument is null here, so the platform code and name stay unset on these
        // records.
        saveActualFileRecord(dto, null, unZipPath);
        // 读取本地文件
        readFile(dto);
    }


    /**
     * Lists the unzip directory; list returns null when the path is missing or not a directory,
     * and then nothing is saved. Each file is written to data storage under its own name, and the
     * returned path goes into a SUCCESS record with the store, channel and merchant details from
     * dto.
     */
    public void saveActualFileRecord(FileDownloadParamDTO dto, PlatformParamDTO platformParamDTO, String unZipPath) {
        File file = new File(unZipPath);
        final String[] fileList = file.list();
        if (fileList != null) {
            for (String fileName : fileList) {
                try {
                    final File readFile = new File(unZipPath, fileName);
                    final String filePath = dataStorage.write(fileName, Files.newInputStream(readFile.toPath()));
                    log.info("saveActualFileRecord filePath:{}", filePath);
                    ActualFileRecordPO actualFileRecordPO = new ActualFileRecordPO();

                    actualFileRecordPO.setStatus(TaskStatusEnum.SUCCESS.getKey());
                    actualFileRecordPO.setChannelCode(dto.getChannelCode());
                    actualFileRecordPO.setChannelName(dto.getChannelName());
                    actualFileRecordPO.setStoreId(dto.getStoreId());
                    actualFileRecordPO.setFileName(fileName);
                    // 平台编码
                    if (platformParamDTO != null) {
                        actualFileRecordPO.setPlatformCode(platformParamDTO.getPaymentPlatformType());
                        actualFileRecordPO.setPlatformName(platformParamDTO.getPaymentPlatformName());
                    }
                    // 记录该文件流水使用的具体商户号
                    actualFileRecordPO.setMerchantAccountNo(dto.getMerchantAccountNo());
                    // 记录该文件流水使用的具体店铺
                    actualFileRecordPO.setStoreName(dto.getStoreName());
                    actualFileRecordPO.setFilePath(filePath);
                    // billDate was formatted as yyyy-MM-dd when dto was built and is parsed back
                    // to a Date here.
                    actualFileRecordPO.setBillDate(DateUtil.parseDate(dto.getBillDate()));
                    actualFileRecordMapper.add(new InsertParam<>(actualFileRecordPO));
                } catch (Exception e) {
                    log.error("odfsUploadFile文件上传服务器失败，错误原因：{}", e.toString());
                }
            }
        }
    }


    /**
     * For a url of "a,,b", a is downloaded, the empty part is logged and skipped, and b is
     * downloaded; every archive unzips into the same afterFile directory. response is only passed
     * on to the decrypt hook.
     */
    public void parseFile(FileDownloadParamDTO dto, String response, String localFile, String afterFile,
                               String url) throws Exception {
        for (String downUrl : url.split(",")) {
            if (StringUtils.isEmpty(downUrl)) {
                log.info("fileAnalysis渠道：【{}】, 日期：【{}】，店铺：【{}】，商户号：【{}】,下载地址为空", dto.getChannelCode(),
                    dto.getBillDate(), dto.getStoreName(), dto.getAppId());
                continue;
            }
            String downloadFileFullPath = FileUtils.downloadFile(downUrl, localFile);
            downloadFileFullPath = decryptFiles(downloadFileFullPath, response, dto);
            FileUtils.unzip(downloadFileFullPath, afterFile);
        }
    }

    /**
     * Returns the downloaded path unchanged; an override can use the POP reply to decrypt and
     * return the path of the file that should be unzipped.
     */
    public  String decryptFiles(String sourcePath, String response,
                               FileDownloadParamDTO fileDownloadParamDTO)
        throws Exception {
        return sourcePath;
    }

    /**
     * Request body for the POP call: the bill date as yyyy-MM-dd, the emergency flag set, a fixed
     * bill type and the channel code to pull for.
     */
    public PopBillVO buildPopBillVO(ChannelParamDTO channelParam, String appId, Date date) {
        PopBillVO popBillVO = new PopBillVO();
        String formatDate = DateUtil.formatDate(date);
        popBillVO.setBillDate(formatDate);
        popBillVO.setEmergency(true);
        popBillVO.setBillType("signcustomer");
        popBillVO.setPullChannelCode(channelParam.getChannelCode());
        return popBillVO;
    }


    /**
     * The merchant account list and appId list are read as parallel lists: for appIdList [A, B],
     * merchant list [M1, M2] and appId B, indexOf gives 1 and M2 is set. When the merchant list is
     * non-empty, appId must be in appIdList, since indexOf returns -1 otherwise. An empty appId
     * leaves both appId and merchant account unset.
     */
    public FileDownloadParamDTO buildFileDownloadParamDTO(ChannelParamDTO channelParam, String appId, Date date, PaymentTypeEnum paymentTypeEnum) {
        FileDownloadParamDTO dto = new FileDownloadParamDTO();
        ChannelRuleDetailDTO channelRuleDetailDTO = channelParam.getChannelRuleDetailDTO();

        final List<String> merchantAccountNoList = channelRuleDetailDTO.getMerchantAccountNoList();
        final List<String> appIdList = channelRuleDetailDTO.getAppIdList();
        if (ObjectUtil.isNotEmpty(appId)) {
            if (!CollectionUtils.isEmpty(merchantAccountNoList)) {
                final int i = appIdList.indexOf(appId);
                String merchantAccount = merchantAccountNoList.get(i);
                dto.setMerchantAccountNo(merchantAccount);
            }
            dto.setAppId(appId);
        }
        dto.setStoreId(channelParam.getStoreId());
        dto.setStoreName(channelParam.getStoreName());
        dto.setStoreCode(channelParam.getStoreCode());
        dto.setChannelCode(channelParam.getChannelCode());
        dto.setChannelName(channelParam.getChannelName());


        // Platform and cmd come from the payment type and are carried in dto for the POP call.
        dto.setPlatform(paymentTypeEnum.getPopPlatform());
        dto.setCmd(paymentTypeEnum.getCmd());
        String formatDate = DateUtil.formatDate(date);
        dto.setBillDate(formatDate);
        PopBillVO vo = buildPopBillVO(channelParam, appId, date);
        dto.setPopBillVO(vo);
        return dto;
    }


    public void removeFileMkdirs(FileDownloadParamDTO dto) {
        final String localFile = getDeleteDownloadPath(dto);
        final String afterFile = getDeleteUnZipPath(dto);
        FileUtils.checkFileCatalogue(localFile, afterFile);
    }

    /**
     * A null reply becomes "" so the contains checks are safe. Each rate-limit reply adds a retry
     * after a one-minute wait, up to five: if the reply is still limited on the sixth call, index
     * reaches 6 and the loop stops, returning that reply. That means at most six calls and about
     * five minutes of waiting.
     */
    public String executePop(FileDownloadParamDTO dto) throws InterruptedException {
        String popVOString = ObjectUtils.defaultIfNull(popExecuteUtils.executeOther(dto), "");
        int index = 0;
        // 增加调用POP接口次数上限与调用过于频繁处理
        while (popVOString.contains("调用次数达上限") || popVOString.contains("调用过于频繁")) {
            index++;
            // 超过5次 直接break
            if (index > 5) {
                break;
            }
            // 60 000 ms, one minute between attempts.
            Thread.sleep(1000 * 60);
            log.warn("调用次数达上限：{}", popVOString);
            popVOString = ObjectUtils.defaultIfNull(popExecuteUtils.executeOther(dto), "");
        }
        return popVOString;
    }


    /**
     * Returns null when the reply is not successful, which fileAnalysis treats the same as an
     * empty URL.
     */
    public String getFileUrl(String response) throws Exception {
        JSONObject jsonObject = responseToJsonObject(response);
        if (jsonObject == null) {
            return null;
        }
        return jsonObject.getString(URL_KEY);
    }

    /**
     * Only a reply whose code is "0" yields its data object; any other code, or a reply that
     * parses to no object, gives null.
     */
    public JSONObject responseToJsonObject(String response) throws Exception {
        JSONObject jsonObject = JSONObject.parseObject(response);
        if (jsonObject != null) {
            if ("0".equals(jsonObject.getString("code"))) {
                return jsonObject.getJSONObject(POP_DATA);
            }
        }
        return null;
    }

    /**
     * Parses every file in the unzip directory for this bill date; a missing directory ends the
     * method with nothing saved.
     */
    public void readFile(FileDownloadParamDTO paramDTO) throws Exception {
        List<ChannelActualPayFlowPO> detailPoList = new ArrayList<>();
        String unZipPath = getUnZipPath(paramDTO);
        File file = new File(unZipPath);
        final String[] fileList = file.list();
        if (fileList == null) {
            return;
        }
        // 配置
        CsvReadConfig csvReadConfig = new CsvReadConfig();
        csvReadConfig.setSkipEmptyRows(true);
        csvReadConfig.setContainsHeader(false);
        log.info("readAliPayFileNew：file size{}", fileList.length);
        for (String fileName : fileList) {
            // Files whose name contains this summary marker are skipped; only detail files are
            // parsed.
            if (fileName.contains("明细(汇总)")) {
                continue;
            }
            log.info("读取流水文件名称：{}", fileName);
            File file1 = new File(unZipPath, fileName);
            CsvReader reader = new CsvReader(file1, CharsetUtil.CHARSET_GBK, csvReadConfig);
            // The first five rows of each file are consumed without hasNext checks, so each detail
            // file needs at least five non-empty rows before its data.
            Iterator<CsvRow> iterator = reader.read().iterator();
            // 跳过5行
            for (int i = 0; i < 5; i++) {
                iterator.next();
            }
            while (iterator.hasNext()) {
                CsvRow item = iterator.next();
                // Rows with fewer than 12 columns are ignored; the indexes read below go up to 11.
                if (!ObjectUtil.isEmpty(item) && item.size() >= 12) {
                    ChannelActualPayFlowPO po = new ChannelActualPayFlowPO();
                    // Column map: 0 trade no, 1 stream no, 2 order codes, 4 entry time, 5 opposite
                    // account, 6 income, 7 pay, 8 balance, 10 business and billing type, 11
                    // remark.
                    po.setOutOrderCode(item.get(2).trim());
                    po.setBusinessType(item.get(10).trim());
                    po.setEntryTime(FinDateUtils.getDateFormatString(item.get(4).trim()));
                    po.setTradeNo(item.get(0).trim());
                    po.setStreamNo(item.get(1).trim());
                    po.setMerchantOrderNo(item.get(2).trim());
                    po.setBillingType(item.get(10).trim());
                    // Amounts use new BigDecimal, so non-numeric text in columns 6, 7 or 8 throws
                    // NumberFormatException and stops readFile.
                    po.setIncomeAmount(new BigDecimal(item.get(6).trim()));
                    po.setPayAmount(new BigDecimal(item.get(7).trim()));
                    po.setServiceAmount(new BigDecimal(BigInteger.ZERO));
                    // Every row is tagged as ALIPAY_ONLINE whatever payment type was requested,
                    // with zero service charges and a 0.00% rate.
                    po.setPayChannel(PaymentTypeEnum.ALIPAY_ONLINE.getName());
                    po.setOppositeAccount(item.get(5).trim());
                    po.setOppositeAccountName("");
                    String remark = StringUtils.trim(item.get(11).trim());
                    po.setRemark(remark);
                    po.setOrderCode(null);
                    po.setAccountBalance(new BigDecimal(item.get(8).trim()));
                    po.setCostType(0);
                    po.setPlatformType(PaymentTypeEnum.ALIPAY_ONLINE.getValue());
                    po.setServiceChargeWx(BigDecimal.ZERO);
                    po.setRate("0.00%");
                    po.setStoreId(paramDTO.getStoreId());
                    po.setStoreCode(paramDTO.getStoreCode());
                    po.setStoreName(paramDTO.getStoreName());
                    // The merchant account on each row is the appId, not the merchant account held
                    // in dto.
                    po.setMerchantAccountNo(paramDTO.getAppId());
                    po.setChannelCode(paramDTO.getChannelCode());
                    po.setChannelName(paramDTO.getChannelName());
                    detailPoList.add(po);
                    // Saves every 4000 rows so one large file is not held in memory at once; the
                    // duplicate check runs on each batch.
                    if (detailPoList.size() >= 4000) {
                        saveActualPayFlow(paramDTO, detailPoList, "streamNo");
                        detailPoList.clear();
                    }
                }
            }
            // Saves the rows left after each file.
            saveActualPayFlow(paramDTO, detailPoList, "streamNo");
        }
    }


    /**
     * key names the column matched in the query and must be the field that getQueryCodeFunction
     * reads. Example: 4000 rows of which 1500 stream numbers already exist for this channel and
     * store leaves 2500 rows, inserted as batches of 1000, 1000 and 500. An empty list is only
     * logged.
     */
    public void saveActualPayFlow(FileDownloadParamDTO paramDTO, List<ChannelActualPayFlowPO> allDataList, String key) {
        if (CollectionUtils.isEmpty(allDataList)) {
            log.info("渠道:{}," +
                    "店铺:{},解析{}流水," +
                    "条数{}",
                paramDTO.getChannelName(),paramDTO.getStoreName(), paramDTO.getBillDate(), allDataList.size());
            return;
        }
        log.info("渠道:{}," +
                "店铺:{},解析{}流水," +
                "条数{}",
            paramDTO.getChannelName(),
            paramDTO.getStoreName(),
            paramDTO.getBillDate(),
            allDataList.size());
        // 支付流水号集合
        Set<String> hashCodeList = allDataList.stream().map(getQueryCodeFunction()).collect(Collectors.toSet());
        // 查询重复的数据条数
        List<ChannelActualPayFlowPO> duplicateDataList = channelActualPayFlowMapper.list(
            new Q().in(key, hashCodeList)
                .eq("channelCode", paramDTO.getChannelCode()).eq("storeId", paramDTO.getStoreId()).selectAll());
        log.info("渠道:{}," +
                "店铺:{},解析{}流水," +
                "重复的条数{}",
            paramDTO.getChannelName(),
            paramDTO.getStoreName(),
            paramDTO.getBillDate(),
            duplicateDataList.size());
        // 处理数据,存在的不重复添加
        Set<String> repeatNoSet = duplicateDataList.stream().map(getCompareCodeFunction()).collect(Collectors.toSet());
        // Only rows whose code already exists in the table are removed; repeatNoSet is built with
        // the compare function, so both functions must read the same field.
        allDataList = allDataList.stream()
            .filter(s -> !repeatNoSet.contains(getCompareCodeFunction().apply(s)))
            .collect(Collectors.toList());

        log.info("渠道:{}," +
                "店铺:{},解析{}流水," +
                "实际添加条数{}",
            paramDTO.getChannelName(),
            paramDTO.getStoreName(),
            paramDTO.getBillDate(),
            allDataList.size());
        if (!CollectionUtils.isEmpty(allDataList)) {
            // dealOrder sees only the rows that will actually be inserted.
            dealOrder(allDataList);
            List<List<ChannelActualPayFlowPO>> split = ListUtil.split(allDataList, 1000);
            split.forEach(p -> channelActualPayFlowMapper.batchAdd(new BatchInsertParam<>(p)));
        }
    }

    /**
     * Supplies the values for the IN query; an override must stay consistent with the key column
     * passed to saveActualPayFlow.
     */
    public Function<ChannelActualPayFlowPO,String> getQueryCodeFunction() {
       return ChannelActualPayFlowPO::getStreamNo;
    }

    /**
     * Supplies the code that decides whether a parsed row matches a stored row.
     */
    public Function<ChannelActualPayFlowPO,String> getCompareCodeFunction(){
        return ChannelActualPayFlowPO::getStreamNo;
    }

    abstract void dealOrder(List<ChannelActualPayFlowPO> dataList);


    /**
     * Download directory, for example /tmp/billFile/<channelCode>/<storeId>/<yyyy-MM-dd>.
     */
    public String getDownloadPath(FileDownloadParamDTO dto) {
        return FileUtils.joinPath(LOCAL_FILE, dto.getChannelCode(), String.valueOf(dto.getStoreId()),
            dto.getBillDate());
    }

    /**
     * Store-level download directory, without the date, given to checkFileCatalogue.
     */
    public String getDeleteDownloadPath(FileDownloadParamDTO dto) {
        return FileUtils.joinPath(LOCAL_FILE, dto.getChannelCode(), String.valueOf(dto.getStoreId()));
    }

    /**
     * Store-level unzip directory, without the date, given to checkFileCatalogue.
     */
    public String getDeleteUnZipPath(FileDownloadParamDTO dto) {
        return FileUtils.joinPath(AFTER_FILE, dto.getChannelCode(), String.valueOf(dto.getStoreId()));
    }

    /**
     * Bill-date unzip directory; parseFile unzips into it and both saveActualFileRecord and
     * readFile list it.
     */
    public String getUnZipPath(FileDownloadParamDTO dto) {
        return FileUtils.joinPath(AFTER_FILE, dto.getChannelCode(), String.valueOf(dto.getStoreId()),
                dto.getBillDate());
    }
}
