/*
 * Converts one page of manual-check task detail rows into export items for the abnormal flow
 * reconciliation export. listExportData pages and runs the SQL carried by the export parameter,
 * then rewrites each row map in place. Operator and platform codes become display text, amount
 * columns get a numeric zero default or their string form, and four columns are forced to empty
 * strings. The getters hand the injected storage bean, the async-export bean and the export type
 * key to the inherited DataTaskExportHandler.
 */
package com.calvatro.finance.business.manage.fin.exportHandler;

import com.github.pagehelper.PageHelper;
import com.google.common.collect.Lists;
import com.calvatro.finance.business.mapper.fin.ManualCheckTaskDetailMapper;
import com.calvatro.finance.model.constant.common.ManualTaskEnum;
import com.calvatro.finance.model.enums.ReconciliationEnum;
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
 * @功能说明: 异常流水对账导出
 */
@Component
public class AbnormalFlowingWriterExportHandler extends DataTaskExportHandler<DataExportItem> {

    @Resource
    private IDataStorage dataStorage;
    @Resource
    private IAsyncDataExportAware dataExportAware;
    @Resource
    private ManualCheckTaskDetailMapper manualCheckTaskDetailMapper;


    @Override
    public List<DataExportItem> listExportData(int start, int limit, DataExportParam param) {
        // PageHelper attaches this offset and limit to the next query run on the current thread,
        // so this call must stay directly before the mapper call; false skips the extra count
        // query.
        PageHelper.offsetPage(start, limit, false);
        List<DataExportItem> results = Lists.newArrayList();
        // The columns depend on the SQL text in the parameter, so every key read below must match
        // an alias of that query.
        List<Map<String, Object>> list = manualCheckTaskDetailMapper.listMapBySql(param.getSelectSql(), param.getParameters());

        // A null or empty result leaves the returned list empty.
        if (CollectionUtils.isNotEmpty(list)) {
            list.stream().forEach(item -> {
                // Objects.equals needs the row value to have the same boxed type and value as the
                // enum code; a non-null code matching none of the four stays unchanged.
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

                // platformType is read through toString and Integer.valueOf, so any numeric column
                // type works but a non-numeric value throws NumberFormatException; null falls back
                // to the first platform's remark, and other codes stay unchanged.
                if (item.get("platformType") != null && Objects.equals(Integer.valueOf(item.get("platformType").toString()), ReconciliationEnum.PLATFORM_TYPE_1_WEIXIN.getType())) {
                    item.put("platformType", ReconciliationEnum.PLATFORM_TYPE_1_WEIXIN.getRemark());
                } else if (item.get("platformType") != null && Integer.valueOf(item.get("platformType").toString()).equals(ReconciliationEnum.PLATFORM_TYPE_2_WEIXIN.getType())) {
                    item.put("platformType", ReconciliationEnum.PLATFORM_TYPE_2_WEIXIN.getRemark());
                } else if (item.get("platformType") == null) {
                    item.put("platformType", ReconciliationEnum.PLATFORM_TYPE_1_WEIXIN.getRemark());
                }

                // These four columns are always overwritten with empty strings, so they export
                // blank whatever the query returned.
                item.put("userPayAmount", "");
                // A null amount becomes BigDecimal.ZERO, while a present one is replaced by its
                // string form, so 12.50 exports as the text 12.50.
                if (item.get("incomeAmount") == null) {
                    item.put("incomeAmount", BigDecimal.ZERO);
                } else {
                    item.put("incomeAmount", item.get("incomeAmount").toString());
                }
                item.put("userPayAmountDiff", "");
                item.put("platformCommission", "");

                if (item.get("payAmount") == null) {
                    item.put("payAmount", BigDecimal.ZERO);
                } else {
                    item.put("payAmount", item.get("payAmount").toString());
                }
                item.put("platformCommissionDiff", "");
                // A null accountBalance becomes numeric zero, like the amount columns above.
                if (item.get("accountBalance") == null) {
                    item.put("accountBalance", BigDecimal.ZERO);
                } else {
                    item.put("accountBalance", item.get("accountBalance").toString());
                }

                // The mutated map itself is wrapped, so the export item holds the rewrites above.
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
        // Key identifying this handler's export; each handler in this package returns a different
        // string.
        return "abnormalFlowingWriterExport";
    }
}
