/*
 * Recomputes Tmall classification enums for channel pay-flow rows and commission order details,
 * then writes the results back. For pay flows, getRefreshedFlows builds slim copies with
 * recomputed business and billing types. The two-list compare pairs those copies with the
 * originals by index and batch-updates only the rows that changed. For commission details,
 * refreshImportData pages through matching rows in ascending id order. Each page goes through the
 * one-argument compare, which uses getImportFlows, and the per-page totals are summed into the
 * task log.
 */
package com.calvatro.finance.service.channel.impl.analysisFlowDetail;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.manage.pop.TmallEnumParseServiceImpl;
import com.calvatro.finance.business.mapper.channel.ChannelActualPayFlowMapper;
import com.calvatro.finance.business.mapper.channel.CustomerCommissionOrderDetailMapper;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.enums.channel.TmallCustomCommissionTypeEnum;
import com.calvatro.finance.model.po.TaskLogPO;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.model.po.channel.CustomerCommissionOrderDetailPO;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.task.DataTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 天猫渠道流水数据处理类
 *
 */
@Component
public class TmallChannelFlowDataHandler extends ChannelFlowDataAbstractHandler {

	@Resource
	private TmallEnumParseServiceImpl tmallEnumParseService;
	@Resource
	private CustomerCommissionOrderDetailMapper customerCommissionOrderDetailMapper;
	@Resource
	private ChannelActualPayFlowMapper channelActualPayFlowMapper;

	@Override
	public List<ChannelActualPayFlowPO> getRefreshedFlows(List<ChannelActualPayFlowPO> list) {
		List<ChannelActualPayFlowPO> channelActualPayFlowPOS = new ArrayList<>();

		for (ChannelActualPayFlowPO channelActualPayFlowPO : list) {
			Integer businessTypeEnum = tmallEnumParseService.getBusinessType(channelActualPayFlowPO);
			Integer billingTypeEnum = tmallEnumParseService.getFinanceType(channelActualPayFlowPO);
			ChannelActualPayFlowPO buildPO = new ChannelActualPayFlowPO();

			buildPO.setId(channelActualPayFlowPO.getId());
			buildPO.setBusinessTypeEnum(businessTypeEnum);
			buildPO.setBillingTypeEnum(billingTypeEnum);
			buildPO.setChannelCode(channelActualPayFlowPO.getChannelCode());
			channelActualPayFlowPOS.add(buildPO);

		}

		return channelActualPayFlowPOS;
	}

	@Override
	public DataTask compare(List<ChannelActualPayFlowPO> oldList , List<ChannelActualPayFlowPO> newList) {
		DataTask dataTask = new DataTask();
		int failTotal = 0;
		List<ChannelActualPayFlowPO> updateList = new ArrayList<>();

		for (int i = 0; i < newList.size(); i++) {
			ChannelActualPayFlowPO newPO = newList.get(i);
			ChannelActualPayFlowPO oldPO = oldList.get(i);
			boolean equalsBusinessTypeEnum = Objects.equals(oldPO.getBusinessTypeEnum(), newPO.getBusinessTypeEnum());
			boolean equalsBillingTypeEnum = Objects.equals(oldPO.getBillingTypeEnum(), newPO.getBillingTypeEnum());

			if (equalsBusinessTypeEnum && equalsBillingTypeEnum) {
				failTotal++;
				continue;
			}
			updateList.add(newPO);
		}

		// The update is skipped when no row changed; rows are matched on id and only the listed
		// columns are written.
		if (CollectionUtil.isNotEmpty(updateList)) {
			channelActualPayFlowMapper.batchUpdate(new BatchUpdateParam<>(updateList)
					.withUpdateFields(new String[]{"businessTypeEnum",
							"billingTypeEnum", "updateUserid", "updateUsername", "updateTime"})
					.eqField("id")
			);
		}

		int totalCount = oldList.size();
		dataTask.setTotalCount(totalCount);
		dataTask.setSuccessCount(totalCount - failTotal);
		dataTask.setFailedCount(failTotal);
		return dataTask;
	}

	@Override
	public void refreshImportData(ActualPayFlowDTO actualPayFlowDTO, DataTask updateDataTask, TaskLogPO taskLogPO){
		logger.info("执行渠道流水解析刷新,actualPayFlowDTO:{}", JSONObject.toJSONString(actualPayFlowDTO));
		String channelCode = actualPayFlowDTO.getChannelCode();
		Integer commissionTypeEnum = actualPayFlowDTO.getCommissionTypeEnum();
		Date startTime = actualPayFlowDTO.getStartTime();
		Date endTime = actualPayFlowDTO.getEndTime();

		Map<String,Object> params = new HashMap<>();

		params.put("commissionTypeEnum",commissionTypeEnum);
		params.put("channelCode", channelCode);
		params.put("startTime",startTime);
		params.put("endTime",endTime);

		// Despite the variable name this holds the smallest matching id; an empty result means no
		// rows, and the method returns without writing the task log.
		Long maxId = customerCommissionOrderDetailMapper.selectMinIdByParams(params);
		int total = 0;
		int failTotal = 0;
		int successTotal = 0;
		if(ObjectUtil.isEmpty(maxId)){
			return;
		}
		// Stepping one below the minimum lets the first page's id > maxId filter include that row
		// itself.
		maxId = maxId-1;
		int currentSize;
		// Keyset paging: each pass takes up to 4000 rows with id above the last id seen, so rows
		// are visited once in id order without offsets.
		do{
			QueryParam queryParam = new Q().gte("accountExpenditureTime",startTime)
					.lte("accountExpenditureTime", endTime)
					.eq("channelCode",channelCode)
					.eq("commissionTypeEnum", commissionTypeEnum)
					.gt("id",maxId);
			// startPage applies to the next query on this thread, so it and orderBy must stay
			// right before list; false skips the count query.
			PageHelper.startPage(1,4000,false);
			PageHelper.orderBy("id asc");
			List<CustomerCommissionOrderDetailPO> list = customerCommissionOrderDetailMapper.list(queryParam);
			if(CollectionUtil.isEmpty(list)){
				logger.warn("ChannelFlowRefreshServiceImpl channelActualFlowImportMapper.list empty, maxId:{}", maxId);
				break;
			}
			currentSize = list.size();
			// The page's last id becomes the next lower bound. A short page ends the loop: 9000
			// rows give pages of 4000, 4000 and 1000, while exactly 8000 needs a third, empty
			// query that breaks out.
			maxId = list.get(currentSize-1).getId();
			logger.info("ChannelFlowRefreshServiceImpl channelActualFlowImportMapper.list size:{}, maxId:{}",currentSize, maxId );
			DataTask dataTask = compare(list);
			total += dataTask.getTotalCount();
			failTotal += dataTask.getFailedCount();
			successTotal += dataTask.getSuccessCount();

		}while (currentSize == 4000);
		// Reached after a short or empty page; breaking out still writes the summed totals.
		updateDataTaskLog(total,successTotal,failTotal,updateDataTask);
	}

	/**
	 * Here oldPO is the recomputed row and newPO the stored one; rows whose commission type is
	 * unchanged count as failed. The whole recomputed page is written back, touching only the two
	 * commission columns keyed by id.
	 */
	DataTask compare(List<CustomerCommissionOrderDetailPO> list) {
		DataTask dataTask = new DataTask();
		int failTotal = 0;
		List<CustomerCommissionOrderDetailPO> customerCommissionOrderDetailPOList = getImportFlows(list);

		for (int i = 0; i < customerCommissionOrderDetailPOList.size(); i++) {
			CustomerCommissionOrderDetailPO oldPO = customerCommissionOrderDetailPOList.get(i);
			CustomerCommissionOrderDetailPO newPO = list.get(i);

			boolean commissionTypeEnum = Objects.equals(oldPO.getCommissionTypeEnum(), newPO.getCommissionTypeEnum());

			if (commissionTypeEnum) {
				failTotal++;
			}

		}


		customerCommissionOrderDetailMapper.batchUpdate(new BatchUpdateParam<>(customerCommissionOrderDetailPOList)
				.withUpdateFields(new String[]{
						"commissionTypeEnum","commissionType"})
				.eqField("id")
		);

		int totalCount = list.size();
		dataTask.setTotalCount(totalCount);
		dataTask.setSuccessCount(totalCount - failTotal);
		dataTask.setFailedCount(failTotal);
		return dataTask;
	}

	/**
	 * Maps each row's nickname to a commission type and keeps the enum value and its name, plus id
	 * and channel code, in input order so compare can pair rows by index.
	 */
	public List<CustomerCommissionOrderDetailPO> getImportFlows(List<CustomerCommissionOrderDetailPO> list) {
		ArrayList<CustomerCommissionOrderDetailPO> channelActualFlowImportPOList = new ArrayList<>();

		for (CustomerCommissionOrderDetailPO customerCommissionOrderDetailPO : list) {
			CustomerCommissionOrderDetailPO buildPO = new CustomerCommissionOrderDetailPO();
			String nickname = customerCommissionOrderDetailPO.getNickname();
			TmallCustomCommissionTypeEnum tmallCustomCommissionTypeEnum = tmallEnumParseService.getOnlineFinanceTypeEnum(nickname);
			buildPO.setCommissionTypeEnum(tmallCustomCommissionTypeEnum.getValue());
			buildPO.setCommissionType(tmallCustomCommissionTypeEnum.getName());
			buildPO.setId(customerCommissionOrderDetailPO.getId());
			buildPO.setChannelCode(customerCommissionOrderDetailPO.getChannelCode());
			channelActualFlowImportPOList.add(buildPO);
		}

		return channelActualFlowImportPOList;
	}
}
