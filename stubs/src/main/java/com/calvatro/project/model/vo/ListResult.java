// Stand-in for the vendor's web result carrying a list.
package com.calvatro.project.model.vo;

import java.util.List;

public class ListResult<T> extends Result {

    private static final long serialVersionUID = 1L;

    private List<T> data;

    public ListResult() {
    }

    public ListResult(List<T> data) {
        super(SUCCESS_CODE, "success");
        this.data = data;
    }

    public ListResult(String code, String message, List<T> data) {
        super(code, message);
        this.data = data;
    }

    public static <T> ListResult<T> ok(List<T> data) {
        return new ListResult<>(data);
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
