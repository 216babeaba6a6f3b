/*
 * Exports pages of billing-balance detail rows. The request's SQL runs through the billing-details
 * mapper with offset paging and no count query, and each row map is adjusted before being wrapped
 * as an export item. Only the first platform type is given its text label, and a missing rate is
 * shown as a zero percentage.
 */
package com.calvatro.finance.business.manage.fin.exportHandler;

import com.github.pagehelper.PageHelper;
import com.google.common.collect.Lists;
import com.calvatro.finance.business.mapper.fin.so.WxBillingDetailsMapper;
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
    微信账单余额详情导出模型
 */
@Component
public class WxBillingDetailsExportHandler extends DataTaskExportHandler<DataExportItem> {

	@Resource
	private IDataStorage dataStorage;
	@Resource
	private IAsyncDataExportAware dataExportAware;
	@Resource
	private WxBillingDetailsMapper wxBillingDetailsMapper;


	@Override
	public List<DataExportItem> listExportData(int start, int limit, DataExportParam param) {
		// Paging applies to the next query only, so it must stay directly before the mapper call.
		PageHelper.offsetPage(start, limit, false);

		List<DataExportItem> results = Lists.newArrayList();
		List<Map<String, Object>> list=wxBillingDetailsMapper.listMapBySql(param.getSelectSql(), param.getParameters());
		if (CollectionUtils.isNotEmpty(list)) {
			list.stream().forEach(item -> {

				// Other numeric platform types keep their raw code, and a non-numeric value throws
				// NumberFormatException.
				if(item.get("platformType")!=null&&Integer.valueOf(item.get("platformType").toString()).equals(ReconciliationEnum.PLATFORM_TYPE_1.getType())){
					item.put("platformType",ReconciliationEnum.PLATFORM_TYPE_1.getRemark());
				}
				// Only a null rate is filled, and a present rate is left in whatever form the
				// query returned.
				if(item.get("rate")==null){
					item.put("rate","0.000%");
				}

				DataExportItem.of(item);
				results.add(DataExportItem.of(item));
			});
		}

		return results;
	}


	@Override
	protected IDataStorage getDataStorage() {
		return this.dataStorage;
	}

	public IAsyncDataExportAware getAsyncDataExportAware() {
		return this.dataExportAware;
	}

	@Override
	public String getExportType() {
		// Identifier this handler reports as its export type, distinct from the other handlers'
		// identifiers here.
		return "wxBillingDetailsExport";
	}

}
