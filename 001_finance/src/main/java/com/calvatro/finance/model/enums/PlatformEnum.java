/*
 * Maps each platform kind to a fixed int from getValue, numbered 1 to 4 in declaration order.
 */
package com.calvatro.finance.model.enums;

public enum PlatformEnum {
	//1运营、2商家、3门店商家、商家合作门店（外部商家）、4分销商、
	OPERATION(1),
	MERCHANT(2),
	MERCHANT_STORE(3),
	DISTRIBUTER(4);

    private int value;

    PlatformEnum(int value){
        this.value = value;
    }

    public int getValue(){
        return this.value;
    }
}
