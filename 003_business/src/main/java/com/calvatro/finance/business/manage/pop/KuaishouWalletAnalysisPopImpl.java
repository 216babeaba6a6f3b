/*
 * Pages through Kuaishou wallet-flow records for one store and day with the
 * "/finance/query-bill-detail" pop command, converts each record into a ChannelActualFlowImportPO
 * and stores the ones not already saved. fileAnalysis calls pullWallets with a null cursor and a
 * shared buffer list. Each page is converted by analysis and generate and appended to the buffer,
 * and the buffer is flushed through saveWallets whenever it reaches 4000 rows. pullWallets
 * recurses with the returned cursor until the cursor equals "no_more", and fileAnalysis then saves
 * whatever remains. saveWallets drops rows whose streamNo already exists for the same channel and
 * store, fills order codes through dealOrder and inserts in batches of 1000.
 */
package com.calvatro.finance.business.manage.pop;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.PopExecuteUtils;
import com.calvatro.finance.business.common.utils.WxRobotManager;
import com.calvatro.finance.business.mapper.channel.ChannelActualFlowImportMapper;
import com.calvatro.finance.business.mapper.retail.FinOmsSoMapper;
import com.calvatro.finance.model.annotation.ErrorMessage;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.pop.FileDownloadParamDTO;
import com.calvatro.finance.model.enums.channel.KuaishouFlowBusinessTypeEnum;
import com.calvatro.finance.model.enums.channel.KuaishouFlowFinanceTypeEnum;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelActualFlowImportPO;
import com.calvatro.finance.model.po.retail.FinOmsSoPO;
import com.calvatro.finance.model.vo.PopBillVO;
import com.calvatro.project.support.base.db.Q;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class KuaishouWalletAnalysisPopImpl  {
    public static final Logger log = LogUtils.getLogger(KuaishouWalletAnalysisPopImpl.class);

    /**
     * Cursor value the API returns on the last page; pullWallets stops recursing when it sees this
     * value.
     */
    private String noDataString = "no_more";


    @Resource
    private FinOmsSoMapper finOmsSoMapper;
    @Resource
    private KuaishouEnumParseServiceImpl enumParseService;
    @Resource
    private PopExecuteUtils popExecuteUtils;
    @Resource
    private ChannelActualFlowImportMapper actualFlowImportMap;
    @Resource
    private WxRobotManager wxRobotManager;

    /**
     * Pop command path placed on every request DTO built by buildFileDownloadParamDTO.
     */
    private static final String CMD = "/finance/query-bill-detail";

    @ErrorMessage(messageTemplate = "pullWallets出现异常，渠道：【[channelCode]】, 日期：【[date]】，店铺：【[storeName]】，店铺Id：【[storeId]】，[e.toString]")
    public void fileAnalysis(ChannelParamDTO channelParam, Date date) throws Exception {
        // This DTO has no cursor and only supplies the channel, store and date details that
        // saveWallets uses for logging and the duplicate query; each page request builds its own
        // DTO.
        FileDownloadParamDTO dto = buildFileDownloadParamDTO(channelParam, date, null);
        List<ChannelActualFlowImportPO> wallets = new ArrayList<>();

        pullWallets(wallets, channelParam, date, null);

        // 剩余数据入库
        saveWallets(dto, wallets, "streamNo");

        // Empties the shared buffer once the final flush has run.
        wallets.clear();

    }

    /**
     * Fetches one page for the given cursor, appends its converted rows to the shared wallets
     * buffer, and recurses while more pages remain.
     */
    private void pullWallets(List<ChannelActualFlowImportPO> wallets, ChannelParamDTO channelParam, Date date, String cursor) throws Exception {
        FileDownloadParamDTO dto = buildFileDownloadParamDTO(channelParam, date, cursor);
        // Runs the request through the generic pop executor, not the inherited executePop, and
        // returns the raw response string.
        String response = popExecuteUtils.executeOther(dto);
        String msg = "";
        String messageTemplate = "pullWallets渠道：【{0}】, 店铺：【{1}】,日期：【{2}】";
        // An empty response ends paging for this call with a robot alert; rows already in the
        // buffer are still saved by fileAnalysis.
        if (ObjectUtil.isEmpty(response)) {
            msg = MessageFormat.format(messageTemplate, channelParam.getChannelCode(), channelParam.getStoreName(), FinDateUtils.transferDateStr(date));
            msg = msg +",返回钱包数据为空";
        }else {
            JSONObject jsonObject = JSONObject.parseObject(response);
            // The API signals success with code "0"; any other code or an unparsable body is
            // reported together with the raw response.
            if(jsonObject == null || !"0".equals(jsonObject.getString("code"))){
                msg = MessageFormat.format(messageTemplate,channelParam.getChannelCode(),channelParam.getStoreName(), FinDateUtils.transferDateStr(date));
                msg = msg  + ",请求pop出错:"+response;
            }
        }
        // After an alert the method returns without reading a cursor, so no later pages are
        // requested for this date.
        if(!msg.isEmpty()){
            wxRobotManager.sendRobotMessage(msg);
            return;
        }
        // 2. 解析数据为KuaishouWalletData对象
        KuaishouWalletData kuaishouWalletData = JSONObject.parseObject(JSONObject.parseObject(response).getString("data"), KuaishouWalletData.class);
        // 3. 转换数据

        List<ChannelActualFlowImportPO> dataList = analysis(kuaishouWalletData, dto);

        // An empty page adds nothing, but its cursor is still followed below.
        if (CollectionUtils.isNotEmpty(dataList)) {
            wallets.addAll(dataList);
        }

        // Caps memory use: for example, pages of 1500 rows trigger a flush after the third page
        // (4500 rows), and the buffer is then cleared for the next pages.
        if (wallets.size() >= 4000) {
            saveWallets(dto, wallets, "streamNo");
            wallets.clear();
        }
        // Any cursor other than exactly "no_more" leads to another request with that cursor.
        cursor = kuaishouWalletData.getCursor();
        // 4. 判断是否需要递归
        if (!noDataString.equals(cursor)) {
            pullWallets(wallets, channelParam, date, cursor);
        }
    }
    /**
     * 保存存入数据，验重
     *
     * @param paramDTO
     * @param walletList
     * @param key
     */
    private void saveWallets(FileDownloadParamDTO paramDTO, List<ChannelActualFlowImportPO> walletList, String key) {
        // These values only feed the log lines below.
        String channelName = paramDTO.getChannelName();
        String storeName = paramDTO.getStoreName();
        String billDateStr = paramDTO.getBillDate();

        // An empty buffer is logged as a warning and nothing is queried or written.
        if (CollectionUtils.isEmpty(walletList)) {
            log.warn("渠道:{},店铺:{},解析{}流水,条数0", channelName, storeName, billDateStr);
            return;
        }
        // Counts here include rows that may turn out to be duplicates.
        log.info("渠道:{},店铺:{},解析{}流水,条数{}", channelName, storeName, billDateStr, walletList.size());

        // 1. 进行优化 批量查询结果
        Set<String> hashCodeList = walletList.stream().map(getQueryCodeFunction()).collect(Collectors.toSet());

        // Matches existing rows by streamNo within the same channelCode and storeId, so the same
        // stream number in another store is not treated as a duplicate. Only rows already stored
        // are filtered; repeats inside walletList itself are not removed here.
        List<ChannelActualFlowImportPO> duplicateDataList = actualFlowImportMap.list(new Q(key)
                .in(key, hashCodeList)
                .eq("channelCode", paramDTO.getChannelCode())
                .eq("storeId", paramDTO.getStoreId())
                .selectAll());
        // Logs how many of the pulled stream numbers already exist in the table.
        log.info("渠道:{},店铺:{},解析{}流水,重复的条数{}", channelName, storeName, billDateStr, duplicateDataList.size());

        // Builds the set of stream numbers already stored, using the same key function as the
        // filter below.
        Set<String> repeatNoSet = duplicateDataList.stream().map(getCompareCodeFunction()).collect(Collectors.toSet());

        //过滤数据，批量批量写入数据库
        walletList = walletList.stream().filter(s -> !repeatNoSet.contains(getCompareCodeFunction().apply(s))).collect(Collectors.toList());
        // Logs the number of rows left after removing those already stored.
        log.info("渠道:{},店铺:{},解析{}流水,实际添加条数{}", channelName, storeName, billDateStr, walletList.size());
        //补全订单号后分批写入
        if (CollectionUtils.isNotEmpty(walletList)) {
            // Order codes are filled in before the insert, so each stored row carries its resolved
            // orderCode or null.
            dealOrder(walletList);
            // Splits the rows into inserts of at most 1000 each: for example, 2500 rows give
            // batches of 1000, 1000 and 500.
            List<List<ChannelActualFlowImportPO>> split = ListUtil.split(walletList, 1000);
            split.forEach(p -> actualFlowImportMap.batchAdd(new BatchInsertParam(p)));

        }
    }



    /**
     * 组装数据
     *
     * @param channelParam
     * @param date
     * @param cursor
     * @return
     */
    private FileDownloadParamDTO buildFileDownloadParamDTO(ChannelParamDTO channelParam, Date date, String cursor) {
        // Copies store and channel identity from the channel parameters and targets the
        // wallet-detail command on the Kuaishou pop platform.
        FileDownloadParamDTO dto = new FileDownloadParamDTO();
        dto.setStoreId(channelParam.getStoreId());
        dto.setStoreName(channelParam.getStoreName());
        dto.setStoreCode(channelParam.getStoreCode());
        dto.setChannelCode(channelParam.getChannelCode());
        dto.setChannelName(channelParam.getChannelName());
        dto.setPlatform(PaymentTypeEnum.KUAISHOU_PAYMENT.getPopPlatform());
        dto.setCmd(CMD);
        // Multiple merchant accounts are joined into one comma-separated value, for example
        // ["A","B"] becomes "A,B".
        dto.setMerchantAccountNo(StringUtils.join(channelParam.getChannelRuleDetailDTO().getMerchantAccountNoList(), ","));
        PopBillVO popBillVO = new PopBillVO();
        // The bill date is formatted by FinDateUtils; the cursor is null for the first page.
        popBillVO.setBillDate(FinDateUtils.transferDateStr(date));
        popBillVO.setCursor(cursor);
        dto.setPopBillVO(popBillVO);
        return dto;
    }

    /**
     * 解析数据
     *
     * @param kuaishouWalletData
     * @param dto
     * @return
     */
    private List<ChannelActualFlowImportPO> analysis(KuaishouWalletData kuaishouWalletData, FileDownloadParamDTO dto) {
        // A null or empty record list yields an empty list, so the caller adds nothing but still
        // follows the cursor.
        List<KuaishouWalletRecord> list = kuaishouWalletData.getRecord();
        if (CollectionUtils.isEmpty(list)) {
            log.info("暂无数据");
            return new ArrayList<>();
        }
        return list.stream().map(p -> generate(p, dto)).collect(Collectors.toList());
    }

    /**
     * 转换钱包流水记录
     *
     * @param record
     * @param dto
     * @return
     */
    public ChannelActualFlowImportPO generate(KuaishouWalletRecord record, FileDownloadParamDTO dto) {
        // Maps one wallet record to an import row; fields Kuaishou does not supply are set to
        // empty strings, zero or null.
        ChannelActualFlowImportPO po = new ChannelActualFlowImportPO();

        // Trimmed so that dealOrder's lookup by external order code is not affected by surrounding
        // spaces.
        po.setOutOrderCode(StringUtils.trim(record.getOutOrderId()));

        // billTime is read as milliseconds since the epoch.
        po.setEntryTime(new Date(record.getBillTime()));

        po.setTradeNo("");
        // The trimmed bookTransNo becomes streamNo, the key saveWallets uses to detect duplicates.
        po.setStreamNo(StringUtils.trim(record.getBookTransNo()));
        po.setMerchantOrderNo("");//商家订单号为空
        po.setServiceAmount(BigDecimal.ZERO);

        po.setPayChannel(PaymentTypeEnum.KUAISHOU_PAYMENT.getName());
        //TODO 对方信息为空
        po.setOppositeAccount("");
        po.setOppositeAccountName("");

        po.setOrderCode(null);
        po.setMerchantAccountNo(dto.getMerchantAccountNo());
        po.setBusinessJournalNumber("");

        //设置渠道店铺信息
        po.setChannelCode(dto.getChannelCode());
        po.setChannelName(dto.getChannelName());
        po.setStoreName(dto.getStoreName());
        po.setStoreId(dto.getStoreId());
        po.setStoreCode(dto.getStoreCode());
        po.setPlatformType(PaymentTypeEnum.KUAISHOU_PAYMENT.getValue());

        po.setCostType(false);

        po.setFlowType("快手钱包账户流水");

        // Balance is in cents and is scaled to yuan with 2 decimals, rounding half up: 12345
        // becomes 123.45. Without a balance, accountBalance stays unset.
        if (ObjectUtil.isNotEmpty(record.getBalance())) {
            po.setAccountBalance(new BigDecimal(record.getBalance()).divide(new BigDecimal(100),2, RoundingMode.HALF_UP));
        }
        po.setServiceChargeWx(BigDecimal.ZERO);

        po.setRate("0.00%");

        //生成批数据不需要
        po.setTaskId(0L);
        po.setBatchId(0L);
        // A null or empty remark is stored as an empty string; otherwise it is trimmed.
        po.setRemark(ObjectUtil.isEmpty(record.getRemark()) ? "" : record.getRemark().trim());
        // Keeps the full source record as JSON alongside the mapped fields.
        po.setOriginData(JSONObject.toJSONString(record));

        // Amount is scaled from cents the same way: 1250 becomes 12.50.
        BigDecimal amount = new BigDecimal(record.getAmount()).divide(new BigDecimal(100),2, RoundingMode.HALF_UP);
        // inOutType 1 stores the amount as income. Any other value stores the negated amount as
        // pay, so 1250 with type 2 gives payAmount -12.50.
        if (record.getInOutType().equals(1)) {
            po.setIncomeAmount(amount);
            po.setPayAmount(BigDecimal.ZERO);
        } else {
            po.setIncomeAmount(BigDecimal.ZERO);
            po.setPayAmount(amount.negate());
        }

        //获取业务类型，财务类型
        KuaishouFlowBusinessTypeEnum businessTypeEnum = enumParseService.getOffLineBusinessEnum(po);
        KuaishouFlowFinanceTypeEnum financeTypeEnum = enumParseService.getOnlineFinanceEnum(po);

        po.setBusinessType(businessTypeEnum.getName());
        po.setBusinessTypeEnum(businessTypeEnum.getValue());
        po.setBillingType(financeTypeEnum.getName());

        po.setBillingTypeEnum(financeTypeEnum.getValue());

        return po;
    }

    /**
     * Key used to build the IN list for the duplicate query in saveWallets.
     */
    public Function<ChannelActualFlowImportPO, String> getQueryCodeFunction() {
        return ChannelActualFlowImportPO::getStreamNo;
    }

    /**
     * Key used to compare new rows against stored ones; it must match the query key, or rows the
     * query found would not be filtered out.
     */
    public Function<ChannelActualFlowImportPO, String> getCompareCodeFunction() {
        return ChannelActualFlowImportPO::getStreamNo;
    }

    /**
     * Looks up internal order codes for the rows' external order codes in one query and writes
     * them back onto the rows in place.
     */
    public void dealOrder(List<ChannelActualFlowImportPO> walletList) {
        List<String> outOrderCodeList = walletList.stream().map(ChannelActualFlowImportPO::getOutOrderCode).filter(StringUtils::isNotEmpty)
                .collect(Collectors.toList());
        // When no row has an external order code, the lookup is skipped and orderCode stays null,
        // as generate set it.
        if (CollectionUtils.isEmpty(outOrderCodeList)) {
            return;
        }
        List<FinOmsSoPO> finOmsSoPOList = finOmsSoMapper.listFinOmsSoByOutOrderCodes(outOrderCodeList);

        // If several orders share an external code, the first one returned wins.
        Map<String, String> orderMap = finOmsSoPOList.stream().collect(Collectors.toMap(FinOmsSoPO::getOutOrderCode,
                FinOmsSoPO::getOrderCode, (o1, o2) -> o1));
        walletList.forEach(p -> {
            String outOrderCode = p.getOutOrderCode();
            // Rows without a matching order, or without an external code, get a null orderCode.
            String orderCode = orderMap.get(outOrderCode);
            p.setOrderCode(orderCode);
        });
    }

}
