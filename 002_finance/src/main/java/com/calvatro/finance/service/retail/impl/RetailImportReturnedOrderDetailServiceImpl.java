/*
 * Reconciles imported returned-payment order rows against order check pool rows and spreads each
 * resulting check status to the linked records. check gathers the (outOrderCode, channelCode)
 * pairs, loads the matching pool rows in one query, and moves each matching pool row to a new
 * status chosen by the imported row's isAgent flag and the pool row's current status. For each
 * changed pool row, the private builders make partial records for the third-party bills, OMS
 * bills, third-amount statistic and returned-order detail rows, each carrying the pool row's new
 * status. Each list is then written with its own id-keyed batch update. Imported rows with no pool
 * match only get a status on their own detail row.
 */
package com.calvatro.finance.service.retail.impl;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.finance.business.mapper.retail.RetailImportReturnedOrderDetailMapper;
import com.calvatro.finance.business.mapper.retail.RetailImportThirdAmountStatisticMapper;
import com.calvatro.finance.business.mapper.retail.RetailOmsBusinessBillMapper;
import com.calvatro.finance.business.mapper.retail.RetailOrderCheckPoolMapper;
import com.calvatro.finance.business.mapper.retail.RetailThirdBusinessBillMapper;
import com.calvatro.finance.model.enums.retail.RetailCheckStatusEnum;
import com.calvatro.finance.model.enums.retail.RetailIsAgentEnum;
import com.calvatro.finance.model.po.retail.RetailImportReturnedOrderDetailPO;
import com.calvatro.finance.model.po.retail.RetailImportThirdAmountStatisticPO;
import com.calvatro.finance.model.po.retail.RetailOmsBusinessBillPO;
import com.calvatro.finance.model.po.retail.RetailOrderCheckPoolPO;
import com.calvatro.finance.model.po.retail.RetailThirdBusinessBillPO;
import com.calvatro.finance.model.vo.RetailImportReturnedOrderDetailVO;
import com.calvatro.finance.service.retail.RetailImportReturnedOrderDetailService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.jsoup.helper.StringUtil;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Service
public class RetailImportReturnedOrderDetailServiceImpl extends OdyEntityService<RetailImportReturnedOrderDetailPO,
		RetailImportReturnedOrderDetailVO,
		PageQueryArgs,
		QueryArgs,
		RetailImportReturnedOrderDetailMapper> implements RetailImportReturnedOrderDetailService {

	/**
	 * Returned by getMapper for the inherited entity operations; check writes detail rows through
	 * retailImportReturnedOrderDetailMapper instead.
	 */
	@Resource
	private RetailImportReturnedOrderDetailMapper mapper;

	@Resource
	private RetailOrderCheckPoolMapper retailOrderCheckPoolMapper;

	@Resource
	private RetailThirdBusinessBillMapper retailThirdBusinessBillMapper;

	@Resource
	private RetailOmsBusinessBillMapper retailOmsBusinessBillMapper;

	@Resource
	private RetailImportThirdAmountStatisticMapper retailImportThirdAmountStatisticMapper;

	@Resource
	private RetailImportReturnedOrderDetailMapper retailImportReturnedOrderDetailMapper;


	@Override
	protected RetailImportReturnedOrderDetailMapper getMapper() {
		return mapper;
	}


	/**
	 * Each input row needs outOrderCode and channelCode for matching, isAgent to pick the status
	 * path, and id, which becomes the pool row's returnedBillId. A null or empty list only logs a
	 * warning and writes nothing.
	 */
	@Override
	public void check(List<RetailImportReturnedOrderDetailVO> retailImportReturnedOrderDetailVOS) {
		if (CollectionUtils.isEmpty(retailImportReturnedOrderDetailVOS)) {
			logger.warn("RetailImportReturnedOrderDetailServiceImpl check no data");
			return;
		}
		Date now = new Date();
		int size = retailImportReturnedOrderDetailVOS.size();
		List<RetailOrderCheckPoolPO> toUpdate = new ArrayList<>(size);

		// One map per input row, carrying the two keys the pool query reads, so all rows are
		// matched in a single call rather than one query per row.
		List<Map<String, Object>> orderInfos = retailImportReturnedOrderDetailVOS.stream().map(
				retailImportReturnedOrderDetailVO -> {
					Map<String, Object> orderInfo = new HashMap<>(1);
					orderInfo.put("outOrderCode", retailImportReturnedOrderDetailVO.getOutOrderCode());
					orderInfo.put("channelCode", retailImportReturnedOrderDetailVO.getChannelCode());
					return orderInfo;
				}
		).collect(Collectors.toList());
		List<RetailOrderCheckPoolPO> orderCheckPoolPOS = retailOrderCheckPoolMapper.listNotSettleByChannelCodeAndOrder(orderInfos);

		//按照[外部订单号_下游渠道编码]分组 便于查找
		Map<String, List<RetailOrderCheckPoolPO>> orderCheckPoolGroup =
				orderCheckPoolPOS.stream().collect(Collectors.groupingBy(item -> item.getOutOrderCode() + "_" + item.getChannelCode()));

		List<RetailThirdBusinessBillPO> thirdBusinessBillPOS = new ArrayList<>();
		List<RetailOmsBusinessBillPO> retailOmsBusinessBillPOS = new ArrayList<>();
		List<RetailImportThirdAmountStatisticPO> retailImportThirdAmountStatisticPOS = new ArrayList<>();

		List<RetailImportReturnedOrderDetailPO> returnedOrderDetailPOSToUpdate = new ArrayList<>();
		// Detail rows a pool row pointed at before this run. They are reset to a "returned, no
		// bill" status, while the newly linked rows go into returnedOrderDetailPOSToUpdate.
		List<RetailImportReturnedOrderDetailPO> oldReturnedOrderDetailPOSToUpdate = new ArrayList<>();
		for (RetailImportReturnedOrderDetailVO retailImportReturnedOrderDetailVO : retailImportReturnedOrderDetailVOS) {
			String key = retailImportReturnedOrderDetailVO.getOutOrderCode() + "_"
					+ retailImportReturnedOrderDetailVO.getChannelCode();
			if (orderCheckPoolGroup.containsKey(key)) {
				List<RetailOrderCheckPoolPO> orderCheckPoolPOSGroupList = orderCheckPoolGroup.get(key);
				for (RetailOrderCheckPoolPO retailOrderCheckPoolPO : orderCheckPoolPOSGroupList) {

					Integer isAgent = retailImportReturnedOrderDetailVO.getIsAgent();
					// These setters run on every matched pool row, but only rows with doFlag set
					// are added to toUpdate, so rows whose status is skipped are never written.
					// checkTime must be set here, because buildReturnedOrderDetailPOWithAgentFlag
					// copies it.
					retailOrderCheckPoolPO.setIsAgent(isAgent);
					retailOrderCheckPoolPO.setCheckTime(now);
					retailOrderCheckPoolPO.setUpdateTime(now);
					//标记核对结果变化 避免没有变化但有更新时间
					boolean doFlag = false;

					// The comparison is called on the enum key, so a null isAgent takes the
					// non-agent branch.
					if (RetailIsAgentEnum.TRUE_AGENT.getKey().equals(isAgent)) {
						//当前核对值订单为代收
						switch (RetailCheckStatusEnum.getType(retailOrderCheckPoolPO.getCheckStatus())) {
							case NOT_RETURNED_ONLY_THIRD_BILL:
								//未回款,只有第三方账单 ->代收 :回款后,只有第三方账单
								retailOrderCheckPoolPO.setCheckStatus(RetailCheckStatusEnum.AGENCY_RETURNED_ONLY_THIRD_BILL.getKey());
								doFlag = true;
								break;
							case NOT_RETURNED:
								//未回款,账单有相关金额 ->代收 :核对一致
								retailOrderCheckPoolPO.setCheckStatus(RetailCheckStatusEnum.AGENCY_CHECK_CONSISTENT.getKey());
								doFlag = true;
								break;
							case RETURNED_ONLY_THIRD_BILL:
								//已回款，只有第三方账单   ->代收 :回款后,只有第三方账单(之前可以不是代收，后以代收)
								retailOrderCheckPoolPO.setCheckStatus(RetailCheckStatusEnum.AGENCY_RETURNED_ONLY_THIRD_BILL.getKey());
								// Runs before returnedBillId is overwritten below, so the builder
								// reads the pool row's previous detail id. For example, with pool
								// row linked to detail 10 and imported row id 20, detail 10 is
								// reset here and detail 20 gets the new status at the end of the
								// loop.
								oldReturnedOrderDetailPOSToUpdate.add(buildReturnedOrderDetailPOWithAgentFlag(retailOrderCheckPoolPO, isAgent));
								doFlag = true;
								break;
							// The status is already the agency target and stays unchanged, but
							// doFlag is still set, so the pool row is relinked to this imported
							// row and the old detail row is reset.
							case AGENCY_RETURNED_ONLY_THIRD_BILL:
								oldReturnedOrderDetailPOSToUpdate.add(buildReturnedOrderDetailPOWithAgentFlag(retailOrderCheckPoolPO, isAgent));
								doFlag = true;
								break;
							default:
								//其他状态 跳过不做处理
								break;
						}

					} else {
						//当前核对值订单 非代收
						switch (RetailCheckStatusEnum.getType(retailOrderCheckPoolPO.getCheckStatus())) {
							case NOT_RETURNED_ONLY_THIRD_BILL:
								//未回款,只有第三方账单 ->已回款,只有第三方账单
								retailOrderCheckPoolPO.setCheckStatus(RetailCheckStatusEnum.RETURNED_ONLY_THIRD_BILL.getKey());
								doFlag = true;
								break;
							case NOT_RETURNED:
								//未回款,账单有相关金额 ->核对一致
								retailOrderCheckPoolPO.setCheckStatus(RetailCheckStatusEnum.CHECK_CONSISTENT.getKey());
								doFlag = true;
								break;
							case RETURNED_ONLY_THIRD_BILL:
							// Both the plain and the agency "returned, only third bill" states end
							// in the plain state, so a row that was agency-collected before
							// becomes non-agency.
							case AGENCY_RETURNED_ONLY_THIRD_BILL:
								//已回款，只有第三方账单(之前可以是代收) ->已回款,只有第三方账单
								retailOrderCheckPoolPO.setCheckStatus(RetailCheckStatusEnum.RETURNED_ONLY_THIRD_BILL.getKey());
								oldReturnedOrderDetailPOSToUpdate.add(buildReturnedOrderDetailPOWithAgentFlag(retailOrderCheckPoolPO, isAgent));
								doFlag = true;
								break;
							default:
								//其他状态 跳过不做处理
								break;
						}
					}
					if (doFlag) {
						// Must come after the buildReturnedOrderDetailPOWithAgentFlag calls above,
						// since those rely on the previous returnedBillId still being on the pool
						// row.
						retailOrderCheckPoolPO.setReturnedBillId(retailImportReturnedOrderDetailVO.getId());
						//更新情况处理以订单为单位
						toUpdate.add(retailOrderCheckPoolPO);
						// Each builder copies the pool row's new checkStatus, so the bills, the
						// statistic and the detail row stay in step with the pool. Builders may
						// return empty lists or null; the nulls are filtered out after the loop.
						thirdBusinessBillPOS.addAll(buildRetailThirdBusinessBillPO(retailOrderCheckPoolPO, now));
						retailOmsBusinessBillPOS.addAll(buildRetailOmsBusinessBillPO(retailOrderCheckPoolPO, now));
						retailImportThirdAmountStatisticPOS.add(buildRetailImportThirdAmountStatisticPO(retailOrderCheckPoolPO, now));
						returnedOrderDetailPOSToUpdate.add(buildReturnedOrderDetailPO(retailOrderCheckPoolPO, now));
					}
				}
			} else {
				// No pool row matched, so only this imported detail row is marked, as agency or
				// plain "returned, no bill" according to its own isAgent.
				RetailImportReturnedOrderDetailPO retailImportReturnedOrderDetailPO = new RetailImportReturnedOrderDetailPO();
				retailImportReturnedOrderDetailPO.setId(retailImportReturnedOrderDetailVO.getId());
				retailImportReturnedOrderDetailPO.setCheckStatus(
						RetailIsAgentEnum.TRUE_AGENT.getKey().equals(retailImportReturnedOrderDetailVO.getIsAgent()) ?
								RetailCheckStatusEnum.AGENCY_RETURNED_NO_BILL.getKey() :
								RetailCheckStatusEnum.RETURNED_NO_BILL.getKey());
				retailImportReturnedOrderDetailPO.setCheckTime(now);
				//没有对应订单 只需要更新回款订单明细表
				returnedOrderDetailPOSToUpdate.add(retailImportReturnedOrderDetailPO);
			}
		}

		//过滤构建时产生的空数据
		toUpdate = toUpdate.stream().filter(x -> !ObjectUtils.isEmpty(x)).collect(Collectors.toList());
		// buildReturnedOrderDetailPO, buildReturnedOrderDetailPOWithAgentFlag and
		// buildRetailImportThirdAmountStatisticPO return null when the pool row lacks the needed
		// id; ObjectUtils.isEmpty treats null as empty, so these filters drop them before
		// batching.
		thirdBusinessBillPOS = thirdBusinessBillPOS.stream().filter(x -> !ObjectUtils.isEmpty(x)).collect(Collectors.toList());
		retailOmsBusinessBillPOS = retailOmsBusinessBillPOS.stream().filter(x -> !ObjectUtils.isEmpty(x)).collect(Collectors.toList());
		retailImportThirdAmountStatisticPOS = retailImportThirdAmountStatisticPOS.stream().filter(x -> !ObjectUtils.isEmpty(x)).collect(Collectors.toList());

		if (!CollectionUtils.isEmpty(oldReturnedOrderDetailPOSToUpdate)) {
			// Old-link resets are appended after the new-link rows, so both kinds go out in the
			// single detail batch update below.
			returnedOrderDetailPOSToUpdate.addAll(oldReturnedOrderDetailPOSToUpdate);
		}
		returnedOrderDetailPOSToUpdate = returnedOrderDetailPOSToUpdate.stream().filter(x -> !ObjectUtils.isEmpty(x)).collect(Collectors.toList());

		if (!CollectionUtils.isEmpty(toUpdate)) {
			// Each batch update below writes only the listed fields and matches rows by id. The
			// pool update alone also writes returnedBillId and isAgent.
			BatchUpdateParam poolUpdateParam =
					(new BatchUpdateParam(toUpdate,
							this.getSkipNullFieldsOnBatchUpdateField())).withUpdateFields(new String[]{"returnedBillId",
							"checkStatus",
							"checkTime",
							"updateUserid",
							"updateUsername", "updateTime", "isAgent"}).eqField("id");
			retailOrderCheckPoolMapper.batchUpdate(poolUpdateParam);
		}

		// Shared field list for the bill, statistic and detail updates. Only the status, time and
		// update-user columns change on those tables.
		String[] updateFilesForCheck = {"checkStatus",
				"checkTime",
				"updateUserid",
				"updateUsername", "updateTime"};
		if (!CollectionUtils.isEmpty(thirdBusinessBillPOS)) {
			BatchUpdateParam thirdParam =
					(new BatchUpdateParam(thirdBusinessBillPOS,
							this.getSkipNullFieldsOnBatchUpdateField())).withUpdateFields(updateFilesForCheck).eqField("id");
			retailThirdBusinessBillMapper.batchUpdate(thirdParam);
		}

		if (!CollectionUtils.isEmpty(retailOmsBusinessBillPOS)) {
			BatchUpdateParam omsBtchUpdateParam =
					(new BatchUpdateParam(retailOmsBusinessBillPOS,
							this.getSkipNullFieldsOnBatchUpdateField())).withUpdateFields(updateFilesForCheck).eqField("id");
			retailOmsBusinessBillMapper.batchUpdate(omsBtchUpdateParam);
		}

		if (!CollectionUtils.isEmpty(retailImportThirdAmountStatisticPOS)) {
			BatchUpdateParam batchUpdateParam =
					(new BatchUpdateParam(retailImportThirdAmountStatisticPOS)).withUpdateFields(updateFilesForCheck).eqField("id");
			retailImportThirdAmountStatisticMapper.batchUpdate(batchUpdateParam);
		}

		if (!CollectionUtils.isEmpty(returnedOrderDetailPOSToUpdate)) {
			BatchUpdateParam thirdParam =
					(new BatchUpdateParam(returnedOrderDetailPOSToUpdate,
							this.getSkipNullFieldsOnBatchUpdateField())).withUpdateFields(updateFilesForCheck).eqField("id");
			retailImportReturnedOrderDetailMapper.batchUpdate(thirdParam);
		}
	}

	/**
	 * Splits the comma-separated platformBillIds and keeps only tokens StringUtil.isNumeric
	 * accepts. Each kept id becomes a partial OMS bill carrying the pool row's status and the
	 * given time. For example, "12,abc,34" yields bills 12 and 34. Null or empty ids give an empty
	 * list.
	 */
	private List<RetailOmsBusinessBillPO> buildRetailOmsBusinessBillPO(RetailOrderCheckPoolPO retailOrderCheckPoolPO,
																	   Date date) {
		String platformBillIds = retailOrderCheckPoolPO.getPlatformBillIds();
		if (ObjectUtil.isEmpty(platformBillIds)) {
			return Collections.emptyList();
		}
		return Stream.of(platformBillIds.split(",")).filter(StringUtil::isNumeric).mapToLong(Long::parseLong)
				.mapToObj(x -> {
					RetailOmsBusinessBillPO retailOmsBusinessBillPO = new RetailOmsBusinessBillPO();
					retailOmsBusinessBillPO.setId(x);
					retailOmsBusinessBillPO.setCheckStatus(retailOrderCheckPoolPO.getCheckStatus());
					retailOmsBusinessBillPO.setCheckTime(date);
					retailOmsBusinessBillPO.setUpdateTime(date);
					return retailOmsBusinessBillPO;
				}).collect(Collectors.toList());
	}

	/**
	 * Same parsing as the OMS builder, applied to thirdBillIds. A token with spaces, such as "
	 * 34", is not numeric and is dropped.
	 */
	private List<RetailThirdBusinessBillPO> buildRetailThirdBusinessBillPO(RetailOrderCheckPoolPO retailOrderCheckPoolPO,
																		   Date date) {
		String thirdBillIds = retailOrderCheckPoolPO.getThirdBillIds();
		if (ObjectUtils.isEmpty(thirdBillIds)) {
			return Collections.emptyList();
		}
		return Stream.of(thirdBillIds.split(",")).filter(StringUtil::isNumeric).mapToLong(Long::parseLong)
				.mapToObj(x -> {
					RetailThirdBusinessBillPO retailThirdBusinessBillPO = new RetailThirdBusinessBillPO();
					retailThirdBusinessBillPO.setId(x);
					retailThirdBusinessBillPO.setCheckStatus(retailOrderCheckPoolPO.getCheckStatus());
					retailThirdBusinessBillPO.setCheckTime(date);
					retailThirdBusinessBillPO.setUpdateTime(date);
					return retailThirdBusinessBillPO;
				}).collect(Collectors.toList());
	}

	/**
	 * Uses the pool row's returnedBillId, which check sets to the imported row id just before
	 * calling this. It returns null when that id is empty.
	 */
	private RetailImportReturnedOrderDetailPO buildReturnedOrderDetailPO(RetailOrderCheckPoolPO retailOrderCheckPoolPO,
																		 Date date) {
		if (ObjectUtils.isEmpty(retailOrderCheckPoolPO.getReturnedBillId())) {
			return null;
		}
		RetailImportReturnedOrderDetailPO retailImportReturnedOrderDetailPO = new RetailImportReturnedOrderDetailPO();
		retailImportReturnedOrderDetailPO.setId(retailOrderCheckPoolPO.getReturnedBillId());
		retailImportReturnedOrderDetailPO.setCheckStatus(retailOrderCheckPoolPO.getCheckStatus());
		retailImportReturnedOrderDetailPO.setCheckTime(date);
		return retailImportReturnedOrderDetailPO;
	}

	/**
	 * Resets a detail row to agency or plain "returned, no bill" according to isAgent. The check
	 * time is taken from the pool row, which check has already set to the current run's time.
	 */
	private RetailImportReturnedOrderDetailPO buildReturnedOrderDetailPOWithAgentFlag(RetailOrderCheckPoolPO retailOrderCheckPoolPO,
																					  Integer isAgent) {
		if (ObjectUtils.isEmpty(retailOrderCheckPoolPO.getReturnedBillId())) {
			return null;
		}
		RetailImportReturnedOrderDetailPO retailImportReturnedOrderDetailPO = new RetailImportReturnedOrderDetailPO();
		retailImportReturnedOrderDetailPO.setId(retailOrderCheckPoolPO.getReturnedBillId());
		retailImportReturnedOrderDetailPO.setCheckStatus(
				RetailIsAgentEnum.TRUE_AGENT.getKey().equals(isAgent) ?
						RetailCheckStatusEnum.AGENCY_RETURNED_NO_BILL.getKey() :
						RetailCheckStatusEnum.RETURNED_NO_BILL.getKey());
		retailImportReturnedOrderDetailPO.setCheckTime(retailOrderCheckPoolPO.getCheckTime());
		return retailImportReturnedOrderDetailPO;
	}

	/**
	 * Returns null when the pool row has no thirdAmountId, leaving the statistic table untouched
	 * for that order.
	 */
	private RetailImportThirdAmountStatisticPO buildRetailImportThirdAmountStatisticPO(RetailOrderCheckPoolPO retailOrderCheckPoolPO,
																					   Date date) {
		if (ObjectUtil.isEmpty(retailOrderCheckPoolPO.getThirdAmountId())) {
			return null;
		}
		RetailImportThirdAmountStatisticPO retailImportThirdAmountStatisticPO = new RetailImportThirdAmountStatisticPO();
		retailImportThirdAmountStatisticPO.setId(retailOrderCheckPoolPO.getThirdAmountId());
		retailImportThirdAmountStatisticPO.setCheckStatus(retailOrderCheckPoolPO.getCheckStatus());
		retailImportThirdAmountStatisticPO.setCheckTime(date);
		retailImportThirdAmountStatisticPO.setUpdateTime(date);
		return retailImportThirdAmountStatisticPO;
	}
}
