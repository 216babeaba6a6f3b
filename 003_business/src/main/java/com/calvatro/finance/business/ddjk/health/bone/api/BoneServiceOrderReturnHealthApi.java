/*
 * Feign client for after-sale notifications to ddjk-service-health. refundNotify POSTs the request
 * object as the body to /health/bone/order/return/notify and reads back a BaseResponse wrapping a
 * Boolean.
 */
package com.calvatro.finance.business.ddjk.health.bone.api;

import com.calvatro.finance.business.ddjk.health.bone.request.BoneOrderReturnNotifyReq;
import com.calvatro.finance.business.ddjk.health.bone.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * contextId gives this client its own Feign context, so it can share the service name with
 * BoneServiceOrderApi without a bean name clash.
 */
@Api(tags = "骨科 医生医嘱服务订单 API接口")
@FeignClient(path = "/health/bone/order/return", name = "ddjk-service-health", contextId = "boneServiceOrderReturnHealthApi")
public interface BoneServiceOrderReturnHealthApi {

    /**
     * 售后单通知
     */
    @ApiOperation(value = "售后单通知", notes = "售后单通知", httpMethod = "POST")
    @PostMapping(value = "/notify")
    BaseResponse<Boolean> refundNotify(@RequestBody BoneOrderReturnNotifyReq req);
}
