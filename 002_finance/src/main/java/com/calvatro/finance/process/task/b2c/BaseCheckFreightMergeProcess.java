/*
 * Merges the freight payment flows of one store for one bill date into freight merge rows, one per
 * value of the field named by the store's actualCheckCode. The constructor resolves the select
 * mapper from the given class and uses CheckFreightMergeMapper as the result mapper. It filters
 * flows by the bill day's entry-time range, channel, store and configured business types, and
 * prepares mergeParam to read existing merge rows of the same month, platform and store. Whether
 * the select mapper reads actual-pay flows or wallet flows decides which id column and type list
 * are used throughout. buildMergePO starts a row from one flow, and mergeToResult folds further
 * flows into an existing row.
 */
package com.calvatro.finance.process.task.b2c;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.b2c.CheckFreightMergeMapper;
import com.calvatro.finance.business.mapper.channel.ChannelActualPayFlowMapper;
import com.calvatro.finance.business.mapper.platform.PlatformActualPayFlowMapper;
import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.po.b2c.CheckFreightMergePO;
import com.calvatro.finance.process.task.DefaultMergeProcess;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BasePO;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BaseCheckFreightMergeProcess<T extends BasePO> extends DefaultMergeProcess<T, CheckFreightMergePO> {

    /**
     * Supplies the store setting and bill date that every filter and merged row is built from.
     */
    protected CheckIteratorDTO checkIteratorDTO;

    protected Date now = new Date();

    public BaseCheckFreightMergeProcess(ErpPaymentChainDTO erpPaymentChainDTO, CheckIteratorDTO checkIteratorDTO,
                                        Class<? extends BaseJdbcMapper<T, Long>> selectMapperClass,
                                        PlatformCodeEnum platformCodeEnum) {
        this.checkIteratorDTO = checkIteratorDTO;
        StoreSettingDTO storeSettingDTO = this.checkIteratorDTO.getStoreSettingDTO();
        Date billDate = checkIteratorDTO.getBillDate();
        nullKeyAddToMergeData = false;
        // Both mappers come from the Spring context; the concrete select mapper class decides
        // below whether actual-pay flows or wallet flows are read.
        selectMapper = (BaseMapper) SpringApplicationContext.getBean(selectMapperClass);
        mergeResultMapper = (BaseMapper) SpringApplicationContext.getBean(CheckFreightMergeMapper.class);

        List<Integer> freightActualFlowTypeList = erpPaymentChainDTO.getFreightActualFlowTypeMap()
                .get(platformCodeEnum);
        // A platform with no configured types, whether the map returns null or an empty list, gets
        // a one-value list, so the in() filter never receives an empty list.
        if(CollectionUtil.isEmpty(freightActualFlowTypeList)){
            freightActualFlowTypeList = Collections.singletonList(-1);
        }
        List<Integer> freightWalletFlowTypeList = erpPaymentChainDTO.getOnlineWalletFlowTypeMap()
                .get(platformCodeEnum);
        if(CollectionUtil.isEmpty(freightWalletFlowTypeList)){
            freightWalletFlowTypeList = Collections.singletonList(-1);
        }

        // 筛选条件
        queryParam.gte("entryTime", FinDateUtils.getStartTime(billDate))
                .lte("entryTime", FinDateUtils.getEndTime(billDate))
                .eq("channelCode", storeSettingDTO.getChannelCode())
                .eq("storeId", storeSettingDTO.getStoreId());
        // Actual-pay flow mappers filter by the actual flow types; any other select mapper filters
        // by the wallet flow types.
        if(selectMapper instanceof ChannelActualPayFlowMapper || selectMapper instanceof PlatformActualPayFlowMapper){
            queryParam.in("businessTypeEnum", freightActualFlowTypeList);
            // Platform codes are parsed as integers for platformType, so a non-numeric code throws
            // NumberFormatException here.
            if(platformCodeEnum.getIsPlatform()){
                queryParam.eq("platformType", Integer.parseInt(platformCodeEnum.getCode()));
            }
        }else {
            queryParam.in("businessTypeEnum", freightWalletFlowTypeList);
        }

        // Columns read from existing merge rows of the same bill month, platform and store; these
        // are the rows that mergeToResult folds new flows into.
        mergeParam = new Q("id", "refOnlineActualFlowIds", "refOnlineWalletFlowsIds", "platformCode", "entryTime",
               "orderCode", "outOrderCode", "platformOrderNumber", "payOrderNo", "merchantAccountNo",
               "incomeAmount", "payAmount", "totalAmount");
               mergeParam.eq("billMonth", DateUtils.getFirstDayOfMonth(billDate))
                .eq("platformCode", storeSettingDTO.getPlatformCode())
                .eq("storeId", storeSettingDTO.getStoreId());
    }

    @Override
    protected String getSelectMergeKey(T po) {
        StoreSettingDTO storeSettingDTO = checkIteratorDTO.getStoreSettingDTO();
        String actualCheckCode = storeSettingDTO.getActualCheckCode();
        // Same reflective getter as the result key field, e.g. an actualCheckCode of
        // platformOrderNumber calls getPlatformOrderNumber.
        return (String) ReflectUtil.invoke(po, "get" + StrUtil.upperFirst(actualCheckCode));
    }

    @Override
    protected void mergeToResult(String mergeKey, List<T> poList, CheckFreightMergePO po) {
        StoreSettingDTO storeSettingDTO = checkIteratorDTO.getStoreSettingDTO();
        String actualCheckCode = storeSettingDTO.getActualCheckCode();
        // Seeded with the ids already stored on the merge row, in the column matching the flow
        // kind, so a re-run skips flows merged before.
        Set<String> flowIds = new HashSet<>();
        if (selectMapper instanceof ChannelActualPayFlowMapper || selectMapper instanceof PlatformActualPayFlowMapper) {
            setAddStrings(flowIds, po.getRefOnlineActualFlowIds());
        } else {
            setAddStrings(flowIds, po.getRefOnlineWalletFlowsIds());
        }

        Date entryTime = po.getEntryTime();
        String outOrderCode = po.getOutOrderCode();
        String orderCode = po.getOrderCode();
        String platformOrderNumber = po.getPlatformOrderNumber();
        String payOrderNo = po.getPayOrderNo();
        String merchantAccountNo = po.getMerchantAccountNo();
        // Null stored amounts start from zero, so the sums below begin from the row's current
        // totals.
        BigDecimal incomeAmount = ObjectUtil.defaultIfNull(po.getIncomeAmount(), BigDecimal.ZERO);
        BigDecimal payAmount = ObjectUtil.defaultIfNull(po.getPayAmount(), BigDecimal.ZERO);
        BigDecimal totalAmount = ObjectUtil.defaultIfNull(po.getTotalAmount(), BigDecimal.ZERO);

        for (T flowPO : poList) {

            // 记账日期 取最早时间
            Date entryTimeFlow = (Date) ReflectUtil.invoke(flowPO, "getEntryTime");
            // The entry time is read before this skip, but a skipped flow changes none of the
            // merged values.
            if (flowIds.contains(String.valueOf(flowPO.getId()))) {
                continue;
            }

            // Keeps the earliest entry time; a flow with a null time is ignored, and an equal time
            // just replaces the same value.
            if (ObjectUtil.isNotEmpty(entryTimeFlow)) {
                if (ObjectUtil.isEmpty(entryTime)) {
                    entryTime = entryTimeFlow;
                } else if (entryTime.compareTo(entryTimeFlow) >= 0) {
                    entryTime = entryTimeFlow;
                }
            }
            // 取其他字段的值赋值
            flowIds.add(flowPO.getId().toString());

            // Each text field keeps its stored value and takes the flow's value only while it is
            // still null; the pay order number comes from the flow's getStreamNo.
            outOrderCode = ObjectUtil.defaultIfNull(outOrderCode, ReflectUtil.invoke(flowPO, "getOutOrderCode"));
            orderCode = ObjectUtil.defaultIfNull(orderCode, ReflectUtil.invoke(flowPO, "getOrderCode"));
            platformOrderNumber = ObjectUtil.defaultIfNull(platformOrderNumber, ReflectUtil.invoke(flowPO, "get" + StrUtil.upperFirst(actualCheckCode)));
            payOrderNo = ObjectUtil.defaultIfNull(payOrderNo, ReflectUtil.invoke(flowPO, "getStreamNo"));
            merchantAccountNo = ObjectUtil.defaultIfNull(merchantAccountNo, ReflectUtil.invoke(flowPO, "getMerchantAccountNo"));

            incomeAmount = incomeAmount.add((BigDecimal) ReflectUtil.invoke(flowPO, "getIncomeAmount"));
            payAmount = payAmount.add((BigDecimal) ReflectUtil.invoke(flowPO, "getPayAmount"));
            // Total is recomputed from the running sums, e.g. stored income 10 and pay 0, plus a
            // flow with income 5 and pay 3, gives income 15, pay 3 and total 18.
            totalAmount = incomeAmount.add(payAmount);
        }
        // Only the id column for the current flow kind is rewritten; the other column keeps its
        // stored value.
        if (selectMapper instanceof ChannelActualPayFlowMapper || selectMapper instanceof PlatformActualPayFlowMapper) {
            po.setRefOnlineActualFlowIds(ArrayUtil.join(flowIds.toArray(), ","));
        } else {
            po.setRefOnlineWalletFlowsIds(ArrayUtil.join(flowIds.toArray(), ","));
        }
        // Store and bill-date fields are applied first, and the merged values are written after
        // them.
        setMergePOCommonField(po);
        po.setEntryTime(entryTime);
        po.setOutOrderCode(outOrderCode);
        po.setOrderCode(orderCode);
        po.setPlatformOrderNumber(platformOrderNumber);
        po.setPayOrderNo(payOrderNo);
        po.setMerchantAccountNo(merchantAccountNo);
        po.setIncomeAmount(incomeAmount);
        po.setPayAmount(payAmount);
        po.setTotalAmount(totalAmount);
    }

    /**
     * Splits a comma list of ids into the set; null or empty input adds nothing.
     */
    private void setAddStrings(Set<String> set, String ids) {
        if (ObjectUtil.isNotEmpty(ids)) {
            set.addAll(Arrays.asList(ids.split(",")));
        }
    }

    @Override
    protected CheckFreightMergePO buildMergePO(T po) {
        CheckFreightMergePO mergePO = new CheckFreightMergePO();
        // A new merge row records the single flow id in the column for its kind.
        if (selectMapper instanceof ChannelActualPayFlowMapper || selectMapper instanceof PlatformActualPayFlowMapper) {
            mergePO.setRefOnlineActualFlowIds(po.getId().toString());
        } else {
            mergePO.setRefOnlineWalletFlowsIds(po.getId().toString());
        }
        setMergePOCommonField(mergePO);
        mergePO.setEntryTime((Date) ReflectUtil.invoke(po, "getEntryTime"));
        mergePO.setOutOrderCode((String) ReflectUtil.invoke(po, "getOutOrderCode"));
        mergePO.setOrderCode((String) ReflectUtil.invoke(po, "getOrderCode"));
        mergePO.setPayOrderNo((String) ReflectUtil.invoke(po, "getStreamNo"));
        mergePO.setMerchantAccountNo((String) ReflectUtil.invoke(po, "getMerchantAccountNo"));
        mergePO.setIncomeAmount((BigDecimal) ReflectUtil.invoke(po, "getIncomeAmount"));
        mergePO.setPayAmount((BigDecimal) ReflectUtil.invoke(po, "getPayAmount"));
        // Total is income plus pay, e.g. 20 and 5 give 25; the amounts come straight from the
        // flow's getters.
        mergePO.setTotalAmount(mergePO.getIncomeAmount().add(mergePO.getPayAmount()));
        return mergePO;
    }

    @Override
    protected String getResultMergeKeyField() {
        // Returns the same field name that getSelectMergeKey reads, so flows and merge rows are
        // keyed on one field.
        return checkIteratorDTO.getStoreSettingDTO().getActualCheckCode();
    }

    @Override
    protected CheckFreightMergePO getEmptyPO() {
        return new CheckFreightMergePO();
    }

    @Override
    protected String[] getUpdateFields() {
        // Both id columns are listed whatever the flow kind, along with the platform code and
        // every merged value.
        return new String[]{
                "refOnlineActualFlowIds", "refOnlineWalletFlowsIds",
                "platformCode", "entryTime",
                "orderCode", "outOrderCode", "platformOrderNumber", "payOrderNo",
                "merchantAccountNo", "incomeAmount", "payAmount", "totalAmount"};
    }

    /**
     * Copies the store identity and bill date onto a merge row, sets the bill month to the first
     * day of that date's month, then passes the row to BigDecimalUtils.bigDecimalNullToZero; in
     * mergeToResult this runs before the merged values are written.
     */
    protected void setMergePOCommonField(CheckFreightMergePO po) {
        StoreSettingDTO storeSettingDTO = checkIteratorDTO.getStoreSettingDTO();
        Date billDate = checkIteratorDTO.getBillDate();

        po.setPlatformCode(storeSettingDTO.getPlatformCode());
        po.setPlatformName(storeSettingDTO.getPlatformName());
        po.setChannelCode(storeSettingDTO.getChannelCode());
        po.setChannelName(storeSettingDTO.getChannelName());
        po.setStoreId(storeSettingDTO.getStoreId());
        po.setStoreCode(storeSettingDTO.getStoreCode());
        po.setStoreName(storeSettingDTO.getStoreName());

        po.setBillDate(billDate);
        po.setBillMonth(DateUtils.getFirstDayOfMonth(billDate));
        BigDecimalUtils.bigDecimalNullToZero(po);
    }

}
