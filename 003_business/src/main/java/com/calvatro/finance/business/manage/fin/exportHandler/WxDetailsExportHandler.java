/*
 * Supplies one page of rows for an export task whose select SQL and bind parameters arrive in the
 * export parameter. Rows come back as column-name maps, three amount columns are rewritten as
 * text, and each map is wrapped as an export item. Injected storage and async-export collaborators
 * are handed to the base class through the getters.
 */
package com.calvatro.finance.business.manage.fin.exportHandler;

import com.github.pagehelper.PageHelper;
import com.google.common.collect.Lists;
import com.calvatro.finance.business.mapper.ar.bill.ReconciliationAccountAdjustmentMapper;
import com.calvatro.finance.business.mapper.fin.so.SoFinancialStatementsMapper;
import com.calvatro.project.support.data.IDataStorage;
import com.calvatro.project.support.data.expt.IAsyncDataExportAware;
import com.calvatro.project.support.data.impl.DataTaskExportHandler;
import com.calvatro.project.support.data.model.DataExportItem;
import com.calvatro.project.support.data.model.DataExportParam;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Component;

/**
 * 微信交易主导入导出类
 *
 */
@Component
public class WxDetailsExportHandler extends DataTaskExportHandler<DataExportItem> {

    /**
     * Injected storage that getDataStorage returns to the base export class.
     */
    @Resource
    private IDataStorage dataStorage;

    @Resource
    private IAsyncDataExportAware dataExportAware;

    @Resource
    private SoFinancialStatementsMapper soFinancialStatementsMapper;

    @Resource
    ReconciliationAccountAdjustmentMapper reconciliationAccountAdjustmentMapper;

    @Override
    public List<DataExportItem> listExportData(int start, int limit, DataExportParam param) {
        // PageHelper applies this offset and limit to the next SQL query on the current thread,
        // and false skips the count query, so this call must stay directly before listMapBySql.
        PageHelper.offsetPage(start, limit, false);
        List<DataExportItem> results = Lists.newArrayList();
        List<Map<String, Object>> list = soFinancialStatementsMapper.listMapBySql(param.getSelectSql(), param.getParameters());

        // A page with no rows yields an empty, non-null list.
        if(CollectionUtils.isEmpty(list)){
            return results;
        }
        List<String> orderCodes = Lists.newArrayList();
        // 金额字段转为字符串导出
        list.stream().forEach(item->{
            String orderCode = item.get("order_code").toString();
            orderCodes.add(orderCode);

            // Each amount column is replaced by its value's toString text only when the row has
            // that key; rows without the column are left as they are.
            if(item.containsKey("amount_different")){
                item.put("amount_different",item.get("amount_different").toString());
            }

            if(item.containsKey("collectionAmount")){
                item.put("collectionAmount",item.get("collectionAmount").toString());
            }

            if(item.containsKey("payable_sum_amount")){
                item.put("payable_sum_amount",item.get("payable_sum_amount").toString());
            }
            results.add(DataExportItem.of(item));
        });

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
        return "wxDetailsExport";
    }
}
