/*
 * Lists the steps of the sale-out settlement chain, each with a string code such as ALL's "erpAll"
 * and a display name, and finds a constant from its code.
 */
package com.calvatro.finance.model.enums.erp;

import java.util.Arrays;

public enum SaleOutSettlementChainEnum {

    /**
     * erp结算单计算链
     */
    ALL("erpAll","所有"),
    GENERATE_BOOKKEEPING_DETAIL("generateBookkeepingDetail","生成记账明细"),
    STATISTICS_BOOKKEEPING_DETAIL("statisticsBookkeepingDetail","汇总记账明细"),
    GENERATE_BOOKKEEPING("generateBookkeeping", "生成记账单"),
    PERFECT_BOOKKEEPING("perfectBookkeeping","完善记账单记账信息"),
    GENERATE_SETTLEMENT_BILL("generateSettlementBill","生成结算单"),
    RE_SETTLEMENT("reSettlement","重新结算"),
    ;
    private String code;
    private String name;

    SaleOutSettlementChainEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Scans the constants and matches the code exactly, case-sensitive; a null or unknown code
     * gives null rather than an exception.
     */
    public static SaleOutSettlementChainEnum getByCode(String code) {
        return Arrays.stream(SaleOutSettlementChainEnum.values())
                .filter(chainEnum -> chainEnum.getCode().equals(code))
                .findFirst()
                .orElse(null);
    }

    public String getCode() {
        return code;
    }

    /**
     * Enum constants are shared instances, so this setter changes the code for every caller, and
     * later getByCode calls match only the new value.
     */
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
