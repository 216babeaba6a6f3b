// Stand-in for the vendor's web result: a code ("0" = success) and a message.
package com.calvatro.project.model.vo;

import java.io.Serializable;

public class Result implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String SUCCESS_CODE = "0";

    public static final String ERROR_CODE = "-1";

    public static final Result OK = new Result(SUCCESS_CODE, "success");

    private String code = SUCCESS_CODE;

    private String message;

    public Result() {
    }

    public Result(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public static Result error(String message) {
        return new Result(ERROR_CODE, message);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
