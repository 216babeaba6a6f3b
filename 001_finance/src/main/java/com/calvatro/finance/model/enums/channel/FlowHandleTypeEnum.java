/*
 * Maps channel codes to constants, each holding a display name, a code value and a handler
 * identifier string. getByValue scans the constants in declaration order and returns the first
 * whose value equals the code, or null.
 */
package com.calvatro.finance.model.enums.channel;

import java.util.Arrays;
import java.util.Optional;

public enum FlowHandleTypeEnum {
    ALIPAY_ONLINE("蚂蚁保险B2C", "2100012", "alipayFlowHandleImpl"),
    /**
     * The empty value and handler mean getByValue("") returns this constant.
     */
    WX_PAYMENT("微信", "", ""),
    JD_PAYMENT("京东", "210008", "jdFlowHandleImpl"),
    PDD_PAYMENT("拼多多", "210010","pddFlowHandleImpl"),
    TMALL_PAYMENT("支付宝天猫", "210001","tmallFlowHandleImpl");



    FlowHandleTypeEnum(String name, String value, String flowHandle) {
        this.name = name;
        this.value = value;
        this.FlowHandle = flowHandle;
    }

    public static FlowHandleTypeEnum getByValue(String code) {
        // A null code matches nothing and yields null.
        Optional<FlowHandleTypeEnum> channelEnumOptional = Arrays.stream(FlowHandleTypeEnum.values()).filter(i -> i.getValue().equals(code)).findFirst();
        return channelEnumOptional.isPresent() ? channelEnumOptional.get() : null;
    }


    private String name;
    private String value;
    private String FlowHandle;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    /**
     * Enum constants are shared singletons, so this setter changes what every caller and later
     * getByValue lookups see.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public String getFlowHandle() {
        return FlowHandle;
    }

    public void setFlowHandle(String FlowHandle) {
        this.FlowHandle = FlowHandle;
    }
}
