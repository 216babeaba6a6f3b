/*
 * Builds the channel reconciliation bill table from order and return-order data, one channel and
 * store at a time. pull runs two passes per channel and day list: the first pages through orders,
 * merges each with its share-amount row and any existing bill, then inserts new bills and updates
 * existing ones. The second pass pages through return orders, sums their actual return amounts per
 * order and zeroes the settlement amount of the matching bills. The return pass only touches bills
 * that already exist, so it must run after the order pass.
 */
package com.calvatro.finance.service.channel.impl;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.channel.ChannelOmsBillMapper;
import com.calvatro.finance.business.mapper.merchant.FinOmsSoShareAmountMapper;
import com.calvatro.finance.business.mapper.retail.FinOmsSoMapper;
import com.calvatro.finance.business.mapper.retail.FinOmsSoReturnMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.OrderStatusEnum;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.po.channel.ChannelOmsBillPO;
import com.calvatro.finance.model.po.merchant.FinOmsSoShareAmountPO;
import com.calvatro.finance.model.po.retail.FinOmsSoPO;
import com.calvatro.finance.model.po.retail.FinOmsSoReturnPO;
import com.calvatro.finance.model.vo.channel.ChannelOmsBillVO;
import com.calvatro.finance.model.vo.retail.FinOmsSoQueryVO;
import com.calvatro.finance.service.channel.ChannelOmsBillService;
import com.calvatro.finance.utils.BeanCopierUtils;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * Both passes page with the same scheme: a page size of 4000 and a cursor taken from the id of the
 * last row of the previous page.
 */
@Service
public class ChannelOmsBillServiceImpl extends OdyEntityService<ChannelOmsBillPO, ChannelOmsBillVO, PageQueryArgs, QueryArgs, ChannelOmsBillMapper>
		implements ChannelOmsBillService {

	@Resource
	ChannelOmsBillMapper channelOmsBillMapper;

	@Resource
	private FinOmsSoShareAmountMapper finOmsSoShareAmountMapper;

	@Resource
	private FinOmsSoMapper finOmsSoMapper;

	@Resource
	private FinOmsSoReturnMapper finOmsSoReturnMapper;

	/**
	 * Supplies the base entity service with the bill mapper injected above.
	 */
	@Override
	protected ChannelOmsBillMapper getMapper() {
		return channelOmsBillMapper;
	}

	@Override
	public void pull(ChannelBaseParamDTO dto) throws RuntimeException {
		List<ChannelParamDTO> channelParamDTOS = dto.getChannelParamList();
		List<Date> dates = dto.getDates();

		// Channels are processed in list order, and the first failure stops the loop, so channels
		// after it are not pulled in this call.
		for (ChannelParamDTO channelParamDTO : channelParamDTOS) {
			try {
				//1.更新对账单订单
				this.saveOrderCodeToBill(channelParamDTO, dates);
				//2.更新对账单退单
				this.updateReturnOrderCodeToBill(channelParamDTO, dates);
			}catch (Exception e) {
				// The rethrown exception names the channel and store and keeps the original stack
				// trace, but it does not set the original exception as its cause.
				String message = "拉取OMS数据出错，渠道：【{0}】，店铺：【{1}】，{2}";
				String errorMessage = MessageFormat.format(message, channelParamDTO.getChannelName(), channelParamDTO.getStoreName(), e.toString());
				RuntimeException exception = new RuntimeException(errorMessage);
				exception.setStackTrace(e.getStackTrace());
				throw exception;
			}
		}
	}

	@MethodLog
	private void saveOrderCodeToBill(ChannelParamDTO dto, List<Date> dates) {
		logger.info("saveOrderCodeToBill begin dto:{}, dates:{}", dto.toString(), JSONObject.toJSON(dates));

		// Each date is paged on its own, from the start to the end of that day as given by
		// FinDateUtils.
		for (Date date : dates) {
			FinOmsSoQueryVO finOmsSoQueryVO = new FinOmsSoQueryVO();
			finOmsSoQueryVO.setChannelCode(dto.getChannelCode());
			finOmsSoQueryVO.setStoreId(dto.getStoreId());
			finOmsSoQueryVO.setBeginTime(FinDateUtils.getStartTime(date));
			finOmsSoQueryVO.setEndTime(FinDateUtils.getEndTime(date));
			// The page size must stay equal to the 4000 in the loop condition; otherwise a full
			// page would not be seen as full and later pages would be skipped.
			finOmsSoQueryVO.setPageSize(4000);
			logger.info("saveOrderCodeToBill finOmsSoQueryVO params: date:{}, channelCodeList:{}", FinDateUtils.transferDateStr(date), finOmsSoQueryVO.getChannelCodeList());
			Long maxId = finOmsSoMapper.channelChecklistFinOmsSoMaxId(finOmsSoQueryVO);
			// A null max id means the query found no orders for this day, so the day is skipped
			// without any page query.
			if(ObjectUtil.isEmpty(maxId)) {
				continue;
			}
			int currentSize;
			// The first cursor is one below the returned id; each later cursor is the id of the
			// last row of the previous page, so pages are expected to come back ordered by id.
			maxId = maxId - 1;//保证有刚好为上一次记录的最大Id
			do {
				finOmsSoQueryVO.setMaxId(maxId);
				List<FinOmsSoPO> finOmsSoPOList = finOmsSoMapper.channelChecklistFinOmsSo(finOmsSoQueryVO);
				logger.info("saveOrderCodeToBill finOmsSoPOList size {}", finOmsSoPOList.size());
				if(CollectionUtils.isEmpty(finOmsSoPOList)) {
					logger.warn("saveOrderCodeToBill finOmsSoPOList is empty");
					break;
				}
				//前台店铺的商品金额在订单分账表，查一下
				currentSize = finOmsSoPOList.size();
				// The next page starts from the id of this page's last row.
				maxId = finOmsSoPOList.get(currentSize - 1).getId();
				logger.info("saveOrderCodeToBill finOmsSoPOList size:{}, maxId: {}", currentSize, maxId);
				List<String> orderList = finOmsSoPOList.stream().map(FinOmsSoPO::getOrderCode).collect(Collectors.toList());
				List<FinOmsSoShareAmountPO> finSoShareAmounts  = finOmsSoShareAmountMapper.listSoShareAmountByOrderCodes(orderList);

				logger.info("saveOrderCodeToBill finSoShareAmounts size {}", finSoShareAmounts.size());
				// Collectors.toMap throws IllegalStateException if two share-amount rows have the
				// same order code, which aborts this channel through the catch in pull.
				Map<String, FinOmsSoShareAmountPO> finOmsSoShareAmountPOMap = finSoShareAmounts.stream().collect(Collectors.toMap(FinOmsSoShareAmountPO::getOrderCode, Function.identity()));
				// Existing bills are looked up so a re-pulled order updates its bill instead of
				// adding a second one.
				List<ChannelOmsBillPO> hasChannelOmsBillPOList = channelOmsBillMapper.listByOrderCodes(orderList);
				//对账单
				logger.info("saveOrderCodeToBill hasChannelOmsBillPOList size {}", hasChannelOmsBillPOList.size());
				// As with the share amounts, two existing bills with one order code would make
				// toMap throw.
				Map<String, ChannelOmsBillPO> hasChannelOmsBillPOMap = hasChannelOmsBillPOList.stream().collect(Collectors.toMap(ChannelOmsBillPO::getOrderCode, Function.identity()));
				List<ChannelOmsBillPO> channelOmsBillPOS = buildChannelOmsBillList(finOmsSoPOList, finOmsSoShareAmountPOMap, dto, hasChannelOmsBillPOMap);


				//更新对账单表
				List<ChannelOmsBillPO> channelOmsBillPOSToAdd = channelOmsBillPOS.stream().filter(x->ObjectUtil.isEmpty(x.getId())).collect(Collectors.toList());
				List<ChannelOmsBillPO> channelOmsBillPOSToUpdate = channelOmsBillPOS.stream().filter(x->ObjectUtil.isNotEmpty(x.getId())).collect(Collectors.toList());
				logger.info("saveOrderCodeToBill channelOmsBillPOSToAdd size {}", channelOmsBillPOSToAdd.size());
				logger.info("saveOrderCodeToBill channelOmsBillPOSToUpdate size {}", channelOmsBillPOSToUpdate.size());

				if (CollectionUtil.isNotEmpty(channelOmsBillPOSToAdd)) {
					// Inserts and updates are sent in chunks of at most 1000 rows, so a full page
					// of 4000 orders gives up to four batch calls of each kind.
					List<List<ChannelOmsBillPO>> insertListTemp = ListUtil.split(channelOmsBillPOSToAdd, 1000);
					logger.info("saveOrderCodeToBill insertListTemp size {}", insertListTemp.size());
					for (List<ChannelOmsBillPO> insertList : insertListTemp) {
						BatchInsertParam param = new BatchInsertParam(insertList);
						channelOmsBillMapper.batchAdd(param);
					}
				}
				//更新
				if(CollectionUtil.isNotEmpty(channelOmsBillPOSToUpdate)) {
					List<List<ChannelOmsBillPO>> updateListTemp = ListUtil.split(channelOmsBillPOSToUpdate, 1000);
					logger.info("saveOrderCodeToBill updateListTemp size {}", updateListTemp.size());
					for (List<ChannelOmsBillPO> updateList : updateListTemp) {
						// Only these columns are written on update, matched by id; channel, store,
						// creation time, remark, third-party amount, return status and actual
						// return amount keep their stored values. Since orderSettlementAmount is
						// rewritten, a bill already marked with a normal return gets zero again on
						// every re-pull.
						BatchUpdateParam param = new BatchUpdateParam(updateList).withUpdateFields("orderLogisticsTime", "orderReceiveDate", "orderReceiveStatus", "productAmount", "merchantDiscountAmount", "platformDiscountAmount", "originalDeliveryFee", "platformFreightReducedAmount", "discountDeliveryFee", "packageMoney", "orderSettlementAmount", "orderStatus", "updateUserid", "updateUsername", "updateTime").eqField("id");
						channelOmsBillMapper.batchUpdate(param);
					}
				}
			}while (currentSize == 4000);//整页时继续取下一页
		}
		logger.info("saveOrderCodeToBill down");
	}



	@MethodLog
	private void updateReturnOrderCodeToBill(ChannelParamDTO dto, List<Date> dates) {
		logger.info("updateReturnOrderCodeToBill begin dto:{}, dates:{}", dto.toString(), JSONObject.toJSON(dates));
		// The running totals live for the whole call, across all dates and pages, and start from
		// zero rather than from the amount already stored on the bill.
		Map<String, BigDecimal> actualReturnAmountMap = new HashMap<>();

		for (Date date : dates) {
			FinOmsSoQueryVO finOmsSoQueryVO = new FinOmsSoQueryVO();
			finOmsSoQueryVO.setChannelCode(dto.getChannelCode());
			finOmsSoQueryVO.setStoreId(dto.getStoreId());
			finOmsSoQueryVO.setBeginTime(FinDateUtils.getStartTime(date));
			finOmsSoQueryVO.setEndTime(FinDateUtils.getEndTime(date));
			finOmsSoQueryVO.setPageSize(4000);
			// The same max-id and cursor paging as the order pass, but against the return-order
			// tables.
			Long maxId = finOmsSoReturnMapper.channelChecklistFinOmsSoReturnMaxId(finOmsSoQueryVO);
			if (ObjectUtil.isEmpty(maxId)) {
				continue;
			}
			maxId = maxId - 1;
			logger.info("updateReturnOrderCodeToBill channelChecklistFinOmsSoReturn params: date:{}, channelCodeList:{}", FinDateUtils.transferDateStr(date), finOmsSoQueryVO.getChannelCodeList());
			int currentSize;
			do {
				finOmsSoQueryVO.setMaxId(maxId);
				List<FinOmsSoReturnPO> finOmsSoReturnPOList = finOmsSoReturnMapper.channelChecklistFinOmsSoReturn(finOmsSoQueryVO);
				logger.info("updateReturnOrderCodeToBill finOmsSoReturnPOList size {}", finOmsSoReturnPOList.size());
				if(CollectionUtils.isEmpty(finOmsSoReturnPOList)){
					logger.warn("finOmsSoReturnPOList is empty");
					break;
				}
				currentSize = finOmsSoReturnPOList.size();
				maxId = finOmsSoReturnPOList.get(currentSize - 1).getId();
				logger.info("updateReturnOrderCodeToBill finOmsSoReturnPOList size:{} maxId:{}", currentSize, maxId);
				// Grouping by order code lets one order carry several return rows within a page.
				Map<String, List<FinOmsSoReturnPO>> soReturnMap = finOmsSoReturnPOList.stream().collect(Collectors.groupingBy(FinOmsSoReturnPO::getOrderCode));
				//更新对账单
				List<String> orderList = finOmsSoReturnPOList.stream().map(FinOmsSoReturnPO::getOrderCode).distinct().collect(Collectors.toList());
				// Only orders that already have a bill are updated; return rows whose order has no
				// bill are left out.
				List<ChannelOmsBillPO> hasChannelOmsBillPOList = channelOmsBillMapper.listByOrderCodes(orderList);
				//更新对账单
				logger.info("updateReturnOrderCodeToBill hasChannelOmsBillPOList size {}", hasChannelOmsBillPOList.size());
				//更新
				List <ChannelOmsBillPO> channelOmsBillPOSToUpdate = new ArrayList<> ();
				for(ChannelOmsBillPO channelOmsBillPO : hasChannelOmsBillPOList) {
					String orderCode = channelOmsBillPO.getOrderCode();
					// Example: returns of 30 on one page and 20 on a later page give a total of 30
					// first and then 50, and each batch update writes the current total.
					BigDecimal actualReturnAmountTotal = actualReturnAmountMap.getOrDefault(orderCode, BigDecimal.ZERO);
					List<FinOmsSoReturnPO> temp = soReturnMap.get(orderCode);
					// The map was built from the same page that produced orderList, so every bill
					// found has a return group here. The sum also carries the return rows of
					// earlier pages and days in this call.
					for (FinOmsSoReturnPO finOmsSoReturnPO : temp) {
						actualReturnAmountTotal = actualReturnAmountTotal.add(finOmsSoReturnPO.getActualReturnAmount());
					}
					actualReturnAmountMap.put(orderCode, actualReturnAmountTotal);
					// The status is set just before the check below, so the settlement amount of
					// each bill in this page is set to zero.
					channelOmsBillPO.setHasNormalReturnStatus(FinCommonEnum.NORMAL.getKey());
					channelOmsBillPO.setActualReturnAmount(actualReturnAmountTotal);
					if (FinCommonEnum.NORMAL.getKey().equals(channelOmsBillPO.getHasNormalReturnStatus())) {
						channelOmsBillPO.setOrderSettlementAmount(BigDecimal.ZERO);
					}
					channelOmsBillPOSToUpdate.add(channelOmsBillPO);
				}
				logger.info("updateReturnOrderCodeToBill channelOmsBillPOSToUpdate size {}", channelOmsBillPOSToUpdate.size());
				if (CollectionUtil.isNotEmpty(channelOmsBillPOSToUpdate)) {
					List<List<ChannelOmsBillPO>> updateListTemp = ListUtil.split(channelOmsBillPOSToUpdate, 1000);
					logger.info("saveOrderCodeToBill updateListTemp size {}", updateListTemp.size());
					for (List<ChannelOmsBillPO> updateList : updateListTemp) {
						// Only the return-related columns and the update audit columns are
						// written, matched by id.
						BatchUpdateParam param = new BatchUpdateParam(updateList).withUpdateFields("hasNormalReturnStatus", "actualReturnAmount", "orderSettlementAmount", "updateUserid", "updateUsername", "updateTime").eqField("id");
						channelOmsBillMapper.batchUpdate(param);
					}
				}
			}while (currentSize == 4000);//整页时继续取下一页
		}
		logger.info("updateReturnOrderCodeToBill down");
	}


	/**
	 * Builds one bill per order, starting from a copy of the existing bill when there is one, so
	 * that its id and return status carry over.
	 */
	private List<ChannelOmsBillPO> buildChannelOmsBillList(List<FinOmsSoPO> finOmsSoPOList, Map<String, FinOmsSoShareAmountPO> finOmsSoShareAmountPOMap, ChannelParamDTO dto, Map<String, ChannelOmsBillPO> hasChannelOmsBillPOMap) {
		List<ChannelOmsBillPO> channelOmsBillPOS = new ArrayList<>(finOmsSoPOList.size());
		for (FinOmsSoPO finOmsSoPO : finOmsSoPOList) {
			ChannelOmsBillPO channelOmsBillPO = new ChannelOmsBillPO();
			String orderCode = finOmsSoPO.getOrderCode();
			// The channel code comes from the order's own source field, while the channel name and
			// store fields come from the parameter object.
			String channelCode = finOmsSoPO.getSysSource();
			String extInfo = finOmsSoPO.getExtInfo();
			Date orderReceiveDate = finOmsSoPO.getOrderReceiveDate();

			ChannelOmsBillPO hasChannelOmsBillPO = hasChannelOmsBillPOMap.get(orderCode);
			if (ObjectUtil.isNotEmpty(hasChannelOmsBillPO)) {
				// Copying keeps the id, which later decides between update and insert, and keeps
				// hasNormalReturnStatus, which the return pass may have set to NORMAL.
				BeanCopierUtils.copy(hasChannelOmsBillPO, channelOmsBillPO);
			}

			channelOmsBillPO.setOrderCode(orderCode);
			//渠道编号
			channelOmsBillPO.setChannelCode(channelCode);
			//渠道名称
			channelOmsBillPO.setChannelName(dto.getChannelName());
			//店铺Id
			channelOmsBillPO.setStoreId(dto.getStoreId());
			//店铺编码
			channelOmsBillPO.setStoreCode(dto.getStoreCode());
			//店铺名称
			channelOmsBillPO.setStoreName(dto.getStoreName());
			//订单创建时间
			channelOmsBillPO.setOrderCreateTime(finOmsSoPO.getOrderCreateTime());
			//物流时间（商家确认时间）
			channelOmsBillPO.setOrderLogisticsTime(finOmsSoPO.getOrderLogisticsTime());
			//订单签收时间
			channelOmsBillPO.setOrderReceiveDate(orderReceiveDate);
			//订单签收状态
			if (!ObjectUtil.isEmpty(orderReceiveDate)) {
				channelOmsBillPO.setOrderReceiveStatus(FinCommonEnum.NORMAL.getKey());
			} else {
				channelOmsBillPO.setOrderReceiveStatus(FinCommonEnum.ABNORMAL.getKey());
			}

			channelOmsBillPO.setProductAmount(finOmsSoPO.getProductAmount());
			//商家运费
			channelOmsBillPO.setOriginalDeliveryFee(finOmsSoPO.getOriginalDeliveryFee());
			//平台运费优惠
			channelOmsBillPO.setDiscountDeliveryFee(finOmsSoPO.getDiscountDeliveryFee());

			// packageMoney is read only when extInfo is present; otherwise the copied or null
			// value stays, and a missing key in the JSON gives null.
			if (!ObjectUtil.isEmpty(extInfo)) {
				JSONObject extInfoJson = JSONObject.parseObject(extInfo);
				channelOmsBillPO.setPackageMoney(extInfoJson.getBigDecimal("packageMoney"));
			}

			FinOmsSoShareAmountPO finOmsSoShareAmountPO = finOmsSoShareAmountPOMap.get(orderCode);
			// With no share-amount row, the discount fields keep the values copied from an
			// existing bill, or null for a new one.
			if (ObjectUtil.isNotEmpty(finOmsSoShareAmountPO)) {
				//商家优惠金额（商家优惠金额+商家优惠券）
				BigDecimal sellerPromotionDiscountAmount = ObjectUtil.defaultIfNull(finOmsSoShareAmountPO.getSellerPromotionDiscountAmount(), BigDecimal.ZERO);
				BigDecimal sellerAmountShareCoupon = ObjectUtil.defaultIfNull(finOmsSoShareAmountPO.getSellerAmountShareCoupon(), BigDecimal.ZERO);
				channelOmsBillPO.setMerchantDiscountAmount(sellerPromotionDiscountAmount.add(sellerAmountShareCoupon));
				//平台优惠金额（平台优惠+平台优惠券）
				BigDecimal platformPromotionDiscountAmount = ObjectUtil.defaultIfNull(finOmsSoShareAmountPO.getPlatformPromotionDiscountAmount(), BigDecimal.ZERO);
				BigDecimal platformAmountShareCoupon = ObjectUtil.defaultIfNull(finOmsSoShareAmountPO.getPlatformAmountShareCoupon(), BigDecimal.ZERO);
				channelOmsBillPO.setPlatformDiscountAmount(platformPromotionDiscountAmount.add(platformAmountShareCoupon));
				//平台运费优惠金额
				channelOmsBillPO.setPlatformFreightReducedAmount(finOmsSoShareAmountPO.getPlatformFreightReducedAmount());
				//三方金额
				channelOmsBillPO.setThirdFreightReducedAmount(finOmsSoShareAmountPO.getThirdFreightReducedAmount());
			}

			//是否有正常退单
			if (ObjectUtil.isEmpty(channelOmsBillPO.getHasNormalReturnStatus())) {
				// A new bill, or an existing bill with no return status, starts as having no
				// normal return.
				channelOmsBillPO.setHasNormalReturnStatus(FinCommonEnum.ABNORMAL.getKey());
			}

			channelOmsBillPO.setOrderStatus(finOmsSoPO.getOrderStatus());
			channelOmsBillPO.setRemark("");
			channelOmsBillPO.setUpdateTime(new Date());

			// The arithmetic below calls methods on every amount field, so none of them may be
			// null after this step.
			BigDecimalUtils.bigDecimalNullToZero(channelOmsBillPO);
			// Discounts are subtracted by absolute value, so the result is the same whether they
			// are stored as positive or negative. Example: product 100, merchant discount -5,
			// platform 3, third party 0, delivery fee 10, platform freight 2, delivery discount 1,
			// package 1.5 gives 100 - 5 - 3 - 0 + 10 - 2 - 1 + 1.5 = 100.5.
			channelOmsBillPO.setOrderSettlementAmount(channelOmsBillPO.getProductAmount()
					.subtract(channelOmsBillPO.getMerchantDiscountAmount().abs())
					.subtract(channelOmsBillPO.getPlatformDiscountAmount().abs())
					.subtract(channelOmsBillPO.getThirdFreightReducedAmount().abs())
					.add(channelOmsBillPO.getOriginalDeliveryFee())
					.subtract(channelOmsBillPO.getPlatformFreightReducedAmount().abs())
					.subtract(channelOmsBillPO.getDiscountDeliveryFee().abs())
					.add(channelOmsBillPO.getPackageMoney()));

			//关单或有正常退单时结算金额为0
			if (OrderStatusEnum.OD_ORDER_CLOSED.getCode().equals(channelOmsBillPO.getOrderStatus()) ||
					FinCommonEnum.NORMAL.getKey().equals(channelOmsBillPO.getHasNormalReturnStatus())) {
				channelOmsBillPO.setOrderSettlementAmount(BigDecimal.ZERO);
			}
			channelOmsBillPOS.add(channelOmsBillPO);
		}
		return channelOmsBillPOS;
	}
}
