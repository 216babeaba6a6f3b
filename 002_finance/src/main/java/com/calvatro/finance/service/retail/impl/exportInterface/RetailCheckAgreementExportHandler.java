/*
 * Pages rows from RetailOrderCheckPoolMapper into DataExportItem objects for the generic
 * DataTaskExportHandler. listExportData is called with a row offset and page size. The select text
 * and its parameters arrive ready-made in DataExportParam, so this class only picks the mapper and
 * wraps each column map. The injected IDataStorage and IAsyncDataExportAware beans reach the base
 * class through the two getters.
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

/**
 * @Description 供货协议核对查询
 */
@Component
public class RetailCheckAgreementExportHandler extends DataTaskExportHandler<DataExportItem> {
    @Resource
    private IDataStorage dataStorage;

    @Resource
    private IAsyncDataExportAware dataExportAware;

    @Resource
    private RetailOrderCheckPoolMapper mapper;

    @Override
    public List<DataExportItem> listExportData(int start, int limit, DataExportParam param) {
        List<DataExportItem> results = Lists.newArrayList();
        // offsetPage binds to the next MyBatis query on this thread, so it must stay right before
        // listMapBySql; false skips the count query. With start 2000 and limit 500, rows 2001 to
        // 2500 come back.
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
        return "retailCheckAgreementExport";
    }

}
