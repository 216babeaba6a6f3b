/*
 * Merges platform actual payment flows into bookkeeping order rows, one row per merge key, for a
 * single merchant account, platform and payment type. Flows come from the bill date, or from the
 * first of its month up to the bill date on history runs. initSelfField must run first, because it
 * takes the mappers from the Spring context and copies the bill date, platform, account and
 * business-type filter into fields that getMaxId, list and mergeToResult all read. getMaxId and
 * list select flows with the same time window and filters. mergePOSMap loads the month's existing
 * rows, mergeToResult folds new flows into a row, and batchAdd or batchUpdate persists it.
 * Subclasses set the payment type through the constructor and may override setBusinessType.
 */
package com.calvatro.finance.process.task.platform.bookkeeping;

import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.ObjectUtil;

import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.platform.PlatformActualPayFlowMapper;
import com.calvatro.finance.business.mapper.platform.PlatformBookkeepingOrderMergeMapper;
import com.calvatro.finance.model.dto.platform.PlatformParamDTO;
import com.calvatro.finance.model.enums.channel.BaseConfigEnum;
import com.calvatro.finance.model.enums.platform.PlatformBusinessAliPayEnum;
import com.calvatro.finance.model.enums.platform.PlatformBusinessWxEnum;
import com.calvatro.finance.model.enums.platform.PlatformPaymentTypeEnum;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleBusinessChannelPO;
import com.calvatro.finance.model.po.platform.PlatformActualPayFlowPO;
import com.calvatro.finance.model.po.platform.PlatformBookkeepingOrderMergePO;
import com.calvatro.finance.process.task.CommonMergeProcess;
import com.calvatro.finance.process.task.platform.PlatformSettlementParamDTO;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BasePlatformBookkeepingMergeProcess implements CommonMergeProcess<PlatformActualPayFlowPO, PlatformSettlementParamDTO, PlatformBookkeepingOrderMergePO> {
    protected Logger logger = LoggerFactory.getLogger(this.getClass());
    protected PlatformBookkeepingOrderMergeMapper platformBookkeepingOrderMergeMapper;

    /**
     * 平台实际支付流水mapper
     */
    protected PlatformActualPayFlowMapper platformActualPayFlowMapper;

    /**
     * 平台支付类型枚举
     */
    protected PlatformPaymentTypeEnum platformPaymentTypeEnum;

    /**
     * Set only by initSelfField and null until it runs.
     */
    private Date billDate;
    private Integer paymentPlatformType;
    private String paymentPlatformName;
    private String merchantAccountNo;
    private Integer accountMain;
    private String accountMainName;
    /**
     * Business types of the channels configured for this payment type, or the single value -1 when
     * none are configured.
     */
    private List<Integer> businessTypeEnums;
    /**
     * When true, the query window starts at the first day of the bill month instead of the start
     * of the bill date.
     */
    private Boolean doHistoryFlag;

    public BasePlatformBookkeepingMergeProcess(PlatformPaymentTypeEnum platformPaymentTypeEnum) {
        this.platformPaymentTypeEnum = platformPaymentTypeEnum;
    }

    @Override
    public void initSelfField(PlatformSettlementParamDTO dto) {
        this.platformBookkeepingOrderMergeMapper = SpringApplicationContext.getBean(PlatformBookkeepingOrderMergeMapper.class);
        this.platformActualPayFlowMapper = SpringApplicationContext.getBean(PlatformActualPayFlowMapper.class);
        this.billDate = dto.getBillDate();
        PlatformParamDTO platformParamDTO = dto.getPlatformParamDTO();
        this.paymentPlatformType = platformParamDTO.getPaymentPlatformType();
        this.paymentPlatformName = platformParamDTO.getPaymentPlatformName();
        this.merchantAccountNo = platformParamDTO.getMerchantAccountNo();
        this.accountMain = platformParamDTO.getAccountMain();
        this.accountMainName = platformParamDTO.getAccountMainName();
        this.doHistoryFlag = dto.getDoHistoryFlag();
        Map<Integer, List<ChannelBookkeepingRuleBusinessChannelPO>> businessChannelGroup = platformParamDTO.getBusinessChannelPOMapGroup();
        // The group is keyed by the payment type's key. A missing key gives null, which the
        // isNotEmpty check below treats like an empty list.
        List<ChannelBookkeepingRuleBusinessChannelPO> businessChannelPOList = businessChannelGroup.get(this.platformPaymentTypeEnum.getKey());
        // The default of a single -1 keeps the later IN filter on businessTypeEnum from receiving
        // an empty list when no channels are configured.
        List<Integer> businessTypeEnums = Collections.singletonList(-1);
        if (ObjectUtil.isNotEmpty(businessChannelPOList)) {
            businessTypeEnums = businessChannelPOList.stream().map(ChannelBookkeepingRuleBusinessChannelPO::getBusinessTypeEnum).collect(Collectors.toList());
        }
        this.businessTypeEnums = businessTypeEnums;
    }

    @Override
    public Long getMaxId() {
        Map<String, Object> params = new HashMap<>();
        // This is the same window as list: it ends at the end of the bill date and starts either
        // at the month start or at the day start.
        if (doHistoryFlag) {
            params.put("startTime", DateUtils.getFirstDayOfMonth(billDate));
        } else {
            params.put("startTime", FinDateUtils.getStartTime(billDate));
        }
        params.put("endTime", FinDateUtils.getEndTime(billDate));
        params.put("merchantAccountNo", merchantAccountNo);
        params.put("paymentPlatformType", paymentPlatformType);
        params.put("businessTypeEnums", businessTypeEnums);

        // Despite the method's name, the mapper returns the smallest matching id, and the caller
        // receives it as the bound passed to list.
        Long minId = platformActualPayFlowMapper.selectMinIdByParams(params);
        return minId;
    }

    @Override
    public List<PlatformActualPayFlowPO> list(Long maxId) {
        // Only rows with an id strictly greater than the given bound are fetched. They are
        // filtered like getMaxId, but on the platformType and businessTypeEnum columns.
        QueryParam queryParam = new Q().lte("entryTime", FinDateUtils.getEndTime(billDate))
                .eq("merchantAccountNo", merchantAccountNo)
                .eq("platformType", paymentPlatformType)
                .in("businessTypeEnum", businessTypeEnums)
                .gt("id", maxId);
        if (doHistoryFlag) {
            queryParam.gte("entryTime", DateUtils.getFirstDayOfMonth(billDate));
        } else {
            queryParam.gte("entryTime", FinDateUtils.getStartTime(billDate));
        }
        // Page 0 has size 4000 and runs without a count query, ordered by ascending id, so the
        // last row holds the largest id of the batch. PageHelper applies to the next query on this
        // thread, so these calls must stay directly before the mapper call.
        PageHelper.startPage(0, 4000, false);
        PageHelper.orderBy("id asc");
        return platformActualPayFlowMapper.list(queryParam);
    }

    @Override
    public Map<String, PlatformBookkeepingOrderMergePO> mergePOSMap(Set<String> mergeKeys) {
        // Existing rows are looked up only within the bill month, so the same merge key in another
        // month counts as new.
        List<PlatformBookkeepingOrderMergePO> orderMergePOS = platformBookkeepingOrderMergeMapper.
                getByMergeKeys(new ArrayList<>(mergeKeys), DateUtils.getFirstDayOfMonth(billDate));
        // Collectors.toMap throws IllegalStateException if two returned rows share a merge key.
        return orderMergePOS.stream().collect(Collectors.toMap(PlatformBookkeepingOrderMergePO::getMergeKey, Function.identity()));
    }

    @Override
    public PlatformBookkeepingOrderMergePO getEmptyPO() {
        return new PlatformBookkeepingOrderMergePO();
    }

    @Override
    public int batchAdd(BatchInsertParam param) {
        return platformBookkeepingOrderMergeMapper.batchAdd(param);
    }

    @Override
    public int batchUpdate(BatchUpdateParam param) {
        return platformBookkeepingOrderMergeMapper.batchUpdate(param);
    }

    @Override
    public String[] getUpdateFields() {
        // These are the columns handed to batch updates. Other fields set in mergeToResult are not
        // in this list.
        return new String[]{"payFlowIds", "incomeAmount", "payAmount", "totalAmount", "updateUserid", "updateUsername"};
    }

    @Override
    public void mergeToResult(String mergeKey, List<PlatformActualPayFlowPO> poList, PlatformBookkeepingOrderMergePO po) {
        // Holds the flow ids already merged into this row, parsed from the stored comma-separated
        // list. Flows seen in an earlier run are skipped so their amounts are not added twice.
        Set<String> payFlowIds = new HashSet<>();
        if (ObjectUtil.isNotEmpty(po.getPayFlowIds())) {
            payFlowIds.addAll(Arrays.asList(po.getPayFlowIds().split(",")));
        }
        String orderCode = null;
        Integer businessTypeEnum = null;
        // Amounts start from the stored values, with null treated as zero, so new flows add onto
        // the earlier totals.
        BigDecimal incomeAmount = ObjectUtil.defaultIfNull(po.getIncomeAmount(), BigDecimal.ZERO);
        BigDecimal payAmount = ObjectUtil.defaultIfNull(po.getPayAmount(), BigDecimal.ZERO);
        BigDecimal totalAmount = ObjectUtil.defaultIfNull(po.getTotalAmount(), BigDecimal.ZERO);
        for (PlatformActualPayFlowPO flowPO : poList) {
            if (payFlowIds.contains(String.valueOf(flowPO.getId()))) {
                continue;
            }
            payFlowIds.add(flowPO.getId().toString());
            // orderCode and businessTypeEnum keep the first non-null value among new flows. The
            // channel and store fields are overwritten by each new flow, so the last one wins.
            orderCode = ObjectUtil.defaultIfNull(orderCode, flowPO.getOrderCode());
            businessTypeEnum = ObjectUtil.defaultIfNull(businessTypeEnum, flowPO.getBusinessTypeEnum());
            incomeAmount = incomeAmount.add(flowPO.getIncomeAmount());
            payAmount = payAmount.add(flowPO.getPayAmount());
            // The total is recomputed as income plus pay after each flow. For example, stored ids
            // "5,7" with income 100 and pay -30, plus flows 7 (skipped) and 9 (income 20, pay -5),
            // give income 120, pay -35, total 85 and ids 5, 7, 9. If no new flow is merged, the
            // stored total, or zero, stays.
            totalAmount = incomeAmount.add(payAmount);
            po.setChannelCode(flowPO.getChannelCode());
            po.setChannelName(flowPO.getChannelName());
            po.setStoreId(flowPO.getStoreId());
            po.setStoreCode(flowPO.getStoreCode());
            po.setStoreName(flowPO.getStoreName());
        }
        // The ids come from a HashSet, so their order in the joined string is not fixed.
        po.setPayFlowIds(ArrayUtil.join(payFlowIds.toArray(), ","));
        // The first day of the month matches the month used for the lookup in mergePOSMap.
        po.setBillMonth(DateUtils.getFirstDayOfMonth(billDate));
        po.setBillDate(billDate);
        po.setPaymentPlatformType(paymentPlatformType);
        po.setPaymentPlatformName(paymentPlatformName);
        po.setMerchantAccountNo(merchantAccountNo);
        po.setAccountMain(accountMain);
        po.setAccountMainName(accountMainName);
        po.setOrderCode(orderCode);
        po.setMergeKey(mergeKey);
        po.setPlatformPaymentType(platformPaymentTypeEnum.getKey());
        po.setPlatformPaymentTypeName(platformPaymentTypeEnum.getValue());
        // This hook runs before the name lookup below, which reads the row's businessTypeEnum and
        // not the local variable. With the default no-op hook, the name depends on whatever the
        // row already holds.
        setBusinessType(po, businessTypeEnum);
        // ALIPAY names come from PlatformBusinessAliPayEnum. Any other platform type uses
        // PlatformBusinessWxEnum.
        if (BaseConfigEnum.PlatformPayConfig.ALIPAY.equals(paymentPlatformType)) {
            po.setBusinessType(PlatformBusinessAliPayEnum.getName(po.getBusinessTypeEnum()));
        } else {
            po.setBusinessType(PlatformBusinessWxEnum.getName(po.getBusinessTypeEnum()));
        }
        po.setIncomeAmount(incomeAmount);
        po.setPayAmount(payAmount);
        po.setTotalAmount(totalAmount);
        po.setUpdateTime(new Date());
        po.setRemark("");
    }

    /**
     * 子类可覆盖以设置业务类型，默认不处理
     */
    public void setBusinessType(PlatformBookkeepingOrderMergePO po, Integer businessTypeEnum) {

    }
}
