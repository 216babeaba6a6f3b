/*
 * Imports rows of offline actual payment flow from an Excel sheet for one channel, as an
 * asynchronous import handler. importData first inserts a level-one parent batch marked in
 * progress. It then filters the rows in two passes: validateFormat checks required fields,
 * lengths, amounts and repeats within the sheet, and validateContent keeps only rows whose order
 * flag belongs to an active check rule of the channel and whose order number comes back from the
 * ERP bill lookup for that rule. Surviving rows are grouped by the rule's store into level-two
 * sub-batches, and each row is stored as a flow record pointing at its store's sub-batch. The
 * finally block writes the outcome and end time back to both batch levels of the task and channel
 * and clears SystemContext, and the error messages are returned to the user.
 */
package com.calvatro.finance.service.channel.export;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.ObjectUtil;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.channel.ChannelCheckRuleMapper;
import com.calvatro.finance.business.mapper.channel.ChannelErpBillMapper;
import com.calvatro.finance.business.mapper.channel.ChannelImportActualFlowMapper;
import com.calvatro.finance.business.mapper.channel.ChannelImportBatchMapper;
import com.calvatro.finance.common.CustomerDataTaskImportAware;
import com.calvatro.finance.model.dto.channel.ChannelImportActualFlowAnalysisDTO;
import com.calvatro.finance.model.dto.channel.ChannelImportActualFlowImportDTO;
import com.calvatro.finance.model.dto.channel.ErpOrderQueryDTO;
import com.calvatro.finance.model.dto.channel.ValidateImportDTO;
import com.calvatro.finance.model.enums.ImportBatchFlowTypeEnum;
import com.calvatro.finance.model.enums.LevelEnum;
import com.calvatro.finance.model.enums.channel.ChannelEnum;
import com.calvatro.finance.model.enums.channel.ImportActualBusinessTypeEnum;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.ChannelImportActualFlowPO;
import com.calvatro.finance.model.po.ChannelImportBatchPO;
import com.calvatro.finance.model.po.channel.ChannelCheckRulePO;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.impt.IAsyncDataImportAware;
import com.calvatro.project.support.data.impt.IAsyncDataImportHandler;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.model.ExcelMsg;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.util.value.ValueUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * 线下实际流水导入
 * excel导入
 */
@Service
public class ChannelImportActualFlowImportHandler implements IAsyncDataImportHandler<ChannelImportActualFlowImportDTO> {

    /**
     * 导入任务接口
     */
    @Resource
    private CustomerDataTaskImportAware<ChannelImportActualFlowImportDTO> customerDataTaskImportAware;

    /**
     * Writes the flow records, at most 1000 per batch insert.
     */
    @Resource
    public ChannelImportActualFlowMapper channelImportActualFlowImportMapper;

    /**
     * Used for the parent and sub-batch rows: the inserts, the read-back of sub-batches and the
     * closing status updates.
     */
    @Resource
    public ChannelImportBatchMapper channelImportBatchMapper;

    /**
     * Looks up which of the sheet's order numbers appear in ERP bills.
     */
    @Resource
    private ChannelErpBillMapper channelErpBillMapper;

    /**
     * Reads the active check rules whose order flags tie a row to a channel and store.
     */
    @Resource
    private ChannelCheckRuleMapper channelCheckRuleMapper;

    protected final Logger logger = LogUtils.getLogger(getClass());

    @Override
    public IAsyncDataImportAware<ChannelImportActualFlowImportDTO> getAsyncDataImportAware() {
        return customerDataTaskImportAware;
    }

    /**
     * 单号、支付单号、商户账号的最大长度
     */
    int defaultLength = 63;

    /**
     * 订单标识、备注的最大长度
     */
    int orderFlagMaxLength = 100;

    /**
     * MYBX_B2C渠道的CODE，按订单号校验
     */
    String mybxB2CCode = ChannelEnum.MYBX_B2C.getCode();

    /**
     * 平台渠道，按外部订单号校验
     */
    List<String> channelList = Stream.of(ChannelEnum.JD.getCode(), ChannelEnum.TMALL.getCode(), ChannelEnum.PDD.getCode(), ChannelEnum.DOUYIN.getCode()).collect(Collectors.toList());


    /**
     * 渠道实际流水导入
     * 校验订单是否存在ERP中，若存在即可导入流水
     *      1.平台渠道：外部订单号必填，外部订单号+业务类型不可重复
     *      2.MYBX_B2C渠道：订单号必填，订单号+业务类型不可重复
     */
    @Override
    public List<ExcelMsg> importData(List<ChannelImportActualFlowImportDTO> list, DataImportParam param) throws Exception {
        // The channel code decides which order column is checked throughout: outOrderCode for the
        // platform channels in channelList, orderCode for MYBX_B2C, and no order check at all for
        // any other channel.
        String channelCode = ValueUtils.convert(param.getParameters().get("channelCode"), String.class);
        // Installs the context map from the task parameters into SystemContext; every exit path
        // below, including a failed parent insert, calls SystemContext.clean.
        SystemContext.setContextMap((Map) param.getParameters().get("contextMap"));
        SessionHelper.enableFilterCache();
        // taskId keys all batch rows of this run; the closing updates and the sub-batch read-back
        // select by it together with the channel code.
        Long taskId = ValueUtils.convert(param.getParameters().get("taskId"), Long.class);
        logger.info("importData param channelCode:{}, taskId:{}", channelCode, taskId);

        //1. 先生成一级父批次, 状态是"处理中"
        ChannelImportBatchPO parentBatchPO;
        // The parent insert has its own try because the finally below needs parentBatchPO; if the
        // insert fails there is no batch to close, so only the context is cleared before
        // rethrowing.
        try {
            parentBatchPO = startChannelImportBatchPO(taskId, channelCode, list.size());
        } catch (Exception e) {
            SystemContext.clean();
            throw e;
        }
        ValidateImportDTO<ChannelImportActualFlowImportDTO> validateData;

        // Steps run in this order: format check, grouping of the survivors by order flag, rule
        // lookup, ERP lookup per flag, content check, sub-batch creation, then insert. groupingBy
        // is safe here only because validateFormat rejects rows with an empty order flag, so no
        // group key is null.
        try {
            //2. 校验数据，若正确可导入的数据，根据Excel中的数据生成二级子批次
            validateData = validateFormat(list, channelCode); //基本数据校验

            // Format errors are kept aside because validateData is replaced by the content check
            // result below and would otherwise lose them.
            List<ExcelMsg> formatErrorMsg = validateData.getErrorMsg(); //获取校验数据待导入数据，错误信息


            //2.1 按照订单标识分组
            Map<String, List<ChannelImportActualFlowImportDTO>> groupData = validateData.getList()
                    .stream()
                    .collect(Collectors.groupingBy(
                            ChannelImportActualFlowImportDTO::getErpFlag,
                            HashMap::new,
                            Collectors.toList()));

            //2.2  拿到所有的erp订单标识
            Map<String, ChannelCheckRulePO> ruleMap = buildErpMap(channelCode);

            //2.3 查询ERP中的订单号，检查是否存在ERP中【外部单号-ERP订单】
            List<ChannelImportActualFlowAnalysisDTO> analysisDTOList = buildAnalysisDTOList(groupData, channelCode, ruleMap);

            //2.4 数据合法性校验
            validateData = validateContent(validateData.getList(), analysisDTOList, channelCode);

            //2.5 合并校验错误数据
            List<ExcelMsg> contentErrorMsg = validateData.getErrorMsg();

            // Format errors are appended after the content errors, so the returned list is not in
            // row order; each row appears at most once, since a row failing the format check never
            // reaches the content check.
            if (CollectionUtils.isNotEmpty(formatErrorMsg)){
                contentErrorMsg.addAll(formatErrorMsg);
            }
            validateData.setErrorMsg(contentErrorMsg);

            // When no row is valid, the parent is completed with every row counted as failed before
            // returning. The finally block then writes the status, counts and the end time.
            if (CollectionUtils.isEmpty(validateData.getList())) {
                parentBatchPO.setImportStatus(TaskStatusEnum.SUCCESS.getKey());
                // successCount keeps the 0 set in startChannelImportBatchPO.
                parentBatchPO.setFailedCount(list.size());
                return validateData.getErrorMsg();
            }

            //2.6 生成二级批次
            List<ChannelImportBatchPO> attachedTableData = handleSubBatchList(validateData.getList(), parentBatchPO, ruleMap);
            // Maps store id to the sub-batch id read back from the database, used as batchId on
            // each flow record. Collectors.toMap throws IllegalStateException if two level-two
            // batches of this task and channel share a store id.
            Map<Long, Long> storeIdAndIdMap = attachedTableData.stream().collect(Collectors.toMap(ChannelImportBatchPO::getStoreId, ChannelImportBatchPO::getId));

            //4.生成待导入的数据
            List<ChannelImportActualFlowPO> channelActualFlowImportPOList = validateData.getList().stream()
                    .map(p->
                            buildChannelImportActualFlowPO(p, ruleMap, storeIdAndIdMap)).collect(Collectors.toList());

            if(CollectionUtils.isNotEmpty(channelActualFlowImportPOList)) {
                // ListUtil.split cuts the records into chunks of at most 1000, one batchAdd per
                // chunk; for example, 2500 records give inserts of 1000, 1000 and 500.
                List<List<ChannelImportActualFlowPO>> split = ListUtil.split(channelActualFlowImportPOList, 1000);
                split.forEach(p->channelImportActualFlowImportMapper.batchAdd(new BatchInsertParam(p)));
            }

            //5. 修改父批次的状态
            parentBatchPO.setImportStatus(TaskStatusEnum.SUCCESS.getKey());
            parentBatchPO.setSuccessCount(channelActualFlowImportPOList.size());
            // The failed count is every sheet row that was not inserted. Example: 10 rows with 3
            // format errors and 2 content errors give 5 inserted, so successCount is 5 and
            // failedCount is 10 - 5 = 5.
            parentBatchPO.setFailedCount(list.size() - channelActualFlowImportPOList.size());
        } catch (Exception e) {
            // On any exception the parent is marked failed, keeping whatever counts it already
            // holds, and the exception is rethrown after finally has run.
            parentBatchPO.setImportStatus(TaskStatusEnum.FAIL.getKey());
            logger.error("线下导入流水异常,错误原因:{}", e.toString());
            throw e;
        } finally {
            //6. 批量修改父批次的状态，子批次的状态
            parentBatchPO.setImportEndTime(new Date());
            // Writes the parent's status, end time and counts onto the level-one row matched by
            // task, channel and level rather than by id.
            channelImportBatchMapper.update(new UpdateParam(parentBatchPO, true)
                    .withUpdateFields("importStatus", "importEndTime", "successCount", "failedCount")
                    .eq("taskId", taskId)
                    .eq("channelCode", channelCode)
                    .eq("level", LevelEnum.ONE.getKey()));

            // Copies the same status and end time onto every level-two row of the task and
            // channel, so sub-batches inserted as in progress end with the parent's outcome; their
            // own counts, set when they were built, are not touched.
            channelImportBatchMapper.update(new UpdateParam(parentBatchPO, true)
                    .withUpdateFields("importStatus", "importEndTime")
                    .eq("taskId", taskId)
                    .eq("channelCode", channelCode)
                    .eq("level", LevelEnum.TWO.getKey()));
            // Runs after both updates so the context is still in place while they execute.
            SystemContext.clean();
        }
        return validateData.getErrorMsg(); //返回错误信息，并在前台显示，用户反馈结果
    }

    /**
     * 生成二级列表
     * @param validatedList
     * @param parentBatchPO
     * @param ruleMap
     * @return
     */
    private List<ChannelImportBatchPO> handleSubBatchList(List<ChannelImportActualFlowImportDTO> validatedList, ChannelImportBatchPO parentBatchPO, Map<String, ChannelCheckRulePO> ruleMap) {

        // Attaches channel and store fields from the rule of each row's order flag and drops rows
        // whose flag has no rule; after validateContent every remaining row has one.
        List<ChannelImportActualFlowImportDTO> fulledStoreInfoList = fullStoreInfo(validatedList, ruleMap); //补全商铺信息

        List<ChannelImportBatchPO> channelImportBatchPOS = new ArrayList<>();

        // One sub-batch per store id: all rows whose flags resolve to the same store share a
        // sub-batch.
        Map<Long, List<ChannelImportActualFlowImportDTO>> importSubBatchMap = fulledStoreInfoList.stream().collect(Collectors.groupingBy(ChannelImportActualFlowImportDTO::getStoreId));

        importSubBatchMap.forEach((storeId, channelImportActualFlowPOList) -> {
            ChannelImportBatchPO channelImportBatch = buildChannelImportBatch(parentBatchPO, channelImportActualFlowPOList);
            channelImportBatchPOS.add(channelImportBatch);
        });
        // All sub-batches go in with a single batchAdd, without splitting.
        channelImportBatchMapper.batchAdd(new BatchInsertParam(channelImportBatchPOS));

        // The sub-batches are read back by task, level two and channel to get their database ids;
        // the result is every level-two row of this task and channel, not only the ones just
        // added.
        List<ChannelImportBatchPO> subBatchList = channelImportBatchMapper.list(new Q().eq("taskId", parentBatchPO.getTaskId())
                .eq("level", LevelEnum.TWO.getKey())
                .eq("channelCode", parentBatchPO.getChannelCode()));


        return subBatchList;
    }


    /**
     * 填充对账规则中的元素
     * @return
     */
    private List<ChannelImportActualFlowImportDTO> fullStoreInfo(List<ChannelImportActualFlowImportDTO> validatedList, Map<String, ChannelCheckRulePO> ruleMap){

        List<ChannelImportActualFlowImportDTO> result = new ArrayList<>();

        validatedList.forEach(p->{
            String erpFlag = p.getErpFlag();
            ChannelCheckRulePO checkRulePO = ruleMap.get(erpFlag);

            // The incoming DTOs are changed in place, and the returned list holds the same
            // objects.
            if (ObjectUtil.isNotEmpty(checkRulePO)){
                p.setChannelCode(checkRulePO.getChannelCode());
                p.setChannelName(checkRulePO.getChannelName());
                p.setStoreId(checkRulePO.getStoreId());
                p.setStoreName(checkRulePO.getStoreName());
                p.setStoreCode(checkRulePO.getStoreCode());
                result.add(p);
            }
        });
        return result;
    }

    /**
     * 生成二级列表
     * @param channelImportBatch
     * @param channelImportActualFlowPOList
     * @return
     */
    private ChannelImportBatchPO buildChannelImportBatch(ChannelImportBatchPO channelImportBatch, List<ChannelImportActualFlowImportDTO> channelImportActualFlowPOList) {

        ChannelImportBatchPO channelImportBatchPO = new ChannelImportBatchPO();

        // The sub-batch links to the parent through the parent PO's id, shares its task id and
        // start time, and is always level two with the offline actual flow input type.
        channelImportBatchPO.setParentId(channelImportBatch.getId());
        channelImportBatchPO.setLevel(LevelEnum.TWO.getKey());
        channelImportBatchPO.setInputType(ImportBatchFlowTypeEnum.OFFLINE_ACTUAL_FLOW.getKey());

        channelImportBatchPO.setTaskId(channelImportBatch.getTaskId());

        if (CollectionUtils.isNotEmpty(channelImportActualFlowPOList)){
            // Channel and store fields come from the first row; every row of the group has the
            // store id it was grouped by.
            ChannelImportActualFlowImportDTO dto = channelImportActualFlowPOList.get(0);

            channelImportBatchPO.setChannelCode(dto.getChannelCode());
            channelImportBatchPO.setChannelName(dto.getChannelName());
            channelImportBatchPO.setStoreId(dto.getStoreId());
            channelImportBatchPO.setStoreCode(dto.getStoreCode());
            channelImportBatchPO.setStoreName(dto.getStoreName());
            channelImportBatchPO.setTotalCount(channelImportActualFlowPOList.size());
            // Every row of the group counts as a success and failedCount is 0, since only rows
            // that passed both checks reach here.
            channelImportBatchPO.setSuccessCount(channelImportActualFlowPOList.size());
        }

        // Starts in progress with bill generation still to do; importData's finally later
        // overwrites the status and end time.
        channelImportBatchPO.setImportStatus(TaskStatusEnum.DOING.getKey());
        channelImportBatchPO.setImportStartTime(channelImportBatch.getImportStartTime());
        channelImportBatchPO.setFailedCount(0);
        channelImportBatchPO.setGenerateBillStatus(TaskStatusEnum.TODO.getKey());

        return channelImportBatchPO;
    }

    /**
     * 拿到所有的erp订单标识,并构建与对账规则的关系
     * @param channelCode
     * @return
     */
    private Map<String,ChannelCheckRulePO> buildErpMap(String channelCode) {

        Map<String, ChannelCheckRulePO> result = new HashMap<>();

        //拿到所有的erp订单标识
        QueryParam queryParam = new Q("id", "channelCode", "channelName", "storeId", "storeCode", "storeName", "erpFlag");
        queryParam.eq("channelCode",channelCode);
        queryParam.eq("status", FinCommonEnum.NORMAL.getKey());

        // Only rules of this channel with normal status are read, limited to the columns the
        // import uses.
        List<ChannelCheckRulePO> ruleList = channelCheckRuleMapper.list(queryParam);

        // With no active rule the map is empty, so every row later fails with the flag-not-in-rule
        // message.
        if (CollectionUtils.isEmpty(ruleList)){
            return result;
        }

        ruleList.forEach(p->{
            // A rule's erpFlag holds comma-separated flags, and each becomes its own key: a rule
            // with "A,B" yields keys A and B, both mapping to that rule. If two rules list the
            // same flag, the one later in the query result wins.
            String[] erpFlagArr = p.getErpFlag().split(",");

            for (String erpFlag : erpFlagArr) {
                result.put(erpFlag, p);
            }

        });

        return result;
    }

    /**
     * 构建数据合法校验DTO，ERP中的外部订单号、订单标识、店铺ID
     * @param groupData
     * @param channelCode
     * @return
     */
    private List<ChannelImportActualFlowAnalysisDTO> buildAnalysisDTOList(Map<String, List<ChannelImportActualFlowImportDTO>> groupData, String channelCode, Map<String, ChannelCheckRulePO> ruleMap){

        List<ChannelImportActualFlowAnalysisDTO> analysisDTOList = new ArrayList<>();

        groupData.forEach((erpFlag, channelImportActualFlowImportDTO)->{
            // Each flag's rows are queried in chunks of at most 1000; each chunk adds its own
            // analysis entry, and validateContent merges them per flag.
            List<List<ChannelImportActualFlowImportDTO>> groupOfflineImportDTOList = ListUtil.split(channelImportActualFlowImportDTO, 1000);
            for (List<ChannelImportActualFlowImportDTO> channelImportActualFlowImportList : groupOfflineImportDTOList) {

                ErpOrderQueryDTO dto = buildErpOrderQueryDTO(channelImportActualFlowImportList, channelCode, erpFlag);
                Set<String> orderNumberList = new HashSet<>();
                // A flag without a rule adds no entry, so validateContent rejects its rows.
                ChannelCheckRulePO channelRuleInfo = ruleMap.get(erpFlag);

                if (ObjectUtil.isNotEmpty(channelRuleInfo) && ObjectUtil.isNotEmpty(channelRuleInfo.getErpFlag())){
                    // The query gets all flags of the matched rule through erpList, not only this
                    // group's flag.
                    List<String> erpFlagList = Arrays.asList(channelRuleInfo.getErpFlag().split(","));
                    dto.setErpList(erpFlagList);

                    // Platform channels use listPlatformOrderNumberByOrders and MYBX_B2C uses
                    // listOrderCodeByOrders; for any other channel the set stays empty, and
                    // validateContent checks no order number for such channels.
                    if (channelList.contains(channelCode)) {
                        orderNumberList = channelErpBillMapper.listPlatformOrderNumberByOrders(dto);
                    } else if (mybxB2CCode.equals(channelCode)) {
                        orderNumberList = channelErpBillMapper.listOrderCodeByOrders(dto);
                    }

                    ChannelImportActualFlowAnalysisDTO channelImportActualFlowAnalysisDTO = buildChannelImportActualFlowAnalysisDTO(erpFlag, channelRuleInfo, orderNumberList);
                    analysisDTOList.add(channelImportActualFlowAnalysisDTO);
                }


            }
        });

        return analysisDTOList;
    }

    /**
     * 生成父批次
     * @param taskId
     * @param channelCode
     * @param totalCount
     * @return
     */
    private ChannelImportBatchPO startChannelImportBatchPO(Long taskId, String channelCode, Integer totalCount) {

        // The parent starts in progress with zero success and failed counts and totalCount equal
        // to all sheet rows; importData fills in the real counts and status.
        ChannelImportBatchPO channelImportBatchPO = new ChannelImportBatchPO();
        channelImportBatchPO.setInputType(ImportBatchFlowTypeEnum.OFFLINE_ACTUAL_FLOW.getKey());
        channelImportBatchPO.setTaskId(taskId);
        channelImportBatchPO.setLevel(LevelEnum.ONE.getKey());
        channelImportBatchPO.setChannelCode(channelCode);
        channelImportBatchPO.setChannelName(ChannelEnum.getName(channelCode));
        channelImportBatchPO.setImportStatus(TaskStatusEnum.DOING.getKey());
        channelImportBatchPO.setImportStartTime(new Date());
        channelImportBatchPO.setTotalCount(totalCount);
        channelImportBatchPO.setSuccessCount(0);
        channelImportBatchPO.setFailedCount(0);
        channelImportBatchPO.setGenerateBillStatus(TaskStatusEnum.TODO.getKey());

        //插入父级别批次
        channelImportBatchMapper.add(new InsertParam((IBaseId) channelImportBatchPO));
        return channelImportBatchPO;
    }

    /**
     * 校验Excel数据格式
     * @param list
     * @param channelCode
     * @return
     */
    private ValidateImportDTO<ChannelImportActualFlowImportDTO> validateFormat(List<ChannelImportActualFlowImportDTO> list, String channelCode) {
        // Each row is checked in order and stops at its first failure, so a row gets exactly one
        // message or lands in successList.
        ValidateImportDTO<ChannelImportActualFlowImportDTO> validateImportDTO = new ValidateImportDTO<>();
        List<ChannelImportActualFlowImportDTO> successList = new ArrayList<>();

        // Repeats within the sheet are found by the order number joined with the business type
        // string. For example, order A123 with type 1 gives key "A1231", and a null type gives
        // "A123null". The key is recorded before the later checks, so a repeat is still flagged
        // even when its first occurrence failed a later check.
        Map<String, Boolean> existMap = new HashMap<>();
        List<ExcelMsg> errors = new ArrayList<>();
        for(ChannelImportActualFlowImportDTO channelActualImport : list){

            // Platform channels require outOrderCode of at most defaultLength characters.
            if (channelList.contains(channelCode)) {
                if(StringUtils.isEmpty(channelActualImport.getOutOrderCode())){
                    errors.add(new ExcelMsg(channelActualImport.getRow(), "外部订单号必填"));
                    continue;
                }

                if (channelActualImport.getOutOrderCode().length() > defaultLength) {
                    errors.add(new ExcelMsg(channelActualImport.getRow(), "超过模版填写说明中标明的支持的长度"));
                    continue;
                }

                if (existMap.containsKey(channelActualImport.getOutOrderCode() + channelActualImport.getBusinessType())){
                    errors.add(new ExcelMsg(channelActualImport.getRow(), "请确认是否为重复导入"));
                    continue;
                }else {
                    existMap.put(channelActualImport.getOutOrderCode() + channelActualImport.getBusinessType(), true);
                }
            } else if (mybxB2CCode.equals(channelCode)) {
                // MYBX_B2C applies the same three checks to orderCode instead; other channels skip
                // straight to the shared checks.
                if(StringUtils.isEmpty(channelActualImport.getOrderCode())){
                    errors.add(new ExcelMsg(channelActualImport.getRow(), "订单号必填"));
                    continue;
                }

                if (channelActualImport.getOrderCode().length() > defaultLength) {
                    errors.add(new ExcelMsg(channelActualImport.getRow(), "超过模版填写说明中标明的支持的长度"));
                    continue;
                }

                if (existMap.containsKey(channelActualImport.getOrderCode() + channelActualImport.getBusinessType())){
                    errors.add(new ExcelMsg(channelActualImport.getRow(), "请确认是否为重复导入"));
                    continue;
                }else {
                    existMap.put(channelActualImport.getOrderCode() + channelActualImport.getBusinessType(), true);
                }
            }

            // The checks from here on apply to every channel.
            if(StringUtils.isEmpty(channelActualImport.getErpFlag())){
                errors.add(new ExcelMsg(channelActualImport.getRow(), "订单标识必填"));
                continue;
            }

            if (channelActualImport.getErpFlag().length() > orderFlagMaxLength) {
                errors.add(new ExcelMsg(channelActualImport.getRow(), "超过模版填写说明中标明的支持的长度"));
                continue;
            }

            if(StringUtils.isEmpty(channelActualImport.getAmount())){
                errors.add(new ExcelMsg(channelActualImport.getRow(), "金额必填"));
                continue;
            }

            if (!NumberUtil.isNumber(channelActualImport.getAmount())){
                errors.add(new ExcelMsg(channelActualImport.getRow(), "仅可填写数值"));
                continue;
            }else {
                BigDecimal amount = new BigDecimal(channelActualImport.getAmount());
                // Zero is rejected, and so is any absolute value above 99999.99; for example,
                // -100000 fails while -99999.99 passes.
                if (amount.compareTo(BigDecimal.ZERO) == 0 || amount.abs().compareTo(new BigDecimal("99999.99")) > 0) {
                    errors.add(new ExcelMsg(channelActualImport.getRow(), "导入的金额不支持"));
                    continue;
                }
            }
            // Business type is optional; when given, it must be one of
            // ImportActualBusinessTypeEnum's keys, compared as strings.
            if (ObjectUtil.isNotEmpty(channelActualImport.getBusinessType())) {

                List<String> allKey = ImportActualBusinessTypeEnum.getAllKey();

                if (!allKey.contains(channelActualImport.getBusinessType())) {
                    errors.add(new ExcelMsg(channelActualImport.getRow(), "业务类型仅支持填写模版填写说明中的数字枚举"));
                    continue;
                }
            }

            if (ObjectUtil.isNotEmpty(channelActualImport.getPayOrderNo()) && channelActualImport.getPayOrderNo().length() > defaultLength) {
                errors.add(new ExcelMsg(channelActualImport.getRow(), "超过模版填写说明中标明的支持的长度"));
                continue;
            }

            if (ObjectUtil.isNotEmpty(channelActualImport.getMerchantAccountNo()) && channelActualImport.getMerchantAccountNo().length() > defaultLength) {
                errors.add(new ExcelMsg(channelActualImport.getRow(), "超过模版填写说明中标明的支持的长度"));
                continue;
            }

            if (ObjectUtil.isNotEmpty(channelActualImport.getRemark()) && channelActualImport.getRemark().length() > orderFlagMaxLength) {
                errors.add(new ExcelMsg(channelActualImport.getRow(), "超过模版填写说明中标明的支持的长度"));
                continue;
            }

            // originDate is optional, but when present it must pass FinDateUtils.isValidDate with
            // pattern yyyy-MM-dd, the same pattern buildChannelImportActualFlowPO parses with.
            if (ObjectUtil.isNotEmpty(channelActualImport.getOriginDate()) && !FinDateUtils.isValidDate(channelActualImport.getOriginDate(), "yyyy-MM-dd")) {
                errors.add(new ExcelMsg(channelActualImport.getRow(), "日期格式不是YYYY-MM-DD"));
                continue;
            }

            // Decimal places are counted on the text as typed: "12.345" splits into "12" and
            // "345", three digits, so it is rejected, while "12.30" and "12" pass.
            String[] split = channelActualImport.getAmount().split("\\.");
            if (split.length > 1 && split[1].length() > 2) {
                errors.add(new ExcelMsg(channelActualImport.getRow(), "最多支持两位小数"));
                continue;
            }

            successList.add(channelActualImport);
        }
        validateImportDTO.setErrorMsg(errors);
        validateImportDTO.setList(successList);

        return validateImportDTO;
    }

    /**
     * 校验数据合法性
     *
     * @param list
     * @param dtoList
     * @param channelCode
     * @return
     */
    private ValidateImportDTO<ChannelImportActualFlowImportDTO> validateContent(List<ChannelImportActualFlowImportDTO> list, List<ChannelImportActualFlowAnalysisDTO> dtoList, String channelCode) {

        // The ERP order numbers of every chunk are merged per flag. A row passes the order check
        // only when its number was found under its own flag.
        Map<String, Set<String>> orderNumberMap = dtoList.stream()
                .collect(Collectors.toMap(ChannelImportActualFlowAnalysisDTO::getErpFlag,
                        d -> new HashSet<>(d.getOrderList()),
                        (a, b) -> { a.addAll(b); return a; }));

        ValidateImportDTO<ChannelImportActualFlowImportDTO> validateImportDTO = new ValidateImportDTO<>();

        // Holds a flag once per chunk and only for flags that had a rule, so a row with any other
        // flag is rejected first.
        List<String> erpFlagList = dtoList.stream().map(ChannelImportActualFlowAnalysisDTO::getErpFlag).collect(Collectors.toList());

        List<ChannelImportActualFlowImportDTO> successList = new ArrayList<>();

        List<ExcelMsg> errors = new ArrayList<>();

        for(ChannelImportActualFlowImportDTO channelActualImport : list){

            if (!erpFlagList.contains(channelActualImport.getErpFlag())) {
                errors.add(new ExcelMsg(channelActualImport.getRow(), "订单标识在对应渠道对账规则中不存在"));
                continue;
            }
            if (channelList.contains(channelCode)) {
                // orderNumberMap has an entry for the flag because the flag was found in
                // erpFlagList just above.
                if (!orderNumberMap.get(channelActualImport.getErpFlag()).contains(channelActualImport.getOutOrderCode())) {
                    ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "单号在ERP对应店铺中不存在，请确认外部订单号或订单标识是否正确");
                    errors.add(excelMsg);
                    continue;
                }
            } else if (mybxB2CCode.equals(channelCode)) {
                if (!orderNumberMap.get(channelActualImport.getErpFlag()).contains(channelActualImport.getOrderCode())) {
                    errors.add(new ExcelMsg(channelActualImport.getRow(), "单号在ERP对应店铺中不存在，请确认外部订单号或订单标识是否正确"));
                    continue;
                }
            }





            // Rows of other channels pass on the flag check alone.
            successList.add(channelActualImport);
        }
        validateImportDTO.setErrorMsg(errors);
        validateImportDTO.setList(successList); //剩下的就是的有效数据

        return validateImportDTO;
    }

    /**
     * BUILD可导入到数据库的值
     * @param p
     * @param map
     * @param storeIdAndIdMap
     * @return
     */
    private ChannelImportActualFlowPO buildChannelImportActualFlowPO(ChannelImportActualFlowImportDTO p, Map<String, ChannelCheckRulePO> map, Map<Long, Long> storeIdAndIdMap) {
        // The rule exists because the row passed validateContent; it supplies the channel and
        // store fields instead of the row's own.
        ChannelCheckRulePO rulePO = map.get(p.getErpFlag());
        ChannelImportActualFlowPO po = new ChannelImportActualFlowPO();
        // batchId is the sub-batch of the rule's store, taken from the id map built in importData.
        po.setBatchId(storeIdAndIdMap.get(rulePO.getStoreId()));
        po.setChannelCode(rulePO.getChannelCode());
        po.setChannelName(rulePO.getChannelName());
        po.setStoreCode(rulePO.getStoreCode());
        po.setStoreId(rulePO.getStoreId());
        po.setStoreName(rulePO.getStoreName());
        po.setOutOrderCode(p.getOutOrderCode());
        po.setOrderCode(p.getOrderCode());
        po.setErpFlag(p.getErpFlag());


        BigDecimal amount = new BigDecimal(p.getAmount());
        BigDecimal bigDecimalZero = new BigDecimal(BigInteger.ZERO);

        // The sign decides the column: -12.50 goes to payAmount as -12.50 with incomeAmount 0,
        // while 12.50 goes to incomeAmount with payAmount 0.
        if (amount.signum() == -1) {
            po.setPayAmount(amount);
            po.setIncomeAmount(bigDecimalZero);
        } else if (amount.signum() == 1) {
            po.setPayAmount(bigDecimalZero);
            po.setIncomeAmount(amount);
        } else {
            po.setPayAmount(bigDecimalZero);
            po.setIncomeAmount(bigDecimalZero);
        }
        // An empty business type defaults to OFFLINE_OTHER; otherwise the key that passed
        // validateFormat is parsed to an integer and its name is looked up.
        if (ObjectUtil.isEmpty(p.getBusinessType())){
            po.setBusinessTypeEnum(ImportActualBusinessTypeEnum.OFFLINE_OTHER.getKey());
            po.setBusinessType(ImportActualBusinessTypeEnum.OFFLINE_OTHER.getValue());
        }else {
            po.setBusinessTypeEnum(Integer.valueOf(p.getBusinessType()));
            po.setBusinessType(ImportActualBusinessTypeEnum.getName(Integer.valueOf(p.getBusinessType())));
        }
        po.setPayOrderNo(p.getPayOrderNo());

        if (ObjectUtil.isNotEmpty(p.getOriginDate())) {
            Date originDate = DateUtil.parse(p.getOriginDate(), "yyyy-MM-dd");
            po.setOriginDate(originDate);
        }

        po.setMerchantAccountNo(p.getMerchantAccountNo());
        po.setRemark(p.getRemark());

        return po;
    }

    /**
     * 构建 erpOrderQueryDTO
     * @param list
     * @param channelCode
     * @param erpFlag
     * @return
     */
    private ErpOrderQueryDTO buildErpOrderQueryDTO(List<ChannelImportActualFlowImportDTO> list, String channelCode, String erpFlag) {

        // Both columns are collected, but only the one matching the channel goes into the query;
        // an empty list is sent as null.
        List<String> outOrderCodeList = list.stream().map(ChannelImportActualFlowImportDTO::getOutOrderCode).collect(Collectors.toList());
        List<String> orderCodeList = list.stream().map(ChannelImportActualFlowImportDTO::getOrderCode).collect(Collectors.toList());

        ErpOrderQueryDTO dto = new ErpOrderQueryDTO();
        dto.setChannelCode(channelCode);

        if (channelList.contains(channelCode)){
            dto.setOrderCodeList(CollectionUtils.isNotEmpty(outOrderCodeList) ? outOrderCodeList : null);
        }else if (mybxB2CCode.equals(channelCode)){
            dto.setOrderCodeList(CollectionUtils.isNotEmpty(orderCodeList) ? orderCodeList : null);
        }
        // The query DTO carries a window from six months before now up to now.
        dto.setEndTime(new Date());
        dto.setStartTime(DateUtil.offsetMonth(new Date(), -6));

        return dto;
    }

    /**
     * 构建 ChannelImportActualFlowAnalysisDTO ，数据合法性分析
     * @param erpFlag
     * @param checkRulePO
     * @param erpOrderList
     * @return
     */
    private ChannelImportActualFlowAnalysisDTO buildChannelImportActualFlowAnalysisDTO(String erpFlag, ChannelCheckRulePO checkRulePO, Set<String> erpOrderList) {

        // Records, for one flag and chunk, the rule's channel and store and the set of order
        // numbers the ERP lookup returned.
        ChannelImportActualFlowAnalysisDTO channelImportActualFlowAnalysisDTO = new ChannelImportActualFlowAnalysisDTO();
        channelImportActualFlowAnalysisDTO.setErpFlag(erpFlag);
        channelImportActualFlowAnalysisDTO.setChannelName(checkRulePO.getChannelName());
        channelImportActualFlowAnalysisDTO.setChannelCode(checkRulePO.getChannelCode());
        channelImportActualFlowAnalysisDTO.setStoreName(checkRulePO.getStoreName());
        channelImportActualFlowAnalysisDTO.setStoreId(checkRulePO.getStoreId());
        channelImportActualFlowAnalysisDTO.setStoreCode(checkRulePO.getStoreCode());
        channelImportActualFlowAnalysisDTO.setOrderList(erpOrderList);

        return channelImportActualFlowAnalysisDTO;
    }

    @Override
    public String getImportType() {
        // Fixed import type key reported by this handler.
        return "channelImportActualFlowImport";
    }

}
