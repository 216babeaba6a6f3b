/*
 * Supplies rows for the "MerchantCheckPoolExport" export one window at a time: each call runs the
 * parameter's SQL through the mapper and wraps every row map as an export item, while the injected
 * storage and export-aware beans go to the base handler.
 */
package com.calvatro.finance.service.merchant;

import com.github.pagehelper.PageHelper;
import com.google.common.collect.Lists;
import com.calvatro.finance.business.mapper.merchant.MerchantCheckPoolMapper;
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
public class MerchantCheckPoolExportHandler extends DataTaskExportHandler<DataExportItem> {
    @Resource
    private IDataStorage dataStorage;
    @Resource
    private IAsyncDataExportAware dataExportAware;
    @Resource
    private MerchantCheckPoolMapper mapper;

    @Override
    public List<DataExportItem> listExportData(int start, int limit, DataExportParam param) {
        List<DataExportItem> results = Lists.newArrayList();
        // PageHelper applies this offset and limit to the next query on the current thread, so it
        // must directly precede the mapper call; false skips the count query.
        PageHelper.offsetPage(start, limit, false);
        List<Map<String, Object>> list = mapper.listMapBySql(param.getSelectSql(), param.getParameters());
        // A null or empty query result returns an empty list, not null.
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
        return "MerchantCheckPoolExport";
    }
}
