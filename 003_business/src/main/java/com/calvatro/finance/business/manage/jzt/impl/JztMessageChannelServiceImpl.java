/*
 * Sends a refund-success notice to the buyer through both the app-push and in-site-message
 * channels in one aggregated call. onRefundSuccessMessage looks up the return items by after-sale
 * code to get the product picture and return id, converts the refund amount, and looks up the
 * order to find the buyer's user id. It then builds one sub-request per channel and hands both to
 * the message service. The same parameter map feeds the in-site template and the push extras,
 * while the push template gets a separate map that holds only the amount.
 */
package com.calvatro.finance.business.manage.jzt.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.finance.business.manage.jzt.JztMessageChannelService;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.third.sms.service.constants.ChannelCodeEnum;
import com.calvatro.third.sms.service.model.request.SendAppPushRequest;
import com.calvatro.third.sms.service.model.request.SendAssignChannelRequest;
import com.calvatro.third.sms.service.model.request.SendBatchInnerMsgRequest;
import com.calvatro.third.sms.service.model.response.SendAssignChannelResponse;
import com.calvatro.third.sms.service.writer.message.MessageWriteService;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import ody.soa.oms.OrderQueryService;
import ody.soa.oms.OrderReturnService;
import ody.soa.oms.request.OrderQueryGetOrderRequest;
import ody.soa.oms.request.OrderReturnQueryReturnItemVOListRequest;
import ody.soa.oms.response.OrderQueryGetOrderResponse;
import ody.soa.oms.response.OrderReturnQueryReturnItemVOListResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 
 * @Description: 佳掌柜渠道消息推送实现
 */
@Service
public class JztMessageChannelServiceImpl implements JztMessageChannelService {

	private static final Logger LOGGER = LoggerFactory.getLogger(JztMessageChannelServiceImpl.class);

	@Resource
	private OrderReturnService orderReturnService;

	@Resource
	private OrderQueryService orderQueryService;

	@Resource
	private MessageWriteService messageWriteService;

	@Override
	public void onRefundSuccessMessage(String afterSaleCode, String orderCode, BigDecimal refundAmount) {
		LOGGER.info("准备处理退款成功之后发送消息处理,afterSaleCode={},orderCode={},refundAmount={}",afterSaleCode, orderCode, refundAmount);
		// Shared by both channels as in-site template parameters and app-push extras; it ends up
		// with at most three keys: productPhoto, returnId and the refund amount.
		Map<String, Object> map = new HashMap<>(5);
		InputDTO<OrderReturnQueryReturnItemVOListRequest> orderReturnQueryReturnItemVOListRequestInputDTO = new InputDTO<>();
		OrderReturnQueryReturnItemVOListRequest orderReturnQueryReturnItemVOListRequest = new OrderReturnQueryReturnItemVOListRequest();
		orderReturnQueryReturnItemVOListRequest.setReturnCode(afterSaleCode);
		orderReturnQueryReturnItemVOListRequestInputDTO.setData(orderReturnQueryReturnItemVOListRequest);
		OutputDTO<List<OrderReturnQueryReturnItemVOListResponse>> queryReturnItemVOList = orderReturnService.queryReturnItemVOList(orderReturnQueryReturnItemVOListRequestInputDTO);
		// Only the first return item is used. An empty or null item list leaves the picture and
		// return id out of the map instead of failing.
		if (CollectionUtils.isNotEmpty(queryReturnItemVOList.getData())){
			if (StringUtils.isNotEmpty(queryReturnItemVOList.getData().get(0).getProductPicPath())){
				map.put("productPhoto",queryReturnItemVOList.getData().get(0).getProductPicPath());
			}
			map.put("returnId",queryReturnItemVOList.getData().get(0).getReturnId());
		}
		// refundAmount must be non-null. Dividing by a power of ten always has an exact decimal
		// result, so divide without a rounding mode cannot throw here; for example, 1234500
		// becomes 123.45.
		BigDecimal amount = refundAmount.divide(new BigDecimal("10000"));
		// The key is the same text as the placeholder in the push message content below.
		map.put("退款金额",amount);

		InputDTO<OrderQueryGetOrderRequest> requestInputDTO = new InputDTO<>();
		OrderQueryGetOrderRequest orderQueryGetOrderRequest = new OrderQueryGetOrderRequest();
		orderQueryGetOrderRequest.setOrderCode(orderCode);
		requestInputDTO.setData(orderQueryGetOrderRequest);
		OutputDTO<OrderQueryGetOrderResponse> getOrder = orderQueryService.getOrder(requestInputDTO);

		// Stays null when the order lookup returns no data or no user id, and that null is still
		// passed to both channels.
		String userId = null;
		if (getOrder.getData() != null && StringUtils.isNotEmpty(Objects.toString(getOrder.getData().getUserId(), null))) {
			userId = String.valueOf(getOrder.getData().getUserId());
		}
		SendAssignChannelRequest sendAssignChannelRequest = new SendAssignChannelRequest();
		// Lists the two channels whose sub-requests are attached below.
		List<Integer> codeList = Arrays.asList(ChannelCodeEnum.APP_PUSH.getCode(), ChannelCodeEnum.INNER.getCode());
		sendAssignChannelRequest.setChannelCodes(codeList);
		//站内信
		SendBatchInnerMsgRequest sendSiteInnerRequest = new SendBatchInnerMsgRequest();
		sendSiteInnerRequest.setUserId(userId);
		sendSiteInnerRequest.setTemplateCode("");
		sendSiteInnerRequest.setUserType(5);
		sendSiteInnerRequest.setTemplateParams(map );
		sendSiteInnerRequest.setNodeCode("REFUND_SUCCESS");
		LOGGER.info("站内信推送请求参数={},templateParams={}",JSON.toJSONString(sendSiteInnerRequest),JSON.toJSONString(map));

		//app push
		Map<String,Object> ex = new HashMap<>(5);
		// The push template parameters carry only the amount. The fuller map goes out as extras
		// instead.
		ex.put("退款金额",amount);
		SendAppPushRequest sendAppPushRequest = new SendAppPushRequest();
		sendAppPushRequest.setMsgTitle("退款成功");
		sendAppPushRequest.setMsgContent("您收到一笔{退款金额}元的退款，点此查看退款详情>");
		sendAppPushRequest.setClientUserId(userId);
		sendAppPushRequest.setTemplateParams(ex);
		sendAppPushRequest.setExtras(map);
		sendAppPushRequest.setNodeCode("REFUND_SUCCESS");
		// The user id string also serves as the push registration ids.
		sendAppPushRequest.setRegisterIds(userId);
		LOGGER.info("app push请求参数：{},templateParams={},extras={}",JSON.toJSONString(sendAppPushRequest),JSON.toJSONString(map),JSON.toJSONString(ex));
		// This is logged before the sub-requests are attached, so the entry shows only the channel
		// codes.
		LOGGER.info("开始发送聚合渠道请求：{}",JSON.toJSONString(sendAssignChannelRequest));
		sendAssignChannelRequest.setSendAppPushRequest(sendAppPushRequest);
		sendAssignChannelRequest.setSendSiteInnerRequest(sendSiteInnerRequest);
		// The response is only logged, not checked.
		SendAssignChannelResponse assignChannelResponse = messageWriteService.sendAssignChannel(sendAssignChannelRequest);
		LOGGER.info("退款成功消息推送结束{}", JSON.toJSON(assignChannelResponse));

	}
}
