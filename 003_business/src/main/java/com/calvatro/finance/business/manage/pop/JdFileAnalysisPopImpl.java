/*
 * Parses the settlement flow CSV files unpacked for one store and bill day into
 * ChannelActualPayFlowPO rows, saves them in batches, and fills in internal order codes. readFile
 * walks every file in the unzip directory and skips each file's first row. It maps each row of at
 * least 22 columns by fixed column index and asks jdEnumParseService for the business and billing
 * types. Rows go to saveActualPayFlow, keyed on streamNo, whenever 4000 have built up and again
 * after each file. dealOrder resolves out order codes to order codes through finOmsSoMapper.
 */
package com.calvatro.finance.business.manage.pop;

import cn.hutool.core.io.IoUtil;
import cn.hutool.core.text.csv.CsvReadConfig;
import cn.hutool.core.text.csv.CsvReader;
import cn.hutool.core.text.csv.CsvRow;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.retail.FinOmsSoMapper;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.pop.FileDownloadParamDTO;
import com.calvatro.finance.model.enums.channel.JdFlowFinanceTypeEnum;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.model.po.retail.FinOmsSoPO;
import com.calvatro.finance.model.vo.PopBillVO;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

/**
 * 京东流水文件解析
 */
@Component
public class JdFileAnalysisPopImpl extends PopFileAnalysis {

    public static final Logger log = LogUtils.getLogger(JdFileAnalysisPopImpl.class);

    @Resource
    private FinOmsSoMapper finOmsSoMapper;

    @Resource
    private JdEnumParseServiceImpl jdEnumParseService;

    @Override
    public PopBillVO buildPopBillVO(ChannelParamDTO channelParam, String appId, Date date) {
        PopBillVO vo = new PopBillVO();
        // Only the bill date is set; channelParam and appId are not used.
        vo.setBillDate(FinDateUtils.transferDateStr(date));
        return vo;
    }

    /**
     * 京东读取账单
     */
    @Override
    public void readFile(FileDownloadParamDTO dto) {
        List<ChannelActualPayFlowPO> detailPoList = new ArrayList<>();
        String unZipPath = getUnZipPath(dto);
        File file = new File(unZipPath);
        String[] fileList = file.list();
        // File.list returns null when the unzip path is not a directory or cannot be read, so
        // nothing is imported in that case.
        if (fileList == null) {
            return;
        }
        log.info("readAliPayFileNew：file size{}", fileList.length);
        CsvReadConfig csvReadConfig = new CsvReadConfig();
        csvReadConfig.setSkipEmptyRows(true);
        // With headers off, every row, including the title row, comes back as data; the first row
        // of each file is dropped by hand below.
        csvReadConfig.setContainsHeader(false);
        for (String fileName : fileList) {
            log.info("读取流水文件名称：{}", fileName);
            File readFile = new File(unZipPath, fileName);
            // Files are decoded as GBK. Reading them in another charset would garble the Chinese
            // direction text matched further down.
            CsvReader reader = new CsvReader(readFile, CharsetUtil.CHARSET_GBK, csvReadConfig);
            try {
            Iterator<CsvRow> iterator = reader.read().iterator();
            // Discards the title row of each file.
            CsvRow head = iterator.next();
            while (iterator.hasNext()) {
                CsvRow item = iterator.next();
                // Rows with fewer than 22 columns are skipped, which keeps every fixed index read
                // below, up to 20, in range.
                if (!ObjectUtil.isEmpty(item) && item.size() >= 22) {
                    ChannelActualPayFlowPO po = new ChannelActualPayFlowPO();
                    // Each cell has '=' and '"' removed before trimming, so a cell written as
                    // ="12345" yields 12345. The same cleaning is repeated for every column read.
                    po.setOutOrderCode(item.get(0).replaceAll("=", "").replaceAll("\"", "").trim());
                    String busTypeString = item.get(10).replaceAll("=", "").replaceAll("\"", "").trim();
                    String remark = StringUtils.trim(item.get(14).replaceAll("=", "").replaceAll("\"", "").trim());

                    po.setRemark(remark);
                    po.setBusinessType(busTypeString);
                    // Remark and business type are set first so that they are already on po when
                    // it is passed to the parse service.
                    Integer businessType = jdEnumParseService.getBusinessType(po);
                    JdFlowFinanceTypeEnum jdFlowFinanceTypeEnum = jdEnumParseService.getFinanceTypeEnum(po);

                    po.setBusinessTypeEnum(businessType);
                    po.setBillingTypeEnum(jdFlowFinanceTypeEnum.getValue());
                    po.setBillingType(jdFlowFinanceTypeEnum.getName());
                    String platformSettlementTime = item.get(9).replaceAll("=", "").replaceAll("\"", "").trim();
                    Date platformSettlementDate = FinDateUtils.getDateFormatString(platformSettlementTime);
                    // When the settlement time does not parse to a date, the entry time falls back
                    // to the start of the bill day, so it is never left null.
                    platformSettlementDate = ObjectUtils.defaultIfNull(platformSettlementDate, FinDateTimeUtils.getStartTimeOfDay(FinDateUtils.getDate(dto.getBillDate())));
                    po.setEntryTime(platformSettlementDate);
                    // The column 1 value serves as both trade number and stream number; streamNo
                    // is the key passed to saveActualPayFlow.
                    po.setTradeNo(item.get(1).replaceAll("=", "").replaceAll("\"", "").trim());
                    po.setStreamNo(item.get(1).replaceAll("=", "").replaceAll("\"", "").trim());
                    po.setMerchantOrderNo(item.get(4).replaceAll("=", "").replaceAll("\"", "").trim());
                    String incomeDirection = item.get(20).replaceAll("=", "").replaceAll("\"", "").trim();
                    // The amount is taken as written from column 11; a non-numeric value throws
                    // NumberFormatException from the BigDecimal constructor.
                    BigDecimal amount = new BigDecimal(item.get(11).replaceAll("=", "").replaceAll("\"", "").trim());
                    // The direction text decides which side gets the amount. 收入 fills income and
                    // zeroes pay, 支出 does the reverse, and any other text leaves both amounts
                    // unset.
                    if (incomeDirection.contains("收入")) {
                        po.setIncomeAmount(amount);
                        po.setPayAmount(BigDecimal.ZERO);
                    } else if (incomeDirection.contains("支出")) {
                        po.setPayAmount(amount);
                        po.setIncomeAmount(BigDecimal.ZERO);
                    }
                    po.setServiceAmount(BigDecimal.ZERO);
                    po.setOppositeAccountName("");
                    po.setOppositeAccount("");
                    // dealOrder is the method that sets the order code, from the out order code.
                    po.setOrderCode(null);
                    po.setAccountBalance(BigDecimal.ZERO);
                    po.setPayChannel(PaymentTypeEnum.JD_PAYMENT.getName());
                    po.setPlatformType(PaymentTypeEnum.JD_PAYMENT.getValue());

                    po.setServiceChargeWx(BigDecimal.ZERO);
                    po.setStoreId(dto.getStoreId());
                    po.setStoreName(dto.getStoreName());
                    po.setStoreCode(dto.getStoreCode());
                    po.setChannelName(dto.getChannelName());
                    po.setMerchantAccountNo(dto.getAppId());
                    po.setChannelCode(dto.getChannelCode());
                    po.setRate("0.00%");

                    detailPoList.add(po);
                    // Flushes every 4000 rows to bound memory on large files, then clears the list
                    // so those rows are not passed again.
                    if (detailPoList.size() >= 4000) {
                        saveActualPayFlow(dto, detailPoList, "streamNo");
                        detailPoList.clear();
                    }
                }
            }
            } finally {
                // Closes the reader even when a row fails to parse.
                IoUtil.close(reader);
            }
            // Saves whatever is left after the file's last full batch.
            saveActualPayFlow(dto, detailPoList, "streamNo");
        }


    }

    @Override
    public void dealOrder(List<ChannelActualPayFlowPO> allDataList) {
        // Blank out order codes are dropped before the lookup. If none remain, no query is made
        // and the rows' order codes are left unchanged.
        List<String> outOrderCodeList = allDataList.stream().map(ChannelActualPayFlowPO::getOutOrderCode).filter(StringUtils::isNotEmpty).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(outOrderCodeList)) {
            return;
        }
        List<FinOmsSoPO> finOmsSoPOList = finOmsSoMapper.listFinOmsSoByOutOrderCodes(outOrderCodeList);
        // When several orders share an out order code, the first one returned wins. Example:
        // orders (A, O1) and (A, O2) map A to O1.
        Map<String, String> orderMap = finOmsSoPOList.stream().collect(Collectors.toMap(FinOmsSoPO::getOutOrderCode, FinOmsSoPO::getOrderCode, (o1, o2) -> o1));
        allDataList.forEach(p -> {
            String outOrderCode = p.getOutOrderCode();
            // Rows with no matching order get a null order code.
            String orderCode = orderMap.get(outOrderCode);
            p.setOrderCode(orderCode);
        });
    }
}
