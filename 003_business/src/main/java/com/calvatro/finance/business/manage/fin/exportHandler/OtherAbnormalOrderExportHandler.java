/*
 * Builds one page of an export of manual-check task details by running the request's SQL through
 * the task-detail mapper and reshaping each row map in place. After the operator code becomes a
 * label, amounts are handled in five pairs. Each member of a pair is set to zero when missing or
 * turned into text otherwise, and then the pair's difference is stored under its own column. Each
 * subtraction rebuilds BigDecimals from the values just normalised, so a pair's defaulting has to
 * run before its difference is computed.
 */
package com.calvatro.finance.business.manage.fin.exportHandler;

import com.github.pagehelper.PageHelper;
import com.google.common.collect.Lists;
import com.calvatro.finance.business.mapper.fin.ManualCheckTaskDetailMapper;
import com.calvatro.finance.model.constant.common.ManualTaskEnum;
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
	其他异常订单.微信实付核对(支付)导出模型
 */
@Component
public class OtherAbnormalOrderExportHandler extends DataTaskExportHandler<DataExportItem> {

	@Resource
	private IDataStorage dataStorage;
	@Resource
	private IAsyncDataExportAware dataExportAware;
	@Resource
	private ManualCheckTaskDetailMapper manualCheckTaskDetailMapper;


	@Override
	public List<DataExportItem> listExportData(int start, int limit, DataExportParam param) {
		// Offset paging with no total count applies to the single query that follows. No other
		// query may run between here and the mapper call.
		PageHelper.offsetPage(start, limit, false);

		List<DataExportItem> results = Lists.newArrayList();
		List<Map<String, Object>> list=manualCheckTaskDetailMapper.listMapBySql(param.getSelectSql(), param.getParameters());
		if (CollectionUtils.isNotEmpty(list)) {
			list.stream().forEach(item -> {
				// A non-null operator code that matches none of the four keeps its raw value, and
				// only a missing one gets the null label.
				if(Objects.equals(item.get("operatorType"), ManualTaskEnum.TaskType.OPERATOR_TYPE_1.getCode())){
					item.put("operatorType", ManualTaskEnum.TaskType.OPERATOR_TYPE_1.getValue());
				}else if(Objects.equals(item.get("operatorType"),ManualTaskEnum.TaskType.OPERATOR_TYPE_2.getCode())){
					item.put("operatorType", ManualTaskEnum.TaskType.OPERATOR_TYPE_2.getValue());
				}else if(Objects.equals(item.get("operatorType"),ManualTaskEnum.TaskType.OPERATOR_TYPE_3.getCode())){
					item.put("operatorType", ManualTaskEnum.TaskType.OPERATOR_TYPE_3.getValue());
				}else if(Objects.equals(item.get("operatorType"),ManualTaskEnum.TaskType.OPERATOR_TYPE_4.getCode())){
					item.put("operatorType", ManualTaskEnum.TaskType.OPERATOR_TYPE_4.getValue());
				}else if(item.get("operatorType")==null){
					item.put("operatorType",ManualTaskEnum.TaskType.OPERATOR_TYPE_NULL.getValue());
				}
				// Missing amounts become BigDecimal zero and present ones become their text, so
				// the subtraction below can rebuild both through toString without a null check.
				if(item.get("accountReceivable")==null){
					item.put("accountReceivable",BigDecimal.ZERO);
				}else {
					item.put("accountReceivable",item.get("accountReceivable").toString());
				}
				if(item.get("actualPayment")==null){
					item.put("actualPayment",BigDecimal.ZERO);
				}else {
					item.put("actualPayment",item.get("actualPayment").toString());
				}

				// The collection difference is actualPayment minus accountReceivable. For example,
				// 100.50 and 98.00 give 2.50, and a missing receivable counts as zero, giving
				// 100.50. A non-numeric text value throws NumberFormatException.
				item.put("gatheringDifferences",  new BigDecimal(item.get("actualPayment").toString()).subtract(new BigDecimal(item.get("accountReceivable").toString())));
				if(item.get("goodsSumAmount")==null){
					item.put("goodsSumAmount",BigDecimal.ZERO);
				}else {
					item.put("goodsSumAmount",item.get("goodsSumAmount").toString());
				}
				if(item.get("userPayAmount")==null){
					item.put("userPayAmount",BigDecimal.ZERO);
				}else {
					item.put("userPayAmount",item.get("userPayAmount").toString());
				}
				if(item.get("userPayPrice")==null){
					item.put("userPayPrice",BigDecimal.ZERO);
				}else {
					item.put("userPayPrice",item.get("userPayPrice").toString());
				}
				// The user difference is userPayPrice minus userPayAmount. For example, 30.00 and
				// 28.50 give 1.50.
				item.put("userGatheringDifferences", new BigDecimal(item.get("userPayPrice").toString()).subtract(new BigDecimal(item.get("userPayAmount").toString())));

				if(item.get("claimsAmount")==null){
					item.put("claimsAmount",BigDecimal.ZERO);
				}else {
					item.put("claimsAmount",item.get("claimsAmount").toString());
				}
				if(item.get("platformClaimsAmount")==null){
					item.put("platformClaimsAmount",BigDecimal.ZERO);
				}else {
					item.put("platformClaimsAmount",item.get("platformClaimsAmount").toString());
				}
				// The claims difference subtracts claimsAmount from platformClaimsAmount, with
				// either one counted as zero when missing.
				item.put("claimsGatheringDifferences", new BigDecimal(item.get("platformClaimsAmount").toString()).subtract(new BigDecimal(item.get("claimsAmount").toString())));

				if(item.get("platformFreightDiscountAmount")==null){
					item.put("platformFreightDiscountAmount", BigDecimal.ZERO);
				}else {
					item.put("platformFreightDiscountAmount", item.get("platformFreightDiscountAmount").toString());
				}
				if(item.get("platformFreight")==null){
					item.put("platformFreight",BigDecimal.ZERO);
				}else {
					item.put("platformFreight",item.get("platformFreight").toString());
				}
				// The freight difference is platformFreight minus platformFreightDiscountAmount.
				// For example, 10 and 12 give -2, so a negative result means the discount exceeds
				// the freight.
				item.put("platformGatheringDifferences",  new BigDecimal(item.get("platformFreight").toString()).subtract(new BigDecimal(item.get("platformFreightDiscountAmount").toString())));

				if(item.get("platformCommission")==null){
					item.put("platformCommission",BigDecimal.ZERO);
				}else {
					item.put("platformCommission",item.get("platformCommission").toString());
				}
				if(item.get("platformCommissionAmount")==null){
					item.put("platformCommissionAmount",BigDecimal.ZERO);
				}else {
					item.put("platformCommissionAmount",item.get("platformCommissionAmount").toString());
				}
				// The commission difference is platformCommissionAmount minus platformCommission.
				// The result keeps the larger scale of the two, so 5.00 minus a missing (zero)
				// commission is 5.00.
				item.put("commissionGatheringDifferences", new BigDecimal(item.get("platformCommissionAmount").toString()).subtract(new BigDecimal(item.get("platformCommission").toString())));

				// The row map, now mixing BigDecimal and String values, is wrapped as one export
				// item.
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
		return "otherAbnormalOrderExport";
	}

}
