/*
 * Turns one page of manual-check task detail rows into abnormal-order export items. listExportData
 * pages the query carried by the export parameter and translates operatorType codes to display
 * text. It then handles five pairs of amount columns: a null amount becomes zero, a present one
 * becomes its string form, and a difference column is computed from each pair. The getters supply
 * the injected storage bean, the async-export bean and the export type key to the inherited
 * DataTaskExportHandler.
 */
package com.calvatro.finance.business.manage.fin.exportHandler;

import com.github.pagehelper.PageHelper;
import com.google.common.collect.Lists;
import com.calvatro.finance.business.mapper.fin.ManualCheckTaskDetailMapper;
import com.calvatro.finance.model.constant.common.ManualTaskEnum;
import com.calvatro.project.support.data.IDataStorage;
import com.calvatro.project.support.data.expt.IAsyncDataExportAware;
import com.calvatro.project.support.data.impl.DataTaskExportHandler;
import com.calvatro.project.support.data.model.DataExportItem;
import com.calvatro.project.support.data.model.DataExportParam;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Component;

/**
 * @功能说明: 异常订单导出
 */
@Component
public class AbnormalOrderExportHandler extends DataTaskExportHandler<DataExportItem> {

    @Resource
    private IDataStorage dataStorage;
    @Resource
    private IAsyncDataExportAware dataExportAware;
    @Resource
    private ManualCheckTaskDetailMapper manualCheckTaskDetailMapper;

    @Override
    public List<DataExportItem> listExportData(int start, int limit, DataExportParam param) {
        // Must stay right before the mapper call, since PageHelper pages the next query on this
        // thread; false skips the count query.
        PageHelper.offsetPage(start, limit, false);
        List<DataExportItem> results = Lists.newArrayList();
        List<Map<String, Object>> list = manualCheckTaskDetailMapper.listMapBySql(param.getSelectSql(), param.getParameters());

        if (CollectionUtils.isNotEmpty(list)) {
            list.stream().forEach(item -> {
                // Same operatorType translation as the abnormal flow export: an exact match on one
                // of four codes gives its text, null gives the null-type text, and any other code
                // stays as it was.
                if (Objects.equals(item.get("operatorType"), ManualTaskEnum.TaskType.OPERATOR_TYPE_1.getCode())) {
                    item.put("operatorType", ManualTaskEnum.TaskType.OPERATOR_TYPE_1.getValue());
                } else if (Objects.equals(item.get("operatorType"), ManualTaskEnum.TaskType.OPERATOR_TYPE_2.getCode())) {
                    item.put("operatorType", ManualTaskEnum.TaskType.OPERATOR_TYPE_2.getValue());
                } else if (Objects.equals(item.get("operatorType"), ManualTaskEnum.TaskType.OPERATOR_TYPE_3.getCode())) {
                    item.put("operatorType", ManualTaskEnum.TaskType.OPERATOR_TYPE_3.getValue());
                } else if (Objects.equals(item.get("operatorType"), ManualTaskEnum.TaskType.OPERATOR_TYPE_4.getCode())) {
                    item.put("operatorType", ManualTaskEnum.TaskType.OPERATOR_TYPE_4.getValue());
                } else if (item.get("operatorType") == null) {
                    item.put("operatorType", ManualTaskEnum.TaskType.OPERATOR_TYPE_NULL.getValue());
                }

                // Both amounts of a pair must be defaulted before their difference is computed,
                // because the subtraction reads each one back through toString and a null there
                // would throw NullPointerException.
                if (item.get("accountReceivable") == null) {
                    item.put("accountReceivable", BigDecimal.ZERO);
                } else {
                    item.put("accountReceivable", item.get("accountReceivable").toString());
                }

                if (item.get("actualPayment") == null) {
                    item.put("actualPayment", BigDecimal.ZERO);
                } else {
                    item.put("actualPayment", item.get("actualPayment").toString());
                }

                // gatheringDifferences is actualPayment minus accountReceivable, stored as a
                // BigDecimal even though its inputs are now strings; 100.00 paid against 98.50
                // receivable gives 1.50, and a null receivable counts as 0, so the difference
                // equals the payment.
                item.put("gatheringDifferences", new BigDecimal(item.get("actualPayment").toString()).subtract(new BigDecimal(item.get("accountReceivable").toString())));

                if (item.get("goodsSumAmount") == null) {
                    item.put("goodsSumAmount", BigDecimal.ZERO);
                } else {
                    item.put("goodsSumAmount", item.get("goodsSumAmount").toString());
                }

                if (item.get("userPayAmount") == null) {
                    item.put("userPayAmount", BigDecimal.ZERO);
                } else {
                    item.put("userPayAmount", item.get("userPayAmount").toString());
                }

                if (item.get("userPayPrice") == null) {
                    item.put("userPayPrice", BigDecimal.ZERO);
                } else {
                    item.put("userPayPrice", item.get("userPayPrice").toString());
                }

                // userPayPrice minus userPayAmount, so a price of 30 against 28 paid gives 2.
                item.put("userGatheringDifferences", new BigDecimal(item.get("userPayPrice").toString()).subtract(new BigDecimal(item.get("userPayAmount").toString())));

                if (item.get("claimsAmount") == null) {
                    item.put("claimsAmount", BigDecimal.ZERO);
                } else {
                    item.put("claimsAmount", item.get("claimsAmount").toString());
                }

                if (item.get("platformClaimsAmount") == null) {
                    item.put("platformClaimsAmount", BigDecimal.ZERO);
                } else {
                    item.put("platformClaimsAmount", item.get("platformClaimsAmount").toString());
                }

                // platformClaimsAmount minus claimsAmount; a string that BigDecimal cannot parse
                // throws NumberFormatException here.
                item.put("claimsGatheringDifferences", new BigDecimal(item.get("platformClaimsAmount").toString()).subtract(new BigDecimal(item.get("claimsAmount").toString())));

                if (item.get("platformFreightDiscountAmount") == null) {
                    item.put("platformFreightDiscountAmount", BigDecimal.ZERO);
                } else {
                    item.put("platformFreightDiscountAmount", item.get("platformFreightDiscountAmount").toString());
                }

                if (item.get("platformFreight") == null) {
                    item.put("platformFreight", BigDecimal.ZERO);
                } else {
                    item.put("platformFreight", item.get("platformFreight").toString());
                }

                // platformFreight minus platformFreightDiscountAmount.
                item.put("platformGatheringDifferences", new BigDecimal(item.get("platformFreight").toString()).subtract(new BigDecimal(item.get("platformFreightDiscountAmount").toString())));

                if (item.get("platformCommission") == null) {
                    item.put("platformCommission", BigDecimal.ZERO);
                } else {
                    item.put("platformCommission", item.get("platformCommission").toString());
                }

                if (item.get("platformCommissionAmount") == null) {
                    item.put("platformCommissionAmount", BigDecimal.ZERO);
                } else {
                    item.put("platformCommissionAmount", item.get("platformCommissionAmount").toString());
                }

                // platformCommissionAmount minus platformCommission; the operand order differs
                // from pair to pair, so the sign of each difference column follows the line that
                // computes it.
                item.put("commissionGatheringDifferences", new BigDecimal(item.get("platformCommissionAmount").toString()).subtract(new BigDecimal(item.get("platformCommission").toString())));


                // The map now holds both the string-form amounts and the BigDecimal differences,
                // and it is wrapped as it stands.
                results.add(DataExportItem.of(item));
            });
        }
        return results;
    }


    @Override
    protected IDataStorage getDataStorage() {
        return dataStorage;
    }

    @Override
    public IAsyncDataExportAware getAsyncDataExportAware() {
        return dataExportAware;
    }

    @Override
    public String getExportType() {
        // Key identifying this handler's export.
        return "abnormalOrderExport";
    }
}
