/*
 * Merges ERP ledger bills for one bill date into reconciliation pool records, grouping bills by
 * platform order number. The base batch process selects CheckErpBillPO rows through the mapper and
 * query set up here. It calls buildMergePO when a key has no pool record yet, and mergeToResult to
 * fold further bills into an existing one. getUpdateFields names the pool columns this class
 * maintains. Each pool record keeps its merged bill ids in erpBills, so bills already counted are
 * skipped on a later pass. Sales and refund totals are kept in separate columns by bill type.
 */
package com.calvatro.finance.process.task.b2c;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.business.mapper.b2c.CheckErpBillMapper;
import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.model.enums.channel.ErpRuleTypeEnum;
import com.calvatro.finance.model.po.b2c.CheckErpBillPO;
import com.calvatro.finance.model.po.b2c.CheckPoolPO;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * @Description: ERP台账进池
 */
public class ErpIntoPoolBatchProcess extends CommonIntoPoolBatchProcess<CheckErpBillPO> {

    /**
     * Binds the inherited select mapper to the ERP bill table and limits the inherited query to
     * bills whose billDate equals the iterator's bill date.
     */
    public ErpIntoPoolBatchProcess(CheckIteratorDTO checkIteratorDTO, String channelDiffMiniAmount) {
        super(checkIteratorDTO, channelDiffMiniAmount);
        selectMapper = SpringApplicationContext.getBean(CheckErpBillMapper.class);
        queryParam.eq("billDate", checkIteratorDTO.getBillDate());
    }

    /**
     * Bills sharing a platform order number fall into the same pool record.
     */
    @Override
    protected String getSelectMergeKey(CheckErpBillPO po) {
        return po.getPlatformOrderNumber();
    }

    /**
     * 根据当前账单构建一个合并信息
     */
    @Override
    protected CheckPoolPO buildMergePO(CheckErpBillPO po) {
        CheckPoolPO checkPoolPO = new CheckPoolPO();
        setPoolCommonField(checkPoolPO);
        checkPoolPO.setErpBills(po.getId().toString());
        checkPoolPO.setOrderCode(po.getOrderCode());
        // Fills the setter named after the base class's result merge key field with the platform
        // order number, so the pool row can be matched by that field as well as by
        // platformOrderNumber.
        ReflectUtil.invoke(checkPoolPO, "set" + StrUtil.upperFirst(getResultMergeKeyField()), po.getPlatformOrderNumber());
        checkPoolPO.setPlatformOrderNumber(po.getPlatformOrderNumber());
        // 处理erp字段
        checkPoolPO.setOrderFlag(po.getOrderFlag());
        checkPoolPO.setOutOfStockTime(po.getOutOfStockTime());
        // A missing out-of-stock order number becomes "" rather than null, so mergeToResult can
        // split it and join it again.
        checkPoolPO.setOutOfStockOrderNo(ObjectUtil.defaultIfNull(po.getOutOfStockOrderNo(), ""));
        checkPoolPO.setOutCompany(po.getOutCompany());
        checkPoolPO.setLogisticsCompany(po.getLogisticsCompany());
        checkPoolPO.setFreightNo(po.getFreightNo());
        // 根据单据类型分类金额
        if (ErpRuleTypeEnum.SALE_OUT.getType().equals(po.getBillType())
                || ErpRuleTypeEnum.SALE_REFUND.getType().equals(po.getBillType())) {

            // SALE_OUT and SALE_REFUND bills both add to erpSaleAmount; every other bill type goes
            // to erpRefundAmount, and the other column is left as CheckPoolPO defaults it.
            checkPoolPO.setErpSaleAmount(po.getBillAmount());
        } else {
            checkPoolPO.setErpRefundAmount(po.getBillAmount());
        }
        // Runs only after every ERP field and amount is filled, the same order mergeToResult
        // keeps.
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
    protected void mergeToResult(String mergeKey, List<CheckErpBillPO> poList, CheckPoolPO resultPO) {
        // Rebuilds the multi-valued fields as sets from their comma-joined strings, folds in each
        // new bill, then writes everything back. Scalar fields keep the first non-empty value, the
        // stock-out time keeps the earliest value, and amounts accumulate.
        setPoolCommonField(resultPO);
        // 合并逻辑
        Set<String> erpBillsSet = getSpiltSet(resultPO.getErpBills());
        String orderCode = resultPO.getOrderCode();
        Set<String> orderFlagSet = getSpiltSet(resultPO.getOrderFlag());
        Date outOfStockTime = resultPO.getOutOfStockTime();
        Set<String> outOfStockOrderNoSet = getSpiltSet(resultPO.getOutOfStockOrderNo());
        String outCompany = resultPO.getOutCompany();
        String logisticsCompany = resultPO.getLogisticsCompany();
        String freightNo = resultPO.getFreightNo();
        // Both existing totals are used as the base for add(), so the pool record must already
        // hold non-null values for them.
        BigDecimal erpSaleAmount = resultPO.getErpSaleAmount();
        BigDecimal erpRefundAmount = resultPO.getErpRefundAmount();
        for (CheckErpBillPO billPO: poList) {
            String billId = String.valueOf(billPO.getId());
            // An id already in erpBills was counted on an earlier pass, so skipping it keeps the
            // totals from being doubled when the same bill is merged again.
            if (erpBillsSet.contains(billId)) {
                continue;
            }
            erpBillsSet.add(billId);
            if (ObjectUtil.isEmpty(orderCode)) {
                orderCode = billPO.getOrderCode();
            }
            splitSetAddSplitStr(orderFlagSet, billPO.getOrderFlag());
            // 取最早出库时间
            if (ObjectUtil.isEmpty(outOfStockTime) ||
                    (ObjectUtil.isNotEmpty(billPO.getOutOfStockTime())
                    && outOfStockTime.compareTo(billPO.getOutOfStockTime()) >= 0)) {
                // The earliest time wins. For example, a stored 10:00 and a bill at 09:00 leave
                // 09:00. A bill with no time never replaces a stored one, but it can fill an empty
                // stored value (still null).
                outOfStockTime = billPO.getOutOfStockTime();
            }
            splitSetAddSplitStr(outOfStockOrderNoSet, billPO.getOutOfStockOrderNo());
            
            // First non-empty value wins, so later bills never overwrite a company or freight
            // number already set.
            if (ObjectUtil.isEmpty(outCompany)) {
                outCompany = billPO.getOutCompany();
            }
            if (ObjectUtil.isEmpty(logisticsCompany)) {
                logisticsCompany = billPO.getLogisticsCompany();
            }
            if (ObjectUtil.isEmpty(freightNo)) {
                freightNo = billPO.getFreightNo();
            }

            // 根据单据类型分类金额
            if (ErpRuleTypeEnum.SALE_OUT.getType().equals(billPO.getBillType())
                    || ErpRuleTypeEnum.SALE_REFUND.getType().equals(billPO.getBillType())) {
                // The bill-type split matches buildMergePO. For example, a SALE_REFUND of 30 added
                // to a stored sale amount of 100 gives 130.
                erpSaleAmount = erpSaleAmount.add(billPO.getBillAmount());
            } else {
                erpRefundAmount = erpRefundAmount.add(billPO.getBillAmount());
            }
        }

        // Set order decides the joined order, so the comma lists need not follow bill order.
        resultPO.setErpBills(StrUtil.join(",", erpBillsSet.toArray()));
        resultPO.setOrderCode(orderCode);
        ReflectUtil.invoke(resultPO, "set" + StrUtil.upperFirst(getResultMergeKeyField()), mergeKey);
        resultPO.setPlatformOrderNumber(mergeKey);
        resultPO.setOrderFlag(StrUtil.join(",", orderFlagSet.toArray()));
        resultPO.setOutOfStockTime(outOfStockTime);
        resultPO.setOutOfStockOrderNo(StrUtil.join(",", outOfStockOrderNoSet.toArray()));
        resultPO.setOutCompany(outCompany);
        resultPO.setLogisticsCompany(logisticsCompany);
        resultPO.setFreightNo(freightNo);
        resultPO.setErpSaleAmount(erpSaleAmount);
        resultPO.setErpRefundAmount(erpRefundAmount);
        setCheckInfo(resultPO);
    }

    /**
     * 批量更新指定字段
     *
     * @return 字符串数组
     */
    @Override
    protected String[] getUpdateFields() {
        // Pool columns written when an existing pool record is updated in a batch. Any field
        // changed in mergeToResult must be listed here as well.
        return new String[]{CheckPoolPO.Fields.erpBills,CheckPoolPO.Fields.orderCode,CheckPoolPO.Fields.outOrderCode, CheckPoolPO.Fields.platformOrderNumber, CheckPoolPO.Fields.orderFlag, CheckPoolPO.Fields.outOfStockTime, CheckPoolPO.Fields.outOfStockOrderNo, CheckPoolPO.Fields.outCompany, CheckPoolPO.Fields.logisticsCompany, CheckPoolPO.Fields.freightNo,
                CheckPoolPO.Fields.erpSaleAmount, CheckPoolPO.Fields.erpRefundAmount, CheckPoolPO.Fields.erpSettlementAmount,
         CheckPoolPO.Fields.checkStatus, CheckPoolPO.Fields.checkTime, CheckPoolPO.Fields.diffErpActualAmount};
    }
}
