/*
 * Pages rows from a caller-supplied SQL query through FinMerchantProductSettlementItemMapper and
 * wraps each row map, with no field changes, in a DataExportItem for the export task run by
 * DataTaskExportHandler. listExportData supplies the data, and the three getters hand the injected
 * storage bean, the async-export bean and the fixed type key to the base class.
 */
package com.calvatro.finance.business.manage.fin.exportHandler;

import com.github.pagehelper.PageHelper;
import com.google.common.collect.Lists;
import com.calvatro.finance.business.mapper.fin.merchant.product.FinMerchantProductSettlementItemMapper;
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
public class FinMerchantProductSettlementItemExportHandler extends DataTaskExportHandler<DataExportItem> {
    @Resource
    private IDataStorage dataStorage;

    @Resource
    private IAsyncDataExportAware dataExportAware;

    @Resource
    private FinMerchantProductSettlementItemMapper mapper;

    @Override
    public List<DataExportItem> listExportData(int start, int limit, DataExportParam param) {
        List<DataExportItem> results = Lists.newArrayList();
        // PageHelper binds this offset and limit to the next MyBatis query on the current thread,
        // so it must run directly before listMapBySql; false skips the extra count query. For
        // example, start 200 and limit 100 return the 201st to 300th rows.
        PageHelper.offsetPage(start, limit, false);
        List<Map<String, Object>> list = this.mapper.listMapBySql(param.getSelectSql(), param.getParameters());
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
        return "finMerchantProductSettlementItemExport";
    }
}
