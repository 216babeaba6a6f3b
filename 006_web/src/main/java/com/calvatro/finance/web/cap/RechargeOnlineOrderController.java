/*
 * Returns the payment gateway configurations that match a recharge source platform and currency,
 * after checking that both were sent. The two values are copied into a CapOnlineRechargeOrderPO
 * query and passed to OnlineRechargeOrderManage.getPayGateway, and the resulting list is returned
 * as the success payload.
 */
package com.calvatro.finance.web.cap;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.manage.cap.recharge.OnlineRechargeOrderManage;
import com.calvatro.finance.model.dto.cap.recharge.CapOnlineRechargeOrderDTO;
import com.calvatro.finance.model.po.cap.recharge.CapOnlineRechargeOrderPO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.finance.web.account.WarehouseAccountController;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import ody.soa.opay.response.PayConfigGetPayConfigResponse;

import org.slf4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("onlineRechargeOrderController")
public class RechargeOnlineOrderController  extends BaseAction {
    private static final transient Logger log = LogUtils.getLogger(WarehouseAccountController.class);
    @Resource
    private OnlineRechargeOrderManage onlineRechargeOrderManage;

    /**
     * 获取支付网关配置信息
     * @param requestDto
     * @param request
     * @return
     */
    @PostMapping("getPayGateway")
    @ResponseBody
    public Object getPayGateway(@RequestBody CapOnlineRechargeOrderDTO requestDto,  HttpServletRequest request) {
        try {
            // 入参校验
            if (requestDto.getRechargeSourcePlatform() == null || requestDto.getRechargeCurrencyCode() == null) {
                // A missing platform or currency returns 参数缺失 before any lookup.
                return failReturnObject("参数缺失");
            }
            // Only these two fields are copied into the query; every other DTO field is ignored.
            CapOnlineRechargeOrderPO query = new CapOnlineRechargeOrderPO();
            query.setRechargeSourcePlatform(requestDto.getRechargeSourcePlatform());
            query.setRechargeCurrencyCode(requestDto.getRechargeCurrencyCode());
            List<PayConfigGetPayConfigResponse> payGatewayList = onlineRechargeOrderManage.getPayGateway(query);
            return successReturnObject(payGatewayList);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // The failure text appends the exception's string form to 系统异常, so the exception's
            // type and message reach the caller.
            return failReturnObject("系统异常" + e);
        }
    }
}
