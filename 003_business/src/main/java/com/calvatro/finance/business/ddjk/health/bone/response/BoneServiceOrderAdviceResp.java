package com.calvatro.finance.business.ddjk.health.bone.response;

import io.swagger.annotations.ApiModel;

/**
 * One doctor's advice of a service order; none of its fields are read here.
 */
@ApiModel(value = "骨科康复医嘱返回对象", description = "骨科康复医嘱返回对象")
public class BoneServiceOrderAdviceResp {
}
