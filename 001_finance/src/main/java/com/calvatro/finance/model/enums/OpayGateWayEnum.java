/*
 * Maps gateway codes to pay type codes, with several gateways sharing one pay type: for example
 * 11, 12 and 18 all give 1, and 5, 6, 56 and 57 give 6. Lookups come in String and Integer form,
 * and the Integer one delegates to the String one.
 */
package com.calvatro.finance.model.enums;

import org.apache.commons.lang.StringUtils;

public enum OpayGateWayEnum {

    /**
     * 网关编码与支付方式的对应关系 (gateWay, payType)
     */
    VALUE1("1", "1"), VALUE5("11", "1"), VALUE6("12", "1"),VALUE7("18", "1"),
    VALUE2("9", "9"), VALUE3("8", "9"), VALUE4("10", "9"),VALUE14("13","9"),VALUE21("21","9"),

    VALUE8("3", "3"), VALUE9("7", "3"),
    VALUE10("5", "6"), VALUE11("6", "6"),VALUE12("56","6"),VALUE13("57","6"),
    VALUE20("20", "20"),
    VALUE100("100", "100"),
    VALUE16("61", "61");


    private String gateWay;
    private String payType;

    public String getGateWay() {
        return gateWay;
    }

    public void setGateWay(String gateWay) {
        this.gateWay = gateWay;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    OpayGateWayEnum() {
    }

    OpayGateWayEnum(String gateWay, String payType) {
        this.gateWay = gateWay;
        this.payType = payType;
    }

    /**
     * Empty or null input gives an empty string; a gateway that is not listed is returned as is,
     * so 99 maps to 99.
     */
    public static String getPayTypeByGateWay(String gateWay) {
        if(StringUtils.isEmpty(gateWay)){
            return "";
        }
        OpayGateWayEnum[] gateWayConvertPayTypes = OpayGateWayEnum.values();
        for (OpayGateWayEnum gateWayConvertPayType : gateWayConvertPayTypes) {
            if (gateWay.equals(gateWayConvertPayType.getGateWay())) {
                return gateWayConvertPayType.getPayType();
            }
        }
        return gateWay;
    }

    /**
     * 网银方式对应的支付方式
     */
    public static int getPayTypeByGateWay(Integer gateWay) {
        // Null gives 0; otherwise the String lookup's result is parsed, so 8 gives 9 and an
        // unlisted 99 gives 99.
        if(gateWay==null){
            return 0;
        }
        String payType = OpayGateWayEnum.getPayTypeByGateWay(gateWay.toString());
        if(StringUtils.isEmpty(payType)){
            return 0;
        }
        return Integer.valueOf(payType);
    }


}
