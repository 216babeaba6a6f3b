/*
 * Pages rows from RetailMerchantSettlementItemMapper for the generic DataTaskExportHandler and
 * wraps each column map as a DataExportItem. RetailSettlementItemListHandler uses the same mapper
 * and logic, so the two are told apart only by the string getExportType returns. The select text
 * and parameters come from DataExportParam.
 */
package com.calvatro.finance.service.retail.impl.exportInterface;

import com.github.pagehelper.PageHelper;
import com.google.common.collect.Lists;
import com.calvatro.finance.business.mapper.retail.RetailMerchantSettlementItemMapper;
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
public class RetailSettlementDetailListHandler extends DataTaskExportHandler<DataExportItem> {

    @Resource
    private IDataStorage dataStorage;

    @Resource
    private IAsyncDataExportAware dataExportAware;

    @Resource
    private RetailMerchantSettlementItemMapper mapper;

    @Override
    public List<DataExportItem> listExportData(int start, int limit, DataExportParam param) {
        List<DataExportItem> results = Lists.newArrayList();
        // PageHelper applies this offset and limit to the next MyBatis query on this thread, so it
        // must immediately precede listMapBySql; false skips counting. start 1000 with limit 1000
        // returns rows 1001 to 2000.
        PageHelper.offsetPage(start, limit, false);
        List<Map<String, Object>> list = mapper.listMapBySql(param.getSelectSql(), param.getParameters());
        // An empty or null result gives an empty list.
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
        return "retailSettlementDetailListExport";
    }
}
