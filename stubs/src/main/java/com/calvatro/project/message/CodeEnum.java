// Stand-in for the vendor's CodeEnum: the general result codes ("0" success, "-1" error, as in Result).
package com.calvatro.project.message;

public enum CodeEnum implements ICodeMessage {

    SUCCESS("0", "success"),
    ERROR("-1", "error");

    private final String code;

    private final String message;

    CodeEnum(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
