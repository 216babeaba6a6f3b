/*
 * Turns one store's daily Douyin payment bill into channel actual-pay-flow records. fileAnalysis
 * finds a successful pre-pull task for the store and date and puts its download id on the request.
 * It then calls the platform through the inherited executePop, downloads the CSV behind the
 * returned URL into the unzip directory, records the file and calls readFile. readFile turns each
 * data row of every file in that directory into records: one record when all split amount columns
 * are zero, otherwise one per nonzero column plus a balancing UNKNOWN record. Records are saved in
 * batches keyed by uniqueCode, and dealOrder sets orderCode from sales orders matched on the
 * platform order number.
 */
package com.calvatro.finance.business.manage.pop;

import cn.hutool.core.text.csv.CsvReadConfig;
import cn.hutool.core.text.csv.CsvReader;
import cn.hutool.core.text.csv.CsvRow;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.nacos.common.utils.Md5Utils;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FileUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.common.utils.WxRobotManager;
import com.calvatro.finance.business.mapper.channel.PrePullActualFlowDouYinMapper;
import com.calvatro.finance.business.mapper.retail.FinOmsSoMapper;
import com.calvatro.finance.model.annotation.ErrorMessage;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.pop.FileDownloadParamDTO;
import com.calvatro.finance.model.enums.channel.DouyinBusinessMappingEnum;
import com.calvatro.finance.model.enums.channel.DouyinFlowBusinessTypeEnum;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.model.po.channel.PrePullActualFlowDouyinPO;
import com.calvatro.finance.model.po.retail.FinOmsSoPO;
import com.calvatro.finance.model.vo.PopBillVO;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

/**
 * 拉取抖音账单实现
 */
@Component
public class DouyinFileAnalysisPopImpl extends PopFileAnalysis {

    private static final Logger log = LogUtils.getLogger(DouyinFileAnalysisPopImpl.class);

    // 预拉取的下载任务超过 20 小时视为过期
    public static final Integer EXPIRE_HOURS = -20;

    /**
     * File type handed to FileUtils.downLoadByUrl, so the bill is written as a CSV file into the
     * unzip directory that readFile lists.
     */
    private String format = "csv";

    @Resource
    private FinOmsSoMapper finOmsSoMapper;
    /**
     * Resolves the finance-type and business-type enums from a partly built record;
     * buildChannelActualPayFlowBasePO calls it only after businessType, billingType and extend are
     * set.
     */
    @Resource
    private DouyinEnumParseServiceImpl douyinEnumParseService;
    @Resource
    private PrePullActualFlowDouYinMapper prePullActualFlowDouYinMapper;
    @Resource
    private WxRobotManager wxRobotManager;

    /**
     * Runs the whole pull for one store and bill date. Pre-pull tasks are matched on store id,
     * bill date, SUCCESS status and a cut-off of the current time shifted by EXPIRE_HOURS; with no
     * match the method only logs and returns. When several tasks match, only the first one's
     * download id is sent. An empty file URL in the response is reported through the log and the
     * robot message, and nothing is downloaded or read.
     */
    @Override
    @ErrorMessage(messageTemplate = "拉取流水出现异常，渠道：【[channelCode]】, 日期：【[date]】，店铺：【[storeName]】，店铺Id：【[storeId]】，商户号：【[appId]】，[e.toString]")
    public void fileAnalysis(String appId, ChannelParamDTO channelParam, Date date, PaymentTypeEnum paymentTypeEnum) throws Exception {
        // 前置查询待查的抖音账单数据
        PrePullActualFlowDouyinPO prePullActualFlowDouyinPO = new PrePullActualFlowDouyinPO();
        prePullActualFlowDouyinPO.setStoreId(channelParam.getStoreId());
        prePullActualFlowDouyinPO.setBillDate(date);
        prePullActualFlowDouyinPO.setPreStatus(TaskStatusEnum.SUCCESS.getKey());
        prePullActualFlowDouyinPO.setPreEndTime(DateUtils.afterHourFromDate(new Date(), EXPIRE_HOURS));
        List<PrePullActualFlowDouyinPO> preList = prePullActualFlowDouYinMapper.selectDownLoadList(prePullActualFlowDouyinPO);
        if (CollectionUtils.isEmpty(preList)) {
            log.info("【抖音需要查账单的任务数为空】，appId={},channelParam={},date={}", appId, JSONObject.toJSONString(channelParam), date);
            return;
        }

        FileDownloadParamDTO dto = buildFileDownloadParamDTO(channelParam, appId, date, paymentTypeEnum);

        // 设置 download_id
        dto.getPopBillVO().setBillDownloadId(preList.get(0).getDownloadId());

        //1、拉取文件下载地址
        String response = executePop(dto);

        //2、本地下载路径与解压路径
        String localFile = getDownloadPath(dto);
        String afterFile = getUnZipPath(dto);

        //3、获取下载地址并下载文件
        String url = getFileUrl(response);
        if (StringUtils.isEmpty(url)) {
            String msg = "fileAnalysis渠道：【" + channelParam.getChannelCode() + "】, 日期：【" + FinDateUtils.transferDateStr(date) + "】，店铺：【" + channelParam.getStoreName() + "】，商户号：【" + appId + "】,拉取流水出现异常:" + response;
            log.warn(msg);
            wxRobotManager.sendRobotMessage(msg);
            return;
        }

        removeFileMkdirs(dto);

        parseFile(dto, response, localFile, afterFile, url);

        // Same call on the same dto that produced afterFile, so the recorded path is the directory
        // the CSV was just written into and the one readFile lists.
        String unZipPath = getUnZipPath(dto);

        // 记录下载好的文件
        saveActualFileRecord(dto, null, unZipPath);

        //4、读取并且解析文件
        readFile(dto);
    }

    /**
     * Nothing is unpacked here: response and localFile go unused and the CSV is written straight
     * into afterFile. The empty-URL guard only logs and returns, so a caller passing no URL gets
     * no file and no exception.
     */
    @Override
    public void parseFile(FileDownloadParamDTO dto, String response, String localFile, String afterFile, String url) throws Exception {
        if (StringUtils.isEmpty(url)) {
            log.info("fileAnalysis渠道：【{}】, 日期：【{}】，店铺：【{}】，商户号：【{}】,下载地址为空", dto.getChannelCode(), dto.getBillDate(), dto.getStoreName(), dto.getAppId());
            return;
        }

        // 直接下载 csv 文件到解压目录
        FileUtils.downLoadByUrl(url, afterFile, format);
    }

    /**
     * Returns an empty PopBillVO, because the only bill parameter Douyin needs, the download id,
     * is set on the request's PopBillVO in fileAnalysis.
     */
    @Override
    public PopBillVO buildPopBillVO(ChannelParamDTO channelParam, String appId, Date date) {
        // 抖音无需额外的账单参数
        return new PopBillVO();
    }

    /**
     * Sets orderCode on each record from sales orders whose outOrderCode matches. Records with an
     * empty outOrderCode are left out of the query, and every record without a match, those
     * included, gets orderCode null. When two sales orders share an outOrderCode the merge keeps
     * the first returned, so toMap does not throw; rows (A1→SO1) and (A1→SO2) give A1→SO1. If no
     * record has an outOrderCode, the method returns before querying and leaves orderCode as it
     * was.
     */
    @Override
    public void dealOrder(List<ChannelActualPayFlowPO> allDataList) {
        /**
         * 把平台单号替换成销售订单
         */
        List<String> outOrderCodeList = allDataList.stream().map(ChannelActualPayFlowPO::getOutOrderCode).filter(StringUtils::isNotEmpty).collect(Collectors.toList());
        if(org.apache.commons.collections4.CollectionUtils.isEmpty(outOrderCodeList)){
            return;
        }
        List<FinOmsSoPO> finOmsSoPOList = finOmsSoMapper.listFinOmsSoByOutOrderCodes(outOrderCodeList);
        // 注意：会有相同key的，排除重复的
        Map<String, String> orderMap = finOmsSoPOList.stream().collect(Collectors.toMap(FinOmsSoPO::getOutOrderCode, FinOmsSoPO::getOrderCode, (o1, o2) -> o1));
        allDataList.forEach(p -> {
            String outOrderCode = p.getOutOrderCode();
            String orderCode = orderMap.get(outOrderCode);
            p.setOrderCode(orderCode);
        });
    }

    /**
     * Reads every file in the unzip directory. File.list returns null when the path is missing or
     * not a directory, and the method then only logs; an empty directory just skips the loop.
     * Headers are off and the first row of each file is discarded by hand, so the column indices
     * below count from zero on raw data rows.
     */
    @Override
    public void readFile(FileDownloadParamDTO dto) {
        List<ChannelActualPayFlowPO> detailPoList = new ArrayList<>();

        String unZipPath = getUnZipPath(dto);
        File file = new File(unZipPath);
        String[] fileList = file.list();
        if (null == fileList) {
            log.info("【抖音暂时没有需要读取的文件】，dto={}", JSONObject.toJSONString(dto));
            return;
        }
        log.info("readAliPayFileNew：file size: {}", fileList.length);

        CsvReadConfig csvReadConfig = new CsvReadConfig();
        // 设置跳过空行
        csvReadConfig.setSkipEmptyRows(true);
        csvReadConfig.setContainsHeader(false);
        for (String fileName : fileList) {
            String filePath = unZipPath + File.separator + fileName;
            log.info("【抖音读取流水文件名称】filePath={}", filePath);

            File readFile = new File(unZipPath, fileName);
            CsvReader reader = new CsvReader(readFile, CharsetUtil.CHARSET_UTF_8, csvReadConfig);
            Iterator<CsvRow> iterator = reader.read().iterator();
            // 第一行为描述 跳过
            iterator.next();

            // A row takes the single-record path when checkFlowType finds columns 19 to 31 all
            // zero, and the split path otherwise.
            while (iterator.hasNext()) {
                CsvRow row = iterator.next();

                List<ChannelActualPayFlowPO> addDetailPoList;
                if (checkFlowType(row)) {
                    // 全是 0
                    addDetailPoList = buildDetailPoListByBizTypeZero(row, dto);
                } else {
                    // 不全是 0
                    addDetailPoList = buildDetailPoListByBizTypeNotZero(row, dto);
                }

                if (CollectionUtils.isNotEmpty(addDetailPoList)) {
                    detailPoList.addAll(addDetailPoList);
                }

                // 分批保存
                if (detailPoList.size() >= 4000) {
                    // The list is flushed once it holds 4000 or more records; since one row can
                    // add up to 17 records, a batch can go slightly past 4000.
                    saveActualPayFlow(dto, detailPoList, "uniqueCode");
                    detailPoList.clear();
                }
            }

            // Flushes what is left after each file, even when the list is empty, so no batch mixes
            // records from two files and the list starts empty for the next file.
            saveActualPayFlow(dto, detailPoList, "uniqueCode");
            detailPoList.clear();
        }
    }

    /**
     * 判断拆分的金额列是否全部为 0
     */
    private Boolean checkFlowType(CsvRow row) {
        // Checks whether columns 19 to 31 are all zero. compareTo is used rather than equals, so
        // "0.00" and "0" both count as zero. Cells are parsed without trim, so a blank or padded
        // cell throws NumberFormatException, which propagates out of readFile. Columns 38, 39 and
        // 41, which the split path also reads, are not checked here, so a row that is nonzero only
        // there takes the single-record path.
        BigDecimal payAmount = new BigDecimal(row.get(19));
        BigDecimal postAmount = new BigDecimal(row.get(20));
        BigDecimal promotionAmount = new BigDecimal(row.get(21));
        BigDecimal authorCouponSubsidy = new BigDecimal(row.get(22));
        BigDecimal actualZtPayPromotion = new BigDecimal(row.get(23));
        BigDecimal actualZrPayPromotion = new BigDecimal(row.get(24));
        BigDecimal refundAmount = new BigDecimal(row.get(25));
        BigDecimal platformServiceFee = new BigDecimal(row.get(26));
        BigDecimal commission = new BigDecimal(row.get(27));
        BigDecimal channelFee = new BigDecimal(row.get(28));
        BigDecimal colonelServiceFee = new BigDecimal(row.get(29));
        BigDecimal channelPromotionFee = new BigDecimal(row.get(30));
        BigDecimal otherSharingAmount = new BigDecimal(row.get(31));

        return (payAmount.compareTo(BigDecimal.ZERO) == 0)
                && (postAmount.compareTo(BigDecimal.ZERO) == 0)
                && (promotionAmount.compareTo(BigDecimal.ZERO) == 0)
                && (authorCouponSubsidy.compareTo(BigDecimal.ZERO) == 0)
                && (actualZtPayPromotion.compareTo(BigDecimal.ZERO) == 0)
                && (actualZrPayPromotion.compareTo(BigDecimal.ZERO) == 0)
                && (refundAmount.compareTo(BigDecimal.ZERO) == 0)
                && (platformServiceFee.compareTo(BigDecimal.ZERO) == 0)
                && (commission.compareTo(BigDecimal.ZERO) == 0)
                && (channelFee.compareTo(BigDecimal.ZERO) == 0)
                && (colonelServiceFee.compareTo(BigDecimal.ZERO) == 0)
                && (channelPromotionFee.compareTo(BigDecimal.ZERO) == 0)
                && (otherSharingAmount.compareTo(BigDecimal.ZERO) == 0);
    }

    /**
     * 拆分的金额列均为 0 时，按动账金额生成一条流水
     */
    private List<ChannelActualPayFlowPO> buildDetailPoListByBizTypeZero(CsvRow row, FileDownloadParamDTO dto) {
        // Builds one record from the account amount in column 5, with column 3 choosing the side.
        // Example: amount 12.50 with flow 0 gives income 12.50; with flow 1 it gives pay -12.50,
        // so a positive outflow is stored as a negative pay amount. Any other flow value returns
        // an empty list. The record carries no extend label, unlike split records.
        ChannelActualPayFlowPO po = new ChannelActualPayFlowPO();
        Integer fundFlow = Integer.valueOf(row.get(3));
        // The account amount is trimmed here, as it is in the non-zero path.
        BigDecimal accountAmount = new BigDecimal(row.get(5).trim());

        List<ChannelActualPayFlowPO> detailPoList = new ArrayList<>();
        // 0是入账，1是出账
        if (fundFlow == 0) {
            po.setIncomeAmount(accountAmount);
            po.setPayAmount(BigDecimal.ZERO);
        } else if (fundFlow == 1) {
            po.setIncomeAmount(BigDecimal.ZERO);
            po.setPayAmount(accountAmount.negate());
        } else {
            log.error("【未知的动账类型】，fundFlow={}", fundFlow);
            return detailPoList;
        }

        buildChannelActualPayFlowBasePO(row, dto, po);
        detailPoList.add(po);
        return detailPoList;
    }

    /**
     * 拆分的金额列不全为 0 时，按每个非 0 金额列各生成一条流水，差额记为未知
     */
    private List<ChannelActualPayFlowPO> buildDetailPoListByBizTypeNotZero(CsvRow row, FileDownloadParamDTO dto) {
        // Splits one row into a record per nonzero component. The payment in column 19 is recorded
        // as postage (column 20) plus the remainder payAmount minus postAmount, labelled
        // ACTUAL_PAYMENT_SALES_AMOUNT. That is why totalAmount takes payAmount but not postAmount.
        // After column 3 sets the sign of the account amount, any gap between it and totalAmount
        // becomes an UNKNOWN record, so a row's records add up to its signed account amount.
        List<ChannelActualPayFlowPO> detailPoList = new ArrayList<>();
        // 账户金额
        BigDecimal accountAmount = new BigDecimal(row.get(5).trim());
        //支付金额
        BigDecimal payAmount = new BigDecimal(row.get(19));
        //邮费
        BigDecimal postAmount = new BigDecimal(row.get(20));
        //促销金额
        BigDecimal promotionAmount = new BigDecimal(row.get(21));
        //达人券补贴
        BigDecimal authorCouponSubsidy = new BigDecimal(row.get(22));
        BigDecimal actualZtPayPromotion = new BigDecimal(row.get(23));
        BigDecimal actualZrPayPromotion = new BigDecimal(row.get(24));
        //退款金额
        BigDecimal refundAmount = new BigDecimal(row.get(25));
        //平台服务费
        BigDecimal platformServiceFee = new BigDecimal(row.get(26));
        //佣金
        BigDecimal commission = new BigDecimal(row.get(27));
        //支付通道费
        BigDecimal channelFee = new BigDecimal(row.get(28));
        //团长服务费
        BigDecimal colonelServiceFee = new BigDecimal(row.get(29));
        //渠道推广费
        BigDecimal channelPromotionFee = new BigDecimal(row.get(30));
        //其他分成金额
        BigDecimal otherSharingAmount = new BigDecimal(row.get(31));
        //回收方金额
        BigDecimal recyclerAmount = new BigDecimal(row.get(38));
        //银行支付优惠
        BigDecimal bankPayPromotionAmount = new BigDecimal(row.get(39));
        //合作方佣金
        BigDecimal partnerCommissionAmount = new BigDecimal(row.get(41));
        //实付款销售收入
        BigDecimal payPostSubtraction = payAmount.subtract(postAmount);

        // Example: account 100 with flow 0, pay 110, post 10, platform fee -5, commission -3 and
        // the rest zero give totalAmount 102. The records are post 10, fee -5, commission -3 and
        // sales 100, and the gap 100 - 102 = -2 becomes an UNKNOWN pay of -2, so the five records
        // sum to 100.
        BigDecimal totalAmount = FinNumUtils.bigDecimalAdd(payAmount,
                promotionAmount,
                authorCouponSubsidy,
                actualZtPayPromotion,
                actualZrPayPromotion,
                refundAmount,
                platformServiceFee,
                commission,
                channelFee,
                colonelServiceFee,
                channelPromotionFee,
                otherSharingAmount,
                recyclerAmount,
                bankPayPromotionAmount,
                partnerCommissionAmount);

        buildDetailPoList(dto, postAmount, row, detailPoList, DouyinBusinessMappingEnum.POST_AMOUNT.getName());
        buildDetailPoList(dto, promotionAmount, row, detailPoList, DouyinBusinessMappingEnum.PROMOTION_AMOUNT.getName());
        buildDetailPoList(dto, authorCouponSubsidy, row, detailPoList, DouyinBusinessMappingEnum.AUTHOR_COUPON_SUBSIDY.getName());
        buildDetailPoList(dto, actualZtPayPromotion, row, detailPoList, DouyinBusinessMappingEnum.ACTUAL_ZT_PAY_PROMOTION.getName());
        buildDetailPoList(dto, actualZrPayPromotion, row, detailPoList, DouyinBusinessMappingEnum.ACTUAL_ZR_PAY_PROMOTION.getName());
        buildDetailPoList(dto, refundAmount, row, detailPoList, DouyinBusinessMappingEnum.REFUND_AMOUNT.getName());
        buildDetailPoList(dto, platformServiceFee, row, detailPoList, DouyinBusinessMappingEnum.PLATFORM_SERVICE_FEE.getName());
        buildDetailPoList(dto, commission, row, detailPoList, DouyinBusinessMappingEnum.COMMISSION.getName());
        buildDetailPoList(dto, channelFee, row, detailPoList, DouyinBusinessMappingEnum.CHANNEL_FEE.getName());
        buildDetailPoList(dto, colonelServiceFee, row, detailPoList, DouyinBusinessMappingEnum.COLONEL_SERVICE_FEE.getName());
        buildDetailPoList(dto, channelPromotionFee, row, detailPoList, DouyinBusinessMappingEnum.CHANNEL_PROMOTION_FEE.getName());
        buildDetailPoList(dto, otherSharingAmount, row, detailPoList, DouyinBusinessMappingEnum.OTHER_SHARING_AMOUNT.getName());

        buildDetailPoList(dto, payPostSubtraction, row, detailPoList, DouyinBusinessMappingEnum.ACTUAL_PAYMENT_SALES_AMOUNT.getName());
        buildDetailPoList(dto, recyclerAmount, row, detailPoList, DouyinBusinessMappingEnum.RECYCLER_AMOUNT.getName());
        buildDetailPoList(dto, bankPayPromotionAmount, row, detailPoList, DouyinBusinessMappingEnum.BANK_PAY_PROMOTION_AMOUNT.getName());
        buildDetailPoList(dto, partnerCommissionAmount, row, detailPoList, DouyinBusinessMappingEnum.PARTNER_COMMISSION_AMOUNT.getName());

        // Only flow 1 turns the account amount negative; any other value counts as income here,
        // unlike the single-record path, which drops values other than 0 and 1.
        Integer fundFlow = Integer.valueOf(row.get(3));
        if (fundFlow == 1) {
            // 出账
            accountAmount = accountAmount.negate();
        }

        BigDecimal subtract = accountAmount.subtract(totalAmount);
        if (subtract.compareTo(BigDecimal.ZERO) != 0) {
            buildDetailPoList(dto, subtract, row, detailPoList, DouyinBusinessMappingEnum.UNKNOWN.getName());
        }

        return detailPoList;
    }

    /**
     * Adds a record only for a nonzero amount: a positive amount goes to incomeAmount, a negative
     * one to payAmount with its sign kept, and zero adds nothing. extend holds the component label
     * and is set before the shared fields, so it is already on the record when the enum service
     * reads it.
     */
    private void buildDetailPoList(FileDownloadParamDTO dto, BigDecimal amount, CsvRow row, List<ChannelActualPayFlowPO> detailPoList, String extend) {
        ChannelActualPayFlowPO po = new ChannelActualPayFlowPO();
        if (amount.compareTo(BigDecimal.ZERO) > 0) {
            po.setIncomeAmount(amount);
            po.setPayAmount(BigDecimal.ZERO);
            po.setExtend(extend);

            buildChannelActualPayFlowBasePO(row, dto, po);
            detailPoList.add(po);
        } else if (amount.compareTo(BigDecimal.ZERO) < 0) {
            po.setIncomeAmount(BigDecimal.ZERO);
            po.setPayAmount(amount);
            po.setExtend(extend);

            buildChannelActualPayFlowBasePO(row, dto, po);
            detailPoList.add(po);
        }
    }

    /**
     * Copies the shared columns onto a record. Column 1 is the entry time (trimmed), column 2 the
     * trade number used as tradeNo and streamNo, and column 8 the description used as businessType
     * and remark. Column 9 is the billing tag and column 12 the platform order number used as
     * outOrderCode and merchantOrderNo. The raw row goes into originData as JSON, and orderCode is
     * reset to null here for dealOrder to set.
     */
    private void buildChannelActualPayFlowBasePO(CsvRow row, FileDownloadParamDTO dto, ChannelActualPayFlowPO po) {
        // 外部订单号
        String outOrderCode = row.get(12);
        po.setOutOrderCode(outOrderCode);

        String accountBillDesc = row.get(8);
        po.setBusinessType(accountBillDesc);

        // 入账时间
        String accountBillTime = row.get(1).trim();
        po.setEntryTime(FinDateUtils.getDateFormatString(accountBillTime));

        String accountTradeNo = row.get(2);
        po.setTradeNo(accountTradeNo);
        po.setStreamNo(accountTradeNo);
        po.setMerchantOrderNo(outOrderCode);

        // 动账业务类型标记
        String accountBillDescTag = row.get(9);
        po.setBillingType(accountBillDescTag);
        po.setServiceAmount(BigDecimal.ZERO);

        po.setPayChannel(PaymentTypeEnum.DOUYIN_PAYMENT.getName());
        po.setOppositeAccount("");
        po.setOppositeAccountName("");
        po.setOrderCode(null);

        po.setMerchantAccountNo(dto.getMerchantAccountNo());
        po.setBusinessJournalNumber("");
        po.setChannelCode(dto.getChannelCode());
        po.setChannelName(dto.getChannelName());
        po.setCostType(0);
        po.setServiceChargeWx(BigDecimal.ZERO);
        po.setStoreName(dto.getStoreName());
        po.setStoreId(dto.getStoreId());
        po.setStoreCode(dto.getStoreCode());
        po.setPlatformType(PaymentTypeEnum.DOUYIN_PAYMENT.getValue());

        po.setRate("0.00%");
        po.setRemark(accountBillDesc);

        po.setAccountBalance(BigDecimal.ZERO);
        po.setOriginData(JSONObject.toJSONString(row));

        // Both lookups read the record, so they must come after the assignments above. The
        // business type must also be resolved before the order-number fallback and uniqueCode,
        // which both depend on it.
        po.setBillingTypeEnum(douyinEnumParseService.getFinanceType(po));
        po.setBusinessTypeEnum(douyinEnumParseService.getBusinessType(po));

        // 缺少外部订单号时，从动账描述中提取订单号
        if (ObjectUtil.isEmpty(outOrderCode) && DouyinFlowBusinessTypeEnum.PAYMENT_INDEMNIFICATION_SERVICE.getValue().equals(po.getBusinessTypeEnum())) {
            outOrderCode = getOrderCodeByStr(accountBillDesc);
            po.setOutOrderCode(outOrderCode);
            po.setMerchantOrderNo(outOrderCode);
        }
        // uniqueCode is the MD5 of the trade number plus the business type enum, so records from
        // one row that resolve to the same business type share a code; a null enum is joined as
        // the text "null".
        String uniqueCode = Md5Utils.getMD5((accountTradeNo + po.getBusinessTypeEnum()).getBytes(StandardCharsets.UTF_8));
        po.setUniqueCode(uniqueCode);
    }

    /**
     * Both this and getCompareCodeFunction return uniqueCode, the same field name readFile passes
     * to saveActualPayFlow.
     */
    @Override
    public Function<ChannelActualPayFlowPO, String> getQueryCodeFunction() {
        return ChannelActualPayFlowPO::getUniqueCode;
    }

    @Override
    public Function<ChannelActualPayFlowPO, String> getCompareCodeFunction() {
        return ChannelActualPayFlowPO::getUniqueCode;
    }

    /**
     * Returns the first run of 5 to 60 consecutive digits, or null if none. For "order 1234567
     * paid" it gives "1234567", while a text whose longest digit run is "1234" gives null. The
     * match is greedy, so a run longer than 60 digits yields its first 60. The pattern is compiled
     * on every call.
     */
    private String getOrderCodeByStr(String str) {
        String pattern = "\\d{5,60}";
        Pattern regex = Pattern.compile(pattern);
        Matcher matcher = regex.matcher(str);
        if (matcher.find()) {
            return matcher.group();
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        FileDownloadParamDTO dto = new FileDownloadParamDTO();
        dto.setAppId("111");
        dto.setChannelCode("co111");
        dto.setChannelName("cn111");
        dto.setStoreId(222L);
        dto.setStoreCode("sc111");
        dto.setStoreName("sn111");
    }

}
