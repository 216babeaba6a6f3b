/*
 * Exports non-order reconciliation rows from ManualCheckTaskDetailMapper page by page, rewriting
 * each row map in place before wrapping it as a DataExportItem. operatorType and platformType
 * codes become their enum labels. The user-payment and commission columns and their differences
 * are blanked, and the income, pay and balance amounts become strings. The getters give
 * DataTaskExportHandler the injected beans and the type key.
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

/**
 *  非订单对账数据导出
 *
 */
@Component
public class ManualCheckNoneOrderRecordExportHandler extends DataTaskExportHandler<DataExportItem> {


    @Resource
    private IDataStorage dataStorage;

    @Resource
    private IAsyncDataExportAware dataExportAware;
    @Resource
    private ManualCheckTaskDetailMapper manualCheckTaskDetailMapper;

    @Override
    public List<DataExportItem> listExportData(int start, int limit, DataExportParam param) {
        // PageHelper pages only the next query on this thread, so no call that runs a query may be
        // placed before listMapBySql.
        PageHelper.offsetPage(start, limit, false);
        List<DataExportItem> results = Lists.newArrayList();
        // The SQL and its parameters come whole from DataExportParam; this handler adds only the
        // paging.
        List<Map<String, Object>> list = manualCheckTaskDetailMapper.listMapBySql(param.getSelectSql(), param.getParameters());
        if (CollectionUtils.isNotEmpty(list)) {
            list.stream().forEach(item -> {
                // operatorType uses the same four-code mapping as the error-record export; a
                // non-null value that matches no code is left as read.
                if (Objects.equals(item.get("operatorType"), ManualTaskEnum.TaskType.OPERATOR_TYPE_1.getCode())) {
                    item.put("operatorType", ManualTaskEnum.TaskType.OPERATOR_TYPE_1.getValue());
                } else if (Objects.equals(item.get("operatorType"), ManualTaskEnum.TaskType.OPERATOR_TYPE_2.getCode())) {
                    item.put("operatorType", ManualTaskEnum.TaskType.OPERATOR_TYPE_2.getValue());
                } else if (Objects.equals(item.get("operatorType"), ManualTaskEnum.TaskType.OPERATOR_TYPE_3.getCode())) {
                    item.put("operatorType", ManualTaskEnum.TaskType.OPERATOR_TYPE_3.getValue());
                } else if (Objects.equals(item.get("operatorType"), ManualTaskEnum.TaskType.OPERATOR_TYPE_4.getCode())) {
                    item.put("operatorType", ManualTaskEnum.TaskType.OPERATOR_TYPE_4.getValue());
                } else if(item.get("operatorType")==null){
                    // A null operatorType is given the OPERATOR_TYPE_NULL label.
                    item.put("operatorType", ManualTaskEnum.TaskType.OPERATOR_TYPE_NULL.getValue());
                }
                // 平台来源
                if (item.get("platformType") != null && Objects.equals(Integer.valueOf(item.get("platformType").toString()), ReconciliationEnum.PLATFORM_TYPE_1_WEIXIN.getType())) {
                    // platformType is parsed with Integer.valueOf on its string form, so a
                    // non-numeric value throws NumberFormatException and ends the page. Values
                    // other than the two known types stay unchanged.
                    item.put("platformType", ReconciliationEnum.PLATFORM_TYPE_1_WEIXIN.getRemark());
                } else if (item.get("platformType") != null && Integer.valueOf(item.get("platformType").toString()).equals(ReconciliationEnum.PLATFORM_TYPE_2_WEIXIN.getType())) {
                    item.put("platformType", ReconciliationEnum.PLATFORM_TYPE_2_WEIXIN.getRemark());
                } else if (item.get("platformType") == null) {
                    // A missing platformType is labelled with the PLATFORM_TYPE_2_WEIXIN remark,
                    // the same label as type 2.
                    item.put("platformType", ReconciliationEnum.PLATFORM_TYPE_2_WEIXIN.getRemark());
                }
                // These four columns are set to empty strings whatever the query returned, so they
                // always export blank for non-order rows.
                item.put("userPayAmount", "");
                item.put("userPayAmountDiff", "");
                item.put("platformCommission", "");
                item.put("platformCommissionDiff", "");
                //订单收款
                item.put("incomeAmount",Objects.toString(item.get("incomeAmount"), ""));
                //微信账单支出金额
                item.put("payAmount",Objects.toString(item.get("payAmount"), ""));
                //账户余额
                item.put("accountBalance",Objects.toString(item.get("accountBalance"), ""));
                // A null in any of the income, pay and balance amounts above is exported empty.
                results.add(DataExportItem.of(item));
            });
        }
        // An empty or null page returns an empty list.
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
        return "manualCheckNoneOrderRecordExport";
    }
}
