/*
 * Names configuration sub-models by their string key and resolves a key back to its constant.
 */
package com.calvatro.finance.model.enums;

import org.apache.commons.lang3.StringUtils;

public enum SysConfigSubModelEnum {
    NOVO_STOCK_ADD("novo_stock_add"),
    NOVO_STOCK_UPDATE("novo_stock_update");

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    SysConfigSubModelEnum(String name){
        this.name = name;
    }

    /**
     * Matches exactly and case-sensitively on the key. For example, "novo_stock_add" returns
     * NOVO_STOCK_ADD, while "NOVO_STOCK_ADD", null or "" returns null, so callers must null-check.
     */
    public static SysConfigSubModelEnum getByName(String name){
        if(StringUtils.isEmpty(name)){
            return null;
        }
        for (SysConfigSubModelEnum sysConfigSubModelEnum : SysConfigSubModelEnum.values()) {
            if(sysConfigSubModelEnum.getName().equals(name)){
                return sysConfigSubModelEnum;
            }
        }
        return null;
    }

}
