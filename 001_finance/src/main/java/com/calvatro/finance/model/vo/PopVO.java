/*
 * Maps a POP call result: a numeric status, a string business code, a message, a payload typed as
 * BillDownloadUrl and an untyped error list for batch calls. The class holds values only and
 * interprets none of them, so callers must check both status and code.
 */
package com.calvatro.finance.model.vo;

import com.calvatro.finance.model.vo.withdraw.BillDownloadUrl;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * POP返回对象
 */
@ApiModel("PopVO")
public class PopVO {
    /**
     * Status only marks whether the call failed at the interface level. A status of 0 can still
     * carry a business failure in code, for example 4003 for partial failure.
     */
    @ApiModelProperty("0：成功；-1 失败； 0代表调用POP接口成功了；-1 主要是接口内部报错，sign校验不通过；其他情况基本都是0；")
    private Integer status;
    /**
     * Because code is a String, compare it as text, for example "0". Comparing it with a number
     * will not match.
     */
    @ApiModelProperty("0 业务逻辑处理成功,4000 全局异常处理,4001 对应的平台无次服务,4002 sign 校验失败,4003 部分失败")
    private String code;
    @ApiModelProperty("错误提示")
    private String msg;
    /**
     * The payload is fixed to BillDownloadUrl, so this class can only carry that response shape.
     */
    @ApiModelProperty("消息体")
    private BillDownloadUrl data;
    /**
     * The element type is Object, so callers must cast each entry. The list can also be null when
     * no errors are reported.
     */
    @ApiModelProperty("错误的集合 （主要针对批量操作的）")
    private List<Object> errorList;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    public BillDownloadUrl getData() {
        return data;
    }

    public void setData(BillDownloadUrl data) {
        this.data = data;
    }

    public List<Object> getErrorList() {
        return errorList;
    }

    public void setErrorList(List<Object> errorList) {
        this.errorList = errorList;
    }
}
