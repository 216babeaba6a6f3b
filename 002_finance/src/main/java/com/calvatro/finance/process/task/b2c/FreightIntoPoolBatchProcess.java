/*
 * Merges platform freight ledger bills for one month into reconciliation pool records. The base
 * batch process selects CheckFreightBillPO rows through the mapper and month filter set up here.
 * It groups them by the value of the field named in the store setting's actualCheckCode, and
 * creates or extends a pool record per key through buildMergePO and mergeToResult. Bill amounts
 * add up into actualCustomAmount, and merged bill ids are tracked so a bill is not counted twice.
 */
package com.calvatro.finance.process.task.b2c;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.business.mapper.b2c.CheckFreightBillMapper;
import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.model.po.b2c.CheckFreightBillPO;
import com.calvatro.finance.model.po.b2c.CheckPoolPO;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

/**
 * @Description: 平台运费台帐进池
 */
public class FreightIntoPoolBatchProcess extends CommonIntoPoolBatchProcess<CheckFreightBillPO> {

    public FreightIntoPoolBatchProcess(CheckIteratorDTO checkIteratorDTO, String channelDiffMiniAmount) {
        super(checkIteratorDTO, channelDiffMiniAmount);
        selectMapper = SpringApplicationContext.getBean(CheckFreightBillMapper.class);
        // The bill month is matched against the start of the month that contains the iterator's
        // bill date.
        queryParam.eq("billMonth", DateUtil.beginOfMonth(checkIteratorDTO.getBillDate()));
    }

    /**
     * The getter is picked at run time from the store's actualCheckCode, so the field it names
     * must exist on CheckFreightBillPO and hold a String, or the cast fails.
     */
    @Override
    protected String getSelectMergeKey(CheckFreightBillPO po) {
        // 匹配字段值
        return (String) ReflectUtil.invoke(po, "get" + StrUtil.upperFirst(checkIteratorDTO.getStoreSettingDTO().getActualCheckCode()));
    }

    /**
     * 根据当前账单构建一个合并信息
     */
    @Override
    protected CheckPoolPO buildMergePO(CheckFreightBillPO po) {
        CheckPoolPO checkPoolPO = new CheckPoolPO();
        setPoolCommonField(checkPoolPO);
        // A new pool record starts from this single bill: its id, its order and payment numbers,
        // and its bill amount as actualCustomAmount.
        checkPoolPO.setActualPayBills(po.getId().toString());
        checkPoolPO.setOrderCode(po.getOrderCode());
        checkPoolPO.setOutOrderCode(po.getOutOrderCode());
        checkPoolPO.setPayOrderNo(po.getPayOrderNo());
        checkPoolPO.setActualCustomAmount(po.getBillAmount());
        setCheckInfo(checkPoolPO);
        return checkPoolPO;
    }

    /**
     * 将记录合并至合并信息
     *
     * @param mergeKey  合并KEY
     * @param poList    要合并的记录列表
     * @param resultPO  合并信息
     */
    @Override
    protected void mergeToResult(String mergeKey, List<CheckFreightBillPO> poList, CheckPoolPO resultPO) {
        // Existing freight bill ids are read back as a set. New bills fill any order or payment
        // numbers that are still empty and add their amounts to actualCustomAmount.
        setPoolCommonField(resultPO);
        // 合并逻辑
        Set<String> freightBillsSet = getSpiltSet(resultPO.getFreightBills());
        String orderCode = resultPO.getOrderCode();
        String outOrerCode = resultPO.getOutOrderCode();
        String payOrderNo = resultPO.getPayOrderNo();
        BigDecimal actualCustomAmount = resultPO.getActualCustomAmount();
        for (CheckFreightBillPO billPO : poList) {
            String billId = String.valueOf(billPO.getId());
            // Skipping ids that are already recorded keeps repeated merges of the same bill from
            // inflating actualCustomAmount.
            if (freightBillsSet.contains(billId)) {
                continue;
            }
            freightBillsSet.add(billId);
            if (ObjectUtil.isEmpty(orderCode)) {
                orderCode = billPO.getOrderCode();
            }
            if (ObjectUtil.isEmpty(outOrerCode)) {
                outOrerCode = billPO.getOutOrderCode();
            }
            if (ObjectUtil.isEmpty(payOrderNo)) {
                payOrderNo = billPO.getPayOrderNo();
            }
            // actualCustomAmount must be non-null on the incoming pool record, since it is the
            // base for add().
            actualCustomAmount = actualCustomAmount.add(billPO.getBillAmount());
        }

        resultPO.setFreightBills(StrUtil.join(",", freightBillsSet.toArray()));
        resultPO.setOrderCode(orderCode);
        resultPO.setOutOrderCode(outOrerCode);
        resultPO.setPayOrderNo(payOrderNo);
        // The pool record's platformOrderNumber takes the merge key, whichever field
        // actualCheckCode selected.
        resultPO.setPlatformOrderNumber(mergeKey);
        resultPO.setActualCustomAmount(actualCustomAmount);
        setCheckInfo(resultPO);
    }

    /**
     * 批量更新指定字段
     *
     * @return 字符串数组
     */
    @Override
    protected String[] getUpdateFields() {
        return new String[]{CheckPoolPO.Fields.freightBills,CheckPoolPO.Fields.orderCode,CheckPoolPO.Fields.outOrderCode,
                CheckPoolPO.Fields.payOrderNo, CheckPoolPO.Fields.platformOrderNumber, CheckPoolPO.Fields.actualTotalAmount,
                CheckPoolPO.Fields.actualCustomAmount,
                CheckPoolPO.Fields.checkStatus, CheckPoolPO.Fields.checkTime, CheckPoolPO.Fields.diffErpActualAmount};
    }
}
