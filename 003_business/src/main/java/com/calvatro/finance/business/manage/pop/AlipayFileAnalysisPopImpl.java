/*
 * Imports Alipay bill CSV files for a store and resolves each flow row to an order. readFile walks
 * the unzipped download directory, turns each detail row into a ChannelActualPayFlowPO and saves
 * the rows in batches through the inherited saveActualPayFlow. dealOrder then matches those
 * records to orders, first by payment number and then by a contract number parsed from the remark,
 * and sets billing and business type codes from the maps of AlipayEnumParseServiceImpl. getFileUrl
 * extracts the bill download link from the service response, and both code functions key records
 * by trade number.
 */
package com.calvatro.finance.business.manage.pop;

import cn.hutool.core.text.csv.CsvReadConfig;
import cn.hutool.core.text.csv.CsvReader;
import cn.hutool.core.text.csv.CsvRow;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.report.so.FinSoMapper;
import com.calvatro.finance.business.mapper.retail.FinOmsSoMapper;
import com.calvatro.finance.model.dto.pop.FileDownloadParamDTO;
import com.calvatro.finance.model.enums.channel.AlipayFlowBusinessTypeEnum;
import com.calvatro.finance.model.enums.channel.AlipayFlowFinanceTypeEnum;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.enums.platform.PayFlowEnum;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.model.po.retail.FinOmsSoPO;
import com.calvatro.finance.model.vo.PopVO;
import com.calvatro.finance.model.vo.report.SoBaseVO;

import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * 支付宝对账
 */
@Component
public class AlipayFileAnalysisPopImpl extends PopFileAnalysis {
    private static final Logger log = LogUtils.getLogger(AlipayFileAnalysisPopImpl.class);
    @Resource
    private FinSoMapper finSoMapper;
    @Resource
    private FinOmsSoMapper finOmsSoMapper;
    @Resource
    private AlipayEnumParseServiceImpl alipayEnumParseService;

    @Override
    public void readFile(FileDownloadParamDTO paramDTO) throws Exception {
        List<ChannelActualPayFlowPO> detailPoList = new ArrayList<>();

        String unZipPath = getUnZipPath(paramDTO);
        File file = new File(unZipPath);
        String[] fileList = file.list();
        // File.list returns null when the path is not a readable directory, and in that case
        // nothing is imported.
        if (fileList == null) {
            return;
        }
        CsvReadConfig csvReadConfig = new CsvReadConfig();
        csvReadConfig.setSkipEmptyRows(true);
        // Header rows are not parsed as headers; the five leading rows are skipped by hand below,
        // and blank lines are dropped before that count.
        csvReadConfig.setContainsHeader(false);
        log.info("readAliPayFileNew：file size{}", fileList.length);
        for (String fileName : fileList) {
            // Files whose names contain the summary marker are skipped, so only detail files are
            // parsed.
            if (fileName.contains("明细(汇总)")) {
                continue;
            }
            log.info("读取流水文件名称：{}", fileName);
            File readFile = new File(unZipPath, fileName);
            CsvReader reader = new CsvReader(readFile, CharsetUtil.CHARSET_GBK, csvReadConfig);
            Iterator<CsvRow> iterator = reader.read().iterator();
            // 跳过前 5 行表头
            for (int j = 0; j < 5; j++) {
                // A file with fewer than five rows makes next() throw NoSuchElementException,
                // which ends the whole import.
                iterator.next();
            }
            while (iterator.hasNext()) {
                CsvRow item = iterator.next();
                // Rows shorter than 11 columns are dropped. Columns 3 and 9 are never read, and
                // column 11 (the remark) is optional.
                if (!ObjectUtil.isEmpty(item) && item.size() >= 11) {
                    ChannelActualPayFlowPO po = new ChannelActualPayFlowPO();
                    po.setOutOrderCode(item.get(2).trim()); // 外部订单号
                    po.setBusinessType(item.get(10).trim()); // 业务类型
                    po.setEntryTime(FinDateUtils.getDateFormatString(item.get(4).trim())); // 发生时间：账务时间
                    po.setTradeNo(item.get(0).trim()); // 交易流水号
                    po.setStreamNo(item.get(1).trim()); // 支付宝流水号
                    po.setMerchantOrderNo(item.get(2).trim()); // 商户订单号
                    // Column 10 fills both the business type and the billing type; getContract and
                    // dealOrder later overwrite the billing type.
                    po.setBillingType(item.get(10).trim()); // 账务类型
                    // The amount columns must parse as decimals, or BigDecimal throws
                    // NumberFormatException and the import stops.
                    po.setIncomeAmount(new BigDecimal(item.get(6).trim())); // 订单金额
                    po.setPayAmount(new BigDecimal(item.get(7).trim())); // 资金金额
                    po.setServiceAmount(new BigDecimal(BigInteger.ZERO)); // 手续费
                    po.setPayChannel(PaymentTypeEnum.ALIPAY_ONLINE.getName()); // 支付渠道
                    po.setOppositeAccount(item.get(5).trim()); // 对方账户
                    po.setOppositeAccountName(""); // 对方账户姓名
                    String remark = item.size() > 11 ? StringUtils.trim(item.get(11).trim()) : "";
                    po.setRemark(remark); // 备注
                    po.setOrderCode(null); // 订单号
                    po.setAccountBalance(new BigDecimal(item.get(8).trim())); // 账户结余（账户余额）
                    po.setCostType(0);
                    po.setPlatformType(PaymentTypeEnum.ALIPAY_ONLINE.getValue());
                    po.setServiceChargeWx(BigDecimal.ZERO);
                    po.setRate("0.00%"); // 默认其他业务的支付宝费率为 0.00%
                    po.setStoreId(paramDTO.getStoreId()); // 门店id
                    po.setStoreCode(paramDTO.getStoreCode()); // 门店代码
                    po.setStoreName(paramDTO.getStoreName()); // 门店名称
                    po.setMerchantAccountNo(paramDTO.getAppId());
                    po.setChannelCode(paramDTO.getChannelCode());
                    po.setChannelName(paramDTO.getChannelName());
                    detailPoList.add(po);

                    // 满足 4000 笔再保存
                    if (detailPoList.size() >= 4000) {
                        // The same list is reused across batches and files, so it is cleared after
                        // each save. The key name passed is tradeNo, matching getQueryCodeFunction
                        // and getCompareCodeFunction.
                        saveActualPayFlow(paramDTO, detailPoList, "tradeNo");
                        detailPoList.clear();
                    }
                }
            }
            // 保存剩余数据
            saveActualPayFlow(paramDTO, detailPoList, "tradeNo");
            detailPoList.clear();
        }
    }

    @Override
    public void dealOrder(List<ChannelActualPayFlowPO> allDataList) {
        // The stream numbers are queried as payment numbers of payment-type order records. When a
        // payment number repeats, the first record is kept.
        List<String> tradeNoList = allDataList.stream().map(ChannelActualPayFlowPO::getStreamNo).collect(Collectors.toList());
        Map<String, Integer> financeTypeMap = alipayEnumParseService.getAllFinanceTypes();
        Map<String, Integer> businessTypeMap = alipayEnumParseService.getAllBusinessTypes();
        List<SoBaseVO> paymentList = finSoMapper.listOrderCodeByPaymentNoList(tradeNoList, PayFlowEnum.PAYMENT.getKey());
        Map<String, SoBaseVO> paymentMap = paymentList.stream().collect(Collectors.toMap(SoBaseVO::getPaymentNo, Function.identity(), (item1, item2) -> item1));
        Map<String, String> outOrderMap = new HashMap<>();
        // getContract must run before the loop. It overwrites each record's billing type with
        // 保险理赔, 服务费 or 其他, and it sets the contract number that the loop reads. Empty contract
        // numbers are removed so that only real codes reach the query.
        List<String> contractNoList = getContract(allDataList);
        contractNoList = contractNoList.stream().filter(StringUtils::isNotEmpty).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(contractNoList)) {
            log.warn("contractNoList size :{}", contractNoList.size());
            List<FinOmsSoPO> finOmsSoPOList = finOmsSoMapper.listFinOmsSoByOutOrderCodes(contractNoList);
            // Maps out order code to order code. When several orders share an out order code, the
            // first one returned wins.
            outOrderMap = finOmsSoPOList.stream().collect(Collectors.toMap(FinOmsSoPO::getOutOrderCode, FinOmsSoPO::getOrderCode, (item1, item2) -> item1));
        }
        for (ChannelActualPayFlowPO k : allDataList) {
            SoBaseVO orderBase = paymentMap.get(k.getStreamNo());
            String orderCode = null;
            String outOrderCode = null;
            String businessType = k.getBusinessType();
            String billType = k.getBillingType();
            // Match priority has three steps. A payment record gives the order code, the out order
            // number and PAY_ONLINE. Otherwise a contract match gives the order code, uses the
            // contract number as out order code and keeps the remark-derived billing type.
            // Otherwise the type comes from the business type alone.
            if (orderBase != null) {
                orderCode = orderBase.getOrderCode();
                outOrderCode = orderBase.getOutOrderNo();
                billType = AlipayFlowFinanceTypeEnum.PAY_ONLINE.getName();
            } else if (outOrderMap.containsKey(k.getContractNo())) {
                orderCode = outOrderMap.get(k.getContractNo());
                outOrderCode = k.getContractNo();
            } else {
                String remark = k.getRemark();
                if (AlipayFlowBusinessTypeEnum.TRANSFER.getName().equals(businessType) && remark.contains("支付宝理赔")) { // 转账
                    billType = AlipayFlowFinanceTypeEnum.TRANSFER.getName();
                } else if (AlipayFlowBusinessTypeEnum.TRADE_PAYMENT.getName().equals(businessType)) { // 消费
                    billType = AlipayFlowFinanceTypeEnum.PAY_ONLINE.getName();
                } else if (AlipayFlowBusinessTypeEnum.WITHDRAW.getName().equals(businessType)) {
                    // 提现
                    billType = AlipayFlowFinanceTypeEnum.WITHDRAW.getName();
                } else if ("退票".equals(businessType)) { // 退票
                    businessType = AlipayFlowBusinessTypeEnum.WITHDRAW.getName();
                    // 提现
                    billType = AlipayFlowFinanceTypeEnum.WITHDRAW.getName();
                }
            }
            // Unlike AlipayEnumParseServiceImpl, a name missing from the maps gives a null code
            // here, with no OTHER fallback.
            Integer billTypeEnum = financeTypeMap.get(billType);
            Integer businessEnum = businessTypeMap.get(businessType);
            k.setBillingType(billType);
            k.setBusinessTypeEnum(businessEnum);
            k.setBillingTypeEnum(billTypeEnum);
            // Set on every row, so a row with no match ends with null order and out order codes,
            // replacing the value readFile copied from column 2.
            k.setOutOrderCode(outOrderCode);
            k.setUpdateTime(new Date());
            k.setOrderCode(orderCode);
        }
    }

    /**
     * Splits each remark into a prefix and a contract number and writes both back to the record.
     * Returns the contract numbers in input order, with "" for remarks that have neither
     * delimiter. The hyphen is checked before the bracket. "保险理赔-AB12" gives 保险理赔 and AB12,
     * "服务费[XY9]" gives 服务费 and XY9, and "服务费[XY9" takes XY9 from the rest of the text. Any prefix
     * other than the two listed becomes 其他.
     */
    private static List<String> getContract(List<ChannelActualPayFlowPO> actualPayFlowList) {
        List<String> billTypeList = Arrays.asList("保险理赔","服务费");
        return actualPayFlowList.stream().map(po -> {
            String remark = StringUtils.trim(po.getRemark());
            String billType = "";
            boolean containsHyphen = StringUtils.contains(remark, "-");
            boolean containsBrackets = StringUtils.contains(remark, "[");
            String contractNo = "";
            if (containsHyphen) {
                // A limit of 2 splits only at the first hyphen, so any later hyphens stay in the
                // contract number.
                String[] split = remark.split("-", 2);
                billType = split[0];
                contractNo = split[1];
            } else if (containsBrackets) {
                int start = remark.indexOf("[") + 1;
                int end = remark.indexOf("]", start);
                billType = remark.substring(0, start - 1);
                contractNo = end >= 0 ? remark.substring(start, end) : remark.substring(start);
            }
            billType = billTypeList.contains(billType) ? billType : "其他";
            po.setBillingType(billType);
            po.setContractNo(contractNo);
            return contractNo;
        }).collect(Collectors.toList());
    }

    @Override
    public String getFileUrl(String response) throws Exception {
        PopVO popVO = JSONObject.parseObject(response, PopVO.class);
        // Only a response code of "0" yields a URL; any other code returns null.
        if(popVO != null && "0".equals(popVO.getCode())){
            return popVO.getData().getBillDownloadUrl();
        }
        return null;
    }

    @Override
    public Function<ChannelActualPayFlowPO, String> getQueryCodeFunction() {
        // Records are both queried and compared by trade number, the value from column 0.
        return ChannelActualPayFlowPO::getTradeNo;
    }

    @Override
    public Function<ChannelActualPayFlowPO, String> getCompareCodeFunction() {
        return ChannelActualPayFlowPO::getTradeNo;
    }
}
