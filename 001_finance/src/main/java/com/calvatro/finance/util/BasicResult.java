/*
 * Wraps a response payload as a code, message and data triple; the two static factories build the
 * success and failure forms.
 */
package com.calvatro.finance.util;

import java.io.Serializable;

/**
 * Response envelope: code "0" with data on success, an error code and message on failure.
 */
public class BasicResult<T> implements Serializable {

    private static final String SUCCESS_CODE = "0";

    private String code;
    private String message;
    private T data;

    /**
     * The code is set to "0" and the message stays null, so a null data argument still yields a
     * success result.
     */
    public static <T> BasicResult<T> success(T data) {
        BasicResult<T> result = new BasicResult<>();
        result.setCode(SUCCESS_CODE);
        result.setData(data);
        return result;
    }

    /**
     * Data stays null and the code is stored unchecked, exactly as passed.
     */
    public static <T> BasicResult<T> fail(String code, String message) {
        BasicResult<T> result = new BasicResult<>();
        result.setCode(code);
        result.setMessage(message);
        return result;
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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
