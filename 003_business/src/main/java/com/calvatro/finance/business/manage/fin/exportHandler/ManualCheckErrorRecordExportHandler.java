/*
 * Exports reconciliation error rows: each page of rows from ManualCheckTaskDetailMapper is
 * rewritten in place and then wrapped as a DataExportItem. The operatorType code is replaced by
 * its ManualTaskEnum label. In each amount pair, null becomes BigDecimal.ZERO and any other value
 * becomes its string form, and five difference columns are computed from those pairs.
 * goodsSumAmount and goodsDiscountSumAmount are normalized but feed no difference. The getters
 * supply the injected beans and the type key to DataTaskExportHandler.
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
 *  异常对账数据
 *
 */
@Component
public class ManualCheckErrorRecordExportHandler extends DataTaskExportHandler<DataExportItem> {

    @Resource
    private IDataStorage dataStorage;
    @Resource
    private IAsyncDataExportAware dataExportAware;
    @Resource
    private ManualCheckTaskDetailMapper manualCheckTaskDetailMapper;

    @Override
    public List<DataExportItem> listExportData(int start, int limit, DataExportParam param) {
        // This must stay the call just before the mapper query, since PageHelper pages only the
        // next query on this thread.
        PageHelper.offsetPage(start, limit, false);
        List<DataExportItem> results = Lists.newArrayList();
        List<Map<String, Object>> list = manualCheckTaskDetailMapper.listMapBySql(param.getSelectSql(), param.getParameters());
        if (CollectionUtils.isNotEmpty(list)) {
            list.stream().forEach(item -> {
                // The raw operatorType is compared with each code through Objects.equals, so it
                // must equal the code object, type included. A non-null value that matches none of
                // the four codes is exported as read.
                if (Objects.equals(item.get("operatorType"), ManualTaskEnum.TaskType.OPERATOR_TYPE_1.getCode())) {
                    item.put("operatorType", ManualTaskEnum.TaskType.OPERATOR_TYPE_1.getValue());
                } else if (Objects.equals(item.get("operatorType"), ManualTaskEnum.TaskType.OPERATOR_TYPE_2.getCode())) {
                    item.put("operatorType", ManualTaskEnum.TaskType.OPERATOR_TYPE_2.getValue());
                } else if (Objects.equals(item.get("operatorType"), ManualTaskEnum.TaskType.OPERATOR_TYPE_3.getCode())) {
                    item.put("operatorType", ManualTaskEnum.TaskType.OPERATOR_TYPE_3.getValue());
                } else if (Objects.equals(item.get("operatorType"), ManualTaskEnum.TaskType.OPERATOR_TYPE_4.getCode())) {
                    item.put("operatorType", ManualTaskEnum.TaskType.OPERATOR_TYPE_4.getValue());
                } else if(item.get("operatorType")==null){
                    // A null operatorType gets the OPERATOR_TYPE_NULL label instead of staying
                    // empty.
                    item.put("operatorType", ManualTaskEnum.TaskType.OPERATOR_TYPE_NULL.getValue());
                }

                //商家收款
                if (item.get("accountReceivable") == null) {
                    item.put("accountReceivable", BigDecimal.ZERO);
                } else {
                    // Non-null amounts are kept as strings, so the map now holds either a String
                    // or BigDecimal.ZERO; the difference lines below go through toString, which
                    // handles both.
                    item.put("accountReceivable", item.get("accountReceivable").toString());
                }
                if (item.get("actualPayment") == null) {
                    item.put("actualPayment", BigDecimal.ZERO);
                } else {
                    item.put("actualPayment", item.get("actualPayment").toString());
                }
                // Merchant receipt difference = actualPayment - accountReceivable. For example,
                // actualPayment 100.50 and a null accountReceivable give 100.50 - 0 = 100.50. A
                // value whose string form is not numeric makes new BigDecimal throw
                // NumberFormatException, which ends the whole page.
                item.put("gatheringDifferences",  new BigDecimal(item.get("actualPayment").toString()).subtract(new BigDecimal(item.get("accountReceivable").toString())));
                //用户实付金额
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
                // User payment difference = userPayPrice - userPayAmount, the reverse of the order
                // in which the pair was null-checked above; for example, 80 and 75 give 5.
                item.put("userGatheringDifferences",  new BigDecimal(item.get("userPayPrice").toString()).subtract(new BigDecimal(item.get("userPayAmount").toString())));
                //理赔金额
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
                // Claims difference = platformClaimsAmount - claimsAmount. With
                // platformClaimsAmount null and claimsAmount 30 the result is -30, so negative
                // values are possible.
                item.put("claimsGatheringDifferences",  new BigDecimal(item.get("platformClaimsAmount").toString()).subtract(new BigDecimal(item.get("claimsAmount").toString())));
                //平台运费账单金额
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
                // Freight difference = platformFreight - platformFreightDiscountAmount. The result
                // takes the larger scale of the two operands, so 12.00 and 10 give 2.00.
                item.put("platformGatheringDifferences",  new BigDecimal(item.get("platformFreight").toString()).subtract(new BigDecimal(item.get("platformFreightDiscountAmount").toString())));
                //平台佣金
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
                // Commission difference = platformCommissionAmount - platformCommission, with both
                // taken after the null-to-zero step so neither operand is null.
                item.put("commissionGatheringDifferences",  new BigDecimal(item.get("platformCommissionAmount").toString()).subtract(new BigDecimal(item.get("platformCommission").toString())));
                //商家优惠券
                if (item.get("goodsDiscountSumAmount") == null) {
                    // This amount is only normalized; it has no paired amount and no difference
                    // column.
                    item.put("goodsDiscountSumAmount", BigDecimal.ZERO);
                } else {
                    item.put("goodsDiscountSumAmount", item.get("goodsDiscountSumAmount").toString());
                }
                // The item is added only after all rewrites, so the exported map carries the
                // labels, the normalized amounts and the five computed differences.
                results.add(DataExportItem.of(item));
            });
        }
        // Rows are added in query order; an empty page yields an empty list.
        return results;
    }

    @Override
    protected IDataStorage getDataStorage() {
        return this.dataStorage;
    }

    @Override
    public IAsyncDataExportAware getAsyncDataExportAware() {
        return this.dataExportAware;
    }

    @Override
    public String getExportType() {
        return "manualCheckErrorRecordExport";
    }
}
