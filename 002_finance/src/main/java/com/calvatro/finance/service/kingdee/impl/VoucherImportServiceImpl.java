/*
 * Builds a Kingdee accounting voucher from a settlement import request on an async thread, submits
 * it, and records the outcome on either a channel settlement bill or a platform settlement bill,
 * chosen by whether the payment base type equals BASE. importVoucherToKingdee drives the flow:
 * assemblyData looks up the company code and voucher type and turns bookkeeping lines into voucher
 * entries and cash-flow items, voucherUtils.doImport submits them, and assemblingErrorMsg flattens
 * the returned error map. updateSettlementBill then writes the review status, voucher number or an
 * error cut to 500 characters, and logs through updateSysConfigLog. A thrown exception takes the
 * same failure path, and a finally block resets an ABNORMAL check flag on base-type bills and
 * starts a reconciliation split check.
 */
package com.calvatro.finance.service.kingdee.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.pagehelper.util.StringUtil;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.channel.ChannelSettlementBillMapper;
import com.calvatro.finance.business.mapper.channel.config.CompanyBookkeepingBaseRuleMapper;
import com.calvatro.finance.business.mapper.platform.PlatformSettlementBillMapper;
import com.calvatro.finance.model.dto.b2c.CheckRollBackDTO;
import com.calvatro.finance.model.dto.kingdee.CashFlowDTO;
import com.calvatro.finance.model.dto.kingdee.ChannelBookkeepingImportDTO;
import com.calvatro.finance.model.dto.kingdee.ChannelSettlementImportDTO;
import com.calvatro.finance.model.dto.kingdee.KingdeeVoucherDTO;
import com.calvatro.finance.model.dto.kingdee.VoucherEntryDTO;
import com.calvatro.finance.model.dto.kingdee.VoucherSupportDTO;
import com.calvatro.finance.model.enums.SysConfigEnum;
import com.calvatro.finance.model.enums.b2c.ChainEnum;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.channel.BaseConfigEnum;
import com.calvatro.finance.model.enums.channel.ChannelBorrowEnum;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.channel.ChannelSettlementBillPO;
import com.calvatro.finance.model.po.channel.config.CompanyBookkeepingBaseRulePO;
import com.calvatro.finance.model.po.common.SysConfigLogPO;
import com.calvatro.finance.model.po.platform.PlatformSettlementBillPO;
import com.calvatro.finance.model.vo.channel.CompanyBookkeepingBaseRuleVo;
import com.calvatro.finance.service.b2c.ErpPaymentChainService;
import com.calvatro.finance.service.b2c.ICheckDiffStatisticsService;
import com.calvatro.finance.service.channel.impl.analysisFlowDetail.ChannelFlowDataAbstractHandler;
import com.calvatro.finance.service.common.SysConfigLogService;
import com.calvatro.finance.service.kingdee.VoucherImportService;
import com.calvatro.finance.utils.VoucherUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.session.SessionHelper;
import com.yomahub.liteflow.core.FlowExecutor;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.skywalking.apm.toolkit.trace.Trace;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 * @description: 凭证导入实现类
 */
@Service
public class VoucherImportServiceImpl implements VoucherImportService {
    /**
     * Separator placed between the fields of one error in the text built by assemblingErrorMsg.
     */
    private static final String SEPARATOR = ", ";
    /**
     * Column names whose row errors get extra context in assemblingErrorMsg: the related row if
     * reported, otherwise the related voucher.
     */
    private static final String COL_DESCRIPTION = "description";
    private static final String COL_IMPORT_KEY = "importKey";
    // 人民币
    private static final String RMB = "BB01";

    /**
     * Business status written onto every voucher header built by assemblyData.
     */
    private static final Integer BIZ_STATUS = 0;

    /**
     * Creator name stamped on each voucher; when the property is absent, Spring uses the default
     * after the colon.
     */
    @Value("${kingdee.creator:信用机器人}")
    private String creator;

    @Resource
    private SysConfigLogService sysConfigLogService;

    @Autowired
    private ChannelSettlementBillMapper channelSettlementBillMapper;

    @Autowired
    private VoucherUtils voucherUtils;

    @Autowired
    private CompanyBookkeepingBaseRuleMapper companyBookkeepingBaseRuleMapper;

    @Autowired
    private PlatformSettlementBillMapper platformSettlementBillMapper;

    @Resource
    private ErpPaymentChainService erpPaymentChainService;

    @Resource
    private FlowExecutor flowExecutor;

    @Resource
    private ICheckDiffStatisticsService checkDiffStatisticsService;

    /**
     * Runs on a Spring async executor when called through the bean proxy, so the caller's context
     * arrives in contextMap and is restored before any other work.
     */
    @Async
    @Override
    @Trace
    public void importVoucherToKingdee(ChannelSettlementImportDTO channelSettlementImportDTO, ChannelSettlementBillPO channelSettlementBillPO, PlatformSettlementBillPO platformSettlementBillPO, Map<String, String> contextMap) {
        // Must come first: the worker thread does not inherit the caller's context, and the mapper
        // and service calls below run after it.
        SystemContext.setContextMap(contextMap);
        SessionHelper.enableFilterCache();

        try {
            // 组装凭证数据并导入金蝶
            KingdeeVoucherDTO kingdeeVoucherDTO = assemblyData(channelSettlementImportDTO);
            // The returned map must carry an "errs" entry, which assemblingErrorMsg reads; an
            // empty error text later counts as success.
            Map result = voucherUtils.doImport(kingdeeVoucherDTO);
            // 调用回调,组装返回的errMsg
            String errorMsg = assemblingErrorMsg(result);
            // 更新状态
            updateSettlementBill(errorMsg, channelSettlementBillPO, platformSettlementBillPO, BaseConfigEnum.PaymentBaseConfig.BASE.equals(channelSettlementImportDTO.getPaymentBaseType()),channelSettlementImportDTO.getVoucherNo());
        } catch (Exception e) {
            // 金蝶导入出现异常时，状态更新为失败
            String errMessage =  e.toString();
            // Keeps at most the first 500 characters of the exception text, the same limit
            // updateSettlementBill applies. A 620-character message keeps 500; a 40-character one
            // is unchanged.
            int min = Math.min(errMessage.length(), 500);
            errMessage = errMessage.substring(0, min);
            ChannelFlowDataAbstractHandler.logger.error("voucherUtils doImport error", e);
            // Only the bill matching the payment base type is marked REVIEW_FAILED and logged; the
            // other bill object is not touched here.
            if (BaseConfigEnum.PaymentBaseConfig.BASE.equals(channelSettlementImportDTO.getPaymentBaseType())) {
                channelSettlementBillPO.setErrorMsg(errMessage);
                channelSettlementBillPO.setCheckStatus(ChannelReviewStatusEnum.REVIEW_FAILED.getKey());
                channelSettlementBillMapper.update(new UpdateParam(channelSettlementBillPO).eqField("id"));
                updateSysConfigLog(channelSettlementBillPO,null, errMessage);
            } else {
                platformSettlementBillPO.setErrorMsg(errMessage);
                platformSettlementBillPO.setCheckStatus(ChannelReviewStatusEnum.REVIEW_FAILED.getKey());
                platformSettlementBillMapper.update(new UpdateParam(platformSettlementBillPO).eqField("id"));
                updateSysConfigLog(null,platformSettlementBillPO, errMessage);
            }
        } finally {
            // Runs after both success and failure, and only for base-type bills still flagged
            // ABNORMAL. The channel bill is written again in full, so the status set in the try or
            // catch block is saved once more.
            if (BaseConfigEnum.PaymentBaseConfig.BASE.equals(channelSettlementImportDTO.getPaymentBaseType()) && FinCommonEnum.ABNORMAL.getKey().equals(channelSettlementBillPO.getHasCheckStatus())) {
                channelSettlementBillPO.setHasCheckStatus(FinCommonEnum.NORMAL.getKey());
                // Records the time of this first completed check as the current time.
                channelSettlementBillPO.setFirstCheckTime(new Date());
                channelSettlementBillMapper.update(new UpdateParam(channelSettlementBillPO).eqField("id"));
                CheckRollBackDTO checkRollBackDTO = new CheckRollBackDTO();
                // The platform code comes from looking up the bill's channel code in
                // PlatformCodeEnum.
                checkRollBackDTO.setPlatformCode(PlatformCodeEnum.getByCode(channelSettlementBillPO.getChannelCode()).getCode());
                checkRollBackDTO.setChannelCode(channelSettlementBillPO.getChannelCode());
                // The reconciliation month is given as the first day of the bill month.
                checkRollBackDTO.setCheckBillMonth(DateUtils.getFirstDayOfMonth(channelSettlementBillPO.getBillMonth()));
                checkRollBackDTO.setStoreId(channelSettlementBillPO.getStoreId());
                // A failing split check is only logged, so it cannot escape the finally block or
                // undo the bill update just made.
                try {
                    checkDiffStatisticsService.splitCheck(checkRollBackDTO, ChainEnum.CHECK, FinDateUtils.getStartTime(FinDateUtils.getEndTimeOfMonth(channelSettlementBillPO.getBillMonth())));
                } catch (Exception e) {
                    ChannelFlowDataAbstractHandler.logger.error("erpPaymentChainService generate error", e);
                }
            }
        }
    }

    /**
     * 更新对账单状态
     */
    private void updateSettlementBill(String errorMsg, ChannelSettlementBillPO channelSettlementBillPO, PlatformSettlementBillPO platformSettlementBillPO, Boolean isBasePayment, String voucherNo) {
        // One branch per bill type. A non-empty errorMsg means failure; an empty one means
        // success, which clears the old error and records the voucher number.
        if (isBasePayment) {
            // On failure the cut message and REVIEW_FAILED are set, and the voucher number stays
            // as it was.
            if (StringUtil.isNotEmpty(errorMsg)) {
                // errorMessage截断至500字符
                int min = Math.min(errorMsg.length(), 500);
                errorMsg = errorMsg.substring(0, min);
                channelSettlementBillPO.setErrorMsg(errorMsg);
                channelSettlementBillPO.setCheckStatus(ChannelReviewStatusEnum.REVIEW_FAILED.getKey());
            } else {
                // The previous error is cleared so a bill that failed before and now succeeds
                // shows no stale message.
                channelSettlementBillPO.setErrorMsg(null);
                channelSettlementBillPO.setCheckStatus(ChannelReviewStatusEnum.REVIEWED.getKey());
                channelSettlementBillPO.setVoucherNo(voucherNo);
            }
            // Updates the whole bill row, matched by its id field.
            channelSettlementBillMapper.update(new UpdateParam(channelSettlementBillPO).eqField("id"));
            // 更新同步日志
            updateSysConfigLog(channelSettlementBillPO,null, errorMsg);
        } else {
            if (StringUtil.isNotEmpty(errorMsg)) {
                // errorMessage截断至500字符
                int min = Math.min(errorMsg.length(), 500);
                errorMsg = errorMsg.substring(0, min);
                platformSettlementBillPO.setErrorMsg(errorMsg);
                platformSettlementBillPO.setCheckStatus(ChannelReviewStatusEnum.REVIEW_FAILED.getKey());
            } else {
                platformSettlementBillPO.setErrorMsg(null);
                platformSettlementBillPO.setCheckStatus(ChannelReviewStatusEnum.REVIEWED.getKey());
                platformSettlementBillPO.setVoucherNo(voucherNo);
            }
            platformSettlementBillMapper.update(new UpdateParam(platformSettlementBillPO).eqField("id"));
            // 更新同步日志
            updateSysConfigLog(null,platformSettlementBillPO, errorMsg);
        }
    }

    /**
     * 更新sysConfig日志
     */
    @Override
    public void updateSysConfigLog(ChannelSettlementBillPO channelSettlementBillPO, PlatformSettlementBillPO platformSettlementBillPO, String errorMessage) {
        // 更新同步日志
        SysConfigLogPO sysConfigLogPO = new SysConfigLogPO();
        // Log status is SUCCESS only when the message is null or empty; any text marks it FAIL.
        Integer status = StringUtil.isEmpty(errorMessage) ? TaskStatusEnum.SUCCESS.getKey() : TaskStatusEnum.FAIL.getKey();
        sysConfigLogPO.setStatus(status);
        // When a channel bill is given it is used and the platform bill is ignored; otherwise the
        // platform bill must be non-null.
        if (null != channelSettlementBillPO) {
            // The bill's current state, serialized to JSON, is stored as the log's after-content.
            sysConfigLogPO.setAfterContent(JSON.toJSONString(channelSettlementBillPO));
            sysConfigLogPO.setSubModel(channelSettlementBillPO.getChannelCode());
            sysConfigLogPO.setRefId(channelSettlementBillPO.getId());
            sysConfigLogPO.setModel(SysConfigEnum.CHANNEL_SETTLEMENT_BILL.getName());
        } else {
            sysConfigLogPO.setAfterContent(JSON.toJSONString(platformSettlementBillPO));
            // The platform log is keyed by the bill's account main value turned into a string,
            // where the channel log uses the channel code.
            sysConfigLogPO.setSubModel(String.valueOf(platformSettlementBillPO.getAccountMain()));
            sysConfigLogPO.setRefId(platformSettlementBillPO.getId());
            sysConfigLogPO.setModel(SysConfigEnum.PLATFORM_SETTLEMENT_BILL.getName());
        }
        // The error field is set only when there is a message, so a success log carries no error
        // text.
        if (ObjectUtil.isNotEmpty(errorMessage)) {
            sysConfigLogPO.setErrorMsg(errorMessage);
        }
        sysConfigLogService.updateSysConfig(sysConfigLogPO);
    }

    /**
     * Turns the import result into one readable string. Entries in the "errs" map are keyed by
     * data row; entries with an empty msg are skipped. An entry of type "v" is a voucher-level
     * error and reports start row, company, period and original voucher number. Any other entry
     * reports row, optional column and value, and the message. With no errors the result is an
     * empty string, which callers treat as success.
     */
    private static String assemblingErrorMsg(Map result) {
        Map errs = (Map) result.get("errs");
        // 遍历错误 err list
        StringBuilder sb = new StringBuilder();
        // The result must contain an "errs" map; entries are appended one after another with
        // nothing between them.
        if (errs.size() > 0) {
            for (Object o : errs.keySet()) {
                Map err = (Map) errs.get(o);
                String msg = (String) err.get("msg");
                if (StringUtil.isEmpty(msg)) {
                    continue;
                }
                if ("v".equals(err.get("type"))) {
                    sb.append("数据起始行").append(o).append(SEPARATOR)
                            .append("组织").append(err.get("companyNumber")).append(SEPARATOR)
                            .append("期间").append(err.get("periodNumber")).append(SEPARATOR)
                            .append("原凭证号").append(err.get("voucherNumber")).append(": ")
                            .append(msg);
                } else {
                    // Example: row 3, col "description", val "x", msg "m", row 5 gives "数据行3,
                    // 数据列description[x]: m, 相关行5".
                    sb.append("数据行").append(o);
                    if (err.containsKey("col")) {
                        sb.append(SEPARATOR).append("数据列").append(err.get("col"));
                    }
                    if (err.containsKey("val")) {
                        sb.append("[").append(err.get("val")).append("]");
                    }
                    sb.append(": ").append(msg);
                    // Only description or importKey errors point to related data: a "row" value
                    // wins, otherwise an "id" value adds the related voucher's company, period,
                    // number and id.
                    if (COL_DESCRIPTION.equals(err.get("col")) || COL_IMPORT_KEY.equals(err.get("col"))) {
                        if (err.containsKey("row")) {
                            sb.append(SEPARATOR).append("相关行").append(err.get("row"));
                        } else if (err.containsKey("id")) {
                            sb.append(SEPARATOR).append("相关凭证, 组织").append(err.get("companyNumber"))
                                    .append(", 期间").append(err.get("periodNumber"))
                                    .append(", 编码").append(err.get("number"))
                                    .append(", ID[").append(err.get("id")).append("]");
                        }
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * Builds the voucher header from the bookkeeping rule and the request, then one entry per
     * bookkeeping line in list order. A line whose cash type is NORMAL is the cash entry; when any
     * such line exists, every line with an empty cash type also gets a cash-flow item. Malformed
     * check-project JSON throws IOException, which the caller's catch turns into a failed bill.
     */
    private KingdeeVoucherDTO assemblyData(ChannelSettlementImportDTO channelSettlementImportDTO) throws IOException {
        List<ChannelBookkeepingImportDTO> channelBookkeepingImportDTOS = channelSettlementImportDTO.getChannelBookkeepingImportDTOS();
        //获取组织code
        String companyNumber;
        //获取凭证字
        String voucherType;
        KingdeeVoucherDTO kingdeeVoucherDTO = new KingdeeVoucherDTO();
        // Base-type requests read the rule row whose id equals the BASE constant; others read the
        // rule for the request's merchant account number.
        if (BaseConfigEnum.PaymentBaseConfig.BASE.equals(channelSettlementImportDTO.getPaymentBaseType())) {
            QueryParam queryParam = new Q();
            queryParam.eq("id", BaseConfigEnum.PaymentBaseConfig.BASE);
            CompanyBookkeepingBaseRulePO companyBookkeepingBaseRulePO = companyBookkeepingBaseRuleMapper.get(queryParam);
            companyNumber = companyBookkeepingBaseRulePO.getEasCompanyCode();
            voucherType = companyBookkeepingBaseRulePO.getVoucherType();
        } else {
            CompanyBookkeepingBaseRuleVo companyBookkeepingBaseRuleVo = companyBookkeepingBaseRuleMapper.getByAccountNo(channelSettlementImportDTO.getMerchantAccountNo());
            voucherType = companyBookkeepingBaseRuleVo.getVoucherType();
            companyNumber = companyBookkeepingBaseRuleVo.getEasCompanyCode();
        }
        kingdeeVoucherDTO.setCompanyNumber(companyNumber);
        kingdeeVoucherDTO.setVoucherType(voucherType);
        kingdeeVoucherDTO.setVoucherNumber(channelSettlementImportDTO.getVoucherNo());
        kingdeeVoucherDTO.setBizStatus(BIZ_STATUS);
        kingdeeVoucherDTO.setCreator(creator);
        Date billMonth = channelSettlementImportDTO.getBillMonth();
        // The period is the bill month as yyyyMM, and the booked and business dates are the last
        // day of that month as yyyy-MM-dd.
        String billMonthString = formatDate("yyyyMM", billMonth);
        kingdeeVoucherDTO.setPeriodNumber(billMonthString);
        Date lastDayOfMonth = DateUtils.getLastDayOfMonth(billMonth);
        String lastDayOfMonthString = formatDate("yyyy-MM-dd", lastDayOfMonth);
        kingdeeVoucherDTO.setBookedDate(lastDayOfMonthString);
        kingdeeVoucherDTO.setBizDate(lastDayOfMonthString);
        List<VoucherEntryDTO> voucherEntryDTOS = new ArrayList<>();
        List<CashFlowDTO> cashFlowDTOS = new ArrayList<>();
        // 现金的seq
        String cashTypeSeq = "";
        if (CollectionUtils.isNotEmpty(channelBookkeepingImportDTOS)) {
            // Lines with cash type NORMAL, collected only to decide whether any cash-flow items
            // are built in the loop.
            List<ChannelBookkeepingImportDTO> cashFlowItems = channelBookkeepingImportDTOS.stream().filter(x -> FinCommonEnum.NORMAL.getKey().equals(x.getCashType())).collect(Collectors.toList());
            for (int i = 0, channelBookkeepingImportDTOLength = channelBookkeepingImportDTOS.size(); i < channelBookkeepingImportDTOLength; i++) {
                // Entry sequence numbers are 1-based and follow list order; cash-flow items refer
                // to entries by these numbers.
                int seq = i + 1;
                ChannelBookkeepingImportDTO channelBookkeepingImportDTO = channelBookkeepingImportDTOS.get(i);
                VoucherEntryDTO voucherEntryDTO = new VoucherEntryDTO();
                voucherEntryDTO.setVoucherAbstract(channelBookkeepingImportDTO.getVoucherAbstract());
                voucherEntryDTO.setEntrySeq(String.valueOf(seq));
                voucherEntryDTO.setAccountNumber(channelBookkeepingImportDTO.getBookkeepingSubjectCode());
                voucherEntryDTO.setCurrencyNumber(RMB);
                voucherEntryDTO.setEntryDC(channelBookkeepingImportDTO.getBookkeepingDirection());
                voucherEntryDTO.setDebitAmount(channelBookkeepingImportDTO.getDebitAmount());
                voucherEntryDTO.setCreditAmount(channelBookkeepingImportDTO.getCreditAmount());
                // 原币金额和借贷方一致
                voucherEntryDTO.setOriginalAmount(ChannelBorrowEnum.DEBIT.getKey().equals(channelBookkeepingImportDTO.getBookkeepingDirection()) ? channelBookkeepingImportDTO.getDebitAmount() : channelBookkeepingImportDTO.getCreditAmount());
                voucherEntryDTO.setCashType(channelBookkeepingImportDTO.getCashType());
                // If several lines are NORMAL, the last one's sequence wins, so all cash-flow
                // items point at it.
                if (FinCommonEnum.NORMAL.getKey().equals(channelBookkeepingImportDTO.getCashType())) {
                    cashTypeSeq = String.valueOf(seq);
                }
                String checkProjectJson = channelBookkeepingImportDTO.getCheckProjectJson();
                List<Map<String, Object>> checkProjects = new ArrayList<>();
                if (StringUtil.isNotEmpty(checkProjectJson)) {
                    // The JSON must be an array of objects; only asstActType, asstActNumber and
                    // asstActName are read from each one.
                    ObjectMapper objectMapper = new ObjectMapper();
                    checkProjects = objectMapper.readValue(checkProjectJson,
                            new TypeReference<List<Map<String, Object>>>() {
                            });
                }
                List<VoucherSupportDTO> voucherSupportDTOList = new ArrayList<>();
                // The support list is set only when there is at least one check project; otherwise
                // the entry's list is left unset.
                if (CollectionUtils.isNotEmpty(checkProjects)) {
                    for (Map<String, Object> map : checkProjects) {
                        VoucherSupportDTO voucherSupportDTO = new VoucherSupportDTO();
                        voucherSupportDTO.setAsstActType((String) map.get("asstActType"));
                        voucherSupportDTO.setAsstActNumber((String) map.get("asstActNumber"));
                        voucherSupportDTO.setAsstActName((String) map.get("asstActName"));
                        voucherSupportDTOList.add(voucherSupportDTO);
                    }
                    voucherEntryDTO.setVoucherSupportDTOList(voucherSupportDTOList);
                }
                voucherEntryDTOS.add(voucherEntryDTO);
                // 存在无现金流量的会计科目，现金流量列表使用集合
                if (CollectionUtils.isNotEmpty(cashFlowItems) && ObjectUtil.isEmpty(channelBookkeepingImportDTO.getCashType())) {
                    CashFlowDTO cashFlowDTO = new CashFlowDTO();
                    // 设置为 1 主信息
                    cashFlowDTO.setItemFlag(1);
                    // 相对分录关系，相对于分录的序号
                    cashFlowDTO.setOppAccountSeq(String.valueOf(seq));
                    cashFlowDTO.setPrimaryItem(channelBookkeepingImportDTO.getMainProjectCode());
                    cashFlowDTO.setType(2);
                    // Local and original cash-flow amounts are both the line amount, matching the
                    // single RMB currency.
                    cashFlowDTO.setCashFlowAmountLocal(channelBookkeepingImportDTO.getAmount());
                    cashFlowDTO.setCashFlowAmountOriginal(channelBookkeepingImportDTO.getAmount());
                    cashFlowDTO.setCashType(channelBookkeepingImportDTO.getCashType());
                    cashFlowDTOS.add(cashFlowDTO);
                }
            }
        }

        // 处理现金序号
        String finalCashTypeSeq = cashTypeSeq;
        // Done after the loop because the NORMAL line may come after the lines that point at it.
        // The value is copied to a final variable so the lambda can use it, and it stays empty
        // when no NORMAL line exists.
        cashFlowDTOS.forEach(x -> x.setEntrySeq(finalCashTypeSeq));

        kingdeeVoucherDTO.setVoucherEntriesDTOS(voucherEntryDTOS);
        kingdeeVoucherDTO.setCashFlowDTOS(cashFlowDTOS);
        return kingdeeVoucherDTO;
    }

    /**
     * 日期格式化
     *
     * @param format 格式
     * @param date   日期
     * @return 格式化后的时间
     */
    private String formatDate(String format, Date date) {
        // 创建日期格式化工具类
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // 将时间对象格式化为字符串
        return sdf.format(date);
    }
}
