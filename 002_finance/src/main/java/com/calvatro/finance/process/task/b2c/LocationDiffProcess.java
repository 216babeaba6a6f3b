/*
 * Works out the responsible department for a batch of check-pool rows from one store. For each
 * batch it bulk-loads the matching OMS order bills, the agreement-pool and processed-pool rows
 * that share a platform order number, the actual bills any of them reference, and every diff
 * classify code. Each row then gets order details, whole-order ERP and actual totals, and merged
 * out-of-stock data. A LocalDiffInfoDTO copied from the enriched row is run through the
 * LocateDiffTree, and the chosen scene's classify code sets the diff classification and
 * departments. Enrichment must come before the DTO is built, because the DTO copies the row's
 * fields.
 */
package com.calvatro.finance.process.task.b2c;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.CheckOmsBillMapper;
import com.calvatro.finance.business.mapper.b2c.CheckActualBillMapper;
import com.calvatro.finance.business.mapper.b2c.CheckDiffClassifyCodeMapper;
import com.calvatro.finance.business.mapper.b2c.CheckPoolAgreementMapper;
import com.calvatro.finance.business.mapper.b2c.CheckPoolMapper;
import com.calvatro.finance.business.mapper.b2c.CheckPoolProcessedMapper;
import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.model.dto.b2c.LocalDiffInfoDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.enums.b2c.BusinessLineEnum;
import com.calvatro.finance.model.enums.b2c.ResponsibleDepartmentEnum;
import com.calvatro.finance.model.enums.b2c.SceneEnum;
import com.calvatro.finance.model.enums.channel.ChannelEnum;
import com.calvatro.finance.model.enums.channel.JdFlowBusinessTypeEnum;
import com.calvatro.finance.model.po.b2c.CheckActualBillPO;
import com.calvatro.finance.model.po.b2c.CheckDiffClassifyCodePO;
import com.calvatro.finance.model.po.b2c.CheckOmsBillPO;
import com.calvatro.finance.model.po.b2c.CheckPoolAgreementPO;
import com.calvatro.finance.model.po.b2c.CheckPoolPO;
import com.calvatro.finance.model.po.b2c.CheckPoolProcessedPO;
import com.calvatro.finance.process.task.AbstractBatchProcess;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BasePO;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 定位责任部门
 */
public class LocationDiffProcess extends AbstractBatchProcess<CheckPoolPO, CheckPoolPO> {

    /**
     * Looks up OMS order bills by order code. They supply the order amount, status, label, return
     * and logistics-cancel fields.
     */
    private CheckOmsBillMapper checkOmsBillMapper;

    /**
     * Reads agreement-pool rows that share a platform order number with the batch. Their amounts,
     * bill IDs and out-of-stock data are added into the whole-order figures.
     */
    private CheckPoolAgreementMapper checkPoolAgreementMapper;

    /**
     * Reads processed-pool rows, which are merged into the whole-order figures in the same way as
     * agreement-pool rows.
     */
    private CheckPoolProcessedMapper checkPoolProcessedMapper;

    /**
     * Loads actual bills by ID. Their income, pay and bill amounts feed the actual totals and the
     * JD compensation sums.
     */
    private CheckActualBillMapper checkActualBillMapper;

    /**
     * Reads the full diff classify code table once per batch. It maps a scene's diff code to a
     * classify name and a responsible department.
     */
    private CheckDiffClassifyCodeMapper checkDiffClassifyCodeMapper;


    /**
     * Carries the store setting that gives the platform code, store ID and business line for every
     * row this instance handles.
     */
    private CheckIteratorDTO checkIteratorDTO;

    /**
     * Root of the decision tree. Each row's LocalDiffInfoDTO is evaluated against it to pick a
     * scene.
     */
    private LocateDiffTree locateDiffTree;

    public LocationDiffProcess(CheckIteratorDTO checkIteratorDTO, LocateDiffTree locateDiffTree) {
        this.checkIteratorDTO = checkIteratorDTO;
        // Selection and result use the same pool mapper, so rows are read from the check pool and
        // written back to it.
        selectMapper = SpringApplicationContext.getBean(CheckPoolMapper.class);
        resultMapper = SpringApplicationContext.getBean(CheckPoolMapper.class);
        checkOmsBillMapper = SpringApplicationContext.getBean(CheckOmsBillMapper.class);
        checkPoolAgreementMapper = SpringApplicationContext.getBean(CheckPoolAgreementMapper.class);
        checkPoolProcessedMapper = SpringApplicationContext.getBean(CheckPoolProcessedMapper.class);
        checkActualBillMapper = SpringApplicationContext.getBean(CheckActualBillMapper.class);
        checkDiffClassifyCodeMapper = SpringApplicationContext.getBean(CheckDiffClassifyCodeMapper.class);

        StoreSettingDTO storeSettingDTO = checkIteratorDTO.getStoreSettingDTO();
        // Limits the inherited selection query to the configured platform and store. Every batch
        // therefore shares one platform code, which the helper queries below rely on.
        queryParam.eq("platformCode", storeSettingDTO.getPlatformCode());
        queryParam.eq("storeId", storeSettingDTO.getStoreId());
        this.locateDiffTree = locateDiffTree;
    }

    /**
     * Lists the columns this process assigns on each row: order fields, whole ERP and actual
     * totals, business line, diff classification, system and final departments, out-of-stock data,
     * scene, the serialized diff info and update audit fields. When a new field is set in the fill
     * methods, keep this list in step with it.
     */
    @Override
    protected String[] getUpdateFields() {
        return new String[]{"orderAmount", "actualReturnAmount", "orderReceivableAmount", "orderStatus", "orderStatusName", "orderLabel", "orderLabelName", "returnType", "returnTypeName",
                "returnReason", "logisticsCancelStatus", "logisticsCancelStatusName",
                "wholeErpSaleAmount", "wholeErpRefundAmount", "wholeErpAmount", "wholeActualIncomeAmount", "wholeActualPayAmount", "wholeActualAmount",
                "businessLine", "businessLineName", "diffClassify", "diffClassifyName",
                "sysResponsibilityDept", "sysResponsibilityDeptName", "finalResponsibilityDept", "finalResponsibilityDeptName", "outOfStockOrderNo", "outOfStockTime", "localDiffInfo",
                "sceneCode", "scene", "updateUserid", "updateUsername", "updateTime"};
    }

    /**
     * Loads all related data for the whole batch up front, using one IN query per table, so the
     * per-row loop only does map lookups. Every row is then queued for update, including rows that
     * found no OMS bill or matching classify code.
     */
    @Override
    protected void innerBatchProcess(List<CheckPoolPO> toProcessList) {
        StoreSettingDTO storeSettingDTO = checkIteratorDTO.getStoreSettingDTO();
        String platformCode = storeSettingDTO.getPlatformCode();

        // 查询订单及关联账单
        List<String> orderCodes = toProcessList.stream().map(CheckPoolPO::getOrderCode).filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());
        // Blank platform order numbers are dropped so they are never sent in the IN clause. Rows
        // with a blank number simply find no agreement or processed rows.
        List<String> platformOrderNumbers = toProcessList.stream().map(CheckPoolPO::getPlatformOrderNumber).filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());

        Map<String, CheckOmsBillPO> omsBillPOMap = getOmsBillPOMap(platformCode, orderCodes);

        Map<String, List<CheckPoolAgreementPO>> agreementPOGroup = getAgreementPOGroup(platformCode, platformOrderNumbers);

        Map<String, List<CheckPoolProcessedPO>> processedPOGroup = getProcessedPOGroup(platformCode, platformOrderNumbers);

        // Needs both groups first, because the actual-bill IDs are gathered from batch rows and
        // related pool rows alike.
        Map<Long, CheckActualBillPO> actualBillPOSMap = getActualBillPOSMap(toProcessList, agreementPOGroup, processedPOGroup, platformCode);
        List<CheckDiffClassifyCodePO> classifyCodePOS = checkDiffClassifyCodeMapper.list(new Q());
        // Collectors.toMap throws IllegalStateException if two classify rows share a code, so
        // classify codes must be unique.
        Map<String, CheckDiffClassifyCodePO> checkDiffClassifyCodePOMap = classifyCodePOS.stream().collect(Collectors.toMap(CheckDiffClassifyCodePO::getClassifyCode, Function.identity()));

        toProcessList.forEach(checkPoolPO -> {
            // Must run before buildLocalDiffInfoDTO. The DTO is a property copy of the row, so the
            // whole-order totals and out-of-stock fields have to be set already.
            fillLocateDiffFields(checkPoolPO, omsBillPOMap, actualBillPOSMap, agreementPOGroup, processedPOGroup);

            // 汇总当前账单及同一平台订单号关联账单的实际账单ID
            Set<Long> actualBillIds = getCurrentWholeActualBillIds(checkPoolPO, agreementPOGroup, processedPOGroup);


            LocalDiffInfoDTO localDiffInfoDTO = buildLocalDiffInfoDTO(checkPoolPO, actualBillIds, actualBillPOSMap);
            // The tree may return null when no branch matches. fillLocateDiffResult then falls
            // back to the default scene.
            LocateDiffTree result = LocateDiffTree.recursionLocateDiff(locateDiffTree, localDiffInfoDTO);

            fillLocateDiffResult(checkPoolPO, result, checkDiffClassifyCodePOMap, localDiffInfoDTO);
        });
        toUpdateResultList.addAll(toProcessList);
    }

    /**
     * Collects the actual-bill IDs of this row and of every agreement and processed row with the
     * same platform order number. The comma-separated strings are de-duplicated as text before
     * parsing, so "1,2" and "2,3" give {1, 2, 3}. Any piece that is not a plain number, including
     * one with spaces, makes Long.valueOf throw NumberFormatException.
     */
    private Set<Long> getCurrentWholeActualBillIds(CheckPoolPO checkPoolPO, Map<String, List<CheckPoolAgreementPO>> agreementPOGroup, Map<String, List<CheckPoolProcessedPO>> processedPOGroup) {
        Set<String> actualBillIds = new HashSet<>();
        if (ObjectUtil.isNotEmpty(checkPoolPO.getActualPayBills())) {
            actualBillIds.addAll(Arrays.asList(checkPoolPO.getActualPayBills().split(",")));
        }

        if (ObjectUtil.isNotEmpty(agreementPOGroup)) {
            List<CheckPoolAgreementPO> agreementPOS = agreementPOGroup.get(checkPoolPO.getPlatformOrderNumber());
            if (ObjectUtil.isNotEmpty(agreementPOS)) {
                agreementPOS.forEach(o -> {
                    if (ObjectUtil.isNotEmpty(o.getActualPayBills())) {
                        actualBillIds.addAll(Arrays.asList(o.getActualPayBills().split(",")));
                    }
                });
            }
        }

        if (ObjectUtil.isNotEmpty(processedPOGroup)) {
            List<CheckPoolProcessedPO> processedPOS = processedPOGroup.get(checkPoolPO.getPlatformOrderNumber());
            if (ObjectUtil.isNotEmpty(processedPOS)) {
                processedPOS.forEach(o -> {
                    if (ObjectUtil.isNotEmpty(o.getActualPayBills())) {
                        actualBillIds.addAll(Arrays.asList(o.getActualPayBills().split(",")));
                    }
                });
            }
        }
        return actualBillIds.stream().map(Long::valueOf).collect(Collectors.toSet());
    }

    /**
     * Uses the tree's scene, or SCENE_DEFAULT when the tree gave none. Classification and
     * departments are set only when the scene's diff code exists in the classify table; otherwise
     * those fields keep their previous values. Scene and diff info are always written.
     */
    private static void fillLocateDiffResult(CheckPoolPO checkPoolPO, LocateDiffTree result, Map<String, CheckDiffClassifyCodePO> checkDiffClassifyCodePOMap, LocalDiffInfoDTO localDiffInfoDTO) {
        SceneEnum sceneEnum = Objects.nonNull(result) ? result.getSceneEnum() : SceneEnum.SCENE_DEFAULT;
        // 定位责任部门
        CheckDiffClassifyCodePO checkDiffClassifyCodePO = checkDiffClassifyCodePOMap.get(sceneEnum.getDiffCode());

        if (ObjectUtil.isNotEmpty(checkDiffClassifyCodePO)) {
            checkPoolPO.setDiffClassify(sceneEnum.getDiffCode());
            checkPoolPO.setDiffClassifyName(checkDiffClassifyCodePO.getClassifyName());

            checkPoolPO.setSysResponsibilityDept(checkDiffClassifyCodePO.getResponsibleDepartment());
            checkPoolPO.setSysResponsibilityDeptName(ResponsibleDepartmentEnum.getResponsibleDeptName(checkDiffClassifyCodePO.getResponsibleDepartment()));

            // A department already set manually on the row is kept as the final department. Only
            // when it is empty does the system-located department become final.
            if (ObjectUtil.isEmpty(checkPoolPO.getResponsibilityDept())) {
                checkPoolPO.setFinalResponsibilityDept(checkDiffClassifyCodePO.getResponsibleDepartment());
                checkPoolPO.setFinalResponsibilityDeptName(ResponsibleDepartmentEnum.getResponsibleDeptName(checkDiffClassifyCodePO.getResponsibleDepartment()));
            }
        }

        checkPoolPO.setScene(sceneEnum.getScene());
        checkPoolPO.setSceneCode(sceneEnum.getSceneCode());

        // Serializes the DTO as evaluated by the tree, including the two JD sums, so the inputs
        // behind the decision are stored on the row.
        checkPoolPO.setLocalDiffInfo(JSONObject.toJSONString(localDiffInfoDTO));
    }

    /**
     * Starts from a property copy of the enriched row and adds two JD-only sums. The loop scans
     * every actual bill loaded for the batch but counts only JD-channel bills whose ID is in this
     * row's whole-order ID set. For example, with IDs {5, 7}, where bill 5 is seller compensation
     * for 10.00 and bill 7 is a direct-compensation refund withholding for 3.50, the sums are
     * 10.00 and 3.50. A non-JD order leaves both at zero.
     */
    private LocalDiffInfoDTO buildLocalDiffInfoDTO(CheckPoolPO checkPoolPO, Set<Long> actualBillIds, Map<Long, CheckActualBillPO> actualBillPOSMap) {
        LocalDiffInfoDTO localDiffInfoDTO = BeanUtil.copyProperties(checkPoolPO, LocalDiffInfoDTO.class);

        BigDecimal afterSalesSellerPaidAmount = BigDecimal.ZERO;
        BigDecimal directPaidRefundWithholdAmount = BigDecimal.ZERO;

        for (CheckActualBillPO actualBillPO : actualBillPOSMap.values()) {
            // 仅京东额外使用这两个字段
            if (!ChannelEnum.JD.getCode().equals(actualBillPO.getChannelCode())) {
                continue;
            }
            if (!actualBillIds.contains(actualBillPO.getId())) {
                continue;
            }
            // 赔付卖家
            if (JdFlowBusinessTypeEnum.SELLER_COMPENSATION.getValue().equals(actualBillPO.getBusinessTypeEnum())) {
                // BigDecimal.add throws NullPointerException if a matching bill has a null bill
                // amount.
                afterSalesSellerPaidAmount = afterSalesSellerPaidAmount.add(actualBillPO.getBillAmount());
            }
            // 直赔退款账户代扣
            if (JdFlowBusinessTypeEnum.DIRECT_COMPENSATION_REFUND_WITHHOLDING.getValue().equals(actualBillPO.getBusinessTypeEnum())) {
                directPaidRefundWithholdAmount = directPaidRefundWithholdAmount.add(actualBillPO.getBillAmount());
            }
        }
        localDiffInfoDTO.setAfterSalesSellerPaidAmount(afterSalesSellerPaidAmount);
        localDiffInfoDTO.setDirectPaidRefundWithholdAmount(directPaidRefundWithholdAmount);

        return localDiffInfoDTO;
    }

    /**
     * Gathers bill IDs from the batch rows and from all related agreement and processed rows, so
     * that one query covers every bill the later per-row sums look up. The ID list may hold
     * duplicates, which only repeat values inside the IN clause. With no IDs at all, it returns an
     * empty map and skips the query.
     */
    private Map<Long, CheckActualBillPO> getActualBillPOSMap(List<CheckPoolPO> toProcessList, Map<String, List<CheckPoolAgreementPO>> agreementPOGroup, Map<String, List<CheckPoolProcessedPO>> processedPOGroup, String platformCode) {
        List<Long> actualBillIds = new ArrayList<>();

        addActualBillIds(toProcessList, actualBillIds);
        addActualBillIds(agreementPOGroup.values().stream().flatMap(Collection::stream).collect(Collectors.toList()), actualBillIds);
        addActualBillIds(processedPOGroup.values().stream().flatMap(Collection::stream).collect(Collectors.toList()), actualBillIds);

        // Skipping the query avoids sending an empty IN list.
        if (ObjectUtil.isEmpty(actualBillIds)) {
            return new HashMap<>();
        }

        QueryParam actualQ = new Q();
        actualQ.eq("platformCode", platformCode);
        actualQ.in("id", actualBillIds);
        List<CheckActualBillPO> actualBillPOS = checkActualBillMapper.list(actualQ);
        return actualBillPOS.stream().collect(Collectors.toMap(CheckActualBillPO::getId, Function.identity()));
    }

    /**
     * Groups agreement-pool rows of the same platform by platform order number, so each batch row
     * can fetch its related rows with one map get. An empty number list returns an empty map
     * without querying.
     */
    private Map<String, List<CheckPoolAgreementPO>> getAgreementPOGroup(String platformCode, List<String> platformOrderNumbers) {
        if (ObjectUtil.isEmpty(platformOrderNumbers)) {
            return new HashMap<>();
        }
        QueryParam platformOrderNumberQ = new Q();
        platformOrderNumberQ.eq("platformCode", platformCode);
        platformOrderNumberQ.in("platformOrderNumber", platformOrderNumbers);
        List<CheckPoolAgreementPO> agreementPOS = checkPoolAgreementMapper.list(platformOrderNumberQ);
        return agreementPOS.stream().collect(Collectors.groupingBy(CheckPoolAgreementPO::getPlatformOrderNumber));
    }

    /**
     * Same as the agreement grouping, but for processed-pool rows.
     */
    private Map<String, List<CheckPoolProcessedPO>> getProcessedPOGroup(String platformCode, List<String> platformOrderNumbers) {
        if (ObjectUtil.isEmpty(platformOrderNumbers)) {
            return new HashMap<>();
        }
        QueryParam platformOrderNumberQ = new Q();
        platformOrderNumberQ.eq("platformCode", platformCode);
        platformOrderNumberQ.in("platformOrderNumber", platformOrderNumbers);
        List<CheckPoolProcessedPO> processedPOS = checkPoolProcessedMapper.list(platformOrderNumberQ);
        return processedPOS.stream().collect(Collectors.groupingBy(CheckPoolProcessedPO::getPlatformOrderNumber));
    }

    /**
     * Indexes OMS bills by order code. Collectors.toMap throws IllegalStateException if two OMS
     * bills of the platform share an order code.
     */
    private Map<String, CheckOmsBillPO> getOmsBillPOMap(String platformCode, List<String> orderCodes) {
        if (ObjectUtil.isEmpty(orderCodes)) {
            return new HashMap<>();
        }
        QueryParam omsQ = new Q();
        omsQ.eq("platformCode", platformCode);
        omsQ.in("orderCode", orderCodes);
        List<CheckOmsBillPO> omsBillPOS = checkOmsBillMapper.list(omsQ);
        return omsBillPOS.stream().collect(Collectors.toMap(CheckOmsBillPO::getOrderCode, Function.identity()));
    }

    /**
     * Copies OMS order data onto the row, then builds whole-order figures. ERP sale, refund and
     * settlement totals start from the row's own amounts and add every related agreement and
     * processed row. Actual income and pay start at zero and add each referenced bill.
     * Out-of-stock numbers are unioned and the earliest out-of-stock time is kept. Two
     * string-keyed maps act as running accumulators, passed from one helper call to the next.
     */
    private void fillLocateDiffFields(CheckPoolPO checkPoolPO, Map<String, CheckOmsBillPO> omsBillPOMap, Map<Long, CheckActualBillPO> actualBillPOSMap, Map<String, List<CheckPoolAgreementPO>> agreementPOGroup, Map<String, List<CheckPoolProcessedPO>> processedPOGroup) {

        // 订单信息
        CheckOmsBillPO checkOmsBillPO = omsBillPOMap.get(checkPoolPO.getOrderCode());
        // With no OMS bill for the order code, the row keeps whatever order fields it already had.
        if (ObjectUtil.isNotEmpty(checkOmsBillPO)) {
            checkPoolPO.setOrderAmount(checkOmsBillPO.getOrderAmount());
            checkPoolPO.setActualReturnAmount(checkOmsBillPO.getActualReturnAmount());
            checkPoolPO.setOrderReceivableAmount(checkOmsBillPO.getOrderReceivableAmount());
            checkPoolPO.setOrderStatus(checkOmsBillPO.getOrderStatus());
            checkPoolPO.setOrderStatusName(checkOmsBillPO.getOrderStatusName());
            checkPoolPO.setOrderLabel(checkOmsBillPO.getOrderLabel());
            checkPoolPO.setOrderLabelName(checkOmsBillPO.getOrderLabelName());
            checkPoolPO.setReturnType(checkOmsBillPO.getReturnType());
            checkPoolPO.setReturnTypeName(checkOmsBillPO.getReturnTypeName());
            checkPoolPO.setReturnReason(checkOmsBillPO.getReturnReason());
            checkPoolPO.setLogisticsCancelStatus(checkOmsBillPO.getLogisticsCancelStatus());
            checkPoolPO.setLogisticsCancelStatusName(checkOmsBillPO.getLogisticsCancelStatusName());
        }

        // ERP账单
        BigDecimal wholeErpSaleAmount = checkPoolPO.getErpSaleAmount();
        BigDecimal wholeErpRefundAmount = checkPoolPO.getErpRefundAmount();
        // Null ERP amounts are fine when no related rows exist. Otherwise computeWholeAmount calls
        // add on them and throws NullPointerException.
        BigDecimal wholeErpAmount = checkPoolPO.getErpSettlementAmount();

        Map<String, BigDecimal> erpBillAmountMap = new HashMap<>();
        erpBillAmountMap.put("wholeErpSaleAmount", wholeErpSaleAmount);
        erpBillAmountMap.put("wholeErpRefundAmount", wholeErpRefundAmount);
        erpBillAmountMap.put("wholeErpAmount", wholeErpAmount);

        // 实际账单
        BigDecimal wholeActualIncomeAmount = BigDecimal.ZERO;
        BigDecimal wholeActualPayAmount = BigDecimal.ZERO;
        BigDecimal wholeActualAmount = checkPoolPO.getActualTotalAmount();

        Map<String, BigDecimal> actualBillAmountMap = new HashMap<>();
        actualBillAmountMap.put("wholeActualIncomeAmount", wholeActualIncomeAmount);
        actualBillAmountMap.put("wholeActualPayAmount", wholeActualPayAmount);
        actualBillAmountMap.put("wholeActualAmount", wholeActualAmount);

        // 计算这一笔账单的实际账单金额
        String oneActualBillIds = checkPoolPO.getActualPayBills();
        // Adds this row's own bills first; the two computeWholeAmount calls then continue from the
        // map values left here.
        computeActualAmount(oneActualBillIds, actualBillPOSMap, actualBillAmountMap);

        // 累加同一平台订单号的协议池和已处理池账单金额
        List<CheckPoolAgreementPO> agreementPOList = agreementPOGroup.get(checkPoolPO.getPlatformOrderNumber());
        computeWholeAmount(agreementPOList, erpBillAmountMap, actualBillPOSMap, actualBillAmountMap);

        List<CheckPoolProcessedPO> processedPOList = processedPOGroup.get(checkPoolPO.getPlatformOrderNumber());
        computeWholeAmount(processedPOList, erpBillAmountMap, actualBillPOSMap, actualBillAmountMap);

        checkPoolPO.setWholeErpSaleAmount(erpBillAmountMap.get("wholeErpSaleAmount"));
        checkPoolPO.setWholeErpRefundAmount(erpBillAmountMap.get("wholeErpRefundAmount"));
        checkPoolPO.setWholeErpAmount(erpBillAmountMap.get("wholeErpAmount"));
        checkPoolPO.setWholeActualIncomeAmount(actualBillAmountMap.get("wholeActualIncomeAmount"));
        checkPoolPO.setWholeActualPayAmount(actualBillAmountMap.get("wholeActualPayAmount"));
        // The stored whole actual amount is income plus pay. For example, income 120.00 and pay
        // -20.00 give 100.00.
        checkPoolPO.setWholeActualAmount(checkPoolPO.getWholeActualIncomeAmount().add(checkPoolPO.getWholeActualPayAmount()));

        // 业务线取自店铺配置
        Integer businessLine = checkIteratorDTO.getStoreSettingDTO().getBusinessLine();
        checkPoolPO.setBusinessLine(businessLine);
        // The business line comes from the store setting, not from the row, so every row in the
        // run gets the same line.
        checkPoolPO.setBusinessLineName(BusinessLineEnum.queryAllBusinessLine().get(businessLine));

        // 缺货相关信息
        // 缺货单号
        Set<String> outOfStockOrderNoSet = new HashSet<>();
        // 缺货时间,取最早的
        Date outOfStockTime = checkPoolPO.getOutOfStockTime();

        if (ObjectUtil.isNotEmpty(checkPoolPO.getOutOfStockOrderNo())) {
            // Merging through a set drops repeated numbers: "A,B" here and "B,C" on a related row
            // leave A, B and C once each. The joined result follows HashSet order, not input
            // order.
            outOfStockOrderNoSet.addAll(Arrays.asList(checkPoolPO.getOutOfStockOrderNo().split(",")));
        }

        if (ObjectUtil.isNotEmpty(agreementPOList)) {
            for (CheckPoolAgreementPO checkPoolAgreementPO : agreementPOList) {
                if (ObjectUtil.isNotEmpty(checkPoolAgreementPO.getOutOfStockOrderNo())) {
                    outOfStockOrderNoSet.addAll(Arrays.asList(checkPoolAgreementPO.getOutOfStockOrderNo().split(",")));
                }
                // Takes a related row's time when none is known yet or when it is earlier. For
                // example, row null, agreement 10:00 and processed 09:00 end with 09:00.
                if (ObjectUtil.isNotEmpty(checkPoolAgreementPO.getOutOfStockTime())
                        && (ObjectUtil.isEmpty(outOfStockTime)
                        || outOfStockTime.compareTo(checkPoolAgreementPO.getOutOfStockTime()) > 0)
                ) {
                    outOfStockTime = checkPoolAgreementPO.getOutOfStockTime();
                }
            }
        }

        if (ObjectUtil.isNotEmpty(processedPOList)) {
            for (CheckPoolProcessedPO checkPoolProcessedPO : processedPOList) {
                if (ObjectUtil.isNotEmpty(checkPoolProcessedPO.getOutOfStockOrderNo())) {
                    outOfStockOrderNoSet.addAll(Arrays.asList(checkPoolProcessedPO.getOutOfStockOrderNo().split(",")));
                }
                if (ObjectUtil.isNotEmpty(checkPoolProcessedPO.getOutOfStockTime())
                        && (ObjectUtil.isEmpty(outOfStockTime)
                        || outOfStockTime.compareTo(checkPoolProcessedPO.getOutOfStockTime()) > 0)
                ) {
                    outOfStockTime = checkPoolProcessedPO.getOutOfStockTime();
                }
            }
        }

        checkPoolPO.setOutOfStockOrderNo(StrUtil.join(",",outOfStockOrderNoSet.toArray()));
        checkPoolPO.setOutOfStockTime(outOfStockTime);

    }

    /**
     * Adds a list of agreement-pool or processed-pool rows into the shared accumulator maps. The
     * fields are read through ReflectUtil by getter name, so each row class must keep
     * getErpSaleAmount, getErpRefundAmount, getErpSettlementAmount, getActualPayBills and
     * getActualTotalAmount with these exact names and return types, or the call fails at run time.
     * A null or empty list just writes the incoming values back unchanged.
     */
    private void computeWholeAmount(List<? extends BasePO> poList, Map<String, BigDecimal> erpBillAmountMap, Map<Long, CheckActualBillPO> actualBillPOSMap, Map<String, BigDecimal> actualBillAmountMap) {

        BigDecimal wholeErpSaleAmount = erpBillAmountMap.get("wholeErpSaleAmount");
        BigDecimal wholeErpRefundAmount = erpBillAmountMap.get("wholeErpRefundAmount");
        BigDecimal wholeErpAmount = erpBillAmountMap.get("wholeErpAmount");

        BigDecimal wholeActualAmount = actualBillAmountMap.get("wholeActualAmount");
        if (ObjectUtil.isNotEmpty(poList)) {
            for (BasePO po : poList) {
                wholeErpSaleAmount = wholeErpSaleAmount.add((BigDecimal) ReflectUtil.invoke(po, "getErpSaleAmount"));
                wholeErpRefundAmount = wholeErpRefundAmount.add((BigDecimal) ReflectUtil.invoke(po, "getErpRefundAmount"));
                wholeErpAmount = wholeErpAmount.add((BigDecimal) ReflectUtil.invoke(po, "getErpSettlementAmount"));

                // Bill income and pay go through computeActualAmount, which reads and writes the
                // income and pay entries of the same map directly.
                computeActualAmount((String) ReflectUtil.invoke(po, "getActualPayBills"), actualBillPOSMap, actualBillAmountMap);
                wholeActualAmount = wholeActualAmount.add((BigDecimal) ReflectUtil.invoke(po, "getActualTotalAmount"));

            }
        }
        // Results are written back so the next call, or the caller, continues from these totals.
        actualBillAmountMap.put("wholeActualAmount", wholeActualAmount);
        erpBillAmountMap.put("wholeErpSaleAmount", wholeErpSaleAmount);
        erpBillAmountMap.put("wholeErpRefundAmount", wholeErpRefundAmount);
        erpBillAmountMap.put("wholeErpAmount", wholeErpAmount);
    }

    /**
     * Splits a comma-separated ID string and adds each found bill's income and pay into the map's
     * running totals. IDs missing from the batch map are skipped. For example, current totals 0
     * and 0 with bills 11 (income 50, pay -5) and 12 (income 30, pay 0) become 80 and -5. A null
     * income or pay on a found bill makes add throw NullPointerException.
     */
    private void computeActualAmount(String oneActualBillIds, Map<Long, CheckActualBillPO> actualBillPOSMap, Map<String, BigDecimal> actualBillAmountMap) {
        BigDecimal wholeActualIncomeAmount = actualBillAmountMap.get("wholeActualIncomeAmount");
        BigDecimal wholeActualPayAmount = actualBillAmountMap.get("wholeActualPayAmount");
        if (ObjectUtil.isNotEmpty(oneActualBillIds) && ObjectUtil.isNotEmpty(oneActualBillIds)) {
            List<Long> actualBillLongIds = Arrays.stream(oneActualBillIds.split(",")).map(Long::parseLong).collect(Collectors.toList());
            for (Long actualBillId : actualBillLongIds) {
                CheckActualBillPO actualBillPO = actualBillPOSMap.get(actualBillId);
                if (ObjectUtil.isNotEmpty(actualBillPO)) {
                    wholeActualIncomeAmount = wholeActualIncomeAmount.add(actualBillPO.getIncomeAmount());
                    wholeActualPayAmount = wholeActualPayAmount.add(actualBillPO.getPayAmount());
                }
            }
        }
        actualBillAmountMap.put("wholeActualIncomeAmount", wholeActualIncomeAmount);
        actualBillAmountMap.put("wholeActualPayAmount", wholeActualPayAmount);
    }

    /**
     * Parses the comma-separated actual bill IDs of each row and appends them to the shared list.
     * The getter is called through reflection so that pool, agreement and processed rows can all
     * use this method. A non-numeric piece makes Long.parseLong throw NumberFormatException and
     * aborts the whole batch.
     */
    private void addActualBillIds(List<? extends BasePO> toProcessList, List<Long> actualBillIds) {
        toProcessList.forEach(po -> {
            String actualBillIdsStr = (String) ReflectUtil.invoke(po, "getActualPayBills");
            if (ObjectUtil.isNotEmpty(actualBillIdsStr)) {
                List<Long> actualBillLongIds = Arrays.stream(actualBillIdsStr.split(",")).map(Long::parseLong).collect(Collectors.toList());
                actualBillIds.addAll(actualBillLongIds);
            }
        });
    }
}
