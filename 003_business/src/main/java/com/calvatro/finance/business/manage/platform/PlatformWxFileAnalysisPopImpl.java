/*
 * Reads a WeChat Pay bill supplied as comma-separated text with CRLF line breaks in the DTO's url
 * field, turns each data line into a PlatformActualPayFlowPO, and saves the rows in batches.
 * Before any row is built, readFile checks the line count and the income and expense totals
 * against the summary line. dealOrder later fills in the channel and store details for refund rows
 * and default channels for the rest. Only after that does it ask PlatformWxEnumParseServiceImpl
 * for the enum keys, because the business-type rule reads the channel code.
 */
package com.calvatro.finance.business.manage.platform;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.model.dto.cap.refund.RefundManageInDTO;
import com.calvatro.finance.model.dto.pop.FileDownloadParamDTO;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.enums.platform.PayFlowEnum;
import com.calvatro.finance.model.enums.platform.PlatformChannelDefaultEnum;
import com.calvatro.finance.model.enums.platform.PlatformFinanceWxEnum;
import com.calvatro.finance.model.po.platform.PlatformActualPayFlowPO;
import com.calvatro.finance.model.po.retail.ChannelMerchantPO;
import com.calvatro.finance.model.po.retail.FinOmsSoPO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class PlatformWxFileAnalysisPopImpl extends PlatformPopFileAnalysis {

    private static final Logger log = LogUtils.getLogger(PlatformWxFileAnalysisPopImpl.class);

    @Resource
    private PlatformWxEnumParseServiceImpl platformWxEnumParseService;

    @Override
    public void dealOrder(Date now, List<PlatformActualPayFlowPO> allDataList) {
        // Picks trade rows by comparing billing type with TRADE's display value. dealTestOrder
        // uses it to return the stream numbers of sandbox-test orders.
        Predicate<PlatformActualPayFlowPO> filterPredicate = p -> PlatformFinanceWxEnum.TRADE.getValue().equals(p.getBillingType());
        // 沙箱测试
        Set<String> streamSet = dealTestOrder(allDataList, filterPredicate);
        // 退款
        List<PlatformActualPayFlowPO> refundList = allDataList.stream().filter(p -> "退款".equals(p.getBillingType())).collect(Collectors.toList());
        // Refund rows are matched two ways: by merchant order number against refund records, and
        // by stream number against payment orders. Both maps feed fillChannelStoreInfo.
        List<String> merchantOrderList = refundList.stream().map(PlatformActualPayFlowPO::getMerchantOrderNo).collect(Collectors.toList());
        Map<String, RefundManageInDTO> offlineMap = getRefundManageInDTOMapByPaySerial(merchantOrderList);
        Function<PlatformActualPayFlowPO, String> paymentFunction = PlatformActualPayFlowPO::getStreamNo;
        Map<String, FinOmsSoPO> paymentMap = getFinOmsSoPOMapByStream(refundList, PayFlowEnum.PAYMENT.getKey(), paymentFunction);
        // Store ids come from the matched payment orders, so the store lookup is one batch call
        // for all refunds.
        List<Long> storeList = paymentMap.values().stream().map(FinOmsSoPO::getStoreId).collect(Collectors.toList());
        // 获取店铺信息
        Map<Long, ChannelMerchantPO> storeMap = getStoreInfo(storeList);
        refundList.forEach(p -> {
            String merchantOrderNo = p.getMerchantOrderNo();
            FinOmsSoPO finOmsSoPO = paymentMap.get(p.getStreamNo());
            RefundManageInDTO refundManageInDTO = offlineMap.get(merchantOrderNo);
            fillChannelStoreInfo(storeMap, p, finOmsSoPO, refundManageInDTO, streamSet);
        });

        // Rows still without a channel code get a default channel: TEST when the stream is in the
        // sandbox set, otherwise UNKNOWN.
        allDataList.stream().filter(p -> StringUtils.isEmpty(p.getChannelCode())).forEach(p -> {
            PlatformChannelDefaultEnum channelDefaultEnum = streamSet.contains(p.getStreamNo()) ? PlatformChannelDefaultEnum.TEST : PlatformChannelDefaultEnum.UNKNOWN;
            fillPlatformActualByEnum(p, channelDefaultEnum);
        });
        // This must run last. getBusinessType falls back on the channel code filled in above.
        allDataList.forEach(p -> {
            p.setBusinessTypeEnum(platformWxEnumParseService.getBusinessType(p));
            p.setBillingTypeEnum(platformWxEnumParseService.getFinanceType(p));
        });
    }

    @Override
    public void removeFileMkdirs(FileDownloadParamDTO dto) {

    }

    @Override
    public void parseFile(FileDownloadParamDTO dto, String response, String localFile, String afterFile, String url) {

    }

    @Override
    public void readFile(FileDownloadParamDTO paramDTO) throws Exception {

        // Backticks are stripped and the text is split on CRLF. Text with bare LF breaks stays a
        // single element and is logged as empty.
        String[] actualPayFlow = paramDTO.getUrl().replaceAll("`", "").split("\\r\\n");

        List<PlatformActualPayFlowPO> detailPoList = new ArrayList<>(actualPayFlow.length);
        // The layout needs a header, at least one data line, a summary title and summary data. So
        // three lines or fewer means no data lines.
        if (actualPayFlow.length <= 3) {
            log.warn("PlatformWxFileAnalysisPopImpl无账单size:{}", actualPayFlow.length);
            return;
        }
        // 汇总验证金额
        validActualAmount(actualPayFlow);
        //从第1行开始为真实数据（第0行为标题），记录收和支，最后两行为汇总标题和汇总数据，不计入
        for (int i = 1; i < actualPayFlow.length - 2; i++) {
            String actualPayFlowString = actualPayFlow[i];
            String[] bills = actualPayFlowString.split(",");
            PlatformActualPayFlowPO po = new PlatformActualPayFlowPO();
            po.setEntryTime(FinDateUtils.getDateFormatString(bills[0].trim()));
            po.setStreamNo(bills[2].trim());
            po.setTradeNo(bills[1].trim());
            po.setMerchantOrderNo(bills[10].trim());

            String incomeDirection = bills[5].trim();
            BigDecimal amount = new BigDecimal(bills[6].trim());

            // A direction containing neither "收入" nor "支出" leaves both amounts unset.
            if (incomeDirection.contains("收入")) {
                po.setIncomeAmount(amount);
                po.setPayAmount(BigDecimal.ZERO);
            } else if (incomeDirection.contains("支出")) {
                // Expenses are stored as negative pay amounts. The bill itself lists them
                // unsigned.
                po.setPayAmount(amount.negate());
                po.setIncomeAmount(BigDecimal.ZERO);
            }
            po.setAccountBalance(new BigDecimal(bills[7].trim()));
            String businessType = bills[4].trim();
            po.setBusinessType(businessType);

            po.setBillingType(bills[3].trim());

            String remark = StringUtils.trim(bills[9].trim());
            po.setRemark(remark);
            po.setMerchantAccountNo(paramDTO.getMerchantAccountNo());

            po.setOppositeAccount("");
            po.setOppositeAccountName("");
            po.setPayChannel(PaymentTypeEnum.WX_PAYMENT.getName());
            po.setOrderCode(null);
            po.setPlatformType(PaymentTypeEnum.WX_PAYMENT.getValue());

            // For the remark "总金额182.40元 含手续费3.80元", the refund becomes a "交易款" row with pay
            // -182.40. A separate "交易手续费" row with income 3.80 is added before it.
            if ("退款".equals(businessType) && remark.contains("含手续费")) {
                // 总金额182.40元 含手续费3.80元
                BigDecimal payAmount = new BigDecimal(StringUtils.substringBetween(remark, "总金额", "元"));
                po.setPayAmount(payAmount.negate());
                po.setIncomeAmount(BigDecimal.ZERO);
                po.setBusinessType("交易款");

                BigDecimal incomeAmount = new BigDecimal(StringUtils.substringBetween(remark, "含手续费", "元"));
                if (incomeAmount.compareTo(BigDecimal.ZERO) > 0) {
                    PlatformActualPayFlowPO platformActualPayFlowPO = new PlatformActualPayFlowPO();
                    // The copy takes the already rewritten fields of po, and the next lines
                    // override them. Its unique code is computed only after those overrides, just
                    // as po's is below.
                    BeanUtils.copyProperties(po, platformActualPayFlowPO);
                    platformActualPayFlowPO.setBusinessType("交易手续费");
                    platformActualPayFlowPO.setIncomeAmount(incomeAmount);
                    platformActualPayFlowPO.setPayAmount(BigDecimal.ZERO);
                    platformActualPayFlowPO.setUniqueCode(platformActualPayFlowPO.getHashCode());
                    detailPoList.add(platformActualPayFlowPO);
                }
            }

            po.setUniqueCode(po.getHashCode());
            detailPoList.add(po);
            // The buffer is flushed at 4000 rows and deduplicated on "uniqueCode". A fee row added
            // in the same pass can push a batch one row past 4000.
            if (detailPoList.size() >= 4000) {
                saveActualPayFlow(paramDTO, detailPoList, "uniqueCode");
                detailPoList.clear();
            }
        }
        // Flushes the remainder, which can be empty if the last batch was exactly full.
        saveActualPayFlow(paramDTO, detailPoList, "uniqueCode");
    }

    @Override
    public Function<PlatformActualPayFlowPO, String> getQueryCodeFunction() {
        // Rows are looked up by their hash code.
        return PlatformActualPayFlowPO::getHashCode;
    }

    @Override
    public Function<PlatformActualPayFlowPO, String> getCompareCodeFunction() {
        // Existing rows are compared by their compare code.
        return PlatformActualPayFlowPO::getCompareCode;
    }

    private void validActualAmount(String[] actualPayFlow) throws Exception {
        // The last line is the summary. Column 0 holds the row count, 2 the income total and 4 the
        // expense total.
        String summaryActualPay = actualPayFlow[actualPayFlow.length - 1];
        String[] summarySplit = summaryActualPay.split(",");
        // 流水总数
        int sumNum = Integer.parseInt(summarySplit[0]);
        // The data line count is length minus header, summary title and summary line. For example,
        // 6 lines must declare 3 rows, or the bill is rejected.
        if (sumNum != actualPayFlow.length - 3) {
            String msg = "拉取账单失败,流水数据缺失";
            throw new Exception(msg);
        }
        // 收入总金额
        BigDecimal sumIncomeAmount = new BigDecimal(summarySplit[2]);
        // 支出总金额
        BigDecimal sumPayAmount = new BigDecimal(summarySplit[4]);

        BigDecimal incomeAmount = BigDecimal.ZERO;
        BigDecimal payAmount = BigDecimal.ZERO;
        // Same row range as readFile. Amounts are summed unsigned, to match the unsigned expense
        // total in the summary.
        for (int i = 1; i < actualPayFlow.length - 2; i++) {
            String actualPayFlowString = actualPayFlow[i];
            String[] bills = actualPayFlowString.split(",");
            String incomeDirection = bills[5].trim();
            BigDecimal amount = new BigDecimal(bills[6].trim());

            if (incomeDirection.contains("收入")) {
                incomeAmount = incomeAmount.add(amount);
            } else if (incomeDirection.contains("支出")) {
                payAmount = payAmount.add(amount);
            }
        }
        // compareTo ignores scale, so "10.0" and "10.00" count as equal.
        if (sumIncomeAmount.compareTo(incomeAmount) != 0) {
            String msg = "拉取账单失败,收入金额不匹配";
            throw new Exception(msg);
        }
        if (sumPayAmount.compareTo(payAmount) != 0) {
            String msg = "拉取账单失败,支出金额不匹配";
            throw new Exception(msg);
        }
    }
}
