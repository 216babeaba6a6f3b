/*
 * Exports manual-check task detail rows as generic map items. Each page runs the caller-supplied
 * SQL through ManualCheckTaskDetailMapper and rewrites the operatorType and platformType codes
 * into display text from the enums. It also blanks four amount columns and turns three amounts
 * into strings, then wraps each row with DataExportItem.of. The getters hand the injected storage,
 * export-aware service and type key back to the DataTaskExportHandler base.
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

import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Component;

@Component
public class ManualRollOutNoneOrderRecordExportHandler  extends DataTaskExportHandler<DataExportItem> {

    @Resource
    private IDataStorage dataStorage;
    @Resource
    private IAsyncDataExportAware dataExportAware;

    @Resource
    private ManualCheckTaskDetailMapper manualCheckTaskDetailMapper;

    @Override
    public List<DataExportItem> listExportData(int start, int limit, DataExportParam param) {
        // PageHelper pages the next MyBatis query on this thread, so this call must stay directly
        // before listMapBySql; false skips the count query. For example, start 200 with limit 100
        // skips 200 rows and fetches the next 100.
        PageHelper.offsetPage(start,limit,false);
        List<DataExportItem> results = Lists.newArrayList();

            List<Map<String, Object>> list = this.manualCheckTaskDetailMapper.listMapBySql(param.getSelectSql(),param.getParameters());
            // A null or empty query result gives an empty list, never null.
            if (CollectionUtils.isNotEmpty(list)) {
                list.stream().forEach(item -> {
                    // Codes are matched with Objects.equals, so an unlisted code, or one whose
                    // boxed type differs from the enum code, is left as it came. Only a missing
                    // value gets the OPERATOR_TYPE_NULL label.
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

                    // 平台类型
                    if (item.get("platformType") != null && Objects.equals(Integer.valueOf(item.get("platformType").toString()), ReconciliationEnum.PLATFORM_TYPE_1_WEIXIN.getType())) {
                        // A non-null platformType is parsed with Integer.valueOf of its text, so
                        // non-numeric text throws NumberFormatException out of this method. A
                        // missing value gets the same label as PLATFORM_TYPE_2_WEIXIN.
                        item.put("platformType", ReconciliationEnum.PLATFORM_TYPE_1_WEIXIN.getRemark());
                    } else if (item.get("platformType") != null && Integer.valueOf(item.get("platformType").toString()).equals(ReconciliationEnum.PLATFORM_TYPE_2_WEIXIN.getType())) {
                        item.put("platformType", ReconciliationEnum.PLATFORM_TYPE_2_WEIXIN.getRemark());
                    } else if (item.get("platformType") == null) {
                        item.put("platformType", ReconciliationEnum.PLATFORM_TYPE_2_WEIXIN.getRemark());
                    }

                    // These four columns are exported empty for this record type, whatever the
                    // query returned.
                    item.put("userPayAmount", "");
                    item.put("userPayAmountDiff", "");
                    item.put("platformCommission", "");
                    item.put("platformCommissionDiff", "");

                    // Objects.toString with a null default keeps a missing amount null and turns
                    // any other value, such as a BigDecimal 12.50, into the text "12.50".
                    item.put("incomeAmount", Objects.toString(item.get("incomeAmount"), null));
                    item.put("payAmount", Objects.toString(item.get("payAmount"), null));

                    item.put("accountBalance", Objects.toString(item.get("accountBalance"), null));

                    results.add(DataExportItem.of(item));
                });
            }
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
        // Type key this handler reports to the base; each of the three handlers here returns a
        // different one.
        return "manualRollOutNoneOrderRecordExport";
    }
}
