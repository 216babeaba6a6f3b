/*
 * Contract for result codes in which errorMsg falls back to msg unless a class overrides it.
 */
package com.calvatro.finance.business.ddjk.health.bone.response;

public interface ErrorResultCode {
    String getCode();

    String getMsg();

    default String getErrorMsg() {
        return getMsg();
    }
}
