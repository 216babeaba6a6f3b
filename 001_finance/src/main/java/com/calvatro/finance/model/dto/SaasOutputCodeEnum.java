/*
 * Numeric result codes for open-platform responses; each constant carries a fixed int.
 */
package com.calvatro.finance.model.dto;

/**
 * saas开放平台统一输出码
 *
 */
public enum SaasOutputCodeEnum {
    /**
     * 成功
     */
    SUCCESS(0),
    /**
     * 未找到
     */
    NOT_FOUND(1),
    /**
     * 参数为空
     */
    NULL_PARAM(2),
    /**
     * 非法参数
     */
    ILLEGAL_PARAM(3),
    /**
     * 打印
     */
    PRINT(5),
	/**
	 * 文件大小限制
	 */
	FILE_SIZE_LIMIT(6),
    /**
     * -1异常
     */
    EXCEPTION(-1);

    /**
     * Codes are 0 to 3, 5, 6 and -1. There is no lookup from a number back to a constant, so
     * compare raw codes through getResponseCode.
     */
    private int responseCode;

    SaasOutputCodeEnum(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
