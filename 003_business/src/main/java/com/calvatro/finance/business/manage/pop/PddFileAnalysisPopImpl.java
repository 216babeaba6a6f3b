/*
 * Turns downloaded PDD settlement files into channel pay-flow records. decryptFiles derives an AES
 * key from the secret in the download response and writes a decrypted copy next to the source
 * file. readFile reads every file in the directory given by getUnZipPath as a GBK CSV, maps each
 * data row to a ChannelActualPayFlowPO and saves the rows in batches under the "uniqueCode" field.
 * dealOrder then fills in each record's internal order code by looking up its outer order code.
 * The two Function getters give the base class the hash code and the compare code of a record.
 */
package com.calvatro.finance.business.manage.pop;

import cn.hutool.core.text.csv.CsvReadConfig;
import cn.hutool.core.text.csv.CsvReader;
import cn.hutool.core.text.csv.CsvRow;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.retail.FinOmsSoMapper;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.pop.FileDownloadParamDTO;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.model.po.retail.FinOmsSoPO;
import com.calvatro.finance.model.vo.PopBillVO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class PddFileAnalysisPopImpl extends PopFileAnalysis {

    /**
     * Turns a record's raw business-type and billing-type text into integer enum codes; readFile
     * calls it once for each row.
     */
    @Resource
    private PddEnumParseServiceImpl pddBusinessTypeService;


    /**
     * 算法名称
     */
    private static final String ALGORITHM = "AES";

    /**
     * 密钥大小 可取 128 192 256 ，
     */
    private static final int KEY_SIZE = 128;

    /**
     * 缓存的大小
     */
    private static final int CACHE_SIZE = 1024;

    /**
     * 从 PDD 返回的 ext 字段中获取密钥相关信息使用
     */
    private static final String EXT_KEY = "ext";
    /**
     * Name of the JSON field inside "ext" whose string value seeds the AES key, not the key
     * itself.
     */
    private static final String SECRET_KEY = "key1";
    /**
     * 解密后存储的名称
     */
    private static final String DECRYPT_PATH = "-decrypt.zip";

    public static final Logger log = LogUtils.getLogger(PddFileAnalysisPopImpl.class);


    @Resource
    private FinOmsSoMapper finOmsSoMapper;

    @Override
    public PopBillVO buildPopBillVO(ChannelParamDTO channelParam, String appId, Date date) {
        // Only the bill date is filled in, formatted from the given date by FinDateUtils.
        PopBillVO vo = new PopBillVO();
        vo.setBillDate(FinDateUtils.transferDateStr(date));
        return vo;
    }

    @Override
    public void readFile(FileDownloadParamDTO dto) {
        List<ChannelActualPayFlowPO> detailPoList = new ArrayList<>();

        String unZipPath = getUnZipPath(dto);
        File file = new File(unZipPath);
        String[] fileList = file.list();

        // File.list() returns null when the path is not a directory or cannot be read, so nothing
        // is parsed or saved.
        if(fileList == null){
            return;
        }
        log.info("readAliPayFileNew：file size: {}", fileList.length);

        // The header flag is off because the first five rows are skipped by hand below; blank rows
        // are dropped by the reader.
        CsvReadConfig csvReadConfig = new CsvReadConfig();
        csvReadConfig.setSkipEmptyRows(true);
        csvReadConfig.setContainsHeader(false);

        for (String fileName : fileList) {
            log.info("读取流水文件名称：{}", fileName);
            File readFile = new File(unZipPath, fileName);
            // Settlement files are read in GBK, not in the platform default charset.
            CsvReader reader = new CsvReader(readFile, CharsetUtil.CHARSET_GBK, csvReadConfig);
            Iterator<CsvRow> iterator = reader.read().iterator();

            //跳过没用的行
            for (int j = 0; j < 5 && iterator.hasNext(); j++) {
                iterator.next();
            }
            while (iterator.hasNext()){
                CsvRow item = iterator.next();
                // The columns used are 0 order code, 1 entry time, 2 income, 3 pay amount, 4
                // billing type, 5 remark and 6 business type, so a row with fewer than seven cells
                // is skipped.
                if(ObjectUtil.isEmpty(item) || item.size() < 7) {
                    continue;
                }
                ChannelActualPayFlowPO po = new ChannelActualPayFlowPO();

                //订单号为空时从备注的“（订单...）”中截取
                String outOrderCode = item.get(0).trim();
                String remark = StringUtils.trim(item.get(5).trim());
                if(StringUtils.isEmpty(outOrderCode) && StringUtils.isNotEmpty(remark)){
                    int index = remark.indexOf("（订单");
                    //有些商户号 里面有这个值，一些没有
                    if(index >= 0){
                        int end = remark.lastIndexOf("）");
                        // Skips the three-character marker "（订单" and takes the text up to the last
                        // "）". For example, "退款（订单123-456）" gives "123-456". A remark with the
                        // marker but no closing "）" after it leaves the order code empty.
                        if(end >= index + 3){
                            outOrderCode = remark.substring(index + 3, end);
                        }
                    }
                }
                po.setOutOrderCode(outOrderCode);
                // Business type, remark and billing type are set before the service calls below,
                // which receive the whole record.
                String busTypeString = item.get(6).trim();
                po.setBusinessType(busTypeString);
                po.setRemark(remark);
                String billTypeString = item.get(4).trim();
                po.setBillingType(billTypeString);
                //归属业务类型
                Integer businessTypeEnum = pddBusinessTypeService.getBusinessType(po);
                //账务类型
                Integer billTypeEnum = pddBusinessTypeService.getFinanceType(po);
                po.setBusinessTypeEnum(businessTypeEnum);
                po.setBillingTypeEnum(billTypeEnum);


                po.setEntryTime(FinDateUtils.getDateFormatString(item.get(1).trim()));
                po.setTradeNo("");
                po.setStreamNo("");
                // The merchant order number always takes the raw column 0, even when the outer
                // order code was cut out of the remark.
                po.setMerchantOrderNo(item.get(0).trim());

                // new BigDecimal throws NumberFormatException on a blank or non-numeric cell, and
                // that ends readFile for every later row and file.
                BigDecimal incomeAmount = new BigDecimal(item.get(2).trim()); //收入金额 订单金额
                BigDecimal payAmount = new BigDecimal(item.get(3).trim()); //待商家结算 实际金额
                po.setIncomeAmount(incomeAmount);
                po.setPayAmount(payAmount);
                po.setServiceAmount(BigDecimal.ZERO);
                po.setOppositeAccountName("");
                po.setOppositeAccount("");
                po.setOrderCode(null);
                po.setAccountBalance(BigDecimal.ZERO);

                po.setPayChannel(PaymentTypeEnum.PDD_PAYMENT.getName());
                po.setPlatformType(PaymentTypeEnum.PDD_PAYMENT.getValue());

                po.setServiceChargeWx(BigDecimal.ZERO);
                po.setStoreId(dto.getStoreId());
                po.setStoreName(dto.getStoreName());
                po.setStoreCode(dto.getStoreCode());
                po.setChannelName(dto.getChannelName());
                po.setMerchantAccountNo(dto.getAppId());
                po.setChannelCode(dto.getChannelCode());
                po.setRate("0.00%");

                //保证流水的唯一性
                String hashCode = po.getHashCode();
                // The unique code is taken after every other field is set, and its field name is
                // the key passed to saveActualPayFlow.
                po.setUniqueCode(hashCode);

                detailPoList.add(po);
                // Once the buffer reaches 4000 records it is saved and replaced by a new list, so
                // memory stays bounded for large files. For example, 9000 rows give saves of 4000
                // and 4000, and the last 1000 are saved after the file ends.
                if(4000 == detailPoList.size()){
                    saveActualPayFlow(dto, detailPoList, "uniqueCode");
                    detailPoList = new ArrayList<>();
                }
            }


            // Saves whatever is left in the buffer at the end of each file. The call is still made
            // with an empty list when the row count is an exact multiple of 4000.
            saveActualPayFlow(dto, detailPoList, "uniqueCode");
        }
    }
    @Override
    public void dealOrder(List<ChannelActualPayFlowPO> allDataList) {
        //根据外部订单号回填流水的订单号
        List<String> outOrderCodeList = allDataList.stream()
                .map(ChannelActualPayFlowPO::getOutOrderCode)
                .filter(StringUtils::isNotEmpty)
                .distinct()
                .collect(Collectors.toList());
        if(CollectionUtils.isEmpty(outOrderCodeList)){
            return;
        }
        List<FinOmsSoPO> finOmsSoPOList = finOmsSoMapper.listFinOmsSoByOutOrderCodes(outOrderCodeList);
        // When two orders share an outer order code, the first one returned is kept.
        Map<String, String> orderMap = finOmsSoPOList.stream().collect(Collectors.toMap(FinOmsSoPO::getOutOrderCode, FinOmsSoPO::getOrderCode,(o1,o2) -> o1));

        allDataList.forEach(p -> {
            String outOrderCode = p.getOutOrderCode();
            String orderCode = orderMap.get(outOrderCode);
            // Every record is given a value here. A record whose outer code is empty or was not
            // found ends up with a null order code.
            p.setOrderCode(orderCode);
        });
    }

    @Override
    public String decryptFiles(String sourceFilePath, String response, FileDownloadParamDTO fileDownloadParamDTO) throws Exception {
        // The secret is read from response.ext.key1. A response without "ext" fails in
        // getJSONObject before the emptiness check.
        String secret = responseToJsonObject(response)
                .getJSONObject(EXT_KEY)
                .getString(SECRET_KEY);

        if(StringUtils.isEmpty(secret)) {
            throw new Exception("密钥为空，解密失败");
        }

        KeyGenerator keyGenerator = KeyGenerator.getInstance(ALGORITHM);
        // SHA1PRNG that is seeded before it produces any output gives the same byte sequence for
        // the same seed. So the same secret always gives the same 128-bit AES key, which lets the
        // key be rebuilt without sending the key bytes.
        SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
        secureRandom.setSeed(secret.getBytes());
        keyGenerator.init(KEY_SIZE, secureRandom);
        SecretKey secretKey = keyGenerator.generateKey();
        byte[] raw = secretKey.getEncoded();
        SecretKeySpec secretKeySpec = new SecretKeySpec(raw, ALGORITHM);

        File sourceFile = new File(sourceFilePath);
        // The decrypted copy sits next to the source with the suffix appended, for example
        // /data/bill.zip becomes /data/bill.zip-decrypt.zip.
        File destFile = new File(sourceFile.getParentFile(), sourceFile.getName()+ DECRYPT_PATH);

        // If the source is missing or is not a regular file, nothing is written, yet the
        // destination path is still returned.
        if(sourceFile.exists() && sourceFile.isFile()){
            if (!destFile.getParentFile().exists()) {
                boolean mkFlag = destFile.getParentFile().mkdirs();
                if(!mkFlag) {
                    throw new Exception("解压文件夹创建失败 dirs:" + destFile.getParentFile());
                }
            }
            // createNewFile returns false when the file already exists, so a decrypted copy left
            // from an earlier run makes this call throw.
            boolean newFile = destFile.createNewFile();
            if(!newFile) {
                throw new Exception("文件创建失败 newFile:" + destFile);
            }
            // The cipher mode and padding must match how the files were encrypted. Only the key
            // changes from one download to the next.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // The cipher stream must be closed before the file stream, because closing it writes
            // the last padded block; resources close in reverse order.
            try (FileInputStream in = new FileInputStream(sourceFile);
                 FileOutputStream out = new FileOutputStream(destFile);
                 CipherOutputStream cout = new CipherOutputStream(out, cipher)) {
                byte[] cache = new byte[CACHE_SIZE];
                int nRead;
                while ((nRead = in.read(cache)) != -1) {
                    cout.write(cache, 0, nRead);
                    // Flushing each chunk passes the decrypted bytes on to the file stream as they
                    // are produced.
                    cout.flush();
                }
            }
        }
        return destFile.getAbsolutePath();
    }

    @Override
    public Function<ChannelActualPayFlowPO, String> getQueryCodeFunction() {
        // The base class receives each record's hash code, the same value that readFile stores as
        // uniqueCode.
        return ChannelActualPayFlowPO::getHashCode;
    }

    @Override
    public Function<ChannelActualPayFlowPO, String> getCompareCodeFunction() {
        // The base class receives each record's compare code, which is kept separate from the
        // query code above.
        return ChannelActualPayFlowPO::getCompareCode;
    }
}
