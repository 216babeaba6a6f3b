// Stand-in for the vendor's SOA answer helpers: builds success and error envelopes.
package com.calvatro.soa;

public final class SoaUtil {

    private static final String SUCCESS_CODE = "0";
    private static final String ERROR_CODE = "-1";

    private SoaUtil() {
    }

    public static <T> OutputDTO<T> resultSucess(T data) {
        OutputDTO<T> result = new OutputDTO<>();
        result.setFlag(true);
        result.setCode(SUCCESS_CODE);
        result.setData(data);
        return result;
    }

    public static <T> OutputDTO<T> resultError(String errorMessage) {
        return resultError(errorMessage, ERROR_CODE, null);
    }

    public static <T> OutputDTO<T> resultError(String errorMessage, String code) {
        return resultError(errorMessage, code, null);
    }

    public static <T> OutputDTO<T> resultError(String errorMessage, String code, T data) {
        OutputDTO<T> result = new OutputDTO<>();
        result.setFlag(false);
        result.setCode(code);
        result.setErrorMessage(errorMessage);
        result.setData(data);
        return result;
    }
}
