/*
 * Feign client for the ddjk-service-health service under /health/bone/order. Spring builds the
 * implementation from this interface. getOrderStatus sends a GET to /status with orderServiceCode
 * as a query parameter and decodes the reply as a BaseResponse wrapping
 * BoneServiceOrderDetailResp.
 */
package com.calvatro.finance.business.ddjk.health.bone.api;

import com.calvatro.finance.business.ddjk.health.bone.response.BaseResponse;
import com.calvatro.finance.business.ddjk.health.bone.response.BoneServiceOrderDetailResp;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Api(tags = "骨科 医生医嘱服务订单 API接口")
@FeignClient(name = "ddjk-service-health", path = "/health/bone/order")
public interface BoneServiceOrderApi {

    /**
     * 获取订单支付状态
     *
     * @param orderServiceCode 医嘱编码
     */
    @ApiOperation(value = "获取订单支付状态", notes = "获取订单支付状态", httpMethod = "POST")
    @GetMapping("/status")
    BaseResponse<BoneServiceOrderDetailResp> getOrderStatus(@RequestParam("orderServiceCode") String orderServiceCode);
}
