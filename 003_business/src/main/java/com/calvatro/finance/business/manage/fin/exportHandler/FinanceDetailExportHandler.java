/*
 * Runs the same paged, unmodified row export over SoFinancialStatementsMapper as the collect
 * handler and differs only in the export type key it reports. Which rows come back therefore
 * depends entirely on the select SQL and parameters carried in DataExportParam.
 */
package com.calvatro.finance.business.manage.fin.exportHandler;

import com.github.pagehelper.PageHelper;
import com.google.common.collect.Lists;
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

@Component
public class FinanceDetailExportHandler extends DataTaskExportHandler<DataExportItem> {

    @Resource
    private IDataStorage dataStorage;

    @Resource
    private IAsyncDataExportAware dataExportAware;
    @Resource
    private SoFinancialStatementsMapper soFinancialStatementsMapper;

    @Override
    public List<DataExportItem> listExportData(int start, int limit, DataExportParam param) {
        // Sets the offset and limit for the next MyBatis query on this thread only; with start 0
        // and limit 500 the first 500 rows come back. Because of false, no count query is run.
        PageHelper.offsetPage(start, limit, false);
        List<DataExportItem> results = Lists.newArrayList();
        List<Map<String, Object>> list = soFinancialStatementsMapper.listMapBySql(param.getSelectSql(),param.getParameters());

        // Returns the empty list rather than null when the page has no rows.
        if(CollectionUtils.isEmpty(list)){
            return results;
        }
        list.stream().forEach(item -> {
            results.add(DataExportItem.of(item));
        });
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
        return "FinanceExport";
    }
}
