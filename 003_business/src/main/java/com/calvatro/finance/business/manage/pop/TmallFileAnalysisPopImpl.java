/*
 * Parses the unzipped Tmall bill CSVs of one download into flow records and stores them. readFile
 * walks every file in the unzip directory except the summary file, skips five leading rows, and
 * maps fixed columns onto a ChannelActualPayFlowPO. It classifies each record through
 * TmallEnumParseServiceImpl and derives an external order code. Records are saved in batches of
 * 4000 and once more at the end of each file. dealOrder runs separately on stored records: it
 * swaps each external order code for the internal order code found through FinOmsSoMapper.
 */
package com.calvatro.finance.business.manage.pop;

import cn.hutool.core.text.csv.CsvReadConfig;
import cn.hutool.core.text.csv.CsvReader;
import cn.hutool.core.text.csv.CsvRow;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.mapper.retail.FinOmsSoMapper;
import com.calvatro.finance.model.common.DateUtil;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.pop.FileDownloadParamDTO;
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
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

/**
 * 类TmallFileAnalysisPopImpl.java的实现描述：天猫解析
 */
@Component
public class TmallFileAnalysisPopImpl extends PopFileAnalysis{

    public static final Logger log = LogUtils.getLogger(TmallFileAnalysisPopImpl.class);

    @Resource
    private FinOmsSoMapper finOmsSoMapper;

    @Resource
    private TmallEnumParseServiceImpl tmallBusinessTypeService;

    @Override
    public PopBillVO buildPopBillVO(ChannelParamDTO channelParam, String appId, Date date) {
        return super.buildPopBillVO(channelParam, appId, date);
    }

    @Override
    public void readFile(FileDownloadParamDTO dto) {
        // The buffer is shared across files but flushed at each file's end, so a batch never mixes
        // files.
        List<ChannelActualPayFlowPO> detailPoList = new ArrayList<>();
        // 获取该处理器中解压的csv文件
        String unZipPath = getUnZipPath(dto);
        // 读取csv文件内容
        File file = new File(unZipPath);
        String[] fileList = file.list();
        // File.list returns null when the path is not a readable directory; in that case nothing
        // is read.
        if (fileList == null) {
            return;
        }
        log.info("readAliPayFileNew：file size{}", fileList.length);

        //读取文件内容
        CsvReadConfig csvReadConfig = new CsvReadConfig();
        csvReadConfig.setSkipEmptyRows(true);//跳过空行
        // Header rows are read as data, so they count among the five rows skipped below.
        csvReadConfig.setContainsHeader(false);//不将首行作为标题行

        // Used with matches(), so the whole string must be digits, for example "12345" but not
        // "12345A".
        Pattern pattern = Pattern.compile("^\\d*");
        for (String fileName : fileList) {
            // 跳过账务汇总的文件
            if (fileName.contains("账务汇总.csv")) {
                continue;
            }
            log.info("读取流水文件名称：{}", fileName);
            File readFile = new File(unZipPath, fileName);

            // The bill files are read as GBK text.
            CsvReader reader = new CsvReader(readFile, CharsetUtil.CHARSET_GBK, csvReadConfig);
            Iterator<CsvRow> iterator = reader.read().iterator();

            // 跳过前5行
            for (int j = 0; j < 5; j++) {
                iterator.next();
            }
            while (iterator.hasNext()) {
                CsvRow item = iterator.next();
                if (!ObjectUtil.isEmpty(item)) {
                    // Columns 0 to 10 are required. Column 11 (remark), 12 (business type) and 14
                    // (base order) are optional. Shorter rows are dropped.
                    if(item.size() >= 11) {
                        ChannelActualPayFlowPO po = new ChannelActualPayFlowPO();
                        String outOrderCode = "";
                        String basicOrder = "";
                        if (item.size() > 14) {
                            basicOrder = item.get(14).trim();
                        }
                        String remark = "";
                        if (item.size() > 11) {
                            remark = StringUtils.trim(item.get(11).trim());
                        }
                        po.setRemark(remark);
                        String merchantOrderNo = item.get(2).trim();
                        po.setMerchantOrderNo(merchantOrderNo);
                        String  financeString = item.get(10).trim();
                        String busTypeString = "";
                        if(item.size() > 12) {
                            busTypeString = item.get(12).trim();
                        }
                        po.setBillingType(financeString);
                        po.setBusinessType(busTypeString);
                        // Classification reads billing type, business type and remark from po, so
                        // those setters must run first.
                        Integer businessTypeEnum = tmallBusinessTypeService.getBusinessType(po);
                        Integer financeEnum = tmallBusinessTypeService.getFinanceType(po);
                        po.setBusinessTypeEnum(businessTypeEnum);
                        po.setBillingTypeEnum(financeEnum);

                        // getOutOrderCode reads the remark and merchant order number already set
                        // on po.
                        outOrderCode = getOutOrderCode(basicOrder, po, pattern);
                        po.setOutOrderCode(outOrderCode);

                        po.setEntryTime(DateUtil.string2DateTime1(item.get(4).trim()));
                        po.setTradeNo(item.get(1).trim());
                        po.setStreamNo(item.get(0).trim());

                        // new BigDecimal throws NumberFormatException on a blank or non-numeric
                        // cell, which ends the whole read.
                        po.setIncomeAmount(new BigDecimal(item.get(6).trim()));
                        po.setPayAmount(new BigDecimal(item.get(7).trim()));
                        po.setAccountBalance(new BigDecimal(item.get(8).trim()));
                        po.setServiceAmount(BigDecimal.ZERO);
                        po.setOppositeAccountName("");
                        po.setOppositeAccount("");
                        po.setOrderCode(null);
                        po.setPayChannel(item.get(9).trim());
                        po.setPlatformType(PaymentTypeEnum.TMALL_PAYMENT.getValue());
                        po.setServiceChargeWx(BigDecimal.ZERO);
                        po.setStoreId(dto.getStoreId());
                        po.setStoreName(dto.getStoreName());
                        po.setStoreCode(dto.getStoreCode());
                        po.setChannelName(dto.getChannelName());
                        po.setMerchantAccountNo(dto.getMerchantAccountNo());
                        po.setChannelCode(dto.getChannelCode());
                        po.setRate("0.00%");
                        detailPoList.add(po);
                        // The buffer is cleared after each save so the next save does not resend
                        // these rows.
                        if (detailPoList.size() >= 4000) {
                            saveActualPayFlow(dto, detailPoList, "streamNo");
                            detailPoList.clear();
                        }
                    }
                }
            }
            // Flushes the rest of this file, which may be an empty list.
            saveActualPayFlow(dto, detailPoList, "streamNo");
        }
    }

    /**
     * Picks the order-code source in priority order: base order column, then a merchant order
     * number starting with "T", then the first remark pattern that matches. It then keeps only the
     * leading digits.
     */
    private String getOutOrderCode(String basicOrder, ChannelActualPayFlowPO po, Pattern pattern) {
        String outOrderCode = "";
        String remark = po.getRemark();
        String merchantOrderNo = po.getMerchantOrderNo();
        if (StringUtils.isNotEmpty(basicOrder)) {
            // A "T" value without any "P" yields an empty code.
            if (basicOrder.startsWith("T")){
                // For example, basicOrder "T200P12345" gives "12345", the text after the last
                // "P".
                outOrderCode = StringUtils.substringAfterLast(basicOrder, "P");
            } else if (pattern.matcher(basicOrder).matches()) {
                // Any other non-empty base order that is not all digits yields an empty code.
                outOrderCode = basicOrder;
            }
        } else if (StringUtils.isNotEmpty(merchantOrderNo) && merchantOrderNo.startsWith("T")) {
            outOrderCode = StringUtils.substringAfterLast(merchantOrderNo, "P");
        } else if (StringUtils.isNotEmpty(remark)) {
            // Remark patterns are tested in this order and only the first match is used.
            if (remark.contains("款用途：基金代发任务")) {
                outOrderCode = StringUtils.substringAfterLast(remark, "订单编号：");
            } else if (remark.contains("售后退款")) {
                outOrderCode = StringUtils.substringAfterLast(remark, "-T200P");
            } else if (remark.contains("保证金退款")) {
                outOrderCode = StringUtils.substringAfterLast(remark, "P");
            } else if (remark.contains("淘宝客佣金代扣款")) {
                outOrderCode = StringUtils.substringBetween(remark, "[", "]");
            }
        }
        // 只保留开头的数字部分
        String[] split = Pattern.compile("[^0-9]+").split(outOrderCode);
        // Examples: "12345-x" gives "12345", and "A123" gives "" because split keeps a leading
        // empty piece. A code with no digits, such as "abc", stays unchanged because split returns
        // an empty array.
        outOrderCode = split.length > 0 ? split[0] : outOrderCode;
        return outOrderCode;
    }

    /**
     * Runs one mapper query for all non-empty external codes and sets orderCode on every record.
     * Records with no match get null. An empty code list returns without touching the records.
     */
    @Override
    public void dealOrder(List<ChannelActualPayFlowPO> allDataList) {
        // 处理店外单号,转为店内单号
        List<String> outOrderCodeList = allDataList.stream().map(ChannelActualPayFlowPO::getOutOrderCode)
                .filter(StringUtils::isNotEmpty).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(outOrderCodeList)) {
            return;
        }
        List<FinOmsSoPO> finOmsSoPOList = this.finOmsSoMapper.listFinOmsSoByOutOrderCodes(outOrderCodeList);
        // When several orders share an external code, the first one returned is kept.
        Map<String, String> orderMap = finOmsSoPOList.stream().collect(Collectors.toMap(FinOmsSoPO::getOutOrderCode, FinOmsSoPO::getOrderCode, (o1, o2) -> o1));
        allDataList.forEach(p -> {
            String outOrderCode = p.getOutOrderCode();
            String orderCode = orderMap.get(outOrderCode);
            p.setOrderCode(orderCode);
        });
    }
}
