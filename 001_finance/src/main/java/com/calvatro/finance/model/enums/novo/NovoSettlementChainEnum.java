/*
 * Settlement chain identifiers, each pairing a string code used for lookup with a Chinese
 * description. getNameByCode builds on getByCode to turn a code into its description.
 */
package com.calvatro.finance.model.enums.novo;

import java.util.Arrays;

public enum NovoSettlementChainEnum {

    ALL("novoAll", "所有"),
    GENERATE_OMS_BILL("novoGenerateOmsBill", "华岳生成oms账单bill"),
    GENERATE_ERP_BILL("novoGenerateErpBill", "华岳生成erp账单bill"),
    CHECK("novoSettlement", "华岳生成结算单"),
    TO_REVIEW("toReview", "复核"),
    ROLLBACK_AGAIN_CHECK("novoReSettlement", "华岳重新生成结算单");

    NovoSettlementChainEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    private String code;
    private String name;


    /**
     * Linear scan comparing each constant's code with equals; a null or unmatched code returns
     * null. After setCode, only the new value matches.
     */
    public static NovoSettlementChainEnum getByCode(String code) {
        return Arrays.stream(NovoSettlementChainEnum.values())
                .filter(chainEnum -> chainEnum.getCode().equals(code))
                .findFirst()
                .orElse(null);
    }

    /**
     * getNameByCode("toReview") returns "复核", and an unknown code returns null rather than
     * throwing.
     */
    public static String getNameByCode(String code){
        NovoSettlementChainEnum novoSettlementChainEnum = getByCode(code);
        if(novoSettlementChainEnum == null){
            return null;
        }
        return novoSettlementChainEnum.getName();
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
