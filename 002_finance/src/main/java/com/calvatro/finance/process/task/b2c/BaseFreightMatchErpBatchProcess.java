/*
 * Builds freight detail rows for one store and bill month from merged freight check rows. The
 * order number is read from each row through the getter named by the store's actualCheckCode.
 * innerBatchProcess looks up ERP order info for the batch's orders over a six-month window.
 * buildFreightList then loads freight rows already stored for those orders in the six prior bill
 * months. buildFreightListByTaxDetail keeps or skips each row and buildFreight copies the kept
 * ones. Rows whose id already appears as a stored mergeId are skipped, so reruns add nothing for
 * them; results only go to toAddResultList.
 */
package com.calvatro.finance.process.task.b2c;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.b2c.CheckFreightMapper;
import com.calvatro.finance.business.mapper.b2c.CheckFreightMergeMapper;
import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.model.dto.b2c.ErpOrderInfoDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.po.b2c.CheckFreightMergePO;
import com.calvatro.finance.model.po.b2c.CheckFreightPO;
import com.calvatro.finance.process.task.AbstractBatchProcess;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BaseEntity;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.util.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.util.ObjectUtils;

/**
 * 渠道/平台-应收对账-运费匹配erp运费
 */
public class BaseFreightMatchErpBatchProcess extends AbstractBatchProcess<CheckFreightMergePO, CheckFreightPO> {

    /**
     * Read on every batch for bill date and store setting, so it and its StoreSettingDTO must be
     * non-null.
     */
    private CheckIteratorDTO checkIteratorDTO;
    /**
     * Same bean as resultMapper, held under its concrete type to reach getErpOrderInfoByOrders and
     * listByOrders.
     */
    private CheckFreightMapper checkFreightMapper;

    public BaseFreightMatchErpBatchProcess(CheckIteratorDTO checkIteratorDTO) {
        this.checkIteratorDTO = checkIteratorDTO;
        // selectMapper supplies the merge rows; resultMapper is also queried in
        // getDbFreightMergeIds to find rows already turned into freight records.
        this.selectMapper = SpringApplicationContext.getBean(CheckFreightMergeMapper.class);
        this.resultMapper = SpringApplicationContext.getBean(CheckFreightMapper.class);
        this.checkFreightMapper = SpringApplicationContext.getBean(CheckFreightMapper.class);

        // The billMonth filter uses the first day of the month, so any billDate inside that month
        // selects the same merge rows.
        Date billDate = checkIteratorDTO.getBillDate();
        StoreSettingDTO storeSettingDTO = checkIteratorDTO.getStoreSettingDTO();

        // 对账月份
        this.queryParam.eq("billMonth", DateUtils.getFirstDayOfMonth(billDate));
        // platformCode+storeId 能唯一锁定一个对账条件
        this.queryParam.eq("platformCode", storeSettingDTO.getPlatformCode());
        this.queryParam.eq("storeId", storeSettingDTO.getStoreId());

    }

    @Override
    protected String[] getUpdateFields() {
        // No fields are listed for update; this class only appends new rows to toAddResultList.
        return new String[0];
    }

    @Override
    protected void innerBatchProcess(List<CheckFreightMergePO> toProcessList) {

        // An empty batch runs no query and adds nothing.
        if (CollectionUtil.isEmpty(toProcessList)) {
            return;
        }

        Date billDate = checkIteratorDTO.getBillDate();
        StoreSettingDTO storeSettingDTO = checkIteratorDTO.getStoreSettingDTO();
        // actualCheckCode is a camelCase property name turned into a getter, e.g. orderCode gives
        // getOrderCode; the property must be a String or the cast fails.
        String actualCheckCode = storeSettingDTO.getActualCheckCode();

        //订单信息（erp）
        List<String> orders = toProcessList.stream().map(o -> (String) ReflectUtil.invoke(o, "get" + StrUtil.upperFirst(actualCheckCode))).filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());
        // Stays empty when no row has an order number, leaving the map empty so every row is
        // skipped later.
        List<ErpOrderInfoDTO> erpOrderInfoDTOS = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(orders)) {
            // The window runs from the start of the bill month minus six months up to billDate,
            // e.g. a July bill date searches from the first of January.
            String beginDate = FinDateUtils.transferDateStr(DateUtil.addMonths(FinDateUtils.getStartTimeOfMonth(billDate), -6));
            String endDate = FinDateUtils.transferDateStr(billDate);
            erpOrderInfoDTOS = checkFreightMapper.getErpOrderInfoByOrders(orders, storeSettingDTO.getPlatformCode(), beginDate, endDate);
        }

        // When ERP returns the same platform order number twice, the first DTO wins; matching
        // needs this number to equal the value read through actualCheckCode.
        Map<String, ErpOrderInfoDTO> erpOrderInfoMap = erpOrderInfoDTOS.stream().collect(Collectors.toMap(ErpOrderInfoDTO::getPlatformOrderNumber, Function.identity(), (o1, o2) -> o1));
        this.toAddResultList.addAll(buildFreightList(toProcessList, erpOrderInfoMap));
    }


    /**
     * 【获取待匹配运费信息】
     *
     * @return 组装运费信息
     */
    public List<CheckFreightPO> buildFreightList(List<CheckFreightMergePO> mergePOS, Map<String, ErpOrderInfoDTO> erpOrderInfoMap) {

        //历史运费单(key-对账单号)
        Map<String, List<CheckFreightPO>> histFreightGroup = getHistFreightGroup(mergePOS);
        // 按照应收对账单打点，生成运费单
        return buildFreightListByTaxDetail(mergePOS, erpOrderInfoMap, histFreightGroup);
    }

    /**
     * 【获取历史运费】
     */
    private Map<String, List<CheckFreightPO>> getHistFreightGroup(List<CheckFreightMergePO> freightMergePOs) {

        Date billDate = checkIteratorDTO.getBillDate();
        StoreSettingDTO storeSettingDTO = checkIteratorDTO.getStoreSettingDTO();
        String actualCheckCode = storeSettingDTO.getActualCheckCode();

        // 历史对账-运费订单号
        List<String> outOrders = freightMergePOs.stream().map(o -> (String) ReflectUtil.invoke(o, "get" + StrUtil.upperFirst(actualCheckCode))).collect(Collectors.toList());
        // 历史运费单 - 对账月份前6个月
        Date endBillMonth = DateUtils.getFirstDayOfMonth(billDate);
        Date beginBillMonth = DateUtil.addMonths(endBillMonth, -6);
        // The underscore form of the property, e.g. order_code for orderCode, is passed so the
        // mapper filters on the same field; null order values are not filtered out here.
        List<CheckFreightPO> hisFreights = checkFreightMapper.listByOrders(outOrders, beginBillMonth, endBillMonth, storeSettingDTO.getPlatformCode(), StrUtil.toUnderlineCase(actualCheckCode));

        // History is grouped by the same order field; Collectors.groupingBy throws
        // NullPointerException if a returned record has a null value there.
        return hisFreights.stream().collect(Collectors.groupingBy(o -> (String) ReflectUtil.invoke(o, "get" + StrUtil.upperFirst(actualCheckCode))));
    }


    /**
     * 根据应收单生成运费明细单
     * 1. 运费对账计算，有对账才会生成运费单，生成的运费单的金额为 erp实际运费
     * 2. 对账金额存在负数情况，当负数时取：对账运费绝对值 >= erp运费，且历史运费单存在且明细不存在负数则也会生成运费单
     */
    public List<CheckFreightPO> buildFreightListByTaxDetail(List<CheckFreightMergePO> mergePOS,
                                                            Map<String, ErpOrderInfoDTO> erpOrderInfoGroup,
                                                            Map<String, List<CheckFreightPO>> histTaxDetailGroup) {


        StoreSettingDTO storeSettingDTO = checkIteratorDTO.getStoreSettingDTO();
        String actualCheckCode = storeSettingDTO.getActualCheckCode();

        List<CheckFreightPO> saveList = new ArrayList<>();

        // 已有的运费单
        Set<Long> getDbFreightMergeIds = getDbFreightMergeIds(mergePOS);

        for (CheckFreightMergePO mergePO : mergePOS) {

            // A merge row that already has a stored freight record is never built again.
            if (getDbFreightMergeIds.contains(mergePO.getId())) {
                continue;
            }

            // 订单号
            String order = (String) ReflectUtil.invoke(mergePO, "get" + StrUtil.upperFirst(actualCheckCode));
            // 对账运费
            BigDecimal totalAmount = ObjectUtil.defaultIfNull(mergePO.getTotalAmount(), BigDecimal.ZERO);
            // equals also compares scale, so 0.00 passes this check, but the negative branch still
            // drops it because its absolute value is below any positive ERP freight.
            if (BigDecimal.ZERO.equals(totalAmount)) {
                continue;
            }

            // erp中不存在的订单跳过
            if (!erpOrderInfoGroup.containsKey(order)) {
                // Only orders found in the ERP window can produce a record.
                continue;
            }

            //erp详情
            ErpOrderInfoDTO erpOrderInfo = erpOrderInfoGroup.get(order);
            // erp运费
            BigDecimal expressPrice = ObjectUtil.defaultIfNull(erpOrderInfo.getExpressPrice(), BigDecimal.ZERO);
            // 免运费
            BigDecimal tradeFreePrice = ObjectUtil.defaultIfNull(erpOrderInfo.getTradeFreePrice(), BigDecimal.ZERO);
            // erp实际运费 = 运费-免运费
            expressPrice = expressPrice.subtract(tradeFreePrice);
            // Net ERP freight must be positive, e.g. freight 10 with 10 free gives 0 and the row
            // is skipped.
            if(expressPrice.compareTo(BigDecimal.ZERO) <= 0){
                continue;
            }

            // Positive case: check 12 against ERP 8 yields a record of +8, check 5 is skipped, and
            // an order already in history is skipped.
            if(totalAmount.compareTo(BigDecimal.ZERO) > 0){
                // 对账金额 < erp金额，跳过
                if (totalAmount.compareTo(expressPrice) < 0) {
                    continue;
                }
                // 历史对账中已经存在的，剔除，不生成运费明细单
                if (histTaxDetailGroup.containsKey(order)) {
                    continue;
                }
            }else{
                // 对账金额绝对值 < erp金额，跳过
                if (totalAmount.abs().compareTo(expressPrice) < 0) {
                    // Negative case: check -12 against ERP 8 passes this test, while check -5 is
                    // skipped.
                    continue;
                }
                // 历史运费单需存在且没有负数数据，只允许冲减一次
                if (!histTaxDetailGroup.containsKey(order) || histTaxDetailGroup.get(order).stream().anyMatch(o -> o.getFreightAmount().compareTo(BigDecimal.ZERO) < 0)) {
                    // A reversal needs earlier history with no negative amount, so each order is
                    // reversed at most once within the window.
                    continue;
                }
                // The record carries -8 in the example, offsetting the earlier +8 booking.
                expressPrice = expressPrice.negate();
            }

            // The stored amount is always the net ERP freight, never the check amount.
            CheckFreightPO checkFreightPO = buildFreight(expressPrice, mergePO, erpOrderInfo);

            saveList.add(checkFreightPO);
        }
        return saveList;
    }

    /***
     * 【运费单组装】
     */
    private CheckFreightPO buildFreight(BigDecimal expressPrice, CheckFreightMergePO mergePO, ErpOrderInfoDTO erpOrderInfo) {
        // 组装记录
        CheckFreightPO freightPO = BeanUtil.copyProperties(mergePO, CheckFreightPO.class, "createTime", "createTimeDB", "updateTime", "updateTimeDb");
        // Id is cleared so the merge row's id copied by copyProperties is not reused as the new
        // record's id.
        freightPO.setId(null);
        // mergeId links back to the source row and is the key getDbFreightMergeIds checks on later
        // runs.
        freightPO.setMergeId(mergePO.getId());
        freightPO.setErpKOrdermtId(erpOrderInfo.getkOrderMtId());
        freightPO.setFreightAmount(expressPrice);
        return freightPO;
    }

    /**
     * 【获取已存在运费】
     */
    private Set<Long> getDbFreightMergeIds(List<CheckFreightMergePO> toProcessList) {
        String platformCode = checkIteratorDTO.getStoreSettingDTO().getPlatformCode();
        Long storeId = checkIteratorDTO.getStoreSettingDTO().getStoreId();

        Set<Long> dbFreightMergeIdSet = new HashSet<>();
        // Null ids are dropped; if none remain, no query runs and the returned set is empty.
        List<Long> freightIdList = toProcessList.stream().map(BaseEntity::getId).filter(p -> !ObjectUtils.isEmpty(p)).collect(Collectors.toList());

        if (CollectionUtil.isNotEmpty(freightIdList)) {
            // Only mergeId is selected, scoped to the same platform and store as the batch.
            QueryParam queryParam = new Q().select("mergeId");
            queryParam.eq("platformCode", platformCode);
            queryParam.eq("storeId", storeId);
            queryParam.in("mergeId", freightIdList);
            List<CheckFreightPO> dbErpDtIdList = this.resultMapper.list(queryParam);
            dbFreightMergeIdSet = dbErpDtIdList.stream().map(CheckFreightPO::getMergeId).collect(Collectors.toSet());
        }

        return dbFreightMergeIdSet;
    }

}
