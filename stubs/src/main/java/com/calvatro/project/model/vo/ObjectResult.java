// Stand-in for the vendor's web result carrying one data object.
package com.calvatro.project.model.vo;

public class ObjectResult<T> extends Result {

    private static final long serialVersionUID = 1L;

    public static final ObjectResult OK = new ObjectResult(SUCCESS_CODE, "success", null);

    private T data;

    public ObjectResult() {
    }

    public ObjectResult(T data) {
        super(SUCCESS_CODE, "success");
        this.data = data;
    }

    public ObjectResult(String code, String message, T data) {
        super(code, message);
        this.data = data;
    }

    public static <T> ObjectResult<T> ok(T data) {
        return new ObjectResult<>(data);
    }

    @SuppressWarnings("rawtypes")
    public static ObjectResult error(String message) {
        return new ObjectResult<>(ERROR_CODE, message, null);
    }

    /** An error result that carries data (e.g. the rows that failed). */
    public static <T> ObjectResult<T> error(T data) {
        return new ObjectResult<>(ERROR_CODE, "error", data);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
