/*
 * Lists the three purchase tax rates the system accepts, as BigDecimal values, and finds the
 * constant that matches a given rate.
 */
package com.calvatro.finance.model.enums.erp.purchase;

import java.math.BigDecimal;
import java.util.Arrays;

import org.springframework.util.ObjectUtils;

public enum ErpPurchaseTaxRateEnum {

    TAX_RATE_3(1, "3%", new BigDecimal("0.03")),
    TAX_RATE_6(2, "6%", new BigDecimal("0.06")),
    TAX_RATE_9(3, "9%", new BigDecimal("0.09")),
    ;

    private final Integer code;
    private final String name;
    private final BigDecimal taxRate;

    ErpPurchaseTaxRateEnum(Integer code, String name, BigDecimal taxRate) {
        this.code = code;
        this.name = name;
        this.taxRate = taxRate;
    }

    public String getName() {
        return name;
    }

    public Integer getCode() {
        return code;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    /**
     * compareTo ignores scale, so 0.060 matches TAX_RATE_6 even though BigDecimal.equals would
     * not. An unmatched rate such as 0.13 gives null, and a null rate throws NullPointerException
     * inside compareTo.
     */
    public static ErpPurchaseTaxRateEnum getByTaxRate(BigDecimal taxRate){
        return Arrays.stream(ErpPurchaseTaxRateEnum.values())
                .filter(i -> i.getTaxRate().compareTo(taxRate)==0).findFirst().orElse(null);
    }

    /**
     * 根据税率值，判断是否属于系统中枚举税率。 true：是
     * @param taxRate
     * @return
     */
    public static boolean isTaxRate(BigDecimal taxRate){
        // Repeats the getByTaxRate search, and a found constant is non-empty, so the result is
        // true exactly for 0.03, 0.06 and 0.09 at any scale.
        return !ObjectUtils.isEmpty(Arrays.stream(ErpPurchaseTaxRateEnum.values())
                .filter(i -> i.getTaxRate().compareTo(taxRate)==0).findFirst().orElse(null));
    }


}
