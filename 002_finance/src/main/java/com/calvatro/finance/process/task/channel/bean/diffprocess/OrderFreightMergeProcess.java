/*
 * Aggregates one bill date's actual payment flows of configured business types into freight merge
 * rows, one per merge key. getMaxId and list page flows whose entry time lies between billDate and
 * FinDateUtils.getEndTime(billDate), 4000 at a time by ascending id, and getMergeKey derives each
 * flow's key through channelCheck. mergePOSMap loads the bill month's existing merge rows for a
 * set of keys. mergeToResult folds a key's flows into the row it is given, skipping flows already
 * listed in that row's payFlowIds. batchAdd and batchUpdate persist through the freight merge
 * mapper, and initSelfField must run before any of these methods.
 */
package com.calvatro.finance.process.task.channel.bean.diffprocess;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.ObjectUtil;

import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.channel.ChannelActualPayFlowMapper;
import com.calvatro.finance.business.mapper.channel.ChannelFreightMergeMapper;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.model.po.channel.ChannelFreightMergePO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleBusinessChannelPO;
import com.calvatro.finance.process.task.CommonMergeProcess;
import com.calvatro.finance.process.task.channel.ChannelCheck;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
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

/**
 * @Description: 订单运费归集
 */
public class OrderFreightMergeProcess implements CommonMergeProcess<ChannelActualPayFlowPO, ChannelCheckParamDTO, ChannelFreightMergePO> {

    private String channelCode;
    private String channelName;
    private Long storeId;
    private String storeCode;
    private String storeName;
    private Date billDate;
    private ChannelCheck channelCheck;
    private ChannelActualPayFlowMapper channelActualPayFlowMapper;
    private ChannelFreightMergeMapper channelFreightMergeMapper;
    /**
     * Kept as the whole group from the dto; only the entry under one payment type is turned into
     * inBusinessTypeEnums.
     */
    public Map<Integer, List<ChannelBookkeepingRuleBusinessChannelPO>> businessChannelGroup;

    protected List<Integer> inBusinessTypeEnums;

    @Override
    public void initSelfField(ChannelCheckParamDTO dto) {
        ChannelParamDTO channelParamDTO = dto.getChannelParamDTO();
        this.channelCode = channelParamDTO.getChannelCode();
        this.channelName = channelParamDTO.getChannelName();
        this.storeId = channelParamDTO.getStoreId();
        this.storeCode = channelParamDTO.getStoreCode();
        this.storeName = channelParamDTO.getStoreName();
        this.billDate = dto.getBillDate();
        this.businessChannelGroup = dto.getBusinessChannelGroup();
        // Only business channels configured under
        // GOODS_PAYMENT_RETURN_AND_INCLUDING_TAX_FREIGHT_INCOME decide which flow business types
        // get aggregated.
        List<ChannelBookkeepingRuleBusinessChannelPO> businessChannelPOS = dto.getBusinessChannelGroup().get(ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN_AND_INCLUDING_TAX_FREIGHT_INCOME.getKey());
        if (CollectionUtil.isNotEmpty(businessChannelPOS)) {
            inBusinessTypeEnums = businessChannelPOS.stream().map(ChannelBookkeepingRuleBusinessChannelPO::getBusinessTypeEnum).collect(Collectors.toList());
        } else {
            // With no configured channels, the list holds the single value -1 rather than being
            // empty, so getMaxId and list always receive a non-empty type list.
            inBusinessTypeEnums = Collections.singletonList(-1);
        }
        this.channelActualPayFlowMapper = SpringApplicationContext.getBean(ChannelActualPayFlowMapper.class);
        this.channelFreightMergeMapper = SpringApplicationContext.getBean(ChannelFreightMergeMapper.class);
        this.channelCheck = dto.getChannelCheck();
    }

    @Override
    public Long getMaxId() {
        Map<String, Object> parms = new HashMap<>();
        parms.put("channelCode", channelCode);
        parms.put("storeId", storeId);
        parms.put("businessTypeEnums", inBusinessTypeEnums);
        parms.put("startTime", billDate);
        // The range runs from billDate to the end time FinDateUtils computes for that date, the
        // same bounds list uses on entryTime.
        parms.put("endTime", FinDateUtils.getEndTime(billDate));
        // 查找最小ID起点
        return channelActualPayFlowMapper.selectMinIdByParams(parms);
    }

    @Override
    public List<ChannelActualPayFlowPO> list(Long maxId) {
        // 查找数据
        QueryParam queryParam = new Q().eq("channelCode", channelCode)
                .eq("storeId", storeId)
                .in("businessTypeEnum", inBusinessTypeEnums)
                .gte("entryTime", billDate)
                .lte("entryTime", FinDateUtils.getEndTime(billDate))
                .gt("id", maxId);
        PageHelper.startPage(1, 4000, false);
        PageHelper.orderBy("id asc");
        return channelActualPayFlowMapper.list(queryParam);
    }

    @Override
    public String getMergeKey(ChannelActualPayFlowPO po) {
        // Merge keys come from whichever flow field channelCheck selects for actual-flow checking.
        return channelCheck.getActualFlowCheckFieldValue(po);
    }

    @Override
    public Map<String, ChannelFreightMergePO> mergePOSMap(Set<String> mergeKeys) {
        // 临时归集表中已存在，直接加额
        List<ChannelFreightMergePO> orderMergePOS = channelFreightMergeMapper.list(new Q().eq("channelCode", channelCode)
                .in("mergeKey", mergeKeys.toArray())
                .eq("billMonth", DateUtils.getFirstDayOfMonth(this.billDate)));
        // Collectors.toMap throws IllegalStateException if two stored rows share a merge key.
        return orderMergePOS.stream().collect(Collectors.toMap(ChannelFreightMergePO::getMergeKey, Function.identity()));
    }

    @Override
    public ChannelFreightMergePO getEmptyPO() {
        return new ChannelFreightMergePO();
    }

    /**
     * Adds each not-yet-merged flow's income and pay amounts onto the row's stored totals and
     * refreshes its descriptive fields; the row's existing payFlowIds make repeated runs
     * idempotent for flows already counted.
     */
    @Override
    public void mergeToResult(String mergeKey, List<ChannelActualPayFlowPO> poList, ChannelFreightMergePO po) {
        // 流水ID
        Set<String> payFlowIds = new HashSet<>();
        // Existing ids are split on commas, so a row stored with payFlowIds "1,2" starts with the
        // set {1, 2}.
        if (ObjectUtil.isNotEmpty(po.getPayFlowIds())) {
            payFlowIds.addAll(Arrays.asList(po.getPayFlowIds().split(",")));
        }

        String orderCode = po.getOrderCode();
        String outOrderCode = po.getOutOrderCode();
        BigDecimal incomeAmount = ObjectUtil.defaultIfNull(po.getIncomeAmount(), BigDecimal.ZERO);
        BigDecimal payAmount = ObjectUtil.defaultIfNull(po.getPayAmount(), BigDecimal.ZERO);
        BigDecimal totalAmount = ObjectUtil.defaultIfNull(po.getTotalAmount(), BigDecimal.ZERO);
        // This starts empty on every call, so the stored merchant account is replaced by the first
        // non-empty value among this call's new flows, or by the empty string.
        String merchantAccountNo = "";
        // Starts at the current time and is lowered to the earliest entryTime among new flows; the
        // row's previous entryTime is not considered.
        Date entryTime = new Date();
        for (ChannelActualPayFlowPO flowPO : poList) {
            // 重算时无需再归集的已归集的流水
            if (payFlowIds.contains(String.valueOf(flowPO.getId()))) {
                continue;
            }
            payFlowIds.add(flowPO.getId().toString());
            // The row's existing order codes win; a flow only fills them while they are still
            // null.
            orderCode = ObjectUtil.defaultIfNull(orderCode, flowPO.getOrderCode());
            outOrderCode = ObjectUtil.defaultIfNull(outOrderCode, flowPO.getOutOrderCode());
            incomeAmount = incomeAmount.add(flowPO.getIncomeAmount());
            payAmount = payAmount.add(flowPO.getPayAmount());
            // The total is recomputed from the running sums, so if every flow is skipped, the
            // stored totalAmount is kept as it was.
            totalAmount = incomeAmount.add(payAmount);
            if (ObjectUtil.isEmpty(merchantAccountNo)) {
                merchantAccountNo = flowPO.getMerchantAccountNo();
            }

            if (ObjectUtil.isNotEmpty(flowPO.getEntryTime()) && flowPO.getEntryTime().compareTo(entryTime) < 0) {
                entryTime = flowPO.getEntryTime();
            }
        }
        po.setChannelCode(channelCode);
        po.setChannelName(channelName);
        po.setStoreId(storeId);
        po.setStoreCode(storeCode);
        po.setStoreName(storeName);
        // Ids are joined in HashSet iteration order, not in the order the flows arrived.
        po.setPayFlowIds(ArrayUtil.join(payFlowIds.toArray(), ","));
        // The bill month is the first day of billDate's month, the same value mergePOSMap filters
        // on.
        po.setBillMonth(DateUtils.getFirstDayOfMonth(billDate));
        po.setBillDate(billDate);
        po.setOrderCode(orderCode);
        po.setOutOrderCode(outOrderCode);
        po.setMergeKey(mergeKey);
        po.setIncomeAmount(incomeAmount);
        po.setPayAmount(payAmount);
        po.setTotalAmount(totalAmount);
        po.setMerchantAccountNo(merchantAccountNo);
        po.setEntryTime(entryTime);
        po.setUpdateTime(new Date());
    }

    @Override
    public int batchAdd(BatchInsertParam param) {
        return channelFreightMergeMapper.batchAdd(param);
    }

    @Override
    public int batchUpdate(BatchUpdateParam param) {
        return channelFreightMergeMapper.batchUpdate(param);
    }

    @Override
    public String[] getUpdateFields() {
        // Lists the flow ids, the three amounts and the update-user fields; other properties set
        // in mergeToResult, such as entryTime, merchantAccountNo or billDate, are not among them.
        return new String[]{"payFlowIds", "incomeAmount", "payAmount", "totalAmount", "updateUserid", "updateUsername"};
    }
}
