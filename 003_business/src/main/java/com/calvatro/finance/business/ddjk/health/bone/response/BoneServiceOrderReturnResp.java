package com.calvatro.finance.business.ddjk.health.bone.response;

import io.swagger.annotations.ApiModel;

/**
 * The return (after-sale) part of a service order; none of its fields are read here.
 */
@ApiModel(value = "骨科康复服务订单售后返回对象", description = "骨科康复服务订单售后返回对象")
public class BoneServiceOrderReturnResp {
}
