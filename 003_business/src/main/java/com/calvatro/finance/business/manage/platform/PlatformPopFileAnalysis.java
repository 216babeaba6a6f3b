/*
 * Downloads a payment platform's daily bill through a POP call, unpacks it on local disk and
 * stores its flow rows, with the platform-specific steps left to subclasses. fileAnalysis drives a
 * run: it builds the request DTO, calls POP with rate-limit retries, reads a comma-separated URL
 * list from the response's data object, resets the working folders, then downloads, decrypts and
 * unzips each file, records the file set and calls the readFile hook. saveActualPayFlow takes
 * parsed rows, runs the abstract dealOrder, drops rows already stored for the same platform type
 * and merchant, and inserts the rest in batches. dealTestOrder and its helpers mark rows as test
 * orders or fill channel and store data from order, offline refund and store lookups.
 */
package com.calvatro.finance.business.manage.platform;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.finance.business.common.utils.FileUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.PopExecuteUtils;
import com.calvatro.finance.business.common.utils.WxRobotManager;
import com.calvatro.finance.business.manage.pop.JdFileAnalysisPopImpl;
import com.calvatro.finance.business.manage.pop.PopFileAnalysis;
import com.calvatro.finance.business.mapper.cap.refund.CapRefundDetailMapper;
import com.calvatro.finance.business.mapper.platform.PlatformActualPayFlowMapper;
import com.calvatro.finance.business.mapper.report.so.FinSoMapper;
import com.calvatro.finance.business.mapper.retail.FinOmsSoMapper;
import com.calvatro.finance.business.mapper.retail.FinOuserOrgInfoMapper;
import com.calvatro.finance.model.dto.cap.refund.RefundManageInDTO;
import com.calvatro.finance.model.dto.platform.PlatformParamDTO;
import com.calvatro.finance.model.dto.pop.FileDownloadParamDTO;
import com.calvatro.finance.model.enums.platform.PayFlowEnum;
import com.calvatro.finance.model.enums.platform.PlatformChannelDefaultEnum;
import com.calvatro.finance.model.enums.platform.PlatformPaymentType;
import com.calvatro.finance.model.po.platform.PlatformActualPayFlowPO;
import com.calvatro.finance.model.po.retail.ChannelMerchantPO;
import com.calvatro.finance.model.po.retail.FinOmsSoPO;
import com.calvatro.finance.model.vo.PopBillVO;
import com.calvatro.finance.model.vo.report.SoBaseVO;
import com.calvatro.project.support.base.db.Q;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

/**
 * @Description: 平台pop帐单下载入库入口，基类
 */
@Component
public abstract class PlatformPopFileAnalysis {

    public static final Logger log = LogUtils.getLogger(PopFileAnalysis.class);

    /**
     * pop响应结果json的data键
     */
    private static final String POP_DATA = "data";

    /**
     * Key inside the response's data object whose value is the download URL string, possibly
     * several URLs joined by commas.
     */
    public static final String URL_KEY = "url";

    @Resource
    private PlatformActualPayFlowMapper platformActualPayFlowMapper;

    @Resource
    private PopExecuteUtils popExecuteUtils;

    @Resource
    private FinSoMapper finSoMapper;

    @Resource
    FinOuserOrgInfoMapper finOuserOrgInfoMapper;

    @Resource
    private CapRefundDetailMapper capRefundDetailMapper;

    @Resource
    private FinOmsSoMapper finOmsSoMapper;

    /**
     * Its saveActualFileRecord records the downloaded file set for every subclass, whatever
     * platform the subclass serves.
     */
    @Resource
    private JdFileAnalysisPopImpl jdFileAnalysisPop;

    /**
     * Root for raw downloads, while AFTER_FILE is the root for unzipped content; both use the
     * layout root/platform/appId/billDate, or root/platform/appId for the folders that are reset.
     */
    public static final String LOCAL_FILE = "/tmp/billFile";
    public static final String AFTER_FILE = "/tmp/afterFile";

    @Resource
    private WxRobotManager wxRobotManager;

    /**
     * 文件入库
     *
     * @param appId
     * @param platformParamDTO
     * @param date
     * @param paymentTypeEnum
     */
    public void fileAnalysis(String appId, PlatformParamDTO platformParamDTO, Date date, PlatformPaymentType paymentTypeEnum) throws Exception {
        // The DTO is built first because its platform, appId and billDate decide both the POP
        // request and every local path used below.
        FileDownloadParamDTO dto = buildFileDownloadParamDTO(platformParamDTO, date, paymentTypeEnum);

        // executePop turns a null POP result into an empty string, so getFileUrl always gets a
        // non-null response.
        String response = executePop(dto);

        // 获得文件下载地址
        String localFile = getDownloadPath(dto);
        // Holds the same path that unZipPath receives below; both come from getUnZipPath with the
        // same DTO.
        String afterFile = getUnZipPath(dto);
        String url = getFileUrl(response);
        // A failed or empty POP answer ends the run here with a warning and a robot message,
        // before any folder is touched.
        if (StringUtils.isEmpty(url)) {
            String message = String.format("平台 fileAnalysis, 日期：【%s】，商户号：【%s】,appId:【%s】,下载地址为空", FinDateUtils.transferDateStr(date), platformParamDTO.getMerchantAccountNo(), appId);
            log.warn(message);
            wxRobotManager.sendRobotMessage(message);
            return;
        }
        dto.setUrl(url);
        // The folder reset runs only after a URL is known, so a run that stops above leaves
        // earlier files in place.
        removeFileMkdirs(dto);
        String unZipPath = getUnZipPath(dto);
        parseFile(dto, response, localFile, afterFile, url);

        // 保存报表记录
        jdFileAnalysisPop.saveActualFileRecord(dto, platformParamDTO, unZipPath);
        readFile(dto);
    }

    /**
     * 解析
     *
     * @param dto
     * @param url
     */
    public void parseFile(FileDownloadParamDTO dto, String response, String localFile, String afterFile, String url) throws Exception {

        // 下载文件到本地
        String[] urls = url.split(",");
        // Each comma-separated piece is handled on its own; an empty piece is skipped with a
        // warning, so "a,,b" gives two downloads.
        for (String downUrl : urls) {
            if (StringUtils.isEmpty(downUrl)) {
                log.warn("fileAnalysis渠道：【{}】, 日期：【{}】，店铺：【{}】，商户号：【{}】,下载地址为空",
                        dto.getChannelCode(), dto.getBillDate(), dto.getStoreName(), dto.getAppId());
                continue;
            }
            // downloadFile returns the full path of the saved file, which feeds the decrypt hook.
            String downloadFileFullPath = FileUtils.downloadFile(downUrl, localFile);

            // 解密
            downloadFileFullPath = this.decryptFiles(downloadFileFullPath, response, dto);

            // Every archive is unzipped into the same afterFile folder, so files from several URLs
            // end up side by side.
            FileUtils.unzip(downloadFileFullPath, afterFile);
        }
    }

    /**
     * 文件解密
     *
     * @param downloadFileFullPath 下载文件完整目录
     * @param response             pop返回结果
     * @param dto                  入参
     * @return 解密文件的完整目录
     * @throws Exception 解密异常
     */
    public String decryptFiles(String downloadFileFullPath, String response, FileDownloadParamDTO dto) throws Exception {
        // The default is a pass-through that returns the downloaded path unchanged; an override
        // can use the POP response and DTO to produce a decrypted file and return its path
        // instead.
        return downloadFileFullPath;
    }

    public PopBillVO buildPopBillVO(Date date, PlatformPaymentType paymentTypeEnum) {
        // 构建请求
        PopBillVO popBillVO = new PopBillVO();
        // Hutool's formatDate gives a yyyy-MM-dd string, the same form used for billDate on the
        // DTO.
        String formatDate = DateUtil.formatDate(date);
        popBillVO.setBillDate(formatDate);
        // Every request built here is flagged as an emergency request.
        popBillVO.setEmergency(true);
        popBillVO.setBillType(paymentTypeEnum.getBillType());
        return popBillVO;
    }

    /**
     * 下载必要参数构建
     *
     * @param date
     * @return
     */
    public FileDownloadParamDTO buildFileDownloadParamDTO(PlatformParamDTO platformParamDTO, Date date, PlatformPaymentType paymentTypeEnum) {
        // 构建请求
        FileDownloadParamDTO dto = new FileDownloadParamDTO();
        String merchantAccountNo = platformParamDTO.getMerchantAccountNo();
        String appId = platformParamDTO.getAppId();
        dto.setAppId(appId);

        // 微信特判
        if (PlatformPaymentType.WX_PAYMENT.getValue().equals(platformParamDTO.getPaymentPlatformType())) {
            dto.setAppId(merchantAccountNo);
        }
        dto.setMerchantAccountNo(merchantAccountNo);
        dto.setPlatform(paymentTypeEnum.getPopPlatform());
        dto.setPaymentPlatformType(platformParamDTO.getPaymentPlatformType());
        // Fixed POP command for querying a bill; the platform and the bill VO set here complete
        // the request.
        dto.setCmd("/finance/query-bill");
        String formatDate = DateUtil.formatDate(date);
        dto.setBillDate(formatDate);
        PopBillVO vo = buildPopBillVO(date, paymentTypeEnum);
        dto.setPopBillVO(vo);
        return dto;
    }

    /**
     * 每次执行之前都删除文件夹
     *
     * @param dto
     */
    public void removeFileMkdirs(FileDownloadParamDTO dto) {
        String localFile = getDeleteDownloadPath(dto);
        String afterFile = getDeleteUnZipPath(dto);
        FileUtils.checkFileCatalogue(localFile, afterFile);
    }

    /**
     * 执行pop
     *
     * @param dto
     * @return
     * @throws InterruptedException
     */
    public String executePop(FileDownloadParamDTO dto) throws InterruptedException {
        // The first call goes through executePlatform and a null result becomes an empty string so
        // the contains check below cannot fail.
        String popVOString = ObjectUtils.defaultIfNull(popExecuteUtils.executePlatform(dto), "");
        int index = 0;
        // Retries while the response reports the call limit: index goes 1 to 5 with a 60-second
        // sleep and a new call each time, and the sixth check breaks, so there are at most six
        // calls and about five minutes of waiting; the last response is returned even if it still
        // reports the limit.
        while (popVOString.contains("调用次数达上限")) {
            if (++index > 5) {
                break;
            }
            // 调用次数达上限
            Thread.sleep(1000 * 60);
            log.warn("调用次数达上限：{}", popVOString);
            // Retries use executeOther rather than executePlatform.
            popVOString = ObjectUtils.defaultIfNull(popExecuteUtils.executeOther(dto), "");
        }
        return popVOString;
    }

    /**
     * 获得文件url
     *
     * @param response
     * @return
     * @throws Exception
     */
    public String getFileUrl(String response) throws Exception {
        JSONObject jsonObject =responseToJsonObject(response);
        if (jsonObject == null) {
            return null;
        }
        return jsonObject.getString(URL_KEY);
    }

    public JSONObject responseToJsonObject(String response) throws Exception {
        // 获取下载文件地址
        JSONObject jsonObject = JSONObject.parseObject(response);
        // Only a parsed response whose code field is the string "0" yields its data object; a null
        // parse result or any other code is logged and gives null.
        if (jsonObject != null && "0".equals(jsonObject.getString("code"))) {
            return jsonObject.getJSONObject(POP_DATA);
        } else {
            log.warn("请求pop出错:{}", response);
        }
        return null;
    }

    /**
     * 读取文件
     * @param paramDTO
     * @throws Exception
     */
    public void readFile(FileDownloadParamDTO paramDTO) throws Exception {
    }

    /**
     * 保存流水
     *
     * @param allDataList
     * @param paramDTO
     */
    public void saveActualPayFlow(FileDownloadParamDTO paramDTO, List<PlatformActualPayFlowPO> allDataList, String key) {
        // An empty or null list returns after logging, so dealOrder is not called and nothing is
        // queried.
        if (CollectionUtils.isEmpty(allDataList)) {
            log.info("平台:{},商户号:{},解析{}流水,条数{}", paramDTO.getPlatform(), paramDTO.getMerchantAccountNo(), paramDTO.getBillDate(), CollectionUtils.size(allDataList));
            return;
        }
        // 处理特殊订单
        dealOrder(new Date(), allDataList);
        log.info("平台:{},商户号:{},解析{}流水,条数{}", paramDTO.getPlatform(), paramDTO.getMerchantAccountNo(), paramDTO.getBillDate(), allDataList.size());
        // 先查查有没有相同的流水号
        Set<String> hashCodeSet = allDataList.stream().map(getQueryCodeFunction()).collect(Collectors.toSet());
        // Existing rows are looked up only within the same payment platform type and merchant
        // account, so the same code under another merchant is not a duplicate.
        List<PlatformActualPayFlowPO> duplicateDataList = platformActualPayFlowMapper.list(new Q()
                .in(key, hashCodeSet)
                .eq("platformType", paramDTO.getPaymentPlatformType())
                .eq("merchantAccountNo", paramDTO.getMerchantAccountNo()).selectAll());

        log.info("平台:{},商户号:{},解析{}流水,重复的条数{}", paramDTO.getPlatform(), paramDTO.getMerchantAccountNo(), paramDTO.getBillDate(), duplicateDataList.size());
        // Stored rows and new rows are both mapped with getCompareCodeFunction, so both sides are
        // compared on the same value; rows repeated inside allDataList itself are not collapsed
        // here.
        Set<String> repeatNoSet = duplicateDataList.stream().map(getCompareCodeFunction()).collect(Collectors.toSet());
        // 只要在set存在的哈希码就除去
        allDataList = allDataList.stream().filter(s -> !repeatNoSet.contains(getCompareCodeFunction().apply(s))).collect(Collectors.toList());
        log.info("平台:{},商户号:{},解析{}流水,实际添加条数{}", paramDTO.getPlatform(), paramDTO.getMerchantAccountNo(), paramDTO.getBillDate(), allDataList.size());
        // 不为空，插入平台支付流水
        if (!CollectionUtils.isEmpty(allDataList)) {
            // Inserts go in chunks of at most 1000 rows; 2500 new rows become three batchAdd calls
            // of 1000, 1000 and 500.
            List<List<PlatformActualPayFlowPO>> split = ListUtil.split(allDataList, 1000);
            split.forEach(p -> platformActualPayFlowMapper.batchAdd(new BatchInsertParam(p)));
        }
    }

    /**
     * Both code functions default to the trade number; overriding one without the other changes
     * which column is queried versus which value decides a duplicate.
     */
    public Function<PlatformActualPayFlowPO, String> getQueryCodeFunction(){
        return PlatformActualPayFlowPO::getTradeNo;
    }

    public Function<PlatformActualPayFlowPO, String> getCompareCodeFunction(){
        return PlatformActualPayFlowPO::getTradeNo;
    }

    /**
     * 处理订单
     *
     * @param allDataList
     */
    public abstract void dealOrder(Date execuDay,List<PlatformActualPayFlowPO> allDataList);

    /**
     * 获得本地位置
     *
     * @param dto
     * @return
     */
    public String getDownloadPath(FileDownloadParamDTO dto) {
        // Download folder for one bill date, below the per-appId folder that removeFileMkdirs
        // resets.
        return FileUtils.joinPath(LOCAL_FILE, dto.getPlatform(), dto.getAppId(), dto.getBillDate());
    }

    /**
     * 获得删除路径
     *
     * @param dto
     * @return
     */
    public String getDeleteDownloadPath(FileDownloadParamDTO dto) {
        // The reset paths omit the bill date, so they cover every date folder of that platform and
        // appId.
        return FileUtils.joinPath(LOCAL_FILE, dto.getPlatform(), dto.getAppId());
    }

    /**
     * 获得删除解压路径
     *
     * @param dto
     * @return
     */
    public String getDeleteUnZipPath(FileDownloadParamDTO dto) {
        return FileUtils.joinPath(AFTER_FILE, dto.getPlatform(), dto.getAppId());
    }

    /**
     * 获得解压路径
     *
     * @param dto
     * @return
     */
    public String getUnZipPath(FileDownloadParamDTO dto) {
        // Same path as getUnZipPath's caller passes to unzip, so readFile implementations can
        // locate the unzipped files through it.
        return FileUtils.joinPath(AFTER_FILE, dto.getPlatform(), dto.getAppId(), dto.getBillDate());
    }


    /**
     * 处理特殊订单
     *
     * @param allDataList 所有流水
     * @param filterPredicate 匹配规则
     */
    public Set<String> dealTestOrder(List<PlatformActualPayFlowPO> allDataList, Predicate<PlatformActualPayFlowPO> filterPredicate) {
        // 过滤出符合规则的数据全集
        List<PlatformActualPayFlowPO> allRulesActualPayList = allDataList.stream().filter(filterPredicate).collect(Collectors.toList());

        // 测试单断言
        Predicate<PlatformActualPayFlowPO> testPredicate = p -> p.getMerchantOrderNo().contains("pre") || p.getMerchantOrderNo().contains("test");

        // 过滤出测试单
        List<PlatformActualPayFlowPO> testActualPay = allRulesActualPayList.stream().filter(testPredicate).collect(Collectors.toList());
        // 提取流水号
        Set<String> streamSet = testActualPay.stream().map(PlatformActualPayFlowPO::getStreamNo).collect(Collectors.toSet());
        // 填充测试单信息(不管之前有没有)
        testActualPay.forEach(p -> this.fillPlatformActualByEnum(p, PlatformChannelDefaultEnum.TEST));

        // 除去测试单，剩下参与正常业务的匹配
        List<PlatformActualPayFlowPO> matchActualPayList = allRulesActualPayList.stream().filter((p) -> !testPredicate.test(p)).collect(Collectors.toList());

        // When every matching row is a test order there is nothing to look up, so only the test
        // stream numbers are returned.
        if (CollectionUtils.isEmpty(matchActualPayList)) {
            return streamSet;
        }

        // 提取所有流水号去和后台查询是否已经补录过一次了
        List<String> streams = allDataList.stream().map(PlatformActualPayFlowPO::getStreamNo).collect(Collectors.toList());
        // Stream numbers come from all rows, not just the matched ones, and the mapper returns
        // those already stored with the TEST channel key.
        List<String> existStreams = platformActualPayFlowMapper.listStreamByList(streams, PlatformChannelDefaultEnum.TEST.getKey().toString());

        // 添加已经被补录过被修改为测试单的流水号(不用再次去修改)
        streamSet.addAll(existStreams);

        // 商户订单号集合
        List<String> merchantOrderList = matchActualPayList.stream().map(PlatformActualPayFlowPO::getMerchantOrderNo).collect(Collectors.toList());
        // 通过付款编号匹配信息
        Map<String, RefundManageInDTO> offlineMap = getRefundManageInDTOMapByPaySerial(merchantOrderList);
        // 通过商户订单号去和订单表匹配
        Function<PlatformActualPayFlowPO, String> paymentFunction = PlatformActualPayFlowPO::getMerchantOrderNo;
        // Orders are looked up by merchant order number as payment number with the PAYMENT flow
        // type; the resulting map is keyed by payment number.
        Map<String, FinOmsSoPO> paymentMap = getFinOmsSoPOMapByStream(matchActualPayList, PayFlowEnum.PAYMENT.getKey(), paymentFunction);


        // 店铺id
        List<Long> storeList = paymentMap.values().stream().map(FinOmsSoPO::getStoreId).collect(Collectors.toList());

        // 通过流水号匹配
        Function<PlatformActualPayFlowPO, String> streamFunction = PlatformActualPayFlowPO::getStreamNo;
        // A second lookup uses the stream number as payment number, giving a fallback when the
        // merchant order number finds no order.
        Map<String, FinOmsSoPO> streamMap = getFinOmsSoPOMapByStream(matchActualPayList, PayFlowEnum.PAYMENT.getKey(), streamFunction);
        // 店铺id
        storeList.addAll(streamMap.values().stream().map(FinOmsSoPO::getStoreId).collect(Collectors.toList()));
        // 通过店铺id查看店铺信息
        Map<Long, ChannelMerchantPO> storeMap = getStoreInfo(storeList);
        // 填充渠道，店铺信息
        matchActualPayList.forEach((p) -> {
            String merchantOrderNo = p.getMerchantOrderNo();
            String streamNo = p.getStreamNo();
            // 订单域的订单信息,优先用商户订单号
            FinOmsSoPO finOmsSoPO = ObjectUtils.defaultIfNull(paymentMap.get(merchantOrderNo), streamMap.get(streamNo));
            // 线下出入金的单号
            RefundManageInDTO refundManageInDTO = offlineMap.get(merchantOrderNo);
            // Order data is preferred, merchant order number first and stream number second; the
            // offline refund match only applies when neither order lookup hits.
            this.fillChannelStoreInfo(storeMap, p, finOmsSoPO, refundManageInDTO, streamSet);
        });
        // The returned set holds the stream numbers of test rows found here plus those already
        // stored as TEST.
        return streamSet;
    }

    /**
     * 通过付款编号查询渠道单号
     *
     * @param merchantOrderList
     * @return
     */
    public Map<String, RefundManageInDTO> getRefundManageInDTOMapByPaySerial(List<String> merchantOrderList) {
        // An empty list skips the database and gives an empty map.
        if (CollectionUtils.isEmpty(merchantOrderList)) {
            return new HashMap<>();
        }
        // Refund details are found by their offline pay serial, which is matched against merchant
        // order numbers.
        List<RefundManageInDTO> refundManageDetailIn = capRefundDetailMapper.listCapRefundDetailByPaySerial(merchantOrderList);
        List<String> orderCodeList = refundManageDetailIn.stream().map(RefundManageInDTO::getOrderCode).collect(Collectors.toList());
        Map<String, FinOmsSoPO> finalOrderMap = getOrderMap(orderCodeList);
        // The map is keyed by offline pay serial, keeping the first detail when a serial repeats;
        // each detail's outOrderCode is filled from the order with its order code when that order
        // exists.
        return refundManageDetailIn.stream().collect(Collectors.toMap(RefundManageInDTO::getOfflinePaySerial, p -> {
            FinOmsSoPO finOmsSoPO = finalOrderMap.get(p.getOrderCode());
            if (finOmsSoPO != null) {
                p.setOutOrderCode(finOmsSoPO.getOutOrderCode());
            }
            return p;
        }, (o1, o2) -> o1));
    }

    /**
     * 通过订单编号查询渠道单号
     *
     * @param orderCodeList
     * @return
     */
    public Map<String, FinOmsSoPO> getOrderMap(List<String> orderCodeList) {
        if (CollectionUtils.isEmpty(orderCodeList)) {
            return new HashMap<>();
        }
        // Keyed by order code; the first order wins when a code repeats.
        return finOmsSoMapper.listFinOmsSoByOrderCodes(orderCodeList).stream().collect(Collectors.toMap(FinOmsSoPO::getOrderCode, Function.identity(), (o1, o2) -> o1));
    }


    /**
     * 填充渠道店铺数据
     * 优先级 1，测试单 2，订单匹配 3，线下出入金匹配 4，未知
     *
     * @param storeMap
     * @param po
     * @param finOmsSoPO
     * @param refundManageInDTO
     * @param streamNoList
     */
    public void fillChannelStoreInfo(Map<Long, ChannelMerchantPO> storeMap,
                                     PlatformActualPayFlowPO po,
                                     FinOmsSoPO finOmsSoPO,
                                     RefundManageInDTO refundManageInDTO,
                                     Set<String> streamNoList
    ) {
        // 测试单
        if (streamNoList != null && streamNoList.contains(po.getStreamNo())) {
            // A stream number in the set marks the row as a test order, which overrides any order
            // or refund match.
            this.fillPlatformActualByEnum(po, PlatformChannelDefaultEnum.TEST);
        } else if (finOmsSoPO != null) {
            // Store code and channel name need a store record; without one only the order's own
            // fields are copied, with the order's sysSource used as channel code.
            ChannelMerchantPO channelMerchantPO = storeMap.get(finOmsSoPO.getStoreId());
            if (channelMerchantPO != null) {
                po.setStoreCode(channelMerchantPO.getStoreCode());
                po.setChannelName(channelMerchantPO.getChannelName());
            }
            po.setChannelCode(finOmsSoPO.getSysSource());
            po.setStoreId(finOmsSoPO.getStoreId());
            po.setStoreName(finOmsSoPO.getStoreName());
            po.setOutOrderCode(finOmsSoPO.getOutOrderCode());
            po.setOrderCode(finOmsSoPO.getOrderCode());
        } else if (refundManageInDTO != null) {
            // Offline refund matches copy channel and store fields straight from the refund
            // detail.
            po.setStoreCode(refundManageInDTO.getStoreCode());
            po.setChannelName(refundManageInDTO.getChannelName());
            po.setChannelCode(refundManageInDTO.getChannelCode());
            po.setStoreId(refundManageInDTO.getStoreId());
            po.setStoreName(refundManageInDTO.getStoreName());
            po.setOutOrderCode(refundManageInDTO.getOutOrderCode());
            po.setOrderCode(refundManageInDTO.getOrderCode());
        } else {
            // Rows with no test mark, order or refund match get the UNKNOWN defaults.
            this.fillPlatformActualByEnum(po, PlatformChannelDefaultEnum.UNKNOWN);
        }
    }

    /**
     * 设置渠道、开票店铺
     *
     * @param po
     * @param channelDefaultEnum
     */
    public void fillPlatformActualByEnum(PlatformActualPayFlowPO po, PlatformChannelDefaultEnum channelDefaultEnum) {
        // The enum key serves as both the channel code string and the store id, and the enum value
        // fills channel name, store name and store code alike.
        po.setChannelCode(channelDefaultEnum.getKey().toString());
        po.setChannelName(channelDefaultEnum.getValue());
        po.setStoreId((long) channelDefaultEnum.getKey());
        po.setStoreName(channelDefaultEnum.getValue());
        po.setStoreCode(channelDefaultEnum.getValue());
    }

    /**
     * 获得店铺信息
     *
     * @param storeList
     * @return
     */
    public Map<Long, ChannelMerchantPO> getStoreInfo(List<Long> storeList) {
        // An empty id list skips the query and gives an empty map, so lookups by store id then
        // find nothing.
        if (CollectionUtils.isEmpty(storeList)) {
            return new HashMap<>();
        }
        List<ChannelMerchantPO> channelMerchantPOS = finOuserOrgInfoMapper.listStoreInfoById(storeList);
        // Keyed by store id; the first record wins when the same store comes back twice.
        return channelMerchantPOS.stream().collect(Collectors.toMap(ChannelMerchantPO::getStoreId, Function.identity(), (o1, o2) -> o1));
    }

    /**
     * 根据流水号获得订单域的订单
     *
     * @param refundList
     * @param type
     * @param mapper
     * @return
     */
    public Map<String, FinOmsSoPO> getFinOmsSoPOMapByStream(List<PlatformActualPayFlowPO> refundList, Integer type, Function<PlatformActualPayFlowPO, String> mapper) {
        if (CollectionUtils.isEmpty(refundList)) {
            return new HashMap<>();
        }
        // 提取用于匹配的单号
        List<String> streamList = refundList.stream().map(mapper).collect(Collectors.toList());
        // Results are keyed by payment number, so callers look up with the same value the mapper
        // extracted; the first row wins on repeats, and outOrderNo is copied into outOrderCode
        // because the two names differ.
        return finSoMapper.listOrderCodeByPaymentNoList(streamList, type).stream().collect(Collectors.toMap(SoBaseVO::getPaymentNo, p -> {
            FinOmsSoPO finOmsSoPO = new FinOmsSoPO();
            BeanUtils.copyProperties(p, finOmsSoPO);
            finOmsSoPO.setOutOrderCode(p.getOutOrderNo());
            return finOmsSoPO;
        }, (o1, o2) -> o1));
    }
}
