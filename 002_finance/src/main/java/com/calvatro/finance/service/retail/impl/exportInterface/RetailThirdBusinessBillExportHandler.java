/*
 * Serves pages of rows to the shared data-export task for the retail third-party business bill
 * export. The query text and its parameters come from the export request and run through a generic
 * map-returning mapper. Each row map becomes one export item, and the storage and async-export
 * beans are handed back to the base handler.
 */
package com.calvatro.finance.service.retail.impl.exportInterface;

import com.github.pagehelper.PageHelper;
import com.google.common.collect.Lists;
import com.calvatro.finance.business.mapper.retail.RetailImportThirdAmountStatisticMapper;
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
public class RetailThirdBusinessBillExportHandler extends DataTaskExportHandler<DataExportItem> {
    @Resource
    private IDataStorage dataStorage;
    @Resource
    private IAsyncDataExportAware dataExportAware;

    @Resource
    private RetailImportThirdAmountStatisticMapper mapper;
    @Override
    public List<DataExportItem> listExportData(int start, int limit, DataExportParam param) {
        List<DataExportItem> results = Lists.newArrayList();

        // PageHelper binds to the next query run on this thread, so this call must stay directly
        // before the mapper call; false skips the extra count query because only the page rows are
        // needed.
        PageHelper.offsetPage(start, limit, false);
        List<Map<String, Object>> list = mapper.listMapBySql(param.getSelectSql(),param.getParameters());
        // A null or empty page yields an empty list rather than null.
        if (CollectionUtils.isNotEmpty(list)) {
            list.stream().forEach(item -> results.add(DataExportItem.of(item)));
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
        return "retailThirdBusinessBillExport";
    }


}
