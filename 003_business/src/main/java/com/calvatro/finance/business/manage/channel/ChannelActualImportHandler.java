/*
 * Imports rows of an online wallet account-flow spreadsheet for one channel, registered under the
 * import type channelActualImport. importData restores the SystemContext captured by
 * CustomerDataTaskImportAware and strips stray = and quote characters from the cells. It then
 * validates each row against stream numbers already stored for the channel, earlier rows in the
 * sheet, configured merchant accounts and numeric amounts. Rows that pass are mapped to flow
 * records and inserted in batches of 1000. Rows that fail come back as ExcelMsg entries with their
 * row number, while the passing rows are still saved.
 */
package com.calvatro.finance.business.manage.channel;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.util.NumberUtil;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.interceptors.CustomerDataTaskImportAware;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.manage.pop.JdEnumParseServiceImpl;
import com.calvatro.finance.business.mapper.channel.ChannelActualFlowImportMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckRuleDetailMapper;
import com.calvatro.finance.model.dto.channel.ChannelActualImportDTO;
import com.calvatro.finance.model.dto.channel.ChannelRuleStoreDTO;
import com.calvatro.finance.model.dto.channel.ValidateImportDTO;
import com.calvatro.finance.model.enums.channel.JdFlowBusinessTypeEnum;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelActualFlowImportPO;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.impt.IAsyncDataImportAware;
import com.calvatro.project.support.data.impt.IAsyncDataImportHandler;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.model.ExcelMsg;
import com.calvatro.util.value.ValueUtils;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 对账导入-账单流水导入（线上）
 */
@Service
public class ChannelActualImportHandler implements IAsyncDataImportHandler<ChannelActualImportDTO> {

    /**
     * Marker in the trade remark; the text after its first occurrence becomes the platform order
     * code in buildChannelActualFlowImportPO.
     */
    private static final String KEYWORD = "直赔退款代扣";
    @Resource
    private CustomerDataTaskImportAware<ChannelActualImportDTO> customerDataTaskImportAware;
    @Resource
    private ChannelActualFlowImportMapper channelActualFlowImportMapper;
    @Resource
    private ChannelCheckRuleDetailMapper channelCheckRuleDetailMapper;
    @Resource
    private JdEnumParseServiceImpl jdEnumParseService;

    @Override
    public String getImportType() {
        return "channelActualImport";
    }

    @Override
    public IAsyncDataImportAware<ChannelActualImportDTO> getAsyncDataImportAware() {
        // Returns the shared hook, whose beforeImport and onImport put contextMap and taskId into
        // the parameters that importData reads.
        return customerDataTaskImportAware;
    }

    @Override
    public List<ExcelMsg> importData(List<ChannelActualImportDTO> list, DataImportParam param) {
        String channelCode = ValueUtils.convert(param.getParameters().get("channelCode"), String.class);
        // Restores the context captured in beforeImport. The finally block below calls
        // SystemContext.clean to release it on every path.
        SystemContext.setContextMap((Map<String, Object>) param.getParameters().get("contextMap"));
        try {
        //获取任务id
        Long taskId = ValueUtils.convert(param.getParameters().get("taskId"), Long.class);
        // 根据流水号列表查询已存在的流水号
        List<String> streamList = list.stream().map(ChannelActualImportDTO::getStreamNo).collect(Collectors.toList());
        // Looks up which of this batch's stream numbers already exist for the same channel, so
        // that rows repeating an earlier import can be rejected one by one.
        QueryParam eq = new Q().in("streamNo", streamList).eq("channelCode", channelCode);
        List<ChannelActualFlowImportPO> channelActualFlowImportList = channelActualFlowImportMapper.list((AbstractQueryFilterParam) eq);
        Set<String> existStreamSet = channelActualFlowImportList.stream().map(ChannelActualFlowImportPO::getStreamNo).collect(Collectors.toSet());
        // 渠道下配置的账号列表
        List<ChannelRuleStoreDTO> channelRuleStoreList = channelCheckRuleDetailMapper.listAppIdsByChannelCode(channelCode);
        // Each rule row's appId may hold several comma-separated accounts; for example "A1,A2"
        // adds both A1 and A2 to the set used to accept a row's account code.
        Set<String> appIdSet = channelRuleStoreList.stream().flatMap(p -> Arrays.stream(p.getAppId().split(","))).collect(Collectors.toSet());
        // Keyed by the unsplit appId string, and rows sharing the same string keep the first;
        // getChannelRuleStoreDTO splits these keys again to find a row's account.
        Map<String, ChannelRuleStoreDTO> appIdMap = channelRuleStoreList.stream().collect(Collectors.toMap(ChannelRuleStoreDTO::getAppId, Function.identity(), (o1, o2) -> o1));
        //特殊符号清洗
        trimExcessSymbols(list);
        // 校验数据
        ValidateImportDTO<ChannelActualImportDTO> validateData = validateChannelActualImport(list, existStreamSet, appIdSet);
        // When no row passed validation, nothing is inserted and only the error messages are
        // returned.
        if (CollectionUtils.isEmpty(validateData.getList())) {
            SystemContext.clean();
            return validateData.getErrorMsg();
        }
        // Every account code that reaches this point passed the appIdSet check, so
        // getChannelRuleStoreDTO finds a key containing it.
        List<ChannelActualFlowImportPO> channelActualFlowImportPOList = validateData.getList().stream()
            .map(p -> buildChannelActualFlowImportPO(appIdMap, p, taskId)).collect(Collectors.toList());
        // 保存数据
        if (CollectionUtils.isNotEmpty(channelActualFlowImportPOList)) {
            // Each batchAdd inserts at most 1000 rows; for example 2500 rows become three inserts
            // of 1000, 1000 and 500.
            List<List<ChannelActualFlowImportPO>> split = ListUtil.split(channelActualFlowImportPOList, 1000);
            split.forEach(p -> channelActualFlowImportMapper.batchAdd(new BatchInsertParam(p)));
        }
        // Partial success: rows that passed are saved even when others failed, and the failures
        // are returned to the caller.
        return validateData.getErrorMsg();
        } finally {
            SystemContext.clean();
        }
    }

    /**
     * Copies a validated row into a flow record, taking channel and store fields from the rule
     * matched by the account code. Fields the sheet lacks are filled with zeros, empty strings or
     * fixed JD payment values.
     */
    private ChannelActualFlowImportPO buildChannelActualFlowImportPO(Map<String, ChannelRuleStoreDTO> appIdMap, ChannelActualImportDTO p, Long taskId) {
        ChannelActualFlowImportPO po = new ChannelActualFlowImportPO();
        ChannelRuleStoreDTO channelRuleStoreDTO = getChannelRuleStoreDTO(appIdMap, p.getAccountCode());
        po.setTaskId(taskId);
        po.setStreamNo(p.getStreamNo()); // 流水号
        po.setChannelCode(channelRuleStoreDTO.getChannelCode()); // 渠道编号
        po.setChannelName(channelRuleStoreDTO.getChannelName()); // 渠道名称
        po.setStoreId(channelRuleStoreDTO.getStoreId()); // 平台门店id
        po.setStoreCode(channelRuleStoreDTO.getStoreCode()); // 平台门店编码
        po.setStoreName(channelRuleStoreDTO.getStoreName()); // 平台门店名称
        po.setMerchantId(0L); // 商家id
        po.setMerchantOrderNo(p.getMerchantOrderNo()); // 商家订单号
        String ourOrderCode = "";
        // A remark of "直赔退款代扣ABC123" yields the platform order code ABC123. A remark containing
        // the insurance text uses the merchant order number instead, and any other remark leaves
        // the code empty.
        if (StringUtils.isNotEmpty(p.getTradeRemark()) && p.getTradeRemark().contains(KEYWORD)) {
            ourOrderCode = StringUtils.substringAfter(p.getTradeRemark(), KEYWORD);
        } else if (StringUtils.isNotEmpty(p.getTradeRemark()) && p.getTradeRemark().contains("安联保险费")) {
            ourOrderCode = p.getMerchantOrderNo();
        }
        po.setOutOrderCode(ourOrderCode); // 平台订单号
        String tradeRemark = p.getTradeRemark();
        po.setRemark(tradeRemark); // 备注
        po.setMerchantAccountNo(p.getAccountCode()); // 商户账号
        po.setBillingType(p.getTradeType());
        // The enum lookups receive the partly built record, so they see the billing type, remark,
        // account and order codes set above, but not the amounts set below.
        Integer billingTypeEnum = jdEnumParseService.getOnlineFinanceType(po);
        JdFlowBusinessTypeEnum jdFlowBusinessTypeEnum = jdEnumParseService.getOnlineBusinessEnum(po);
        po.setBillingTypeEnum(billingTypeEnum);
        po.setBusinessType(jdFlowBusinessTypeEnum.getName()); // 业务类型
        po.setBusinessTypeEnum(jdFlowBusinessTypeEnum.getValue()); // 业务类型
        po.setCollectedAmount(BigDecimal.ZERO);     // 托收金额
        Date entryTime = FinDateUtils.getDateFormatString(p.getDate()); // 记账时间
        po.setEntryTime(entryTime); // 记账时间
        po.setTradeNo(""); // 交易单号
        po.setIncomeAmount(new BigDecimal(p.getIncomeAmount())); // 收入金额
        // Outgoing amounts are stored negated; for example a pay amount of "12.50" is saved as
        // -12.50.
        po.setPayAmount(new BigDecimal(p.getPayAmount()).negate()); // 支出金额
        po.setAccountBalance(new BigDecimal(p.getAccountBalanceAmount())); // 账户余额
        po.setServiceAmount(BigDecimal.ZERO);   // 服务费
        po.setOppositeAccount(""); // 对方账号
        po.setOppositeAccountName(""); // 对方账号名称
        po.setCostType(false);// 是否包含服务费，默认不包含
        po.setServiceChargeWx(BigDecimal.ZERO);
        po.setPayChannel(PaymentTypeEnum.JD_PAYMENT.getName());  // 支付渠道
        po.setPlatformType(PaymentTypeEnum.JD_PAYMENT.getValue());
        po.setRate("0.00");            // 费率
        po.setFlowType("京东企业钱包账户流水"); // 流水类型
        return po;
    }

    /**
     * Scans the comma-joined keys and returns the first rule whose split key list contains appId,
     * or null if none does. If an account appears under several keys, the map's iteration order
     * decides which rule is returned.
     */
    public ChannelRuleStoreDTO getChannelRuleStoreDTO(Map<String, ChannelRuleStoreDTO> appIdMap, String appId) {
        for (String key : appIdMap.keySet()) {
            if (Arrays.asList(key.split(",")).contains(appId)) {
                return appIdMap.get(key);
            }
        }
        return null;
    }

    /**
     * 去除多余的符号
     */
    private void trimExcessSymbols(List<ChannelActualImportDTO> list) {
        // Runs before validation, so the checks and the BigDecimal conversions later on see the
        // cleaned values.
        list.forEach(p -> {
            // 去除excel导入字段里的=和双引号
            for (Field declaredField : ChannelActualImportDTO.class.getDeclaredFields()) {
                if ("row".equals(declaredField.getName())) {
                    continue;
                }
                declaredField.setAccessible(true);
                try {
                    String value = (String) declaredField.get(p);
                    // Null and empty values pass through unchanged.
                    value = StringUtils.isEmpty(value) ? value : value.replaceAll("=", "").replaceAll("\"", "");
                    declaredField.set(p, value);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
            String incomeAmount = p.getIncomeAmount();
            String payAmount = p.getPayAmount();
            String accountBalanceAmount = p.getAccountBalanceAmount();
            // 金额为--时按0.00处理
            incomeAmount = "--".equals(incomeAmount) ? "0.00" : incomeAmount;
            payAmount = "--".equals(payAmount) ? "0.00" : payAmount;
            accountBalanceAmount = "--".equals(accountBalanceAmount) ? "0.00" : accountBalanceAmount;
            p.setIncomeAmount(incomeAmount);
            p.setPayAmount(payAmount);
            p.setAccountBalanceAmount(accountBalanceAmount);
        });
    }


    /**
     * 校验数据 判断数据是否存在
     */
    public ValidateImportDTO<ChannelActualImportDTO> validateChannelActualImport(List<ChannelActualImportDTO> list, Set<String> existStreamSet, Set<String> appIdSet) {
        ValidateImportDTO<ChannelActualImportDTO> validateImportDTO = new ValidateImportDTO<>();
        List<ChannelActualImportDTO> successList = new ArrayList<>();
        Map<String, Boolean> existMap = new HashMap<>();
        List<ExcelMsg> errors = new ArrayList<>();
        for (ChannelActualImportDTO channelActualImport : list) {
            // 流水号为空直接跳过
            if (StringUtils.isEmpty(channelActualImport.getStreamNo())) {
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "流水号为空");
                errors.add(excelMsg);
                continue;
            }

            // 流水号已导入
            if (existStreamSet.contains(channelActualImport.getStreamNo())) {
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "该流水号已导入，请确认是否为重复导入");
                errors.add(excelMsg);
                continue;
            }

            //流水号重复
            if (existMap.containsKey(channelActualImport.getStreamNo())) {
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "流水号在excel中重复");
                errors.add(excelMsg);
                continue;
            }
            // The stream number is recorded before the account and amount checks, so a later row
            // with the same number is reported as a duplicate even if this row fails. For example,
            // row 5 with an unconfigured account and row 9 with the same stream number give 商户号未配置
            // and 流水号在excel中重复.
            existMap.put(channelActualImport.getStreamNo(), true);

            // 渠道下未配置的商户号
            if (!appIdSet.contains(channelActualImport.getAccountCode())) {
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "商户号未配置");
                errors.add(excelMsg);
                continue;
            }

            String incomeAmount = channelActualImport.getIncomeAmount();
            // Amounts are checked after the -- replacement done in trimExcessSymbols.
            if (!NumberUtil.isNumber(incomeAmount)) {
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "收入金额格式异常");
                errors.add(excelMsg);
                continue;
            }
            String payAmount = channelActualImport.getPayAmount();
            if (!NumberUtil.isNumber(payAmount)) {
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "支付金额格式异常");
                errors.add(excelMsg);
                continue;
            }
            String accountBalanceAmount = channelActualImport.getAccountBalanceAmount();
            if (!NumberUtil.isNumber(accountBalanceAmount)) {
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "账户余额金额格式异常");
                errors.add(excelMsg);
                continue;
            }
            successList.add(channelActualImport);
        }
        validateImportDTO.setErrorMsg(errors);
        validateImportDTO.setList(successList);
        return validateImportDTO;
    }
}
