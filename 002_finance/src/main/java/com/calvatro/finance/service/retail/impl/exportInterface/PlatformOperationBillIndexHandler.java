/*
 * Serves paged rows for the platform operation bill index export to the export framework it
 * extends. Each listExportData call runs the SQL text and bind parameters carried in the export
 * param through the mapper, limited to one offset window, and wraps each returned column map as an
 * export item. The other overrides give the framework its injected storage, async-export callbacks
 * and type key.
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
public class PlatformOperationBillIndexHandler extends DataTaskExportHandler<DataExportItem> {
    @Resource
    private IDataStorage dataStorage;

    @Resource
    private IAsyncDataExportAware dataExportAware;

    @Resource
    private RetailThirdBusinessBillMapper mapper;

    @Override
    public List<DataExportItem> listExportData(int start, int limit, DataExportParam param) {
        List<DataExportItem>results = Lists.newArrayList();

        //真正执行分页 使用offset的分页
        PageHelper.offsetPage(start, limit, false);
        // The offset window set on the line above applies to this query. Its false flag skips the
        // count query, so at most limit rows starting at offset start come back.
        List<Map<String,Object>> list = mapper.listMapBySql(param.getSelectSql(),param.getParameters());
        if(CollectionUtils.isNotEmpty(list)){
            list.stream().forEach(item->results.add(DataExportItem.of(item)));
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
        return "platformOperationBillIndexExport";
    }
}
