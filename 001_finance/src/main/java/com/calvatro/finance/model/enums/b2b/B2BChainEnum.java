/*
 * Maps each B2B chain code string to a display name, and getByCode turns an incoming code back
 * into its constant.
 */
package com.calvatro.finance.model.enums.b2b;

import java.util.Arrays;

public enum B2BChainEnum {

    ALL("b2bAll", "所有"),
    GENERATE_OMS_BILL("b2BGenerateOmsBill", "B2B生成oms账单bill"),
    GENERATE_ERP_BILL("b2BGenerateErpBill", "B2B生成erp账单bill"),
    CHECK("b2BCheck", "B2B核对"),
    ROLLBACK_AGAIN_CHECK("b2bRollbackAgainCheck", "B2B回滚并重新核对"),
    CHECK_DIFF_ORDER_IMPORT("b2BCheckDiffOrderImport", "B2B已处理订单导入"),
 ;

    private String code;

    private String name;

    B2BChainEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public static B2BChainEnum getByCode(String code) {

        // Matching is exact and case-sensitive, so "b2BCheck" finds CHECK while "b2bCheck" returns
        // null. A null or unknown code also returns null.
        return Arrays.stream(values()).filter(chainEnum -> chainEnum.getCode().equals(code)).findFirst().orElse(null);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
