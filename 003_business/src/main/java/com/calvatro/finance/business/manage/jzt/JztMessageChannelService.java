package com.calvatro.finance.business.manage.jzt;

import java.math.BigDecimal;

/**
 * 
 * @Description: 佳掌柜渠道消息推送服务类
 */
public interface JztMessageChannelService {

	/**
	 * 退款成功后消息推送服务
	 * @param afterSaleCode
	 * @param orderCode
	 * @param refundAmount
	 */
	void onRefundSuccessMessage(String afterSaleCode, String orderCode, BigDecimal refundAmount);
}
