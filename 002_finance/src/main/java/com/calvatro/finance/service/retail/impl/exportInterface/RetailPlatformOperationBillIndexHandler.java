/*
 * Pages rows from RetailThirdBusinessBillMapper into DataExportItem objects for the generic
 * DataTaskExportHandler. It follows the same steps as RetailPlatformOperationBillExportHandler but
 * queries a different mapper and reports the type retailPlatformOperationBillIndexExport. The SQL
 * text and parameters come from DataExportParam, not from this class.
 */
package com.calvatro.finance.service.retail.impl.exportInterface;

import com.github.pagehelper.PageHelper;
import com.google.common.collect.Lists;
import com.calvatro.finance.business.mapper.retail.RetailThirdBusinessBillMapper;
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
public class RetailPlatformOperationBillIndexHandler extends DataTaskExportHandler<DataExportItem> {

    @Resource
    private IDataStorage dataStorage;

    @Resource
    private IAsyncDataExportAware dataExportAware;

    @Resource
    private RetailThirdBusinessBillMapper mapper;

    @Override
    public List<DataExportItem> listExportData(int start, int limit, DataExportParam param) {
        List<DataExportItem> results = Lists.newArrayList();
        // Because PageHelper binds paging to the next MyBatis query on the current thread, no
        // other query may run between this line and listMapBySql. false disables the count query,
        // and start 0 with limit 200 fetches rows 1 to 200.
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
        return "retailPlatformOperationBillIndexExport";
    }
}
