/*
 * Builds a paged, newest-first query over processed check-pool records from an optional set of
 * filters. queryList reads every filter from the request's obj. It adds an equality, range,
 * null-check or IN condition only for values that are not empty. It then passes the finished
 * condition to the inherited listPage with the request's page number and page size. getMapper
 * hands the injected mapper to the OdyEntityService base class, which runs the query.
 */
package com.calvatro.finance.service.channel.impl;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolProcessedMapper;
import com.calvatro.finance.model.dto.channel.ProcessedDifferencesDTO;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolProcessedPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolProcessedVO;
import com.calvatro.finance.service.channel.ChannelCheckPoolProcessedService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ChannelCheckPoolProcessedServiceImpl extends
		OdyEntityService<ChannelCheckPoolProcessedPO, ChannelCheckPoolProcessedVO, PageQueryArgs, QueryArgs, ChannelCheckPoolProcessedMapper>
		implements ChannelCheckPoolProcessedService {
	@Resource
	private ChannelCheckPoolProcessedMapper channelCheckPoolProcessedMapper;
	@Override
	protected ChannelCheckPoolProcessedMapper getMapper() {
		return channelCheckPoolProcessedMapper;
	}

	@Override
	public PageVO<ChannelCheckPoolProcessedVO> queryList(PagerRequestVO<ProcessedDifferencesDTO> query) {
		QueryParam queryParam = new Q();
		// The request must carry an obj: a null one throws NullPointerException on the first
		// getter below.
		ProcessedDifferencesDTO pdDTO = query.getObj();
		String channelCode = pdDTO.getChannelCode();
		String storeId = pdDTO.getStoreId();
		String orderFlag = pdDTO.getOrderFlag();
		String orderCode = pdDTO.getOrderCode();
		String outOrderCode = pdDTO.getOutOrderCode();
		String billMonthStartStr = pdDTO.getBillMonthStart();
		String billMonthEndStr = pdDTO.getBillMonthEnd();
		Integer checkStatus = pdDTO.getCheckStatus();
		Boolean isOrderCode = pdDTO.getIsOrderCode();
		String merchantAccountNo = pdDTO.getMerchantAccountNo();
		List<String> orderCodeList = pdDTO.getOrderCodeList();
		// Null and empty entries are dropped, so a list holding only blanks becomes empty and is
		// later skipped by the isNotEmpty check; a null list stays null.
		List<String> orderCodeListReal = orderCodeList == null ? null : orderCodeList.stream().filter(item -> !ObjectUtil.isEmpty(item)).collect(Collectors.toList());
		if (!ObjectUtil.isEmpty(channelCode)) {
			queryParam.eq("channelCode", channelCode);
		}
		if (!ObjectUtil.isEmpty(storeId)) {
			queryParam.eq("storeId", storeId);
		}
		if (!ObjectUtil.isEmpty(orderFlag)) {
			queryParam.eq("orderFlag", orderFlag);
		}
		if (!ObjectUtil.isEmpty(outOrderCode)) {
			queryParam.eq("outOrderCode", outOrderCode);
		}
		// Only the first matching branch applies. If isOrderCode is TRUE and an order code is
		// given, that exact code is matched. If it is FALSE and checkStatus is actual-unilateral,
		// the order code must be null. If it is TRUE with no code and actual-unilateral, the order
		// code must not be null. A null isOrderCode adds no order-code condition here.
		if (!ObjectUtil.isEmpty(orderCode) && Boolean.TRUE.equals(isOrderCode)) {
			queryParam.eq("orderCode", orderCode);
		} else if (Boolean.FALSE.equals(isOrderCode) && ObjectUtil.equal(checkStatus, ChannelCheckStatusEnum.ACTUAL_UNILATERAL.getKey())) {
			queryParam.nvl("orderCode");
		} else if (ObjectUtil.isEmpty(orderCode) && Boolean.TRUE.equals(isOrderCode) && ObjectUtil.equal(checkStatus, ChannelCheckStatusEnum.ACTUAL_UNILATERAL.getKey())) {
			queryParam.notNvl("orderCode");
		}
		// Both bounds must be present; with only one, no billMonth condition is added. The strings
		// go to the query unchanged.
		if (!ObjectUtil.isEmpty(billMonthStartStr) && !ObjectUtil.isEmpty(billMonthEndStr)) {
			queryParam.gte("billMonth", billMonthStartStr);
			queryParam.lte("billMonth", billMonthEndStr);
		}
		// The status filter is added on its own as well, even when it already picked an order-code
		// branch above.
		if (!ObjectUtil.isEmpty(checkStatus)) {
			queryParam.eq("checkStatus", checkStatus);
		}
		if (!ObjectUtil.isEmpty(merchantAccountNo)) {
			queryParam.eq("merchantAccountNo", merchantAccountNo);
		}
		// This IN condition can stack with the exact orderCode match above, so both must hold.
		if (CollectionUtil.isNotEmpty(orderCodeListReal)) {
			queryParam.in("orderCode", orderCodeListReal);
		}
		// Newest createTime comes first, and the version column is left out of the selected
		// fields.
		queryParam.desc("createTime").excludeSelectFields("version");
		return listPage(queryParam, query.getCurrentPage().intValue(), query.getItemsPerPage().intValue());
	}

}
