/*
 * Catalogues the failure codes a retail import can report, pairing each string code with a
 * readable message, and translates a code into its message through getErrorMsg. Codes run from 1
 * to 29, with no entry for 10.
 */
package com.calvatro.finance.model.enums.retail;

/**
 * 零售导入失败状态码
 */
public enum RetailImportFailEnum {

    //模板不正确
    error_1("1","模板不正确"),
    //渠道为空
    error_2("2","渠道为空"),
    //订单号空
    error_3("3","订单号空"),
    //费用金额未填写
    error_4("4","费用金额未填写"),
    //费用金额格式不正确
    error_5("5","费用金额格式不正确"),
    //该渠道查不到此订单
    error_6("6","该渠道查不到此订单"),
    //该订单物流费已结算
    error_7("7","该订单物流费已结算"),
    //该订单处方笺费已结算
    error_8("8","该订单处方笺费已结算"),
    //费用重复导入
    error_9("9","费用重复导入"),
    //备注为空
    error_11("11","备注为空"),
    //外部订单号字段不能为空
    error_12("12","外部订单号字段不能为空"),
    //外部订单号字段已存在
    error_13("13","外部订单号字段已存在"),
    //幂店通店铺ID不存在
    error_14("14","幂店通店铺ID不存在"),
    //该订单其他费用已结算
    error_15("15","该订单其他费用已结算"),
    // 该订单其他费用为空
    error_16("16","该订单其他费用为空"),
    //外部单号重复导入
    error_17("17","外部订单号重复导入"),
    //不支持该类型的文件格式
    error_18("18","不支持该类型的文件格式"),
    //渠道不支持导入
    error_19("19","渠道不支持导入"),
    //订单在对应渠道不存在未结算或核对一致的代运营费
    error_20("20","订单在对应渠道不存在未结算或核对一致的代运营费"),
    //费用重复导入
    error_21("21","费用重复导入"),
    //金额超出范围
    error_22("22","金额超出范围"),
    //订单号/药店编码都为空
    error_23("23","订单号/药店编码都为空"),
    //订单不存在未结算代运营费
    error_24("24","订单不存在未结算代运营费"),
    //同一订单费用重复导入
    error_25("25","同一订单各项费用重复导入"),
    //重复导入
    error_26("26","重复导入"),
    // 该回款单号已存在
    error_27("27","该回款单号已存在"),
    // 备注长度超过20
    error_28("28","备注长度超过20"),
    // 类型标签为空或不支持
    error_29("29","类型标签为空或不支持");
    /**
     * Codes are unique across the constants, so the lookup does not depend on declaration order,
     * even though codes 9 and 21 carry the same message.
     */
    private String code;

    private String msg;

    private RetailImportFailEnum() {
    }

    private RetailImportFailEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    /**
     * 根据code获取错误信息，找不到时返回code本身
     */
    public static String getErrorMsg(String code) {
        // Linear scan over the constants. The argument must not be null, because code.equals is
        // called on it and would throw NullPointerException.
        RetailImportFailEnum[] arr = RetailImportFailEnum.values();
        for(RetailImportFailEnum anEnum:arr){
            if(code.equals(anEnum.getCode())){
                return anEnum.getMsg();
            }
        }
        // Unmatched codes fall through unchanged. For example, getErrorMsg("10") returns "10"
        // because no constant uses that code.
        return code;
    }
}
