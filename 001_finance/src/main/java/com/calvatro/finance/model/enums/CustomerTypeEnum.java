/*
 * Maps customer type codes between the finance platform and the merchant platform, in both
 * directions. Each constant pairs one finance code with one merchant code, and the codes are
 * unique on both sides, so the two lookups undo each other.
 */
package com.calvatro.finance.model.enums;

/**
 * @description: 客户表试用类型
 */
public enum CustomerTypeEnum {
    /**
     *,"5"="分销商"
     *,"4"="经销商"
     *,"6"="入驻商"
     * ,"7"=""
     */
    DEALERS("1","4"),
    DISTRIBUTORS("2","5"),
    JoiningTrader("3","6"),
    CustomerType_7("4","7");

    private String financePlatformCustomerType;
    private String merchantPlatformCustomerType;


    CustomerTypeEnum(String financePlatformCustomerType, String merchantPlatformCustomerType) {
        this.financePlatformCustomerType = financePlatformCustomerType;
        this.merchantPlatformCustomerType = merchantPlatformCustomerType;
    }

    /**
     * Scans the constants for a matching finance code. Passing "2" returns "5", while null or an
     * unmatched code such as "9" returns null.
     */
    public static String financeToMerchantCustomerType(String financePlatformCustomerType){
        if(financePlatformCustomerType == null){
            return null;
        }
        CustomerTypeEnum[] values = CustomerTypeEnum.values();
        for (CustomerTypeEnum o : values) {
            if(financePlatformCustomerType.equals(o.financePlatformCustomerType)){
                return o.merchantPlatformCustomerType;
            }
        }
        return null;
    }

    /**
     * This is the reverse scan, so passing "7" returns "4". Null or an unknown merchant code
     * returns null.
     */
    public static String merchantToFinanceCustomerType(String merchantPlatformCustomerType){
        if(merchantPlatformCustomerType == null){
            return null;
        }
        CustomerTypeEnum[] values = CustomerTypeEnum.values();
        for (CustomerTypeEnum o : values) {
            if(merchantPlatformCustomerType.equals(o.merchantPlatformCustomerType)){
                return o.financePlatformCustomerType;
            }
        }
        return null;
    }

    public String getFinancePlatformCustomerType() {
        return financePlatformCustomerType;
    }

    public String getMerchantPlatformCustomerType() {
        return merchantPlatformCustomerType;
    }
}
