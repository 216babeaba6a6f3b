/*
 * Imports one channel's JD corporate wallet statement rows: it cleans and validates them, stores
 * the valid rows as actual-flow records and starts bill generation. importData records a level-one
 * import batch, then creates one level-two batch per merchant account among the valid rows. Each
 * stored flow is linked to its store's level-two batch and, where one matches, to an internal
 * order code. After saving, it requests a check payment chain for the affected stores. The finally
 * block writes end status to both batch levels and then generates the wallet bill from that chain.
 */
package com.calvatro.finance.service.b2c.importdata;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.ObjectUtil;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.manage.pop.JdEnumParseServiceImpl;
import com.calvatro.finance.business.mapper.b2c.CheckImportBatchMapper;
import com.calvatro.finance.business.mapper.b2c.SettingStoreRuleMapper;
import com.calvatro.finance.business.mapper.channel.ChannelActualFlowImportMapper;
import com.calvatro.finance.business.mapper.retail.FinOmsSoMapper;
import com.calvatro.finance.common.CustomerDataTaskImportAware;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainParamDTO;
import com.calvatro.finance.model.dto.channel.ChannelActualImportDTO;
import com.calvatro.finance.model.dto.channel.ValidateImportDTO;
import com.calvatro.finance.model.enums.ImportBatchFlowTypeEnum;
import com.calvatro.finance.model.enums.LevelEnum;
import com.calvatro.finance.model.enums.b2c.ChainEnum;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.channel.ChannelEnum;
import com.calvatro.finance.model.enums.channel.JdFlowBusinessTypeEnum;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.CheckImportBatchPO;
import com.calvatro.finance.model.po.b2c.SettingStoreRulePO;
import com.calvatro.finance.model.po.channel.ChannelActualFlowImportPO;
import com.calvatro.finance.model.po.retail.FinOmsSoPO;
import com.calvatro.finance.service.b2c.CheckWalletImportActualFlowService;
import com.calvatro.finance.service.b2c.ErpPaymentChainService;
import com.calvatro.finance.service.b2c.ICheckNodeService;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.impt.IAsyncDataImportAware;
import com.calvatro.project.support.data.impt.IAsyncDataImportHandler;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.model.ExcelMsg;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.util.value.ValueUtils;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring service and used through the async import handler interface; importData
 * receives parsed rows as ChannelActualImportDTO objects and returns one ExcelMsg per rejected
 * row.
 */
@Service
public class CheckWalletImportActualFlowHandler implements IAsyncDataImportHandler<ChannelActualImportDTO> {

    /**
     * Marker searched for in a row's trade remark; when present, the text after its first
     * occurrence becomes the external order code.
     */
    private static final String KEYWORD = "直赔退款代扣";
    @Resource
    private CustomerDataTaskImportAware<ChannelActualImportDTO> customerDataTaskImportAware;
    @Resource
    private SettingStoreRuleMapper settingStoreRuleMapper;
    @Resource
    private JdEnumParseServiceImpl jdEnumParseService;
    @Resource
    private CheckImportBatchMapper checkImportBatchMapper;
    @Resource
    private ICheckNodeService checkNodeService;
    @Resource
    private FinOmsSoMapper finOmsSoMapper;
    @Resource
    private ChannelActualFlowImportMapper channelActualFlowImportMapper;
    @Resource
    private ErpPaymentChainService erpPaymentChainService;
    @Resource
    private CheckWalletImportActualFlowService checkWalletImportActualFlowService;

    private static final Logger logger = LoggerFactory.getLogger(CheckWalletImportActualFlowHandler.class);

    /**
     * Hands the injected import-aware bean back to the import framework.
     */
    @Override
    public IAsyncDataImportAware<ChannelActualImportDTO> getAsyncDataImportAware() {
        return customerDataTaskImportAware;
    }

    /**
     * Needs the parameters channelCode, contextMap, taskId and topId. The level-one batch object
     * created here is mutated along the way, and finishStatus in the finally block persists its
     * final counts and status on both the success and the failure path.
     */
    @Override
    public List<ExcelMsg> importData(List<ChannelActualImportDTO> list, DataImportParam param) throws Exception {
        String channelCode = ValueUtils.convert(param.getParameters().get("channelCode"), String.class);
        // The context map is installed for the whole call and is cleared in the finally block, so
        // later calls on the same thread do not inherit it.
        SystemContext.setContextMap((Map<String, Object>) param.getParameters().get("contextMap"));
        SessionHelper.enableFilterCache();
        Long taskId = ValueUtils.convert(param.getParameters().get("taskId"), Long.class);
        Long topId=ValueUtils.convert(param.getParameters().get("topId"), Long.class);
        TaskStatusEnum taskStatusEnum = TaskStatusEnum.SUCCESS;
        CheckImportBatchPO checkImportBatchPO = buildCheckImportBatchPO(taskId, channelCode, list.size());
        // The level-one row is inserted before the try block, so it exists even when validation or
        // storage throws, and finishStatus can always find it by taskId, channelCode and level.
        checkImportBatchMapper.add(new InsertParam<>(checkImportBatchPO));
        ErpPaymentChainDTO dto = null;
        ValidateImportDTO<ChannelActualImportDTO> validateData;
        try {
            //判断导入重复
            List<String> streamList = list.stream().map(ChannelActualImportDTO::getStreamNo).collect(Collectors.toList());
            // Only stream numbers already stored for this same channel count as duplicates. The
            // same stream number under another channel does not block the row.
            QueryParam eq = new Q().in("streamNo", streamList).eq("channelCode",channelCode);
            List<ChannelActualFlowImportPO> checkWalletImportActualFlowList = channelActualFlowImportMapper.list(eq);
            Set<String> existStreamSet = checkWalletImportActualFlowList.stream().map(ChannelActualFlowImportPO::getStreamNo).collect(Collectors.toSet());
            //获取账户和渠道映射门店的Map
            List<SettingStoreRulePO> channelRuleStoreList = settingStoreRuleMapper.queryAllStoreByCode(channelCode);
            Set<String> appIdSet = channelRuleStoreList.stream().map(SettingStoreRulePO::getMerchantAccountNo).collect(Collectors.toSet());
            // Merge function keeps the first rule when two store rules share a merchant account
            // number, so such an account always maps to one store.
            Map<String, SettingStoreRulePO> appIdMap = channelRuleStoreList.stream().collect(Collectors.toMap(SettingStoreRulePO::getMerchantAccountNo, Function.identity(), (o1, o2) -> o1));
            //首先判断所有数据是否正确
            trimExcessSymbols(list);
            // Cleaning must run before validation: the amount checks rely on "--" having already
            // been turned into "0.00".
            validateData = validateChannelActualImport(list, existStreamSet, appIdSet);
            if (CollectionUtils.isEmpty(validateData.getList())) {
                // Returning here still runs the finally block. With no valid rows the level-one
                // batch ends as SUCCESS with 0 successes and every row counted as failed, and no
                // bill is generated because dto stays null.
                checkImportBatchPO.setImportStatus(TaskStatusEnum.SUCCESS.getKey());
                checkImportBatchPO.setFailedCount(list.size());
                return validateData.getErrorMsg();
            }
            //设置门店的导入结果
            List<CheckImportBatchPO> checkImportBatchPOS = new ArrayList<>();
            // Rows are grouped by merchant account code, so the number of level-two batches equals
            // the number of distinct accounts among valid rows, not the number of stores.
            Map<String, List<ChannelActualImportDTO>> map = validateData.getList().stream().collect(Collectors.groupingBy(ChannelActualImportDTO::getAccountCode));
            map.forEach((accountCode, channelActualImportDTOS) -> {
                // Reads the level-one batch's id to use as the parent id, so it runs after the
                // level-one insert above.
                CheckImportBatchPO channelImportBatch = buildChannelImportBatch(checkImportBatchPO, taskId, channelActualImportDTOS, appIdMap);
                checkImportBatchPOS.add(channelImportBatch);
            });
            checkImportBatchMapper.batchAdd(new BatchInsertParam<>(checkImportBatchPOS));
            String platformCode = PlatformCodeEnum.getTableFlagByChannelCode(channelCode).getCode();
            // The level-two rows are read back from the database to get their ids. If several
            // accounts map to one store, the following map keeps only the first batch id for that
            // store, so all that store's flows attach to that batch.
            List<CheckImportBatchPO> attachedTableData = checkImportBatchMapper.list(new Q().eq("taskId", taskId).eq("level", LevelEnum.TWO.getKey()).eq("channelCode", channelCode).eq("platformCode", platformCode));
            // Level-two batches with the same store id keep the first batch id.
            Map<Long, Long> storeIdAndIdMap = attachedTableData.stream().collect(Collectors.toMap(CheckImportBatchPO::getStoreId, CheckImportBatchPO::getId, (o1, o2) -> o1));
            //存入数据
            //1.转化checkWalletImportActualFlowPO
            List<ChannelActualFlowImportPO> checkWalletImportActualFlowPOS = validateData.getList().stream().map(p -> buildCheckWalletImportActualFlowPO(appIdMap, p, taskId, storeIdAndIdMap)).collect(Collectors.toList());
            //2.根据外部订单号查询订单号
            Map<String, String> outOrderCodeMap = queryOrderCodeMap(checkWalletImportActualFlowPOS);
            // A missing order match leaves orderCode null rather than rejecting the row. Rows with
            // an empty external code never match, because queryOrderCodeMap drops empty codes.
            for (ChannelActualFlowImportPO channelImportActualFlowPO : checkWalletImportActualFlowPOS) {
                //匹配不到order也正常导入
                Long storeId = channelImportActualFlowPO.getStoreId();
                String orderCode = outOrderCodeMap.get(channelImportActualFlowPO.getOutOrderCode());
                channelImportActualFlowPO.setOrderCode(orderCode);
                // The batch id is replaced only when the store has a level-two id, so a failed
                // lookup keeps the value set while building the record.
                if (ObjectUtil.isNotEmpty(storeIdAndIdMap.get(storeId))) {
                    channelImportActualFlowPO.setBatchId(storeIdAndIdMap.get(storeId));
                }
            }
            //然后存入流水
            if(CollectionUtils.isNotEmpty(checkWalletImportActualFlowPOS)) {
                // Inserts in chunks of at most 1000 rows; for example, 2500 records become inserts
                // of 1000, 1000 and 500.
                List<List<ChannelActualFlowImportPO>> split = ListUtil.split(checkWalletImportActualFlowPOS, 1000);
                split.forEach(p -> channelActualFlowImportMapper.batchAdd(new BatchInsertParam<>(p)));
            }
            //流水保存完成后，进行ERP流水生成
            dto = getErpPaymentChainDTOS(channelCode, storeIdAndIdMap);
            //更新导入批次状态以及成功失败条数
            checkImportBatchPO.setImportStatus(TaskStatusEnum.SUCCESS.getKey());
            // Counts come from the valid rows: with 10 input rows and 3 rejected, success is 7 and
            // failed is 3.
            checkImportBatchPO.setSuccessCount(checkWalletImportActualFlowPOS.size());
            checkImportBatchPO.setFailedCount(list.size()-checkWalletImportActualFlowPOS.size());
        } catch (Exception e) {
            // Status is set to FAIL before rethrowing, so finishStatus writes FAIL to both levels.
            // The counts are written as they stand at that point: 0/0 if they were never reached.
            checkImportBatchPO.setImportStatus(TaskStatusEnum.FAIL.getKey());
            taskStatusEnum = TaskStatusEnum.FAIL;
            logger.error("导入京东钱包流水时发生异常,错误原因:{}", e.toString());
            // Rethrown so the import framework sees the failure; the finally block still updates
            // status and clears the context first.
            throw e;
        } finally {
            //更新批次状态以及结束时间
            finishStatus(channelCode, taskId, topId,taskStatusEnum, checkImportBatchPO);
            // The bill is generated only after the batch statuses are written, and only when the
            // payment-chain service returned a chain. It is skipped on the empty-valid-rows return
            // and when the exception struck before the chain was built.
            if (dto != null) {
                checkWalletImportActualFlowService.generateImportWalletBill(dto);
            }
            SystemContext.clean();
        }
        // Reached only on success; returns the per-row errors of rejected rows alongside the
        // stored ones.
        return validateData.getErrorMsg();
    }

    /**
     * Maps external order codes to internal order codes using the order records found for them.
     */
    private Map<String, String> queryOrderCodeMap(List<ChannelActualFlowImportPO> checkWalletImportActualFlowPOS) {
        List<String> outCodeList = checkWalletImportActualFlowPOS.stream().map(ChannelActualFlowImportPO::getOutOrderCode).filter(StringUtils::isNotEmpty).collect(Collectors.toList());
        // Empty input skips the database call entirely and yields an empty map.
        if (CollectionUtils.isEmpty(outCodeList)) {
            return new HashMap<>();
        }
        List<FinOmsSoPO> finOmsSoPOList = finOmsSoMapper.listFinOmsSoByOutOrderCodes(outCodeList);
        // When several orders share one external code, the first returned order code is kept.
        return finOmsSoPOList.stream().collect(Collectors.toMap(FinOmsSoPO::getOutOrderCode, FinOmsSoPO::getOrderCode, (o1, o2) -> o1));
    }

    /**
     * Asks for a CHECK chain covering every store that received a level-two batch. The range runs
     * from the first day of the current month to today, so flows dated earlier than this month
     * fall outside it.
     */
    private ErpPaymentChainDTO getErpPaymentChainDTOS(String channelCode, Map<Long, Long> storeIdAndIdMap) throws Exception {
        ErpPaymentChainParamDTO erpPaymentChainParamDTO = new ErpPaymentChainParamDTO();
        // The platform is resolved with getByCode on the channel code, unlike the batch builders,
        // which use getTableFlagByChannelCode.
        erpPaymentChainParamDTO.setPlatformCodeEnum(PlatformCodeEnum.getByCode(channelCode));
        erpPaymentChainParamDTO.setStoreIdList(new ArrayList<>(storeIdAndIdMap.keySet()));
        erpPaymentChainParamDTO.setChainEnumList(Collections.singletonList(ChainEnum.CHECK));
        erpPaymentChainParamDTO.setStartDate(DateUtils.getFirstDayOfMonth(new Date()));
        erpPaymentChainParamDTO.setEndDate(FinDateUtils.formatDate(new Date()));
        List<ErpPaymentChainDTO> generate = erpPaymentChainService.generate(erpPaymentChainParamDTO);
        // Only the first generated chain is used; an empty result returns null, which makes
        // importData skip bill generation.
        return CollectionUtils.isNotEmpty(generate) ? generate.get(0) : null;
    }

    private void finishStatus(String channelCode, Long taskId,Long topId, TaskStatusEnum taskStatusEnum, CheckImportBatchPO checkImportBatchPO) {
        // The end time is set on the shared batch object so both updates below write the same
        // timestamp.
        checkImportBatchPO.setImportEndTime(new Date());
        //这里批次数据 只设置统计成功失败,其他导入时已经设置
        checkImportBatchMapper.update(new UpdateParam<>(checkImportBatchPO, true).withUpdateFields(new String[]{
                "importStatus", "importEndTime", "successCount", "failedCount", "updateUserid", "updateUsername", "updateTime"
        }).eq("taskId", taskId).eq("channelCode", channelCode).eq("level", LevelEnum.ONE.getKey()));
        // Level-two rows share the status and end time but keep the success and failed counts they
        // were created with. Both updates match on taskId, channelCode and level.
        checkImportBatchMapper.update(new UpdateParam<>(checkImportBatchPO, true).withUpdateFields(new String[]{
                "importStatus", "importEndTime", "updateUserid", "updateUsername", "updateTime"
        }).eq("taskId", taskId).eq("channelCode", channelCode).eq("level", LevelEnum.TWO.getKey()));
    }

    /**
     * Relies on validation having confirmed the account code is configured. appIdMap and appIdSet
     * come from the same rule list, so the rule lookup below finds an entry.
     */
    private ChannelActualFlowImportPO buildCheckWalletImportActualFlowPO(Map<String, SettingStoreRulePO> appIdMap, ChannelActualImportDTO p, Long taskId, Map<Long, Long> storeIdAndIdMap) {
        ChannelActualFlowImportPO po = new ChannelActualFlowImportPO();
        SettingStoreRulePO channelRuleStoreDTO = appIdMap.get(p.getAccountCode());
        po.setTaskId(taskId);
        // The batch id is looked up by the store of the account's rule, so flows from different
        // accounts of one store share a batch.
        po.setBatchId(storeIdAndIdMap.get(channelRuleStoreDTO.getStoreId()));
        po.setStreamNo(p.getStreamNo());
        PlatformCodeEnum.getTableFlagByChannelCode(channelRuleStoreDTO.getChannelCode());
        po.setChannelCode(channelRuleStoreDTO.getChannelCode());
        po.setChannelName(channelRuleStoreDTO.getChannelName());
        po.setStoreId(channelRuleStoreDTO.getStoreId());
        po.setStoreCode(channelRuleStoreDTO.getStoreCode());
        po.setStoreName(channelRuleStoreDTO.getStoreName());
        po.setMerchantId(0L);
        po.setMerchantOrderNo(p.getMerchantOrderNo());
        // External order code defaults to empty. The marker check wins over the second remark
        // keyword, so a remark holding both uses the text after the marker.
        String ourOrderCode = "";
        //处理外部订单号  取值逻辑 如果交易备注包含直赔退款代扣取其后内容 包含安联保险费取商户订单号
        if (StringUtils.isNotEmpty(p.getTradeRemark()) && p.getTradeRemark().contains(KEYWORD)) {
            // Takes everything after the first marker occurrence; for example, remark "abc" +
            // KEYWORD + "12345" gives "12345".
            ourOrderCode = StringUtils.substringAfter(p.getTradeRemark(), KEYWORD);
        } else if (StringUtils.isNotEmpty(p.getTradeRemark()) && p.getTradeRemark().contains("安联保险费")) {
            // For this remark keyword the merchant order number itself is used as the external
            // order code.
            ourOrderCode = p.getMerchantOrderNo();
        }
        po.setOutOrderCode(ourOrderCode);
        String tradeRemark = p.getTradeRemark();
        po.setRemark(tradeRemark);
        po.setMerchantAccountNo(p.getAccountCode());
        po.setBillingType(p.getTradeType());
        po.setCollectedAmount(BigDecimal.ZERO);
        Date entryTime = FinDateUtils.getDateFormatString(p.getDate());
        po.setEntryTime(entryTime);
        po.setTradeNo(p.getTradeOrderNo());
        po.setIncomeAmount(new BigDecimal(p.getIncomeAmount()));
        // Pay amounts are stored negated, so a pay value of "15.00" becomes -15.00, while income
        // and balance keep their sign.
        po.setPayAmount(new BigDecimal(p.getPayAmount()).negate());
        po.setAccountBalance(new BigDecimal(p.getAccountBalanceAmount()));
        po.setServiceAmount(BigDecimal.ZERO);
        po.setOppositeAccount("");
        po.setOppositeAccountName("");
        po.setCostType(false);
        po.setServiceChargeWx(BigDecimal.ZERO);
        po.setPayChannel(PaymentTypeEnum.JD_PAYMENT.getName());
        po.setPlatformType(PaymentTypeEnum.JD_PAYMENT.getValue());
        po.setRate("0.00");
        po.setFlowType("京东企业钱包账户流水");
        // Both parse calls read fields of the record, so the billing type, remark and amounts must
        // already be set at this point.
        Integer billingTypeEnum = jdEnumParseService.getOffLineFinanceType(po);
        JdFlowBusinessTypeEnum jdFlowBusinessTypeEnum = jdEnumParseService.getOffLineBusinessEnum(po);
        po.setBillingTypeEnum(billingTypeEnum);
        //  下面做一下特定的赋值逻辑
        String billingType = po.getBillingType();
        // For this one business type the external order code is replaced by the trade order
        // number, overriding the remark-based value above. The comparison ignores surrounding
        // spaces in the billing type.
        if (ObjectUtil.isNotEmpty(billingType)
                && JdFlowBusinessTypeEnum.TRANSFER_AFTER_SALES_REFUND_WARRANTY_DEPOSIT_DEDUCTION.getName().equals(billingType.trim())) {
            //外单应该等于交易单号
            po.setOutOrderCode(p.getTradeOrderNo());
        }
        // The business type name and value both come from the enum resolved before the external
        // code override.
        po.setBusinessType(jdFlowBusinessTypeEnum.getName());
        po.setBusinessTypeEnum(jdFlowBusinessTypeEnum.getValue());
        return po;
    }

    /**
     * Modifies the rows in place before validation.
     */
    private void trimExcessSymbols(List<ChannelActualImportDTO> list) {
        list.forEach(p -> {
            //首先处理excel的特殊字符
            for (Field declaredField : ChannelActualImportDTO.class.getDeclaredFields()) {
                // Every declared field except row is cast to String, so adding a field of another
                // type would make the cast throw.
                if (!"row".equals(declaredField.getName())) {
                    declaredField.setAccessible(true);
                    try {
                        // A field whose declared name is row is skipped, so its value is left
                        // untouched.
                        String value = (String) declaredField.get(p);
                        // Removes every '=' and '"' character, so a cell exported as ="00123"
                        // becomes 00123. Null and empty values are left unchanged.
                        value = StringUtils.isEmpty(value) ? value : value.replaceAll("=", "").replaceAll("\"", "");
                        declaredField.set(p, value);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            String incomeAmount = p.getIncomeAmount();
            String payAmount = p.getPayAmount();
            String accountBalanceAmount = p.getAccountBalanceAmount();
            // The "--" placeholder for an absent amount becomes "0.00", so it passes the numeric
            // checks and stores as zero.
            incomeAmount = "--".equals(incomeAmount) ? "0.00" : incomeAmount;
            payAmount = "--".equals(payAmount) ? "0.00" : payAmount;
            accountBalanceAmount = "--".equals(accountBalanceAmount) ? "0.00" : accountBalanceAmount;
            p.setIncomeAmount(incomeAmount);
            p.setPayAmount(payAmount);
            p.setAccountBalanceAmount(accountBalanceAmount);
        });
    }

    /**
     * 验证所有的流水信息
     * @param list
     */
    private ValidateImportDTO<ChannelActualImportDTO> validateChannelActualImport(List<ChannelActualImportDTO> list,Set<String> existStreamSet, Set<String> appIdSet) {
        // Checks run in a fixed order and each row gets at most one error, the first check it
        // fails.
        ValidateImportDTO<ChannelActualImportDTO> validateImportDTO = new ValidateImportDTO<>();
        List<ChannelActualImportDTO> successList = new ArrayList<>();
        Map<String, Boolean> existMap = new HashMap<>();
        List<ExcelMsg> errors = new ArrayList<>();
        for (ChannelActualImportDTO channelActualImport : list) {
            // An empty stream number is rejected before the duplicate checks, so blank rows never
            // reach existMap.
            if (StringUtils.isEmpty(channelActualImport.getStreamNo())){
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "流水号为空");
                errors.add(excelMsg);
                continue;
            }
            // Rows already imported for this channel are rejected before the in-file duplicate
            // check.
            if (existStreamSet.contains(channelActualImport.getStreamNo())) {
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "该流水号已导入，请确认是否为重复导入");
                errors.add(excelMsg);
                continue;
            }
            // The first occurrence of a stream number in the file is kept and later ones are
            // rejected.
            if (existMap.containsKey(channelActualImport.getStreamNo())) {
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "流水号在excel中重复");
                errors.add(excelMsg);
                continue;
            }else {
                // The stream number is recorded before the account and amount checks. If the first
                // occurrence later fails, a valid duplicate below it is still rejected as
                // duplicated.
                existMap.put(channelActualImport.getStreamNo(),true);
            }
            // Merchant account must exist in the channel's store rules; otherwise no store or
            // batch could be assigned.
            if (!appIdSet.contains(channelActualImport.getAccountCode())){
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "商户号未配置");
                errors.add(excelMsg);
                continue;
            }
            String incomeAmount = channelActualImport.getIncomeAmount();
            // The three amount checks use NumberUtil.isNumber on the cleaned strings; these
            // strings are later passed to BigDecimal.
            if (!NumberUtil.isNumber(incomeAmount)){
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "收入金额格式异常");
                errors.add(excelMsg);
                continue;
            }
            String payAmount = channelActualImport.getPayAmount();
            if (!NumberUtil.isNumber(payAmount)){
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "支付金额格式异常");
                errors.add(excelMsg);
                continue;
            }
            String accountBalanceAmount = channelActualImport.getAccountBalanceAmount();
            if (!NumberUtil.isNumber(accountBalanceAmount)){
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "账户余额金额格式异常");
                errors.add(excelMsg);
                continue;
            }
            // Only rows passing every check reach the success list, in input order.
            successList.add(channelActualImport);
        }
        // Errors and valid rows are returned together; an empty valid list makes importData finish
        // early.
        validateImportDTO.setErrorMsg(errors);
        validateImportDTO.setList(successList);
        return validateImportDTO;
    }

    private CheckImportBatchPO buildCheckImportBatchPO(Long taskId, String channelCode, Integer totalCount) {
        CheckImportBatchPO checkImportBatchPO = new CheckImportBatchPO();
        checkImportBatchPO.setInputType(ImportBatchFlowTypeEnum.JD_CORPORATE_WALLET.getKey());
        checkImportBatchPO.setLevel(LevelEnum.ONE.getKey());
        checkImportBatchPO.setTaskId(taskId);
        PlatformCodeEnum tableFlagByChannelCode = PlatformCodeEnum.getTableFlagByChannelCode(channelCode);
        checkImportBatchPO.setPlatformCode(tableFlagByChannelCode.getCode());
        checkImportBatchPO.setPlatformName(tableFlagByChannelCode.getName());
        checkImportBatchPO.setChannelCode(channelCode);
        checkImportBatchPO.setChannelName(ChannelEnum.getName(channelCode));
        checkImportBatchPO.setImportStatus(TaskStatusEnum.DOING.getKey());
        checkImportBatchPO.setImportStartTime(new Date());
        checkImportBatchPO.setTotalCount(totalCount);
        checkImportBatchPO.setSuccessCount(0);
        checkImportBatchPO.setFailedCount(0);
        checkImportBatchPO.setGenerateBillStatus(TaskStatusEnum.TODO.getKey());
        return checkImportBatchPO;
    }

    /**
     * Builds one level-two batch for a group of rows sharing one account code, with the level-one
     * batch as parent.
     */
    private CheckImportBatchPO buildChannelImportBatch(CheckImportBatchPO channelImportBatch, Long taskId, List<ChannelActualImportDTO> dto,  Map<String, SettingStoreRulePO> appIdMap) {
        CheckImportBatchPO checkImportBatchPO = new CheckImportBatchPO();
        checkImportBatchPO.setParentId(channelImportBatch.getId());
        checkImportBatchPO.setLevel(LevelEnum.TWO.getKey());
        checkImportBatchPO.setInputType(ImportBatchFlowTypeEnum.JD_CORPORATE_WALLET.getKey());
        checkImportBatchPO.setTaskId(taskId);
        if (CollectionUtils.isNotEmpty(dto)) {
            // All rows in the group share an account code, so the first row's rule describes the
            // whole group. An empty group leaves the store and channel fields unset.
            SettingStoreRulePO settingStoreRulePO = appIdMap.get(dto.get(0).getAccountCode());
            checkImportBatchPO.setTaskId(taskId);
            PlatformCodeEnum tableFlagByChannelCode = PlatformCodeEnum.getTableFlagByChannelCode(settingStoreRulePO.getChannelCode());
            checkImportBatchPO.setPlatformCode(tableFlagByChannelCode.getCode());
            checkImportBatchPO.setPlatformName(tableFlagByChannelCode.getName());
            checkImportBatchPO.setChannelCode(settingStoreRulePO.getChannelCode());
            checkImportBatchPO.setChannelName(settingStoreRulePO.getChannelName());
            checkImportBatchPO.setStoreId(settingStoreRulePO.getStoreId());
            checkImportBatchPO.setStoreCode(settingStoreRulePO.getStoreCode());
            checkImportBatchPO.setStoreName(settingStoreRulePO.getStoreName());
        }
        checkImportBatchPO.setImportStatus(TaskStatusEnum.DOING.getKey());
        checkImportBatchPO.setImportStartTime(channelImportBatch.getImportStartTime());
        // Total and success both equal the group size, since the group holds only validated rows.
        // Failed is 0, and finishStatus never updates these counts for level-two rows.
        checkImportBatchPO.setTotalCount(dto.size());
        checkImportBatchPO.setSuccessCount(dto.size());
        checkImportBatchPO.setFailedCount(0);
        checkImportBatchPO.setGenerateBillStatus(TaskStatusEnum.TODO.getKey());
        return checkImportBatchPO;
    }

    @Override
    public String getImportType() {
        // Identifier returned to the import framework for this handler.
        return "channelActualImport";
    }
}
