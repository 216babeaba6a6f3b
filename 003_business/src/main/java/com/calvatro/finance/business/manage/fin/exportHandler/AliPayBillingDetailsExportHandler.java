/*
 * Converts one page of reconciliation-file rows into export items for the bill-dimension export,
 * replacing each platformType code with a platform remark before wrapping the row. The getters
 * supply the injected storage bean, the async-export bean and the export type key to the inherited
 * DataTaskExportHandler.
 */
package com.calvatro.finance.business.manage.fin.exportHandler;

import com.github.pagehelper.PageHelper;
import com.google.common.collect.Lists;
import com.calvatro.finance.business.mapper.ar.bill.ReconciliationFileMapper;
import com.calvatro.finance.model.enums.ReconciliationEnum;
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
 * @功能说明: 对账单维度
 */
@Component
public class AliPayBillingDetailsExportHandler extends DataTaskExportHandler<DataExportItem> {

    @Resource
    private IDataStorage dataStorage;
    @Resource
    private IAsyncDataExportAware dataExportAware;
    @Resource
    private ReconciliationFileMapper reconciliationFileMapper;


    @Override
    public List<DataExportItem> listExportData(int start, int limit, DataExportParam param) {
        // PageHelper applies this offset and limit to the next query on the thread, so the call
        // stays just before the mapper query.
        PageHelper.offsetPage(start, limit, false);
        List<DataExportItem> results = Lists.newArrayList();
        List<Map<String, Object>> list = reconciliationFileMapper.listMapBySql(param.getSelectSql(), param.getParameters());

        if (CollectionUtils.isNotEmpty(list)) {
            list.stream().forEach(item -> {
                // Only a value equal to the second platform type gets that platform's remark.
                // Null, the first type and any other code all get the first platform's remark,
                // unlike the abnormal flow export, which leaves unknown codes alone.
                if (item.get("platformType") != null && Integer.valueOf(item.get("platformType").toString()).equals(ReconciliationEnum.PLATFORM_TYPE_2_WEIXIN.getType())) {
                    item.put("platformType", ReconciliationEnum.PLATFORM_TYPE_2_WEIXIN.getRemark());
                }else {
                    item.put("platformType", ReconciliationEnum.PLATFORM_TYPE_1_WEIXIN.getRemark());
                }
                results.add(DataExportItem.of(item));
            });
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
        // Key identifying this handler's export.
        return "aliPayBillingDetailsExport";
    }
}
