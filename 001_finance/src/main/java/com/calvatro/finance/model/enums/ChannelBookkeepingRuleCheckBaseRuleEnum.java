/*
 * Names the nine base rules for channel bookkeeping checks, each with a numeric code and a
 * description.
 */
package com.calvatro.finance.model.enums;

public enum ChannelBookkeepingRuleCheckBaseRuleEnum {
    STOCK_CATEGORY_CODE(1,"存货分类编码配置"),
    TAX_RATE_CODE(2,"税率编码配置"),
    PLATFORM_STOCK_CATEGORY_CODE(3,"平台存货分类编码配置"),
    PLATFORM_TAX_RATE_CODE(4,"平台税率编码配置"),
    CUSTOMER_NAME_CHECK_CUSTOMER(5,"客户名称对应核对客户配置"),
    CUSTOMER_NAME_CHECK_COMPANY(6,"客户名称对应核对公司配置"),
    ORGANIZATION_NAME_CHECK_CUSTOMER(7,"机构名称对应核对客户配置"),
    ORGANIZATION_NAME_CHECK_COMPANY(8,"机构名称对应核对公司配置"),
    STORE_FLAG_CHECK_CUSTOMER(9,"店铺标识对应核对客户配置");

    /**
     * Codes run from 1 to 9 in the order of declaration. The int parameter is boxed into the
     * Integer field, so getCode never returns null.
     */
    ChannelBookkeepingRuleCheckBaseRuleEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }

    private Integer code;
    private String description;

    public Integer getCode() {
        return code;
    }


    public String getDescription() {
        return description;
    }
}
