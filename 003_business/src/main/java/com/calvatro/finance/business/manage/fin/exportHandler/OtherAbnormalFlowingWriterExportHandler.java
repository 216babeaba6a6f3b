/*
 * Produces one page of rows for an export of manual-check task details. The SQL statement and
 * parameters carried in the export request run through the task-detail mapper, and each returned
 * row map is rewritten in place before being wrapped as an export item. Operator and platform
 * codes become text labels, and several amount columns are defaulted to zero or turned into text.
 * Four columns are blanked on every row. listExportData does the work, while the remaining
 * overrides hand injected collaborators and a fixed type string to the inherited export logic.
 */
package com.calvatro.finance.business.manage.fin.exportHandler;

import com.github.pagehelper.PageHelper;
import com.google.common.collect.Lists;
import com.calvatro.finance.business.mapper.fin.ManualCheckTaskDetailMapper;
import com.calvatro.finance.model.constant.common.ManualTaskEnum;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.project.support.data.IDataStorage;
import com.calvatro.project.support.data.expt.IAsyncDataExportAware;
import com.calvatro.project.support.data.impl.DataTaskExportHandler;
import com.calvatro.project.support.data.model.DataExportItem;
import com.calvatro.project.support.data.model.DataExportParam;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Component;

/**
	其他异常订单.微信实付核对明细(支付)导出模型
 */
@Component
public class OtherAbnormalFlowingWriterExportHandler extends DataTaskExportHandler<DataExportItem> {

	/**
	 * Storage returned by getDataStorage for use by the inherited export logic.
	 */
	@Resource
	private IDataStorage dataStorage;
	@Resource
	private IAsyncDataExportAware dataExportAware;
	@Resource
	private ManualCheckTaskDetailMapper manualCheckTaskDetailMapper;


	@Override
	public List<DataExportItem> listExportData(int start, int limit, DataExportParam param) {
		// Offset paging applies to the next query run on this thread, starting at start and taking
		// at most limit rows, and false skips the separate count query. It must stay directly
		// before the mapper call, or another query would take the paging.
		PageHelper.offsetPage(start, limit, false);

		List<DataExportItem> results = Lists.newArrayList();
		// Rows come back as maps, and the keys read below must match the column aliases of the
		// supplied SQL.
		List<Map<String, Object>> list=manualCheckTaskDetailMapper.listMapBySql(param.getSelectSql(), param.getParameters());
		if (CollectionUtils.isNotEmpty(list)) {
			list.stream().forEach(item -> {
				// Operator codes are compared with Objects.equals, so a value must match the enum
				// code in both value and type to be translated. A non-null value that matches none
				// of the four codes keeps its raw value, and only a missing value gets the null
				// label.
				if(Objects.equals(item.get("operatorType"),ManualTaskEnum.TaskType.OPERATOR_TYPE_1.getCode())){
					item.put("operatorType", ManualTaskEnum.TaskType.OPERATOR_TYPE_1.getValue());
				}else if(Objects.equals(item.get("operatorType"),ManualTaskEnum.TaskType.OPERATOR_TYPE_2.getCode())){
					item.put("operatorType", ManualTaskEnum.TaskType.OPERATOR_TYPE_2.getValue());
				}else if(Objects.equals(item.get("operatorType"),ManualTaskEnum.TaskType.OPERATOR_TYPE_3.getCode())){
					item.put("operatorType", ManualTaskEnum.TaskType.OPERATOR_TYPE_3.getValue());
				}else if(Objects.equals(item.get("operatorType"),ManualTaskEnum.TaskType.OPERATOR_TYPE_4.getCode())){
					item.put("operatorType", ManualTaskEnum.TaskType.OPERATOR_TYPE_4.getValue());
				}else if(item.get("operatorType")==null){
					item.put("operatorType", ManualTaskEnum.TaskType.OPERATOR_TYPE_NULL.getValue());
				}

				// Platform type is parsed from its text form, so the same code stored as a number
				// or as a string matches alike. A non-numeric value throws NumberFormatException
				// and aborts the whole page.
				if(item.get("platformType")!=null&&Objects.equals((Integer.valueOf(item.get("platformType").toString())),ReconciliationEnum.PLATFORM_TYPE_1_WEIXIN.getType())){
					item.put("platformType", ReconciliationEnum.PLATFORM_TYPE_1_WEIXIN.getRemark());
				}else if(item.get("platformType")!=null&&(Integer.valueOf(item.get("platformType").toString())).equals(ReconciliationEnum.PLATFORM_TYPE_2_WEIXIN.getType())){
					item.put("platformType", ReconciliationEnum.PLATFORM_TYPE_2_WEIXIN.getRemark());
				}else if(item.get("platformType")==null){
					// A row with no platform type gets the same label as the second platform type,
					// while an unrecognised numeric type keeps its raw code.
					item.put("platformType", ReconciliationEnum.PLATFORM_TYPE_2_WEIXIN.getRemark());
				}

				// Blanked on every row regardless of what the query returned, as are the
				// difference and commission columns below.
				item.put("userPayAmount","");

				// Missing amounts become BigDecimal zero and present ones are replaced by their
				// toString text, so afterwards the column holds either a BigDecimal or a String.
				if(item.get("incomeAmount")==null){
					item.put("incomeAmount",BigDecimal.ZERO);
				}else {
					item.put("incomeAmount",item.get("incomeAmount").toString());
				}
				item.put("userPayAmountDiff","");
				item.put("platformCommission","");
				if(item.get("payAmount")==null){
					item.put("payAmount",BigDecimal.ZERO);
				}else {
					item.put("payAmount",item.get("payAmount").toString());
				}
				item.put("platformCommissionDiff","");

				// Same rule as the amounts above (null becomes zero, anything else becomes text),
				// written as one conditional.
				item.put("accountBalance",item.get("accountBalance")==null?BigDecimal.ZERO:item.get("accountBalance").toString());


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
		// Identifier this handler reports as its export type, different from the one returned by
		// each other handler here.
		return "otherAbnormalFlowingWriterExport";
	}

}
