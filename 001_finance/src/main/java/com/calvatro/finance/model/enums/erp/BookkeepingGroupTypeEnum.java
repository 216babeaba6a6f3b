/*
 * Names the ways bookkeeping entries are grouped for summing, such as by customer name, by shop
 * flag or by organisation name, each under a code from 1 to 6.
 */
package com.calvatro.finance.model.enums.erp;

/**
 * 记账组别
 *
 */
public enum BookkeepingGroupTypeEnum {
    CUSTOMER(1, "按客户名称汇总"),
    CUSTOMER_ERPBILLTYPE_ERPRATE(2, "按客户名称&新财务分类&商品税率汇总"),
    ORDER_FLAG(3, "按店铺标识汇总"),
    ERPBILLTYPE_ERPRATE(4, "按新财务分类&商品税率汇总"),
    ORDERFLAG_CUSTOMERCHECKCODE(5, "按店铺标识对应客户核算编码汇总"),
    ORGNAME(6, "按机构名称总");

    /**
     * No lookup by code is defined here, so callers must match codes themselves.
     */
    private Integer code;
    private String name;

    BookkeepingGroupTypeEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
