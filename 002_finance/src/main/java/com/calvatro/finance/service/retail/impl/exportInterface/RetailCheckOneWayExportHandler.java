/*
 * Serves export pages for the generic DataTaskExportHandler from RetailOrderCheckPoolMapper, the
 * same mapper RetailCheckAgreementExportHandler uses. The two differ only in the string
 * getExportType returns. The query text and parameters come from DataExportParam, and each
 * returned column map becomes a DataExportItem. An empty or null page gives an empty list.
 */
package com.calvatro.finance.service.retail.impl.exportInterface;

import com.github.pagehelper.PageHelper;
import com.google.common.collect.Lists;
import com.calvatro.finance.business.mapper.retail.RetailOrderCheckPoolMapper;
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
public class RetailCheckOneWayExportHandler extends DataTaskExportHandler<DataExportItem> {

    @Resource
    private IDataStorage dataStorage;

    @Resource
    private IAsyncDataExportAware dataExportAware;

    @Resource
    private RetailOrderCheckPoolMapper mapper;

    @Override
    public List<DataExportItem> listExportData(int start, int limit, DataExportParam param) {
        List<DataExportItem> results = Lists.newArrayList();
        // Offset paging attaches to the very next MyBatis call on this thread, so nothing may
        // query in between; false turns off the total-count query. start is a row offset: start 0
        // with limit 1000 yields the first 1000 rows.
        PageHelper.offsetPage(start, limit, false);
        List<Map<String, Object>> list = mapper.listMapBySql(param.getSelectSql(), param.getParameters());
        if (CollectionUtils.isNotEmpty(list)) {
            list.stream().forEach(item -> {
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
        return "retailCheckOneWayExport";
    }
}
