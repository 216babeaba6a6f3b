/*
 * Holds the settlement chain node codes for dhag and resolves a code string to its constant or its
 * display name.
 */
package com.calvatro.finance.model.enums.dhag;

import java.util.Arrays;

/**
 * @desc：dhag节点
 */

public enum DhagSettlementChainEnum {
	ALL("dhAll", "所有"),
	DH_RESETTLEMENT("dhReSettlement", "所有");

    private String code;
    private String name;

    DhagSettlementChainEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Compares each constant's code with equals, so matching is case-sensitive; an unknown or null
     * code returns null.
     */
    public static DhagSettlementChainEnum getByCode(String code) {
        return Arrays.stream(values()).filter(chainEnum -> chainEnum.getCode().equals(code)).findFirst().orElse(null);
    }

    /**
     * Returns null instead of throwing when getByCode finds nothing.
     */
    public static String getNameByCode(String code) {
		DhagSettlementChainEnum dhagSettlementChainEnum = getByCode(code);
        if (dhagSettlementChainEnum == null) {
			return null;
        }
		return dhagSettlementChainEnum.getName();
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
