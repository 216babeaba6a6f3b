/*
 * Defines the reconciliation payment types that check rules compare, each with an integer key, a
 * display label and a separate sort position. The sort position does not follow the key:
 * NON_BUSINESS_INCOME has key 5 but sort 9, and FREIGHT_REVENUE_THREE_TAX_RATE has key 10 but sort
 * 5. getAllStatus returns a key-to-label map in sort order, and getName looks up a label by key.
 * Enum constants are single shared instances, so a setter call changes the values that every later
 * caller sees.
 */
package com.calvatro.finance.model.enums.channel;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>校对规则对账类型标识</p>
 *
 */
public enum CheckPaymentTypeEnum {

    /**
     * 货款回款
     */
    LOAN_COLLECTION(1,"货款回款", 1),

    /**
     * 运费收入
     */
    FREIGHT_REVENUE(2,"运费收入_不含税金额", 2),

    /**
     * 冲减主营业务收入费用
     */
    MAIN_BUSINESS(3,"冲减主营业务收入费用_不含税金额", 3),

    /**
     * 待开票费用
     */
    WAIT_INVOICING_COST(4,"待开票费用", 4),

    /**
     * 营业外收入
     */
    NON_BUSINESS_INCOME(5,"营业外收入", 9),

    /**
     * 营业外支出
     */
    NON_BUSINESS_EXPENDITURE(6,"营业外支出", 10),

    /**
     * 平台保证金
     */
    PLATFORM_BOND(9,"平台保证金", 11),

    /**
     * 运费收入3%税额
     */
    FREIGHT_REVENUE_THREE_TAX_RATE(10,"运费收入3%税额", 5),

    /**
     * 运费收入非3%税额
     */
    FREIGHT_REVENUE_NOT_THREE_TAX_RATE(11,"运费收入非3%税额", 6),

    /**
     * 冲减主营业务收入3%税额
     */
    MAIN_BUSINESS_THREE_TAX_RATE(12,"冲减主营业务收入3%税额", 7),

    /**
     * 冲减主营业务收入非3%税额
     */
    MAIN_BUSINESS_NOT_THREE_TAX_RATE(13,"冲减主营业务收入非3%税额", 8),

    /**
     * 利息收入
     */
    INTEREST_INCOME(14,"利息收入", 12),

    /**
     * 不含税销售额-A类
     */
    NOT_INCLUDE_TAX_A(15,"不含税销售额-A类", 13),

    /**
     * 不含税销售额-B类
     */
    NOT_INCLUDE_TAX_B(16,"不含税销售额-B类", 14),

    /**
     * 含税销售额-B类
     */
    INCLUDE_TAX_B(17,"含税销售额-B类", 15),

    /**
     * 含税销售额-A类
     */
    INCLUDE_TAX_A(18,"含税销售额-A类", 16),

    /**
     * 含税销售额-A类应付
     */
    INCLUDE_TAX_A_PAY(19,"含税销售额-A类应付", 17),

    /**
     * 销售额非3%税额
     */
    SALE_NOT_THREE_RATE(20,"销售额非3%税额", 18),

    /**
     * 销售额3%税额
     */
    SALE_THREE_RATE(21,"销售额3%税额", 19),

    /**
     * 不含税成本-主营成本
     */
    NOT_INCLUDE_COST_MAIN(22,"不含税成本-主营成本", 20),

    /**
     * 不含税成本-库存商品
     */
    NOT_INCLUDE_COST_GOODS(23,"不含税成本-库存商品", 21),

    /**
     * 代分子公司出库-含税销售额
     */
    SUB_COMPANY_INCLUDE_TAX(24,"代分子公司出库-含税销售额", 24),

    /**
     * 代分子公司出库-不含税销售额
     */
    SUB_COMPANY_NOT_INCLUDE_TAX(25,"代分子公司出库-不含税销售额", 25),

    /**
     * 代分子公司出库-销售额3%税额
     */
    SUB_COMPANY_TAX_3(26,"代分子公司出库-销售额3%税额", 26),

    /**
     * 代分子公司出库-销售额非3%税额
     */
    SUB_COMPANY_NOT_TAX_3(27,"代分子公司出库-销售额非3%税额", 27),

    /**
     * 代分子公司出库-主营成本
     */
    SUB_COMPANY_MAIN_OPERATING_COSTS(28,"代分子公司出库-主营成本", 28),

    /**
     * 代分子公司出库-库存商品
     */
    SUB_COMPANY_INVENTORY_ITEMS(29,"代分子公司出库-库存商品", 29),

    /**
     * 购进不含税金额-库存商品
     */
    PURCHASE_NOT_INCLUDE_TAX_AMOUNT_STOCK_GOODS(30,"购进不含税金额-库存商品", 30),

    /**
     * 购进不含税金额-主营成本
     */
    PURCHASE_NOT_INCLUDE_TAX_AMOUNT_MAIN_COST(31,"购进不含税金额-主营成本", 31),

    /**
     * 购进税额-A类待抵扣进项税额
     */
    PURCHASE_TAX_AMOUNT_DEDUCTIBLE_A(32,"购进税额-A类待抵扣进项税额", 32),

    /**
     * 购进税额-B类待抵扣进项税额
     */
    PURCHASE_TAX_AMOUNT_DEDUCTIBLE_B(33,"购进税额-B类待抵扣进项税额", 33),

    /**
     * 购进税额-C类待抵扣进项税额
     */
    PURCHASE_TAX_AMOUNT_DEDUCTIBLE_C(34,"购进税额-C类待抵扣进项税额", 34),

    /**
     * 购进含税金额-在途物资
     */
    PURCHASE_INCLUDE_TAX_AMOUNT_GOODS_IN_TRANSIT(35,"购进含税金额-在途物资", 35),

    /**
     * 购进含税金额-A类应付
     */
    PURCHASE_INCLUDE_TAX_AMOUNT_PAYABLE_A(36,"购进含税金额-A类应付", 36),

    /**
     * 购进含税金额-B类应付
     */
    PURCHASE_INCLUDE_TAX_AMOUNT_PAYABLE_B(37,"购进含税金额-B类应付", 37),

    /**
     * 购进含税金额-C类应付
     */
    PURCHASE_INCLUDE_TAX_AMOUNT_PAYABLE_C(38,"购进含税金额-C类应付", 38),

    /**
     * 平台补贴服务收入不含税
     */
    PLATFORM_SUBSIDY_SERVICE_INCOME_EXCLUDING_TAX(39,"平台补贴服务收入不含税", 39),

    /**
     * 平台补贴服务收入税额
     */
    PLATFORM_SUBSIDY_SERVICE_INCOME_TAX(40,"平台补贴服务收入税额", 40);



    /**
     * Keys are not contiguous: no constant uses 7 or 8, so getName returns null for those keys.
     */
    private Integer key;
    private String value;
    /**
     * Sort is the position in getAllStatus output and is independent of the key, so keys 10 to 13
     * slot in between keys 4 and 5.
     */
    private Integer sort;

    CheckPaymentTypeEnum() {
    }

    CheckPaymentTypeEnum(Integer key, String value, Integer sort) {
        this.key = key;
        this.value = value;
        this.sort = sort;
    }

    /**
     * values() returns a fresh array, so sorting the Arrays.asList view reorders only that copy.
     * With sorts 1 to 4, then 5 to 8 for keys 10 to 13, the map yields keys 1, 2, 3, 4, 10, 11,
     * 12, 13, 5 and so on. The LinkedHashMap keeps that insertion order. The Map::putAll combiner
     * only takes part when the stream runs in parallel.
     */
    public static Map<Integer, String> getAllStatus() {
        List<CheckPaymentTypeEnum> list = Arrays.asList(CheckPaymentTypeEnum.values());
        list.sort(Comparator.comparingInt(checkPaymentTypeEnum -> checkPaymentTypeEnum.sort));
        return list.stream().collect(LinkedHashMap<Integer,String>::new,(map,item)->{map.put(item.getKey(),item.getValue());},Map::putAll);
    }

    /**
     * Scans every constant and compares keys with equals, so an unknown key gives null. A null
     * argument also gives null rather than an exception, because each constant's key is set.
     */
    public static String getName(Integer key) {
        return Arrays.stream(CheckPaymentTypeEnum.values()).filter(i -> i.getKey().equals(key)).findFirst().map(CheckPaymentTypeEnum::getValue).orElse(null);
    }

    public Integer getKey() {
        return key;
    }

    /**
     * Changing a key here alters the results of getName and getAllStatus process-wide.
     */
    public void setKey(Integer key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
