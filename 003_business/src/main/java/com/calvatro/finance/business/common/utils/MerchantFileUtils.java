/*
 * Reads the Alipay statement CSV files in one directory into flow records, skipping files whose
 * name contains 明细(汇总). Each file is decoded as GB2312, its first five lines are dropped, and each
 * remaining row with at least 11 comma-separated columns becomes one ActualPayFlowPO with Alipay
 * channel and platform values and zero fees.
 */
package com.calvatro.finance.business.common.utils;

import com.calvatro.finance.model.common.DateUtil;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.po.bill.ActualPayFlowPO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MerchantFileUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(FileUtils.class);

    /**
     * 支付宝解析
     */
    public static List<ActualPayFlowPO> readAliPayFileNew(String filepath) throws Exception {


        List<ActualPayFlowPO> detailPoList = new ArrayList<>();
        File file = new File(filepath);
        String[] filelist = file.list();
        // File.list returns null when the path is not a readable directory, so the caller gets an
        // empty list rather than an exception.
        if (filelist == null) {
            return detailPoList;
        }
        for (int i = 0; i < filelist.length; i++) {
            if(filelist[i].contains("明细(汇总)")){
                continue;
            }
            LOGGER.info("读取流水文件名称：{}", filelist[i]);
            File readFile = new File(filepath, filelist[i]);
            // Try-with-resources closes each file before the next one is opened.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(readFile), "GB2312"))) {
                // Assumes exactly five header lines precede the data rows.
                for (int j = 0; j < 5; j++) {
                    reader.readLine();
                }

                String line = null;
                while ((line = reader.readLine()) != null) {
                    String[] item = line.split(",");
                    // Lines with fewer than 11 columns are skipped silently, so index 10 is always
                    // present below.
                    if (item.length > 10) {
                        ActualPayFlowPO po = new ActualPayFlowPO();
                        po.setOutOrderCode(item[2].trim());
                        po.setBusinessType(item[10].trim());
                        po.setEntryTime(DateUtil.string2DateTime1(item[4]));
                        // The regex \t removes tab characters that pad the ID columns.
                        po.setTradeNo(item[0].replaceAll("\\t",""));//支付宝交易号
                        po.setStreamNo(item[1].replaceAll("\\t",""));//商户流水号
                        po.setMerchantOrderNo(item[2].replaceAll("\\t",""));//商户订单号
                        po.setBillingType(item[10].trim());//交易类型
                        // A non-numeric amount throws NumberFormatException, which aborts the
                        // whole read and discards records already parsed.
                        po.setIncomeAmount(new BigDecimal(item[6]));//商户收入金额
                        po.setPayAmount(new BigDecimal(item[7]));//商户流水支出金额
                        // Alipay rows carry no service charge, so fee fields are fixed to zero.
                        po.setServiceAmount(new BigDecimal(BigInteger.ZERO));
                        po.setPayChannel(ReconciliationEnum.PLATFORM_TYPE_1_ZFB.getRemark());//支付宝
                        po.setOppositeAccount(item[5].replaceAll("\\t",""));//交易对方账号
                        po.setOppositeAccountName("");
                        // split() drops a trailing empty remark column
                        po.setRemark(item.length > 11 ? item[11] : "");
                        po.setOrderCode("");
                        po.setAccountBalance(new BigDecimal(item[8]));
                        po.setCostType(0);
                        po.setPlatformType(ReconciliationEnum.PLATFORM_TYPE_1_ZFB.getType());
                        po.setServiceChargeWx(BigDecimal.ZERO);
                        po.setRate("0.00%");
                        detailPoList.add(po);
                    }
                }
            }

        }
        // Records keep the order of file listing, then row order within each file.
        return detailPoList;
    }

}
