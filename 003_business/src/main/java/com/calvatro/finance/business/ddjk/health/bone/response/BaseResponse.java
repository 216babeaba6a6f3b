package com.calvatro.finance.business.ddjk.health.bone.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Envelope of the health service's answers: a result code, its message and the data.
 */
@ApiModel(value = "通用返回对象", description = "通用返回对象")
public class BaseResponse<T> {

    @ApiModelProperty(value = "返回码")
    private String code;

    @ApiModelProperty(value = "返回信息")
    private String msg;

    @ApiModelProperty(value = "返回数据")
    private T data;

    /**
     * True when the code is one of the success codes (BaseResultCode SUCCESS or SUCCESS_ODY).
     */
    public boolean isSuccess() {
        return BaseResultCode.SUCCESS.code.equals(code) || BaseResultCode.SUCCESS_ODY.code.equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
