/*
 * Parses Alipay account-flow CSV exports into PlatformActualPayFlowPO rows and enriches them with
 * order, store and channel data. readFile walks the unzipped export directory and reads each
 * detail CSV in GBK. It maps fixed column positions onto a PO and saves rows in batches through
 * the inherited saveActualPayFlow. dealOrder takes a list of such rows and picks out transfer
 * records whose remark carries an order code or an out-order code. It resolves those codes to
 * orders and stores through FinOmsSoMapper and inherited helpers. It then defaults any row still
 * lacking a channel to TEST or UNKNOWN and fills the business and finance type enums on every row.
 */
package com.calvatro.finance.business.manage.platform;

import cn.hutool.core.text.csv.CsvReadConfig;
import cn.hutool.core.text.csv.CsvReader;
import cn.hutool.core.text.csv.CsvRow;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.retail.FinOmsSoMapper;
import com.calvatro.finance.model.dto.pop.FileDownloadParamDTO;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.enums.platform.PlatformChannelDefaultEnum;
import com.calvatro.finance.model.po.platform.PlatformActualPayFlowPO;
import com.calvatro.finance.model.po.retail.ChannelMerchantPO;
import com.calvatro.finance.model.po.retail.FinOmsSoPO;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class PlatformAlipayFileAnalysisPopImpl extends PlatformPopFileAnalysis {
    private static final Logger log = LogUtils.getLogger(PlatformAlipayFileAnalysisPopImpl.class);


    @Resource
    private FinOmsSoMapper finOmsSoMapper;


    @Resource
    private PlatformAlipayEnumParseServiceImpl platformAlipayEnumParseService;


    @Override
    public void dealOrder(Date now, List<PlatformActualPayFlowPO> allDataList) {
        //业务订单类型
        List<String> fianceTypeList = Arrays.asList(
                "在线支付",
                "退款（交易退款）",
                "交易退款",
                "收费",
                "退费");
        //过滤订单报账类型, 提取测试单
        Predicate<PlatformActualPayFlowPO> filterPredicate = p -> fianceTypeList.contains(p.getBillingType());
        Set<String> streamNo = dealTestOrder(allDataList, filterPredicate);
        //额外处理支付宝转账单
        List<PlatformActualPayFlowPO> tradeActualPayList = allDataList.stream().filter(p -> "转账".equals(p.getBillingType())).collect(Collectors.toList());
        // Among transfers, only remarks containing the cash-compensation or transfer-refund
        // wording carry a numeric order code; the other transfers are examined only by the ON
        // pattern below.
        List<PlatformActualPayFlowPO> tradeActualPayList2 = tradeActualPayList.stream().filter(p -> p.getRemark().contains("现金赔偿-支付宝现金转账") || p.getRemark().contains("转账退款")).collect(Collectors.toList());
        // The map step has a side effect: it stores the extracted code on each PO, because the
        // order lookup in the final loop reads getOrderCode back from the same objects.
        List<String> orderCodeList = tradeActualPayList2.stream().map(p -> {
            String orderCode = getOrderCode(p.getRemark());
            p.setOrderCode(orderCode);
            return orderCode;
        }).collect(Collectors.toList());
        Map<String, FinOmsSoPO> orderMap = getOrderMap(orderCodeList);
        List<Long> storeIdList = orderMap.values().stream().map(FinOmsSoPO::getStoreId).collect(Collectors.toList());
        String reg = "\\bON\\d*\\+转账";
        // matches() requires the whole remark to fit, so a remark like "ON123+转账" qualifies, while
        // "ON123+转账退款" or text before "ON" does not.
        List<PlatformActualPayFlowPO> transferActualPayList = tradeActualPayList.stream().filter(p -> Pattern.compile(reg).matcher(p.getRemark()).matches()).collect(Collectors.toList());
        List<String> outOrderCodeList = transferActualPayList.stream().map(p -> {
            // For "ON123+转账" the text between "ON" and "+转账" is "123", and prefixing "ON" back
            // gives the out-order code "ON123", which is also written onto the PO for the later
            // lookup.
            String outOrderCode = "ON" + StringUtils.substringBetween(p.getRemark(), "ON", "+转账");
            p.setOutOrderCode(outOrderCode);
            return outOrderCode;
        }).collect(Collectors.toList());
        Map<String, FinOmsSoPO> outOrderMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(outOrderCodeList)) {
            // The query runs only when there is at least one code, and duplicate out-order codes
            // in the result keep the first order, so toMap does not throw.
            outOrderMap = finOmsSoMapper.listFinOmsSoByOutOrderCodes(outOrderCodeList).stream().collect(Collectors.toMap(FinOmsSoPO::getOutOrderCode, Function.identity(), (o1, o2) -> o1));
        }
        storeIdList.addAll(outOrderMap.values().stream().map(FinOmsSoPO::getStoreId).collect(Collectors.toList()));
        Map<Long, ChannelMerchantPO> storeInfo = getStoreInfo(storeIdList);
        // Both kinds of transfer rows are merged into one list so that a single pass fills their
        // channel and store info.
        transferActualPayList.addAll(tradeActualPayList2);
        for (PlatformActualPayFlowPO platformActualPayFlowPO : transferActualPayList) {
            // A match by plain order code wins, and the out-order map is the fallback; when
            // neither map has the code, finOmsSoPO is null.
            FinOmsSoPO finOmsSoPO = ObjectUtils.defaultIfNull(orderMap.get(platformActualPayFlowPO.getOrderCode()), outOrderMap.get(platformActualPayFlowPO.getOutOrderCode()));
            fillChannelStoreInfo(storeInfo, platformActualPayFlowPO, finOmsSoPO, null, streamNo);
        }
        // Rows still without a channel code after the transfer pass get a default enum: TEST when
        // their stream number is in the test set, otherwise UNKNOWN.
        allDataList.stream().filter(p -> StringUtils.isEmpty(p.getChannelCode())).forEach(p -> {
            PlatformChannelDefaultEnum channelDefaultEnum = streamNo.contains(p.getStreamNo()) ? PlatformChannelDefaultEnum.TEST : PlatformChannelDefaultEnum.UNKNOWN;
            fillPlatformActualByEnum(p, channelDefaultEnum);
        });
        // 填充枚举的业务类型和财务类型
        allDataList.forEach(p->{
            p.setBusinessTypeEnum(platformAlipayEnumParseService.getBusinessType(p));
            p.setBillingTypeEnum(platformAlipayEnumParseService.getFinanceType(p));
        });
    }

    /**
     * Splits the remark on "+" and returns the first segment made only of digits. For
     * "现金赔偿-支付宝现金转账+123456" it returns "123456". An empty segment also matches the pattern, so a
     * leading "+" yields "". It returns "" when no segment qualifies.
     */
    public String getOrderCode(String remark) {
        // 取备注中以"+"分隔的第一个纯数字片段
        String numberMatch = "^[0-9]*$";
        String[] split = remark.split("\\+");
        for (String orderCode : split) {
            if (Pattern.compile(numberMatch).matcher(orderCode).matches()) {
                return orderCode;
            }
        }
        return "";
    }

    @Override
    public void readFile(FileDownloadParamDTO paramDTO) throws Exception {
        List<PlatformActualPayFlowPO> detailPoList = new ArrayList<>();
        String unZipPath = getUnZipPath(paramDTO);
        File file = new File(unZipPath);
        String[] fileList = file.list();
        // list() returns null when the path is not a readable directory, and in that case nothing
        // is read or saved.
        if (fileList == null) {
            return;
        }
        CsvReadConfig csvReadConfig = new CsvReadConfig();
        csvReadConfig.setSkipEmptyRows(true);
        //不要处理头部
        csvReadConfig.setContainsHeader(false);
        log.info("readAliPayFileNew：file size{}", fileList.length);
        for (String fileName : fileList) {
            // Files whose names contain "明细(汇总)" are skipped, so only the per-entry detail files
            // are parsed.
            if (!fileName.contains("明细(汇总)")) {
                log.info("读取流水文件名称：{}", fileName);
                File readFile = new File(unZipPath, fileName);
                CsvReader reader = new CsvReader(readFile, CharsetUtil.CHARSET_GBK, csvReadConfig);
                Iterator<CsvRow> iterator = reader.read().iterator();
                //跳过文件头部5行
                for (int j = 0; j < 5; j++) {
                    iterator.next();
                }
                while (iterator.hasNext()) {
                    CsvRow item = iterator.next();
                    //防止一整行都是空的
                    if (ObjectUtil.isEmpty(item) || item.size() < 11) {
                        continue;
                    }
                    PlatformActualPayFlowPO po = new PlatformActualPayFlowPO();
                    po.setEntryTime(FinDateUtils.getDateFormatString(item.get(4).trim()));
                    po.setStreamNo(item.get(1).trim());
                    po.setTradeNo(item.get(0).trim());
                    // 业务流水号不为空时优先作为merchantOrderNo
                    String businessBasicNo = StringUtils.trim(item.get(14));
                    String merchantOrderNo = item.get(2).trim();
                    // Column 14 replaces column 2 as the merchant order number whenever it is
                    // non-empty after trimming.
                    merchantOrderNo = StringUtils.isNotEmpty(businessBasicNo) ? businessBasicNo : merchantOrderNo;
                    po.setMerchantOrderNo(merchantOrderNo);
                    // Income, payment and balance columns are parsed directly into BigDecimal, so
                    // each must hold a plain decimal number after trimming.
                    po.setIncomeAmount(new BigDecimal(item.get(6).trim()));
                    po.setPayAmount(new BigDecimal(item.get(7).trim()));
                    po.setAccountBalance(new BigDecimal(item.get(8).trim()));
                    String businessType = StringUtils.trim(item.get(12));
                    po.setBusinessType(businessType);
                    po.setBillingType(item.get(10).trim());
                    String remark = StringUtils.trim(item.get(11));
                    po.setRemark(remark);
                    po.setMerchantAccountNo(paramDTO.getMerchantAccountNo());
                    po.setPayChannel(PaymentTypeEnum.ALIPAY_ONLINE.getName());
                    po.setOppositeAccount(item.get(5).trim());
                    po.setOppositeAccountName("");
                    po.setOrderCode(null);
                    po.setPlatformType(PaymentTypeEnum.ALIPAY_ONLINE.getValue());
                    detailPoList.add(po);
                    // The batch is flushed every 4000 rows and the list is cleared and reused,
                    // which keeps memory bounded for large exports.
                    if (detailPoList.size() >= 4000) {
                        saveActualPayFlow(paramDTO, detailPoList, "tradeNo");
                        detailPoList.clear();
                    }
                }
                // Flushes the remainder of the current file; clearing afterwards stops rows from
                // one file being saved again with the next.
                saveActualPayFlow(paramDTO, detailPoList, "tradeNo");
                detailPoList.clear();
            }
        }
    }


}
