/*
 * Turns offline ERP import rows of one channel, batch and derived platform code into
 * CheckErpBillPO rows marked OFFLINE_ERP and awaiting check. selectMaxId and selectList page the
 * rows by ascending id, innerBatchProcess drops rows already referenced by an existing offline ERP
 * bill and queues new bills in the inherited toAddResultList, and batchAdd writes them; the update
 * hooks do nothing, so this process only inserts.
 */
package com.calvatro.finance.process.task.b2c.bill;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.b2c.CheckErpBillMapper;
import com.calvatro.finance.business.mapper.b2c.ErpOfflineImportMapper;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.dto.channel.QueryChannelImportFlowDetailByBatchDTO;
import com.calvatro.finance.model.enums.b2c.ErpBillTypeEnum;
import com.calvatro.finance.model.enums.b2c.ErpSourceTypeEnum;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.po.b2c.CheckErpBillPO;
import com.calvatro.finance.model.po.b2c.ErpOfflineImportPO;
import com.calvatro.finance.process.task.channel.AbstractChannelCommonBatchProcess;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class ErpOfflineImportData extends AbstractChannelCommonBatchProcess<QueryChannelImportFlowDetailByBatchDTO, ErpOfflineImportPO, CheckErpBillPO> {
	/**
	 * Set by initSelfField, which must run before any query hook; until then the filters and
	 * mappers are null.
	 */
	private String channelCode;
	private Long batchId;
	private ErpOfflineImportMapper erpOfflineImportMapper;
	private CheckErpBillMapper checkErpBillMapper;
	/**
	 * Its lastSnapshotMonth feeds the bill date computed for every generated bill.
	 */
	private final StoreSettingDTO settingDTO;
	public ErpOfflineImportData(StoreSettingDTO settingDTO) {
		this.settingDTO = settingDTO;
	}

	@Override
	public void initSelfField(QueryChannelImportFlowDetailByBatchDTO dto) {
		this.channelCode = dto.getChannelCode();
		this.batchId = dto.getBatchId();
		// Mappers come from the Spring context here instead of field injection.
		this.erpOfflineImportMapper = SpringApplicationContext.getBean(ErpOfflineImportMapper.class);
		this.checkErpBillMapper = SpringApplicationContext.getBean(CheckErpBillMapper.class);
	}

	@Override
	public Long selectMaxId() {
		Long result = null;
		QueryParam queryParam = new Q("id");
		// Returns the smallest matching id, as the one-row page is ordered by id ascending; null
		// when the batch has no rows.
		String platformCode = PlatformCodeEnum.getTableFlagByChannelCode(channelCode).getCode();
		queryParam.eq("platformCode", platformCode);
		queryParam.eq("channelCode", channelCode);
		queryParam.eq("batch_id", batchId);
		// PageHelper applies startPage and orderBy to the next mapper query only, so they must
		// stay directly before list; false skips the count query.
		PageHelper.startPage(1, 1, false);
		PageHelper.orderBy("id asc");//按ID升序排序
		List<ErpOfflineImportPO> list = this.erpOfflineImportMapper.list(queryParam);
		if(CollectionUtils.isNotEmpty(list)) {
			result = list.get(0).getId();
		}
		return result;
	}

	@Override
	public List<ErpOfflineImportPO> selectList(Long maxId) {
		QueryParam queryParam = new Q();
		String platformCode = PlatformCodeEnum.getTableFlagByChannelCode(channelCode).getCode();
		queryParam.eq("platformCode", platformCode);
		queryParam.eq("channelCode", channelCode);
		queryParam.eq("batch_id", batchId);
		// Keyset paging: only ids above maxId, at most 4000 per call in id order; for maxId 100 a
		// call returns ids greater than 100.
		queryParam.gt("id", maxId);
		PageHelper.startPage(1, 4000, false);
		PageHelper.orderBy("id asc");//按ID升序排序
		return this.erpOfflineImportMapper.list(queryParam);
	}

	@Override
	public String[] getUpdateFields() {
		// No fields to update, matching the empty batchUpdate.
		return new String[0];
	}

	@Override
	public void innerBatchProcess(QueryChannelImportFlowDetailByBatchDTO dto, List<ErpOfflineImportPO> toProcessList) {
		// Example: a page with ids 5, 6 and 7 where a bill with refId 6 already exists queues
		// bills for 5 and 7 only, so rerunning the same batch adds no second bill for 6.
		Set<Long> refIdSet = this.getDbBillRefIds(toProcessList.stream().map(ErpOfflineImportPO::getId).collect(Collectors.toList()));
		toAddResultList.addAll(toProcessList.stream()
				.filter(x ->!refIdSet.contains(x.getId()))
				.map(this::generateByChannelActualFlowImportPO)
				.collect(Collectors.toList()));
	}
	
	@Override
	public void batchAdd(BatchInsertParam batchInsertParam) {
		this.checkErpBillMapper.batchAdd(batchInsertParam);
	}

	@Override
	public void batchUpdate(BatchUpdateParam batchUpdateParam) {
	}
	
	/*
	 * 获取已生成的线下ERP账单的refId
	 */
	private Set<Long> getDbBillRefIds(List<Long> actualFlowIds) {
		Set<Long> result = new HashSet<>();
		// Returns early on an empty list so no query with an empty IN clause is issued.
		if(CollectionUtils.isEmpty(actualFlowIds)) {
			return result;
		}
		String platformCode = PlatformCodeEnum.getTableFlagByChannelCode(channelCode).getCode();
		// Only bills of this channel and platform with source type OFFLINE_ERP count as already
		// generated.
		List<CheckErpBillPO> refIds = this.checkErpBillMapper.list(
			new Q("refId")
				.eq("channelCode", channelCode)
				.in("refId", actualFlowIds)
				.eq("platformCode", platformCode)
				.eq("sourceType", ErpSourceTypeEnum.OFFLINE_ERP.getValue()));
		result = refIds.stream().map(CheckErpBillPO::getRefId).collect(Collectors.toSet());
		return result;
	}

	/**
	 * 根据ErpOfflineImportPO生成CheckErpBillPO.
	 */
	private  CheckErpBillPO generateByChannelActualFlowImportPO(ErpOfflineImportPO originalPO) {
		CheckErpBillPO channelOfflineActualBillPO = new CheckErpBillPO();
		// refId links the bill back to its import row; getDbBillRefIds matches on it.
		channelOfflineActualBillPO.setRefId(originalPO.getId());
		channelOfflineActualBillPO.setPlatformCode(originalPO.getPlatformCode());
		channelOfflineActualBillPO.setPlatformName(originalPO.getPlatformName());
		channelOfflineActualBillPO.setChannelCode(originalPO.getChannelCode());
		channelOfflineActualBillPO.setChannelName(originalPO.getChannelName());
		channelOfflineActualBillPO.setStoreId(originalPO.getStoreId());
		channelOfflineActualBillPO.setStoreCode(originalPO.getStoreCode());
		channelOfflineActualBillPO.setStoreName(originalPO.getStoreName());
		channelOfflineActualBillPO.setSourceType(ErpSourceTypeEnum.OFFLINE_ERP.getValue());
		channelOfflineActualBillPO.setSourceTypeName(ErpSourceTypeEnum.OFFLINE_ERP.getName());
		channelOfflineActualBillPO.setOutOfStockTime(new Date());
		// Bill type is fixed to SALE_REFUND while the shown type name comes from the row's
		// document type.
		channelOfflineActualBillPO.setBillType(ErpBillTypeEnum.SALE_REFUND.getValue());
		channelOfflineActualBillPO.setBillTypeName(originalPO.getDocumentType());
		channelOfflineActualBillPO.setOrderFlag(originalPO.getOrderFlag());

		// Bill date is today's start when DateUtils.compareDate(currentDate, billDate) is true,
		// otherwise the last day of the month after the last snapshot month; billMonth is the
		// start of that date's month.
		Date billDate = DateUtils.getNextMonthLastDay(settingDTO.getLastSnapshotMonth());
        Date currentDate = FinDateUtils.getStartTimeOfDay(new Date());
        billDate = DateUtils.compareDate(currentDate,billDate) ? currentDate: billDate;
		channelOfflineActualBillPO.setBillDate(billDate);
		channelOfflineActualBillPO.setBillMonth(FinDateUtils.getStartTimeOfMonth(billDate));
		channelOfflineActualBillPO.setPlatformOrderNumber(originalPO.getPlatformOrderCode());
		channelOfflineActualBillPO.setBillAmount(originalPO.getSaleAmount());
		channelOfflineActualBillPO.setCheckStatus(ChannelCheckStatusEnum.TO_CHECK.getKey());
		channelOfflineActualBillPO.setRemark(originalPO.getRemark());
		return channelOfflineActualBillPO;
	}
}
