/*
 * Fixed table of result codes for API responses: each constant pairs a string code with a
 * user-facing message (msg) and a shorter internal description (errorMsg). Codes are compared as
 * text, so "0" and "200" are distinct values even though both constants report success. The
 * constants are not listed in code order: 500 sits between 406 and 407, and 444 sits after 401.
 */
package com.calvatro.finance.business.ddjk.health.bone.response;

public enum BaseResultCode {

    SUCCESS_ODY("0", "恭喜你，操作成功","操作成功"),
    SUCCESS("200", "恭喜你，操作成功","操作成功"),
    DATA_ERROR("300", "抱歉，出了点问题哦，我再试试","数据异常"),
    DATA_NOT_EXIST("301", "抱歉，出了点问题哦，我再试试","数据不存在"),
    DATA_YET_EXIST("302", "抱歉，出了点问题哦，我再试试","数据已存在"),
    DATA_VALID_ERROR("303", "抱歉，出了点问题哦，我再试试","数据验证异常"),
    FAILURE("400", "抱歉，出了点问题哦，我再试试","业务异常"),
    UN_AUTHORIZED("401", "你没有登录，请重新登录~","未授权的请求"),
    LOG_OFF("444", "账号已注销，如有疑问请联系客服","用户已注销"),
    NOT_FOUND("402", "接口不存在，试试别的方法吧","请求的接口不存在"),
    MSG_NOT_READABLE("403", "参数类型异常，试试别的方法吧","请求参数类型不匹配"),
    METHOD_NOT_SUPPORTED("404", "接口异常，试试别的方法吧","请求的方法不支持"),
    MEDIA_TYPE_NOT_SUPPORTED("405", "接口异常，试试别的方法吧","请求的类型不支持"),
    REQ_REJECT("406", "还没有授权哦~","请求被拒绝"),
    INTERNAL_SERVER_ERROR("500", "抱歉，出了点问题哦，我再试试","内部服务器错误"),
    PARAM_MISS("407", "抱歉，出了点问题哦，我再试试","请求参数为空"),
    PARAM_TYPE_ERROR("408", "参数类型异常，试试别的方法吧","请求参数类型不匹配"),
    PARAM_BIND_ERROR("409", "参数绑定失败，试试别的方法吧~","请求参数绑定失败"),
    PARAM_VALID_ERROR("410", "验证失败，试试别的方法吧~","请求参数验证失败"),
    REPETITIVE_OPERATION("411", "稍等一下，请勿重复提交","请勿重复提交"),
    PAGE_SIZE_OVER("412", "请求条数超过限制，试试别的方法吧","每页记录条数超出限制"),
    PARAM_ERROR("415", "抱歉，出了点问题哦，我再试试","参数异常"),
    EXTERNAL_ERROR("610", "抱歉，出了点问题哦，我再试试","外部服务处理失败"),
    IGNORE_ERROR("700", "抱歉，出了点问题哦，我再试试","可忽略异常");


    /**
     * Fields are final and set only in the constructors, so each constant's code and texts cannot
     * change at run time.
     */
    final String code;
    final String msg;
    final String errorMsg;

    /**
     * The two-argument form copies msg into errorMsg, so both getters then return the same text.
     */
    BaseResultCode(String code, String msg) {
        this.code = code;
        this.msg = msg;
        this.errorMsg=msg;
    }

    BaseResultCode(String code, String msg, String errorMsg) {
        this.code = code;
        this.msg = msg;
        this.errorMsg=errorMsg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
