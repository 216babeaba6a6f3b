/*
 * An unchecked exception that carries a string error code and an optional i18n key beside its
 * message. The enum constructors take both message and code from a FinExceptionEnum, and the other
 * constructors set the code to "-1". getCode falls back to "1" when no code was set. The static
 * factories build message-less instances, which the caller must then throw.
 */
package com.calvatro.finance.model.exception;

import com.calvatro.finance.model.enums.FinExceptionEnum;

/**
 * 自定义异常
 *
 */
public class FinanceException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private String code;

    private String i18nKey;

    /**
     * Leaves message, code and i18nKey null; the static factories fill in code and key afterwards.
     */
    public FinanceException() {

    }

    public FinanceException(Throwable e) {
        super(e);
        this.code = "-1";
    }

    public FinanceException(String message) {
        super(message);
        this.code = "-1";
    }

    public FinanceException(String code, String message) {
        super(message);
        this.code = code;
    }

    public FinanceException(FinExceptionEnum enumCode) {
        super(enumCode.getName());
        this.code = enumCode.getCode();
    }

    public FinanceException(FinExceptionEnum enumCode, Throwable e) {
        super(enumCode.getName(), e);
        this.code = enumCode.getCode();
    }

    /**
     * Every "{?}" in the enum name is replaced by replaceStr; replaceStr is inserted as literal
     * text, and a null replaceStr is inserted as "null".
     */
    public FinanceException(FinExceptionEnum enumCode, String replaceStr) {
        super(enumCode.getName().replace("{?}", String.valueOf(replaceStr)));
        this.code = enumCode.getCode();
    }

    public String getCode() {
        // Writes "1" into the field on first read, so new FinanceException().getCode() gives "1",
        // not the "-1" that the other constructors set.
        if (null == code) {
            code = "1";
        }
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getI18nKey() {
        return i18nKey;
    }

    public void setI18nKey(String i18nKey) {
        this.i18nKey = i18nKey;
    }

    /**
     * Only builds and returns the exception, with code "-1" and a null message; callers must write
     * throw FinanceException.throwI18nException(key) themselves.
     */
    public static FinanceException throwI18nException(String i18nKey) {
        FinanceException opmsException = new FinanceException();
        opmsException.setCode("-1");
        opmsException.setI18nKey(i18nKey);
        return opmsException;
    }

    public static FinanceException throwI18nException(String code, String i18nKey) {
        FinanceException opmsException = new FinanceException();
        opmsException.setCode(code);
        opmsException.setI18nKey(i18nKey);
        return opmsException;
    }

}
