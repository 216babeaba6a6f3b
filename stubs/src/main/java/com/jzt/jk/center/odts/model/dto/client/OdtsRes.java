// Stand-in for the POP gateway client's OdtsRes: a gateway answer (code 200 = success, message, data).
package com.jzt.jk.center.odts.model.dto.client;

public class OdtsRes<T> {

    private int code;

    private String message;

    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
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
