/*
 * Converts one page of financial-statement rows into channel collection report export items,
 * cutting each currentDate down to its date part. The getters supply the injected storage bean,
 * the async-export bean and the export type key to the inherited DataTaskExportHandler.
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

/**
 * @功能说明: 渠道收款报表导出
 */
@Component
public class ChannelCollectExportHandler extends DataTaskExportHandler<DataExportItem> {

    @Resource
    private IDataStorage dataStorage;
    @Resource
    private IAsyncDataExportAware dataExportAware;
    @Resource
    private SoFinancialStatementsMapper soFinancialStatementsMapper;


    @Override
    public List<DataExportItem> listExportData(int start, int limit, DataExportParam param) {
        // Paging applies to the next query on this thread, so this call stays directly before the
        // mapper call.
        PageHelper.offsetPage(start, limit, false);
        List<DataExportItem> results = Lists.newArrayList();
        List<Map<String, Object>> list = soFinancialStatementsMapper.listMapBySql(param.getSelectSql(), param.getParameters());

        // Returns early on a null or empty result, with the list still empty.
        if (CollectionUtils.isEmpty(list)) {
            return results;
        }

        // currentDate keeps only its first ten characters, so a string form like yyyy-MM-dd
        // HH:mm:ss becomes yyyy-MM-dd; a null value, or one shorter than ten characters, throws
        // here.
        list.stream().forEach(item -> {
            //日期转换
            item.put("currentDate", item.get("currentDate").toString().substring(0,10));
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
        return "channelCollectExport";
    }
}
