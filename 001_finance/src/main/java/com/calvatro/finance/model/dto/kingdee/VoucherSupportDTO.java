/*
 * Holds one accounting-project item of a voucher entry: a dimension type code plus the code and
 * name of its value.
 */
package com.calvatro.finance.model.dto.kingdee;

import com.calvatro.finance.model.enums.channel.CheckProjectTypeEnum;

import java.io.Serializable;

/**
 * 支撑项dto，例如门店，客户，部门等核算项信息
 */
public class VoucherSupportDTO implements Serializable {

    private static final long serialVersionUID = -4172908541219003686L;

    /**
     * 维度编码
     */
    private String asstActType;

    /**
     * 维度对应的值编码
     */
    private String asstActNumber;

    /**
     * 维度对应的值名称
     */
    private String asstActName;


    /**
     * Fills only the dimension type from the enum's value and leaves number and name null. A null
     * enum throws NullPointerException.
     */
    public VoucherSupportDTO(CheckProjectTypeEnum typeEnum) {
        this.setAsstActType(typeEnum.getValue());
    }

    /**
     * Creates an item with all three fields null, to be filled through the setters.
     */
    public VoucherSupportDTO() {
    }

    public String getAsstActType() {
        return asstActType;
    }

    public void setAsstActType(String asstActType) {
        this.asstActType = asstActType;
    }

    public String getAsstActNumber() {
        return asstActNumber;
    }

    public void setAsstActNumber(String asstActNumber) {
        this.asstActNumber = asstActNumber;
    }

    public String getAsstActName() {
        return asstActName;
    }

    public void setAsstActName(String asstActName) {
        this.asstActName = asstActName;
    }
}
