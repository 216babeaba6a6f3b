// Stand-in for the vendor's ChannelCodeEnum: the message channels.
package com.calvatro.third.sms.service.constants;

public enum ChannelCodeEnum {
    APP_PUSH(1),
    INNER(2);

    private final Integer code;

    ChannelCodeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
